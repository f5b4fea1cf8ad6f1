package store;

import static store.StoreServer.number;
import static store.StoreServer.object;
import static store.StoreServer.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Search endpoints of the stand-in store ({@link StoreServer}): text search results, suggestions
 * while typing, the popular search terms, and the advanced search form and its results, computed
 * from the catalogue's state and the request. Each text search served is counted in the
 * catalogue's search terms, which the popular terms and the suggested tags come from.
 */
final class SearchRoutes {

    /** The advanced search field whose options are the active categories. */
    private static final String CATEGORIES = "category_ids";
    /** At most this many suggested tags and products each. */
    private static final int SUGGESTIONS = 5;
    /** At most this many popular terms. */
    private static final int POPULAR_TERMS = 20;

    private final StoreServer server;
    private final Catalog catalog;

    SearchRoutes(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog();
        server.route("mobikulhttp/catalog/getCatalogSearchResult", this::searchResult);
        server.route("mobikulhttp/extra/getSearchSuggestions", this::suggestions);
        server.route("mobikulhttp/catalog/getSearchTermsList", this::searchTerms);
        server.route("mobikulhttp/catalog/getAdvanceSearchFormData", this::advancedSearchForm);
        server.route("mobikulhttp/catalog/getAdvanceSearchResult", this::advancedSearchResult);
    }

    /**
     * One page of the products whose name (in the store's language) or SKU holds every word of
     * "searchQuery", ignoring case; a blank query finds nothing. The first page counts as a search.
     */
    private Map<String, Object> searchResult(Map<String, String> f) {
        String query = f.getOrDefault("searchQuery", "").trim();
        Catalog.Store store = catalog.store(number(f, "storeId"));
        if (!query.isEmpty() && number(f, "pageNumber") <= 1) {
            String term = query.toLowerCase(Locale.ROOT);
            Catalog.SearchTerm served = catalog.searchTerms.stream().filter(t -> t.term.equals(term)).findFirst().orElse(null);
            if (served == null) {
                served = new Catalog.SearchTerm();
                served.term = term;
                catalog.searchTerms.add(served);
            }
            served.count++;
        }
        return server.productPage(f, catalog.products, p -> matches(p, query, store));
    }

    /**
     * Suggestions for the text typed ("searchQuery") in the default store and currency (the
     * request names neither): the most searched terms that hold it and find products, with the
     * number each finds, and the products that the text finds.
     */
    private Map<String, Object> suggestions(Map<String, String> f) {
        String query = f.getOrDefault("searchQuery", "").trim();
        Catalog.Store store = catalog.store(catalog.defaultStoreId);
        Catalog.Currency currency = catalog.currency(catalog.defaultCurrency);
        List<Map<String, Object>> tags = new ArrayList<>();
        for (Catalog.SearchTerm term : popular()) {
            long found = catalog.products.stream().filter(p -> p.enabled && matches(p, term.term, store)).count();
            if (tags.size() < SUGGESTIONS && !query.isEmpty() && term.term.contains(query.toLowerCase(Locale.ROOT)) && found > 0) {
                tags.add(object("label", term.term, "count", String.valueOf(found)));
            }
        }
        List<Map<String, Object>> products = catalog.products.stream().filter(p -> p.enabled && matches(p, query, store))
                .limit(SUGGESTIONS)
                .map(p -> object("productId", String.valueOf(p.id), "productName", catalog.text(p.name, store),
                        "thumbNail", server.url(p.image), "dominantColor", text(p.dominantColor),
                        "price", catalog.format(p.price, currency), "specialPrice", catalog.format(catalog.finalPrice(p), currency),
                        "hasSpecialPrice", catalog.onSale(p)))
                .collect(Collectors.toList());
        Map<String, Object> r = server.reply(true, "", null);
        r.put("suggestProductArray", object("tags", tags, "products", products));
        return r;
    }

    /**
     * The most searched terms, most searched first, each with a text size in pixels from 30 to 60
     * by its share of the top count.
     */
    private Map<String, Object> searchTerms(Map<String, String> f) {
        List<Catalog.SearchTerm> terms = popular();
        float top = terms.isEmpty() ? 1 : terms.get(0).count;
        Map<String, Object> r = server.reply(true, "", null);
        r.put("termList", terms.stream().limit(POPULAR_TERMS)
                .map(t -> object("term", t.term, "textSize", 30 + 30 * t.count / top)).collect(Collectors.toList()));
        return r;
    }

    private List<Catalog.SearchTerm> popular() {
        return catalog.searchTerms.stream().filter(t -> t.count > 0)
                .sorted(Comparator.comparingInt((Catalog.SearchTerm t) -> t.count).reversed()).collect(Collectors.toList());
    }

    /** The advanced search form in the store's language; the category field lists the active categories. */
    private Map<String, Object> advancedSearchForm(Map<String, String> f) {
        Catalog.Store store = catalog.store(number(f, "storeId"));
        List<Catalog.Category> categories = new ArrayList<>();
        StoreServer.activeCategories(catalog.rootCategory, categories);
        Map<String, Object> r = server.reply(true, "", null);
        r.put("fieldList", catalog.advancedSearchFields.stream().map(field -> object("label", catalog.text(field.label, store),
                "inputType", field.inputType, "attributeCode", field.code,
                "options", CATEGORIES.equals(field.code) ? categories.stream()
                        .map(c -> object("value", String.valueOf(c.id), "label", catalog.text(c.name, store))).collect(Collectors.toList())
                        : new ArrayList<>()))
                .collect(Collectors.toList()));
        return r;
    }

    /**
     * One page of the products that match every filled field of the advanced search form, sent as
     * "queryString": {"0": {"code": .., "inputType": "string"|"price"|"select", "value": ..}, ..}, and
     * the criteria searched ("Label: value"). A text matches when the attribute's text holds it,
     * ignoring case; a price range ({"from", "to"}, either may be empty) bounds the final price in
     * the currency asked; the checked categories ({"id": "true"|"false", ..}) take the products of
     * any of them. A filled field on an attribute the catalogue does not have matches nothing.
     */
    private Map<String, Object> advancedSearchResult(Map<String, String> f) {
        Catalog.Store store = catalog.store(number(f, "storeId"));
        Catalog.Currency currency = catalog.currency(f.get("currency"));
        JsonObject query;
        try {
            query = new JsonParser().parse(f.getOrDefault("queryString", "{}")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Invalid queryString");
        }
        List<Predicate<Catalog.Product>> tests = new ArrayList<>();
        List<String> criteria = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : query.entrySet()) {
            JsonObject field = entry.getValue().getAsJsonObject();
            String code = string(field, "code");
            String label = catalog.advancedSearchFields.stream().filter(s -> s.code.equals(code))
                    .map(s -> catalog.text(s.label, store)).findFirst().orElse(code);
            JsonElement value = field.get("value");
            if (value == null || value.isJsonNull()) {
                continue;
            }
            String type = string(field, "inputType");
            if ("string".equals(type) && !value.getAsString().trim().isEmpty()) {
                String term = value.getAsString().trim().toLowerCase(Locale.ROOT);
                tests.add(p -> attribute(p, code, store).toLowerCase(Locale.ROOT).contains(term));
                criteria.add(label + ": " + value.getAsString().trim());
            } else if ("price".equals(type) && (!string(value, "from").isEmpty() || !string(value, "to").isEmpty())) {
                String from = string(value, "from");
                String to = string(value, "to");
                double low = from.isEmpty() ? 0 : amount(from);
                double high = to.isEmpty() ? Double.MAX_VALUE : amount(to);
                tests.add(p -> "price".equals(code) && catalog.convert(catalog.finalPrice(p), currency) >= low
                        && catalog.convert(catalog.finalPrice(p), currency) <= high);
                criteria.add(label + ": " + (from.isEmpty() ? "" : String.format(currency.format, from)) + " - "
                        + (to.isEmpty() ? "" : String.format(currency.format, to)));
            } else if ("select".equals(type)) {
                List<Catalog.Category> chosen = value.getAsJsonObject().entrySet().stream()
                        .filter(v -> "true".equals(v.getValue().getAsString()))
                        .map(v -> catalog.category((int) amount(v.getKey()))).collect(Collectors.toList());
                if (!chosen.isEmpty()) {
                    tests.add(p -> CATEGORIES.equals(code) && chosen.stream().anyMatch(c -> c != null && catalog.productsIn(c).contains(p)));
                    criteria.add(label + ": " + chosen.stream().map(c -> c == null ? "" : catalog.text(c.name, store))
                            .collect(Collectors.joining(", ")));
                }
            }
        }
        Map<String, Object> r = server.productPage(f, catalog.products, p -> tests.stream().allMatch(test -> test.test(p)));
        r.put("criteriaData", criteria);
        return r;
    }

    /** True when the product's name (in the store's language) or SKU holds every word of the text. */
    private boolean matches(Catalog.Product p, String text, Catalog.Store store) {
        String words = text.trim().toLowerCase(Locale.ROOT);
        String found = (catalog.text(p.name, store) + " " + text(p.sku)).toLowerCase(Locale.ROOT);
        for (String word : words.split("\\s+")) {
            if (!found.contains(word)) {
                return false;
            }
        }
        return !words.isEmpty();
    }

    /** The text of a searchable attribute in the store's language, "" for one the catalogue does not have. */
    private String attribute(Catalog.Product p, String code, Catalog.Store store) {
        switch (code) {
            case "name":
                return catalog.text(p.name, store);
            case "sku":
                return text(p.sku);
            case "short_description":
                return catalog.text(p.shortDescription, store);
            case "description":
                return catalog.text(p.description, store);
            default:
                return "";
        }
    }

    private static String string(JsonElement object, String name) {
        JsonElement value = object.isJsonObject() ? object.getAsJsonObject().get(name) : null;
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static double amount(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid number: " + value);
        }
    }
}
