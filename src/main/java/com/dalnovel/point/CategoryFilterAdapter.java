/*
 * Shows category filter groups in a RecyclerView, one row per CategoryFilterBean, each with a
 * title, a chosen-parameter label and a wrapping FlexboxLayout of option chips. The holder's bind
 * method fills the row, and bindChildren rebuilds the option chips. Every tap is reported to the
 * one AdEventListener as onFilterClick(groupPosition, action, payload): action 0 is the group
 * title, 1 is an option and 2 is an option's clear icon. The adapter holds the list it is given
 * and reads positions straight from it.
 */
package com.dalnovel.point;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.point.ui.category.goods.entity.CategoryFilterBean;
import com.dalnovel.point.ui.category.goods.entity.CategoryFilterChildBean;
import com.google.android.flexbox.FlexboxLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilterAdapter extends RecyclerView.Adapter<CategoryFilterAdapter.CategoryFilterViewHolder> {

    /**
     * Receives every click from every row; it is called without a null check, so a listener must
     * be supplied.
     */
    private AdEventListener<Object> listener;
    private List<CategoryFilterBean> filters = new ArrayList<>();

    public CategoryFilterAdapter(Context context, List<CategoryFilterBean> filters, AdEventListener<Object> listener) {
        this.listener = listener;
        this.context = context;
        this.filters = filters;
    }

    @Override
    public CategoryFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryFilterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_filter_recycler, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryFilterViewHolder holder, int position) {
        // The adapter position is passed on so that the click callbacks can tell the listener
        // which group was touched.
        holder.bind(position, filters.get(position));
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    /**
     * Used by bindChildren to inflate option views; the holder itself is inflated from the
     * parent's context instead.
     */
    private Context context;

    public class CategoryFilterViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView chooseParamView;
        private FlexboxLayout childLayout;

        public CategoryFilterViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txtTitle);
            chooseParamView = itemView.findViewById(R.id.tv_choose_param);
            childLayout = itemView.findViewById(R.id.childLayout);
        }

        /**
         * Rebuilds the option views from scratch on every bind; clearing first keeps a recycled
         * holder from showing the previous group's options next to the new ones. Each option shows
         * its selection state in two ways: the TextView's selected flag with its text colour, and
         * the visibility of its clear icon.
         */
        private void bindChildren(List<CategoryFilterChildBean> children, FlexboxLayout childLayout, final int parentPosition) {
            childLayout.removeAllViews();
            for (int i = 0; i < children.size(); i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_category_filter,
                        null, false);
                final TextView childTitle = view.findViewById(R.id.txtChildTitle);
                childTitle.setSelected(children.get(i).isSelect());
                childTitle.setText(children.get(i).getCatPatternName());
                childTitle.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(children.get(i).isSelect() ? R.color.ppColorTitle : R.color.ppColorTxt));

                // Copied into a final local so the anonymous listener keeps a fixed index; tapping
                // the third option sends onFilterClick(parentPosition, 1, 2).
                final int childPosition = i;
                childTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        listener.onFilterClick(parentPosition, 1, childPosition);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                ImageView childImageClose = view.findViewById(R.id.image_clear_child);
                // mirror the clear icon for locale types 1 and 5
                if(LanguageManager.getInstance().getLanguageId() == 1
                        || LanguageManager.getInstance().getLanguageId() == 5){
                    childImageClose.setScaleX(-1);
                }else{
                    childImageClose.setScaleX(1);
                }

                // The clear icon is visible only on selected options, so action 2 can only come
                // from a selected option.
                childImageClose.setVisibility(children.get(i).isSelect() ? View.VISIBLE : View.GONE);
                final int selectPosition = i;
                childImageClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        listener.onFilterClick(parentPosition, 2, selectPosition);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                childLayout.addView(view);
            }

        }

        /**
         * The option container is shown only when the group is toggled open, but its options are
         * rebuilt either way, so they are already in place when it opens.
         */
        public void bind(final int position, final CategoryFilterBean bean) {

            titleView.setSelected(bean.isToggle());
            titleView.setText(bean.getCatPatternName());
            childLayout.setVisibility(bean.isToggle() ? View.VISIBLE : View.GONE);
            bindChildren(bean.getChildren(), childLayout, position);

            chooseParamView.setText(bean.getChooseParam());
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Action 0 passes the whole bean rather than an index, unlike the two option
                    // callbacks.
                    listener.onFilterClick(position, 0, bean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });


        }
    }

}
