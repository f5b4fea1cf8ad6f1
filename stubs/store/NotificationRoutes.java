package store;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in store (see {@link StoreServer}): notifications. The store's notifications (with their
 * banners, which the offers widget shows), the text of an "others" one, and the push tokens that
 * devices upload.
 */
final class NotificationRoutes {

    private final StoreServer server;
    private final Catalog catalog;

    NotificationRoutes(StoreServer server) {
        this.server = server;
        this.catalog = server.catalog();
        server.route("mobikulhttp/extra/getNotificationsList", this::notificationsList);
        server.route("mobikulhttp/extra/uploadTokenData", this::uploadTokenData);
        server.route("mobikulhttp/extra/getOtherNotificationData", this::otherNotificationData);
    }

    /**
     * The store's notifications, with texts and names in the store's language and the banners'
     * addresses; a product or category offer only while its product is enabled or its category
     * active.
     */
    private Map<String, Object> notificationsList(Map<String, String> f) {
        Catalog.Store store = catalog.store(StoreServer.number(f, "storeId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Catalog.Notification n : catalog.notifications) {
            Catalog.Product product = "product".equals(n.type) ? catalog.product(n.productId) : null;
            Catalog.Category category = "category".equals(n.type) ? catalog.category(n.categoryId) : null;
            boolean offer = "product".equals(n.type) || "category".equals(n.type);
            if (!offer || (product != null && product.enabled) || (category != null && category.active)) {
                list.add(StoreServer.object("id", String.valueOf(n.id), "title", catalog.text(n.title, store),
                        "content", catalog.text(n.content, store).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim(), "banner", server.url(n.banner),
                        "dominantColor", StoreServer.text(n.dominantColor), "notificationType", n.type,
                        "productId", product == null ? 0 : product.id,
                        "productName", product == null ? "" : catalog.text(product.name, store),
                        "categoryId", category == null ? 0 : category.id,
                        "categoryName", category == null ? "" : catalog.text(category.name, store)));
            }
        }
        Map<String, Object> r = server.reply(true, "", null);
        r.put("notificationList", list);
        return r;
    }

    /**
     * Keeps a device's push token with the session ("customerToken", empty for a guest) and the
     * system that sent it; a token sent again is kept once, with its latest session.
     */
    private Map<String, Object> uploadTokenData(Map<String, String> f) {
        String token = f.getOrDefault("token", "");
        if (token.isEmpty()) {
            return StoreServer.object("error", true, "errorMessage", "The device token is missing.");
        }
        catalog.deviceTokens.removeIf(device -> device.token.equals(token));
        Catalog.DeviceToken device = new Catalog.DeviceToken();
        device.token = token;
        device.customerToken = f.getOrDefault("customerToken", "");
        device.os = f.getOrDefault("os", "");
        catalog.deviceTokens.add(device);
        return StoreServer.object("error", false, "errorMessage", "");
    }

    /** The title and the HTML text of a notification (OtherNotificationResponseData). */
    private Map<String, Object> otherNotificationData(Map<String, String> f) {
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
