/*
 * Shows a list of LocalMedia thumbnails, each with a delete icon and a border that is visible only
 * on a checked item. Taps on a picture go to the item-click listener, and taps on the delete icon
 * go to the delete listener. setList keeps the caller's list by reference, and addGalleryData
 * appends to that same list, so the caller and the adapter share it. isSelectMedia and
 * addGalleryData first clear the first checked item and then check their target, refreshing only
 * the rows that changed. Thumbnails load through the image engine in the global selector config.
 */
package com.luck.picture.lib.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class BottomSelectPicAdapter extends RecyclerView.Adapter<BottomSelectPicAdapter.ViewHolder> {

    /**
     * Shared with whoever called setList; until then it is null, which getItemCount reports as
     * zero rows.
     */
    private List<LocalMedia> mData;
    private onItemDeleteListener mOnItemDeleteListener;
    private OnItemClickListener listener;

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, LocalMedia data, View view);
    }

    public void setList(List<LocalMedia> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }


    /**
     * Scans from index 0 and returns the first item whose checked flag is set, or -1 if none is
     * set; for example, flags [false, true, true] give 1.
     */
    public int getLastCheckPosition() {
        for (int i = 0; i < mData.size(); i++) {
            LocalMedia data = mData.get(i);
            if (data.isChecked()) {
                return i;
            }
        }
        return -1;
    }


    /**
     * An entry matches on an equal path or on an equal id, so the same id with a different path
     * still matches; the first match wins, and no match gives -1.
     */
    private int getCurrentPosition(LocalMedia data) {
        for (int i = 0; i < mData.size(); i++) {
            LocalMedia media = mData.get(i);
            if (TextUtils.equals(media.getPath(), data.getPath()) || media.getId() == data.getId()) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Clears the first checked row, then checks the row matching data by path or id. If nothing
     * matches, the list ends with no row checked.
     */
    public void isSelectMedia(LocalMedia data) {
        int lastCheckPosition = getLastCheckPosition();
        if (lastCheckPosition != -1) {
            LocalMedia currentData = mData.get(lastCheckPosition);
            currentData.setChecked(false);
            notifyItemChanged(lastCheckPosition);
        }
        int currentPosition = getCurrentPosition(data);
        if (currentPosition != -1) {
            LocalMedia currentData = mData.get(currentPosition);
            currentData.setChecked(true);
            notifyItemChanged(currentPosition);
        }
    }

    /**
     * Works like isSelectMedia, but an item not found is appended as checked instead of being
     * ignored.
     */
    public void addGalleryData(LocalMedia data) {
        int lastCheckPosition = getLastCheckPosition();
        if (lastCheckPosition != -1) {
            LocalMedia currentData = mData.get(lastCheckPosition);
            currentData.setChecked(false);
            notifyItemChanged(lastCheckPosition);
        }
        // contains relies on LocalMedia.equals, while the lookup below matches by path or id.
        if (mData.contains(data)) {
            int currentPosition = getCurrentPosition(data);
            LocalMedia currentData = mData.get(currentPosition);
            currentData.setGalleryEnabledMask(false);
            currentData.setChecked(true);
            notifyItemChanged(currentPosition);
        } else {
            // The caller's own object is stored and flagged, so the caller sees the checked state
            // change.
            data.setChecked(true);
            mData.add(data);
            // Notifying an insert at the new last index updates only the appended row.
            notifyItemInserted(mData.size() - 1);
        }
    }

    /**
     * Holds the thumbnail, the delete icon and the border view that marks the checked item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        ImageView ivDelete;
        View viewBorder;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            viewBorder = itemView.findViewById(R.id.viewBorder);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final LocalMedia media = mData.get(position);
        String path = media.getPath();
        // Edited images show their cut output instead of the source file.
        if (media.isEditorImage()) {
            path = media.getCutPath();
        }
        ImageEngine imageEngine = SelectorProviders.getInstance().getSelectorConfig().imageEngine;
        if (imageEngine != null) {
            imageEngine.loadGridImage(holder.ivPic.getContext(), path, holder.ivPic);
        }
        // The delete callback gets the position captured at bind time, while the picture click
        // below reads the holder's absolute position at the moment of the tap.
        holder.ivDelete.setOnClickListener(v -> {
            mOnItemDeleteListener.onItemDelete(media, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Set on every bind so a recycled holder does not keep the border of its previous item.
        holder.viewBorder.setVisibility(media.isChecked() ? View.VISIBLE : View.GONE);
        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The click listener is optional; the tap is still passed to the analytics click
                // tracker.
                if (listener != null) {
                    listener.onItemClick(holder.getAbsoluteAdapterPosition(), media, v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @Override
    public BottomSelectPicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_bottom_select_item, null);
        return new BottomSelectPicAdapter.ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemDeleteListener(onItemDeleteListener onItemDeleteListener) {
        mOnItemDeleteListener = onItemDeleteListener;
    }

    public interface onItemDeleteListener {
        void onItemDelete(LocalMedia data, int position);
    }
}
