// Stand-in (stubs): com.livechatinc.inappchat.ChatWindowView of the LiveChat chat-window SDK, which no registry serves.
package com.livechatinc.inappchat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.livechatinc.inappchat.models.NewMessageModel;

/**
 * The chat window panel: set up with a configuration and a listener, initialised once, shown and hidden
 * (back hides a shown window and reports it). No LiveChat service is reachable here, so no chat page
 * or message arrives and no file picker is started (onActivityResult is View's own).
 */
public class ChatWindowView extends FrameLayout {

    private ChatWindowConfiguration configuration;
    private ChatWindowEventsListener listener;
    private boolean initialized;

    public ChatWindowView(Context context) {
        super(context);
    }

    public ChatWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpWindow(ChatWindowConfiguration configuration) {
        this.configuration = configuration;
    }

    public void setUpListener(ChatWindowEventsListener listener) {
        this.listener = listener;
    }

    /** Fails with an InitialConfiguration error when setUpWindow was not called first. */
    public void initialize() {
        if (configuration == null) {
            if (listener != null) {
                listener.onError(ChatWindowErrorType.InitialConfiguration, -1, "setUpWindow was not called");
            }
            return;
        }
        // Only marks the view initialised; the real view starts loading the chat page here, and
        // later reports messages and errors through the listener.
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void showChatWindow() {
        setWindowVisible(true);
    }

    /** Hides a shown window; returns whether back was used for that. */
    public boolean onBackPressed() {
        if (getVisibility() != View.VISIBLE) {
            return false;
        }
        setWindowVisible(false);
        return true;
    }

    private void setWindowVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
        if (listener != null) {
            listener.onChatWindowVisibilityChanged(visible);
        }
    }

    /** What the chat window reports to the app. */
    public interface ChatWindowEventsListener {
        void onChatWindowVisibilityChanged(boolean visible);

        void onNewMessage(NewMessageModel message, boolean windowVisible);

        void onStartFilePickerActivity(Intent intent, int requestCode);

        boolean onError(ChatWindowErrorType errorType, int errorCode, String errorDescription);

        boolean handleUri(Uri uri);
    }
}
