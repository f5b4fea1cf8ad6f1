package store;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * In-memory state of the stand-in store (see {@link StoreServer}): the catalogue read from a JSON
 * data file (stores, currencies, category tree, products, banners, CMS pages, sellers, customers
 * with their carts and wishlists), plus what requests add to it (contact messages...).
 * Texts that have translations are JSON objects keyed by store language ({"en": .., "ar": ..});
 * a plain string is the same in every store. Prices are in the base currency.
 */
public final class Catalog {

    public static final class Store {
        public int id;
        public String code;
        public String language;
        public JsonElement name;
    }

    public static final class StoreGroup {
        public JsonElement name;
        public List<Store> stores = new ArrayList<>();
    }

    public static final class Currency {
        public String code;
        public double rate = 1;
        /** String.format pattern around the formatted amount, e.g. "$%s". */
        public String format = "%s";
    }

    public static final class Category {
        public int id;
        public JsonElement name;
        public int position;
        public boolean active = true;
        public boolean featured;
        public String image;
        public String dominantColor;
        public List<Category> children = new ArrayList<>();
    }

    public static final class Review {
        public String nickname;
        public String title;
        public String detail;
        public int rating;
        public boolean approved = true;
        /** The customer who wrote it, 0 for a guest or a seeded review. */
        public int customerId;
        // A customer's review (CustomerRoutes): its id (given when the customer's reviews are
        // listed, for those written since) and its ISO date.
        public int id;
        public String date = "";
    }

    public static final class Product {
        public int id;
        public String sku;
        public String type = "simple";
        public JsonElement name;
        public JsonElement shortDescription;
        /** The long description shown on the product page (HTML). */
        public JsonElement description;
        public double price;
        public double specialPrice;
        /** Optional ISO dates (inclusive) bounding the special price. */
        public String specialFrom;
        public String specialTo;
        public List<Integer> categories = new ArrayList<>();
        public String image;
        public String dominantColor;
        public int qty;
        public boolean enabled = true;
        @SerializedName("new")
        public boolean isNew;
        /** Ids of the products offered in the cart beside this one. */
        public List<Integer> crossSell = new ArrayList<>();
        public boolean featured;
        public List<Review> reviews = new ArrayList<>();
        // The product page's parts (see ProductRoutes).
        public List<CustomOption> options = new ArrayList<>();
        public List<TierPrice> tierPrices = new ArrayList<>();
        /** Configurable products: the attributes a buyer chooses, and the variant that each choice gives. */
        public List<Attribute> attributes = new ArrayList<>();
        public List<Variant> variants = new ArrayList<>();
        public List<BundleOption> bundleOptions = new ArrayList<>();
        /** Downloadable products: the links bought (with their prices) and the free samples. */
        public JsonElement linksTitle;
        public List<Link> links = new ArrayList<>();
        public JsonElement samplesTitle;
        public List<Link> samples = new ArrayList<>();
        /** Ids of the products shown as related and as up-sells on the page. */
        public List<Integer> related = new ArrayList<>();
        public List<Integer> upsell = new ArrayList<>();
        /** More images of the product, shown after {@link #image}. */
        public List<String> gallery = new ArrayList<>();
        /** The marketplace seller who sells it, 0 for the shop's own products. */
        public int seller;
    }

    /**
     * A custom option of a product ("field", "area", "drop_down", "radio", "checkbox", "multiple",
     * "date", "time", "date_time"). A text or date option has its own price; the others price each value.
     * A "percent" price is a share of the product's final price.
     */
    public static final class CustomOption {
        public int id;
        public JsonElement title;
        public String type;
        public boolean required;
        public double price;
        public String priceType = "fixed";
        public int maxCharacters;
        /** A file option's allowed extensions ("null": any) and largest image size (0: any). */
        public String fileExtension = "null";
        public int imageSizeX;
        public int imageSizeY;
        public List<OptionValue> values = new ArrayList<>();
    }

    /** A lower price for buying at least qty of a product. */
    public static final class TierPrice {
        public int qty;
        public double price;
    }

    public static final class OptionValue {
        public int id;
        public JsonElement title;
        public double price;
        public String priceType = "fixed";
    }

    /** An attribute of a configurable product, shown as colour swatches ("visual"), text swatches ("text") or a drop-down (""). */
    public static final class Attribute {
        public int id;
        public String code;
        public JsonElement label;
        public String swatchType = "";
        public List<AttributeValue> values = new ArrayList<>();
    }

    public static final class AttributeValue {
        public int id;
        public JsonElement label;
        /** The swatch's colour ("#rrggbb") for a visual swatch. */
        public String swatch;
    }

    /** One variant of a configurable product: the value id chosen for each attribute id, its price and stock. */
    public static final class Variant {
        public int id;
        public Map<String, Integer> values = new HashMap<>();
        public double price;
        public int qty;
    }

    /** A part of a bundle: the buyer picks among the products (by id) in a "select", "radio", "checkbox" or "multi" control. */
    public static final class BundleOption {
        public int id;
        public JsonElement title;
        public String type;
        public boolean required;
        public List<Integer> products = new ArrayList<>();
    }

    /** A link of a downloadable product (with its price), or a sample (with its file under "media/"). */
    public static final class Link {
        public int id;
        public JsonElement title;
        public double price;
        public String file;
    }

    /** A rating that a review gives (1 to 5 stars): "Quality", "Price"... */
    public static final class Rating {
        public int id;
        public JsonElement name;
    }

    /** A customer's wish to hear when the product's price drops ("price") or it is back in stock ("stock"). */
    public static final class Alert {
        public int customerId;
        public int productId;
        public String type;
    }

    /** A product e-mailed to friends. */
    public static final class ProductShare {
        public int productId;
        public String senderName;
        public String senderEmail;
        public String message;
        public List<String> recipientNames = new ArrayList<>();
        public List<String> recipientEmails = new ArrayList<>();
    }

    public static final class Banner {
        public String image;
        public String dominantColor;
        /** "product" or "category": what {@link #id} names. */
        public String type;
        public int id;
    }

    public static final class CmsPage {
        public int id;
        public JsonElement title;
        public JsonElement content;
        public boolean active = true;
    }

    public static final class Seller {
        public int id;
        public JsonElement name;
        public JsonElement address;
        public double lat;
        public double lng;
        public String logo;
        public String dominantColor;
        // The marketplace shop (see SellerRoutes).
        /** The customer account that is this seller; 0 for none. */
        public int customerId;
        public String shopUrl;
        public String banner;
        public String bannerColor;
        /** About the shop (HTML). */
        public JsonElement description;
        public JsonElement returnPolicy;
        public JsonElement shippingPolicy;
        /** False while the shop waits for the admin's approval; such a shop is not shown to buyers. */
        public boolean approved = true;
        /** The marketplace's admin. */
        public boolean admin;
        public List<SellerReview> reviews = new ArrayList<>();
        // The shop's profile form (SellerDashboardRoutes): the ids of its social networks ("twitter",
        // "facebook", "instagram", "googleplus", "youtube", "vimeo", "pinterest") and those it shows.
        public Map<String, String> social = new HashMap<>();
        public List<String> socialShown = new ArrayList<>();
        public String contactNumber = "";
        public String taxvat = "";
        /** Country code, e.g. "SA". */
        public String country = "";
        public String metaKeyword = "";
        public String metaDescription = "";
        public String paymentDetails = "";
    }

    /** A buyer's review of a seller; ratings in percent (one star is 20). */
    public static final class SellerReview {
        public int customerId;
        public String nickname;
        public String title;
        public String detail;
        public int quality;
        public int value;
        public int price;
        public String date;
    }

    /** A buyer's question to a seller, about one product or the shop (productId 0). */
    public static final class SellerQuery {
        public int customerId;
        public int sellerId;
        public int productId;
        public String name;
        public String email;
        public String subject;
        public String query;
    }

    /** Texts and picture of the marketplace's landing page and seller list. */
    public static final class Marketplace {
        /** Whether a new shop waits for the admin's approval. */
        public boolean approvalRequired = true;
        /** Whether the sign-up form offers to open a shop. */
        public boolean sellerSignUp = true;
        public String banner;
        public String bannerColor;
        public JsonElement heading;
        /** Under the heading (HTML). */
        public JsonElement intro;
        /** The label of the "become a seller" links. */
        public JsonElement becomeSellerLabel;
        public JsonElement sellersHeading;
        public JsonElement aboutHeading;
        /** HTML. */
        public JsonElement about;
        /** Products shown with each seller on the landing page. */
        public int productsPerSeller = 4;
    }

    public static final class Partner {
        public int id;
        public String name = "";
    }

    public static final class CartItem {
        private static int lastId;
        /** Given as the item is made, seeded or added: unique in the run. */
        public int id = ++lastId;
        public int productId;
        public int qty = 1;
        /** The buyer's choices: the add-to-cart request's params (custom, configurable, bundle options, links). */
        public String options = "{}";
    }

    public static final class WishlistItem {
        public int id;
        public int productId;
        public int qty = 1;
        /** The customer's comment (the wishlist page). */
        public String description = "";
    }

    public static final class Customer {
        public int id;
        public String token;
        public String firstname;
        public String lastname;
        public String email;
        public String password;
        public String profileImage = "";
        public String profileDominantColor = "";
        public String bannerImage = "";
        public String bannerDominantColor = "";
        public List<CartItem> cart = new ArrayList<>();
        public List<WishlistItem> wishlist = new ArrayList<>();
        // What sign-up adds (AccountRoutes).
        public String prefix = "";
        public String middlename = "";
        public String suffix = "";
        public String dob = "";
        public String taxvat = "";
        public int gender;
        public String mobile = "";
        /** Ids of the products the customer compares. */
        public List<Integer> compare = new ArrayList<>();
        // The account area (CustomerRoutes): the address book and its default addresses' ids.
        public List<Address> addresses = new ArrayList<>();
        public int defaultBilling;
        public int defaultShipping;
        public List<Plan> plans = new ArrayList<>();
    }

    // ---- The customer's account area (CustomerRoutes) ----

    /** Which optional fields the account form shows: "" hidden, "opt" optional, "req" required. */
    public static final class AccountForm {
        public String prefix = "";
        public List<String> prefixOptions = new ArrayList<>();
        public String suffix = "";
        public List<String> suffixOptions = new ArrayList<>();
        public boolean middlename;
        public boolean dob;
        public boolean taxvat;
        public boolean gender;
        /** How the form writes a date of birth (SimpleDateFormat). */
        public String dateFormat = "MM/dd/yyyy";
        /** Street lines of an address. */
        public int streetLines = 2;

        /** The name fields' settings, as every form that asks for a name receives them. */
        Map<String, Object> nameFields() {
            return StoreServer.object("isPrefixVisible", !prefix.isEmpty(), "isPrefixRequired", "req".equals(prefix),
                    "prefixHasOptions", !prefixOptions.isEmpty(), "prefixOptions", prefixOptions,
                    "isSuffixVisible", !suffix.isEmpty(), "isSuffixRequired", "req".equals(suffix),
                    "suffixHasOptions", !suffixOptions.isEmpty(), "suffixOptions", suffixOptions,
                    "isMiddlenameVisible", middlename);
        }
    }

    public static final class Address {
        public int id;
        public String prefix = "";
        public String firstname = "";
        public String middlename = "";
        public String lastname = "";
        public String suffix = "";
        public String company = "";
        public String telephone = "";
        public String fax = "";
        public List<String> street = new ArrayList<>();
        public String city = "";
        /** The region's name; regionId names one of the country's states, 0 for a region typed in. */
        public String region = "";
        public int regionId;
        public String postcode = "";
        public String countryId = "";
    }

    public static final class OrderItem {
        public int productId;
        /** Name and SKU as ordered. */
        public String name;
        public String sku;
        /** Unit price paid, in the base currency. */
        public double price;
        public int qty = 1;
        public int qtyInvoiced;
        public int qtyShipped;
        public int qtyCanceled;
        public int qtyRefunded;
        /** A downloadable product's links bought (their ids). */
        public List<Integer> links = new ArrayList<>();
    }

    /** The courier who brings an order, while it is on its way. */
    public static final class DeliveryBoy {
        public int id;
        public String name;
        public String mobile;
        public String vehicleNumber;
        public String avatar = "";
        public String otp;
    }

    public static final class Order {
        public String incrementId;
        /** The customer's id; 0 for a guest's order. */
        public int customerId;
        public String email;
        /** ISO date. */
        public String date;
        /** new, processing, complete, canceled...: the status label is the state's, capitalised. */
        public String state = "new";
        public Address billing;
        /** null for an order with nothing to ship. */
        public Address shipping;
        public String shippingMethod = "";
        public String paymentMethod = "";
        /** Amounts in the base currency; the order is shown in its currency. */
        public double shippingAmount;
        public double discount;
        public double tax;
        public String currency = "USD";
        public List<OrderItem> items = new ArrayList<>();
        public DeliveryBoy deliveryBoy;
    }

    /** A subscription plan that a customer holds (the balance): its services and renewal date. */
    public static final class Plan {
        public int id;
        public JsonElement name;
        public String image = "";
        public String dominantColor = "";
        /** ISO date. */
        public String renew = "";
        public List<PlanService> services = new ArrayList<>();
    }

    /** A service of a plan: how many sessions it brings, how often, and the sessions booked. */
    public static final class PlanService {
        public JsonElement name;
        public JsonElement frequency;
        public int included;
        public List<Session> sessions = new ArrayList<>();
    }

    /** A session booked with a seller (sellers' id) and one of its professionals. */
    public static final class Session {
        public String date;
        public int seller;
        public String professional;
    }

    public static final class Country {
        public String countryId;
        public String name;
        /** The states to choose from, or null where the region is typed in. */
        public List<State> states;
    }

    public static final class State {
        public int regionId;
        public String code;
        public String name;
    }

    /**
     * A notification of the store; a "custom" one collects the products named, a "product" or
     * "category" one offers what productId or categoryId names.
     */
    public static final class Notification {
        public int id;
        public String type;
        public List<Integer> productIds = new ArrayList<>();
        // Shown in the notification list and the offers widget (NotificationRoutes).
        public JsonElement title;
        public JsonElement content;
        public String banner;
        public String dominantColor;
        public int productId;
        public int categoryId;
    }

    public static final class ContactMessage {
        public int customerId;
        public String name;
        public String email;
        public String telephone;
        public String comment;
    }

    // Read from the data file.
    public boolean mobileLoginEnable;
    public int minQueryLength = 3;
    public int defaultStoreId = 1;
    public List<StoreGroup> storeGroups = new ArrayList<>();
    public String baseCurrency = "USD";
    public String defaultCurrency = "USD";
    public List<Currency> currencies = new ArrayList<>();
    public Category rootCategory = new Category();
    public List<Product> products = new ArrayList<>();
    /** Products per page of a product list (category or collection). */
    public int pageSize = 12;
    public List<Banner> banners = new ArrayList<>();
    public List<Integer> homePageCategories = new ArrayList<>();
    public Map<String, String> sectionBanners = new HashMap<>();
    public Partner partner = new Partner();
    public List<CmsPage> cmsPages = new ArrayList<>();
    public List<Seller> sellers = new ArrayList<>();
    public Marketplace marketplace = new Marketplace();
    public List<Customer> customers = new ArrayList<>();
    public List<Notification> notifications = new ArrayList<>();
    /** Product page: the ratings of the review form, whether guests may review, and whether alerts are offered. */
    public List<Rating> ratings = new ArrayList<>();
    public boolean guestReviews = true;
    public boolean priceAlerts = true;
    public boolean stockAlerts = true;
    public AccountForm accountForm = new AccountForm();
    public List<Country> countries = new ArrayList<>();
    public String defaultCountry = "";
    /** Every order, the customers' and the guests', oldest first: checkout adds to it. */
    public List<Order> orders = new ArrayList<>();
    /** The store's own address, where deliveries start. */
    public String storeAddress = "";
    /** Guest orders that the app found by the guest's order search, which it may then show. */
    public final List<String> guestOrderViews = new ArrayList<>();
    /** Pictures that customers uploaded (profile and banner), by their path under "media/". */
    public final Map<String, byte[]> uploads = new HashMap<>();

    // Added by requests.
    public final List<ContactMessage> contactMessages = new ArrayList<>();
    public final List<Alert> alerts = new ArrayList<>();
    public final List<ProductShare> productShares = new ArrayList<>();
    public final List<SellerQuery> sellerQueries = new ArrayList<>();
    private transient int lastWishlistItemId;
    // Accounts (AccountRoutes): e-mails that asked for a password reset, tokens given at sign-in.
    public final List<String> passwordResets = new ArrayList<>();
    private transient int lastToken;
    /** Guest carts by quote id (a customer's cart goes by the customer). */
    public final Map<Integer, List<CartItem>> guestCarts = new HashMap<>();
    /** The guest's compare list (product ids): the compare requests name no guest. */
    public final List<Integer> guestCompare = new ArrayList<>();
    private transient int lastQuoteId;
    // Cart totals and checkout (CartRoutes): coupons, tax in percent of the discounted subtotal,
    // shipping per order, the order minimum, the stock from which "only X left" shows, guest checkout.
    public List<Coupon> coupons = new ArrayList<>();
    public double taxRate;
    public double shippingRate;
    public double minimumOrderAmount;
    public int stockThreshold;
    public boolean allowedGuestCheckout = true;
    public boolean guestCheckoutDownloadable;
    /** The coupon code applied to each cart (a customer's or a guest quote's). */
    public final Map<List<CartItem>, String> cartCoupons = new IdentityHashMap<>();

    /** A discount code: a share of the subtotal in percent, plus a fixed amount in the base currency. */
    public static final class Coupon {
        public String code;
        public double percent;
        public double amount;
    }

    // Checkout (CheckoutRoutes): the shipping rates and payment methods that the store offers, the
    // terms that a buyer agrees to, and each cart's checkout so far.
    public List<ShippingRate> shippingRates = new ArrayList<>();
    public List<PaymentMethod> paymentMethods = new ArrayList<>();
    public List<Agreement> agreements = new ArrayList<>();
    public final Map<List<CartItem>, Checkout> checkouts = new IdentityHashMap<>();
    /** The card payment service is a stand-in that answers unpaid; only a test approves card payments. */
    public transient boolean cardPaymentsApproved;

    /**
     * A shipping rate of a carrier: its price per order, or per item, offered to carts whose
     * subtotal reaches the minimum.
     */
    public static final class ShippingRate {
        public String code;
        public String carrier;
        public String label;
        public double price;
        public boolean perItem;
        public double minimumSubtotal;
    }

    public static final class PaymentMethod {
        public String code;
        public String title;
        public String extraInformation = "";
    }

    /** Terms to agree to before placing an order: the checkbox's text and the terms (HTML). */
    public static final class Agreement {
        public String checkboxText;
        public String content;
        public int mode = 1;
    }

    /** A cart's checkout: the addresses, the buyer's e-mail, the chosen methods and the currency of the review. */
    public static final class Checkout {
        public Address billing;
        public Address shipping;
        public String email;
        public ShippingRate shippingMethod;
        public PaymentMethod paymentMethod;
        public String currency;
    }

    /** The customer with that id, or null (for the requests that send no token). */
    public Customer customer(int id) {
        return customers.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    /** Reads a catalogue data file. */
    public static Catalog load(Path file) throws IOException {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Catalog catalog = new Gson().fromJson(in, Catalog.class);
            for (Customer customer : catalog.customers) {
                for (WishlistItem item : customer.wishlist) {
                    item.id = ++catalog.lastWishlistItemId;
                }
            }
            return catalog;
        }
    }

    /** The store with that id, or the default store for an unknown id (as the app sends 0 before choosing). */
    public Store store(int id) {
        Store fallback = null;
        for (StoreGroup group : storeGroups) {
            for (Store store : group.stores) {
                if (store.id == id) {
                    return store;
                }
                if (store.id == defaultStoreId) {
                    fallback = store;
                }
            }
        }
        return fallback;
    }

    /** The allowed currency with that code, or the default currency. */
    public Currency currency(String code) {
        Currency fallback = null;
        for (Currency currency : currencies) {
            if (currency.code.equalsIgnoreCase(code == null ? "" : code)) {
                return currency;
            }
            if (currency.code.equals(defaultCurrency)) {
                fallback = currency;
            }
        }
        return fallback;
    }

    /** The customer that the token belongs to (and the id, when one is sent), else null: a guest. */
    public Customer customer(String token, int id) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Customer customer : customers) {
            if (token.equals(customer.token) && (id == 0 || id == customer.id)) {
                return customer;
            }
        }
        return null;
    }

    /** The customer with that e-mail (in any case), or null. */
    public Customer customerByEmail(String email) {
        for (Customer customer : customers) {
            if (customer.email.equalsIgnoreCase(email == null ? "" : email.trim())) {
                return customer;
            }
        }
        return null;
    }

    /** The customer with that mobile number, or null. */
    public Customer customerByMobile(String mobile) {
        for (Customer customer : customers) {
            if (!customer.mobile.isEmpty() && customer.mobile.equals(mobile)) {
                return customer;
            }
        }
        return null;
    }

    /** Adds a new account under the next free id. */
    public void addCustomer(Customer customer) {
        customer.id = customers.stream().mapToInt(c -> c.id).max().orElse(0) + 1;
        customers.add(customer);
    }

    /** A token that no session has had yet, for the customer's next session. */
    public String newToken(Customer customer) {
        return "token-" + customer.id + "-" + (++lastToken);
    }

    public Product product(int id) {
        for (Product product : products) {
            if (product.id == id) {
                return product;
            }
        }
        return null;
    }

    public Category category(int id) {
        return find(rootCategory, id);
    }

    private static Category find(Category category, int id) {
        if (category.id == id) {
            return category;
        }
        for (Category child : category.children) {
            Category found = find(child, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Enabled products in the category or any category below it, in catalogue order. */
    public List<Product> productsIn(Category category) {
        List<Integer> ids = new ArrayList<>();
        collectIds(category, ids);
        List<Product> found = new ArrayList<>();
        for (Product product : products) {
            if (product.enabled && product.categories.stream().anyMatch(ids::contains)) {
                found.add(product);
            }
        }
        return found;
    }

    private static void collectIds(Category category, List<Integer> ids) {
        ids.add(category.id);
        category.children.forEach(child -> collectIds(child, ids));
    }

    public Notification notification(int id) {
        for (Notification notification : notifications) {
            if (notification.id == id) {
                return notification;
            }
        }
        return null;
    }

    public CmsPage cmsPage(int id) {
        for (CmsPage page : cmsPages) {
            if (page.id == id && page.active) {
                return page;
            }
        }
        return null;
    }

    /** The seller with that id, or null. */
    public Seller seller(int id) {
        for (Seller seller : sellers) {
            if (seller.id == id) {
                return seller;
            }
        }
        return null;
    }

    /** The shop of a customer account, or null for a guest or a customer who does not sell. */
    public Seller sellerOf(Customer customer) {
        for (Seller seller : sellers) {
            if (customer != null && seller.customerId == customer.id) {
                return seller;
            }
        }
        return null;
    }

    /** The text in the store's language, else the default store's, else any translation given. */
    public String text(JsonElement text, Store store) {
        if (text == null || text.isJsonNull()) {
            return "";
        }
        if (!text.isJsonObject()) {
            return text.getAsString();
        }
        JsonObject translations = text.getAsJsonObject();
        for (String language : new String[]{store.language, store(defaultStoreId).language}) {
            if (language != null && translations.has(language)) {
                return translations.get(language).getAsString();
            }
        }
        return translations.size() == 0 ? "" : translations.entrySet().iterator().next().getValue().getAsString();
    }

    /** True when the product has a special price below its price that applies today. */
    public boolean onSale(Product product) {
        LocalDate today = LocalDate.now();
        return product.specialPrice > 0 && product.specialPrice < product.price
                && (product.specialFrom == null || !today.isBefore(LocalDate.parse(product.specialFrom)))
                && (product.specialTo == null || !today.isAfter(LocalDate.parse(product.specialTo)));
    }

    /** The price a buyer pays now, in the base currency. */
    public double finalPrice(Product product) {
        return onSale(product) ? product.specialPrice : product.price;
    }

    /** The price of one of qty items bought together: the final price, or a lower tier price that qty reaches. */
    public double finalPrice(Product product, int qty) {
        double price = finalPrice(product);
        for (TierPrice tier : product.tierPrices) {
            price = qty >= tier.qty ? Math.min(price, tier.price) : price;
        }
        return price;
    }

    /** Mean of the approved review ratings (0 to 5), 0 without reviews. */
    public float rating(Product product) {
        return (float) product.reviews.stream().filter(r -> r.approved).mapToInt(r -> r.rating).average().orElse(0);
    }

    /** A base-currency amount in the currency, rounded to cents. */
    public double convert(double amount, Currency currency) {
        return BigDecimal.valueOf(amount * currency.rate).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A base-currency amount converted and written the way the currency is shown, e.g. "$1,234.50". */
    public String format(double amount, Currency currency) {
        DecimalFormat number = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return String.format(currency.format, number.format(convert(amount, currency)));
    }

    /** Number of items (sum of quantities) in the customer's cart; 0 for a guest. */
    public int cartCount(Customer customer) {
        return customer == null ? 0 : customer.cart.stream().mapToInt(item -> item.qty).sum();
    }

    /** Keeps a new guest cart; answers its quote id. */
    public int addGuestCart(List<CartItem> cart) {
        guestCarts.put(++lastQuoteId, cart);
        return lastQuoteId;
    }

    /** Number of items in a cart (sum of quantities). */
    public static int count(List<CartItem> cart) {
        return cart.stream().mapToInt(item -> item.qty).sum();
    }

    /** Adds the quantity to the customer's wishlist entry for the product, made when there is none. */
    public WishlistItem addToWishlist(Customer customer, int productId, int qty) {
        WishlistItem item = wishlistItem(customer, productId);
        if (item == null) {
            item = new WishlistItem();
            item.id = ++lastWishlistItemId;
            item.productId = productId;
            item.qty = 0;
            customer.wishlist.add(item);
        }
        item.qty += qty;
        return item;
    }

    /** The compare list (product ids) of the customer, or the guest's. */
    public List<Integer> compareList(Customer customer) {
        return customer == null ? guestCompare : customer.compare;
    }

    /** The customer's wishlist entry for the product, or null. */
    public WishlistItem wishlistItem(Customer customer, int productId) {
        if (customer != null) {
            for (WishlistItem item : customer.wishlist) {
                if (item.productId == productId) {
                    return item;
                }
            }
        }
        return null;
    }

    // ---- Sellers' orders (SellerOrderRoutes) -------------------------------------------------

    /**
     * An invoice, a shipment or a credit memo that a seller made of the seller's items of an
     * order: the quantities by product id, a shipment's tracking numbers, and what a credit memo
     * refunds besides the items (base currency).
     */
    public static final class OrderDocument {
        public int id;
        public String incrementId;
        public int sellerId;
        /** ISO date. */
        public String date;
        public Map<Integer, Integer> items = new LinkedHashMap<>();
        public List<Tracking> tracks = new ArrayList<>();
        public double shippingRefund;
        public double adjustmentRefund;
        public double adjustmentFee;
        public String comment = "";
    }

    /** A tracking number of a shipment, with the carrier's code (one of {@link #carriers}) and a title. */
    public static final class Tracking {
        public int id;
        public String carrierCode;
        public String title;
        public String number;
    }

    /** A carrier that a seller may name for a tracking number. */
    public static final class Carrier {
        public String label;
        public String value;
    }

    /** An e-mail that the store sent. */
    public static final class Mail {
        public String to;
        public String subject;
        public String text;
    }

    /** Read from the data file; sellers' requests add to the documents and the mails. */
    public List<Carrier> carriers = new ArrayList<>();
    public List<OrderDocument> invoices = new ArrayList<>();
    public List<OrderDocument> shipments = new ArrayList<>();
    public List<OrderDocument> creditMemos = new ArrayList<>();
    public final List<Mail> mails = new ArrayList<>();

    /** The items of the order whose products the seller sells: the seller's part of a customer's order. */
    public List<OrderItem> itemsOf(Order order, Seller seller) {
        List<OrderItem> items = new ArrayList<>();
        for (OrderItem item : order.items) {
            Product product = product(item.productId);
            if (seller != null && product != null && product.seller == seller.id) {
                items.add(item);
            }
        }
        return items;
    }

    // ---- Search (SearchRoutes) --------------------------------------------------------------

    /** A search term that the store has served, and how many times. */
    public static final class SearchTerm {
        public String term;
        public int count;
    }

    /**
     * A field of the advanced search form: the attribute it searches (name, sku, short_description,
     * description, price, or category_ids, whose options are the active categories) and its input
     * type (string, price or select).
     */
    public static final class SearchField {
        public String code;
        public JsonElement label;
        public String inputType;
    }

    /** Read from the data file; searches add to the terms. */
    public List<SearchTerm> searchTerms = new ArrayList<>();
    public List<SearchField> advancedSearchFields = new ArrayList<>();

    // ---- A seller's products (SellerProductRoutes) ---------------------------------------------

    /** What a seller's product form keeps beyond the product's catalogue fields. */
    public static final class ProductForm {
        /** The day the product was first saved (ISO), which the seller's date filter reads. */
        public String created;
        /** The rest of the form that the seller last saved (attribute set, visibility, tax class, weight, meta texts...), as sent. */
        public JsonObject data = new JsonObject();
    }

    /** A product attribute that a seller created: its code, label, input type and options. */
    public static final class SellerAttribute {
        public int sellerId;
        public String code;
        public String label;
        public String inputType;
        public boolean required;
        public List<AttributeOption> options = new ArrayList<>();
    }

    /** An option of a created attribute: its admin and store labels, position and whether it is the default. */
    public static final class AttributeOption {
        public String admin;
        public String store;
        public int position;
        public boolean isDefault;
    }

    /** The forms of the sellers' products by product id (read from the data file); saves add to them. */
    public Map<Integer, ProductForm> productForms = new HashMap<>();
    /** Added by the sellers. */
    public final List<SellerAttribute> sellerAttributes = new ArrayList<>();

    // ---- Notifications and push tokens (NotificationRoutes) ----------------------------------

    /** A push token that a device uploaded, with the customer token of its session ("" for a guest). */
    public static final class DeviceToken {
        public String token;
        public String customerToken;
        public String os;
    }

    /** Added by the devices. */
    public final List<DeviceToken> deviceTokens = new ArrayList<>();

    /** The dominant colour that the catalogue gives for an image path, or null when no entry uses that image. */
    public String imageColour(String path) {
        List<String[]> images = new ArrayList<>();
        addCategoryImages(rootCategory, images);
        products.forEach(p -> images.add(new String[]{p.image, p.dominantColor}));
        products.forEach(p -> p.gallery.forEach(image -> images.add(new String[]{image, p.dominantColor})));
        products.forEach(p -> p.samples.forEach(sample -> images.add(new String[]{sample.file, p.dominantColor})));
        products.forEach(p -> p.links.forEach(link -> images.add(new String[]{link.file, p.dominantColor})));
        banners.forEach(b -> images.add(new String[]{b.image, b.dominantColor}));
        customers.forEach(c -> c.plans.forEach(plan -> images.add(new String[]{plan.image, plan.dominantColor})));
        sellers.forEach(s -> images.add(new String[]{s.logo, s.dominantColor}));
        sellers.forEach(s -> images.add(new String[]{s.banner, s.bannerColor}));
        images.add(new String[]{marketplace.banner, marketplace.bannerColor});
        // The seller dashboard's charts and the countries' flags (SellerDashboardRoutes): plain pictures.
        images.add(new String[]{"media/chart.png", "#ffffff"});
        countries.forEach(c -> images.add(new String[]{"media/flag/" + c.countryId + ".png", null}));

        notifications.forEach(n -> images.add(new String[]{n.banner, n.dominantColor}));
        sectionBanners.values().forEach(image -> images.add(new String[]{image, null}));
        customers.forEach(c -> {
            images.add(new String[]{c.profileImage, c.profileDominantColor});
            images.add(new String[]{c.bannerImage, c.bannerDominantColor});
        });
        for (String[] image : images) {
            if (path.equals(image[0])) {
                return image[1] == null || image[1].isEmpty() ? "#cccccc" : image[1];
            }
        }
        return null;
    }

    private static void addCategoryImages(Category category, List<String[]> images) {
        images.add(new String[]{category.image, category.dominantColor});
        category.children.forEach(child -> addCategoryImages(child, images));
    }

    // ---- The seller's desk (SellerTransactionRoutes): payouts, PDF header, questions, chat ----

    /**
     * A payment of the marketplace to a seller for some of the seller's orders; its amount is
     * computed from those orders (the seller's items, less the commission).
     */
    public static final class SellerTransaction {
        public int id;
        public String transactionId;
        public int seller;
        /** ISO date. */
        public String date;
        public String type = "";
        public String method = "";
        public String comment = "";
        /** Increment ids of the orders it paid. */
        public List<String> orders = new ArrayList<>();
    }

    /** A chat message's notice to its other side: the customer it goes to. */
    public static final class ChatNotification {
        public int customerId;
        public String role;
        public String message;
    }

    /** Read from the data file: the payouts, and the marketplace's commission in percent of a sale. */
    public List<SellerTransaction> sellerTransactions = new ArrayList<>();
    public double commission;
    /** Added by requests: the sellers' PDF headers by seller id, questions to the admin, chat notices. */
    public final Map<Integer, String> pdfHeaders = new HashMap<>();
    public final List<SellerQuery> adminQueries = new ArrayList<>();
    public final List<ChatNotification> chatNotifications = new ArrayList<>();
}
