package store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static store.StoreServer.number;
import static store.StoreServer.object;
import static store.StoreServer.text;

/**
 * The sellers' side of orders in the stand-in store. A seller's orders are the customers' orders
 * (Catalog.orders, from checkouts and the data file) that hold the seller's products; the seller
 * sees the seller's items of them and acts on those: creates the invoice or the shipment (with a
 * tracking number), cancels what is not invoiced, refunds invoiced items in credit memos, adds and
 * deletes tracking numbers and e-mails the buyer. These change the items' quantities (invoiced,
 * shipped, canceled, refunded) and the order's one state. Also the carrier tracking of a shipment
 * (from the tracking numbers kept) and the PDF files of an invoice, a shipment, a credit memo and
 * of all invoices or shipments of a date range, written from the order's data under the seller's
 * PDF header.
 */
final class SellerOrderRoutes {

    /** How the app writes a date (DeviceHelper.formatDate). */
    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private final StoreServer server;
    private final Catalog catalog;

    SellerOrderRoutes(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog();
        String m = "mobikulmphttp/marketplace/";
        server.route(m + "orderList", this::orderList);
        server.route(m + "viewOrder", this::viewOrder);
        server.route(m + "createInvoice", this::createInvoice);
        server.route(m + "createShipment", this::createShipment);
        server.route(m + "sendOrderMail", this::sendOrderMail);
        server.route(m + "cancelOrder", this::cancelOrder);
        server.route(m + "invoiceView", this::invoiceView);
        server.route(m + "sendInvoiceMail", this::sendInvoiceMail);
        server.route(m + "shipmentView", this::shipmentView);
        server.route(m + "addTrackingInfo", this::addTrackingInfo);
        server.route(m + "deleteTrackingInfo", this::deleteTrackingInfo);
        server.route(m + "sendTrackingInfo", this::sendTrackingInfo);
        server.route(m + "trackShipment", this::trackShipment);
        server.route(m + "creditMemoFormData", this::creditMemoFormData);
        server.route(m + "createCreditMemo", this::createCreditMemo);
        server.route(m + "creditMemoList", this::creditMemoList);
        server.route(m + "viewCreditMemo", this::viewCreditMemo);
        server.route(m + "downloadAllInvoice", f -> slips(f, catalog.invoices, "Invoice"));
        server.route(m + "downloadAllShipping", f -> slips(f, catalog.shipments, "Packing Slip"));
        server.route(m + "printInvoice", f -> print(f, catalog.invoices, "invoiceId", "Invoice"));
        server.route(m + "PrintShipment", f -> print(f, catalog.shipments, "shipmentId", "Packing Slip"));
        server.route(m + "printcreditmemo", f -> print(f, catalog.creditMemos, "creditmemoId", "Credit Memo"));
    }

    // ---- The order list and one order -------------------------------------------------------

    /**
     * Page "pageNumber" of the seller's orders, newest first, filtered by order number (part of it),
     * date range (dd/MM/yyyy, inclusive) and state (orderStatus, "" for all): each with the
     * seller's products, the buyer, the date, the seller's total and the status.
     */
    private Map<String, Object> orderList(Map<String, String> f) {
        Catalog.Seller s = seller(f);
        if (s == null) {
            return refusal(f, null);
        }
        LocalDate from = appDate(f.get("dateFrom"));
        LocalDate to = appDate(f.get("dateTo"));
        List<Catalog.Order> orders = new ArrayList<>();
        for (Catalog.Order o : catalog.orders) {
            LocalDate date = LocalDate.parse(o.date);
            if (!catalog.itemsOf(o, s).isEmpty() && o.incrementId.contains(text(f.get("incrementId")).trim())
                    && (from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to))
                    && (text(f.get("orderStatus")).isEmpty() || o.state.equals(f.get("orderStatus")))) {
                orders.add(0, o);
            }
        }
        int start = Math.min(orders.size(), (Math.max(1, number(f, "pageNumber")) - 1) * catalog.pageSize);
        Map<String, Object> r = reply(f, true, "");
        r.put("totalCount", orders.size());
        r.put("orderList", orders.subList(start, Math.min(orders.size(), start + catalog.pageSize)).stream()
                .map(o -> object("incrementId", o.incrementId,
                        "products", catalog.itemsOf(o, s).stream().map(i -> object("productId", String.valueOf(i.productId),
                                "name", i.name, "qty", i.qty)).collect(Collectors.toList()),
                        "summary", object("name", name(o.billing), "date", o.date,
                                "baseTotal", catalog.format(total(o, s), catalog.currency(catalog.baseCurrency)),
                                "purchaseTotal", money(total(o, s), o)),
                        "shipping", status(o)))
                .collect(Collectors.toList()));
        return r;
    }

    /**
     * One order as the seller sees it: the buyer, the addresses, the seller's items with their
     * quantities and the seller's share of the totals, the seller's last invoice and shipment ids
     * ("0" for none) and whether there are credit memos. The flags show the items tab's buttons by
     * their slots: showAddTrackingButton the invoice, showTracking/showTrackingForm the shipment
     * form, showCancelButton the credit memo, showInvoiceButton the order e-mail, showShipButton
     * the cancel.
     */
    private Map<String, Object> viewOrder(Map<String, String> f) {
        Catalog.Seller s = seller(f);
        Catalog.Order o = order(f, s);
        if (o == null) {
            return refusal(f, s);
        }
        List<Catalog.OrderItem> items = catalog.itemsOf(o, s);
        boolean canShip = items.stream().anyMatch(i -> i.qty - i.qtyCanceled - i.qtyShipped > 0);
        Map<String, Object> r = reply(f, true, "");
        r.putAll(object("incrementId", o.incrementId, "status", status(o), "orderDate", o.date,
                "invoiceId", lastId(catalog.invoices, o, s), "shipmentId", lastId(catalog.shipments, o, s),
                "hasCreditMemo", !documents(catalog.creditMemos, o, s).isEmpty(), "buyerInfoHeading", "Buyer Information",
                "customerName", name(o.billing), "email", o.email, "phone", o.billing == null ? "" : o.billing.telephone,
                "billingName", name(o.billing), "billingAddress", o.billing == null ? "" : String.join(", ", o.billing.street),
                "billingCity", o.billing == null ? "" : o.billing.city,
                "billingRegion", o.billing == null ? "" : o.billing.region + " " + o.billing.postcode + ", " + country(o.billing),
                "shippingAddress", address(o.shipping, "<br/>"), "shippingMethod", o.shippingMethod, "paymentMethod", o.paymentMethod,
                "subtotal", money(subtotal(items), o), "discount", money(share(o, items, o.discount), o),
                "tax", money(share(o, items, o.tax), o), "grandTotal", money(total(o, s), o),
                "showAddTrackingButton", items.stream().anyMatch(i -> i.qty - i.qtyCanceled - i.qtyInvoiced > 0),
                "showTracking", canShip, "showTrackingForm", canShip,
                "showCancelButton", items.stream().anyMatch(i -> i.qtyInvoiced - i.qtyRefunded > 0),
                "showInvoiceButton", true,
                "showShipButton", items.stream().anyMatch(i -> i.qty - i.qtyCanceled - i.qtyInvoiced > 0),
                "showReorderButton", false,
                "itemList", items.stream().map(i -> item(o, i, i.qty, quantities(i))).collect(Collectors.toList())));
        return r;
    }

    // ---- What the seller does with an order -------------------------------------------------

    /** Invoices the seller's items that are neither invoiced nor canceled yet. */
    private Map<String, Object> createInvoice(Map<String, String> f) {
        Catalog.Seller s = seller(f);
        Catalog.Order o = order(f, s);
        if (o == null) {
            return refusal(f, s);
        }
        Catalog.OrderDocument invoice = document(o, s);
        for (Catalog.OrderItem i : catalog.itemsOf(o, s)) {
            if (i.qty - i.qtyCanceled - i.qtyInvoiced > 0) {
                invoice.items.put(i.productId, i.qty - i.qtyCanceled - i.qtyInvoiced);
                i.qtyInvoiced = i.qty - i.qtyCanceled;
            }
        }
        return save(f, o, invoice, catalog.invoices, "The invoice has been created.", "The order has nothing left to invoice.");
    }

    /** Ships the seller's items that are neither shipped nor canceled yet, with the tracking number given. */
    private Map<String, Object> createShipment(Map<String, String> f) {
        Catalog.Seller s = seller(f);
        Catalog.Order o = order(f, s);
        if (o == null) {
            return refusal(f, s);
        }
        if (text(f.get("trackingNumber")).trim().isEmpty()) {
            return reply(f, false, "Please enter the tracking number.");
        }
        Catalog.OrderDocument shipment = document(o, s);
        for (Catalog.OrderItem i : catalog.itemsOf(o, s)) {
            if (i.qty - i.qtyCanceled - i.qtyShipped > 0) {
                shipment.items.put(i.productId, i.qty - i.qtyCanceled - i.qtyShipped);
                i.qtyShipped = i.qty - i.qtyCanceled;
            }
        }
        shipment.tracks.add(tracking("custom", text(f.get("carrier")).trim(), f.get("trackingNumber").trim()));
        return save(f, o, shipment, catalog.shipments, "The shipment has been created.", "The order has nothing left to ship.");
    }

    /** Cancels the seller's items that are not invoiced. */
    private Map<String, Object> cancelOrder(Map<String, String> f) {
        Catalog.Seller s = seller(f);
        Catalog.Order o = order(f, s);
        if (o == null) {
            return refusal(f, s);
        }
        boolean canceled = false;
        for (Catalog.OrderItem i : catalog.itemsOf(o, s)) {
            canceled |= i.qty - i.qtyInvoiced > i.qtyCanceled;
            i.qtyCanceled = Math.max(i.qtyCanceled, i.qty - i.qtyInvoiced);
        }
        updateState(o);
        return reply(f, canceled, canceled ? "The order has been canceled." : "The invoiced items of the order cannot be canceled.");
    }

    /** E-mails the order to the buyer. */
    private Map<String, Object> sendOrderMail(Map<String, String> f) {
        Catalog.Seller s = seller(f);
        Catalog.Order o = order(f, s);
        if (o == null) {
            return refusal(f, s);
        }
        mail(o, "Your order #" + o.incrementId, lines(o, s, "Order #" + o.incrementId, o.date, catalog.itemsOf(o, s).stream()
                .collect(Collectors.toMap(i -> i.productId, i -> i.qty))));
        return reply(f, true, "The order e-mail has been sent to " + o.email + ".");
    }

    /** E-mails one of the seller's invoices of the order to the buyer. */
    private Map<String, Object> sendInvoiceMail(Map<String, String> f) {
        Catalog.Seller s = seller(f);
        Catalog.Order o = order(f, s);
        Catalog.OrderDocument invoice = o == null ? null : find(catalog.invoices, o, s, f.get("invoiceId"));
        if (invoice == null) {
            return refusal(f, s);
        }
        mail(o, "Invoice #" + invoice.id + " for your order #" + o.incrementId, lines(o, s, "Invoice #" + invoice.id, invoice.date, invoice.items));
        return reply(f, true, "The invoice has been sent to " + o.email + ".");
    }

    /**
     * A credit memo of the seller's invoiced items: items is {productId: {qty, back_to_stock}};
     * each quantity at most what is invoiced and not yet refunded; items sent back to stock are
     * sold again. The refund adds the refunded shipping and the adjustment refund and takes off
     * the adjustment fee.
     */
    private Map<String, Object> createCreditMemo(Map<String, String> f) {
        Catalog.Seller s = seller(f);
        Catalog.Order o = order(f, s);
        if (o == null) {
            return refusal(f, s);
        }
        JsonObject asked = new JsonParser().parse(text(f.get("items")).isEmpty() ? "{}" : f.get("items")).getAsJsonObject();
        Catalog.OrderDocument memo = document(o, s);
        for (Catalog.OrderItem i : catalog.itemsOf(o, s)) {
            JsonElement line = asked.get(String.valueOf(i.productId));
            int qty = line == null ? 0 : (int) amount(line.getAsJsonObject().get("qty").getAsString());
            if (qty < 0 || qty > i.qtyInvoiced - i.qtyRefunded) {
                return reply(f, false, "The quantity to refund for " + i.name + " must be at most " + (i.qtyInvoiced - i.qtyRefunded) + ".");
            }
            if (qty > 0) {
                memo.items.put(i.productId, qty);
            }
        }
        memo.shippingRefund = amount(f.get("shippingRefund"));
        memo.adjustmentRefund = amount(f.get("adjustmentRefund"));
        memo.adjustmentFee = amount(f.get("adjustmentFee"));
        memo.comment = text(f.get("comment")).trim();
        if (memo.items.isEmpty() && refund(o, memo) <= 0) {
            return reply(f, false, "Please enter a quantity or an amount to refund.");
        }
        for (Catalog.OrderItem i : catalog.itemsOf(o, s)) {
            int qty = memo.items.getOrDefault(i.productId, 0);
            i.qtyRefunded += qty;
            if (qty > 0 && asked.get(String.valueOf(i.productId)).getAsJsonObject().get("back_to_stock").getAsInt() == 1) {
                catalog.product(i.productId).qty += qty;
            }
        }
        if (number(f, "emailCopy") == 1) {
            mail(o, "Credit memo for your order #" + o.incrementId, lines(o, s, "Credit Memo", memo.date, memo.items));
        }
        return save(f, o, memo, catalog.creditMemos, "You created the credit memo.", "");
    }

    // ---- Invoice, shipment, credit memos ----------------------------------------------------

    /** One of the seller's invoices of the order, with the order, the buyer, the items invoiced and the totals. */
    private Map<String, Object> invoiceView(Map<String, String> f) {
        Catalog.Seller s = seller(f);
        Catalog.Order o = order(f, s);
        Catalog.OrderDocument invoice = o == null ? null : find(catalog.invoices, o, s, f.get("invoiceId"));
        if (invoice == null) {
            return refusal(f, s);
        }
        List<Catalog.OrderItem> items = catalog.itemsOf(o, s);
        double subtotal = items.stream().mapToDouble(i -> i.price * invoice.items.getOrDefault(i.productId, 0)).sum();
        Map<String, Object> r = reply(f, true, "");
        r.putAll(object("invoiceId", String.valueOf(invoice.id), "invoiceDate", invoice.date, "orderId", o.incrementId,
                "orderNumber", "#" + o.incrementId, "orderDate", o.date, "orderStatus", status(o),
                "storeName", catalog.text(catalog.store(number(f, "storeId")).name, catalog.store(number(f, "storeId"))),
                "customerName", name(o.billing), "customerEmail", o.email, "customerGroup", o.customerId == 0 ? "Guest" : "General",
                "showBillingAddress", o.billing != null, "billingName", name(o.billing),
                "billingStreet", o.billing == null ? "" : String.join(", ", o.billing.street),
                "billingCity", o.billing == null ? "" : o.billing.city, "billingRegion", o.billing == null ? "" : o.billing.region,
                "billingPostcode", o.billing == null ? "" : o.billing.postcode, "showBillingCountry", o.billing != null,
                "billingCountry", country(o.billing), "billingPhone", o.billing == null ? "" : o.billing.telephone,
                "shippingName", name(o.shipping), "shippingStreet", o.shipping == null ? "" : String.join(", ", o.shipping.street),
                "shippingCity", o.shipping == null ? "" : o.shipping.city, "shippingRegion", o.shipping == null ? "" : o.shipping.region,
                "shippingPostcode", o.shipping == null ? "" : o.shipping.postcode, "shippingCountry", country(o.shipping),
                "shippingPhone", o.shipping == null ? "" : o.shipping.telephone,
                "paymentMethod", o.paymentMethod, "shippingMethod", o.shippingMethod, "trackingNumber", documents(catalog.shipments, o, s)
                        .stream().flatMap(d -> d.tracks.stream()).map(t -> t.number).collect(Collectors.joining(", ")),
                "coupon", "", "subTotal", money(subtotal, o), "shipping", money(share(o, items, o.shippingAmount), o),
                "discount", money(share(o, items, o.discount), o), "tax", money(share(o, items, o.tax), o),
                "orderTotal", money(total(o, s), o), "paid", money(total(o, s), o), "due", "", "refund",
                documents(catalog.creditMemos, o, s).isEmpty() ? "" : money(refunded(o, s), o), "adjustment", "",
                "itemList", items(o, invoice, "Invoiced")));
        return r;
    }

    /**
     * One of the seller's shipments of the order: the order, the buyer, the addresses and methods,
     * its tracking numbers with the carriers to choose from, and the items shipped.
     */
    private Map<String, Object> shipmentView(Map<String, String> f) {
        Catalog.Seller s = seller(f);
        Catalog.Order o = order(f, s);
        Catalog.OrderDocument shipment = o == null ? null : find(catalog.shipments, o, s, f.get("shipmentId"));
        if (shipment == null) {
            return refusal(f, s);
        }
        Map<String, Object> r = reply(f, true, "");
        r.putAll(object("mainHeading", "Shipment #" + shipment.id, "subHeading", "Order #" + o.incrementId,
                "shipmentDate", shipment.date, "orderInfoHeading", "Order Information", "orderHeading", "Order #" + o.incrementId,
                "orderStatusHeading", "Order Status", "orderStatus", status(o), "orderDateHeading", "Order Date", "orderDate", o.date,
                "buyerInfoHeading", "Buyer Information", "showBuyerInformation", true, "customerNameHeading", "Customer Name",
                "customerName", name(o.billing), "customerEmailHeading", "Email", "customerEmail", o.email,
                "addressinfoHeading", "Address Information", "showAddressInformation", true,
                "billingAddressHeading", "Billing Address", "billingAddress", address(o.billing, "<br/>"),
                "shippingAddressHeading", "Shipping Address", "shippingAddress", address(o.shipping, "<br/>"),
                "paymentAndShippingHeading", "Payment & Shipping Method", "paymentInfoHeading", "Payment Information",
                "paymentMethod", o.paymentMethod, "shippingInfoHeading", "Shipping and Tracking Information",
                "shippingMethod", o.shippingMethod, "hashUrlValue", "shipment-" + shipment.id,
                "trackingUrlLabel", shipment.tracks.isEmpty() ? "" : "Track this shipment", "trackingCarrier", catalog.carriers,
                "trackingDetails", shipment.tracks.stream().map(t -> object("id", String.valueOf(t.id), "carrier", carrier(t),
                        "title", t.title, "trackingNumber", t.number, "trackingUrlHash", "track-" + t.id)).collect(Collectors.toList()),
                "itemShippedHeading", "Items Shipped", "itemList", items(o, shipment, "Shipped")));
        return r;
    }

    /** Adds a tracking number to one of the seller's shipments; carrierCode names one of the store's carriers. */
    private Map<String, Object> addTrackingInfo(Map<String, String> f) {
        Catalog.Seller s = seller(f);
        Catalog.Order o = order(f, s);
        Catalog.OrderDocument shipment = o == null ? null : find(catalog.shipments, o, s, f.get("shipmentId"));
        if (shipment == null) {
            return refusal(f, s);
        }
        if (text(f.get("trackingNumber")).trim().isEmpty()) {
            return reply(f, false, "Please enter the tracking number.");
        }
        if (catalog.carriers.stream().noneMatch(c -> c.value.equals(f.get("carrierCode")))) {
            return reply(f, false, "Please choose a carrier.");
        }
        shipment.tracks.add(tracking(f.get("carrierCode"), text(f.get("title")).trim(), f.get("trackingNumber").trim()));
        return reply(f, true, "The tracking number has been added.");
    }

    /** Deletes a tracking number of one of the seller's shipments. */
    private Map<String, Object> deleteTrackingInfo(Map<String, String> f) {
        Catalog.Seller s = seller(f);
        Catalog.Order o = order(f, s);
        Catalog.OrderDocument shipment = o == null ? null : find(catalog.shipments, o, s, f.get("shipmentId"));
        if (shipment == null || !shipment.tracks.removeIf(t -> String.valueOf(t.id).equals(f.get("trackingId")))) {
            return refusal(f, s);
        }
        return reply(f, true, "The tracking number has been deleted.");
    }

    /** E-mails the tracking numbers of one of the seller's shipments to the buyer. */
    private Map<String, Object> sendTrackingInfo(Map<String, String> f) {
        Catalog.Seller s = seller(f);
        Catalog.Order o = order(f, s);
        Catalog.OrderDocument shipment = o == null ? null : find(catalog.shipments, o, s, f.get("shipmentId"));
        if (shipment == null) {
            return refusal(f, s);
        }
        if (shipment.tracks.isEmpty()) {
            return reply(f, false, "The shipment has no tracking number to send.");
        }
        mail(o, "Your order #" + o.incrementId + " has shipped", shipment.tracks.stream()
                .map(t -> carrier(t) + " " + t.title + ": " + t.number).collect(Collectors.toList()));
        return reply(f, true, "The tracking information has been sent to " + o.email + ".");
    }

    /**
     * The carrier tracking of a shipment ("shipment-ID", all its numbers) or of one tracking number
     * ("track-ID"): a heading row, then a row for each number with its carrier and status. The
     * link is all it needs, as a carrier's tracking page.
     */
    private Map<String, Object> trackShipment(Map<String, String> f) {
        String hash = text(f.get("hash"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Catalog.OrderDocument shipment : catalog.shipments) {
            for (Catalog.Tracking t : shipment.tracks) {
                if (hash.equals("shipment-" + shipment.id) || hash.equals("track-" + t.id)) {
                    if (rows.isEmpty()) {
                        rows.add(object("heading", "Shipment #" + shipment.id, "value", "Order #" + shipment.incrementId));
                    }
                    rows.add(object("carrierHeading", "Carrier", "carrier", carrier(t), "trackingNumberHeading", "Tracking Number",
                            "trackingNumber", t.number, "errorHeading", "Status", "errorMessage1", "Shipped on ",
                            "value", shipment.date, "errorMessage4", ""));
                }
            }
        }
        Map<String, Object> r = server.reply(!rows.isEmpty(), rows.isEmpty() ? "There is no tracking for this shipment." : "", null);
        r.put("trackingData", rows);
        return r;
    }

    /** The credit memo form of the order: the seller's items that are invoiced and not refunded, with their quantities. */
    private Map<String, Object> creditMemoFormData(Map<String, String> f) {
        Catalog.Seller s = seller(f);
        Catalog.Order o = order(f, s);
        if (o == null) {
            return refusal(f, s);
        }
        List<Catalog.OrderItem> items = catalog.itemsOf(o, s).stream().filter(i -> i.qtyInvoiced > i.qtyRefunded).collect(Collectors.toList());
        if (items.isEmpty()) {
            return reply(f, false, "The order has no invoiced items to refund.");
        }
        Map<String, Object> r = reply(f, true, "");
        r.putAll(object("mainHeading", "New Credit Memo for Order #" + o.incrementId, "itemsRefundHeading", "Items to Refund",
                "subtotalHeading", "Subtotal", "subTotal", money(items.stream().mapToDouble(i -> i.price * (i.qtyInvoiced - i.qtyRefunded)).sum(), o),
                "refundShippingHeading", "Refund Shipping", "adjustmentRefundHeading", "Adjustment Refund",
                "adjustmentFeeHeading", "Adjustment Fee", "creditMemoCommentHeading", "Comment Text",
                "emailCopyHeading", "Email Copy of Credit Memo", "refundOfflineButtonHeading", "Refund Offline",
                "refundOnlineEnableFlag", false, "customerName", name(o.billing), "customerEmail", o.email,
                "itemList", items.stream().map(i -> object("itemId", String.valueOf(i.productId), "productName", i.name,
                        "price", money(i.price, o), "subTotal", money(i.price * (i.qtyInvoiced - i.qtyRefunded), o),
                        "rowTotal", money(i.price * (i.qtyInvoiced - i.qtyRefunded), o), "totalTax", "", "discount", "", "qty", list(
                                object("label", "Invoiced", "value", String.valueOf(i.qtyInvoiced)),
                                object("label", "Refunded", "value", String.valueOf(i.qtyRefunded)))))
                        .collect(Collectors.toList())));
        return r;
    }

    /** The seller's credit memos of the order, oldest first. */
    private Map<String, Object> creditMemoList(Map<String, String> f) {
        Catalog.Seller s = seller(f);
        Catalog.Order o = order(f, s);
        if (o == null) {
            return refusal(f, s);
        }
        Map<String, Object> r = reply(f, true, "");
        r.putAll(object("mainHeading", "Refunds", "subHeading", "Order #" + o.incrementId, "creditMemoIdHeading", "Credit Memo #",
                "createdAtHeading", "Created", "statusHeading", "Status", "amountHeading", "Refunded",
                "creditMemoList", documents(catalog.creditMemos, o, s).stream().map(m -> object("incrementId", String.valueOf(m.id),
                        "billToName", name(o.billing), "createdAt", m.date, "status", "Refunded", "amount", money(refund(o, m), o),
                        "entityId", String.valueOf(m.id))).collect(Collectors.toList())));
        return r;
    }

    /** One of the seller's credit memos: the order, the buyer, the items refunded and the amounts. */
    private Map<String, Object> viewCreditMemo(Map<String, String> f) {
        Catalog.Seller s = seller(f);
        Catalog.Order o = order(f, s);
        Catalog.OrderDocument memo = o == null ? null : find(catalog.creditMemos, o, s, f.get("creditmemoId"));
        if (memo == null) {
            return refusal(f, s);
        }
        Map<String, Object> r = reply(f, true, "");
        r.putAll(object("mainHeading", "Credit Memo #" + memo.id, "subHeading", "Credit Memo #" + memo.id, "creditmemoStatus", "Refunded",
                "creditmemoDate", memo.date, "orderInfoHeading", "Order Information", "orderHeading", "Order #" + o.incrementId,
                "orderDateHeading", "Order Date", "orderDate", o.date, "orderStatusHeading", "Order Status", "orderStatus", status(o),
                "buyerInfoHeading", "Buyer Information", "customerNameHeading", "Customer Name", "customerName", name(o.billing),
                "customerEmailHeading", "Email", "customerEmail", o.email, "AddressInfoHeading", "Address Information",
                "billingAddressHeading", "Billing Address", "billingAddress", address(o.billing, "<br/>"),
                "shippingAddressHeading", "Shipping Address", "shippingAddress", address(o.shipping, "<br/>"),
                "paymentandshippingHeading", "Payment & Shipping Method", "paymentMethodHeading", "Payment Method",
                "paymentMethod", o.paymentMethod, "shipAndTrackInfoHeading", "Shipping Method", "shippingMethod", o.shippingMethod,
                "subTotalHeading", "Subtotal", "subTotal", money(refund(o, memo) - memo.shippingRefund - memo.adjustmentRefund + memo.adjustmentFee, o),
                "shippingAmtHeading", "Refunded Shipping", "totalShipping", money(memo.shippingRefund, o),
                "discountHeading", "Discount", "discount", "", "totalTaxHeading", "Tax", "totalTax", "",
                "adjustmentHeading", "Adjustment Refund", "adjustmentAmt", money(memo.adjustmentRefund, o),
                "adjustmentFeeHeading", "Adjustment Fee", "adjustmentFee", money(memo.adjustmentFee, o),
                "grandTotalHeading", "Grand Total", "grandTotalAmt", money(refund(o, memo), o),
                "itemList", catalog.itemsOf(o, s).stream().filter(i -> memo.items.containsKey(i.productId)).map(i -> object(
                        "productName", i.name, "qty", String.valueOf(memo.items.get(i.productId)), "price", money(i.price, o),
                        "subTotal", money(i.price * memo.items.get(i.productId), o), "totalTax", "", "discountTotal", "",
                        "rowTotal", money(i.price * memo.items.get(i.productId), o), "customOption", new ArrayList<>()))
                        .collect(Collectors.toList())));
        return r;
    }

    // ---- PDF files --------------------------------------------------------------------------

    /**
     * All the seller's invoices or shipments dated in the range (dd/MM/yyyy; the token comes in the
     * request's customerToken header), a page each; none gives a refusal, no file.
     */
    private Map<String, Object> slips(Map<String, String> f, List<Catalog.OrderDocument> documents, String title) {
        Catalog.Seller s = seller(f);
        LocalDate from = appDate(f.get("dateFrom"));
        LocalDate to = appDate(f.get("dateTo"));
        List<List<String>> pages = new ArrayList<>();
        for (Catalog.OrderDocument d : documents) {
            LocalDate date = LocalDate.parse(d.date);
            if (s != null && d.sellerId == s.id && (from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to))) {
                pages.add(page(d, title));
            }
        }
        return file(f, pages, "There are no printable documents related to selected date range.");
    }

    /** One of the seller's invoices, shipments or credit memos (named by the idField) of the order. */
    private Map<String, Object> print(Map<String, String> f, List<Catalog.OrderDocument> documents, String idField, String title) {
        Catalog.Seller s = seller(f);
        Catalog.Order o = order(f, s);
        Catalog.OrderDocument d = o == null ? null : find(documents, o, s, f.get(idField));
        return file(f, d == null ? Collections.emptyList() : Collections.singletonList(page(d, title)), "This document could not be found.");
    }

    private List<String> page(Catalog.OrderDocument d, String title) {
        Catalog.Order o = catalog.orders.stream().filter(k -> k.incrementId.equals(d.incrementId)).findFirst().orElse(null);
        List<String> lines = lines(o, catalog.seller(d.sellerId), title + " #" + d.id, d.date, d.items);
        // The seller's own header (the PDF header that the seller manages) heads the page.
        String header = catalog.pdfHeaders.getOrDefault(d.sellerId, "");
        if (!header.isEmpty()) {
            lines.addAll(0, Arrays.asList(header.split("\n")));
        }
        d.tracks.forEach(t -> lines.add("Tracking: " + carrier(t) + " " + t.title + " " + t.number));
        if (title.equals("Credit Memo")) {
            lines.add("Refunded: " + money(refund(o, d), o));
        }
        return lines;
    }

    /** A file answer: the PDF of the pages, or the refusal when there are none. */
    private Map<String, Object> file(Map<String, String> f, List<List<String>> pages, String refusal) {
        Map<String, Object> r = reply(f, !pages.isEmpty(), pages.isEmpty() ? refusal : "");
        r.put("pdf", pages.isEmpty() ? null : pdf(pages));
        return r;
    }

    /** A PDF file of A4 pages of plain text lines (Helvetica, ASCII). */
    static byte[] pdf(List<List<String>> pages) {
        List<String> objects = new ArrayList<>();
        objects.add("<</Type/Catalog/Pages 2 0 R>>");
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages.size(); p++) {
            kids.append(4 + 2 * p).append(" 0 R ");
        }
        objects.add("<</Type/Pages/Kids[" + kids + "]/Count " + pages.size() + ">>");
        objects.add("<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>");
        for (int p = 0; p < pages.size(); p++) {
            StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 800 Td 16 TL");
            for (String line : pages.get(p)) {
                text.append(" (").append(line.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(")
                        .replace(")", "\\)")).append(") Tj T*");
            }
            text.append(" ET");
            objects.add("<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents " + (5 + 2 * p)
                    + " 0 R/Resources<</Font<</F1 3 0 R>>>>>>");
            objects.add("<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        offsets.forEach(offset -> pdf.append(String.format("%010d 00000 n \n", offset)));
        pdf.append("trailer\n<</Size ").append(objects.size() + 1).append("/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    // ---- Helpers ----------------------------------------------------------------------------

    /** The shop of the customer whom the request's token (and customer id, when sent) names, or null. */
    private Catalog.Seller seller(Map<String, String> f) {
        return catalog.sellerOf(catalog.customer(f.get("customerToken"), number(f, "customerId")));
    }

    /** The order the request names (incrementId) when it holds the seller's products, else null. */
    private Catalog.Order order(Map<String, String> f, Catalog.Seller s) {
        return catalog.orders.stream().filter(o -> o.incrementId.equals(f.get("incrementId")) && !catalog.itemsOf(o, s).isEmpty())
                .findFirst().orElse(null);
    }

    private Map<String, Object> reply(Map<String, String> f, boolean success, String message) {
        return server.reply(success, message, catalog.customer(f.get("customerToken"), 0));
    }

    private Map<String, Object> refusal(Map<String, String> f, Catalog.Seller s) {
        return reply(f, false, s == null ? "Please sign in as a seller." : "This order could not be found.");
    }

    /** A new document of the seller for the order, dated today (its id given when it is saved). */
    private Catalog.OrderDocument document(Catalog.Order o, Catalog.Seller s) {
        Catalog.OrderDocument d = new Catalog.OrderDocument();
        d.incrementId = o.incrementId;
        d.sellerId = s.id;
        d.date = LocalDate.now().toString();
        return d;
    }

    /** Keeps a document that has items or amounts, and updates the order's state. */
    private Map<String, Object> save(Map<String, String> f, Catalog.Order o, Catalog.OrderDocument d,
            List<Catalog.OrderDocument> into, String done, String nothing) {
        if (d.items.isEmpty() && into != catalog.creditMemos) {
            return reply(f, false, nothing);
        }
        d.id = into.stream().mapToInt(k -> k.id).max().orElse(0) + 1;
        into.add(d);
        updateState(o);
        return reply(f, true, done);
    }

    /**
     * The order's state after an invoice, shipment, cancel or refund: canceled when all is canceled,
     * closed when the rest is refunded, complete when it is invoiced and shipped, processing once
     * something is invoiced or shipped.
     */
    private static void updateState(Catalog.Order o) {
        if (o.items.stream().allMatch(i -> i.qtyCanceled >= i.qty)) {
            o.state = "canceled";
        } else if (o.items.stream().allMatch(i -> i.qtyRefunded + i.qtyCanceled >= i.qty)) {
            o.state = "closed";
        } else if (o.items.stream().allMatch(i -> i.qtyInvoiced + i.qtyCanceled >= i.qty && i.qtyShipped + i.qtyCanceled >= i.qty)) {
            o.state = "complete";
        } else if (o.items.stream().anyMatch(i -> i.qtyInvoiced > 0 || i.qtyShipped > 0)) {
            o.state = "processing";
        }
    }

    private Catalog.Tracking tracking(String carrierCode, String title, String number) {
        Catalog.Tracking t = new Catalog.Tracking();
        t.id = catalog.shipments.stream().flatMap(d -> d.tracks.stream()).mapToInt(k -> k.id).max().orElse(0) + 1;
        t.carrierCode = carrierCode;
        t.title = title;
        t.number = number;
        return t;
    }

    private String carrier(Catalog.Tracking t) {
        return catalog.carriers.stream().filter(c -> c.value.equals(t.carrierCode)).map(c -> c.label).findFirst().orElse(t.carrierCode);
    }

    private List<Catalog.OrderDocument> documents(List<Catalog.OrderDocument> all, Catalog.Order o, Catalog.Seller s) {
        return all.stream().filter(d -> d.sellerId == s.id && d.incrementId.equals(o.incrementId)).collect(Collectors.toList());
    }

    private Catalog.OrderDocument find(List<Catalog.OrderDocument> all, Catalog.Order o, Catalog.Seller s, String id) {
        return documents(all, o, s).stream().filter(d -> String.valueOf(d.id).equals(id)).findFirst().orElse(null);
    }

    private String lastId(List<Catalog.OrderDocument> all, Catalog.Order o, Catalog.Seller s) {
        List<Catalog.OrderDocument> found = documents(all, o, s);
        return found.isEmpty() ? "0" : String.valueOf(found.get(found.size() - 1).id);
    }

    /** The ordered, invoiced, shipped, canceled and refunded quantities of an item, those above 0. */
    private static List<Map<String, Object>> quantities(Catalog.OrderItem i) {
        List<Map<String, Object>> qtys = new ArrayList<>();
        String[] labels = {"Ordered", "Invoiced", "Shipped", "Canceled", "Refunded"};
        int[] values = {i.qty, i.qtyInvoiced, i.qtyShipped, i.qtyCanceled, i.qtyRefunded};
        for (int k = 0; k < labels.length; k++) {
            if (values[k] > 0) {
                qtys.add(object("label", labels[k], "value", String.valueOf(values[k])));
            }
        }
        return qtys;
    }

    /** The items of a document, with the quantity it holds under the label. */
    private List<Map<String, Object>> items(Catalog.Order o, Catalog.OrderDocument d, String label) {
        return o.items.stream().filter(i -> d.items.containsKey(i.productId)).map(i -> item(o, i, d.items.get(i.productId),
                list(object("label", label, "value", String.valueOf(d.items.get(i.productId))))))
                .collect(Collectors.toList());
    }

    /** A list that the answer's JSON writer can write (not an immutable one). */
    private static List<Object> list(Object... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    private Map<String, Object> item(Catalog.Order o, Catalog.OrderItem i, int qty, List<?> qtys) {
        return object("productName", i.name, "customOption", new ArrayList<>(), "qty", qtys, "price", money(i.price, o),
                "totalPrice", "", "adminCommission", "", "vendorTotal", "", "subTotal", money(i.price * qty, o));
    }

    /** Lines of an e-mail or a PDF page: the title, the order, the buyer and the items with their quantities. */
    private List<String> lines(Catalog.Order o, Catalog.Seller s, String title, String date, Map<Integer, Integer> quantities) {
        List<String> lines = new ArrayList<>(Arrays.asList(title, "Order #" + o.incrementId + "  " + date,
                "Sold by " + catalog.text(s.name, catalog.store(0)), "Bill to: " + address(o.billing, ", "),
                "Ship to: " + address(o.shipping, ", "), "Payment: " + o.paymentMethod, "Shipping: " + o.shippingMethod));
        for (Catalog.OrderItem i : o.items) {
            if (quantities.containsKey(i.productId)) {
                lines.add(i.name + " (" + i.sku + ")  x " + quantities.get(i.productId) + "  " + money(i.price * quantities.get(i.productId), o));
            }
        }
        return lines;
    }

    private void mail(Catalog.Order o, String subject, List<String> lines) {
        Catalog.Mail mail = new Catalog.Mail();
        mail.to = o.email;
        mail.subject = subject;
        mail.text = String.join("\n", lines);
        catalog.mails.add(mail);
    }

    private static String name(Catalog.Address a) {
        return a == null ? "" : a.firstname + " " + a.lastname;
    }

    private String country(Catalog.Address a) {
        return a == null ? "" : catalog.countries.stream().filter(c -> c.countryId.equals(a.countryId)).map(c -> c.name)
                .findFirst().orElse(a.countryId);
    }

    /** An address in lines joined by the separator; "" for none (nothing to ship). */
    private String address(Catalog.Address a, String separator) {
        if (a == null) {
            return "";
        }
        List<String> lines = new ArrayList<>();
        lines.add(name(a));
        lines.addAll(a.street);
        lines.add(a.city + ", " + a.region + " " + a.postcode);
        lines.add(country(a));
        lines.add("T: " + a.telephone);
        return String.join(separator, lines);
    }

    private static String status(Catalog.Order o) {
        return o.state.isEmpty() ? "" : Character.toUpperCase(o.state.charAt(0)) + o.state.substring(1);
    }

    private String money(double amount, Catalog.Order o) {
        return catalog.format(amount, catalog.currency(o.currency));
    }

    private static double subtotal(List<Catalog.OrderItem> items) {
        return items.stream().mapToDouble(i -> i.price * i.qty).sum();
    }

    /** The seller's part of an amount of the whole order (shipping, tax, discount), by the seller's part of its subtotal. */
    private static double share(Catalog.Order o, List<Catalog.OrderItem> items, double amount) {
        double all = subtotal(o.items);
        return all == 0 ? 0 : Math.round(amount * subtotal(items) / all * 100) / 100.0;
    }

    /** The seller's total of the order: the seller's items and shares of shipping, tax and discount. */
    private double total(Catalog.Order o, Catalog.Seller s) {
        List<Catalog.OrderItem> items = catalog.itemsOf(o, s);
        return subtotal(items) + share(o, items, o.shippingAmount) + share(o, items, o.tax) - share(o, items, o.discount);
    }

    /** What a credit memo refunds: its items, the refunded shipping and the adjustment refund, less the fee. */
    private static double refund(Catalog.Order o, Catalog.OrderDocument memo) {
        return o.items.stream().mapToDouble(i -> i.price * memo.items.getOrDefault(i.productId, 0)).sum()
                + memo.shippingRefund + memo.adjustmentRefund - memo.adjustmentFee;
    }

    private double refunded(Catalog.Order o, Catalog.Seller s) {
        return documents(catalog.creditMemos, o, s).stream().mapToDouble(m -> refund(o, m)).sum();
    }

    /** An amount typed in a form; "" is 0. */
    private static double amount(String value) {
        try {
            return text(value).trim().isEmpty() ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid amount: " + value);
        }
    }

    /** A date as the app writes it, or null for none. */
    private static LocalDate appDate(String value) {
        try {
            return text(value).trim().isEmpty() ? null : LocalDate.parse(value.trim(), APP_DATE);
        } catch (java.time.format.DateTimeParseException e) {
            throw new IllegalArgumentException("Invalid date: " + value);
        }
    }
}
