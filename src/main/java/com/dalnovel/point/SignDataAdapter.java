/*
 * Item provider for the sign-in row of a list: it shows a four-column grid of sign configuration
 * items and a sign button whose look depends on whether the user has already signed.
 * updateSignList stores the list and state and, once convert has captured the button view,
 * restyles it. convert binds the shared grid adapter and layout manager to the row's RecyclerView
 * and replays the stored list. The last grid item spans two columns.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.account.sign.bean.LuckySignConfigVOListBean;
import com.dalnovel.point.ui.account.sign.model.SignDataBean;

import java.util.List;

public final class SignDataAdapter extends BaseItemProvider<SignDataBean> {
    /**
     * Used to resolve drawables and strings for the button.
     */
    private final Context context;
    private TextView emptyView;
    private LuckySignAdapter signAdapter;
    private GridLayoutManager layoutManager;
    private List<? extends LuckySignConfigVOListBean> signList;
    private boolean signed;

    /**
     * One grid adapter and one four-column layout manager are created here and reused for every
     * bind.
     */
    public SignDataAdapter(Context mContext) {
        super();
        this.context = mContext;
        this.signAdapter = new LuckySignAdapter(mContext);
        this.layoutManager = new GridLayoutManager(mContext, 4);
    }

    /**
     * 更新签到配置项
     */
    public final void updateSignList(List<? extends LuckySignConfigVOListBean> signList, boolean signed) {
        // Before the first convert, emptyView is null: the list and its state are kept for convert.
        this.signList = signList;
        // Stored so that convert can apply the same state when it runs later.
        this.signed = signed;
        signAdapter.setList(signList);
        signAdapter.notifyDataSetChanged();
        TextView mEmptyView = this.emptyView;
        if (mEmptyView != null) {
            // The button is shown only while the list has items and is hidden when the list is
            // null or empty.
            mEmptyView.setVisibility(ListUtils.isNotEmpty(signList) ? View.VISIBLE : View.GONE);
            // Signed shows the disabled background and the already-signed text and disables the
            // button; unsigned shows the red gradient and the sign-today text.
            mEmptyView.setBackground(ContextCompat.getDrawable(this.context, signed ? R.drawable.m_button_bg_normal_disable_round_100 : R.drawable.m_button_bg_red_gradient_light_round_100));
            mEmptyView.setText(this.context.getString(signed ? R.string.m_sign_already : R.string.m_sign_today_sign));
            mEmptyView.setEnabled(!signed);
        }
    }

    public final LuckySignAdapter getSignAdapter() {
        return this.signAdapter;
    }

    public final GridLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    @Override
    public void convert(BaseViewHolder helper, SignDataBean item) {
        // setAdapter runs on every bind, but the layout manager is attached only if the view has
        // none, so the shared manager is not reassigned.
        RecyclerView rvList = (RecyclerView) helper.getView(R.id.rl_list);
        rvList.setAdapter(this.signAdapter);
        if (rvList.getLayoutManager() == null) {
            rvList.setLayoutManager(this.getLayoutManager());
        }
        // The button is captured before the replay below so that updateSignList can style it.
        this.emptyView = (TextView) helper.getView(R.id.m_sign_empty_view);
        List<? extends LuckySignConfigVOListBean> list = this.signList;
        if (list != null) {
            this.updateSignList(list, this.signed);
        }
        // The lookup reads the list each time it is asked, so later updates change spans. The last
        // item takes 2 of 4 columns: with 7 items, positions 4, 5 and 6 fill the second row.
        this.layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (SignDataAdapter.getSignList(SignDataAdapter.this) != null) {
                    List signList = SignDataAdapter.getSignList(SignDataAdapter.this);
                    if (position == signList.size() - 1) {
                        return 2;
                    }
                }
                return 1;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_account_sign_desc;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    /**
     * Static accessor used by the span lookup to read the adapter's current list; it may return
     * null.
     */
    public static final List getSignList(SignDataAdapter adapter) {
        return adapter.signList;
    }
}
