/*
 * A horizontally paged strip of image items with a row of page-indicator dots beneath it. The
 * caller passes a list and a per-page count to setData, which builds an adapter whose bind step
 * sizes each item, loads its image and wires an exposure callback. It then rebuilds one dot per
 * page. The pager reports page changes back to this view, which swaps the dot drawables so that
 * only the current page's dot shows the selected image. Size, spacing and dot images are held in
 * fields that are read later, when items bind or when the page changes.
 */
package com.dalnovel.point.ui.home.main.tangram.view.halves;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.ViewPager;

import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.others.exposure.ExposureLinearLayout;
import com.dalnovel.point.widget.viewpager.RtlViewPager;

import java.util.List;

public class DotViewImgUrlPager extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Called when an item backed by a String image has become visible enough to count as shown,
     * with the item's adapter position and the item itself.
     */
    interface OnExposureListener {
        void onExposure(int pos, MenuItemUrlEntity item);
    }

    private RtlViewPager mViewPager;
    private LinearLayout llDot;
    private RVAdapter<MenuItemUrlEntity> adapter;

    /**
     * Drawable resources for the current and the other page dots; setViewPagerDotImage replaces
     * both.
     */
    private int selected = R.drawable.fs_sw_dotview_pager_selected;
    private int unSelected = R.drawable.fs_sw_dotview_pager_unselected;

    /**
     * 设置图片的宽*高
     */
    private int mImgWidth;
    /**
     * Applied only when the width is above zero, and the height is copied along with it even if it
     * is zero.
     */
    private int mImgHeight;

    /**
     * 每一个视图的图片上方间隔
     */
    private int mHorizontalSpace;

    private Context mContext;

    private OnExposureListener exposureListener;
    /**
     * Used to turn the 2dp dot margin into pixels; at density 3 each dot gets 6px on both sides.
     */
    private float density = getResources().getDisplayMetrics().density;

    public DotViewImgUrlPager(Context context) {
        this(context, null, 0);
    }

    public DotViewImgUrlPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view and registers this view as the pager's page-change
     * listener, so onPageSelected drives the dots.
     */
    public DotViewImgUrlPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.fs_sw_dotview_pager, this, true);

        mViewPager = view.findViewById(R.id.fs_sw_viewpager);
        mViewPager.addOnPageChangeListener(this);
        llDot = view.findViewById(R.id.fs_sw_ll_dot);

        this.mContext = context;
    }

    public RVAdapter<MenuItemUrlEntity> getAdapter() {
        return adapter;
    }

    public void setViewPagerImgParams(int width, int height) {
        this.mImgWidth = width;
        this.mImgHeight = height;
    }

    public void setHorizontalSpace(int px) {
        this.mHorizontalSpace = px;
    }

    public void setViewPagerDotImage(@DrawableRes int selectedResource, @DrawableRes int unSelectedResource) {
        this.selected = selectedResource;
        this.unSelected = unSelectedResource;
    }

    /**
     * A null or empty list returns without touching the current adapter or dots. A custom
     * layoutResId must provide the title, icon, rl_parent and ll_expose ids, and rl_parent must
     * sit in a LinearLayout because its layout params are cast to that type.
     */
    private void dealSetData(List<MenuItemUrlEntity> list, int movement, int dotGravity, int layoutResId) {
        if (list != null && list.size() != 0) {
            adapter = new RVAdapter<MenuItemUrlEntity>(this.getContext(), list, movement, dotGravity) {
                @Override
                protected int getLayoutId() {
                    return layoutResId == 0 ? R.layout.item_view_pager_layout : layoutResId;
                }

                @Override
                protected void onBindView(RecyclerViewHolder holder, int pos, MenuItemUrlEntity item) {
                    /**
                     * 给item赋值
                     */
                    TextView mTitle = (TextView) holder.getView(R.id.title);
                    ImageView mImageView = (ImageView) holder.getView(R.id.icon);
                    RelativeLayout iconParent = (RelativeLayout) holder.getView(R.id.rl_parent);
                    // Reading the size fields at bind time means a later setter call affects items
                    // bound afterwards without needing another setData.
                    if (mImgWidth > 0) {
                        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) iconParent.getLayoutParams();
                        ll.width = mImgWidth;
                        ll.height = mImgHeight;
                        iconParent.setLayoutParams(ll);
                    }
                    if (mHorizontalSpace > 0) {
                        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) iconParent.getLayoutParams();
                        // The value stored by setHorizontalSpace is applied as the top margin of
                        // the icon's parent.
                        ll.topMargin = mHorizontalSpace;
                        iconParent.setLayoutParams(ll);
                    }
                    mTitle.setVisibility(GONE);
                    // Only String sources get a loaded image and an exposure callback. A Bitmap is
                    // shown directly. Any other type leaves the view as it was inflated.
                    if (item.getImgUrl() instanceof String) {
                        String path = (String) item.getImgUrl();
                        // Empty paths and the literal sentinel compared here skip loading, but the
                        // exposure callback is still attached.
                        if (!TextUtils.isEmpty(path) && !"无".equals(path)) {
                            ImageLoader.getInstance()
                                    .load(PriceFormatter.imageUrl(path))
                                    .context(getContext())
                                    .into(mImageView);
                        }
                        ExposureLinearLayout expose = (ExposureLinearLayout) holder.getView(R.id.ll_expose);
                        // The item reports exposure once a third of it is visible, passing its
                        // position to the listener set through setExposureListener.
                        expose.setShowRatio(0.33f);
                        expose.setExposureCallback(() -> {
                            exposureListener.onExposure(pos, item);
                        });
                    } else if (item.getImgUrl() instanceof Bitmap) {
                        mImageView.setImageBitmap((Bitmap) item.getImgUrl());
                    }
                }
            };
            mViewPager.setAdapter(adapter);
            llDot.removeAllViews();
            // 最大页数
            int size = ((list.size() - 1) / movement) + 1;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llDot.getLayoutParams();
            // A single page shows no dots, since the container was already cleared above.
            if (size > 1) {// 大于1时添加点
                layoutParams.setMargins(0, 0, 0, 0);
                for (int i = 0; i < size; i++) {
                    ImageView mImageView = new ImageView(getContext());
                    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    ll.setMargins((int) (2 * density), 0, (int) (2 * density), 0);
                    mImageView.setImageResource(unSelected);
                    llDot.addView(mImageView, ll);
                }
                // The first dot starts as selected because a freshly set adapter shows page 0.
                ImageView mImageView = (ImageView) llDot.getChildAt(0);
                mImageView.setImageResource(selected);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
        }
    }

    /**
     * 设置数据
     *
     * @param list
     * @param movement    每页的数量
     * @param dotGravity
     */
    public void setData(List<MenuItemUrlEntity> list, int movement, int dotGravity) {
        dealSetData(list, movement, dotGravity, 0);
    }

    public OnExposureListener getExposureListener() {
        return exposureListener;
    }

    public void setExposureListener(OnExposureListener exposureListener) {
        this.exposureListener = exposureListener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < llDot.getChildCount(); i++) {
            ImageView mImageView = (ImageView) llDot.getChildAt(i);
            if (i == position) {
                mImageView.setImageResource(selected);
            } else {
                mImageView.setImageResource(unSelected);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
