package store;

import java.util.Map;

/**
 * Stand-in store (see {@link StoreServer}): the wishlist endpoints. Only a signed-in customer,
 * found by the customer token, has a wishlist.
 */
final class WishlistRoutes {

    private final StoreServer server;
    private final Catalog catalog;

    WishlistRoutes(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog();
        server.route("mobikulhttp/catalog/addToWishlist", this::addToWishlist);
        server.route("mobikulhttp/customer/removeItemFromWishlist", this::removeItemFromWishlist);
    }

    /** Adds "qty" (at least 1) of an enabled product to the customer's wishlist; answers the entry's itemId. */
    private Map<String, Object> addToWishlist(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        Catalog.Product product = catalog.product(StoreServer.number(f, "productId"));
        if (customer == null) {
            return server.reply(false, "Please sign in to use your wish list.", null);
        }
        if (product == null || !product.enabled) {
            return server.reply(false, "We can't specify a product.", customer);
        }
        Catalog.WishlistItem item = catalog.addToWishlist(customer, product.id, Math.max(1, StoreServer.number(f, "qty")));
        String name = catalog.text(product.name, catalog.store(StoreServer.number(f, "storeId")));
        Map<String, Object> r = server.reply(true, name + " has been added to your wish list.", customer);
        r.put("itemId", item.id);
        return r;
    }

    /** Removes the customer's wishlist entry "itemId"; alreadyDeleted tells of one that is not there. */
    private Map<String, Object> removeItemFromWishlist(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        if (customer == null) {
            return server.reply(false, "Please sign in to use your wish list.", null);
        }
        int itemId = StoreServer.number(f, "itemId");
        boolean removed = customer.wishlist.removeIf(item -> item.id == itemId);
        Map<String, Object> r = server.reply(removed, removed ? "The item has been removed from your wish list."
                : "The requested wish list item doesn't exist.", customer);
        r.put("alreadyDeleted", !removed);
        return r;
    }
}
