package store;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in store (see {@link StoreServer}): checkout. The first step answers the customer's saved
 * addresses and the address form's countries; the shipping step keeps the billing and shipping
 * address on the cart and answers the shipping rates that the cart gets and the payment methods;
 * the review keeps the chosen methods and answers the order's items and totals; saving the order
 * turns the cart into an order of {@link Catalog#orders} and empties the cart. A card payment goes
 * to the card service, whose stand-in answers unpaid unless a test approves card payments
 * ({@link Catalog#cardPaymentsApproved}). The requests name no guest quote, so a guest checks out
 * the guest quote made last, as the cart details do.
 */
final class CheckoutRoutes {

    static final String CARD = "mpmoipcc";

    private final StoreServer server;
    private final Catalog catalog;

    CheckoutRoutes(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog();
        server.route("mobikulhttp/checkout/getBillingShippingInfoData", this::billingShippingInfo);
        server.route("mobikulhttp/checkout/getShippingMethodInfoData", this::shippingMethodInfo);
        server.route("mobikulhttp/checkout/getOrderReviewData", this::orderReview);
        server.route("mobikulhttp/checkout/saveOrder", this::saveOrder);
    }

    /** The cart of the customer with the token, else the guest quote made last. */
    private List<Catalog.CartItem> cart(Catalog.Customer customer) {
        return customer != null ? customer.cart : catalog.guestCarts.keySet().stream()
                .max(Integer::compare).map(catalog.guestCarts::get).orElse(new ArrayList<>());
    }

    /** A cart of virtual and downloadable products only: nothing to ship. */
    private boolean virtual(List<Catalog.CartItem> cart) {
        return cart.stream().map(i -> catalog.product(i.productId).type).allMatch(t -> "virtual".equals(t) || "downloadable".equals(t));
    }

    /**
     * The first step (BillingShippingInfoData): the customer's addresses (the default billing one
     * first), the countries with their states, the name fields the form shows, and whether the
     * cart ships.
     */
    private Map<String, Object> billingShippingInfo(Map<String, String> f) {
        Catalog.Customer c = catalog.customer(f.get("customerToken"), 0);
        List<Catalog.Address> addresses = c == null ? new ArrayList<>() : new ArrayList<>(c.addresses);
        addresses.sort((a, b) -> Boolean.compare(b.id == c.defaultBilling, a.id == c.defaultBilling));
        Catalog.AccountForm form = catalog.accountForm;
        Map<String, Object> r = server.reply(true, "", c);
        r.putAll(StoreServer.object("isVirtual", virtual(cart(c)),
                "addressData", addresses.stream().map(a -> StoreServer.object("id", a.id, "value", server.customerRoutes.text(a)))
                        .collect(Collectors.toList()),
                "countryData", catalog.countries, "defaultCountry", catalog.defaultCountry, "streetLineCount", form.streetLines));
        r.putAll(form.nameFields());
        return r;
    }

    /**
     * The shipping step (ShippingMethodInfoData). Keeps the billing address ("billingData": a saved
     * "addressId" or a "newAddress", which "saveInAddressBook" adds to the address book) and the
     * shipping address ("shippingData": "sameAsBilling", else the same choice) on the cart, and
     * answers the shipping rates for the cart (none when it ships nothing), the payment methods and
     * the terms to agree to.
     */
    private Map<String, Object> shippingMethodInfo(Map<String, String> f) {
        Catalog.Customer c = catalog.customer(f.get("customerToken"), 0);
        List<Catalog.CartItem> cart = cart(c);
        if (cart.isEmpty()) {
            return server.reply(false, "You have no items in your shopping cart.", c);
        }
        Catalog.Checkout checkout = new Catalog.Checkout();
        JsonObject billing = new JsonParser().parse(StoreServer.text(f.get("billingData"))).getAsJsonObject();
        String problem = address(c, billing, checkout, false);
        if (problem == null && !virtual(cart)) {
            JsonObject shipping = new JsonParser().parse(StoreServer.text(f.get("shippingData"))).getAsJsonObject();
            problem = number(shipping, "sameAsBilling") == 1 ? null : address(c, shipping, checkout, true);
            checkout.shipping = checkout.shipping == null ? checkout.billing : checkout.shipping;
        }
        Map<String, Object> r = server.reply(problem == null, problem == null ? "" : problem, c);
        r.put("cartCount", Catalog.count(cart));
        if (problem != null) {
            return r;
        }
        checkout.email = c != null ? c.email : checkout.email;
        catalog.checkouts.put(cart, checkout);
        Catalog.Currency currency = catalog.currency(f.get("currency"));
        Map<String, List<Map<String, Object>>> carriers = new LinkedHashMap<>();
        for (Catalog.ShippingRate rate : rates(cart)) {
            carriers.computeIfAbsent(rate.carrier, k -> new ArrayList<>()).add(StoreServer.object("code", rate.code,
                    "label", rate.label, "price", catalog.format(price(rate, cart), currency)));
        }
        r.put("shippingMethods", carriers.entrySet().stream().map(e -> StoreServer.object("title", e.getKey(), "method", e.getValue()))
                .collect(Collectors.toList()));
        r.put("paymentMethods", catalog.paymentMethods);
        r.put("agreementEnable", !catalog.agreements.isEmpty());
        r.put("agreementDataList", catalog.agreements);
        return r;
    }

    /**
     * Reads the address that a step's JSON names into the checkout: a saved address of the
     * customer, or a new one with name, telephone, first street line, city, postcode and a known
     * country (and one of its states, where it has them). Answers what is wrong, or null.
     */
    private String address(Catalog.Customer c, JsonObject data, Catalog.Checkout checkout, boolean shipping) {
        Catalog.Address a;
        int id = number(data, "addressId");
        if (id != 0) {
            a = c == null ? null : c.addresses.stream().filter(k -> k.id == id).findFirst().orElse(null);
            if (a == null) {
                return "The address does not exist.";
            }
        } else {
            JsonObject n = data.has("newAddress") ? data.getAsJsonObject("newAddress") : new JsonObject();
            a = new Catalog.Address();
            a.prefix = field(n, "prefix");
            a.firstname = field(n, "firstName");
            a.middlename = field(n, "middleName");
            a.lastname = field(n, "lastName");
            a.suffix = field(n, "suffix");
            a.company = field(n, "company");
            a.telephone = field(n, "telephone");
            a.fax = field(n, "fax");
            if (n.has("street")) {
                n.getAsJsonArray("street").forEach(line -> a.street.add(line.isJsonNull() ? "" : line.getAsString().trim()));
            }
            a.city = field(n, "city");
            a.postcode = field(n, "postcode");
            Catalog.Country country = catalog.countries.stream().filter(k -> k.countryId.equals(field(n, "country_id"))).findFirst().orElse(null);
            Catalog.State state = country == null || country.states == null ? null
                    : country.states.stream().filter(s -> s.regionId == number(n, "region_id")).findFirst().orElse(null);
            a.countryId = country == null ? "" : country.countryId;
            a.regionId = state == null ? 0 : state.regionId;
            a.region = state == null ? field(n, "region") : state.name;
            if (a.firstname.isEmpty() || a.lastname.isEmpty() || a.telephone.isEmpty() || a.city.isEmpty() || a.postcode.isEmpty()
                    || a.street.isEmpty() || a.street.get(0).isEmpty()) {
                return "Please fill in the " + (shipping ? "shipping" : "billing") + " address.";
            }
            if (country == null || (country.states != null && state == null)) {
                return "Please choose the country and state of the " + (shipping ? "shipping" : "billing") + " address.";
            }
            checkout.email = shipping ? checkout.email : field(n, "email");
            if (c != null && number(n, "saveInAddressBook") == 1) {
                Catalog.Address saved = copy(a);
                saved.id = catalog.customers.stream().flatMap(k -> k.addresses.stream()).mapToInt(k -> k.id).max().orElse(0) + 1;
                c.addresses.add(saved);
            }
        }
        if (shipping) {
            checkout.shipping = copy(a);
        } else {
            checkout.billing = copy(a);
        }
        return null;
    }

    /** The shipping rates that the cart gets: those whose minimum subtotal it reaches; none when it ships nothing. */
    private List<Catalog.ShippingRate> rates(List<Catalog.CartItem> cart) {
        double subtotal = subtotal(cart);
        return virtual(cart) ? new ArrayList<>() : catalog.shippingRates.stream().filter(rate -> subtotal >= rate.minimumSubtotal)
                .collect(Collectors.toList());
    }

    /** A rate's price for the cart: per order, or per item. */
    private static double price(Catalog.ShippingRate rate, List<Catalog.CartItem> cart) {
        return rate.perItem ? rate.price * Catalog.count(cart) : rate.price;
    }

    private double subtotal(List<Catalog.CartItem> cart) {
        return cart.stream().mapToDouble(i -> server.cartRoutes.price(i) * i.qty).sum();
    }

    /** The applied coupon's discount on the subtotal. */
    private double discount(List<Catalog.CartItem> cart) {
        String code = catalog.cartCoupons.get(cart);
        double subtotal = subtotal(cart);
        return catalog.coupons.stream().filter(k -> k.code.equals(code)).findFirst()
                .map(k -> Math.min(subtotal, subtotal * k.percent / 100 + k.amount)).orElse(0.0);
    }

    /**
     * The review (OrderReviewRequestData). Keeps the shipping rate "shippingMethod" (one of the
     * cart's rates, for a cart that ships) and the payment method "paymentMethod" (one of the
     * store's) on the cart, and answers the addresses, the methods, the items and the totals in
     * the currency asked.
     */
    private Map<String, Object> orderReview(Map<String, String> f) {
        Catalog.Customer c = catalog.customer(f.get("customerToken"), 0);
        List<Catalog.CartItem> cart = cart(c);
        Catalog.Checkout checkout = catalog.checkouts.get(cart);
        Catalog.ShippingRate rate = rates(cart).stream().filter(k -> k.code.equals(f.get("shippingMethod"))).findFirst().orElse(null);
        Catalog.PaymentMethod payment = catalog.paymentMethods.stream().filter(k -> k.code.equals(f.get("paymentMethod"))).findFirst().orElse(null);
        String problem = cart.isEmpty() ? "You have no items in your shopping cart." : checkout == null ? "Please enter the billing address."
                : rate == null && !virtual(cart) ? "Please choose a shipping method." : payment == null ? "Please choose a payment method." : null;
        Map<String, Object> r = server.reply(problem == null, problem == null ? "" : problem, c);
        r.put("cartCount", Catalog.count(cart));
        if (problem != null) {
            return r;
        }
        checkout.shippingMethod = rate;
        checkout.paymentMethod = payment;
        checkout.currency = catalog.currency(f.get("currency")).code;
        Catalog.Currency currency = catalog.currency(checkout.currency);
        Catalog.Store store = catalog.store(StoreServer.number(f, "storeId"));
        double subtotal = subtotal(cart);
        double discount = discount(cart);
        double tax = tax(cart);
        double shipping = rate == null ? 0 : price(rate, cart);
        r.put("billingAddress", server.customerRoutes.text(checkout.billing));
        r.put("shippingAddress", rate == null ? "" : server.customerRoutes.text(checkout.shipping));
        r.put("shippingMethod", rate == null ? "" : rate.carrier + " - " + rate.label);
        r.put("billingMethod", payment.title);
        r.put("orderReviewData", StoreServer.object("items", cart.stream().map(i -> {
            Catalog.Product p = catalog.product(i.productId);
            double price = server.cartRoutes.price(i);
            return StoreServer.object("productName", catalog.text(p.name, store), "price", catalog.format(price, currency),
                    "unformatedPrice", catalog.convert(price, currency), "qty", i.qty, "sku", p.sku,
                    "subTotal", catalog.format(price * i.qty, currency), "thumbNail", server.url(p.image),
                    "dominantColor", StoreServer.text(p.dominantColor));
        }).collect(Collectors.toList()),
                "subtotal", server.cartRoutes.total("Subtotal", subtotal, currency),
                "shipping", server.cartRoutes.total("Shipping", shipping, currency),
                "discount", server.cartRoutes.total("Discount", -discount, currency),
                "tax", server.cartRoutes.total("Tax", tax, currency),
                "grandtotal", server.cartRoutes.total("Grand Total", subtotal - discount + tax + shipping, currency),
                "currencyCode", currency.code));
        return r;
    }

    /** The tax on the discounted subtotal, rounded to cents. */
    private double tax(List<Catalog.CartItem> cart) {
        return Math.round((subtotal(cart) - discount(cart)) * catalog.taxRate) / 100.0;
    }

    /**
     * Places the order reviewed last (SaveOrderResponse): the cart's items at today's prices, its
     * totals, addresses and methods become an order with the next number, and the cart is emptied.
     * A card payment is placed only when the card service approves it.
     */
    private Map<String, Object> saveOrder(Map<String, String> f) {
        Catalog.Customer c = catalog.customer(f.get("customerToken"), 0);
        List<Catalog.CartItem> cart = cart(c);
        Catalog.Checkout checkout = catalog.checkouts.get(cart);
        boolean card = checkout != null && checkout.paymentMethod != null && CARD.equals(checkout.paymentMethod.code);
        String problem = cart.isEmpty() ? "You have no items in your shopping cart." : checkout == null || checkout.paymentMethod == null
                ? "Please review the order first." : card && !catalog.cardPaymentsApproved ? "The card payment was not approved." : null;
        Map<String, Object> r = server.reply(problem == null, problem == null ? "" : problem, c);
        r.put("cartCount", Catalog.count(cart));
        if (problem != null) {
            return r;
        }
        Catalog.Order o = new Catalog.Order();
        o.incrementId = String.valueOf(catalog.orders.stream().mapToLong(k -> Long.parseLong(k.incrementId)).max().orElse(100000000) + 1);
        o.customerId = c == null ? 0 : c.id;
        o.email = checkout.email;
        o.date = LocalDate.now().toString();
        o.state = card ? "processing" : "pending";
        o.billing = checkout.billing;
        o.shipping = checkout.shippingMethod == null ? null : checkout.shipping;
        o.shippingMethod = checkout.shippingMethod == null ? "" : checkout.shippingMethod.carrier + " - " + checkout.shippingMethod.label;
        o.paymentMethod = checkout.paymentMethod.title;
        o.shippingAmount = checkout.shippingMethod == null ? 0 : price(checkout.shippingMethod, cart);
        o.discount = discount(cart);
        o.tax = tax(cart);
        o.currency = checkout.currency;
        Catalog.Store store = catalog.store(catalog.defaultStoreId);
        for (Catalog.CartItem i : cart) {
            Catalog.Product p = catalog.product(i.productId);
            Catalog.OrderItem item = new Catalog.OrderItem();
            item.productId = p.id;
            item.name = catalog.text(p.name, store);
            item.sku = p.sku;
            item.price = server.cartRoutes.price(i);
            item.qty = i.qty;
            o.items.add(item);
        }
        catalog.orders.add(o);
        catalog.checkouts.remove(cart);
        catalog.cartCoupons.remove(cart);
        cart.clear();
        r = server.reply(true, "Thank you for your purchase! Your order number is " + o.incrementId + ".", c);
        r.put("cartCount", 0);
        r.put("incrementId", o.incrementId);
        return r;
    }

    /** A copy of the address, so that the order keeps it as it was. */
    private static Catalog.Address copy(Catalog.Address a) {
        return new Gson().fromJson(new Gson().toJson(a), Catalog.Address.class);
    }

    /** A text field of a JSON object, trimmed; "" when absent. */
    private static String field(JsonObject o, String name) {
        JsonElement value = o.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static int number(JsonObject o, String name) {
        String value = field(o, name);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
