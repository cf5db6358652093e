/*
 * Shows a list of regions, marks the one whose id equals the selected id, and narrows the list by
 * typed text. setRegions stores one list as both the full and the visible list. The filter builds
 * a subset of the full list, and publishResults makes it the visible list. Item count, binding and
 * the letter lookup all read that visible list. Nothing is shown until setRegions is called,
 * because the visible list starts empty.
 */
package com.dalnovel.point.ui.account.address.region.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.R;
import com.dalnovel.point.data.account.entity.RegionBean;
import com.dalnovel.point.BaseRecyclerAdapter;
import com.dalnovel.point.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择 适配器
 */
public class AdapterRegion extends BaseRecyclerAdapter<AdapterRegion.ViewHolder, RegionBean> implements Filterable {

    /**
     * Rows currently shown; this is the same list object as allRegions whenever no filter text is
     * set.
     */
    private List<RegionBean> mVisibleRegions = new ArrayList<>();
    private List<RegionBean> allRegions = new ArrayList<>();
    private int selectedRegionId;

    public AdapterRegion(Context context, List<RegionBean> list) {
        super(context, list);
    }

    /**
     * Only stores the id; rows already bound keep their old check mark and colour until they are
     * bound again.
     */
    public void setSelectedRegionId(int selectedRegionId) {
        this.selectedRegionId = selectedRegionId;
    }

    @Override
    public AdapterRegion.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        return new AdapterRegion.ViewHolder(getLayoutInflater().inflate(R.layout.item_account_city, viewgroup, false));
    }

    @Override
    public void onBindViewHolder(AdapterRegion.ViewHolder viewholder, int i) {
        super.onBindViewHolder(viewholder, i);
        viewholder.tvRegionName.setText(mVisibleRegions.get(i).getRegionName());
        // The selected row shows the check icon and the primary text colour, while every other row
        // hides the icon and uses the dark grey colour.
        viewholder.ivSelect.setVisibility(selectedRegionId == mVisibleRegions.get(i).getRegionId() ? View.VISIBLE : View.GONE);
        viewholder.tvRegionName.setTextColor(selectedRegionId == mVisibleRegions.get(i).getRegionId() ? ContextCompat.getColor(getContext(),R.color.colorPrimary) : ContextCompat.getColor(getContext(),R.color.black_404040));
    }

    public void setRegions(List<RegionBean> regions) {
        allRegions = regions;  // Store full list
        mVisibleRegions = regions; // Initially display all
    }

    /**
     * Returns the visible, possibly filtered list, not allRegions.
     */
    public List<RegionBean> getAllRegions() {
        return mVisibleRegions;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<RegionBean> resultList;
                if (!constraint.toString().isEmpty()) {
                    List<RegionBean> filteredList = new ArrayList<>();
                    for (RegionBean region : allRegions) {
                        // Case-insensitive substring match, so the text "ha" keeps "Shanghai"
                        // because "shanghai" contains "ha".
                        if (region.getRegionName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredList.add(region);
                        }
                    }
                    // mVisibleRegions is left alone on the worker thread; publishResults swaps it
                    // on the main thread together with the notify.
                    resultList = filteredList;
                } else {
                    // Empty text restores the full list object itself rather than a copy.
                    resultList = allRegions;
                }

                FilterResults results = new FilterResults();
                results.values = resultList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mVisibleRegions = (List<RegionBean>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        return mVisibleRegions.size();
    }

    /**
     * Returns the first visible position whose first letter equals letters exactly, or -1 when
     * none matches or the list is empty; positions refer to the filtered list, not the full one.
     */
    public int getSortLettersFirstPosition(String letters) {
        if (mVisibleRegions != null && !mVisibleRegions.isEmpty()) {
            for (int i = 0; i < mVisibleRegions.size(); i++) {
                RegionBean region = mVisibleRegions.get(i);
                if (region.getFirstLetter().equals(letters)) {
                    return i;
                }
            }
        }
        return -1;
    }

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_region_name)
        TextView tvRegionName;
        @BindView(R.id.iv_select)
        ImageView ivSelect;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
