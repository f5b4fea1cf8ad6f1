package com.lorvilia.mobikulmp.model.chat;

/**
 * One chat message as shown in a chat row. sender tells who wrote it (compared with the localized
 * "admin" string to choose the bubble side), name is the writer's display name whose first
 * letter becomes the avatar, title is the message text, subtitle the time line, and error a
 * non-empty text when the message could not be sent.
 */
@SuppressWarnings("unused")
public final class MessageItem {

    public String sender;
    public String name;
    public String title;
    public String subtitle;
    public String error;

    // Needed to build a message from a database snapshot.
    public MessageItem() {
    }
}
