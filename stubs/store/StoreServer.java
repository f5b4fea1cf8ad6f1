package store;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the store's back end (the shop's server program, which these machines lack).
 * A small HTTP server on 127.0.0.1 that answers the requests of ApiInterface / MpApiInterface
 * under "index.php/mobikulhttp/...". It keeps its state in memory ({@link Catalog}, loaded from a
 * catalogue data file) and computes every answer from that state and the request's form fields.
 * Images named in the catalogue are served under "media/..." as plain PNGs of their colour.
 * Point the app at it with the system property ApiClient.STORE_URL_SETTING = {@link #baseUrl()}.
 */
public final class StoreServer {

    /** The catalogue that ships with the stand-in (relative to the project root). */
    public static final Path DEFAULT_CATALOG = Paths.get("stubs/store/catalog.json");

    private static final String API_ROOT = "/index.php/";
    static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Function<Map<String, String>, Map<String, Object>>> routes = new HashMap<>();
    private final Catalog catalog;
    private final HttpServer http;
    private final ProductListRoutes productLists;
    private final ProductRoutes productRoutes;
    final CartRoutes cartRoutes;
    final CustomerRoutes customerRoutes;

    private StoreServer(Catalog catalog) throws IOException {
        this.catalog = catalog;
        routes.put("mobikulhttp/catalog/homePageData", this::homePageData);
        routes.put("mobikulhttp/catalog/productPageData", this::productPageData);
        routes.put("mobikulhttp/catalog/getFeaturedProductData", this::featuredProductData);
        routes.put("mobikulhttp/catalog/getNewProductData", this::newProductData);
        routes.put("mobikulhttp/catalog/getHotDealsProductData", this::hotDealsProductData);
        routes.put("mobikulhttp/catalog/categoryProductList", this::categoryProductList);
        routes.put("mobikulhttp/extra/getCMSPageData", this::cmsPageData);
        routes.put("mobikulhttp/contact/postContactUs", this::postContactUs);
        productLists = new ProductListRoutes(this);
        new AccountRoutes(this);
        cartRoutes = new CartRoutes(this);
        new WishlistRoutes(this);
        new CompareRoutes(this);
        new SearchRoutes(this);
        productRoutes = new ProductRoutes(this);
        customerRoutes = new CustomerRoutes(this);
        new CheckoutRoutes(this);
        new NotificationRoutes(this);
        new SellerRoutes(this);
        new SellerDashboardRoutes(this);
        new SellerProductRoutes(this);
        new SellerTransactionRoutes(this);
        new SellerOrderRoutes(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Adds an endpoint: the path below "index.php/" and the answer it computes from the request's
     * fields. The endpoints of each part of the app live in their own file of this package.
     */
    void route(String path, Function<Map<String, String>, Map<String, Object>> answer) {
        routes.put(path, answer);
    }

    /** Starts a server on a free port with the state read from the catalogue file. */
    public static StoreServer start(Path catalogFile) throws IOException {
        return new StoreServer(Catalog.load(catalogFile));
    }

    /** Starts a server with the catalogue that ships in stubs/store. */
    public static StoreServer start() throws IOException {
        return start(DEFAULT_CATALOG);
    }

    /** Runs a server until the process ends: {@code StoreServer [catalog.json]}. */
    public static void main(String[] args) throws IOException {
        StoreServer server = start(args.length > 0 ? Paths.get(args[0]) : DEFAULT_CATALOG);
        System.out.println("Store stand-in at " + server.baseUrl());
    }

    /** The store address for ApiClient, e.g. "http://127.0.0.1:PORT/index.php/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API_ROOT;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The live state, for inspection. */
    public Catalog catalog() {
        return catalog;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                serveImage(exchange, path.substring(1));
                return;
            }
            String api = path.startsWith(API_ROOT) ? path.substring(API_ROOT.length()) : path.substring(1);
            Function<Map<String, String>, Map<String, Object>> route = routes.get(api);
            // An endpoint registered with a trailing "/" takes the path's last part as the field "path".
            String last = route != null ? null : api.substring(api.lastIndexOf('/') + 1);
            if (last != null) {
                route = routes.get(api.substring(0, api.length() - last.length()));
            }
            // Download links may leave out "index.php/" and name their fields in the path after
            // the endpoint: ".../printInvoice/storeId/1/invoiceId/2".
            String[] parts = api.split("/");
            int end = parts.length;
            while (route == null && end > 0) {
                last = null;
                route = routes.get(String.join("/", Arrays.copyOf(parts, end--)));
            }
            if (route == null) {
                send(exchange, 404, reply(false, "No such API: " + path, null));
                return;
            }
            Map<String, String> fields = fields(exchange);
            if (last != null) {
                fields.put("path", URLDecoder.decode(last, "UTF-8"));
            }
            for (int i = end + 1; i + 1 < parts.length; i += 2) {
                fields.put(URLDecoder.decode(parts[i], "UTF-8"), URLDecoder.decode(parts[i + 1], "UTF-8"));
            }
            // A download sends the customer's token as a request header.
            String token = exchange.getRequestHeaders().getFirst("customerToken");
            if (token != null) {
                fields.putIfAbsent("customerToken", token);
            }
            Map<String, Object> answer;
            try {
                synchronized (catalog) {
                    answer = route.apply(fields);
                }
            } catch (IllegalArgumentException e) {
                send(exchange, 400, reply(false, e.getMessage(), null));
                return;
            }
            // A PDF (or CSV) answer: the file, or 404 with the refusal when there is none.
            String type = answer.containsKey("csv") ? "csv" : "pdf";
            if (answer.get(type) instanceof byte[]) {
                byte[] file = (byte[]) answer.get(type);
                exchange.getResponseHeaders().set("Content-Type", type.equals("csv") ? "text/csv" : "application/pdf");
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file);
                }
                return;
            }
            send(exchange, answer.containsKey(type) ? 404 : 200, answer);
        } finally {
            exchange.close();
        }
    }

    // ---- Endpoints -------------------------------------------------------------------------

    /** Home page: categories, stores, currencies, CMS links, banners and product lists for the store and currency asked. */
    private Map<String, Object> homePageData(Map<String, String> f) {
        Catalog.Store store = catalog.store(number(f, "storeId"));
        Catalog.Currency currency = catalog.currency(f.get("currency"));
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), number(f, "customerId"));
        int limit = number(f, "limit");
        String sort = f.getOrDefault("sort", "");

        Map<String, Object> r = reply(true, "", customer);
        r.put("mobileLoginEnable", catalog.mobileLoginEnable);
        r.put("minQueryLength", catalog.minQueryLength);
        r.put("defaultCurrency", catalog.defaultCurrency);
        r.put("allowedCurrencies", catalog.currencies.stream().map(c -> c.code).collect(Collectors.toList()));
        r.put("defaultCategory", object("categoriesData", categoryTree(catalog.rootCategory, store, 2)));

        List<Catalog.Category> categories = new ArrayList<>();
        activeCategories(catalog.rootCategory, categories);
        r.put("categoryImages", categories.stream().filter(c -> !empty(c.image))
                .map(c -> object("id", c.id, "thumbnail", url(c.image), "thumbnailDominantColor", text(c.dominantColor)))
                .collect(Collectors.toList()));
        r.put("featuredCategories", categories.stream().filter(c -> c.featured)
                .map(c -> object("categoryId", c.id, "categoryName", catalog.text(c.name, store),
                        "url", url(c.image), "dominantColor", text(c.dominantColor)))
                .collect(Collectors.toList()));

        r.put("storeData", catalog.storeGroups.stream().map(g -> object("name", catalog.text(g.name, store),
                "stores", g.stores.stream().map(s -> object("id", s.id, "code", s.code, "name", catalog.text(s.name, s)))
                        .collect(Collectors.toList())))
                .collect(Collectors.toList()));
        r.put("cmsData", catalog.cmsPages.stream().filter(p -> p.active)
                .map(p -> object("id", p.id, "title", catalog.text(p.title, store))).collect(Collectors.toList()));

        List<Map<String, Object>> banners = new ArrayList<>();
        for (Catalog.Banner banner : catalog.banners) {
            Catalog.Product product = "product".equals(banner.type) ? catalog.product(banner.id) : null;
            Catalog.Category category = "category".equals(banner.type) ? catalog.category(banner.id) : null;
            if ((product != null && product.enabled) || (category != null && category.active)) {
                banners.add(object("url", url(banner.image), "dominantColor", text(banner.dominantColor),
                        "bannerType", banner.type,
                        "productId", product == null ? 0 : product.id,
                        "productName", product == null ? "" : catalog.text(product.name, store),
                        "categoryId", category == null ? 0 : category.id,
                        "categoryName", category == null ? "" : catalog.text(category.name, store)));
            }
        }
        r.put("bannerImages", banners);

        r.put("featuredProductDatas", productList(catalog.products, p -> p.featured, store, currency, customer, limit, sort));
        r.put("newProducts", productList(catalog.products, p -> p.isNew, store, currency, customer, limit, sort));
        r.put("hotDeals", productList(catalog.products, catalog::onSale, store, currency, customer, limit, sort));
        List<Map<String, Object>> homeCategories = new ArrayList<>();
        for (int id : catalog.homePageCategories) {
            Catalog.Category category = catalog.category(id);
            if (category != null && category.active) {
                homeCategories.add(object("id", id, "name", catalog.text(category.name, store), "productList",
                        productList(catalog.productsIn(category), p -> true, store, currency, customer, limit, sort)));
            }
        }
        r.put("homePageCategories", homeCategories);

        r.put("sellerLocationData", catalog.sellers.stream().filter(s -> s.approved).map(s -> object("lat", s.lat, "lng", s.lng,
                "name", catalog.text(s.name, store), "address", catalog.text(s.address, store), "imgUrl", url(s.logo)))
                .collect(Collectors.toList()));
        r.put("newProductsBanner", url(catalog.sectionBanners.get("newProducts")));
        r.put("featuredProductsBanner", url(catalog.sectionBanners.get("featuredProducts")));
        r.put("dealProductsBanner", url(catalog.sectionBanners.get("dealProducts")));
        r.put("partner", catalog.partner.id);
        r.put("partnerName", catalog.partner.name);
        if (customer != null) {
            r.put("customerName", customer.firstname + " " + customer.lastname);
            r.put("customerEmail", customer.email);
            r.put("profileImage", url(customer.profileImage));
            r.put("profileDominantColor", text(customer.profileDominantColor));
            r.put("bannerImage", url(customer.bannerImage));
            r.put("bannerDominantColor", text(customer.bannerDominantColor));
        }
        return r;
    }

    /**
     * Product page (CatalogSingleProductData): the product's name, prices, description, stock, images
     * and reviews for the store, currency and customer asked. A disabled or unknown product answers
     * success false with the message "disabled", which the page reads as "no longer sold".
     */
    private Map<String, Object> productPageData(Map<String, String> f) {
        Catalog.Product p = catalog.product(number(f, "productId"));
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), number(f, "customerId"));
        if (p == null || !p.enabled) {
            return reply(false, "disabled", customer);
        }
        Catalog.Store store = catalog.store(number(f, "storeId"));
        Catalog.Currency currency = catalog.currency(f.get("currency"));
        boolean arabic = "ar".equals(store.language);

        Map<String, Object> r = reply(true, "", customer);
        r.putAll(product(p, store, currency, customer));
        r.put("id", p.id);
        r.put("description", catalog.text(p.description, store));
        r.put("productUrl", url("catalog/product/view/id/" + p.id));
        r.put("availability", p.qty > 0 ? (arabic ? "متوفر" : "In stock") : (arabic ? "غير متوفر" : "Out of stock"));
        r.put("arModelUrl", null);
        r.put("minPrice", null);
        r.put("maxPrice", null);
        r.put("priceFormat", object("pattern", currency.format, "precision", 2));
        List<String> images = new ArrayList<>(p.gallery);
        if (!empty(p.image)) {
            images.add(0, p.image);
        }
        r.put("imageGallery", images.stream().map(image ->
                object("smallImage", url(image), "largeImage", url(image), "dominantColor", text(p.dominantColor))).collect(Collectors.toList()));
        r.put("additionalInformation", Collections.singletonList(object("label", "SKU", "value", text(p.sku))));
        r.put("reviewList", p.reviews.stream().filter(v -> v.approved)
                .map(v -> object("title", text(v.title), "details", text(v.detail), "reviewBy", text(v.nickname),
                        "reviewOn", "", "ratings", Collections.singletonList(object("ratingCode", "Rating", "rating", v.rating))))
                .collect(Collectors.toList()));
        r.put("tierPrices", p.tierPrices.stream().map(t -> String.format(arabic ? "اشترِ %d بسعر %s للقطعة" : "Buy %d for %s each",
                t.qty, catalog.format(t.price, currency))).collect(Collectors.toList()));
        r.put("sellerRating", new ArrayList<>());
        r.put("groupedData", new ArrayList<>());
        productRoutes.pageParts(r, p, store, currency, customer);
        return r;
    }

    /** One page of the featured products ("view all" of the home page's featured row). */
    private Map<String, Object> featuredProductData(Map<String, String> f) {
        return productPage(f, catalog.products, p -> p.featured);
    }

    /** One page of the new products. */
    private Map<String, Object> newProductData(Map<String, String> f) {
        return productPage(f, catalog.products, p -> p.isNew);
    }

    /**
     * One page of the products on sale today. The app asks this also for its signature and
     * promotion collections (the request does not name the collection).
     */
    private Map<String, Object> hotDealsProductData(Map<String, String> f) {
        return productPage(f, catalog.products, catalog::onSale);
    }

    /**
     * One page of an active category's products (those of its sub-categories included), with the
     * category's image as the list's banner. An unknown or inactive category answers success false
     * and no products.
     */
    private Map<String, Object> categoryProductList(Map<String, String> f) {
        Catalog.Category category = catalog.category(number(f, "categoryId"));
        if (category == null || category == catalog.rootCategory || !category.active) {
            Map<String, Object> r = reply(false, "The requested category was not found.",
                    catalog.customer(f.get("customerToken"), number(f, "customerId")));
            r.put("totalCount", 0);
            r.put("catalogProductCollection", new ArrayList<>());
            return r;
        }
        Map<String, Object> r = productPage(f, catalog.productsIn(category), p -> true);
        r.put("bannerImage", url(category.image));
        r.put("dominantColor", text(category.dominantColor));
        return r;
    }

    /**
     * CatalogProductData for page "pageNumber" (from 1) of the enabled products that pass the filter
     * and the request's filters, in the order it asks (catalogue order by default), for the store,
     * currency and customer asked; totalCount counts them all. See {@link ProductListRoutes}.
     */
    Map<String, Object> productPage(Map<String, String> f, List<Catalog.Product> products,
            Predicate<Catalog.Product> filter) {
        Catalog.Store store = catalog.store(number(f, "storeId"));
        Catalog.Currency currency = catalog.currency(f.get("currency"));
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), number(f, "customerId"));
        List<Catalog.Product> chosen = productLists.choose(f, products, filter);
        List<Map<String, Object>> all = productList(chosen, p -> true, store, currency, customer, 0, "");
        int page = Math.max(1, number(f, "pageNumber"));
        int from = (int) Math.min(all.size(), (long) (page - 1) * catalog.pageSize);
        Map<String, Object> r = reply(true, "", customer);
        r.put("totalCount", all.size());
        r.put("catalogProductCollection", new ArrayList<>(all.subList(from, Math.min(all.size(), from + catalog.pageSize))));
        r.put("sortingData", productLists.sortingData());
        r.put("layeredData", productLists.layeredData(f, chosen));
        return r;
    }

    /** One CMS page (title and HTML content) in the store asked, or the default store. */
    private Map<String, Object> cmsPageData(Map<String, String> f) {
        Catalog.CmsPage page = catalog.cmsPage(number(f, "id"));
        if (page == null) {
            return reply(false, "The requested page was not found.", null);
        }
        Catalog.Store store = catalog.store(number(f, "storeId"));
        Map<String, Object> r = reply(true, "", null);
        r.put("title", catalog.text(page.title, store));
        r.put("content", catalog.text(page.content, store));
        return r;
    }

    /** Keeps a contact-us message after checking name, e-mail and comment. */
    private Map<String, Object> postContactUs(Map<String, String> f) {
        Catalog.ContactMessage message = new Catalog.ContactMessage();
        message.customerId = number(f, "customerId");
        message.name = f.getOrDefault("name", "").trim();
        message.email = f.getOrDefault("email", "").trim();
        message.telephone = f.getOrDefault("telephone", "").trim();
        message.comment = f.getOrDefault("comment", "").trim();
        if (message.name.isEmpty()) {
            return reply(false, "Please enter your name.", null);
        }
        if (!EMAIL.matcher(message.email).matches()) {
            return reply(false, "Please enter a valid email address.", null);
        }
        if (message.comment.isEmpty()) {
            return reply(false, "Please enter your comment.", null);
        }
        catalog.contactMessages.add(message);
        return reply(true, "Thanks for contacting us with your comments and questions. We'll respond to you very soon.", null);
    }

    // ---- Building answers ------------------------------------------------------------------

    /** success, message and cartCount: the fields of every answer (BaseModel). */
    Map<String, Object> reply(boolean success, String message, Catalog.Customer customer) {
        return object("success", success, "message", message, "cartCount", catalog.cartCount(customer));
    }

    /** The active children of a category, each with its own children, sorted by position. */
    List<Map<String, Object>> categoryTree(Catalog.Category parent, Catalog.Store store, int level) {
        return parent.children.stream().filter(c -> c.active).sorted(Comparator.comparingInt(c -> c.position))
                .map(c -> object("categoryId", c.id, "name", catalog.text(c.name, store), "isActive", c.active,
                        "position", c.position, "level", level, "children", categoryTree(c, store, level + 1)))
                .collect(Collectors.toList());
    }

    static void activeCategories(Catalog.Category parent, List<Catalog.Category> found) {
        for (Catalog.Category child : parent.children) {
            if (child.active) {
                found.add(child);
                activeCategories(child, found);
            }
        }
    }

    /** Enabled products that pass the filter, sorted ("name", "price" or catalogue order) and cut to limit (0: all). */
    List<Map<String, Object>> productList(List<Catalog.Product> products, Predicate<Catalog.Product> filter,
            Catalog.Store store, Catalog.Currency currency, Catalog.Customer customer, int limit, String sort) {
        Comparator<Catalog.Product> order = "name".equals(sort)
                ? Comparator.comparing(p -> catalog.text(p.name, store))
                : "price".equals(sort) ? Comparator.comparingDouble(catalog::finalPrice) : (a, b) -> 0;
        return products.stream().filter(p -> p.enabled).filter(filter).sorted(order)
                .limit(limit > 0 ? limit : Long.MAX_VALUE)
                .map(p -> product(p, store, currency, customer)).collect(Collectors.toList());
    }

    /** One product as ProductData: prices converted to the currency and formatted. */
    Map<String, Object> product(Catalog.Product p, Catalog.Store store, Catalog.Currency currency,
            Catalog.Customer customer) {
        Catalog.WishlistItem wish = catalog.wishlistItem(customer, p.id);
        return object("entityId", p.id, "name", catalog.text(p.name, store), "thumbNail", url(p.image),
                "dominantColor", text(p.dominantColor), "typeId", p.type,
                "shortDescription", catalog.text(p.shortDescription, store),
                "price", catalog.convert(p.price, currency), "finalPrice", catalog.convert(catalog.finalPrice(p), currency),
                "formatedPrice", catalog.format(p.price, currency),
                "formatedFinalPrice", catalog.format(catalog.finalPrice(p), currency),
                "formatedMinPrice", "", "formatedMaxPrice", "", "groupedPrice", "",
                "hasOptions", ProductRoutes.hasOptions(p) ? 1 : 0, "requiredOptions", ProductRoutes.requiredOptions(p) ? 1 : 0,
                "minAddToCartQty", 1,
                "isAvailable", p.qty > 0, "rating", catalog.rating(p),
                "isInWishlist", wish != null, "wishlistItemId", wish == null ? 0 : wish.id, "arModelUrl", "");
    }

    /** Absolute address of an image path of the catalogue, "" for none. */
    String url(String path) {
        if (empty(path)) {
            return "";
        }
        return path.startsWith("http") ? path : "http://127.0.0.1:" + port() + "/" + path;
    }

    static String text(String value) {
        return value == null ? "" : value;
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    static Map<String, Object> object(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    // ---- HTTP ------------------------------------------------------------------------------

    /** A whole-number form field; 0 when absent or empty. */
    static int number(Map<String, String> fields, String name) {
        String value = fields.getOrDefault(name, "").trim();
        try {
            return value.isEmpty() ? 0 : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid number for " + name + ": " + value);
        }
    }

    /** Query parameters and url-encoded or multipart form fields of the request. */
    private static Map<String, String> fields(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), fields);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body.toByteArray(), StandardCharsets.UTF_8), fields);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            // Each part: headers naming the field, a blank line, the value, CRLF before the next boundary.
            // Read byte for byte (ISO-8859-1): a file part keeps its bytes that way, a text part is UTF-8.
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : new String(body.toByteArray(), StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int start = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (start > 0 && name.find() && name.start() < start) {
                    String value = part.substring(start + 4, part.length() - 2);
                    fields.put(name.group(1), part.substring(0, start).contains("filename=") ? value
                            : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    // A file part's name comes as the field NAME.filename.
                    Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, start));
                    if (file.find()) {
                        fields.put(name.group(1) + ".filename", new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    }
                }
            }
        }
        return fields;
    }

    private static void parse(String encoded, Map<String, String> into) throws IOException {
        if (empty(encoded)) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A catalogue image: a small PNG filled with the dominant colour the catalogue gives for it; an uploaded picture as it is. */
    private void serveImage(HttpExchange exchange, String path) throws IOException {
        String colour;
        byte[] upload;
        synchronized (catalog) {
            colour = catalog.imageColour(path);
            upload = catalog.uploads.get(path);
        }
        if (upload != null) {
            // A picture that a customer uploaded, as it came.
            exchange.sendResponseHeaders(200, upload.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(upload);
            }
            return;
        }
        if (colour == null) {
            send(exchange, 404, reply(false, "No such image: " + path, null));
            return;
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(colour).getRGB();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }
}
