/*
 * Registers four marketplace routes on the given server and answers each from, or into, the
 * Catalog that the server holds. The dashboard gathers the seller's order lines from orders that
 * are not canceled once, through sales(), then folds them with totals() into insertion-ordered
 * maps that chart() turns into query strings. The profile form and its save find the seller by the
 * customer token, while the dashboard and the picture deletion find it by customer id; the save
 * and the deletion change the seller object in place.
 */
package store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import static store.StoreServer.empty;
import static store.StoreServer.number;
import static store.StoreServer.object;
import static store.StoreServer.text;

/**
 * The seller's own pages of the stand-in store: the dashboard (sales totals, what the marketplace
 * paid and still owes after its commission (SellerTransactionRoutes), charts of the sales by
 * period, location and category, the top-selling products, recent orders and reviews, all
 * computed from the orders of the seller's products and the shop's reviews), and the shop's
 * profile form with its save and the deletion of the banner or logo. The charts are addresses of
 * a chart image ("media/chart.png", a plain picture) whose query carries the chart's data, as an
 * image-chart service takes it.
 */
final class SellerDashboardRoutes {

    /** The social networks of the profile form, by the names of its fields. */
    private static final String[][] SOCIAL = {{"twitter", "tw"}, {"facebook", "fb"}, {"instagram", "instagram"},
            {"googleplus", "gplus"}, {"youtube", "youtube"}, {"vimeo", "vimeo"}, {"pinterest", "pinterest"}};

    private final StoreServer server;
    private final Catalog catalog;

    SellerDashboardRoutes(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog();
        server.route("mobikulmphttp/marketplace/dashboard", this::dashboard);
        server.route("mobikulmphttp/marketplace/profileFormData", this::profileFormData);
        server.route("mobikulmphttp/marketplace/saveProfile", this::saveProfile);
        server.route("mobikulmphttp/marketplace/deleteSellerImage", this::deleteImage);
    }

    /** A sold line of a seller's product: the order, the item and its product. */
    private static final class Sale {
        final Catalog.Order order;
        final Catalog.OrderItem item;
        final Catalog.Product product;

        Sale(Catalog.Order order, Catalog.OrderItem item, Catalog.Product product) {
            this.order = order;
            this.item = item;
            this.product = product;
        }

        double amount() {
            return item.price * (item.qty - item.qtyCanceled - item.qtyRefunded);
        }
    }

    /**
     * The dashboard of the seller whose customer id is asked: totals in the store's default
     * currency, charts, the five best-selling products, the five latest orders and reviews.
     */
    private Map<String, Object> dashboard(Map<String, String> f) {
        Catalog.Seller seller = catalog.sellerOf(catalog.customer(number(f, "customerId")));
        if (seller == null) {
            return server.reply(false, "You are not a seller.", null);
        }
        Catalog.Store store = catalog.store(number(f, "storeId"));
        Catalog.Currency currency = catalog.currency(null);
        List<Sale> sales = sales(seller);
        double lifetime = sales.stream().mapToDouble(Sale::amount).sum();
        // The marketplace pays the seller the sales less its commission; the transactions say which orders it paid.
        List<String> paid = catalog.sellerTransactions.stream().filter(t -> t.seller == seller.id)
                .flatMap(t -> t.orders.stream()).collect(Collectors.toList());
        double payout = sales.stream().filter(s -> paid.contains(s.order.incrementId)).mapToDouble(Sale::amount).sum();
        double share = 1 - catalog.commission / 100;
        Map<String, Object> r = server.reply(true, "", null);
        r.put("lifetimeSale", catalog.format(lifetime, currency));
        r.put("totalPayout", catalog.format(payout * share, currency));
        r.put("remainingAmount", catalog.format((lifetime - payout) * share, currency));
        LocalDate today = LocalDate.now();
        String[] periods = {"yearly", "monthly", "weekly", "daily"};
        LocalDate[] from = {today.withDayOfYear(1), today.withDayOfMonth(1), today.minusDays(6), today};
        for (int i = 0; i < periods.length; i++) {
            LocalDate start = from[i];
            List<Sale> inPeriod = sales.stream().filter(s -> !LocalDate.parse(s.order.date).isBefore(start)).collect(Collectors.toList());
            // The year by month, the other periods by day.
            Function<Sale, String> bar = i == 0 ? s -> s.order.date.substring(0, 7) : s -> s.order.date;
            List<String> bars = new ArrayList<>();
            for (LocalDate day = start; !day.isAfter(today); day = i == 0 ? day.plusMonths(1) : day.plusDays(1)) {
                bars.add(i == 0 ? day.toString().substring(0, 7) : day.toString());
            }
            Map<String, Double> byBar = totals(inPeriod, bar);
            r.put(periods[i] + "SalesStats", chart("bvs", bars, bars.stream().map(b -> byBar.getOrDefault(b, 0.0)).collect(Collectors.toList())));
            Map<String, Double> byCountry = totals(inPeriod, s -> (s.order.shipping != null ? s.order.shipping : s.order.billing).countryId);
            r.put(periods[i] + "SalesLocationReport", byCountry.isEmpty() ? null
                    : chart("map", new ArrayList<>(byCountry.keySet()), new ArrayList<>(byCountry.values())));
        }
        Map<String, Double> byCategory = totals(sales, s -> s.product.categories.isEmpty() ? ""
                : catalog.text(catalog.category(s.product.categories.get(0)).name, store));
        r.put("categoryChart", chart("p", new ArrayList<>(byCategory.keySet()), new ArrayList<>(byCategory.values())));
        Map<Catalog.Product, Integer> sold = new LinkedHashMap<>();
        sales.forEach(s -> sold.merge(s.product, s.item.qty - s.item.qtyCanceled - s.item.qtyRefunded, Integer::sum));
        r.put("topSellingProducts", sold.entrySet().stream()
                .sorted(Map.Entry.<Catalog.Product, Integer>comparingByValue().reversed()).limit(5)
                .map(e -> object("id", e.getKey().id, "name", catalog.text(e.getKey().name, store),
                        "qty", String.valueOf(e.getValue()), "openable", e.getKey().enabled))
                .collect(Collectors.toList()));
        List<Catalog.Order> orders = sales.stream().map(s -> s.order).distinct()
                .sorted(Comparator.comparing((Catalog.Order o) -> o.date).reversed()).limit(5).collect(Collectors.toList());
        r.put("recentOrderList", orders.stream().map(o -> {
            List<Sale> lines = sales.stream().filter(s -> s.order == o).collect(Collectors.toList());
            double total = lines.stream().mapToDouble(Sale::amount).sum();
            return object("incrementId", o.incrementId,
                    "products", lines.stream().map(s -> object("qty", s.item.qty, "name", s.item.name,
                            "productId", String.valueOf(s.item.productId))).collect(Collectors.toList()),
                    "summary", object("name", o.billing.firstname + " " + o.billing.lastname, "date", o.date,
                            "baseTotal", catalog.format(total, currency),
                            "purchaseTotal", catalog.format(total, catalog.currency(o.currency))),
                    "shipping", o.state.substring(0, 1).toUpperCase() + o.state.substring(1));
        }).collect(Collectors.toList()));
        List<Catalog.SellerReview> reviews = new ArrayList<>(seller.reviews);
        reviews.sort(Comparator.comparing((Catalog.SellerReview v) -> text(v.date)).reversed());
        r.put("reviewList", reviews.stream().limit(5).map(v -> object("name", text(v.nickname), "summary", text(v.title),
                "date", text(v.date), "comment", text(v.detail), "qualityRating", v.quality, "valueRating", v.value,
                "priceRating", v.price)).collect(Collectors.toList()));
        return r;
    }

    /** Every ordered item of the seller's products, in the order of the orders. */
    private List<Sale> sales(Catalog.Seller seller) {
        List<Sale> sales = new ArrayList<>();
        for (Catalog.Order order : catalog.orders) {
            for (Catalog.OrderItem item : order.items) {
                Catalog.Product product = catalog.product(item.productId);
                if (product != null && product.seller == seller.id && !"canceled".equals(order.state)) {
                    sales.add(new Sale(order, item, product));
                }
            }
        }
        return sales;
    }

    private static Map<String, Double> totals(List<Sale> sales, Function<Sale, String> key) {
        Map<String, Double> totals = new LinkedHashMap<>();
        sales.forEach(s -> totals.merge(key.apply(s), s.amount(), Double::sum));
        return totals;
    }

    /** The address of a chart of the type asked with a value for each label. */
    private String chart(String type, List<String> labels, List<Double> values) {
        return server.url("media/chart.png") + "?cht=" + type + "&chl=" + encode(String.join("|", labels))
                + "&chd=t:" + values.stream().map(v -> String.format(java.util.Locale.ROOT, "%.2f", v)).collect(Collectors.joining(","));
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The signed-in seller's profile form: the shop's fields as the store asked shows them, the
     * countries to choose from (with the address of their flags) and a hint for each field.
     */
    private Map<String, Object> profileFormData(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        Catalog.Seller seller = catalog.sellerOf(customer);
        if (seller == null) {
            return server.reply(false, "You are not a seller.", customer);
        }
        Catalog.Store store = catalog.store(number(f, "storeId"));
        Map<String, Object> r = server.reply(true, "", customer);
        for (String[] network : SOCIAL) {
            r.put(network[0] + "Id", text(seller.social.get(network[0])));
        }
        r.put("isTwitterActive", seller.socialShown.contains("twitter"));
        r.put("isFacebookActive", seller.socialShown.contains("facebook"));
        r.put("isInstagramActive", seller.socialShown.contains("instagram"));
        r.put("isgoogleplusActive", seller.socialShown.contains("googleplus"));
        r.put("isYoutubeActive", seller.socialShown.contains("youtube"));
        r.put("isVimeoActive", seller.socialShown.contains("vimeo"));
        r.put("isPinterestActive", seller.socialShown.contains("pinterest"));
        r.put("shopTitle", catalog.text(seller.name, store));
        r.put("companyLocality", catalog.text(seller.address, store));
        r.put("companyDescription", catalog.text(seller.description, store));
        r.put("returnPolicy", catalog.text(seller.returnPolicy, store));
        r.put("shippingPolicy", catalog.text(seller.shippingPolicy, store));
        r.put("backgroundColor", text(seller.bannerColor));
        r.put("bannerImage", server.url(seller.banner));
        r.put("profileImage", server.url(seller.logo));
        r.put("contactNumber", seller.contactNumber);
        r.put("taxvat", seller.taxvat);
        r.put("country", seller.country);
        r.put("metaKeyword", seller.metaKeyword);
        r.put("metaDescription", seller.metaDescription);
        r.put("paymentDetails", seller.paymentDetails);
        r.put("countryList", catalog.countries.stream().map(c -> object("value", c.countryId, "label", c.name))
                .collect(Collectors.toList()));
        r.put("flagImageUrl", server.url("media/flag"));
        r.put("twitterHint", "Your Twitter user name, shown on your shop when the switch is on.");
        r.put("facebookHint", "Your Facebook page name, shown on your shop when the switch is on.");
        r.put("contactNumberHint", "A number where buyers can reach the shop.");
        r.put("taxvatHint", "Your tax or VAT registration number.");
        r.put("backgroundColorHint", "The colour behind your shop's banner.");
        r.put("shopTitleHint", "The name buyers see for your shop.");
        r.put("bannerHint", "A wide picture at the top of your shop (4:1).");
        r.put("metaTitleHint", "Where your shop is, in a few words.");
        r.put("companyDescriptionHint", "What your shop sells and who you are.");
        r.put("returnPolicyHint", "When and how buyers can return what they bought.");
        r.put("shippingPolicyHint", "How and when you ship.");
        r.put("countryHint", "The country your shop ships from.");
        r.put("metaKeywordHint", "Words that search engines find your shop by, separated by commas.");
        r.put("metaDescriptionHint", "A line that search engines show for your shop.");
        r.put("paymentDetailsHint", "How the marketplace pays you, e.g. your bank account.");
        return r;
    }

    /**
     * Saves the signed-in seller's profile form (multipart: the fields, and the banner and logo
     * pictures when new ones are sent). The shop title must not be empty, the background colour
     * must be "#rrggbb" or empty, and the country one of the store's.
     */
    private Map<String, Object> saveProfile(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        Catalog.Seller seller = catalog.sellerOf(customer);
        if (seller == null) {
            return server.reply(false, "You are not a seller.", customer);
        }
        String title = f.getOrDefault("shopTitle", "").trim();
        String colour = f.getOrDefault("backgroundColor", "").trim();
        String country = f.getOrDefault("country", "");
        if (title.isEmpty()) {
            return server.reply(false, "Please enter the shop title.", customer);
        }
        if (!colour.isEmpty() && !colour.matches("#[0-9a-fA-F]{6}")) {
            return server.reply(false, "Please choose the background colour as #rrggbb.", customer);
        }
        if (!country.isEmpty() && catalog.countries.stream().noneMatch(c -> c.countryId.equals(country))) {
            return server.reply(false, "Please choose a country from the list.", customer);
        }
        Catalog.Store store = catalog.store(number(f, "storeId"));
        seller.socialShown.clear();
        for (String[] network : SOCIAL) {
            seller.social.put(network[0], f.getOrDefault(network[0] + "Id", "").trim());
            if (number(f, network[1] + "Active") == 1) {
                seller.socialShown.add(network[0]);
            }
        }
        seller.name = translated(seller.name, store, title);
        seller.address = translated(seller.address, store, f.getOrDefault("companyLocality", ""));
        seller.description = translated(seller.description, store, f.getOrDefault("companyDescription", ""));
        seller.returnPolicy = translated(seller.returnPolicy, store, f.getOrDefault("returnPolicy", ""));
        seller.shippingPolicy = translated(seller.shippingPolicy, store, f.getOrDefault("shippingPolicy", ""));
        seller.bannerColor = colour;
        seller.contactNumber = f.getOrDefault("contactNumber", "");
        seller.taxvat = f.getOrDefault("taxvat", "");
        seller.country = country;
        seller.metaKeyword = f.getOrDefault("metaKeyword", "");
        seller.metaDescription = f.getOrDefault("metaDescription", "");
        seller.paymentDetails = f.getOrDefault("paymentDetails", "");
        if (!empty(f.get("banner"))) {
            seller.banner = upload(seller, "banner", f.get("banner"));
        }
        if (!empty(f.get("logo"))) {
            seller.logo = upload(seller, "logo", f.get("logo"));
        }
        return server.reply(true, "Your profile has been saved.", customer);
    }

    /** Keeps an uploaded picture of the shop and gives its path. */
    private String upload(Catalog.Seller seller, String kind, String file) {
        String path = "media/seller/" + kind + "-" + seller.id + "-" + (catalog.uploads.size() + 1) + ".jpg";
        catalog.uploads.put(path, file.getBytes(StandardCharsets.ISO_8859_1));
        return path;
    }

    /** The text in the store's language replaced, the other translations kept. */
    private static JsonElement translated(JsonElement text, Catalog.Store store, String value) {
        if (text == null || !text.isJsonObject()) {
            return new JsonPrimitive(value);
        }
        JsonObject copy = text.getAsJsonObject().deepCopy();
        copy.addProperty(store.language, value);
        return copy;
    }

    /** Removes the shop's banner or logo (entity "banner" or "logo") of the seller asked. */
    private Map<String, Object> deleteImage(Map<String, String> f) {
        Catalog.Seller seller = catalog.sellerOf(catalog.customer(number(f, "customerId")));
        String entity = f.getOrDefault("entity", "");
        if (seller == null || !Arrays.asList("banner", "logo").contains(entity)) {
            return server.reply(false, seller == null ? "You are not a seller." : "Unknown picture: " + entity, null);
        }
        if ("banner".equals(entity)) {
            seller.banner = "";
        } else {
            seller.logo = "";
        }
        return server.reply(true, "The " + entity + " has been deleted.", null);
    }
}
