package store;

import java.util.List;
import java.util.Map;

/**
 * Stand-in store (see {@link StoreServer}): the compare list endpoints. A signed-in customer,
 * found by the customer token, has a compare list; without one the guest's list is used.
 */
final class CompareRoutes {

    private final StoreServer server;
    private final Catalog catalog;

    CompareRoutes(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog();
        server.route("mobikulhttp/catalog/addToCompare", this::addToCompare);
    }

    /** Adds an enabled product to the compare list once. */
    private Map<String, Object> addToCompare(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        Catalog.Product product = catalog.product(StoreServer.number(f, "productId"));
        if (product == null || !product.enabled) {
            return server.reply(false, "We can't specify a product.", customer);
        }
        List<Integer> compare = catalog.compareList(customer);
        String name = catalog.text(product.name, catalog.store(StoreServer.number(f, "storeId")));
        if (compare.contains(product.id)) {
            return server.reply(true, name + " is already in your comparison list.", customer);
        }
        compare.add(product.id);
        return server.reply(true, "You added product " + name + " to the comparison list.", customer);
    }
}
