/*
 * Fills one order card per OrderBean: creation time, total with its currency symbol, item count, a
 * status label, up to two action buttons, a horizontal list of the order's goods and an optional
 * logistics strip. The label and the buttons are chosen from the order's numeric codes
 * (orderStatus, payStatus, shippingStatus, commentStatus). The action buttons, the goods list and
 * the logistics strip all report to the one click listener given to the constructor. A tap on a
 * single goods item reports the card's position to the optional OnActionClickListener. Rows are
 * reused, so a bind hides and shows views again rather than assuming a fresh layout.
 */
package com.dalnovel.point.ui.account.order.fragment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.BaseRecyclerAdapter;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.OrderActionHelper;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.account.entity.OrderBean;
import com.dalnovel.point.data.account.entity.OrderGoodsBean;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;
import com.dalnovel.point.widget.view.ScrollTextView;

import java.util.List;
import com.dalnovel.point.R;

public class AdapterOrderList extends BaseRecyclerAdapter<AdapterOrderList.ViewHolder, OrderBean> {
    private View.OnClickListener clickListener;
    /**
     * Optional: it is null until setOnActionClickListener is called, and until then goods-item
     * taps are dropped.
     */
    private OnActionClickListener actionListener;

    public AdapterOrderList(Context context, List<OrderBean> list, View.OnClickListener onClickListener) {
        super(context, list);
        this.clickListener = onClickListener;
    }

    /**
     * The goods adapter's own position is ignored: a tap on any goods item in the fourth card
     * reports that card's itemView and its layout position, 3.
     */
    private void onItemClicked(ViewHolder holder, BaseQuickAdapter adapter, View view, int position) {
        if (actionListener != null) {
            actionListener.onItemClick(holder.itemView, holder.getLayoutPosition());
        }
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.actionListener = onActionClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_order_list, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        OrderBean item = getList().get(position);
        // Creation time is in seconds. The long literal 1000L makes the product long, so even an
        // int second count above 2,147,483 does not overflow.
        holder.tvOrderTime.setText(DateUtils.formatDate(item.getCreateTime() * 1000L, "dd/MM/yyyy HH:mm:ss"));
        String currency = PriceFormatter.getCurrencySymbol(item.getCurrency());
        holder.tvOrderTotal.setText(PriceFormatter.formatPrice(item.getSumOrderAmount(), currency));
        // total number of goods in the order
        String orderCount = String.valueOf((Object) ListStream.of(item.getOrderGoodsList())
                .sumOf(OrderGoodsBean::getNum));
        holder.tvOrderCount.setText(
                String.format(
                        getContext().getString(R.string.order_items_count),
                        orderCount
                )
        );
        // Runs before OrderActionHelper.bindActionViews, so anything that helper sets on the same
        // two buttons or on the logistics strip comes last.
        setActionButtons(holder, item);
        OrderActionHelper.bindActionViews(item, holder.tvOrderActionLeft, holder.tvOrderActionRight, holder.eclLogistic);
        // One listener serves all three views, so it has to tell them apart by the view it is
        // given.
        ViewUtils.setOnClick(clickListener, holder.tvOrderActionLeft, holder.tvOrderActionRight, holder.rvGoods);
        setStatusByOrder(item, holder);
        // A new goods adapter is built on every bind, so a reused row does not show the previous
        // order's goods.
        BaseQuickAdapter adapterGoods = new OrderGoodsSimpleAdapter(getContext(), 1);
        holder.rvGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        holder.rvGoods.setAdapter(adapterGoods);
        adapterGoods.setNewInstance(item.getOrderGoodsList());
        adapterGoods.setOnItemClickListener((adapter, view, position1) -> onItemClicked(holder, adapter, view, position1));
        // The strip is shown only when a latest tracking node exists; the else branch hides it so
        // that a reused row does not keep another order's tracking.
        if (item.getLatestTrackingNode() != null) {
            ViewUtils.setVisible(holder.eclLogistic);
            ViewUtils.setOnClick(clickListener, holder.eclLogistic);
            // StringUtils.isEmpty is true for a null name as well as an empty one, and either case
            // hides the state line.
            if (!StringUtils.isEmpty(item.getLatestTrackingNode().getStateName())) {
                holder.tvLogisticState.setText(item.getLatestTrackingNode().getStateName());
                ViewUtils.setVisible(holder.tvLogisticState);
            } else {
                ViewUtils.setGone(holder.tvLogisticState);
            }
            // The message, then two spaces, then the node's time, which is converted from seconds
            // in the same way as the creation time.
            holder.tvLogisticDetail.setText(item.getLatestTrackingNode().getTrankingMsg() + "  " +
                    DateUtils.formatDate(item.getLatestTrackingNode().getOccerTime() * 1000L, "dd/MM/yyyy HH:mm:ss"));
            holder.tvLogisticDetail.start(500);
            holder.eclLogistic.resetExposureState();
            // The callback set here calls start() on the detail text again.
            holder.eclLogistic.setExposureCallback(() -> holder.tvLogisticDetail.start());
        } else {
            ViewUtils.setGone(holder.eclLogistic);
        }
    }

    /**
     * Hides both buttons, then shows at most the right one, plus the left one in one case, and
     * does this only for orderStatus 1. The branches are tried in order and the first match wins.
     * Example: payStatus 1, codIssueStatus 0, shippingStatus 2 and commentStatus 0 fail the first
     * three tests and get the review button.
     */
    private void setActionButtons(ViewHolder holder, OrderBean order) {
        ViewUtils.setGone(holder.tvOrderActionLeft, holder.tvOrderActionRight);
        if (order.getOrderStatus() == 1) {
            if (order.getPayStatus() == 1 && order.getCodIssueStatus() == 1 && order.getShippingStatus() == 0) {
                holder.tvOrderActionRight.setText(R.string.order_confirm_info);
                holder.tvOrderActionRight.setTextColor(ColorUtils.getColor(R.color.text_dark));
                holder.tvOrderActionRight.setBackgroundResource(R.drawable.rect_8_all_fffffff_border_1_000000);
                ViewUtils.setVisible(holder.tvOrderActionRight);
            } else if (order.getPayStatus() == 0 || order.getPayStatus() == 4) {
                holder.tvOrderActionRight.setText(R.string.order_pay);
                holder.tvOrderActionRight.setTextColor(ColorUtils.getColor(R.color.white));
                holder.tvOrderActionRight.setBackgroundResource(R.drawable.shape_so_primary_cor_8);
                ViewUtils.setVisible(holder.tvOrderActionRight);
                // Cancel is offered next to pay only when the order is not a COD order.
                if (!order.isIsCodOrder()) {
                    holder.tvOrderActionLeft.setText(R.string.cancel);
                    holder.tvOrderActionLeft.setTextColor(ColorUtils.getColor(R.color.text_dark));
                    holder.tvOrderActionLeft.setBackgroundResource(R.drawable.rect_8_all_fffffff_border_1_000000);
                    ViewUtils.setVisible(holder.tvOrderActionLeft);
                }
            } else if (order.getPayStatus() == 3 && order.getOxxoPayUrl() != null) {
                holder.tvOrderActionRight.setText(R.string.order_pay_now);
                holder.tvOrderActionRight.setTextColor(ColorUtils.getColor(R.color.white));
                holder.tvOrderActionRight.setBackgroundResource(R.drawable.shape_so_primary_cor_8);
                ViewUtils.setVisible(holder.tvOrderActionRight);
            } else if (order.getShippingStatus() == 2 && order.getCommentStatus() == 0) {
                holder.tvOrderActionRight.setText(R.string.order_review);
                holder.tvOrderActionRight.setTextColor(ColorUtils.getColor(R.color.text_dark));
                holder.tvOrderActionRight.setBackgroundResource(R.drawable.rect_8_all_fffffff_border_1_000000);
                ViewUtils.setVisible(holder.tvOrderActionRight);
            }
        }
    }

    /**
     * orderStatus 2 and 3 have fixed labels; only 1 goes on to the payment, shipping and comment
     * codes.
     */
    private void setStatusByOrder(OrderBean order, ViewHolder holder) {
        switch (order.getOrderStatus()) {
            case 2:
                holder.tvOrderStatusNew.setText(R.string.cancel);
                break;
            case 1:
                setStatusText(order.getPayStatus(), order.getShippingStatus(), order.getCommentStatus(), holder);
                break;
            case 3:
                holder.tvOrderStatusNew.setText(R.string.order_status_refunded);
                break;
            default:
        }
    }

    /**
     * payStatus 1 is then split by shipStatus; 2 and 3 both show pay pending; any other value, 0
     * and 4 included, shows unpaid. Example: payStatus 1, shipStatus 2 and commentStatus 1 give
     * completed, while commentStatus 0 would give delivered.
     */
    private void setStatusText(int payStatus, int shipStatus, int commentStatus, ViewHolder holder) {
        switch (payStatus) {
            case 1:
                switch (shipStatus) {
                    case 0:
                        holder.tvOrderStatusNew.setText(R.string.order_status_processing);
                        break;
                    case 1:
                        holder.tvOrderStatusNew.setText(R.string.order_status_shipped);
                        break;
                    case 2:
                        if (commentStatus == 0) {
                            holder.tvOrderStatusNew.setText(R.string.order_status_delivered);
                        } else {
                            holder.tvOrderStatusNew.setText(R.string.order_status_completed);
                        }
                        break;
                    default:
                }
                break;
            case 2:
            case 3:
                holder.tvOrderStatusNew.setText(R.string.order_status_pay_pending);
                break;
            default:
                holder.tvOrderStatusNew.setText(R.string.order_status_unpaid);
        }
    }

    /**
     * The fields are package-private so that the binding class can assign them; ButterKnife.bind
     * fills all of them from the inflated row.
     */
    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_total)
        TextView tvOrderTotal;
        @BindView(R.id.tv_order_count)
        TextView tvOrderCount;
        @BindView(R.id.tv_order_action_right)
        TextView tvOrderActionRight;
        @BindView(R.id.tv_order_action_left)
        TextView tvOrderActionLeft;
        @BindView(R.id.tv_order_status_new)
        TextView tvOrderStatusNew;
        @BindView(R.id.rv_goods)
        RecyclerView rvGoods;
        @BindView(R.id.cl_container)
        ConstraintLayout clContainer;
        @BindView(R.id.tv_logistic_state)
        TextView tvLogisticState;
        @BindView(R.id.tv_logistic_detail)
        ScrollTextView tvLogisticDetail;
        @BindView(R.id.ecl_logistic)
        ExposureConstraintLayout eclLogistic;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the card's root view and its layout position, not the goods item that was tapped.
     */
    public interface OnActionClickListener {
        void onItemClick(View view, int position);
    }
}
