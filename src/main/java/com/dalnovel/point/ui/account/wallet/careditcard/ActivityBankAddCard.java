/*
 * Collects a card's number, expiry and security code, checks them, and passes them to the
 * presenter to add the card. bindData asks for a public key, and showPublicKey stores it. Typing
 * 14 or more characters starts a card check, whose outcome arrives in showCardCheckResult or
 * showCardCheckError. A month/year picker fills expireMonth and expireYear. On save, submitCard
 * validates the fields and calls addCard with the stored key; with no key stored, it requests a
 * fresh one and showRefreshedPublicKey submits. Success closes the screen with RESULT_OK.
 */
package com.dalnovel.point.ui.account.wallet.careditcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.point.BasePresenter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dalnovel.point.R;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.cart.ccpayment.model.AddCardBean;
import com.dalnovel.point.ui.cart.publickey.bean.PublicKeyBean;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.dialog.ccpayment.DialogCCpaymentDataViewParams;
import com.dalnovel.point.StatusBarUtils;
import com.flyco.roundview.RoundTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/ui/account/wallet/careditcard/ActivityBankAddCard", extras = 3)
public class ActivityBankAddCard extends ActivityAnalyticsBase<ViewParamsModel, AddCardPresenterContract, AddCardView>
    implements AddCardView {

  @BindView(R.id.et_card_number)
  EditText etCardNumber;

  @BindView(R.id.iv_card_type)
  ImageView ivCardType;

  @BindView(R.id.tv_expire_date)
  TextView tvExpireDate;

  @BindView(R.id.et_cvv)
  EditText etCvv;

  @BindView(R.id.rtv_bank_add_card_save)
  RoundTextView rtv_bank_add_card_save;

  @BindView(R.id.tv_err_info)
  TextView tvErrInfo;

  @BindView(R.id.rl_expire_date)
  ConstraintLayout rl_expire_date;

  @BindView(R.id.base_pb_loading)
  ProgressBar mBasePbLoading;

  /**
   * Two-digit expiry year, the last two digits of the chosen year with zero padding. It is null
   * until the picker returns a selection.
   */
  private String expireYear;

  /**
   * Two-digit expiry month with zero padding, such as "07". It is null until the picker returns a
   * selection.
   */
  private String expireMonth;

  /**
   * Key from loadPublicKey. While it is null or empty, submitCard takes the refresh path.
   */
  private String publicKey;



  @Override
  public BasePresenter<ViewParamsModel, AddCardPresenterContract, AddCardView> createPresenter() {
    return new AddCardPresenter(this);
  }

  @Override
  public AddCardView getSub() {
    return this;
  }

  @Override
  public int getContentViewResId() {
    return R.layout.activity_bank_add_card;
  }

  @Override
  public void initView(Bundle bundle) {
    super.initView(bundle);
  }

  @Override
  public void bindData(Bundle bundle) {
    super.bindData(bundle);
    // Requested while the screen is being set up, so the key can be ready before the user taps
    // save.
    getPre().getSub().loadPublicKey();
  }

  @Override
  public void initListener(Bundle savedInstanceState) {
    super.initListener(savedInstanceState);
    ViewUtils.setOnClick(this, rtv_bank_add_card_save,rl_expire_date);
    etCardNumber.addTextChangedListener(cardNumberWatcher);
  }

  @Override
  public void onViewClick(View view) {
    int id = view.getId();
    if (id == R.id.rtv_bank_add_card_save) {
      submitCard();
    }else if (id == R.id.rl_expire_date) {
      // The keyboard is hidden first so it does not cover the picker dialog.
      KeyboardUtils.hideSoftInput(etCvv);
      showExpireDatePicker();
    }
  }

  /**
   * The checks run in a fixed order and stop at the first failure, so only one message shows:
   * empty card number, missing expiry, empty code, then a code shorter than 3 characters. A code
   * of "12" passes every check except the last.
   */
  private void submitCard() {
    KeyboardUtils.hideSoftInput(etCvv);
    String cardNumStr = etCardNumber.getText().toString();
    String cvv = etCvv.getText().toString();
    if (StringUtils.isEmpty(cardNumStr)) {
      showError(R.string.account_wallet_ccredit_card_err_empty);
      return;
    }
    if (StringUtils.isEmpty(expireYear) || StringUtils.isEmpty(expireMonth)) {
      showError(R.string.account_wallet_expire_err_empty);
      return;
    }
    if (StringUtils.isEmpty(cvv)) {
      showError(R.string.account_wallet_ccredit_card_sec_code_err);
      return;
    }
    if (cvv.length() < 3) {
      showError(R.string.account_wallet_ccredit_card_sec_code_err_length);
      return;
    }
    // With a stored key the card goes straight to addCard. The other arguments are passed to the
    // presenter as they are.
    if (StringUtils.isNotEmpty(publicKey)){
      getPre().getSub().addCard(publicKey,cardNumStr,cvv, expireMonth,
              3,
              expireYear,
              3);
    }else {
      // no public key yet: fetch it, the card is submitted once it arrives
      getPre().getView().getMsgBox().showLoading(false);
      // showRefreshedPublicKey reads the fields again, so any edits made while the key loads are
      // what get sent.
      getPre().getSub().refreshPublicKey();
    }

  }

  /**
   * Shows the error line with the given string resource. It stays visible until a card check, or a
   * card-number edit long enough to start one, hides it.
   */
  void showError(int errRes) {
    tvErrInfo.setVisibility(View.VISIBLE);
    tvErrInfo.setText(getResources().getString(errRes));
  }

  void showExpireDatePicker() {
    Calendar executionDate = Calendar.getInstance();
    int year = executionDate.get(Calendar.YEAR);
    // Calendar.MONTH counts from zero, so adding 1 matches the 1-12 labels; in March it gives 3.
    int month = executionDate.get(Calendar.MONTH) + 1;
    DialogCCpaymentDataViewParams params = new DialogCCpaymentDataViewParams();
    List<String> monthList = new ArrayList<>();
    List<String> yearList = new ArrayList<>();
    for (int i = 1; i <= 12; i++) {
      monthList.add("" + i);
    }
    // Fifty consecutive years, starting with the current one at position 0.
    for (int i = year; i < year + 50; i++) {

      yearList.add("" + i);
    }
    params.setMouthLish(monthList);
    params.setYearList(yearList);
    params.setSelectPosition(0);
    // Finds the index of the current month; for month 3 the loop settles on position 2.
    for (int l = 0; l < monthList.size(); l++) {
      if (Integer.parseInt(monthList.get(l)) == month) {
        params.setSelectPosition(l);
      }
    }
    params.setSelectYearPosition(0);
    // The dialog is opened by its route path, and the callback receives the new dialog and shows
    // it for a result.
    getNavi().showDialog(
        "/widget/dialog/ccpayment/DialogCCpaymentData",
        params,
        dialog -> showExpireDateDialog(monthList,yearList,dialog)
    );

  }

  private void showExpireDateDialog(List<String> monthList,List<String> yearList, FragmentDialogMvpBase dialog) {
    dialog.showForResult(getSupportFragmentManager(), new IDialogCallback() {
      @Override
      public void onDialogCallback(int requestCode, int resultCode, Intent intent) {
        // Only this result code carries a selection; any other result leaves the expiry fields
        // unchanged.
        if (resultCode == 2028) {
          int selectPosition = intent.getIntExtra("key_mouth_position", 0);
          int yearPosition = intent.getIntExtra("key_year_position", 0);
          int  mouth = Integer.parseInt(monthList.get(selectPosition));
          // The year keeps only its last two digits, so a year ending in 07 gives 7. The label
          // then shows the unpadded "7/7".
          int  year = Integer.parseInt(yearList.get(yearPosition))%100;
          tvExpireDate.setText(mouth+ "/" +year);
          tvExpireDate.setTextColor(getResources().getColor(R.color.color171412));
          // Zero padding keeps both fields two characters long: 7 becomes "07", and 12 stays "12".
          if (mouth >= 10) {
            expireMonth =  mouth + "";
          } else {
            expireMonth = "0" + mouth;
          }

          if (year >= 10) {
            expireYear =  year + "";
          } else {
            expireYear = "0" + year;
          }

        }
      }
    }, (short) 1018);
  }

  @SensorsDataInstrumented
  private void onBackClick(View view) {
    onBackPressed();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @Override
  public void showTitle(Bundle bundle) {
    StatusBarUtils.setLightStatusBar(this);
    TitleBarHelper.setBackListener(this, this::onBackClick);
    TitleBarHelper.setTitle(this,R.string.point_title_addcard);
  }

  @Override
  public String getScreenName() {
    return "ActivityBankAddCard";
  }

  @Override
  public int getViewCode() {
    return ViewCodes.ADD_BANK_CARD;
  }

  @Override
  public void showCardCheckResult(String cardType, boolean isSuccess) {
    // When a check result arrives, any earlier error text and the spinner started by the watcher
    // are hidden.
    ViewUtils.setGone(tvErrInfo);
    ViewUtils.setGone(mBasePbLoading);
    if (!isSuccess) {
      if("VISA".equalsIgnoreCase(cardType)){
        ivCardType.setImageResource(R.mipmap.ic_card_visa);
      }else  if("MASTERCARD".equalsIgnoreCase(cardType)){
        ivCardType.setImageResource(R.mipmap.ic_card_master);
      }else  if("DINERSCLUB".equalsIgnoreCase(cardType)){
        ivCardType.setImageResource(R.mipmap.ic_card_dinerclub);
      }else  if("AMEX".equals(cardType)){
        ivCardType.setImageResource(R.mipmap.ic_card_america);
      }
    }


  }

  @Override
  public void showCardCheckError(boolean isTimeOut) {
    // A timeout hides the error line. Any other failure shows the card-check error text.
    ViewUtils.setGone(mBasePbLoading);
    if (!isTimeOut) {
      ViewUtils.setVisible(tvErrInfo);
      tvErrInfo.setText(R.string.account_wallet_ccredit_card_check_err);
    }else{
      ViewUtils.setGone(tvErrInfo);
    }
  }

  TextWatcher cardNumberWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // Each edit first resets the icon to the default bank image, which clears any brand shown
      // for the previous number.
      ivCardType.setImageResource(R.drawable.bg_default_bank);
      String etCardNumber = s.toString();
      // A check starts at 14 characters and runs again on every later edit. A 16-digit number
      // typed one key at a time therefore starts three checks, at lengths 14, 15 and 16.
      if (etCardNumber.length() >= 14) {
        ViewUtils.setVisible(mBasePbLoading);
        ViewUtils.setGone(tvErrInfo);
        getPre().getSub().checkCardLegal(etCardNumber,3,false);
      }
    }
  };

  @Override
  public void showAddCardResult(AddCardBean bean) {
    // Success pops back with Activity.RESULT_OK; the returned bean is not read.
    getNavi().popBackStackTo(Activity.RESULT_OK);
  }

  @Override
  public void showPublicKey(PublicKeyBean bean) {
    // A null bean leaves publicKey unchanged.
    if (bean != null){
      publicKey = bean.getPublicKey();
    }
  }

  @Override
  public void showRefreshedPublicKey(PublicKeyBean bean) {
    // A null bean sends nothing. Otherwise the new key goes straight to addCard without being
    // stored in publicKey.
    if (bean != null){

      String cardNumStr = etCardNumber.getText().toString();
      String cvv = etCvv.getText().toString();

      getPre().getSub().addCard(bean.getPublicKey(),cardNumStr,cvv, expireMonth,
              3,
              expireYear,
              3);
    }
  }

}
