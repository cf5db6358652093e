/*
 * Keeps one LuckyDrawView and the latest prizes, charge and winners as fields, so the screen can
 * set them before the row exists. onCreateViewHolder builds a vertical row from that board and a
 * fresh text view, then replays the stored values; convert reapplies the prizes on each bind. The
 * setters store their values and update the views only once those exist.
 */
package com.dalnovel.point;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.account.sign.bean.PrizeBean;
import com.dalnovel.point.ui.account.sign.bean.SignLuckyFlipperBean;
import com.dalnovel.point.ui.account.sign.dialog.listener.OnLuckyClickListener;
import com.dalnovel.point.ui.account.sign.model.LuckyDataBean;
import com.dalnovel.point.widget.view.lucy.LuckyDrawView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lucky draw row of the sign-in list (item type 2): the draw board and, under it, the latest
 * winners. Prizes, winners and the board's state may arrive before the row is shown; they are
 * applied when it is made.
 */
public final class LuckyProvider extends BaseItemProvider<LuckyDataBean> {
    private final Context context;
    private final OnLuckyClickListener onLuckyClick;
    private LuckyDrawView drawView;
    private TextView flipperView;
    private List<PrizeBean> prizes;
    private int charge;
    private List<SignLuckyFlipperBean> flippers;

    public LuckyProvider(Context context, OnLuckyClickListener onLuckyClick) {
        this.context = context;
        this.onLuckyClick = onLuckyClick;
    }

    @Override
    public int getItemViewType() {
        // The adapter picks this provider for items of this view type.
        return 2;
    }

    /** The row is built in code, not from a layout. */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        LuckyDrawView board = getDrawView();
        // The board is one shared view and a view can have only one parent, so it is detached from
        // any earlier row before being added again.
        if (board.getParent() != null) {
            ((ViewGroup) board.getParent()).removeView(board);
        }
        // A new text view each time; showFlippers writes to the latest one.
        flipperView = new TextView(context);
        row.addView(board);
        row.addView(flipperView);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        drawView.setPrizes(prizes, charge);
        showFlippers();
        return new BaseViewHolder(row);
    }

    @Override
    public void convert(BaseViewHolder helper, LuckyDataBean item) {
        // drawView is set here because onCreateViewHolder called getDrawView before any bind.
        drawView.setPrizes(prizes, charge);
    }

    /** The board; made on first use, so that what the screen sets on it before the row is shown stays. */
    public LuckyDrawView getDrawView() {
        if (drawView == null) {
            drawView = new LuckyDrawView(context);
            drawView.setOnLuckyClickListener(onLuckyClick);
        }
        return drawView;
    }

    public void setPrizeGrid(List<PrizeBean> prizes, int charge) {
        this.prizes = prizes;
        this.charge = charge;
        // Before the row exists the values are only stored; onCreateViewHolder applies them.
        if (drawView != null) {
            drawView.setPrizes(prizes, charge);
        }
    }

    /** Shows the latest winners, one "user: prize" line each. */
    public void setFlippers(List<SignLuckyFlipperBean> flippers) {
        this.flippers = flippers;
        showFlippers();
    }

    private void showFlippers() {
        if (flipperView != null) {
            List<String> lines = new ArrayList<>();
            // A null list counts as empty; each line joins user name and prize name, e.g. two
            // winners give "user1: prize1" and "user2: prize2" on separate lines.
            for (int i = 0; flippers != null && i < flippers.size(); i++) {
                lines.add(flippers.get(i).getUserName() + ": " + flippers.get(i).getPrizeName());
            }
            // With no winners the text becomes empty.
            flipperView.setText(TextUtils.join("\n", lines));
        }
    }
}
