/*
 * Two-call contract: show() displays the skeleton, and hide() restores the content.
 */
package com.dalnovel.point;

/**
 * A loading skeleton shown in place of real content; hide() puts the content back.
 */
public interface Placeholder {
    void show();

    void hide();
}
