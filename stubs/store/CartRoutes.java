package store;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in store (see {@link StoreServer}): the cart endpoints. A signed-in customer's cart is the
 * customer's, found by the customer token; a guest's cart goes by its quote id. The cart details
 * request names neither (only the customer id), so a guest's there is the guest quote made last.
 * Totals: the subtotal of the final prices, less the applied coupon's discount, plus the tax on the
 * rest and the catalogue's shipping rate (none for a cart of virtual or downloadable products).
 */
final class CartRoutes {

    private final StoreServer server;
    private final Catalog catalog;

    CartRoutes(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog();
        server.route("mobikulhttp/checkout/addToCart", this::addToCart);
        server.route("mobikulhttp/checkout/getCartDetails", this::getCartDetails);
        server.route("mobikulhttp/checkout/removeCartItem", this::removeCartItem);
        server.route("mobikulhttp/checkout/updateCart", this::updateCart);
        server.route("mobikulhttp/checkout/moveToWishlist", this::moveToWishlist);
        server.route("mobikulhttp/checkout/applyOrCancelCoupon", this::applyOrCancelCoupon);
        server.route("mobikulhttp/checkout/emptyCart", this::emptyCart);
        server.route("mobikulhttp/checkout/updateproduct", this::updateProduct);
    }

    /** The cart of the request's customer (by token), else of its guest quote (empty for an unknown one). */
    private List<Catalog.CartItem> cart(Catalog.Customer customer, Map<String, String> f) {
        return customer != null ? customer.cart : catalog.guestCarts.getOrDefault(StoreServer.number(f, "quoteId"), new ArrayList<>());
    }

    /** The cart with its items, totals and cross-sells, for the customer id sent (0: the latest guest quote). */
    private Map<String, Object> getCartDetails(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(StoreServer.number(f, "customerId"));
        List<Catalog.CartItem> cart = customer != null ? customer.cart : catalog.guestCarts.keySet().stream()
                .max(Integer::compare).map(catalog.guestCarts::get).orElse(new ArrayList<>());
        return details(true, "", customer, cart, f);
    }

    /** Removes the cart item "itemId"; answers the cart as it then is. */
    private Map<String, Object> removeCartItem(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        List<Catalog.CartItem> cart = cart(customer, f);
        int itemId = StoreServer.number(f, "itemId");
        boolean removed = cart.removeIf(item -> item.id == itemId);
        return details(removed, removed ? "You removed the item." : "We can't find the quote item.", customer, cart, f);
    }

    /**
     * Sets the quantity of each cart item: "itemIds" and "itemQtys" are JSON arrays of the same
     * length. Nothing changes when a quantity is below 1 or above the product's stock.
     */
    private Map<String, Object> updateCart(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        List<Catalog.CartItem> cart = cart(customer, f);
        int[] ids = new Gson().fromJson(f.getOrDefault("itemIds", "[]"), int[].class);
        int[] qtys = new Gson().fromJson(f.getOrDefault("itemQtys", "[]"), int[].class);
        for (int i = 0; i < ids.length; i++) {
            int id = ids[i];
            Catalog.CartItem item = cart.stream().filter(c -> c.id == id).findFirst().orElse(null);
            if (item != null && qtys[i] < 1) {
                return details(false, "Please specify the quantity of product(s).", customer, cart, f);
            }
            if (item != null && qtys[i] > catalog.product(item.productId).qty) {
                String name = catalog.text(catalog.product(item.productId).name, catalog.store(StoreServer.number(f, "storeId")));
                return details(false, "The requested qty of " + name + " is not available.", customer, cart, f);
            }
        }
        for (Catalog.CartItem item : cart) {
            for (int i = 0; i < ids.length; i++) {
                if (item.id == ids[i]) {
                    item.qty = qtys[i];
                }
            }
        }
        return details(true, "You updated your shopping cart.", customer, cart, f);
    }

    /** Moves the signed-in customer's cart item "itemId" to the wishlist, with its quantity. */
    private Map<String, Object> moveToWishlist(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), StoreServer.number(f, "customerId"));
        if (customer == null) {
            return details(false, "Please sign in to use your wish list.", null, new ArrayList<>(), f);
        }
        int itemId = StoreServer.number(f, "itemId");
        Catalog.CartItem item = customer.cart.stream().filter(c -> c.id == itemId).findFirst().orElse(null);
        if (item == null) {
            return details(false, "We can't find the quote item.", customer, customer.cart, f);
        }
        customer.cart.remove(item);
        catalog.addToWishlist(customer, item.productId, item.qty);
        return details(true, "The item has been moved to your wish list.", customer, customer.cart, f);
    }

    /** Applies the catalogue's coupon "couponCode" to the cart, or with removeCoupon=1 takes the applied one off. */
    private Map<String, Object> applyOrCancelCoupon(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        List<Catalog.CartItem> cart = cart(customer, f);
        String code = StoreServer.text(f.get("couponCode")).trim();
        Map<String, Object> r;
        if (StoreServer.number(f, "removeCoupon") == 1) {
            catalog.cartCoupons.remove(cart);
            r = server.reply(true, "You canceled the coupon code.", customer);
        } else if (cart.isEmpty() || catalog.coupons.stream().noneMatch(c -> c.code.equalsIgnoreCase(code))) {
            r = server.reply(false, "The coupon code \"" + code + "\" is not valid.", customer);
        } else {
            catalog.cartCoupons.put(cart, catalog.coupons.stream().filter(c -> c.code.equalsIgnoreCase(code)).findFirst().get().code);
            r = server.reply(true, "You used coupon code \"" + code + "\".", customer);
        }
        r.put("cartCount", Catalog.count(cart));
        return r;
    }

    /** Gives the cart item "itemId" the options ("params") and quantity chosen on its product page. */
    private Map<String, Object> updateProduct(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        List<Catalog.CartItem> cart = cart(customer, f);
        int itemId = StoreServer.number(f, "itemId");
        int qty = StoreServer.number(f, "qty");
        Catalog.CartItem item = cart.stream().filter(c -> c.id == itemId).findFirst().orElse(null);
        Catalog.Product product = item == null ? null : catalog.product(item.productId);
        String name = product == null ? "" : catalog.text(product.name, catalog.store(StoreServer.number(f, "storeId")));
        String message;
        boolean updated = false;
        if (item == null) {
            message = "We can't find the quote item.";
        } else if (qty < 1) {
            message = "Please specify the quantity of product(s).";
        } else if (qty > product.qty) {
            message = "The requested qty of " + name + " is not available.";
        } else {
            item.qty = qty;
            item.options = f.getOrDefault("params", "").isEmpty() ? "{}" : f.get("params");
            keepFiles(product, f);
            updated = true;
            message = name + " was updated in your shopping cart.";
        }
        Map<String, Object> r = server.reply(updated, message, customer);
        r.put("cartCount", Catalog.count(cart));
        r.put("quoteId", 0);
        return r;
    }

    /** Removes every item of the cart and its coupon. */
    private Map<String, Object> emptyCart(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        List<Catalog.CartItem> cart = cart(customer, f);
        cart.clear();
        catalog.cartCoupons.remove(cart);
        return server.reply(true, "You emptied the cart.", customer);
    }

    /** CartDetailsResponse: the reply with the cart's items, totals, cross-sells and checkout flags. */
    private Map<String, Object> details(boolean success, String message, Catalog.Customer customer,
            List<Catalog.CartItem> cart, Map<String, String> f) {
        Catalog.Store store = catalog.store(StoreServer.number(f, "storeId"));
        Catalog.Currency currency = catalog.currency(f.get("currency"));
        double subtotal = 0;
        boolean virtual = !cart.isEmpty();
        List<Map<String, Object>> items = new ArrayList<>();
        List<Integer> crossSell = new ArrayList<>();
        for (Catalog.CartItem item : cart) {
            Catalog.Product p = catalog.product(item.productId);
            List<Map<String, Object>> choices = new ArrayList<>();
            double price = price(p, item.qty, item.options, store, choices);
            subtotal += price * item.qty;
            virtual &= "virtual".equals(p.type) || "downloadable".equals(p.type);
            p.crossSell.stream().filter(id -> !crossSell.contains(id)).forEach(crossSell::add);
            items.add(StoreServer.object("id", item.id, "productId", p.id, "groupedProductId", 0,
                    "name", catalog.text(p.name, store), "image", server.url(p.image), "dominantColor", StoreServer.text(p.dominantColor),
                    "price", catalog.format(price, currency), "subTotal", catalog.format(price * item.qty, currency),
                    "qty", String.valueOf(item.qty), "typeId", p.type, "remainingQty", p.qty,
                    "showThreshold", p.qty <= catalog.stockThreshold, "canMoveToWishlist", customer != null,
                    "messages", item.qty > p.qty ? StoreServer.object("type", "error", "text", "The requested qty is not available")
                            : StoreServer.object("type", "", "text", null),
                    "optionItems", choices));
        }
        String code = catalog.cartCoupons.get(cart);
        Catalog.Coupon coupon = catalog.coupons.stream().filter(c -> c.code.equals(code)).findFirst().orElse(null);
        double discount = coupon == null ? 0 : Math.min(subtotal, subtotal * coupon.percent / 100 + coupon.amount);
        double tax = Math.round((subtotal - discount) * catalog.taxRate) / 100.0;
        double shipping = virtual || cart.isEmpty() ? 0 : catalog.shippingRate;
        Map<String, Object> r = server.reply(success, message, customer);
        r.put("cartCount", Catalog.count(cart));
        r.put("items", items);
        r.put("subtotal", total("Subtotal", subtotal, currency));
        r.put("discount", total("Discount" + (coupon == null ? "" : " (" + coupon.code + ")"), -discount, currency));
        r.put("tax", total("Tax", tax, currency));
        r.put("shipping", total("Shipping", shipping, currency));
        r.put("grandtotal", total("Grand Total", subtotal - discount + tax + shipping, currency));
        r.put("crossSellList", server.productList(catalog.products, p -> crossSell.contains(p.id)
                && cart.stream().noneMatch(i -> i.productId == p.id), store, currency, customer, 0, ""));
        r.put("descriptionMessage", "");
        r.put("isVirtual", virtual);
        r.put("checkoutAllowed", subtotal - discount >= catalog.minimumOrderAmount);
        r.put("minimumFormattedAmount", catalog.format(catalog.minimumOrderAmount, currency));
        r.put("showThreshold", catalog.stockThreshold > 0);
        r.put("allowedGuestCheckout", catalog.allowedGuestCheckout);
        r.put("canGuestCheckoutDownloadable", catalog.guestCheckoutDownloadable);
        r.put("couponCode", code == null ? "" : code);
        return r;
    }

    /**
     * The price of one item with the buyer's choices (the add-to-cart params), in the base currency:
     * the chosen variant's price or the final price, plus the chosen custom option values and links
     * (a "percent" price is that share of it); a bundle keeps its own price. Adds each choice, as the
     * cart lists it, to choices.
     */
    private double price(Catalog.Product p, int qty, String options, Catalog.Store store, List<Map<String, Object>> choices) {
        JsonObject chosen = new JsonParser().parse(options).getAsJsonObject();
        double base = catalog.finalPrice(p, qty);
        Map<String, Integer> variant = new HashMap<>();
        for (Catalog.Attribute a : p.attributes) {
            JsonElement id = part(chosen, "super_attribute").get(String.valueOf(a.id));
            for (Catalog.AttributeValue v : a.values) {
                if (id != null && String.valueOf(v.id).equals(id.getAsString())) {
                    variant.put(String.valueOf(a.id), v.id);
                    choices.add(choice(catalog.text(a.label, store), Collections.singletonList(catalog.text(v.label, store))));
                }
            }
        }
        for (Catalog.Variant v : p.variants) {
            base = v.values.equals(variant) ? v.price : base;
        }
        double price = base;
        for (Catalog.CustomOption o : p.options) {
            JsonElement value = part(chosen, "options").get(String.valueOf(o.id));
            if (value == null) {
                continue;
            }
            List<String> texts = new ArrayList<>();
            if (o.values.isEmpty()) {
                texts.add(value.getAsString());
                price += "percent".equals(o.priceType) ? base * o.price / 100 : o.price;
            }
            for (JsonElement id : list(value)) {
                for (Catalog.OptionValue v : o.values) {
                    if (String.valueOf(v.id).equals(id.getAsString())) {
                        texts.add(catalog.text(v.title, store));
                        price += "percent".equals(v.priceType) ? base * v.price / 100 : v.price;
                    }
                }
            }
            choices.add(choice(catalog.text(o.title, store), texts));
        }
        for (Catalog.BundleOption b : p.bundleOptions) {
            JsonElement value = part(chosen, "bundle_option").get(String.valueOf(b.id));
            List<String> names = new ArrayList<>();
            for (JsonElement id : value == null ? new JsonArray() : list(value)) {
                names.add(catalog.products.stream().filter(q -> String.valueOf(q.id).equals(id.getAsString()))
                        .map(q -> catalog.text(q.name, store)).findFirst().orElse(id.getAsString()));
            }
            if (!names.isEmpty()) {
                choices.add(choice(catalog.text(b.title, store), names));
            }
        }
        List<String> links = new ArrayList<>();
        for (JsonElement id : chosen.has("links") ? chosen.getAsJsonArray("links") : new JsonArray()) {
            for (Catalog.Link l : p.links) {
                if (l.id == id.getAsInt()) {
                    links.add(catalog.text(l.title, store));
                    price += l.price;
                }
            }
        }
        if (!links.isEmpty()) {
            choices.add(choice(catalog.text(p.linksTitle, store), links));
        }
        return price;
    }

    /** The price of one of the cart item's products, with its choices and quantity, in the base currency. */
    double price(Catalog.CartItem item) {
        return price(catalog.product(item.productId), item.qty, item.options, catalog.store(catalog.defaultStoreId), new ArrayList<>());
    }

    /** Keeps the file sent for each file option of the product (part "options_ID_file") among the uploads. */
    private void keepFiles(Catalog.Product product, Map<String, String> f) {
        for (Catalog.CustomOption o : product.options) {
            String file = f.get("options_" + o.id + "_file");
            if ("file".equals(o.type) && file != null) {
                catalog.uploads.put("media/custom_options/quote/" + (catalog.uploads.size() + 1) + "-"
                        + f.get("options_" + o.id + "_file.filename"), file.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
    }

    /** A value or a list of values as a list. */
    private static Iterable<JsonElement> list(JsonElement value) {
        return value.isJsonArray() ? value.getAsJsonArray() : Collections.singletonList(value);
    }

    private static JsonObject part(JsonObject chosen, String name) {
        return chosen.has(name) && chosen.get(name).isJsonObject() ? chosen.getAsJsonObject(name) : new JsonObject();
    }

    private static Map<String, Object> choice(String label, List<String> values) {
        return StoreServer.object("label", label, "value", values);
    }

    /** A row of the totals: its title, the amount written in the currency, and the amount. */
    Map<String, Object> total(String title, double amount, Catalog.Currency currency) {
        return StoreServer.object("title", title, "value", (amount < 0 ? "-" : "") + catalog.format(Math.abs(amount), currency),
                "unformatedValue", catalog.convert(amount, currency));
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
            String options = f.getOrDefault("params", "").isEmpty() ? "{}" : f.get("params");
            Catalog.CartItem item = cart.stream().filter(i -> i.productId == product.id && i.options.equals(options))
                    .findFirst().orElse(null);
            String name = catalog.text(product.name, catalog.store(StoreServer.number(f, "storeId")));
            if ((item == null ? 0 : item.qty) + qty > product.qty) {
                message = "The requested qty of " + name + " is not available.";
            } else {
                if (item == null) {
                    item = new Catalog.CartItem();
                    item.productId = product.id;
                    item.options = options;
                    item.qty = 0;
                    cart.add(item);
                }
                item.qty += qty;
                keepFiles(product, f);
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
