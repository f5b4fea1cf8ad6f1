/*
 * Registers five wishlist routes with the server when constructed; each handler looks up the
 * customer from the customerToken field (the page route also passes customerId), answers with a
 * sign-in reply when none is found, then reads or changes that customer's wishlist and cart lists
 * and returns a map built by server.reply.
 */
package store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in store (see {@link StoreServer}): the wishlist endpoints: add, remove, and the wishlist
 * page (its items, quantities and comments saved, an item moved to the cart). Only a signed-in
 * customer, found by the customer token, has a wishlist.
 */
final class WishlistRoutes {

    private final StoreServer server;
    private final Catalog catalog;

    WishlistRoutes(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog();
        server.route("mobikulhttp/catalog/addToWishlist", this::addToWishlist);
        server.route("mobikulhttp/customer/removeItemFromWishlist", this::removeItemFromWishlist);
        server.route("mobikulhttp/customer/getWishListData", this::wishlist);
        server.route("mobikulhttp/customer/updateWishlist", this::updateWishlist);
        server.route("mobikulhttp/customer/addToCartFromWishlist", this::addToCartFromWishlist);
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

    /**
     * Page "pageNumber" of the customer's wishlist (WishListResponseData), in the store that
     * "deviceId" names (the app sends its store there) and the default currency.
     */
    private Map<String, Object> wishlist(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), StoreServer.number(f, "customerId"));
        if (customer == null) {
            return server.reply(false, "Please sign in to use your wish list.", null);
        }
        Catalog.Store store = catalog.store(StoreServer.number(f, "deviceId"));
        Catalog.Currency currency = catalog.currency(catalog.defaultCurrency);
        List<Catalog.WishlistItem> items = customer.wishlist;
        int from = Math.min(items.size(), (Math.max(1, StoreServer.number(f, "pageNumber")) - 1) * catalog.pageSize);
        Map<String, Object> r = server.reply(true, "", customer);
        r.put("totalCount", items.size());
        r.put("wishlistItemData", items.subList(from, Math.min(items.size(), from + catalog.pageSize)).stream().map(item -> {
            Catalog.Product p = catalog.product(item.productId);
            return StoreServer.object("id", item.id, "productId", p.id, "name", catalog.text(p.name, store),
                    "thumbNail", server.url(p.image), "dominantColor", StoreServer.text(p.dominantColor),
                    "price", catalog.format(catalog.finalPrice(p), currency), "rating", catalog.rating(p),
                    "description", item.description, "qty", String.valueOf(item.qty), "itemOption", new java.util.ArrayList<>());
        }).collect(Collectors.toList()));
        return r;
    }

    /** Saves the quantity (at least 1) and comment of each item of "itemData" ([{id, description, qty}]). */
    private Map<String, Object> updateWishlist(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        if (customer == null) {
            return server.reply(false, "Please sign in to use your wish list.", null);
        }
        for (JsonElement element : new JsonParser().parse(StoreServer.text(f.get("itemData"))).getAsJsonArray()) {
            JsonObject data = element.getAsJsonObject();
            Catalog.WishlistItem item = customer.wishlist.stream().filter(i -> i.id == data.get("id").getAsInt()).findFirst().orElse(null);
            int qty = data.has("qty") ? (int) Double.parseDouble(data.get("qty").getAsString()) : 0;
            if (item == null || qty < 1) {
                return server.reply(false, item == null ? "The requested wish list item doesn't exist." : "Please enter a quantity of 1 or more.", customer);
            }
            item.qty = qty;
            item.description = data.has("description") && !data.get("description").isJsonNull() ? data.get("description").getAsString() : "";
        }
        return server.reply(true, "Your wish list has been updated.", customer);
    }

    /** Moves "qty" of the wishlist item "itemId" into the customer's cart, as far as the stock holds it. */
    private Map<String, Object> addToCartFromWishlist(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        int itemId = StoreServer.number(f, "itemId");
        Catalog.WishlistItem item = customer == null ? null : customer.wishlist.stream().filter(i -> i.id == itemId).findFirst().orElse(null);
        Catalog.Product product = item == null ? null : catalog.product(item.productId);
        int qty = StoreServer.number(f, "qty");
        if (product == null || !product.enabled) {
            return server.reply(false, customer == null ? "Please sign in to use your wish list." : "The requested wish list item doesn't exist.", customer);
        }
        Catalog.CartItem line = customer.cart.stream().filter(i -> i.productId == product.id).findFirst().orElse(null);
        String name = catalog.text(product.name, catalog.store(StoreServer.number(f, "storeId")));
        if (qty < 1 || (line == null ? 0 : line.qty) + qty > product.qty) {
            return server.reply(false, qty < 1 ? "Please specify the quantity of product(s)." : "The requested qty of " + name + " is not available.", customer);
        }
        if (line == null) {
            line = new Catalog.CartItem();
            line.productId = product.id;
            line.qty = 0;
            customer.cart.add(line);
        }
        line.qty += qty;
        customer.wishlist.remove(item);
        return server.reply(true, "You added " + name + " to your shopping cart.", customer);
    }
}
