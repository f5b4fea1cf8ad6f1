package store;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in store (see {@link StoreServer}): the product lists. Every list page (CatalogProductData)
 * is sorted by the request's sortData ([code, 0 ascending | 1 descending]) and filtered by its
 * filterData ([[values], [codes]]: "cat" a category id, "price" a range "from-to" of the price paid),
 * and offers its sort options and the filters that still narrow it (layered navigation).
 */
final class ProductListRoutes {

    private final StoreServer server;
    private final Catalog catalog;

    ProductListRoutes(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog();
        server.route("mobikulhttp/catalog/getCustomCollectionData", this::customCollectionData);
    }

    /** One page of the products that a "custom" notification collects; an unknown notification has none. */
    private Map<String, Object> customCollectionData(Map<String, String> f) {
        Catalog.Notification notification = catalog.notification(StoreServer.number(f, "notificationId"));
        List<Integer> ids = notification == null || !"custom".equals(notification.type)
                ? new ArrayList<>() : notification.productIds;
        return server.productPage(f, catalog.products, p -> ids.contains(p.id));
    }

    /** The enabled products that pass the filter and the chosen filters, in the order asked. */
    List<Catalog.Product> choose(Map<String, String> f, List<Catalog.Product> products, Predicate<Catalog.Product> filter) {
        JsonArray filters = json(f.get("filterData"));
        Predicate<Catalog.Product> chosen = p -> p.enabled && filter.test(p);
        for (int i = 0; filters.size() == 2 && i < filters.get(1).getAsJsonArray().size(); i++) {
            String code = filters.get(1).getAsJsonArray().get(i).getAsString();
            String value = filters.get(0).getAsJsonArray().get(i).getAsString();
            if ("cat".equals(code)) {
                Catalog.Category category = catalog.category(Integer.parseInt(value));
                chosen = chosen.and(p -> category != null && catalog.productsIn(category).contains(p));
            } else if ("price".equals(code)) {
                String[] range = value.split("-");
                double from = Double.parseDouble(range[0]);
                double to = range.length > 1 && !range[1].isEmpty() ? Double.parseDouble(range[1]) : Double.MAX_VALUE;
                chosen = chosen.and(p -> catalog.finalPrice(p) >= from && catalog.finalPrice(p) < to);
            }
        }
        JsonArray sort = json(f.get("sortData"));
        String code = sort.size() > 0 ? sort.get(0).getAsString() : "";
        Catalog.Store store = catalog.store(StoreServer.number(f, "storeId"));
        Comparator<Catalog.Product> order = "name".equals(code) ? Comparator.comparing(p -> catalog.text(p.name, store))
                : "price".equals(code) ? Comparator.comparingDouble(catalog::finalPrice) : (a, b) -> 0;
        return products.stream().filter(chosen)
                .sorted(sort.size() > 1 && sort.get(1).getAsInt() == 1 ? order.reversed() : order)
                .collect(Collectors.toList());
    }

    /** The sort options: each code twice, ascending then descending, as the app reads them. */
    List<Map<String, Object>> sortingData() {
        return java.util.Arrays.asList(StoreServer.object("code", "name", "label", "Name: A to Z"),
                StoreServer.object("code", "name", "label", "Name: Z to A"),
                StoreServer.object("code", "price", "label", "Price: low to high"),
                StoreServer.object("code", "price", "label", "Price: high to low"));
    }

    /**
     * The filters not yet chosen, with the options that the listed products fall into and their
     * counts: the sub-categories of the list's category (the top categories for other lists), and
     * price ranges of a power of ten.
     */
    List<Map<String, Object>> layeredData(Map<String, String> f, List<Catalog.Product> products) {
        Catalog.Store store = catalog.store(StoreServer.number(f, "storeId"));
        Catalog.Currency currency = catalog.currency(f.get("currency"));
        String chosen = f.getOrDefault("filterData", "");
        List<Map<String, Object>> layered = new ArrayList<>();
        Catalog.Category parent = catalog.category(StoreServer.number(f, "categoryId"));
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Catalog.Category child : (parent == null ? catalog.rootCategory : parent).children) {
            long count = products.stream().filter(catalog.productsIn(child)::contains).count();
            if (child.active && count > 0) {
                categories.add(StoreServer.object("id", String.valueOf(child.id), "label", catalog.text(child.name, store), "count", count));
            }
        }
        if (!categories.isEmpty() && !chosen.contains("\"cat\"")) {
            layered.add(StoreServer.object("code", "cat", "label", "Category", "options", categories));
        }
        double max = products.stream().mapToDouble(catalog::finalPrice).max().orElse(0);
        double step = Math.pow(10, Math.max(1, Math.ceil(Math.log10(max + 1)) - 1));
        List<Map<String, Object>> prices = new ArrayList<>();
        for (double from = 0; from <= max; from += step) {
            double low = from;
            long count = products.stream().filter(p -> catalog.finalPrice(p) >= low && catalog.finalPrice(p) < low + step).count();
            if (count > 0) {
                prices.add(StoreServer.object("id", (int) low + "-" + (int) (low + step),
                        "label", catalog.format(low, currency) + " - " + catalog.format(low + step - 0.01, currency), "count", count));
            }
        }
        if (prices.size() > 1 && !chosen.contains("\"price\"")) {
            layered.add(StoreServer.object("code", "price", "label", "Price", "options", prices));
        }
        return layered;
    }

    private static JsonArray json(String value) {
        return value == null || value.isEmpty() ? new JsonArray() : new JsonParser().parse(value).getAsJsonArray();
    }
}
