/*
 * Holds one item view and caches child lookups by id, giving binders short setters for image, text
 * and text color.
 */
package com.dalnovel.point.ui.home.main.tangram.view.halves;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private View mItemView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        mItemView = itemView;
    }

    public View getItemView() {
        return mItemView;
    }

    /**
     * The first lookup for an id searches the item view and caches the result. The cast is
     * unchecked, so a wrong type fails where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mItemView.findViewById(viewId);
            mViews.put(viewId, view);

        }
        return (T) view;
    }

    public void setImageResource(int resId, int drawRes) {
        ImageView img = getView(resId);
        img.setImageResource(drawRes);
    }

    public void setText(int resId, String text) {
        TextView tv = getView(resId);
        tv.setText(text);
    }

    /**
     * colorId is handed straight to TextView.setTextColor, which takes a color value, not a
     * resource id.
     */
    public void setTextColor(int resId, int colorId) {
        TextView tv = getView(resId);
        tv.setTextColor(colorId);
    }
}
