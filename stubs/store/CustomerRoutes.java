/*
 * Registers the account-area endpoints with the server in its constructor and answers each one
 * from the shared Catalog, reading request fields through the StoreServer helpers and building
 * every reply with server.reply. The handlers that change data (account, pictures, addresses, the
 * cart on reorder, guest order views) change Catalog objects in place. Paged lists take
 * catalog.pageSize entries from page pageNumber, and a page number below 1 is read as page 1.
 */
package store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in store (see {@link StoreServer}): the signed-in customer's account area. Account
 * information read and saved; the profile and banner pictures uploaded; the address book (default billing and shipping address and the
 * others), an address's form, an address saved or deleted; the customer's orders, an order's
 * details, reorder into the cart, a guest's order search; the customer's product reviews; the links of the downloadable
 * products the customer bought, and their download; the customer's plans (the balance of each
 * service) and the sessions booked with them. Each request names the customer by the
 * customer token; an unknown token is refused.
 */
final class CustomerRoutes {

    private static final String SIGN_IN = "Please sign in again.";

    private final StoreServer server;
    private final Catalog catalog;

    CustomerRoutes(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog();
        server.route("mobikulhttp/customer/getAccountInfo", this::accountInfo);
        server.route("mobikulhttp/customer/saveAccountInfo", this::saveAccountInfo);
        server.route("mobikulhttp/index/uploadprofilepic/customerToken/", f -> upload(f, true));
        server.route("mobikulhttp/index/uploadbannerpic/customerToken/", f -> upload(f, false));
        server.route("mobikulhttp/customer/getAddressBookData", this::addressBook);
        server.route("mobikulhttp/customer/getAddressFormData", this::addressForm);
        server.route("mobikulhttp/customer/saveAddress", this::saveAddress);
        server.route("mobikulhttp/customer/deleteAddress", this::deleteAddress);
        server.route("mobikulhttp/customer/getOrderListData", this::orderList);
        server.route("mobikulhttp/customer/getOrderDetailsData", this::orderDetails);
        server.route("mobikulhttp/customer/reorder", this::reorder);
        server.route("mobikulhttp/customer/getGuestOrderDetails", this::guestOrder);
        server.route("mobikulhttp/customer/getReviewListData", this::reviewList);
        server.route("mobikulhttp/customer/getReviewDetails", this::reviewDetails);
        server.route("mobikulhttp/customer/getMyDownloadsList", this::downloads);
        server.route("mobikulhttp/customer/downloadProduct", this::download);
        server.route("mobikulhttp/customer/getBalanceDetails", this::balance);
        server.route("mobikulhttp/customer/getScheduleDetails", this::schedule);
    }

    /** The customer's account data and which fields the form shows (AccountInfoResponseData). */
    private Map<String, Object> accountInfo(Map<String, String> f) {
        Catalog.Customer c = catalog.customer(f.get("customerToken"), 0);
        if (c == null) {
            return server.reply(false, SIGN_IN, null);
        }
        Catalog.AccountForm form = catalog.accountForm;
        Map<String, Object> r = server.reply(true, "", c);
        r.putAll(StoreServer.object("prefixValue", c.prefix, "firstName", c.firstname, "middleName", c.middlename,
                "lastName", c.lastname, "suffixValue", c.suffix, "email", c.email, "DOBValue", c.dob,
                "taxValue", c.taxvat, "mobile", c.mobile, "genderValue", c.gender, "dateFormat", form.dateFormat,
                "isMobileVisible", false, "isTaxVisible", form.taxvat, "isDOBVisible", form.dob, "isGenderVisible", form.gender));
        r.putAll(form.nameFields());
        return r;
    }

    /**
     * Saves the account form. A new e-mail or password needs the current password; the new
     * password has six characters or more and is typed twice the same.
     */
    private Map<String, Object> saveAccountInfo(Map<String, String> f) {
        Catalog.Customer c = catalog.customer(f.get("customerToken"), 0);
        if (c == null) {
            return server.reply(false, SIGN_IN, null);
        }
        String first = StoreServer.text(f.get("firstName")).trim();
        String last = StoreServer.text(f.get("lastName")).trim();
        String email = StoreServer.text(f.get("email")).trim();
        boolean newEmail = StoreServer.number(f, "doChangeEmail") == 1 && !email.equalsIgnoreCase(c.email);
        boolean newPassword = StoreServer.number(f, "doChangePassword") == 1;
        Catalog.Customer other = catalog.customerByEmail(email);
        if (first.isEmpty() || last.isEmpty()) {
            return server.reply(false, "Please enter your first and last name.", c);
        }
        if ((newEmail || newPassword) && !c.password.equals(f.get("currentPassword"))) {
            return server.reply(false, "The password doesn't match this account.", c);
        }
        if (newEmail && (!StoreServer.EMAIL.matcher(email).matches() || other != null)) {
            return server.reply(false, other != null ? "A customer with the same email address already exists." : "Please enter a valid email address.", c);
        }
        String password = StoreServer.text(f.get("newPassword"));
        if (newPassword && (password.length() < 6 || !password.equals(f.get("confirmPassword")))) {
            return server.reply(false, "Please enter a new password of 6 or more characters, twice the same.", c);
        }
        c.prefix = StoreServer.text(f.get("prefix"));
        c.firstname = first;
        c.middlename = StoreServer.text(f.get("middleName")).trim();
        c.lastname = last;
        c.suffix = StoreServer.text(f.get("suffix"));
        c.dob = StoreServer.text(f.get("dob"));
        c.taxvat = StoreServer.text(f.get("taxvat")).trim();
        c.gender = StoreServer.number(f, "gender");
        c.email = newEmail ? email : c.email;
        c.password = newPassword ? password : c.password;
        Map<String, Object> r = server.reply(true, "You saved the account information.", c);
        r.put("customerName", c.firstname + " " + c.lastname);
        return r;
    }

    /**
     * Keeps the picture of the multipart part "file" as the profile (or banner) picture of the
     * customer whose token ends the path, and answers its address.
     */
    private Map<String, Object> upload(Map<String, String> f, boolean profile) {
        Catalog.Customer c = catalog.customer(f.get("path"), 0);
        String file = f.get("file");
        if (c == null || StoreServer.empty(file)) {
            return server.reply(false, c == null ? SIGN_IN : "Please choose a picture.", c);
        }
        String path = "media/customer/" + (profile ? "profile-" : "banner-") + c.id + "-" + (catalog.uploads.size() + 1) + ".jpg";
        catalog.uploads.put(path, file.getBytes(StandardCharsets.ISO_8859_1));
        if (profile) {
            c.profileImage = path;
        } else {
            c.bannerImage = path;
        }
        Map<String, Object> r = server.reply(true, "", c);
        r.put("url", server.url(path));
        return r;
    }

    /** The default billing and shipping addresses and the others, each as its id and its text. */
    private Map<String, Object> addressBook(Map<String, String> f) {
        Catalog.Customer c = catalog.customer(f.get("customerToken"), 0);
        if (c == null) {
            return server.reply(false, SIGN_IN, null);
        }
        Map<String, Object> r = server.reply(true, "", c);
        r.put("billingAddress", entry(address(c, c.defaultBilling)));
        r.put("shippingAddress", entry(address(c, c.defaultShipping)));
        r.put("additionalAddress", c.addresses.stream().filter(a -> a.id != c.defaultBilling && a.id != c.defaultShipping)
                .map(this::entry).collect(Collectors.toList()));
        return r;
    }

    /**
     * The address form: the address "addressId" of the customer (a new one for 0), the countries and
     * their states, and the name fields the form shows with the customer's name to start from.
     */
    private Map<String, Object> addressForm(Map<String, String> f) {
        Catalog.Customer c = catalog.customer(f.get("customerToken"), 0);
        int id = StoreServer.number(f, "addressId");
        Catalog.Address a = c == null ? null : id == 0 ? new Catalog.Address() : address(c, id);
        if (a == null) {
            return server.reply(false, c == null ? SIGN_IN : "The address does not exist.", c);
        }
        Catalog.AccountForm form = catalog.accountForm;
        Map<String, Object> r = server.reply(true, "", c);
        r.putAll(StoreServer.object("addressData", StoreServer.object("prefix", a.prefix, "firstname", a.firstname,
                "middlename", a.middlename, "lastname", a.lastname, "suffix", a.suffix, "company", a.company,
                "telephone", a.telephone, "fax", a.fax, "street", a.street, "city", a.city, "region", a.region,
                "regionId", a.regionId, "postcode", a.postcode, "countryId", a.countryId,
                "isDefaultBilling", id != 0 && id == c.defaultBilling, "isDefaultShipping", id != 0 && id == c.defaultShipping),
                "countryData", catalog.countries, "defaultCountry", catalog.defaultCountry, "streetLineCount", form.streetLines,
                "firstName", c.firstname, "lastName", c.lastname, "prefixValue", c.prefix, "suffixValue", c.suffix));
        r.putAll(form.nameFields());
        return r;
    }

    /**
     * Saves the address "addressId" (a new one for 0) from the form's JSON "addressData"; name,
     * first street line, city, postcode, telephone and a known country are required.
     */
    private Map<String, Object> saveAddress(Map<String, String> f) {
        Catalog.Customer c = catalog.customer(f.get("customerToken"), 0);
        int id = StoreServer.number(f, "addressId");
        Catalog.Address a = c == null ? null : id == 0 ? new Catalog.Address() : address(c, id);
        if (a == null) {
            return server.reply(false, c == null ? SIGN_IN : "The address does not exist.", c);
        }
        JsonObject data = new JsonParser().parse(StoreServer.text(f.get("addressData"))).getAsJsonObject();
        List<String> lines = new ArrayList<>();
        JsonElement street = data.get("street");
        for (JsonElement line : street != null && street.isJsonArray() ? street.getAsJsonArray() : new JsonArray()) {
            lines.add(line.isJsonNull() ? "" : line.getAsString().trim());
        }
        Catalog.Country country = catalog.countries.stream().filter(k -> k.countryId.equals(field(data, "country_id"))).findFirst().orElse(null);
        for (String required : new String[]{"firstname", "lastname", "telephone", "city", "postcode"}) {
            if (field(data, required).isEmpty()) {
                return server.reply(false, "Please enter the " + required + ".", c);
            }
        }
        if (country == null || lines.isEmpty() || lines.get(0).isEmpty()) {
            return server.reply(false, country == null ? "Please choose a country." : "Please enter the street.", c);
        }
        a.prefix = field(data, "prefix");
        a.firstname = field(data, "firstname");
        a.middlename = field(data, "middlename");
        a.lastname = field(data, "lastname");
        a.suffix = field(data, "suffix");
        a.company = field(data, "company");
        a.telephone = field(data, "telephone");
        a.fax = field(data, "fax");
        a.street = lines;
        a.city = field(data, "city");
        int regionId = country.states == null || field(data, "region_id").isEmpty() ? 0 : Integer.parseInt(field(data, "region_id"));
        a.regionId = regionId;
        a.region = country.states == null ? field(data, "region")
                : country.states.stream().filter(s -> s.regionId == regionId).map(s -> s.name).findFirst().orElse("");
        a.postcode = field(data, "postcode");
        a.countryId = country.countryId;
        if (id == 0) {
            a.id = catalog.customers.stream().flatMap(k -> k.addresses.stream()).mapToInt(k -> k.id).max().orElse(0) + 1;
            c.addresses.add(a);
        }
        c.defaultBilling = "1".equals(field(data, "default_billing")) || c.defaultBilling == 0 ? a.id : c.defaultBilling;
        c.defaultShipping = "1".equals(field(data, "default_shipping")) || c.defaultShipping == 0 ? a.id : c.defaultShipping;
        return server.reply(true, "You saved the address.", c);
    }

    /** Deletes one of the customer's addresses; a default address is no longer the default. */
    private Map<String, Object> deleteAddress(Map<String, String> f) {
        Catalog.Customer c = catalog.customer(f.get("customerToken"), 0);
        int id = StoreServer.number(f, "addressId");
        if (c == null || !c.addresses.removeIf(a -> a.id == id)) {
            return server.reply(false, c == null ? SIGN_IN : "The address does not exist.", c);
        }
        c.defaultBilling = c.defaultBilling == id ? 0 : c.defaultBilling;
        c.defaultShipping = c.defaultShipping == id ? 0 : c.defaultShipping;
        return server.reply(true, "You deleted the address.", c);
    }

    /** A text field of a JSON object, trimmed; "" when absent or null. */
    private static String field(JsonObject o, String name) {
        JsonElement value = o.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static Catalog.Address address(Catalog.Customer c, int id) {
        return c.addresses.stream().filter(a -> a.id == id).findFirst().orElse(null);
    }

    /** An address book entry (BillingShippingAddress): the id and the address as HTML lines; null for none. */
    private Map<String, Object> entry(Catalog.Address a) {
        if (a == null) {
            return null;
        }
        return StoreServer.object("id", a.id, "value", text(a));
    }

    /** The address as HTML lines: name, company, street, city, region and postcode, country, telephone. */
    String text(Catalog.Address a) {
        List<String> lines = new ArrayList<>();
        lines.add(String.join(" ", a.prefix, a.firstname, a.middlename, a.lastname, a.suffix).trim().replaceAll(" +", " "));
        lines.add(a.company);
        lines.addAll(a.street);
        lines.add(a.city + ", " + a.region + ", " + a.postcode);
        lines.add(catalog.countries.stream().filter(k -> k.countryId.equals(a.countryId)).map(k -> k.name).findFirst().orElse(a.countryId));
        lines.add("T: " + a.telephone);
        return lines.stream().filter(l -> !l.isEmpty()).collect(Collectors.joining("<br/>"));
    }

    /** Page "pageNumber" (from 1) of the customer's orders, newest first (OrderListResponseData). */
    private Map<String, Object> orderList(Map<String, String> f) {
        Catalog.Customer c = catalog.customer(f.get("customerToken"), StoreServer.number(f, "customerId"));
        if (c == null) {
            return server.reply(false, SIGN_IN, null);
        }
        List<Catalog.Order> orders = catalog.orders.stream().filter(o -> o.customerId == c.id).collect(Collectors.toList());
        java.util.Collections.reverse(orders);
        int from = Math.min(orders.size(), (Math.max(1, StoreServer.number(f, "pageNumber")) - 1) * catalog.pageSize);
        Map<String, Object> r = server.reply(true, "", c);
        r.put("totalCount", orders.size());
        r.put("orderList", orders.subList(from, Math.min(orders.size(), from + catalog.pageSize)).stream()
                .map(o -> StoreServer.object("orderId", o.incrementId, "date", o.date,
                        "shipTo", o.shipping == null ? "" : o.shipping.firstname + " " + o.shipping.lastname,
                        "orderTotal", catalog.format(grandTotal(o), catalog.currency(o.currency)), "state", o.state,
                        "status", status(o), "canReorder", canReorder(o)))
                .collect(Collectors.toList()));
        return r;
    }

    /**
     * One order (OrderDetailResponseData): addresses, methods, items and totals, and its courier
     * while one brings it. A customer sees the customer's orders, a guest the guest orders that
     * the guest's order search found.
     */
    private Map<String, Object> orderDetails(Map<String, String> f) {
        Catalog.Customer c = catalog.customer(f.get("customerToken"), 0);
        Catalog.Order o = catalog.orders.stream().filter(k -> k.incrementId.equals(f.get("incrementId"))).findFirst().orElse(null);
        if (o == null || (c == null ? o.customerId != 0 || !catalog.guestOrderViews.contains(o.incrementId) : o.customerId != c.id)) {
            return server.reply(false, "This order could not be found.", c);
        }
        Catalog.Currency currency = catalog.currency(o.currency);
        double subtotal = o.items.stream().mapToDouble(i -> i.price * i.qty).sum();
        List<Map<String, Object>> totals = new ArrayList<>();
        totals.add(StoreServer.object("code", "subtotal", "label", "Subtotal", "formattedValue", catalog.format(subtotal, currency)));
        totals.add(StoreServer.object("code", "shipping", "label", "Shipping & Handling", "formattedValue", catalog.format(o.shippingAmount, currency)));
        if (o.discount != 0) {
            totals.add(StoreServer.object("code", "discount", "label", "Discount", "formattedValue", catalog.format(-o.discount, currency)));
        }
        if (o.tax != 0) {
            totals.add(StoreServer.object("code", "tax", "label", "Tax", "formattedValue", catalog.format(o.tax, currency)));
        }
        totals.add(StoreServer.object("code", "grand_total", "label", "Grand Total", "formattedValue", catalog.format(grandTotal(o), currency)));
        Catalog.DeliveryBoy courier = o.deliveryBoy;
        Map<String, Object> r = server.reply(true, "", c);
        r.putAll(StoreServer.object("incrementId", o.incrementId, "statusLabel", status(o), "state", o.state,
                "orderDate", o.date, "billingAddress", o.billing == null ? "" : text(o.billing),
                "shippingAddress", o.shipping == null ? "" : text(o.shipping), "shippingMethod", o.shippingMethod,
                "paymentMethod", o.paymentMethod, "canReorder", c != null && canReorder(o),
                "eligibleForDeliveryBoy", courier != null, "id", courier == null ? "" : String.valueOf(courier.id),
                "name", courier == null ? "" : courier.name, "avatar", courier == null ? "" : server.url(courier.avatar),
                "mobile", courier == null ? "" : courier.mobile, "vehicleNumber", courier == null ? "" : courier.vehicleNumber,
                "otp", courier == null ? "" : courier.otp, "adminAddress", catalog.storeAddress,
                "orderData", StoreServer.object("totals", totals, "items", o.items.stream().map(i -> StoreServer.object(
                        "name", i.name, "sku", i.sku, "subTotal", catalog.format(i.price * i.qty, currency),
                        "qty", StoreServer.object("ordered", i.qty, "shipped", i.qtyShipped, "canceled", i.qtyCanceled,
                                "refunded", i.qtyRefunded))).collect(Collectors.toList()))));
        return r;
    }

    /** Puts the items of one of the customer's orders into the customer's cart again, as far as the stock holds them. */
    private Map<String, Object> reorder(Map<String, String> f) {
        Catalog.Customer c = catalog.customer(f.get("customerToken"), 0);
        Catalog.Order o = catalog.orders.stream().filter(k -> c != null && k.customerId == c.id
                && k.incrementId.equals(f.get("incrementId"))).findFirst().orElse(null);
        if (o == null || !canReorder(o)) {
            return server.reply(false, o == null ? "This order could not be found." : "The products of this order are no longer sold.", c);
        }
        int added = 0;
        for (Catalog.OrderItem i : o.items) {
            Catalog.CartItem item = c.cart.stream().filter(k -> k.productId == i.productId).findFirst().orElse(null);
            int qty = Math.min(i.qty, catalog.product(i.productId).qty - (item == null ? 0 : item.qty));
            if (qty > 0) {
                if (item == null) {
                    item = new Catalog.CartItem();
                    item.productId = i.productId;
                    item.qty = 0;
                    c.cart.add(item);
                }
                item.qty += qty;
                added += qty;
            }
        }
        return server.reply(added > 0, added > 0 ? "The products of the order are in your cart again." : "The products of this order are out of stock.", c);
    }

    /**
     * A guest's order search: the order number, the billing last name and the e-mail ("type"
     * "email") or the billing postcode ("zip") must all match a guest order.
     */
    private Map<String, Object> guestOrder(Map<String, String> f) {
        String lastName = StoreServer.text(f.get("lastName")).trim();
        boolean byEmail = !"zip".equals(f.get("type"));
        Catalog.Order o = catalog.orders.stream().filter(k -> k.customerId == 0 && k.incrementId.equals(StoreServer.text(f.get("incrementId")).trim())
                && k.billing != null && k.billing.lastname.equalsIgnoreCase(lastName)
                && (byEmail ? k.email.equalsIgnoreCase(StoreServer.text(f.get("email")).trim())
                        : k.billing.postcode.equalsIgnoreCase(StoreServer.text(f.get("zipCode")).trim())))
                .findFirst().orElse(null);
        if (o == null) {
            return server.reply(false, "You entered incorrect data. Please try again.", null);
        }
        if (!catalog.guestOrderViews.contains(o.incrementId)) {
            catalog.guestOrderViews.add(o.incrementId);
        }
        return server.reply(true, "", null);
    }

    private static double grandTotal(Catalog.Order o) {
        return o.items.stream().mapToDouble(i -> i.price * i.qty).sum() + o.shippingAmount + o.tax - o.discount;
    }

    private static String status(Catalog.Order o) {
        return o.state.isEmpty() ? "" : Character.toUpperCase(o.state.charAt(0)) + o.state.substring(1);
    }

    /** A customer's order whose products are all still sold. */
    private boolean canReorder(Catalog.Order o) {
        return o.customerId != 0 && o.items.stream().allMatch(i -> catalog.product(i.productId) != null && catalog.product(i.productId).enabled);
    }

    /** Page "pageNumber" of the reviews the customer wrote, newest first (ReviewListResponseData). */
    private Map<String, Object> reviewList(Map<String, String> f) {
        Catalog.Customer c = catalog.customer(f.get("customerToken"), StoreServer.number(f, "customerId"));
        if (c == null) {
            return server.reply(false, SIGN_IN, null);
        }
        Catalog.Store store = catalog.store(0);
        List<Map<String, Object>> reviews = new ArrayList<>();
        int lastId = catalog.products.stream().flatMap(p -> p.reviews.stream()).mapToInt(v -> v.id).max().orElse(0);
        for (Catalog.Product p : catalog.products) {
            for (Catalog.Review v : p.reviews) {
                v.id = v.id == 0 && v.customerId == c.id ? ++lastId : v.id;
            }
            p.reviews.stream().filter(v -> v.customerId == c.id).forEach(v -> reviews.add(StoreServer.object("id", v.id,
                    "proName", catalog.text(p.name, store), "thumbNail", server.url(p.image), "dominantColor", StoreServer.text(p.dominantColor),
                    "details", v.detail, "date", v.date, "rating", v.rating)));
        }
        reviews.sort((a, b) -> ((String) b.get("date")).compareTo((String) a.get("date")));
        int from = Math.min(reviews.size(), (Math.max(1, StoreServer.number(f, "pageNumber")) - 1) * catalog.pageSize);
        Map<String, Object> r = server.reply(true, "", c);
        r.put("totalCount", reviews.size());
        r.put("reviewList", reviews.subList(from, Math.min(reviews.size(), from + catalog.pageSize)));
        return r;
    }

    /** One review of the customer "customerId" with its product (ReviewDetailsResponseData). */
    private Map<String, Object> reviewDetails(Map<String, String> f) {
        int customerId = StoreServer.number(f, "customerId");
        int id = StoreServer.number(f, "reviewId");
        Catalog.Store store = catalog.store(StoreServer.number(f, "storeId"));
        for (Catalog.Product p : catalog.products) {
            for (Catalog.Review v : p.reviews) {
                if (customerId != 0 && v.customerId == customerId && v.id == id) {
                    Map<String, Object> r = server.reply(true, "", null);
                    r.putAll(StoreServer.object("productId", p.id, "name", catalog.text(p.name, store), "image", server.url(p.image),
                            "dominantColor", StoreServer.text(p.dominantColor), "reviewDetail", v.detail, "reviewDate", v.date,
                            "rating", v.rating, "ratingData", java.util.Collections.singletonList(
                                    StoreServer.object("ratingCode", "Rating", "rating", v.rating))));
                    return r;
                }
            }
        }
        return server.reply(false, "The review could not be found.", null);
    }

    /**
     * Page "pageNumber" of the links of downloadable products in the customer's orders, newest
     * order first (DownloadableProductListData). A link is available once the order is being
     * processed.
     */
    private Map<String, Object> downloads(Map<String, String> f) {
        Catalog.Customer c = catalog.customer(f.get("customerToken"), 0);
        if (c == null) {
            return server.reply(false, SIGN_IN, null);
        }
        Catalog.Store store = catalog.store(StoreServer.number(f, "storeId"));
        List<Map<String, Object>> links = new ArrayList<>();
        for (int k = catalog.orders.size() - 1; k >= 0; k--) {
            Catalog.Order o = catalog.orders.get(k);
            for (Catalog.OrderItem i : o.customerId == c.id ? o.items : new ArrayList<Catalog.OrderItem>()) {
                Catalog.Product p = catalog.product(i.productId);
                for (Catalog.Link l : p == null ? new ArrayList<Catalog.Link>() : p.links) {
                    if (i.links.contains(l.id)) {
                        boolean available = available(o);
                        // In this stub every link reports "Unlimited" remaining downloads and
                        // nothing counts downloads, unlike Magento, which counts downloads against
                        // a link's limit where one is set.
                        links.add(StoreServer.object("incrementId", o.incrementId, "isOrderExist", true,
                                "proName", i.name + " - " + catalog.text(l.title, store), "message", "", "date", o.date,
                                "state", available ? "complete" : "pending", "status", available ? "Available" : "Pending",
                                "remainingDownloads", "Unlimited", "hash", o.incrementId + "-" + p.id + "-" + l.id,
                                "canReorder", canReorder(o)));
                    }
                }
            }
        }
        int from = Math.min(links.size(), (Math.max(1, StoreServer.number(f, "pageNumber")) - 1) * catalog.pageSize);
        Map<String, Object> r = server.reply(true, "", c);
        r.put("totalCount", links.size());
        r.put("downloadsList", links.subList(from, Math.min(links.size(), from + catalog.pageSize)));
        return r;
    }

    /** Where the customer "customerId" downloads the bought link "hash" (DownloadProductResponse). */
    private Map<String, Object> download(Map<String, String> f) {
        String[] hash = StoreServer.text(f.get("hash")).split("-");
        int customerId = StoreServer.number(f, "customerId");
        Catalog.Order o = hash.length != 3 ? null : catalog.orders.stream()
                .filter(k -> customerId != 0 && k.customerId == customerId && k.incrementId.equals(hash[0])).findFirst().orElse(null);
        Catalog.OrderItem item = o == null ? null : o.items.stream().filter(i -> String.valueOf(i.productId).equals(hash[1])
                && i.links.stream().anyMatch(l -> String.valueOf(l).equals(hash[2]))).findFirst().orElse(null);
        Catalog.Link link = item == null ? null : catalog.product(item.productId).links.stream()
                .filter(l -> String.valueOf(l.id).equals(hash[2])).findFirst().orElse(null);
        if (link == null || link.file == null || !available(o)) {
            return server.reply(false, link == null || link.file == null ? "The link was not found." : "The link is not available yet.", null);
        }
        String name = link.file.substring(link.file.lastIndexOf('/') + 1);
        Map<String, Object> r = server.reply(true, "", null);
        r.putAll(StoreServer.object("url", server.url(link.file), "fileName", name,
                "mimeType", java.net.URLConnection.guessContentTypeFromName(name)));
        return r;
    }

    private static boolean available(Catalog.Order o) {
        return "processing".equals(o.state) || "complete".equals(o.state);
    }

    /** The customer's plans, each service with its frequency and the sessions left (BalanceDetailsResponse). */
    private Map<String, Object> balance(Map<String, String> f) {
        Catalog.Customer c = catalog.customer(f.get("customerToken"), StoreServer.number(f, "customerId"));
        if (c == null) {
            return server.reply(false, SIGN_IN, null);
        }
        Catalog.Store store = catalog.store(StoreServer.number(f, "storeId"));
        Map<String, Object> r = server.reply(true, "", c);
        r.put("descriptionMessage", c.plans.isEmpty() ? "" : "The sessions left of each service until your plan renews.");
        r.put("items", c.plans.stream().map(p -> StoreServer.object("id", p.id, "name", catalog.text(p.name, store),
                "image", server.url(p.image), "dominantColor", StoreServer.text(p.dominantColor), "renew", p.renew,
                "optionItems", p.services.stream().map(s -> StoreServer.object("label", catalog.text(s.name, store),
                        "value", java.util.Collections.singletonList(catalog.text(s.frequency, store)),
                        "balance", String.valueOf(Math.max(0, s.included - s.sessions.size())))).collect(Collectors.toList())))
                .collect(Collectors.toList()));
        return r;
    }

    /** The sessions booked with each service of the customer's plan "balanceId" (ScheduleDetailsResponse). */
    private Map<String, Object> schedule(Map<String, String> f) {
        Catalog.Customer c = catalog.customer(f.get("customerToken"), StoreServer.number(f, "customerId"));
        int id = StoreServer.number(f, "balanceId");
        Catalog.Plan plan = c == null ? null : c.plans.stream().filter(p -> p.id == id).findFirst().orElse(null);
        if (plan == null) {
            return server.reply(false, c == null ? SIGN_IN : "The plan was not found.", c);
        }
        Catalog.Store store = catalog.store(StoreServer.number(f, "storeId"));
        Map<String, Object> r = server.reply(true, "", c);
        r.put("descriptionMessage", "");
        r.put("items", plan.services.stream().map(s -> StoreServer.object("id", plan.id, "name", catalog.text(s.name, store),
                "image", server.url(plan.image), "dominantColor", StoreServer.text(plan.dominantColor),
                "optionItems", s.sessions.stream().map(v -> StoreServer.object("position", String.valueOf(s.sessions.indexOf(v) + 1),
                        "date", v.date, "sellerName", catalog.sellers.stream().filter(k -> k.id == v.seller)
                                .map(k -> catalog.text(k.name, store)).findFirst().orElse(""),
                        "professional", v.professional)).collect(Collectors.toList())))
                .collect(Collectors.toList()));
        return r;
    }
}
