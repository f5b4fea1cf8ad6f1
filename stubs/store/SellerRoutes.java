package store;

import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import static store.StoreServer.EMAIL;
import static store.StoreServer.empty;
import static store.StoreServer.number;
import static store.StoreServer.object;
import static store.StoreServer.text;

/**
 * The marketplace storefront of the stand-in store: the landing page, the seller list and its
 * search, a seller's profile, products and reviews, writing a review, contacting a seller and
 * asking to become one. It also answers the web geocoding requests (a service these machines
 * lack) from the sellers' stored addresses. Only approved shops are shown to buyers.
 */
final class SellerRoutes {

    private final StoreServer server;
    private final Catalog catalog;

    SellerRoutes(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog();
        server.route("mobikulmphttp/marketplace/landingPageData", this::landingPageData);
        server.route("mobikulmphttp/marketplace/sellerList", this::sellerList);
        server.route("mobikulmphttp/marketplace/sellerCollection", this::sellerCollection);
        server.route("mobikulmphttp/marketplace/sellerProfile", this::sellerProfile);
        server.route("mobikulmphttp/marketplace/reviewList", this::reviewList);
        server.route("mobikulmphttp/marketplace/saveReview", this::saveReview);
        server.route("mobikulmphttp/marketplace/contactSeller", this::contactSeller);
        server.route("mobikulmphttp/marketplace/becomePartner", this::becomePartner);
        server.route("maps/api/geocode/json", this::geocode);
    }

    /**
     * The landing page: the marketplace's banner and texts in layout 1, and each approved shop
     * with a few of its products. The keys are those of the app's landing model (sellerStats:
     * image1 banner, subTitle banner shown, imageSrc heading, sellerName intro, productNameCustom
     * the become-a-seller label, name1 the sellers' heading, memberShipList the sellers,
     * productNameTitle and productImage2 the about section).
     */
    private Map<String, Object> landingPageData(Map<String, String> f) {
        Catalog.Store store = catalog.store(number(f, "storeId"));
        Catalog.Marketplace m = catalog.marketplace;
        List<Map<String, Object>> sellers = new ArrayList<>();
        for (Catalog.Seller seller : shops()) {
            sellers.add(object("sellerId", seller.id, "title", catalog.text(seller.name, store),
                    "thumbnail", server.url(seller.logo), "price", productCount(seller, store),
                    "products", server.productList(productsOf(seller), p -> true, store, catalog.currency(null), null,
                            m.productsPerSeller, "")));
        }
        Map<String, Object> r = server.reply(true, "", null);
        r.put("accountType", "1");
        r.put("sellerStats", object("subTitle", !empty(m.banner), "image1", server.url(m.banner),
                "imageSrc", catalog.text(m.heading, store), "sellerName", catalog.text(m.intro, store),
                "productNameCustom", catalog.text(m.becomeSellerLabel, store),
                "name1", catalog.text(m.sellersHeading, store), "memberShipList", sellers,
                "productNameTitle", catalog.text(m.aboutHeading, store), "productImage2", catalog.text(m.about, store)));
        r.put("landingPageData", object("sellersData", sellers));
        return r;
    }

    /** The approved shops whose name holds the text searched (sellerName), in any case; all for none. */
    private Map<String, Object> sellerList(Map<String, String> f) {
        Catalog.Store store = catalog.store(number(f, "storeId"));
        Catalog.Marketplace m = catalog.marketplace;
        String query = f.getOrDefault("sellerName", "").trim().toLowerCase(Locale.ROOT);
        Map<String, Object> r = server.reply(true, "", catalog.customer(f.get("customerToken"), 0));
        r.put("displayBanner", !empty(m.banner));
        r.put("bannerImage", server.url(m.banner));
        r.put("bannerContent", catalog.text(m.intro, store));
        r.put("buttonNHeadingLabel", catalog.text(m.becomeSellerLabel, store));
        r.put("topLabel", catalog.text(m.sellersHeading, store));
        r.put("bottomLabel", catalog.text(m.heading, store));
        r.put("sellersData", shops().stream()
                .filter(s -> catalog.text(s.name, store).toLowerCase(Locale.ROOT).contains(query))
                .map(s -> object("sellerId", s.id, "shoptitle", catalog.text(s.name, store), "logo", server.url(s.logo),
                        "productCount", productCount(s, store)))
                .collect(Collectors.toList()));
        return r;
    }

    /** One page of an approved shop's products (CatalogProductData). */
    private Map<String, Object> sellerCollection(Map<String, String> f) {
        Catalog.Seller seller = shop(number(f, "sellerId"));
        if (seller == null) {
            Map<String, Object> r = server.reply(false, "The seller was not found.", null);
            r.put("totalCount", 0);
            r.put("catalogProductCollection", new ArrayList<>());
            return r;
        }
        return server.productPage(f, productsOf(seller), p -> true);
    }

    /**
     * An approved shop's profile: texts, pictures, address, rating averages and star counts, its
     * latest reviews and its newest products.
     */
    private Map<String, Object> sellerProfile(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        Catalog.Seller seller = shop(number(f, "sellerId"));
        if (seller == null) {
            return server.reply(false, "The seller was not found.", customer);
        }
        Catalog.Store store = catalog.store(number(f, "storeId"));
        Map<String, Object> r = server.reply(true, "", customer);
        r.put("sellerId", seller.id);
        r.put("shopTitle", catalog.text(seller.name, store));
        r.put("shopUrl", seller.shopUrl);
        r.put("description", catalog.text(seller.description, store));
        r.put("returnPolicy", catalog.text(seller.returnPolicy, store));
        r.put("shippingPolicy", catalog.text(seller.shippingPolicy, store));
        r.put("location", catalog.text(seller.address, store));
        r.put("bannerImage", server.url(seller.banner));
        r.put("profileImage", server.url(seller.logo));
        r.put("backgroundColor", text(seller.bannerColor));
        List<Catalog.SellerReview> reviews = seller.reviews;
        r.put("feedbackCount", reviews.size());
        r.put("averageQualityRating", average(reviews, v -> v.quality));
        r.put("averageValueRating", average(reviews, v -> v.value));
        r.put("averagePriceRating", average(reviews, v -> v.price));
        r.put("averageRating", average(reviews, v -> (v.quality + v.value + v.price) / 3.0));
        for (int stars = 1; stars <= 5; stars++) {
            int n = stars;
            r.put("quality" + n + "Star", reviews.stream().filter(v -> v.quality / 20 == n).count());
            r.put("value" + n + "Star", reviews.stream().filter(v -> v.value / 20 == n).count());
            r.put("price" + n + "Star", reviews.stream().filter(v -> v.price / 20 == n).count());
        }
        r.put("reviewList", newestFirst(reviews).stream().limit(3).map(this::review).collect(Collectors.toList()));
        List<Catalog.Product> products = new ArrayList<>(productsOf(seller));
        Collections.reverse(products);
        r.put("recentProductList", server.productList(products, p -> true, store, catalog.currency(null), customer, 10, ""));
        return r;
    }

    /** Page "pageNumber" (from 1) of an approved shop's reviews, newest first. */
    private Map<String, Object> reviewList(Map<String, String> f) {
        Catalog.Seller seller = shop(number(f, "sellerId"));
        if (seller == null) {
            return server.reply(false, "The seller was not found.", null);
        }
        List<Catalog.SellerReview> reviews = newestFirst(seller.reviews);
        int from = (int) Math.min(reviews.size(), (long) (Math.max(1, number(f, "pageNumber")) - 1) * catalog.pageSize);
        Map<String, Object> r = server.reply(true, "", null);
        r.put("totalCount", reviews.size());
        r.put("reviewList", reviews.subList(from, Math.min(reviews.size(), from + catalog.pageSize)).stream()
                .map(this::review).collect(Collectors.toList()));
        return r;
    }

    /**
     * Keeps a signed-in customer's review of an approved shop: three ratings in percent (quality,
     * value and, sent as "service", price), a title, a nickname and the text. It is listed at once.
     */
    private Map<String, Object> saveReview(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        if (customer == null) {
            return server.reply(false, "Please sign in to write a review.", null);
        }
        Catalog.Seller seller = shop(number(f, "sellerId"));
        if (seller == null) {
            return server.reply(false, "The seller was not found.", customer);
        }
        Catalog.SellerReview review = new Catalog.SellerReview();
        review.customerId = customer.id;
        review.quality = number(f, "quality");
        review.value = number(f, "value");
        review.price = number(f, "service");
        review.title = f.getOrDefault("title", "").trim();
        review.nickname = f.getOrDefault("nickname", "").trim();
        review.detail = f.getOrDefault("description", "").trim();
        review.date = LocalDate.now().toString();
        for (int rating : new int[]{review.quality, review.value, review.price}) {
            if (rating < 20 || rating > 100) {
                return server.reply(false, "Please rate the quality, value and price from 1 to 5 stars.", customer);
            }
        }
        if (review.title.isEmpty() || review.nickname.isEmpty() || review.detail.isEmpty()) {
            return server.reply(false, "Please enter a title, a nickname and your review.", customer);
        }
        seller.reviews.add(review);
        return server.reply(true, "Thank you: your review of " + catalog.text(seller.name, catalog.store(number(f, "storeId")))
                + " is published.", customer);
    }

    /**
     * Records a question to an approved shop, about one of its products (productId) or the shop
     * (productId 0), after checking the sender's name, e-mail, subject and question.
     */
    private Map<String, Object> contactSeller(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        Catalog.Seller seller = shop(number(f, "sellerId"));
        if (seller == null) {
            return server.reply(false, "The seller was not found.", customer);
        }
        Catalog.SellerQuery query = new Catalog.SellerQuery();
        query.customerId = customer == null ? 0 : customer.id;
        query.sellerId = seller.id;
        query.productId = number(f, "productId");
        query.name = f.getOrDefault("name", "").trim();
        query.email = f.getOrDefault("email", "").trim();
        query.subject = f.getOrDefault("subject", "").trim();
        query.query = f.getOrDefault("query", "").trim();
        Catalog.Product product = catalog.product(query.productId);
        if (query.productId != 0 && (product == null || product.seller != seller.id)) {
            return server.reply(false, "The product is not sold by this seller.", customer);
        }
        if (query.name.isEmpty() || query.subject.isEmpty() || query.query.isEmpty()) {
            return server.reply(false, "Please enter your name, a subject and your question.", customer);
        }
        if (!EMAIL.matcher(query.email).matches()) {
            return server.reply(false, "Please enter a valid email address.", customer);
        }
        catalog.sellerQueries.add(query);
        return server.reply(true, "Your message has been sent to the seller.", customer);
    }

    /**
     * Makes the signed-in customer (authKey) a seller with a new shop at the shop URL asked
     * (letters, digits and hyphens, not taken). The shop waits for the admin's approval when the
     * marketplace asks for it; "isPending" tells the app.
     */
    private Map<String, Object> becomePartner(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("authKey"), 0);
        if (customer == null) {
            return server.reply(false, "Please sign in first.", null);
        }
        if (catalog.sellerOf(customer) != null) {
            return server.reply(false, "You are already a seller.", customer);
        }
        String refused = shopUrlError(catalog, f.get("shopUrl"));
        if (refused != null) {
            return server.reply(false, refused, customer);
        }
        Catalog.Seller seller = openShop(catalog, customer, f.get("shopUrl"));
        Map<String, Object> r = server.reply(true, seller.approved ? "Your shop is open."
                : "Thank you: your shop will open once the admin approves it.", customer);
        r.put("isPending", !seller.approved);
        return r;
    }

    /** Why a new shop may not have that URL (letters, digits and hyphens, not taken), or null. */
    static String shopUrlError(Catalog catalog, String shopUrl) {
        String url = StoreServer.text(shopUrl).trim().toLowerCase(Locale.ROOT);
        if (!url.matches("[a-z0-9-]+")) {
            return "Please enter a shop URL of letters, digits and hyphens.";
        }
        return catalog.sellers.stream().anyMatch(s -> url.equals(s.shopUrl)) ? "This shop URL is already taken." : null;
    }

    /** A new shop of the customer, named after its URL until the seller edits the profile. */
    static Catalog.Seller openShop(Catalog catalog, Catalog.Customer customer, String shopUrl) {
        Catalog.Seller seller = new Catalog.Seller();
        seller.id = catalog.sellers.stream().mapToInt(s -> s.id).max().orElse(0) + 1;
        seller.customerId = customer.id;
        seller.shopUrl = shopUrl.trim().toLowerCase(Locale.ROOT);
        seller.name = new JsonPrimitive(seller.shopUrl);
        seller.approved = !catalog.marketplace.approvalRequired;
        catalog.sellers.add(seller);
        return seller;
    }

    /** Web geocoding (status and results as the service gives them): the sellers at that address. */
    private Map<String, Object> geocode(Map<String, String> f) {
        String address = f.getOrDefault("address", "").trim();
        List<Map<String, Object>> results = new ArrayList<>();
        for (Catalog.Seller seller : catalog.sellers) {
            for (Catalog.StoreGroup group : catalog.storeGroups) {
                if (group.stores.stream().anyMatch(s -> catalog.text(seller.address, s).equalsIgnoreCase(address))) {
                    results.add(object("geometry", object("location", object("lat", seller.lat, "lng", seller.lng))));
                    break;
                }
            }
        }
        return object("status", results.isEmpty() ? "ZERO_RESULTS" : "OK", "results", results);
    }

    /**
     * The seller flags of a signed-in customer's account answer (SignInResponseData,
     * SignUpResponseData): whether the customer sells, waits for approval, is the admin.
     */
    static void putSellerFlags(Map<String, Object> r, Catalog.Seller seller) {
        r.put("isSeller", seller != null);
        r.put("isPending", seller != null && !seller.approved);
        r.put("isAdmin", seller != null && seller.admin);
    }

    // ---- State ---------------------------------------------------------------------------

    private List<Catalog.Seller> shops() {
        return catalog.sellers.stream().filter(s -> s.approved).collect(Collectors.toList());
    }

    /** The approved shop with that id, or null. */
    private Catalog.Seller shop(int id) {
        Catalog.Seller seller = catalog.seller(id);
        return seller != null && seller.approved ? seller : null;
    }

    private List<Catalog.Product> productsOf(Catalog.Seller seller) {
        return catalog.products.stream().filter(p -> p.seller == seller.id).collect(Collectors.toList());
    }

    private String productCount(Catalog.Seller seller, Catalog.Store store) {
        long count = productsOf(seller).stream().filter(p -> p.enabled).count();
        return count + ("ar".equals(store.language) ? " منتجات" : count == 1 ? " product" : " products");
    }

    private static List<Catalog.SellerReview> newestFirst(List<Catalog.SellerReview> reviews) {
        List<Catalog.SellerReview> sorted = new ArrayList<>(reviews);
        Collections.reverse(sorted);
        sorted.sort(Comparator.comparing((Catalog.SellerReview v) -> text(v.date)).reversed());
        return sorted;
    }

    /** The mean of a rating in stars (0 to 5, one decimal), 0 without reviews. */
    static double average(List<Catalog.SellerReview> reviews, java.util.function.ToDoubleFunction<Catalog.SellerReview> rating) {
        return Math.round(reviews.stream().mapToDouble(rating).average().orElse(0) / 2) / 10.0;
    }

    /** A review as the app's ProductReview: ratings in percent. */
    private Map<String, Object> review(Catalog.SellerReview v) {
        return object("name", text(v.nickname), "summary", text(v.title), "date", text(v.date), "comment", text(v.detail),
                "qualityRating", v.quality, "valueRating", v.value, "priceRating", v.price);
    }
}
