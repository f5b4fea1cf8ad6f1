package store;

import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in store (see {@link StoreServer}): the store's notifications, the same for every
 * customer, in the language of the store asked; the text of an "others" notification.
 */
final class NotificationRoutes {

    private final StoreServer server;
    private final Catalog catalog;

    NotificationRoutes(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog();
        server.route("mobikulhttp/extra/getNotificationsList", this::notifications);
        server.route("mobikulhttp/extra/getOtherNotificationData", this::otherNotification);
    }

    /** Every notification with its banner and what it opens (NotificationResponseData), newest first. */
    private Map<String, Object> notifications(Map<String, String> f) {
        Catalog.Store store = catalog.store(StoreServer.number(f, "storeId"));
        Map<String, Object> r = server.reply(true, "", null);
        r.put("notificationList", catalog.notifications.stream().sorted((a, b) -> b.id - a.id).map(n -> {
            Catalog.Product product = catalog.product(n.productId);
            Catalog.Category category = catalog.category(n.categoryId);
            return StoreServer.object("id", String.valueOf(n.id), "title", catalog.text(n.title, store),
                    "content", catalog.text(n.content, store).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim(),
                    "banner", server.url(n.banner), "dominantColor", StoreServer.text(n.dominantColor),
                    "notificationType", n.type, "productId", n.productId,
                    "productName", product == null ? "" : catalog.text(product.name, store),
                    "categoryId", n.categoryId, "categoryName", category == null ? "" : catalog.text(category.name, store));
        }).collect(Collectors.toList()));
        return r;
    }

    /** The title and HTML text of a notification (OtherNotificationResponseData). */
    private Map<String, Object> otherNotification(Map<String, String> f) {
        Catalog.Notification n = catalog.notification(StoreServer.number(f, "notificationId"));
        if (n == null) {
            return server.reply(false, "The notification was not found.", null);
        }
        Catalog.Store store = catalog.store(0);
        Map<String, Object> r = server.reply(true, "", null);
        r.put("title", catalog.text(n.title, store));
        r.put("content", catalog.text(n.content, store));
        return r;
    }
}
