package store;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static store.StoreServer.empty;
import static store.StoreServer.number;
import static store.StoreServer.object;

/**
 * The seller's desk in the stand-in store: the PDF header that the seller's documents carry, the
 * seller's questions to the admin, and the chat between the sellers and the admin (the messages
 * themselves go through the realtime database; the store lists the sellers for the admin and
 * keeps a notice for the other side of each message).
 */
final class SellerTransactionRoutes {

    private final StoreServer server;
    private final Catalog catalog;

    SellerTransactionRoutes(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog();
        server.route("mobikulmphttp/marketplace/pdfHeaderFormData", this::pdfHeader);
        server.route("mobikulmphttp/marketplace/savePdfHeader", this::savePdfHeader);
        server.route("mobikulmphttp/marketplace/askQuestionsToAdmin", this::askQuestion);
        server.route("mobikulmphttp/chat/sellerList", this::chatSellerList);
        server.route("mobikulmphttp/chat/notifyAdmin", this::notifyChat);
    }

    /** The PDF header of the seller whose customer id is sent; empty until one is saved. */
    private Map<String, Object> pdfHeader(Map<String, String> f) {
        Catalog.Seller seller = catalog.sellerOf(catalog.customer(number(f, "customerId")));
        if (seller == null) {
            return server.reply(false, "You are not a seller.", null);
        }
        Map<String, Object> r = server.reply(true, "", null);
        r.put("headerInfo", catalog.pdfHeaders.getOrDefault(seller.id, ""));
        return r;
    }

    private Map<String, Object> savePdfHeader(Map<String, String> f) {
        Catalog.Seller seller = catalog.sellerOf(catalog.customer(number(f, "customerId")));
        String header = f.getOrDefault("pdfHeader", "").trim();
        if (seller == null || header.isEmpty()) {
            return server.reply(false, seller == null ? "You are not a seller." : "The header is empty.", null);
        }
        catalog.pdfHeaders.put(seller.id, header);
        Map<String, Object> r = server.reply(true, "The PDF header was saved.", null);
        r.put("headerInfo", header);
        return r;
    }

    /** A seller's question to the admin (authKey: the seller's session token). */
    private Map<String, Object> askQuestion(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("authKey"), 0);
        Catalog.Seller seller = catalog.sellerOf(customer);
        String subject = f.getOrDefault("subject", "").trim();
        String query = f.getOrDefault("query", "").trim();
        if (seller == null || subject.isEmpty() || query.isEmpty()) {
            return server.reply(false, seller == null ? "You are not a seller." : "Subject and query are required.", customer);
        }
        Catalog.SellerQuery question = new Catalog.SellerQuery();
        question.customerId = customer.id;
        question.sellerId = seller.id;
        question.name = customer.firstname + " " + customer.lastname;
        question.email = customer.email;
        question.subject = subject;
        question.query = query;
        catalog.adminQueries.add(question);
        return server.reply(true, "Your question was sent to the admin.", customer);
    }

    /**
     * For the admin: every other seller with an account, to chat with. userId is the seller's
     * customer id (the seller's chat goes by it), token the push token of the seller's device.
     */
    private Map<String, Object> chatSellerList(Map<String, String> f) {
        Catalog.Customer admin = catalog.customer(f.get("customerToken"), number(f, "customerId"));
        Catalog.Seller own = catalog.sellerOf(admin);
        if (own == null || !own.admin) {
            return server.reply(false, "Only the admin chats with the sellers.", admin);
        }
        Catalog.Store store = catalog.store(number(f, "storeId"));
        List<Map<String, Object>> sellers = new ArrayList<>();
        for (Catalog.Seller seller : catalog.sellers) {
            Catalog.Customer customer = catalog.customer(seller.customerId);
            if (customer != null && seller != own) {
                String name = customer.firstname + " " + customer.lastname;
                String token = catalog.deviceTokens.stream().filter(t -> t.customerToken.equals(customer.token))
                        .map(t -> t.token).reduce("", (first, later) -> later);
                sellers.add(object("name", name, "userName", name, "userId", String.valueOf(customer.id),
                        "token", token, "details", catalog.text(seller.name, store), "profileImage", server.url(seller.logo)));
            }
        }
        Map<String, Object> r = server.reply(true, "", admin);
        r.put("sellers", sellers);
        return r;
    }

    /**
     * A chat message was written: a seller's (role "seller") goes to the admin, the admin's to
     * the seller of the chat (sellerId: the seller's customer id).
     */
    private Map<String, Object> notifyChat(Map<String, String> f) {
        String message = f.getOrDefault("message", "");
        String role = f.getOrDefault("role", "");
        Catalog.Seller seller = catalog.sellerOf(catalog.customer(number(f, "sellerId")));
        if (seller == null || empty(message)) {
            return server.reply(false, seller == null ? "No such seller." : "The message is empty.", null);
        }
        List<Integer> to = new ArrayList<>();
        if ("admin".equals(role)) {
            to.add(seller.customerId);
        } else {
            catalog.sellers.stream().filter(s -> s.admin && s.customerId != 0).forEach(s -> to.add(s.customerId));
        }
        for (int customerId : to) {
            Catalog.ChatNotification notice = new Catalog.ChatNotification();
            notice.customerId = customerId;
            notice.role = role;
            notice.message = message;
            catalog.chatNotifications.add(notice);
        }
        return server.reply(true, "", null);
    }
}
