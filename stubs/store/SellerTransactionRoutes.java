package store;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import static store.StoreServer.empty;
import static store.StoreServer.number;
import static store.StoreServer.object;

/**
 * The seller's desk in the stand-in store: the marketplace's payouts to a seller (transactions),
 * whose amounts it computes from the seller's lines of the orders they paid, less the commission;
 * the PDF header that the seller's documents carry; the seller's questions to the admin; and the
 * chat between the sellers and the admin (the messages themselves go through the realtime
 * database; the store lists the sellers for the admin and keeps a notice for the other side of
 * each message).
 */
final class SellerTransactionRoutes {

    private final StoreServer server;
    private final Catalog catalog;

    SellerTransactionRoutes(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog();
        server.route("mobikulmphttp/marketplace/transactionList", this::transactionList);
        server.route("mobikulmphttp/marketplace/downloadTransactionList", this::downloadTransactionList);
        server.route("mobikulmphttp/marketplace/viewTransaction", this::viewTransaction);
        server.route("mobikulmphttp/marketplace/pdfHeaderFormData", this::pdfHeader);
        server.route("mobikulmphttp/marketplace/savePdfHeader", this::savePdfHeader);
        server.route("mobikulmphttp/marketplace/askQuestionsToAdmin", this::askQuestion);
        server.route("mobikulmphttp/chat/sellerList", this::chatSellerList);
        server.route("mobikulmphttp/chat/notifyAdmin", this::notifyChat);
    }

    /**
     * A seller's order line: the units neither canceled nor refunded at the price paid, its part
     * of the order's tax and shipping, and the marketplace's commission. The seller is paid the
     * sale less the commission (as the dashboard counts it).
     */
    private static final class Line {
        final Catalog.Order order;
        final Catalog.OrderItem item;
        final double subtotal;
        final double tax;
        final double shipping;
        final double commission;

        Line(Catalog.Order order, Catalog.OrderItem item, double commissionPercent) {
            this.order = order;
            this.item = item;
            double orderSubtotal = order.items.stream().mapToDouble(i -> i.price * i.qty).sum();
            double share = orderSubtotal == 0 ? 0 : item.price * item.qty / orderSubtotal;
            int qty = item.qty - item.qtyCanceled - item.qtyRefunded;
            subtotal = item.price * qty;
            tax = order.tax * share * qty / item.qty;
            shipping = order.shippingAmount * share * qty / item.qty;
            commission = subtotal * commissionPercent / 100;
        }

        double total() {
            return subtotal - commission;
        }
    }

    /** The seller's lines of the orders, in the order given. */
    private List<Line> lines(Catalog.Seller seller, List<Catalog.Order> orders) {
        List<Line> lines = new ArrayList<>();
        for (Catalog.Order order : orders) {
            for (Catalog.OrderItem item : catalog.itemsOf(order, seller)) {
                lines.add(new Line(order, item, catalog.commission));
            }
        }
        return lines;
    }

    private List<Catalog.Order> orders(List<String> incrementIds) {
        return catalog.orders.stream().filter(o -> incrementIds.contains(o.incrementId)).collect(Collectors.toList());
    }

    private double amount(Catalog.SellerTransaction t) {
        return lines(catalog.seller(t.seller), orders(t.orders)).stream().mapToDouble(Line::total).sum();
    }

    /**
     * The seller's transactions, newest first, whose id holds the id asked (in any case) and whose
     * date is within the range asked (dd/MM/yyyy, either end may be left out).
     */
    private List<Catalog.SellerTransaction> transactions(Catalog.Seller seller, Map<String, String> f) {
        String id = f.getOrDefault("transactionId", "").trim().toLowerCase(Locale.ROOT);
        LocalDate from = date(f.get("dateFrom"));
        LocalDate to = date(f.get("dateTo"));
        return catalog.sellerTransactions.stream().filter(t -> t.seller == seller.id)
                .filter(t -> t.transactionId.toLowerCase(Locale.ROOT).contains(id))
                .filter(t -> from == null || !LocalDate.parse(t.date).isBefore(from))
                .filter(t -> to == null || !LocalDate.parse(t.date).isAfter(to))
                .sorted(Comparator.comparing((Catalog.SellerTransaction t) -> t.date).reversed())
                .collect(Collectors.toList());
    }

    private static LocalDate date(String text) {
        return empty(text) ? null : LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    /**
     * One page of the seller's transactions (customerToken), and what the marketplace still owes
     * the seller: the lines of the seller's orders, canceled ones aside, that no transaction paid.
     */
    private Map<String, Object> transactionList(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        Catalog.Seller seller = catalog.sellerOf(customer);
        if (seller == null) {
            return server.reply(false, "You are not a seller.", customer);
        }
        List<Catalog.SellerTransaction> found = transactions(seller, f);
        List<String> paid = catalog.sellerTransactions.stream().filter(t -> t.seller == seller.id)
                .flatMap(t -> t.orders.stream()).collect(Collectors.toList());
        double owed = lines(seller, catalog.orders).stream()
                .filter(l -> !"canceled".equals(l.order.state) && !paid.contains(l.order.incrementId))
                .mapToDouble(Line::total).sum();
        Catalog.Currency currency = catalog.currency(null);
        int page = Math.max(1, number(f, "pageNumber"));
        Map<String, Object> r = server.reply(true, "", customer);
        r.put("totalCount", found.size());
        r.put("remainingTransactionAmount", catalog.format(owed, currency));
        r.put("transactionList", found.stream().skip((page - 1L) * catalog.pageSize).limit(catalog.pageSize)
                .map(t -> object("id", String.valueOf(t.id), "transactionId", t.transactionId,
                        "amount", catalog.format(amount(t), currency), "comment", t.comment, "date", t.date))
                .collect(Collectors.toList()));
        return r;
    }

    /** The transactions of the list's filter as a CSV file. */
    private Map<String, Object> downloadTransactionList(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        Catalog.Seller seller = catalog.sellerOf(customer);
        Map<String, Object> r = server.reply(seller != null, seller == null ? "You are not a seller." : "", customer);
        StringBuilder csv = new StringBuilder("Transaction Id,Date,Amount,Method,Comment\n");
        for (Catalog.SellerTransaction t : seller == null ? new ArrayList<Catalog.SellerTransaction>() : transactions(seller, f)) {
            csv.append(String.join(",", t.transactionId, t.date, quote(catalog.format(amount(t), catalog.currency(null))),
                    quote(t.method), quote(t.comment))).append('\n');
        }
        r.put("csv", seller == null ? null : csv.toString().getBytes(StandardCharsets.UTF_8));
        return r;
    }

    private static String quote(String value) {
        return "\"" + value.replace("\"", "\"\"") + "\"";
    }

    /** One of the seller's transactions (its id) with the order lines it paid. */
    private Map<String, Object> viewTransaction(Map<String, String> f) {
        Catalog.Customer customer = catalog.customer(f.get("customerToken"), 0);
        Catalog.Seller seller = catalog.sellerOf(customer);
        Catalog.SellerTransaction t = catalog.sellerTransactions.stream()
                .filter(k -> seller != null && k.seller == seller.id && String.valueOf(k.id).equals(f.get("transactionId")))
                .findFirst().orElse(null);
        if (t == null) {
            return server.reply(false, "The transaction was not found.", customer);
        }
        Catalog.Currency currency = catalog.currency(null);
        Catalog.Store store = catalog.store(number(f, "storeId"));
        Map<String, Object> r = server.reply(true, "", customer);
        r.put("transactionId", t.transactionId);
        r.put("type", t.type);
        r.put("amount", catalog.format(amount(t), currency));
        r.put("method", t.method);
        r.put("comment", t.comment);
        r.put("date", t.date);
        r.put("orderList", lines(seller, orders(t.orders)).stream().map(l -> object("incrementId", l.order.incrementId,
                "productName", catalog.text(catalog.product(l.item.productId).name, store),
                "price", catalog.format(l.item.price, currency),
                "qty", String.valueOf(l.item.qty - l.item.qtyCanceled - l.item.qtyRefunded),
                "subTotal", catalog.format(l.subtotal, currency), "totalTax", catalog.format(l.tax, currency),
                "shipping", catalog.format(l.shipping, currency), "commission", catalog.format(l.commission, currency),
                "totalPrice", catalog.format(l.total(), currency))).collect(Collectors.toList()));
        return r;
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
