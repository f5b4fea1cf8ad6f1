package store;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in store (see {@link StoreServer}): the cart endpoints. A signed-in customer's cart is the
 * customer's, found by the customer token; a guest's cart goes by its quote id.
 */
final class CartRoutes {

    private final StoreServer server;
    private final Catalog catalog;

    CartRoutes(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog();
        server.route("mobikulhttp/checkout/addToCart", this::addToCart);
    }

    /**
     * Adds "qty" of an enabled product to the cart, as long as the stock holds what the cart then
     * asks for. A guest without a quote (or with an unknown one) gets a new cart with the item,
     * whose id is answered as quoteId; a customer's answer carries quoteId 0.
     */
    private Map<String, Object> addToCart(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        int quoteId = customer == null ? StoreServer.number(f, "quoteId") : 0;
        List<Catalog.CartItem> cart = customer == null ? catalog.guestCarts.getOrDefault(quoteId, new ArrayList<>()) : customer.cart;
        Catalog.Product product = catalog.product(StoreServer.number(f, "productId"));
        int qty = StoreServer.number(f, "qty");
        String message;
        boolean added = false;
        if (product == null || !product.enabled) {
            message = "The product that you are trying to add is not available.";
        } else if (qty <= 0) {
            message = "Please specify the quantity of product(s).";
        } else {
            Catalog.CartItem item = cart.stream().filter(i -> i.productId == product.id).findFirst().orElse(null);
            String name = catalog.text(product.name, catalog.store(StoreServer.number(f, "storeId")));
            if ((item == null ? 0 : item.qty) + qty > product.qty) {
                message = "The requested qty of " + name + " is not available.";
            } else {
                if (item == null) {
                    item = new Catalog.CartItem();
                    item.productId = product.id;
                    item.qty = 0;
                    cart.add(item);
                }
                item.qty += qty;
                if (customer == null && !catalog.guestCarts.containsKey(quoteId)) {
                    quoteId = catalog.addGuestCart(cart);
                }
                added = true;
                message = "You added " + name + " to your shopping cart.";
            }
        }
        Map<String, Object> r = server.reply(added, message, customer);
        r.put("cartCount", Catalog.count(cart));
        r.put("quoteId", quoteId);
        return r;
    }
}
