package store;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Stand-in store (see {@link StoreServer}): the compare list endpoints. A signed-in customer,
 * found by the customer token (by the customer id where the request sends no token), has a
 * compare list; without one the guest's list is used.
 */
final class CompareRoutes {

    private final StoreServer server;
    private final Catalog catalog;

    CompareRoutes(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog();
        server.route("mobikulhttp/catalog/addToCompare", this::addToCompare);
        server.route("mobikulhttp/catalog/getCompareList", this::getCompareList);
        server.route("mobikulhttp/catalog/removeFromCompareList", this::removeFromCompareList);
    }

    /**
     * The compared products that are still sold, in the order they were added, and per attribute
     * (SKU, description, availability) one value for each of them, in the store (by code) and
     * currency asked.
     */
    private Map<String, Object> getCompareList(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(StoreServer.number(f, "customerId"));
        Catalog.Store store = catalog.storeGroups.stream().flatMap(g -> g.stores.stream())
                .filter(s -> s.code.equals(f.get("storeCode"))).findFirst().orElse(catalog.store(0));
        List<Catalog.Product> products = catalog.compareList(customer).stream().map(catalog::product)
                .filter(p -> p.enabled).collect(Collectors.toList());
        Map<String, Object> r = server.reply(true, "", customer);
        r.put("productList", products.stream().map(p -> server.product(p, store, catalog.currency(f.get("currency")), customer))
                .collect(Collectors.toList()));
        r.put("attributeValueList", Arrays.asList(attribute("SKU", products, p -> StoreServer.text(p.sku)),
                attribute("Description", products, p -> catalog.text(p.shortDescription, store)),
                attribute("Availability", products, p -> p.qty > 0 ? "In stock" : "Out of stock")));
        return r;
    }

    private static Map<String, Object> attribute(String name, List<Catalog.Product> products, Function<Catalog.Product, String> value) {
        return StoreServer.object("attributeName", name, "value", products.stream().map(value).collect(Collectors.toList()));
    }

    /** Takes a product off the compare list. */
    private Map<String, Object> removeFromCompareList(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        Catalog.Product product = catalog.product(StoreServer.number(f, "productId"));
        if (product == null || !catalog.compareList(customer).remove((Integer) product.id)) {
            return server.reply(false, "We can't find the product in the comparison list.", customer);
        }
        String name = catalog.text(product.name, catalog.store(StoreServer.number(f, "storeId")));
        return server.reply(true, "You removed product " + name + " from the comparison list.", customer);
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
