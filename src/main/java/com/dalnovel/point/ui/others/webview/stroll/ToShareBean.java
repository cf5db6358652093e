/*
 * Read-only holder. Both fields are strings, so the share type comes back as text, or null when
 * the message leaves it out.
 */
package com.dalnovel.point.ui.others.webview.stroll;

/**
 * Payload of the page's toShare call: the share type and the id of the shared post.
 */
public class ToShareBean {
    private String type;
    private String postId;

    public String getType() {
        return type;
    }

    public String getPostId() {
        return postId;
    }
}
