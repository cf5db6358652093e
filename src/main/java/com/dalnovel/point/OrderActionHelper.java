/*
 * Tags three views of an order row so one click handler can tell the action by view id and the
 * order by tag.
 */
package com.dalnovel.point;

import android.view.View;
import android.widget.TextView;

import com.dalnovel.point.data.account.entity.OrderBean;

/**
 * Makes an order row's action views dispatchable by the order list's click handler: each carries the
 * order as its tag and the id the handler switches on (left = R.id.btn_1, right = R.id.btn_2,
 * logistic strip = R.id.tv_tracking_info).
 */
public final class OrderActionHelper {
    private OrderActionHelper() {
    }

    public static void bindActionViews(OrderBean order, TextView left, TextView right, View logistic) {
        bind(left, R.id.btn_1, order);
        bind(right, R.id.btn_2, order);
        bind(logistic, R.id.tv_tracking_info, order);
    }

    private static void bind(View view, int id, OrderBean order) {
        // setId replaces whatever id the layout gave the view, and all three views carry the same
        // order object as their tag.
        view.setId(id);
        view.setTag(order);
    }
}
