/*
 * Binds the single RecyclerView of a TopicGoodsBannerAdapter.BannerViewHolder. The constructor
 * finds R.id.rv_topic in the source view and stores it on the holder, and unbind clears both the
 * holder reference and that field.
 */
package com.dalnovel.point.ui.home.main.tangram.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class TopicGoodsBannerAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private TopicGoodsBannerAdapter.BannerViewHolder target;

  @UiThread
  public TopicGoodsBannerAdapter$BannerViewHolder_ViewBinding(TopicGoodsBannerAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicGoodsBannerAdapter.BannerViewHolder target = this.target;
    // target is nulled by the first unbind, so a second call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTopic = null;
  }
}
