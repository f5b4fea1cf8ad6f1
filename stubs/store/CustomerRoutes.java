package store;

import java.util.Map;

/**
 * Stand-in store (see {@link StoreServer}): the signed-in customer's account area. Account
 * information read and saved. Each request names the customer by the customer token; an unknown
 * token is refused.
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
                "isPrefixVisible", !form.prefix.isEmpty(), "isPrefixRequired", "req".equals(form.prefix),
                "prefixHasOptions", !form.prefixOptions.isEmpty(), "prefixOptions", form.prefixOptions,
                "isSuffixVisible", !form.suffix.isEmpty(), "isSuffixRequired", "req".equals(form.suffix),
                "suffixHasOptions", !form.suffixOptions.isEmpty(), "suffixOptions", form.suffixOptions,
                "isMiddlenameVisible", form.middlename, "isMobileVisible", false, "isTaxVisible", form.taxvat,
                "isDOBVisible", form.dob, "isGenderVisible", form.gender));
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
}
