package store;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static store.StoreServer.empty;
import static store.StoreServer.number;
import static store.StoreServer.object;
import static store.StoreServer.text;

/**
 * A seller's products in the stand-in store: the seller's product list and its filters, the
 * product form (load, SKU check, save), deleting one or several products, the products that a
 * product may link as related, up-sell or cross-sell products, the product images and
 * downloadable files that sellers upload, and the product attributes that they create. A seller's
 * products are the catalogue's products whose "seller" is the seller's shop: a saved product is at
 * once in the storefront's catalogue, and a deleted one leaves it, with the carts, wishlists and
 * compare lists that held it.
 */
final class SellerProductRoutes {

    private static final String SIGN_IN = "Please sign in as a seller.";
    private static final String NOT_FOUND = "The product was not found.";
    /** Dates of the list's filter, and of the form's special price. */
    private static final DateTimeFormatter FILTER_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter FORM_DATE = DateTimeFormatter.ofPattern("dd MMM, yyyy", Locale.US);
    /** The form's choices: product types, attribute sets, stock, visibility and tax classes (label, value). */
    private static final String[][] TYPES = {{"Simple Product", "simple"}, {"Virtual Product", "virtual"},
            {"Downloadable Product", "downloadable"}};
    private static final String[][] ATTRIBUTE_SETS = {{"Default", "4"}};
    private static final String[][] STOCK = {{"In Stock", "1"}, {"Out of Stock", "0"}};
    private static final String[][] VISIBILITY = {{"Not Visible Individually", "1"}, {"Catalog", "2"}, {"Search", "3"},
            {"Catalog, Search", "4"}};
    private static final String[][] TAX_CLASSES = {{"Taxable Goods", "2"}};
    /** Image roles (code, label); the first one is the product's base image. */
    private static final String[][] IMAGE_ROLES = {{"image", "baseImage"}, {"small_image", "smallImage"}, {"thumbnail", "thumbnail"}};

    private final StoreServer server;
    private final Catalog catalog;
    private final Gson gson = new Gson();

    SellerProductRoutes(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog();
        server.route("mobikulmphttp/product/productList", this::productList);
        server.route("mobikulmphttp/product/productFormData", this::productFormData);
        server.route("mobikulmphttp/product/checkSku", this::checkSku);
        server.route("mobikulmphttp/product/saveProduct", this::saveProduct);
        server.route("mobikulmphttp/product/delete", this::delete);
        server.route("mobikulmphttp/product/massDelete", this::massDelete);
        server.route("mobikulmphttp/product/productCollection", this::productCollection);
        server.route("mobikulmphttp/product/UploadProductImage/sellerId/", this::uploadImage);
        server.route("mobikulmphttp/product/uploadDownloadableFile", this::uploadFile);
        server.route("mobikulmphttp/product/createAttribute", this::createAttribute);
    }

    /**
     * Page "pageNumber" of the seller's products, newest first, with their sales: those whose name
     * holds productName, first saved between dateFrom and dateTo (dd/MM/yyyy, either may be
     * empty), and enabled (productStatus 1) or disabled (2), all for 0 or none.
     */
    private Map<String, Object> productList(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        Catalog.Seller seller = catalog.sellerOf(customer);
        if (seller == null) {
            return server.reply(false, SIGN_IN, customer);
        }
        Catalog.Store store = catalog.store(number(f, "storeId"));
        String name = text(f.get("productName")).trim().toLowerCase(Locale.ROOT);
        LocalDate from = date(f.get("dateFrom"), FILTER_DATE);
        LocalDate to = date(f.get("dateTo"), FILTER_DATE);
        String status = text(f.get("productStatus"));
        List<Catalog.Product> chosen = productsOf(seller).stream()
                .filter(p -> catalog.text(p.name, store).toLowerCase(Locale.ROOT).contains(name))
                .filter(p -> "1".equals(status) ? p.enabled : !"2".equals(status) || !p.enabled)
                .filter(p -> from == null && to == null || created(p) != null
                        && (from == null || !created(p).isBefore(from)) && (to == null || !created(p).isAfter(to)))
                .collect(Collectors.toList());
        Collections.reverse(chosen);
        int first = (int) Math.min(chosen.size(), (long) (Math.max(1, number(f, "pageNumber")) - 1) * catalog.pageSize);
        Catalog.Currency currency = catalog.currency(null);
        Map<String, Object> r = server.reply(true, "", customer);
        r.put("totalCount", chosen.size());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Catalog.Product p : chosen.subList(first, Math.min(chosen.size(), first + catalog.pageSize))) {
            // Units sold (ordered, less canceled and refunded, in orders not canceled): pending
            // while their order is open, confirmed once it is complete, which earns their price.
            int sold = 0;
            int pending = 0;
            int confirmed = 0;
            double earned = 0;
            for (Catalog.Order order : catalog.orders) {
                for (Catalog.OrderItem item : order.items) {
                    int qty = item.productId != p.id || "canceled".equals(order.state) ? 0 : item.qty - item.qtyCanceled - item.qtyRefunded;
                    sold += qty;
                    pending += "complete".equals(order.state) || "closed".equals(order.state) ? 0 : qty;
                    confirmed += "complete".equals(order.state) ? qty : 0;
                    earned += "complete".equals(order.state) ? qty * item.price : 0;
                }
            }
            rows.add(object("productId", p.id, "image", server.url(p.image), "openable", p.enabled,
                    "name", catalog.text(p.name, store), "productPrice", catalog.format(p.price, currency),
                    "productType", p.type, "status", p.enabled ? "Enabled" : "Disabled", "qtySold", String.valueOf(sold),
                    "qtyPending", String.valueOf(pending), "qtyConfirmed", String.valueOf(confirmed),
                    "earnedAmount", catalog.format(earned, currency)));
        }
        r.put("productList", rows);
        return r;
    }

    /**
     * The product form: its choices, the category tree, the image roles, and the product
     * (productId; none for a new product) as the seller last saved it, with the catalogue's
     * current values.
     */
    private Map<String, Object> productFormData(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        Catalog.Seller seller = catalog.sellerOf(customer);
        if (seller == null) {
            return server.reply(false, SIGN_IN, customer);
        }
        Catalog.Product p = empty(f.get("productId")) ? null : own(seller, number(f, "productId"));
        if (p == null && !empty(f.get("productId"))) {
            return server.reply(false, NOT_FOUND, customer);
        }
        Catalog.Store store = catalog.store(number(f, "storeId"));
        Map<String, Object> r = server.reply(true, "", customer);
        r.put("showHint", true);
        r.put("productHint", "The name that buyers see.");
        r.put("skuhint", "A code that no other product has.");
        r.put("priceHint", "The price in " + catalog.baseCurrency + ".");
        r.put("imageHint", "Up to four pictures; the first one is the base image.");
        r.put("skuType", "static");
        r.put("allowedTypes", options(TYPES));
        r.put("allowedAttributes", options(ATTRIBUTE_SETS));
        r.put("inventoryAvailabilityOptions", options(STOCK));
        r.put("visibilityOptions", options(VISIBILITY));
        r.put("taxOptions", options(TAX_CLASSES));
        r.put("assignedCategories", new ArrayList<>());
        r.put("categories", object("categoriesData", server.categoryTree(catalog.rootCategory, store, 2)));
        Map<String, Object> data = p == null ? defaults() : productData(p, store);
        r.put("imageRole", Arrays.stream(IMAGE_ROLES).map(role -> object("value", role[0], "label", role[1],
                "id", imageOf(data, role[0], p))).collect(Collectors.toList()));
        r.put("addRelatedProductStatus", true);
        r.put("addUpsellProductStatus", true);
        r.put("addCrosssellProductStatus", true);
        r.put("addProductLimitStatus", true);
        r.put("productData", data);
        return r;
    }

    /** Whether no product has the SKU yet. */
    private Map<String, Object> checkSku(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        if (catalog.sellerOf(customer) == null) {
            return server.reply(false, SIGN_IN, customer);
        }
        String sku = text(f.get("sku")).trim();
        boolean available = bySku(sku) == null;
        Map<String, Object> r = server.reply(true, available ? "The SKU " + sku + " is available."
                : "The SKU " + sku + " is already taken.", customer);
        r.put("availability", available);
        return r;
    }

    /**
     * Saves the form's productData (JSON) as the seller's product productId, or as a new product
     * of the seller's shop for none: a name, a SKU that no other product has and a price are
     * needed. The catalogue takes its name and texts (in the store's language, other translations
     * kept), SKU, type, prices, stock, categories, shown images (the first is the base image),
     * links, samples and linked products; the form keeps the rest.
     */
    private Map<String, Object> saveProduct(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        Catalog.Seller seller = catalog.sellerOf(customer);
        if (seller == null) {
            return server.reply(false, SIGN_IN, customer);
        }
        boolean added = empty(f.get("productId"));
        Catalog.Product p = added ? new Catalog.Product() : own(seller, number(f, "productId"));
        if (p == null) {
            return server.reply(false, NOT_FOUND, customer);
        }
        JsonObject d = new JsonParser().parse(text(f.get("productData"))).getAsJsonObject();
        String name = string(d, "name").trim();
        String sku = string(d, "sku").trim();
        Catalog.Product owner = bySku(sku);
        if (name.isEmpty() || sku.isEmpty()) {
            return server.reply(false, "Please enter the product's name and SKU.", customer);
        }
        if (owner != null && owner != p) {
            return server.reply(false, "The SKU " + sku + " is already taken.", customer);
        }
        double price;
        double specialPrice;
        int qty;
        try {
            price = Double.parseDouble(string(d, "price").trim());
            specialPrice = string(d, "specialPrice").trim().isEmpty() ? 0 : Double.parseDouble(string(d, "specialPrice").trim());
            qty = string(d, "quantity").trim().isEmpty() ? 0 : Integer.parseInt(string(d, "quantity").trim());
        } catch (NumberFormatException e) {
            return server.reply(false, "Please enter the price and quantity as numbers.", customer);
        }
        Catalog.Store store = catalog.store(number(f, "storeId"));
        if (added) {
            p.id = catalog.products.stream().mapToInt(q -> q.id).max().orElse(0) + 1;
            p.seller = seller.id;
            catalog.products.add(p);
            Catalog.ProductForm form = new Catalog.ProductForm();
            form.created = LocalDate.now().toString();
            catalog.productForms.put(p.id, form);
        }
        p.name = translate(p.name, name, store);
        p.sku = sku;
        p.type = empty(f.get("type")) ? p.type : f.get("type");
        p.price = price;
        p.specialPrice = specialPrice;
        p.specialFrom = iso(string(d, "specialFromDate"));
        p.specialTo = iso(string(d, "specialToDate"));
        p.qty = qty;
        p.description = translate(p.description, string(d, "description"), store);
        p.shortDescription = translate(p.shortDescription, string(d, "shortDescription"), store);
        p.categories = ids(d.get("categoryIds")).stream().filter(id -> catalog.category(id) != null).collect(Collectors.toList());
        // The store knows an image by its file; the base image is the one of the role "image".
        JsonObject roles = empty(f.get("imageRoles")) ? new JsonObject() : new JsonParser().parse(f.get("imageRoles")).getAsJsonObject();
        List<String> images = new ArrayList<>();
        for (JsonElement element : array(d, "images")) {
            JsonObject image = element.getAsJsonObject();
            image.addProperty("id", string(image, "file"));
            if (!"1".equals(string(image, "disabled"))) {
                images.add(string(image, "url").equals(string(roles, "image")) ? 0 : images.size(), string(image, "file"));
            }
        }
        d.add("imageRoles", roles);
        p.image = images.isEmpty() ? null : images.remove(0);
        p.gallery = images;
        p.linksTitle = translate(p.linksTitle, string(d, "linksTitle"), store);
        p.samplesTitle = translate(p.samplesTitle, string(d, "samplesTitle"), store);
        p.links = links(array(d, "links"), "link_type", "link_url", "file_save", store);
        p.samples = links(array(d, "samples"), "sample_type", "sample_url", "file_save", store);
        p.related = linked(d.get("relatedProductIds"), p);
        p.upsell = linked(d.get("upsellProductIds"), p);
        p.crossSell = linked(d.get("crossSellProductIds"), p);
        catalog.productForms.computeIfAbsent(p.id, id -> new Catalog.ProductForm()).data = d;
        Map<String, Object> r = server.reply(true, "You saved the product.", customer);
        r.put("productId", String.valueOf(p.id));
        return r;
    }

    /** Deletes one of the seller's products (productId). */
    private Map<String, Object> delete(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        Catalog.Seller seller = catalog.sellerOf(customer);
        if (seller == null) {
            return server.reply(false, SIGN_IN, customer);
        }
        Catalog.Product p = own(seller, number(f, "productId"));
        if (p == null) {
            return server.reply(false, NOT_FOUND, customer);
        }
        remove(p);
        return server.reply(true, "The product has been deleted.", customer);
    }

    /** Deletes the seller's products whose ids productIds lists (a JSON array); none when one is not the seller's. */
    private Map<String, Object> massDelete(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        Catalog.Seller seller = catalog.sellerOf(customer);
        if (seller == null) {
            return server.reply(false, SIGN_IN, customer);
        }
        List<Catalog.Product> products = new ArrayList<>();
        for (int id : ids(new JsonParser().parse(text(f.get("productIds"))))) {
            products.add(own(seller, id));
        }
        if (products.isEmpty() || products.contains(null)) {
            return server.reply(false, NOT_FOUND, customer);
        }
        products.forEach(this::remove);
        return server.reply(true, products.size() + " product(s) have been deleted.", customer);
    }

    /**
     * Page "pageNumber" of the seller's other products that productId may link as its
     * collectionType (related, upsell, crosssell) products, those it links checked, after the
     * filter ([[values], [option ids]]: name and SKU hold the value, price "from-to", type is it);
     * with the filter's options.
     */
    private Map<String, Object> productCollection(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        Catalog.Seller seller = catalog.sellerOf(customer);
        if (seller == null) {
            return server.reply(false, SIGN_IN, customer);
        }
        Catalog.Store store = catalog.store(number(f, "storeId"));
        Catalog.Product product = own(seller, number(f, "productId"));
        String type = text(f.get("collectionType"));
        List<Integer> linked = product == null ? new ArrayList<>()
                : "related".equals(type) ? product.related : "upsell".equals(type) ? product.upsell : product.crossSell;
        Predicate<Catalog.Product> filter = p -> p != product;
        if (!empty(f.get("filterData"))) {
            JsonArray data = new JsonParser().parse(f.get("filterData")).getAsJsonArray();
            for (int i = 0; i < data.get(0).getAsJsonArray().size(); i++) {
                String value = data.get(0).getAsJsonArray().get(i).getAsString();
                String option = data.get(1).getAsJsonArray().get(i).getAsString();
                filter = filter.and(collectionFilter(option, value.toLowerCase(Locale.ROOT), store));
            }
        }
        List<Catalog.Product> chosen = productsOf(seller).stream().filter(filter).collect(Collectors.toList());
        int from = (int) Math.min(chosen.size(), (long) (Math.max(1, number(f, "pageNumber")) - 1) * catalog.pageSize);
        Catalog.Currency currency = catalog.currency(null);
        Map<String, Object> r = server.reply(true, "", customer);
        r.put("totalCount", chosen.size());
        r.put("productCollectionData", chosen.subList(from, Math.min(chosen.size(), from + catalog.pageSize)).stream()
                .map(p -> object("entity_id", String.valueOf(p.id), "name", catalog.text(p.name, store),
                        "price", catalog.format(p.price, currency), "sku", p.sku, "status", p.enabled ? "Enabled" : "Disabled",
                        "thumbnail", server.url(p.image), "type", p.type, "attrinuteSet", ATTRIBUTE_SETS[0][0],
                        "selected", linked.contains(p.id)))
                .collect(Collectors.toList()));
        r.put("filterOption", Arrays.asList(object("id", "name", "name", "Name", "type", "text"),
                object("id", "sku", "name", "SKU", "type", "text"),
                object("id", "price", "name", "Price", "type", "textRange"),
                object("id", "type", "name", "Type", "type", "select", "options", options(TYPES))));
        return r;
    }

    private Predicate<Catalog.Product> collectionFilter(String option, String value, Catalog.Store store) {
        switch (option) {
            case "name":
                return p -> catalog.text(p.name, store).toLowerCase(Locale.ROOT).contains(value);
            case "sku":
                return p -> text(p.sku).toLowerCase(Locale.ROOT).contains(value);
            case "price":
                String[] range = value.split("-", -1);
                return p -> (range[0].trim().isEmpty() || p.price >= Double.parseDouble(range[0].trim()))
                        && (range.length < 2 || range[1].trim().isEmpty() || p.price <= Double.parseDouble(range[1].trim()));
            case "type":
                return p -> value.equals(p.type);
            default:
                throw new IllegalArgumentException("Unknown filter: " + option);
        }
    }

    /**
     * Keeps the picture of the multipart part "image" for the seller whose token ends the path,
     * and answers its file and address, which the product form then saves among the product's images.
     */
    private Map<String, Object> uploadImage(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("path"), 0);
        Catalog.Seller seller = catalog.sellerOf(customer);
        if (seller == null || empty(f.get("image"))) {
            return server.reply(false, seller == null ? SIGN_IN : "Please choose a picture.", customer);
        }
        String path = "media/seller/product/" + seller.id + "-" + (catalog.uploads.size() + 1) + ".jpg";
        catalog.uploads.put(path, f.get("image").getBytes(StandardCharsets.ISO_8859_1));
        Map<String, Object> r = server.reply(true, "The picture has been uploaded.", customer);
        r.put("type", "image");
        r.put("file", path);
        r.put("url", server.url(path));
        return r;
    }

    /**
     * Keeps the file of a downloadable product's link, sample or link sample (type: links, samples
     * or link_samples, which is also the file part's name) and answers its file, name and size.
     */
    private Map<String, Object> uploadFile(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        Catalog.Seller seller = catalog.sellerOf(customer);
        String type = text(f.get("type"));
        if (seller == null || !Arrays.asList("links", "samples", "link_samples").contains(type) || empty(f.get(type))) {
            return server.reply(false, seller == null ? SIGN_IN : "Please choose a file.", customer);
        }
        byte[] file = f.get(type).getBytes(StandardCharsets.ISO_8859_1);
        String name = text(f.get(type + ".filename"));
        String path = "media/downloadable/" + type + "/" + seller.id + "-" + (catalog.uploads.size() + 1) + "-" + name;
        catalog.uploads.put(path, file);
        Map<String, Object> r = server.reply(true, "The file " + name + " has been uploaded.", customer);
        r.put("file", path);
        r.put("name", name);
        r.put("size", file.length);
        return r;
    }

    /**
     * Creates a product attribute of the seller: a code (a letter, then letters, digits and
     * underscores) that no attribute has, a label, the input type, whether it is required, and
     * its options ([{admin, store, position, isdefault: on|off}]), each with its admin label.
     */
    private Map<String, Object> createAttribute(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        Catalog.Seller seller = catalog.sellerOf(customer);
        if (seller == null) {
            return server.reply(false, SIGN_IN, customer);
        }
        Catalog.SellerAttribute attribute = new Catalog.SellerAttribute();
        attribute.sellerId = seller.id;
        attribute.code = text(f.get("attributeCode")).trim();
        attribute.label = text(f.get("attributeLabel")).trim();
        attribute.inputType = text(f.get("frontendInput"));
        attribute.required = number(f, "isRequired") == 1;
        if (!attribute.code.matches("[a-z][a-z0-9_]*") || attribute.label.isEmpty()) {
            return server.reply(false, "Please enter a code (small letters, digits and underscores) and a label.", customer);
        }
        boolean taken = catalog.sellerAttributes.stream().anyMatch(a -> a.code.equals(attribute.code))
                || catalog.products.stream().anyMatch(p -> p.attributes.stream().anyMatch(a -> attribute.code.equals(a.code)));
        if (taken) {
            return server.reply(false, "An attribute with the code " + attribute.code + " already exists.", customer);
        }
        for (JsonElement row : new JsonParser().parse(text(f.get("attributeOptions"))).getAsJsonArray()) {
            Catalog.AttributeOption option = new Catalog.AttributeOption();
            option.admin = string(row.getAsJsonObject(), "admin").trim();
            option.store = string(row.getAsJsonObject(), "store").trim();
            option.position = string(row.getAsJsonObject(), "position").trim().matches("\\d+")
                    ? Integer.parseInt(string(row.getAsJsonObject(), "position").trim()) : attribute.options.size();
            option.isDefault = "on".equals(string(row.getAsJsonObject(), "isdefault"));
            if (option.admin.isEmpty()) {
                return server.reply(false, "Please enter the admin label of each option.", customer);
            }
            attribute.options.add(option);
        }
        catalog.sellerAttributes.add(attribute);
        return server.reply(true, "The attribute " + attribute.label + " has been created.", customer);
    }

    // ---- State -----------------------------------------------------------------------------

    private List<Catalog.Product> productsOf(Catalog.Seller seller) {
        return catalog.products.stream().filter(p -> p.seller == seller.id).collect(Collectors.toList());
    }

    /** The seller's product with that id, or null. */
    private Catalog.Product own(Catalog.Seller seller, int id) {
        Catalog.Product p = catalog.product(id);
        return p != null && p.seller == seller.id ? p : null;
    }

    private Catalog.Product bySku(String sku) {
        return catalog.products.stream().filter(p -> sku.equalsIgnoreCase(p.sku)).findFirst().orElse(null);
    }

    private LocalDate created(Catalog.Product p) {
        Catalog.ProductForm form = catalog.productForms.get(p.id);
        return form == null || form.created == null ? null : LocalDate.parse(form.created);
    }

    /** Takes a product out of the catalogue and out of every cart, wishlist, compare list and product link. */
    private void remove(Catalog.Product p) {
        Integer id = p.id;
        catalog.products.remove(p);
        catalog.productForms.remove(id);
        for (Catalog.Customer c : catalog.customers) {
            c.cart.removeIf(item -> item.productId == id);
            c.wishlist.removeIf(item -> item.productId == id);
            c.compare.remove(id);
        }
        catalog.guestCarts.values().forEach(cart -> cart.removeIf(item -> item.productId == id));
        catalog.guestCompare.remove(id);
        for (Catalog.Product q : catalog.products) {
            q.related.remove(id);
            q.upsell.remove(id);
            q.crossSell.remove(id);
        }
    }

    /** A new product's form: a simple product in stock, in the catalogue and search, without tax class or weight. */
    private static Map<String, Object> defaults() {
        return object("attributeSetId", ATTRIBUTE_SETS[0][1], "type", "simple", "enabled", true, "visibility", "4",
                "taxClassId", "0", "productHasWeight", 0);
    }

    /** The product as the form's productData: the form last saved, with the catalogue's values. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> productData(Catalog.Product p, Catalog.Store store) {
        Catalog.ProductForm form = catalog.productForms.get(p.id);
        Map<String, Object> d = defaults();
        if (form != null) {
            d.putAll(gson.fromJson(form.data, Map.class));
        }
        d.put("type", p.type);
        d.put("name", catalog.text(p.name, store));
        d.put("sku", p.sku);
        d.put("price", amount(p.price));
        d.put("specialPrice", p.specialPrice > 0 ? amount(p.specialPrice) : "");
        d.put("specialFromDate", p.specialFrom == null ? "" : LocalDate.parse(p.specialFrom).format(FORM_DATE));
        d.put("specialToDate", p.specialTo == null ? "" : LocalDate.parse(p.specialTo).format(FORM_DATE));
        d.put("description", catalog.text(p.description, store));
        d.put("shortDescription", catalog.text(p.shortDescription, store));
        d.put("quantity", String.valueOf(p.qty));
        d.put("assignedCategoryIds", strings(p.categories));
        d.put("relatedProductIds", strings(p.related));
        d.put("upsellProductIds", strings(p.upsell));
        d.put("crossSellProductIds", strings(p.crossSell));
        d.put("linksTitle", catalog.text(p.linksTitle, store));
        d.put("samplesTitle", catalog.text(p.samplesTitle, store));
        if (!d.containsKey("images")) {
            List<String> images = new ArrayList<>(p.gallery);
            if (!empty(p.image)) {
                images.add(0, p.image);
            }
            d.put("images", images.stream().map(image -> object("id", image, "file", image, "url", server.url(image),
                    "media_type", "image", "disabled", "0")).collect(Collectors.toList()));
            if (!p.links.isEmpty() || !p.samples.isEmpty()) {
                d.put("links", p.links.stream().map(l -> object("link_id", String.valueOf(l.id), "title", catalog.text(l.title, store),
                        "price", amount(l.price), "link_type", "file", "file_save", object("file", l.file, "status", "old")))
                        .collect(Collectors.toList()));
                d.put("samples", p.samples.stream().map(s -> object("sample_id", String.valueOf(s.id), "title", catalog.text(s.title, store),
                        "sample_type", "file", "file_save", object("file", s.file, "status", "old")))
                        .collect(Collectors.toList()));
            }
        }
        return d;
    }

    /** The id of the image that a role of the form points at: as last saved, else the base image. */
    private static String imageOf(Map<String, Object> data, String role, Catalog.Product p) {
        Object url = data.get("imageRoles") instanceof Map ? ((Map<?, ?>) data.get("imageRoles")).get(role) : null;
        for (Object image : (List<?>) data.getOrDefault("images", new ArrayList<>())) {
            if (url != null && url.equals(((Map<?, ?>) image).get("url"))) {
                return String.valueOf(((Map<?, ?>) image).get("id"));
            }
        }
        return p == null ? "" : text(p.image);
    }

    /** The links (or samples) of the form as the catalogue's: a file (type "file") or an address (type "url"). */
    private List<Catalog.Link> links(JsonArray rows, String typeKey, String urlKey, String fileKey, Catalog.Store store) {
        List<Catalog.Link> links = new ArrayList<>();
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            Catalog.Link link = new Catalog.Link();
            link.id = links.size() + 1;
            link.title = new JsonPrimitive(string(row, "title").trim());
            link.price = string(row, "price").trim().isEmpty() ? 0 : Double.parseDouble(string(row, "price").trim());
            link.file = "file".equals(string(row, typeKey)) && row.get(fileKey) instanceof JsonObject
                    ? string(row.getAsJsonObject(fileKey), "file") : string(row, urlKey);
            links.add(link);
        }
        return links;
    }

    /** Ids of other existing products of the list. */
    private List<Integer> linked(JsonElement ids, Catalog.Product p) {
        return ids(ids).stream().filter(id -> id != p.id && catalog.product(id) != null).collect(Collectors.toList());
    }

    private static List<Integer> ids(JsonElement array) {
        List<Integer> ids = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            array.getAsJsonArray().forEach(id -> ids.add(Integer.parseInt(id.getAsString())));
        }
        return ids;
    }

    private static JsonArray array(JsonObject d, String key) {
        return d.get(key) instanceof JsonArray ? d.getAsJsonArray(key) : new JsonArray();
    }

    private static String string(JsonObject d, String key) {
        return d.get(key) == null || d.get(key).isJsonNull() ? "" : d.get(key).getAsString();
    }

    private static List<String> strings(List<Integer> ids) {
        return ids.stream().map(String::valueOf).collect(Collectors.toList());
    }

    private static String amount(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** A text in the store's language: other translations of a translated text are kept. */
    private JsonElement translate(JsonElement old, String value, Catalog.Store store) {
        if (old != null && old.isJsonObject()) {
            JsonObject texts = old.getAsJsonObject().deepCopy();
            texts.addProperty(store.language, value);
            return texts;
        }
        return new JsonPrimitive(value);
    }

    private static List<Map<String, Object>> options(String[][] labelsAndValues) {
        return Arrays.stream(labelsAndValues).map(o -> object("label", o[0], "value", o[1])).collect(Collectors.toList());
    }

    /** A date in that format, or null for none or another text. */
    private static LocalDate date(String value, DateTimeFormatter format) {
        try {
            return empty(value) ? null : LocalDate.parse(value.trim(), format);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The form's date (dd MMM, yyyy) as the catalogue's (ISO), or null. */
    private static String iso(String value) {
        LocalDate day = date(value, FORM_DATE);
        return day == null ? null : day.toString();
    }
}
