package store;

import java.util.Map;

/**
 * Customer accounts of the stand-in store (see {@link StoreServer}): sign-in checks the password
 * and answers the customer's data and token, sign-up creates an account (or, for an account
 * brought from Google or Facebook whose e-mail is known, signs that customer in), forgot-password
 * records the reset for a known e-mail, logout ends the customer's token.
 */
final class AccountRoutes {

    private final StoreServer server;
    private final Catalog catalog;

    AccountRoutes(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog();
        server.route("mobikulhttp/customer/getSignInData", this::signIn);
        server.route("mobikulhttp/customer/getSignUpData", this::signUp);
        server.route("mobikulhttp/customer/createAccountFormData", this::signUpForm);
        server.route("mobikulhttp/customer/forgotSignInPassword", this::forgotPassword);
        server.route("mobikulhttp/customer/logout", this::logout);
    }

    /** Signs in by e-mail (or by mobile number when the app sends one) and password. */
    private Map<String, Object> signIn(Map<String, String> f) {
        String mobile = f.getOrDefault("mobile", "").trim();
        Catalog.Customer customer = mobile.isEmpty() ? catalog.customerByEmail(f.get("username")) : catalog.customerByMobile(mobile);
        if (customer == null || !customer.password.equals(f.get("password"))) {
            return server.reply(false, "Invalid login or password.", null);
        }
        return account(customer, "");
    }

    /** Which fields the sign-up form shows (the account form's settings), and whether it offers to open a shop. */
    private Map<String, Object> signUpForm(Map<String, String> f) {
        Catalog.AccountForm form = catalog.accountForm;
        Map<String, Object> r = server.reply(true, "", null);
        r.putAll(form.nameFields());
        r.putAll(StoreServer.object("dateFormat", form.dateFormat, "isMobileVisible", catalog.mobileLoginEnable,
                "isTaxVisible", form.taxvat, "isDOBVisible", form.dob, "isGenderVisible", form.gender,
                "showSellerSignUp", catalog.marketplace.sellerSignUp));
        return r;
    }

    /** Creates an account from the sign-up form; the e-mail must be new, the password six characters or more. */
    private Map<String, Object> signUp(Map<String, String> f) {
        String email = f.getOrDefault("email", "").trim();
        Catalog.Customer known = catalog.customerByEmail(email);
        if (known != null && StoreServer.number(f, "isSocial") == 1) {
            return account(known, "");
        }
        if (known != null) {
            return server.reply(false, "There is already an account with this email address.", null);
        }
        Catalog.Customer customer = new Catalog.Customer();
        customer.firstname = f.getOrDefault("firstName", "").trim();
        customer.lastname = f.getOrDefault("lastName", "").trim();
        customer.email = email;
        customer.password = f.getOrDefault("password", "");
        if (customer.firstname.isEmpty() || customer.lastname.isEmpty()) {
            return server.reply(false, "Please enter your first and last name.", null);
        }
        if (!StoreServer.EMAIL.matcher(email).matches()) {
            return server.reply(false, "Please enter a valid email address.", null);
        }
        if (customer.password.length() < 6) {
            return server.reply(false, "Please enter a password of 6 or more characters.", null);
        }
        customer.prefix = StoreServer.text(f.get("prefix"));
        customer.middlename = StoreServer.text(f.get("middleName"));
        customer.suffix = StoreServer.text(f.get("suffix"));
        customer.dob = StoreServer.text(f.get("dob"));
        customer.taxvat = StoreServer.text(f.get("taxvat"));
        customer.gender = StoreServer.number(f, "gender");
        customer.mobile = StoreServer.text(f.get("mobile")).trim();
        customer.profileImage = StoreServer.text(f.get("pictureURL"));
        // Signing up as a seller opens a shop at the URL given (SellerRoutes).
        String shopUrl = StoreServer.number(f, "becomeSeller") == 1 ? f.get("shopUrl") : null;
        if (shopUrl != null && SellerRoutes.shopUrlError(catalog, shopUrl) != null) {
            return server.reply(false, SellerRoutes.shopUrlError(catalog, shopUrl), null);
        }
        catalog.addCustomer(customer);
        if (shopUrl != null) {
            SellerRoutes.openShop(catalog, customer, shopUrl);
        }
        return account(customer, "Thank you for registering.");
    }

    /** Records a password reset for a known e-mail. */
    private Map<String, Object> forgotPassword(Map<String, String> f) {
        Catalog.Customer customer = catalog.customerByEmail(f.get("email"));
        if (customer == null) {
            return server.reply(false, "There is no account with this email address.", null);
        }
        catalog.passwordResets.add(customer.email);
        return server.reply(true, "You will receive an email at " + customer.email + " with a link to reset your password.", null);
    }

    /** Ends the customer's token: requests that send it again are a guest's. */
    private Map<String, Object> logout(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        if (customer == null) {
            return server.reply(false, "You are not signed in.", null);
        }
        customer.token = null;
        return server.reply(true, "You are now logged out.", null);
    }

    /** The signed-in customer's data and token (SignInResponseData, SignUpResponseData). */
    private Map<String, Object> account(Catalog.Customer customer, String message) {
        if (StoreServer.empty(customer.token)) {
            customer.token = catalog.newToken(customer);
        }
        Map<String, Object> r = server.reply(true, message, customer);
        r.put("customerId", customer.id);
        r.put("customerName", customer.firstname + " " + customer.lastname);
        r.put("customerEmail", customer.email);
        r.put("customerToken", customer.token);
        r.put("profileImage", server.url(customer.profileImage));
        r.put("profileDominantColor", StoreServer.text(customer.profileDominantColor));
        r.put("bannerImage", server.url(customer.bannerImage));
        r.put("bannerDominantColor", StoreServer.text(customer.bannerDominantColor));
        SellerRoutes.putSellerFlags(r, catalog.sellerOf(customer));
        return r;
    }
}
