/*
 * Shows a list of goods image URLs as a full-screen, swipeable gallery that appears to loop
 * without end. The activity reads a start index and the URL list from its view params and gives
 * the list to an inner pager adapter with a large virtual page count. Every virtual position maps
 * back to a list entry by taking it modulo the list size. A counter text follows the scroll, one
 * shared progress bar hides once an image has loaded, and a tap on an image that is not zoomed in
 * closes the screen.
 */
package com.dalnovel.point.ui.goods.imagebrowser;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ImageLoader;
import com.bumptech.glide.request.transition.Transition;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ui.goods.imagebrowser.model.ImageBrowserViewParams;
import com.dalnovel.point.widget.photoview.PhotoView;
import com.dalnovel.point.widget.photoview.PhotoViewPager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@Route(path = "/ui/goods/imagebrowser/ActivityGoodsImageBrowser",
    extras = 2)
public class ActivityGoodsImageBrowser
    extends ActivityAnalyticsBase<ImageBrowserViewParams, GoodsImageBrowserContract, GoodsImageBrowserView>
    implements GoodsImageBrowserView {

  @BindView(R.id.pb_loading)
  ProgressBar mPbLoading;

  @BindView(R.id.view_pager)
  PhotoViewPager viewPager;

  @BindView(R.id.tv_index)
  TextView tvIndex;

  int index;
  List<String> pics;

  @Override
  public int getViewCode() {
    return ViewCodes.GOODS_IMAGE_BROWSER;
  }

  @Override
  public int getContentViewResId() {
    return R.layout.activity_goods_image_browser;
  }

  @Override
  public BasePresenter<ImageBrowserViewParams, GoodsImageBrowserContract, GoodsImageBrowserView> createPresenter() {
    return new GoodsImageBrowserPresenter(this);
  }

  @Override
  public void initListener(Bundle savedInstanceState) {
    super.initListener(savedInstanceState);
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // The index is zero-based; the counter below shows it plus one.
    index = getViewParams().getIndex();
    pics = getViewParams().getPics();
    viewPager.setAdapter(new ImagePagerAdapter(pics));
    // The start page and the counter are set only when the list is non-empty and the index falls
    // inside it; otherwise the pager stays at its first virtual page and the counter text is left
    // unset.
    if (ListUtils.isNotEmpty(pics) && pics.size() > index) {
      // start near the middle of the virtual page range so the user can scroll both ways
      int currentIndex = (Short.MAX_VALUE - (Short.MAX_VALUE % pics.size()));
      viewPager.setCurrentItem(currentIndex + index);
      tvIndex.setText(index + 1 + "/" + pics.size());
    }
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The counter is recomputed on every scroll callback from the first visible page's
        // position, so the number can change during a drag before the new page settles.
        tvIndex.setText(position % pics.size() + 1 + "/" + pics.size());
      }

      @Override
      public void onPageSelected(int position) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @Override
  public GoodsImageBrowserView getSub() {
    return this;
  }


  @Override
  public String getScreenName() {
    return "GoodsImageBrowser";
  }

  /**
   * Shared by every page: whichever image loads first hides the single progress bar, and later
   * calls leave it hidden.
   */
  SimpleTarget<Drawable> loadingListener = new SimpleTarget<Drawable>() {
    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
      ViewUtils.setGone(mPbLoading);
    }
  };

  class ImagePagerAdapter extends PagerAdapter {

    List<String> pics;

    public ImagePagerAdapter(List<String> pics) {
      this.pics = pics;
    }

    @Override
    public int getCount() {
      // A fixed virtual size that is far larger than the list, which lets the starting position
      // sit near the middle. An empty list has no pages.
      return ListUtils.isNotEmpty(pics) ? 65536 : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object instance) {
      // instantiateItem returns the PhotoView itself as the page key, so an identity check is
      // enough here, and destroyItem can cast the key back to a View.
      return view == instance;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      PhotoView photoView = new PhotoView(container.getContext());
      // The virtual position is folded back into the list, so page 32768 with 3 images loads entry
      // 2. The loader gets the application context, and the same placeholder image shows while
      // loading and on error.
      ImageLoader.getInstance().load(pics.get(position % pics.size())).context(ActivityGoodsImageBrowser.this.getApplicationContext()).placeholder(R.drawable.ph_goods_big).error(R.drawable.ph_goods_big)
          .into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
              photoView.setImageDrawable(resource);
              // Only a successful load reaches this call, so only success hides the progress bar.
              loadingListener.onResourceReady(resource, transition);
            }
          });
      container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      photoView.setOnClickListener(v -> onPhotoClicked(photoView, v));
      return photoView;
    }

    @SensorsDataInstrumented
    private void onPhotoClicked(PhotoView photoView, View v) {
      // A tap closes the browser only while the image is below its medium zoom level; a tap on a
      // zoomed-in image does not close it.
      if (photoView.getScale() < photoView.getMediumScale()) {
        getNavi().finishActivity();
      }
      // The click is reported to the analytics helper whether or not the screen closes.
      SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
  }

}
