/*
 * Lists the user's saved cards and lets each one be deleted. bindData asks the presenter to load
 * the cards, and showCardList puts them into a QueryCardAdapter and switches the empty-state view.
 * Tapping a row's delete button opens a confirm dialog whose positive button calls deleteCard.
 * showDeleteResult reloads the list when the result is not empty. The payment callbacks of the
 * shared contract are left empty here.
 */
package com.dalnovel.point.ui.account.wallet.careditcard;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnovel.base.base.fragment.FragmentAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.cart.entity.DlocalStagingBean;
import com.dalnovel.point.data.cart.entity.OnlinePayResponse;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.QueryCardAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.cart.querycard.QueryCardPresenter;
import com.dalnovel.point.ui.cart.querycard.QueryCardViewContract;
import com.dalnovel.point.ui.cart.querycard.QueryCardPresenterContract;
import com.dalnovel.point.ui.cart.querycard.QueryCardViewParams;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@Route(path = "/ui/account/wallet/careditcard/BankCardFragment")
public class BankCardFragment extends FragmentAnalyticsBase<QueryCardViewParams, QueryCardPresenterContract, QueryCardViewContract> implements QueryCardViewContract {
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.iv_empty)
  ImageView ivEmpty;

  @BindView(R.id.cl_container_empty)
  ConstraintLayout clContainerEmpty;

  @BindView(R.id.tv_empty)
  TextView tvEmpty;



  private QueryCardAdapter adapter;

  @Override
  public BasePresenter<QueryCardViewParams, QueryCardPresenterContract, QueryCardViewContract> createPresenter() {
    return new QueryCardPresenter(this);
  }

  @Override
  public QueryCardViewContract getSub() {
    return this;
  }

  @Override
  public int getContentViewResId() {
    return R.layout.fragment_bank_card;
  }


  @Override
  public void bindData(Bundle bundle) {
    super.bindData(bundle);
    getPre().getSub().loadCards();
  }

  @Override
  public void initAdapter(Bundle bundle) {
    super.initAdapter(bundle);
    // The adapter is created here, and showCardList skips it while it is still null.
    adapter = new QueryCardAdapter();
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
    // Only tv_delete is registered, so it is the only child view that reaches the listener below.
    adapter.addChildClickViewIds(R.id.tv_delete);
    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_delete) {
          // Checks that the position is within the current data size, and that the item is neither
          // null nor another type, before the cast.
          if (position < adapter.getData().size()) {
            if (adapter.getData().get(position) != null && adapter.getData().get(position) instanceof QueryCardBean) {
              QueryCardBean bean = (QueryCardBean) adapter.getData().get(position);
              // The card is deleted by the record's recId, not by its list position.
              showDeleteDialog(bean.getRecId());
            }
          }
        }
      }
    });
  }

  @Override
  public String getScreenName() {
    return getClass().getSimpleName();
  }

  @Override
  public int getViewCode() {
    return ViewCodes.BANK_CARD_LIST;
  }

  @Override
  public void showCardList(List<QueryCardBean> result) {
    if (adapter != null) {
      // setNewInstance replaces the whole list with result.
      adapter.setNewInstance(result);
    }
    ivEmpty.setImageResource(R.mipmap.img_gou_empty);
    // The empty-state container shows whenever ListUtils reports the list empty, and its image is
    // set again on every call.
    clContainerEmpty.setVisibility(ListUtils.isNotEmpty(result) ? View.GONE : View.VISIBLE);
  }

  @SensorsDataInstrumented
  private void onDeleteConfirmed(int id,DialogInterface dialog, int which) {
    dialog.dismiss();
    // id+"" converts the int, so recId 42 is sent as "42".
    getPre().getSub().deleteCard(id+"");
    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
  }

  private void showDeleteDialog(int recId) {
    FragmentDialogV2Custom.newInstance()
        .setMessage(getString(R.string.warning_delete_hint))
        .setPositiveButtonText(getString(R.string.confirm))
        .setNegativeButtonListener((dialog, which) -> {
          // Cancel only closes the dialog and records the click; nothing is deleted.
          dialog.dismiss();
          SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        })
        .setPositiveButtonListener((dialog, which) -> onDeleteConfirmed(recId,dialog, which))
        .show(getChildFragmentManager());
  }

  @Override
  public void showDeleteResult(String result) {
    // A non-empty result reloads the cards from the presenter, so the list reflects the deletion.
    if (StringUtils.isNotEmpty(result)){
      getPre().getSub().loadCards();
    }
  }

  @Override
  public void showDlocalStagingList(List<DlocalStagingBean> result) {

  }

  @Override
  public void showOnlinePayResponse(OnlinePayResponse result) {

  }

  @Override
  public void hideProgress() {

  }

  @Override
  public void showPayTimeout() {

  }

  @Override
  public void showPayError() {

  }

  @Override
  public void showPayLoading() {

  }

  @Override
  public void showPayMessage(String message) {

  }
}
