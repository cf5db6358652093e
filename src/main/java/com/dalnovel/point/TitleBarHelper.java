/*
 * Every method finds its view by id through the host, and nothing happens when the view is absent,
 * so layouts that lack part of the bar work without error. The init methods combine the
 * lower-level setters: initTitleBar sets the back listener, then the page title. The right action
 * view stays hidden until initActionView shows its container.
 */
package com.dalnovel.point;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;

/**
 * Fills a screen's title bar (layout m_base_title_bar): the centre title, the left back button,
 * the right action text, the toolbar menu and the cart badge.
 */
public final class TitleBarHelper {
    private TitleBarHelper() {
    }

    /**
     * The result is cast to whatever type the caller assigns it to, so a mismatched id and type
     * fail at the caller with a ClassCastException.
     */
    public static <T extends View> T findView(MvpView<?, ?, ?> host, int id) {
        return host.findView(id);
    }

    public static void setTitle(MvpView<?, ?, ?> host, CharSequence title) {
        TextView view = findView(host, R.id.m_base_tv_title_center);
        if (view != null) {
            view.setText(title);
        }
    }

    public static void setTitle(MvpView<?, ?, ?> host, int titleRes) {
        // The resource is resolved through the host's activity context.
        setTitle(host, host.getActivityCtx().getString(titleRes));
    }

    /** Shows the back button, which closes the screen like the system back key, and the page title. */
    public static void initTitleBar(MvpView<?, ?, ?> host) {
        setBackListener(host, v -> {
            // The context is read when the button is clicked, not when the listener is set.
            Context context = host.getActivityCtx();
            // With a context that is not an Activity, a click does nothing.
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        });
        // An empty or null page title leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(host.getPageTitle())) {
            setTitle(host, host.getPageTitle());
        }
    }

    /** Like {@link #initTitleBar(MvpView)}, then lets the screen style the title view. */
    public static void initTitleBar(MvpView<?, ?, ?> host, Consumer<TextView> titleStyle) {
        // The base setup runs first, so titleStyle can override the title text it set.
        initTitleBar(host);
        TextView title = findView(host, R.id.m_base_tv_title_center);
        if (title != null) {
            titleStyle.accept(title);
        }
    }

    /** Lets the screen set up the right action text and shows it. */
    public static void initActionView(MvpView<?, ?, ?> host, Consumer<TextView> actionStyle) {
        TextView action = findView(host, R.id.m_base_tv_title_right);
        if (action != null) {
            // The container is shown only after the style is applied, and only when the text view
            // exists.
            actionStyle.accept(action);
            setViewVisibility(host, R.id.m_base_fl_title_right, View.VISIBLE);
        }
    }

    public static void setBackListener(MvpView<?, ?, ?> host, View.OnClickListener listener) {
        View back = findView(host, R.id.m_base_fl_title_left);
        if (back != null) {
            // Setting any listener, even null, makes the back container visible.
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(listener);
        }
    }

    public static void setRightClick(MvpView<?, ?, ?> host, View.OnClickListener listener) {
        View right = findView(host, R.id.m_base_fl_title_right);
        if (right != null) {
            // Visibility is left unchanged; the container stays hidden unless initActionView or
            // setViewVisibility shows it.
            right.setOnClickListener(listener);
        }
    }

    /** Puts an icon on the back button and shows or hides it. */
    public static void setLeftIcon(MvpView<?, ?, ?> host, int iconRes, int visibility) {
        TextView left = findView(host, R.id.m_base_tv_title_left);
        if (left != null) {
            // A relative drawable goes on the start side, so it moves to the right under
            // right-to-left layouts; iconRes 0 clears it.
            left.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
        // Applied even when the icon view is missing.
        setViewVisibility(host, R.id.m_base_fl_title_left, visibility);
    }

    public static void setMenu(MvpView<?, ?, ?> host, int menuRes, Toolbar.OnMenuItemClickListener listener) {
        Toolbar toolbar = findView(host, R.id.m_base_tb_title_container);
        if (toolbar != null) {
            // Toolbar.inflateMenu adds to the items already there, so each call adds another set.
            toolbar.inflateMenu(menuRes);
            toolbar.setOnMenuItemClickListener(listener);
        }
    }

    public static void setViewVisibility(MvpView<?, ?, ?> host, int id, int visibility) {
        View view = findView(host, id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void setBackgroundColor(MvpView<?, ?, ?> host, int colorRes) {
        View bar = findView(host, R.id.m_base_tb_title_container);
        if (bar != null) {
            // colorRes is a resource id, resolved to a colour value here.
            bar.setBackgroundColor(ContextCompat.getColor(host.getActivityCtx(), colorRes));
        }
    }

    /** Shows the stored cart count on the badge; the badge hides while the cart is empty. */
    public static void refreshBadge(TextView badge) {
        if (badge != null) {
            int count = UserManager.getInstance().getCartCount();
            // The count is written even when the badge is hidden; 0 or less hides it.
            badge.setText(String.valueOf(count));
            badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
