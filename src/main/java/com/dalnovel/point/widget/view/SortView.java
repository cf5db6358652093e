/*
 * A sort bar with four options (default, popular, new, price) that highlights the chosen option,
 * sends a type and order code pair to an OnSortListener, and records the choice as a Sensors Data
 * event. All taps go through onViewClick, which resets every label to the normal color before
 * coloring the tapped one. Only the price option toggles direction; that state is kept in mAsc and
 * shown through the enabled and selected state of ivPriceSort.
 */
package com.dalnovel.point.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.R;
import com.dalnovel.point.ViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class SortView extends ConstraintLayout {
    @BindView(R.id.tvDefault)
    TextView tvDefault;
    @BindView(R.id.tvPopular)
    TextView tvPopular;
    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivPriceSort)
    ImageView ivPriceSort;
    @BindView(R.id.clPrice)
    ConstraintLayout clPrice;

    /**
     * True while price sorting is ascending; every other option resets it to false, so the next
     * price tap after them starts ascending.
     */
    private boolean mAsc;
    private OnSortListener mOnSortListener;

    public SortView(Context context) {
        this(context, null);
    }

    public SortView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_sort_view, this, true);
        // Binding must follow the inflate, because the bound views come from the inflated layout.
        ButterKnife.bind(this);

        // All four options share one handler.
        ViewUtils.setOnClick(this::onViewClick, tvDefault, tvPopular, tvNew, clPrice);
        // The arrow starts in the same disabled, unselected state the non-price options put it in.
        ivPriceSort.setEnabled(false);
        ivPriceSort.setSelected(false);
    }

    public boolean isAsc() {
        return mAsc;
    }

    /**
     * Resetting all four colors first leaves exactly one label highlighted after each tap.
     */
    public void onViewClick(View view) {
        tvDefault.setTextColor(ContextCompat.getColor(getContext(), R.color.text_normal));
        tvPopular.setTextColor(ContextCompat.getColor(getContext(), R.color.text_normal));
        tvNew.setTextColor(ContextCompat.getColor(getContext(), R.color.text_normal));
        tvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.text_normal));
        switch (view.getId()) {
            case R.id.tvDefault:
                // Type codes are 1 default, 2 popular, 4 new and 3 price; order is 2 for every
                // non-price option and is 1 only for ascending price.
                mAsc = false;
                tvDefault.setTextColor(ContextCompat.getColor(getContext(), R.color.selected_red));
                ivPriceSort.setEnabled(false);
                ivPriceSort.setSelected(false);
                doSort(1, 2);
                setSensorsSort("Default");
                break;
            case R.id.tvPopular:
                mAsc = false;
                tvPopular.setTextColor(ContextCompat.getColor(getContext(), R.color.selected_red));
                ivPriceSort.setEnabled(false);
                ivPriceSort.setSelected(false);
                doSort(2, 2);
                setSensorsSort("Popular");
                break;
            case R.id.tvNew:
                mAsc = false;
                tvNew.setTextColor(ContextCompat.getColor(getContext(), R.color.selected_red));
                ivPriceSort.setEnabled(false);
                ivPriceSort.setSelected(false);
                doSort(4, 2);
                setSensorsSort("New");
                break;
            case R.id.clPrice:
                tvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.selected_red));
                // Toggle: starting from false, the first tap gives ascending (order 1) and the
                // second descending (order 2).
                mAsc = !mAsc;
                if (mAsc) {
                    // The arrow is enabled in both branches; selected alone tells ascending from
                    // descending.
                    ivPriceSort.setEnabled(true);
                    ivPriceSort.setSelected(true);
                } else {
                    ivPriceSort.setEnabled(true);
                    ivPriceSort.setSelected(false);
                }
                doSort(3, mAsc ? 1 : 2);
                setSensorsSort(mAsc ? "Price low to high" : "Price high to low");
                break;
        }
    }

    public void setOnSortListener(OnSortListener onSortListener) {
        mOnSortListener = onSortListener;
    }

    private void doSort(int type, int order) {
        // With no listener set, the highlight and the analytics event still happen and only the
        // callback is skipped.
        if (mOnSortListener != null) {
            mOnSortListener.onSort(type, order);
        }
    }

    private void setSensorsSort(String data) {
        // Records a SettingSort event with a fixed current_page and the label of the chosen
        // method.
        JSONObject properties = new JSONObject();
        try {
            properties
                    .put("current_page", "ActivitySearchResult")
                    .put("sorting_method", data);
            SensorsDataAPI.sharedInstance().track("SettingSort", properties);
        } catch (Exception e) {
        }
    }

    public interface OnSortListener {
        /**
         * Receives the type and order codes chosen in onViewClick.
         */
        void onSort(int type, int order);
    }

    /**
     * These protected getters give subclasses access to the bound option views.
     */
    protected TextView getTvDefault() {
        return tvDefault;
    }

    protected TextView getTvPopular() {
        return tvPopular;
    }

    protected TextView getTvNew() {
        return tvNew;
    }

    protected TextView getTvPrice() {
        return tvPrice;
    }

    protected ConstraintLayout getClPrice() {
        return clPrice;
    }
}
