/*
 * Lists the user's saved addresses with pull-to-refresh, an add-address header, long-press
 * deletion and per-row edit buttons. It works in two modes, decided by whether view params are
 * present. In selection mode it marks the chosen address, moves it to the top and returns a tapped
 * address to the caller; in edit mode it only opens the editor. Loading and deleting go through
 * the AddressBookPresenter sub, which answers through showAddresses and onAddressDeleted. Results
 * from the address editor either go straight back to the caller in selection mode or trigger a
 * reload.
 */
package com.dalnovel.point.ui.account.address.book;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.BasePresenter;
import androidx.core.content.ContextCompat;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.StatusBarUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.data.account.entity.AddressBean;
import com.dalnovel.point.ui.account.address.book.adapter.AddressAdapter;
import com.dalnovel.point.ui.account.address.book.model.AddressBookViewParams;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.dalnovel.point.widget.utlis.SmartRefreshUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 地址管理
 */
@Route(path = "/ui/account/address/book/ActivityAddressBook", extras = 3)
public class ActivityAddressBook extends ActivityAnalyticsBase<AddressBookViewParams, AddressBookPresenter, AddressBookView> implements AddressBookView {

    @BindView(R.id.rv_address)
    RecyclerViewLoadMoreWithBottomView rvAddress;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.cl_empty_layout)
    ConstraintLayout clEmptyLayout;
    @BindView(R.id.bs_pb_loading)
    ProgressBar mBasePbLoading;
    @BindView(R.id.srl_address)
    SmartRefreshLayout srlAddress;
    private AddressAdapter addressAdapter;
    /**
     * Last address returned from the editor. onBackPressed uses it to hand back the edited copy of
     * the chosen address.
     */
    private AddressBean selectedAddress;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_address_book;
    }

    @Override
    protected void onActivityResultInner(ActivityResultModel resultModel) {
        // Only result code 2008 is handled here. The address arrives in the key_address_info
        // extra, the same key that returnSelectedAddress writes.
        if (resultModel.getResultCode() == 2008) {
            selectedAddress = resultModel.getResultIntent().getParcelableExtra("key_address_info");
            // View params are typed AddressBookViewParams, so this instanceof test fails only when
            // they are null; it serves as the selection-mode check throughout this class.
            if (getViewParams() instanceof AddressBookViewParams) {
                if (selectedAddress != null) {
                    returnSelectedAddress(selectedAddress);
                }
            } else {
                // In edit mode the list is reloaded so it shows the editor's change. The progress
                // bar stays visible until showAddresses hides it.
                if (srlAddress != null) ViewUtils.setVisible(mBasePbLoading);
                getPre().getSub().loadAddresses();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If the address just edited is the one already chosen, back returns it to the caller so
        // the updated details replace the old copy. Otherwise back behaves as usual.
        if (getViewParams() instanceof AddressBookViewParams && selectedAddress != null && getViewParams().getChoosedAddressId() == selectedAddress.getAddressId()) {
            returnSelectedAddress(selectedAddress);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.order_item_order:
                // Row views carry their AddressBean as the view tag, and these cases cast it back.
                returnSelectedAddress((AddressBean) v.getTag());
                break;
            case R.id.tv_edit_address:
            case R.id.order_address_edit:
                NavigationHelper.openAddressEdit(getNavi(), (AddressBean) v.getTag());
                break;
        }
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        getPre().getSub().loadAddresses();
    }

    @Override
    public BasePresenter<AddressBookViewParams, AddressBookPresenter, AddressBookView> createPresenter() {
        return new AddressBookPresenterImpl(this);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.ADDRESS_BOOK;
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {

        // Passing onViewClick lets the adapter's row buttons share this activity's click handling.
        addressAdapter = new AddressAdapter(this::onViewClick);
        // 添加地址
        addHeaderView();
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> BaseQuickAdapter, View view, int position) {
                // Ignores positions at or beyond the end of the data list before reading from it.
                if (position >= BaseQuickAdapter.getData().size()) {
                    return;
                }
                // Only selection mode (2) reacts to a row tap. In edit mode (1), editing goes
                // through the row's edit button instead.
                if (addressAdapter.getEditMode() == 2) {
                    AddressBean addressBean = null;
                    if (ListUtils.isNotEmpty(addressAdapter.getData())) {
                        addressBean = addressAdapter.getData().get(position);
                    }
                    returnSelectedAddress(addressBean);
                }
            }
        });
        addressAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                if (position < baseQuickAdapter.getData().size() && baseQuickAdapter.getData().get(position) != null) {
                    showDeleteDialog((AddressBean) baseQuickAdapter.getData().get(position));
                }
                return false;
            }
        });
        if (getViewParams() != null && getViewParams() instanceof AddressBookViewParams) {
            //选择模式，点击地址则会选择该地址
            addressAdapter.setEditMode(2);
            addressAdapter.setSelectedAddressId(getViewParams().getChoosedAddressId());
        } else {
            //编辑模式，点击地址只会进入地址编辑界面
            addressAdapter.setEditMode(1);
        }
        rvAddress.setAdapter(addressAdapter);
        rvAddress.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // showAddresses replaces the whole list at once, so load-more paging is turned off and
        // pull-to-refresh reloads everything.
        rvAddress.setLoadMoreEnable(false);
    }

    private void addHeaderView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_address_book_add, null);
        view.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing null instead of an existing bean is how the header opens the editor for
                // a new address.
                NavigationHelper.openAddressEdit(getNavi(), null);
            }
        });
        addressAdapter.addHeaderView(view);
    }


    @Override
    public void initListener(Bundle savedInstanceState) {
        srlAddress.setOnRefreshListener(event -> {
            refreshAddressList(event);
        });
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        ivEmpty.setImageResource(R.drawable.ic_emotion_address);
        clEmptyLayout.setBackground(ContextCompat.getDrawable(this, R.color.white));
    }

    @Override
    public void showTitle(Bundle bundle) {
        StatusBarUtils.setLightStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        TitleBarHelper.setTitle(this, R.string.address_book_title);
        TitleBarHelper.initTitleBar(this);
    }

    @Override
    public String getScreenName() {
        return "AddressListPage";
    }

    private void returnSelectedAddress(AddressBean addressBean) {
        Intent it = new Intent();
        it.putExtra("key_address_info", addressBean);
        // Result code 2007 and the key_address_info extra carry the choice back. The bean is null
        // if the adapter list was empty when the row was tapped.
        getNavi().setResult(2007, it);
    }

    private void refreshAddressList(RefreshLayout event) {
        getPre().getSub().loadAddresses();
    }

    // 显示删除地址弹窗
    private void showDeleteDialog(AddressBean addressBean) {
        FragmentDialogV2Custom.newInstance()
                .setMessage(getString(R.string.address_delete_message))
                .setPositiveButtonText(getString(R.string.address_delete))
                .setNegativeButtonText(getString(R.string.cancel))
                .setNegativeButtonListener((dialog, which) -> dialog.dismiss())
                .setPositiveButtonListener((dialog, which) -> onDeleteConfirmed(addressBean, dialog, which))
                .show(getSupportFragmentManager());
    }

    private void onDeleteConfirmed(AddressBean addressBean, DialogInterface dialog, int which) {
        dialog.dismiss();
        // In selection mode the chosen address cannot be deleted: the user gets a toast and no
        // request is sent. Otherwise a loading box is shown and the presenter is asked to delete
        // the address.
        if (getViewParams() instanceof AddressBookViewParams && addressBean.getAddressId() == getViewParams().getChoosedAddressId()) {
            ToastUtils.showResource(R.string.address_deleted);
        } else {
            getMsgBox().showLoading();
            getPre().getSub().deleteAddress(addressBean);
        }
    }

    private boolean isChoosedAddress(AddressBean addressBean) {
        return getViewParams().getChoosedAddressId() == addressBean.getAddressId();
    }

    @Override
    public void showAddresses(List<AddressBean> addressBeans) {
        ViewUtils.setGone(mBasePbLoading);
        SmartRefreshUtils.INSTANCE.finishRefresh(srlAddress);
        // Example: addresses [A, B, C] with C's id as the chosen id become [C, A, B], and the
        // passed list itself is reordered. A chosen id of 0, or no matching address, keeps the
        // loaded order.
        if (getViewParams() != null && getViewParams() instanceof AddressBookViewParams && getViewParams().getChoosedAddressId() != 0) {
            ListStream.of(addressBeans)
                    .filter(this::isChoosedAddress)
                    .findFirst()
                    .ifPresent(addressBean -> {
                        addressBeans.remove(addressBean);
                        addressBeans.add(0, addressBean);
                    });
        }
        addressAdapter.setNewInstance(addressBeans);
        // The empty layout is shown only when ListUtils reports the list empty.
        clEmptyLayout.setVisibility(!ListUtils.isEmpty(addressBeans) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAddressDeleted(AddressBean address) {
        int position = -1;
        List deleteData = addressAdapter.getData();
        // Returns early because there is nothing to remove from an empty list.
        if (deleteData.isEmpty()) {
            return;
        }
        for (int i = 0; i < addressAdapter.getItemCount(); i++) {
            // Finds the first row whose bean equals the deleted one.
            if (address.equals(addressAdapter.getData().get(i))) {
                position = i;
                break;
            }
        }
        addressAdapter.removeAt(position);
        // Checks again after removal so that deleting the last address reveals the empty layout.
        clEmptyLayout.setVisibility(!ListUtils.isEmpty(addressAdapter.getData()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public AddressBookView getSub() {
        return this;
    }
}
