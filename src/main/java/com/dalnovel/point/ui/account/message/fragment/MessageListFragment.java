/*
 * Shows one type of message as a paged list, with pull-to-refresh and load-more, and
 * MessageListPresenter does the fetching. bindData asks the presenter for the first page. The
 * refresh gesture asks for the first page again and the load-more gesture asks for the next one.
 * The presenter answers through showMessages, which either replaces or extends the accumulated
 * messages list and hands that list to the adapter. Tapping an unread item marks it read locally,
 * lowers unreadCount, writes the count to UserManager and the host activity's badge, and asks the
 * presenter to mark it read on the server before opening the item's deep link.
 */
package com.dalnovel.point.ui.account.message.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dalnovel.base.base.fragment.FragmentAnalyticsBase;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.AdEventListener;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.MessageListAdapter;
import com.dalnovel.point.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.TrackParamsBuilder;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.message.entity.MessageListBean;
import com.dalnovel.point.ui.account.message.ActivityMessage;
import com.dalnovel.point.ui.account.message.model.MessageListParams;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/account/message/fragment/MessageListFragment")
public class MessageListFragment extends FragmentAnalyticsBase<MessageListParams, MessageListPresenterContract,
        MessageListView> implements MessageListView, AdEventListener<MessageListBean> {

    @BindView(R.id.srl_message)
    SmartRefreshLayout srlMessage;
    @BindView(R.id.rv_message)
    RecyclerViewLoadMoreWithBottomView rvMessage;
    @BindView(R.id.cl_recycle_empty)
    ConstraintLayout clRecycleEmpty;

    @BindView(R.id.base_pb_loading)
    ProgressBar mBasePbLoading;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    private MessageListAdapter adapter;
    /**
     * Holds every page loaded since the last refresh, in display order. onItemClick indexes it by
     * adapter position, so it must stay in step with what the adapter shows.
     */
    private ArrayList<MessageListBean> messages = new ArrayList<>();
    /**
     * Starts from the count in the view params and drops by one only when a tapped item goes from
     * unread to read.
     */
    private int unreadCount;

    private void onRefresh(RefreshLayout refreshEvent) {
        getPre().getSub().loadFirstPage(getViewParams().getType());
    }

    private void addTrackParams(int position, TrackParamsBuilder builder) {
        // Adds two SPM segments, "Y" plus the message type and "L" plus the 1-based position. For
        // example, type 2 tapped at position 0 gives Y2 and L1.
        builder.addSpm("Y" + getViewParams().getType())
                .addSpm("L" + (position + 1));
    }

    /**
     * Casts the host activity to ActivityMessage and updates the badge at this fragment's position
     * taken from the params.
     */
    private void updateActivityCount(int count) {
        ((ActivityMessage) getActivity()).updateBadge(getViewParams().getPosition(), count);
    }

    @Override
    public void showMessages(List<MessageListBean> messages, boolean refresh) {
        // Runs for every response, including a failed one that arrives with a null list, so the
        // spinner and the refresh animation always stop.
        ViewUtils.setGone(mBasePbLoading);

        srlMessage.finishRefresh();
        // Passes true when the page is null or empty, which covers both a server page with no
        // items and a failed request.
        rvMessage.loadMoreFinish(ListUtils.isEmpty(messages));

        // A first-page result drops the earlier pages and scrolls back to the top, so a refresh
        // never shows stale items below fresh ones.
        if (refresh) {
            this.messages.clear();
            rvMessage.smoothScrollToPosition(0);
        }
        if (ListUtils.isNotEmpty(messages)) {
            this.messages.addAll(messages);
        }
        adapter.setItems(this.messages);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Loads the first page once the view is bound, so the list starts filled without a pull
        // gesture.
        getPre().getSub().loadFirstPage(getViewParams().getType());
    }

    @Override
    public BasePresenter<MessageListParams, MessageListPresenterContract, MessageListView> createPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.MESSAGE_LIST;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        srlMessage.setOnRefreshListener(this::onRefresh);
        rvMessage.setOnLoadMoreListener(new RecyclerViewLoadMoreWithBottomView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getPre().getSub().loadNextPage(getViewParams().getType());
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvMessage.setEmptyView(clRecycleEmpty);
        tvEmpty.setText(requireContext().getString(R.string.string_email_empty));
        ivEmpty.setImageResource(R.drawable.def_fav);
        adapter = new MessageListAdapter(requireContext(), this);
        rvMessage.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvMessage.setAdapter(adapter);
        // Seeds unreadCount from the params only when they are present, so a missing params object
        // leaves it at zero.
        if (getViewParams() != null && getViewParams() instanceof MessageListParams) {
            unreadCount = getViewParams().getCount();
        }
    }

    @Override
    public void onItemClick(View view, int position, int viewType, MessageListBean messageListBean) {

        // Only an unread item changes the counts and calls the server. A read item still gets
        // redrawn, tracked and its deep link opened.
        if (messages.get(position).getIsRead() == 0) {
            messages.get(position).setIsRead(1);

            // Type 1 writes the counter to the order-message count and any other type writes it to
            // the promo count. Both branches use this fragment's single unreadCount.
            if (getViewParams().getType() == 1) {
                unreadCount--;
                UserManager.getInstance().setMessageOrderCount(unreadCount);
                updateActivityCount(unreadCount);

            } else {
                unreadCount--;
                UserManager.getInstance().setMessagePromoCount(unreadCount);
                updateActivityCount(unreadCount);
            }
            getPre().getSub().markAsRead(messageListBean.getMessageId());
        }
        // Redraws the whole list so the tapped row shows its new read state.
        rvMessage.getAdapter().notifyDataSetChanged();
        // Sets the SPM node on the tapped view first, because the deep-link call below reads the
        // SPM back from that same view.
        ViewTrackUtils.setSpmNode(view, builder -> MessageListFragment.this.addTrackParams(position, builder));
        DeepLinkManager.getInstance().processDeepLink4AppInner(this,messageListBean.getDeepLink(),
                messageListBean.getTitle(), ViewTrackUtils.getSpm(view));
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_message;
    }

    @Override
    public String getSpmPage() {
        return "PUSHLIST";
    }

    @Override
    public MessageListView getSub() {
        return this;
    }
}
