// Stand-in (stubs): com.livechatinc.inappchat.ChatWindowErrorType of the LiveChat chat-window SDK, which no registry serves.
package com.livechatinc.inappchat;

/**
 * Kind of a chat window failure reported to ChatWindowView.ChatWindowEventsListener.onError.
 */
public enum ChatWindowErrorType {
    /**
     * Only one kind here; the real enum has several.
     */
    InitialConfiguration
}
