// Stand-in (stubs): com.livechatinc.inappchat.models.NewMessageModel of the LiveChat chat-window SDK, which no registry serves.
package com.livechatinc.inappchat.models;

/**
 * A chat message that arrived, handed to ChatWindowView.ChatWindowEventsListener.onNewMessage.
 */
public class NewMessageModel {
}
