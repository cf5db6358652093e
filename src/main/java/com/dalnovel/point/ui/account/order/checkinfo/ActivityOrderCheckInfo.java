/*
 * Shows an order's check info before it is confirmed: product images in a horizontal list, the
 * payable total and the delivery address, with buttons to change the address or to confirm.
 * bindData asks the presenter to load the data, and showCheckInfo renders it and caches the bean.
 * Modify stores that bean in the view params and opens the address editor, whose result updates
 * the address in place. Confirm stores the bean and asks the presenter to submit, passing whether
 * the address was edited. On success the screen finishes, posts on the key_confirm_cod_info bus
 * channel and opens the success screen with the same view params.
 */
package com.dalnovel.point.ui.account.order.checkinfo;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.account.entity.AddressBean;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ui.account.address.edit.model.AddressEditViewParams;
import com.dalnovel.point.ui.account.order.checkinfo.entity.CheckInfoBean;
import com.dalnovel.point.ui.account.order.checkinfo.model.OrderCheckInfoViewParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StringImageAdapter;
import com.dalnovel.point.StatusBarUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.json.JSONObject;

@Route(path = "/ui/account/order/checkinfo/ActivityOrderCheckInfo")
public class ActivityOrderCheckInfo extends ActivityAnalyticsBase<OrderCheckInfoViewParams, OrderCheckInfoPresenter, OrderCheckInfoView> implements OrderCheckInfoView {

    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.m_base_pb_loading)
    ProgressBar mBasePbLoading;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.tv_address_nickname)
    TextView tvAddressNickname;
    @BindView(R.id.tv_address_details)
    TextView tvAddressDetails;
    @BindView(R.id.tv_address_mobile)
    TextView tvAddressMobile;

    /**
     * Created in initView before any data arrives; showCheckInfo replaces its list with the bean's
     * image list.
     */
    private StringImageAdapter imageAdapter;
    /**
     * Last non-null bean from the presenter; while it is null both buttons do nothing.
     */
    private CheckInfoBean checkInfoBean;
    /**
     * Set when an edited address comes back from the editor and passed to the presenter on
     * confirm; nothing in this class resets it.
     */
    private boolean addressChanged = false;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_order_check_info;
    }

    @Override
    public BasePresenter<OrderCheckInfoViewParams, OrderCheckInfoPresenter, OrderCheckInfoView> createPresenter() {
        return new OrderCheckInfoPresenterImpl(this);
    }

    @Override
    public OrderCheckInfoView getSub() {
        return this;
    }

    @Override
    public void onModifySucceed() {
        ViewUtils.setGone(mBasePbLoading);
        // finish() only schedules closing, so the post and the navigation below still run. The
        // post also reaches this activity's own observer, and the success screen receives the view
        // params holding the confirmed bean.
        finish();
        // The event carries no payload; observers react to the event itself.
        LiveEventBus.get("key_confirm_cod_info").post(null);
        //数据传输给下一个页面ActivityCheckInfoSucc
        getNavi().showFragment("/ui/account/order/checkinfo/ActivityCheckInfoSucc", getViewParams());
    }

    @Override
    public void onModifyFailed() {
        ToastUtils.showText("Check Info Error");
    }

    @Override
    public void showCheckInfo(CheckInfoBean checkInfoBean) {
        //Data Init
        ViewUtils.setGone(mBasePbLoading);//隐藏等待图
        // A null bean hides the progress bar but leaves the images, total and address as they
        // were.
        if (checkInfoBean != null) {
            //本地缓存 更新 修改
            this.checkInfoBean = checkInfoBean;
            imageAdapter.setList(checkInfoBean.getImgList());
            tvOrderTotal.setText(PriceFormatter.formatPrice(checkInfoBean.getPayTotalMoney()));
            AddressBean addressInfo = checkInfoBean.getAddressInfo();
            showAddress(addressInfo);
        }
    }

    private void showAddress(AddressBean addressInfo) {
        if (addressInfo != null) {
            // The name is first and last name joined by one space; the phone is the country code
            // followed directly by the number, so "+20" and "1001234567" give "+201001234567".
            tvAddressNickname.setText(addressInfo.getFirstName() + " " + addressInfo.getLastName());
            tvAddressMobile.setText(String.format("%s%s", addressInfo.getPhoneCountryCode(), addressInfo.getUserPhone()));
            // Address parts are joined by single spaces in this order: default address, district,
            // city, province, country. With parts A, D, C, P and N this gives "A D C P N"; with an
            // empty district it gives "A C P N".
            StringBuilder sb = new StringBuilder();
            sb.append(addressInfo.getDefaultAddress());
            sb.append(" ");
            if (StringUtils.isNotEmpty(addressInfo.getDistrictName())) {
                sb.append(addressInfo.getDistrictName());
                sb.append(" ");
            }
            sb.append(addressInfo.getCityName()).append(" ")
                    .append(addressInfo.getProvinceName()).append(" ")
                    .append(addressInfo.getCountryName());
            tvAddressDetails.setText(sb);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        imageAdapter = new StringImageAdapter();
        rvImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvImage.setAdapter(imageAdapter);
        // Adds 16dp before the first image and after the last so the row is inset at both ends;
        // middle items get no offset. In right-to-left layouts the sides swap, because the first
        // item sits at the right edge.
        rvImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // With a single item only this first-item branch runs, so that item gets the start
                // inset and no end inset.
                if (parent.getChildAdapterPosition(view) == 0) {
                    if (LanguageManager.getInstance().isRtl()) {
                        outRect.right = SizeUtils.dp2px(16.0F);
                    } else {
                        outRect.left = SizeUtils.dp2px(16.0F);
                    }
                } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    if (LanguageManager.getInstance().isRtl()) {
                        outRect.left = SizeUtils.dp2px(16.0F);
                    } else {
                        outRect.right = SizeUtils.dp2px(16.0F);
                    }
                }
            }
        });
        // The subscription follows this activity's lifecycle; any post on key_confirm_cod_info,
        // including the one from onModifySucceed, closes the screen through onCodInfoChanged.
        LiveEventBus.get("key_confirm_cod_info").observe(this, this::onCodInfoChanged);
    }

    @Override
    protected void onActivityResultInner(ActivityResultModel result) {
        // Only results with code 2008 are handled; the edited address arrives as a Parcelable
        // extra under key_address_info and is cast to AddressBean.
        if (result.getResultCode() == 2008) {
            //修改地址
            Parcelable temp = result.getResultIntent().getParcelableExtra("key_address_info");
            if (temp != null) {
                // The new address goes into the bean held by the view params, which the Modify
                // click set before opening the editor, and is displayed at once; the flag tells
                // confirm that the address was edited.
                addressChanged = true;
                getViewParams().getCheckInfoBean().setAddressInfo((AddressBean) temp);
                showAddress(getViewParams().getCheckInfoBean().getAddressInfo());
            }
        }
    }


    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        // Both buttons are dispatched to onViewClick.
        ViewUtils.setOnClick(this, tvModify, tvConfirm);
    }

    @Override
    public void onBackPressed() {
        // The base behaviour is not called; the navigator pops its back stack to the entry with
        // code 2023.
        getNavi().popBackStackTo(2023);
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_modify) {
            // Modify is ignored until check info has loaded.
            if (checkInfoBean == null) {
                return;
            }
            // Puts the cached bean into the view params so that onActivityResultInner finds it
            // there when the editor returns. The edit params carry the current address and a
            // setJustEditAddress value of 1, and the editor is opened by its route path.
            getViewParams().setCheckInfoBean(checkInfoBean);
            AddressEditViewParams addressEditViewParams = new AddressEditViewParams();
            addressEditViewParams.setAddressBean(getViewParams().getCheckInfoBean().getAddressInfo());
            addressEditViewParams.setJustEditAddress(1);
            getNavi().showFragment("/ui/account/address/edit/ActivityAddressEdit", addressEditViewParams);
            trackConfirmOrder("Modify");
        } else if (v.getId() == R.id.tv_confirm) {
            // Confirm is ignored until check info has loaded.
            if (checkInfoBean == null) {
                return;
            }
            // The bean is placed in the view params before submitting, because the presenter call
            // receives only the address flag. The tracking event is sent after the request is
            // started.
            getViewParams().setCheckInfoBean(checkInfoBean);
            //确认
            getPre().getSub().modifyCheckInfo(addressChanged);
            trackConfirmOrder("Confirm");
        }
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, getString(R.string.confirm_order));
        // The title bar's back button goes through onBackClick, so it behaves like the system back
        // key.
        TitleBarHelper.setBackListener(this, this::onBackClick);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // Starts loading; the presenter answers through showCheckInfo, which also hides the
        // progress bar.
        getPre().getSub().loadCheckInfo();
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The bus payload is ignored; any event on the channel closes this screen.
     */
    private void onCodInfoChanged(Object o) {
        finish();
    }

    @Override
    public String getScreenName() {
        // Uses getClass(), so a subclass would report its own name.
        return getClass().getSimpleName();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.ORDER_CHECK_INFO;
    }

    @Override
    public void showOnlinePayAds(List<? extends OnlinePayAdBean> onlinePayAds) {

    }

    /**
     * Sends a ConfirmOrderCOD event with icon_name set to "Modify" or "Confirm". Any exception
     * from building or sending the event is caught, so the click handling continues.
     */
    private void trackConfirmOrder(String iconName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("icon_name", iconName);
            SensorsDataAPI.sharedInstance().track("ConfirmOrderCOD", properties);
        } catch (Exception e) {

        }
    }
}
