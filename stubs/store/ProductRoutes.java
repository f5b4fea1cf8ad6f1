package store;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * The product page's part of the stand-in store (see {@link StoreServer}): the options, bundle
 * parts, links, samples, related and up-sell products and seller that the page shows, computed from
 * the catalogue, and the page's requests: price and stock alerts, e-mailing a product to friends,
 * and writing a review (kept for moderation). Samples are files under "media/", served as images.
 */
final class ProductRoutes {

    private final StoreServer server;
    private final Catalog catalog;

    ProductRoutes(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog();
        server.route("mobikulhttp/catalog/addPriceAlert", f -> alert(f, "price"));
        server.route("mobikulhttp/catalog/addStockAlert", f -> alert(f, "stock"));
        server.route("mobikulhttp/catalog/productShare", this::productShare);
        server.route("mobikulhttp/catalog/saveReview", this::saveReview);
    }

    /** True when a buyer can or must choose something before buying the product. */
    static boolean hasOptions(Catalog.Product p) {
        return !p.options.isEmpty() || !p.attributes.isEmpty() || !p.bundleOptions.isEmpty() || !p.links.isEmpty();
    }

    static boolean requiredOptions(Catalog.Product p) {
        return !p.attributes.isEmpty() || p.options.stream().anyMatch(o -> o.required)
                || p.bundleOptions.stream().anyMatch(b -> b.required) || p.links.stream().anyMatch(l -> l.price > 0);
    }

    /**
     * Adds to a product page's answer (CatalogSingleProductData) the parts that its type, relations
     * and seller give, in the store, currency and for the customer asked.
     */
    void pageParts(Map<String, Object> r, Catalog.Product p, Catalog.Store store, Catalog.Currency currency,
            Catalog.Customer customer) {
        boolean arabic = "ar".equals(store.language);
        r.put("relatedProductListData", server.productList(products(p.related), q -> true, store, currency, customer, 0, ""));
        r.put("upsellProductListData", server.productList(products(p.upsell), q -> true, store, currency, customer, 0, ""));
        r.put("customOptions", p.options.stream().map(o -> StoreServer.object("optionId", o.id,
                "title", catalog.text(o.title, store), "type", o.type, "isRequire", o.required ? 1 : 0,
                "priceType", o.priceType, "defaultPrice", amount(o.price, o.priceType, currency),
                "unformatedDefaultPrice", amount(o.price, o.priceType, currency),
                "formatedDefaultPrice", catalog.format(o.price, currency), "maxCharacters", String.valueOf(o.maxCharacters),
                "fileExtension", o.fileExtension, "imageSizeX", String.valueOf(o.imageSizeX), "imageSizeY", String.valueOf(o.imageSizeY),
                "optionValues", o.values.stream().map(v -> StoreServer.object("optionTypeId", String.valueOf(v.id),
                        "title", catalog.text(v.title, store), "priceType", v.priceType, "defaultPriceType", v.priceType,
                        "defaultPrice", amount(v.price, v.priceType, currency), "formatedDefaultPrice", catalog.format(v.price, currency)))
                        .collect(Collectors.toList())))
                .collect(Collectors.toList()));
        r.put("bundleOptions", p.bundleOptions.stream().map(b -> StoreServer.object("optionId", b.id,
                "title", catalog.text(b.title, store), "type", b.type, "required", b.required ? 1 : 0,
                "optionValues", products(b.products).stream().map(q -> StoreServer.object("optionId", String.valueOf(q.id),
                        "title", catalog.text(q.name, store), "defaultQty", 1, "isQtyUserDefined", 0,
                        "formatedPrice", catalog.format(catalog.finalPrice(q), currency)))
                        .collect(Collectors.toList())))
                .collect(Collectors.toList()));
        r.put("links", StoreServer.object("title", catalog.text(p.linksTitle, store),
                "linksPurchasedSeparately", p.links.stream().anyMatch(l -> l.price > 0) ? 1 : 0,
                "linkData", p.links.stream().map(l -> StoreServer.object("id", l.id, "linkTitle", catalog.text(l.title, store),
                        "price", catalog.convert(l.price, currency), "formatedPrice", catalog.format(l.price, currency)))
                        .collect(Collectors.toList())));
        r.put("samples", StoreServer.object("title", catalog.text(p.samplesTitle, store), "hasSample", !p.samples.isEmpty(),
                "linkSampleData", p.samples.stream().map(s -> StoreServer.object("sampleTitle", catalog.text(s.title, store),
                        "url", server.url(s.file), "fileName", s.file.substring(s.file.lastIndexOf('/') + 1),
                        "mimeType", URLConnection.guessContentTypeFromName(s.file)))
                        .collect(Collectors.toList())));
        r.put("configurableData", configurableData(p, store, currency, arabic));

        Catalog.Seller seller = catalog.sellers.stream().filter(s -> s.id == p.seller).findFirst().orElse(null);
        r.put("displaySellerInfo", seller != null);
        r.put("sellerId", seller == null ? 0 : seller.id);
        r.put("shoptitle", seller == null ? "" : catalog.text(seller.name, store));
        List<Catalog.SellerReview> sellerReviews = seller == null ? new ArrayList<>() : seller.reviews;
        r.put("sellerAverageRating", sellerReviews.isEmpty() ? ""
                : String.valueOf(SellerRoutes.average(sellerReviews, v -> (v.quality + v.value + v.price) / 3.0)));
        r.put("sellerRating", sellerReviews.isEmpty() ? new ArrayList<>() : Arrays.asList(
                StoreServer.object("ratingCode", arabic ? "الجودة" : "Quality", "rating", SellerRoutes.average(sellerReviews, v -> v.quality)),
                StoreServer.object("ratingCode", arabic ? "القيمة" : "Value", "rating", SellerRoutes.average(sellerReviews, v -> v.value)),
                StoreServer.object("ratingCode", arabic ? "السعر" : "Price", "rating", SellerRoutes.average(sellerReviews, v -> v.price))));
        r.put("reviewDescription", "");

        r.put("guestCanReview", catalog.guestReviews);
        r.put("ratingFormData", catalog.ratings.stream().map(rating -> StoreServer.object("id", rating.id,
                "name", catalog.text(rating.name, store), "values", Arrays.asList("1", "2", "3", "4", "5")))
                .collect(Collectors.toList()));
        r.put("showPriceDropAlert", catalog.priceAlerts);
        r.put("showBackInStockAlert", catalog.stockAlerts);
    }

    /**
     * A configurable product's attributes (each option lists the in-stock variants that have it),
     * swatches, variant index and prices, in the JSON-in-a-string form the page reads.
     */
    private Map<String, Object> configurableData(Catalog.Product p, Catalog.Store store, Catalog.Currency currency,
            boolean arabic) {
        if (p.attributes.isEmpty()) {
            return StoreServer.object();
        }
        Map<String, Object> swatches = new LinkedHashMap<>();
        List<Map<String, Object>> attributes = new ArrayList<>();
        for (Catalog.Attribute a : p.attributes) {
            Map<String, Object> values = new LinkedHashMap<>();
            List<Map<String, Object>> options = new ArrayList<>();
            for (Catalog.AttributeValue v : a.values) {
                String label = catalog.text(v.label, store);
                values.put(String.valueOf(v.id), "visual".equals(a.swatchType)
                        ? StoreServer.object("type", "1", "value", v.swatch) : StoreServer.object("type", "0", "value", label));
                options.add(StoreServer.object("id", String.valueOf(v.id), "label", label, "products",
                        p.variants.stream().filter(x -> x.qty > 0 && Objects.equals(x.values.get(String.valueOf(a.id)), v.id))
                                .map(x -> String.valueOf(x.id)).collect(Collectors.toList())));
            }
            swatches.put(String.valueOf(a.id), values);
            attributes.add(StoreServer.object("id", String.valueOf(a.id), "code", a.code, "label", catalog.text(a.label, store),
                    "swatchType", a.swatchType, "updateProductPreviewImage", true, "options", options));
        }
        Gson gson = new Gson();
        return StoreServer.object("attributes", attributes, "chooseText", arabic ? "اختر..." : "Choose an Option...",
                "swatchData", gson.toJson(swatches),
                "images", gson.toJson(p.variants.stream().collect(Collectors.toMap(x -> String.valueOf(x.id), x -> new ArrayList<>()))),
                "index", gson.toJson(p.variants.stream().map(x -> x.values.entrySet().stream()
                        .collect(Collectors.toMap(Map.Entry::getKey, e -> String.valueOf(e.getValue())))).collect(Collectors.toList())),
                "optionPrices", p.variants.stream().map(x -> StoreServer.object("product", x.id,
                        "finalPrice", StoreServer.object("amount", String.valueOf(catalog.convert(x.price, currency)))))
                        .collect(Collectors.toList()));
    }

    /** A fixed price converted to the currency; a percentage as it is. */
    private double amount(double price, String priceType, Catalog.Currency currency) {
        return "fixed".equals(priceType) ? catalog.convert(price, currency) : price;
    }

    /** The enabled products with these ids, in that order. */
    private List<Catalog.Product> products(List<Integer> ids) {
        return ids.stream().map(catalog::product).filter(q -> q != null && q.enabled).collect(Collectors.toList());
    }

    /** Keeps a signed-in customer's wish to hear of a lower price ("price") or of new stock ("stock"). */
    private Map<String, Object> alert(Map<String, String> f, String type) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        Catalog.Product p = catalog.product(StoreServer.number(f, "productId"));
        if (customer == null) {
            return server.reply(false, "Please log in to subscribe.", null);
        }
        if (p == null || !p.enabled) {
            return server.reply(false, "The product was not found.", customer);
        }
        if (catalog.alerts.stream().noneMatch(a -> a.customerId == customer.id && a.productId == p.id && a.type.equals(type))) {
            Catalog.Alert alert = new Catalog.Alert();
            alert.customerId = customer.id;
            alert.productId = p.id;
            alert.type = type;
            catalog.alerts.add(alert);
        }
        return server.reply(true, "You saved the alert subscription.", customer);
    }

    /** Records a product e-mailed to friends after checking the sender and every recipient. */
    private Map<String, Object> productShare(Map<String, String> f) {
        Catalog.Product p = catalog.product(StoreServer.number(f, "productId"));
        Catalog.ProductShare share = new Catalog.ProductShare();
        share.senderName = f.getOrDefault("senderName", "").trim();
        share.senderEmail = f.getOrDefault("senderEmail", "").trim();
        share.message = f.getOrDefault("message", "").trim();
        for (JsonElement name : array(f.get("recipientNames"))) {
            share.recipientNames.add(name.getAsString().trim());
        }
        for (JsonElement email : array(f.get("recipientEmails"))) {
            share.recipientEmails.add(email.getAsString().trim());
        }
        if (p == null || !p.enabled) {
            return server.reply(false, "The product was not found.", null);
        }
        if (share.senderName.isEmpty() || !StoreServer.EMAIL.matcher(share.senderEmail).matches()) {
            return server.reply(false, "Please enter your name and a valid email address.", null);
        }
        if (share.recipientEmails.isEmpty() || share.recipientNames.size() != share.recipientEmails.size()
                || share.recipientNames.contains("")
                || !share.recipientEmails.stream().allMatch(e -> StoreServer.EMAIL.matcher(e).matches())) {
            return server.reply(false, "Please enter a name and a valid email address for each recipient.", null);
        }
        share.productId = p.id;
        catalog.productShares.add(share);
        return server.reply(true, "The link to a friend was sent.", null);
    }

    /**
     * Keeps a review for moderation (it is listed once approved): summary, text and nickname are
     * needed, and 1 to 5 stars for every rating; a guest may write one only where the store allows.
     */
    private Map<String, Object> saveReview(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        Catalog.Product p = catalog.product(StoreServer.number(f, "productId"));
        if (p == null || !p.enabled) {
            return server.reply(false, "The product was not found.", customer);
        }
        if (customer == null && !catalog.guestReviews) {
            return server.reply(false, "Please log in to write a review.", null);
        }
        Catalog.Review review = new Catalog.Review();
        review.title = f.getOrDefault("title", "").trim();
        review.detail = f.getOrDefault("detail", "").trim();
        review.nickname = f.getOrDefault("nickname", "").trim();
        review.customerId = customer == null ? 0 : customer.id;
        review.approved = false;
        JsonObject ratings = f.containsKey("ratings") ? new JsonParser().parse(f.get("ratings")).getAsJsonObject() : new JsonObject();
        int stars = 0;
        for (Catalog.Rating rating : catalog.ratings) {
            JsonElement value = ratings.get(String.valueOf(rating.id));
            int given = value == null || value.getAsString().isEmpty() ? 0 : value.getAsInt();
            if (given < 1 || given > 5) {
                return server.reply(false, "Please select one of each of the ratings above.", customer);
            }
            stars += given;
        }
        if (review.title.isEmpty() || review.detail.isEmpty() || review.nickname.isEmpty()) {
            return server.reply(false, "Please enter a nickname, a summary and your review.", customer);
        }
        review.rating = catalog.ratings.isEmpty() ? 0 : Math.round((float) stars / catalog.ratings.size());
        p.reviews.add(review);
        return server.reply(true, "You submitted your review for moderation.", customer);
    }

    private static JsonArray array(String json) {
        return json == null || json.isEmpty() ? new JsonArray() : new JsonParser().parse(json).getAsJsonArray();
    }
}
