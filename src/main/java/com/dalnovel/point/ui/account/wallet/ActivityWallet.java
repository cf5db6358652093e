/*
 * Shows the wallet screen: a balance row, a payment-password row and a two-tab pager of balance
 * and bank-card fragments. bindData asks the presenter to load the balance, and the presenter
 * answers through WalletView callbacks such as showBalance, showCountryList and
 * showBalanceForCurrency. If the balance has no currency, the user is sent through a chain of
 * dialogs: select-balance-country, then optionally a country list, then back to
 * select-balance-country. The result codes from these dialogs drive the next presenter call. The
 * fields selectedCardId and selectedCountry carry the user's picks between these dialog callbacks.
 */
package com.dalnovel.point.ui.account.wallet;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.account.entity.BalanceAmountBean;
import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.data.other.entity.LanguageBean;
import com.dalnovel.point.ui.account.wallet.balance.BalanceFragment;
import com.dalnovel.point.ui.account.wallet.careditcard.BankCardFragment;
import com.dalnovel.point.ui.account.wallet.paymentpassword.model.PaymentPasswordViewParams;
import com.dalnovel.point.widget.dialog.choice.model.SingleChoiceViewParams;
import com.dalnovel.point.widget.dialog.selectPayment.DialogSelcetCardIdViewParams;
import com.dalnovel.point.widget.viewpager.AdapterViewPagerDefault;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/account/wallet/ActivityWallet", extras = 1)
public class ActivityWallet extends ActivityAnalyticsBase<ViewParamsModel, WalletPresenter, WalletView> implements WalletView {

    @BindView(R.id.rl_balance)
    RelativeLayout rl_balance;
    @BindView(R.id.tv_balance_content)
    TextView tv_balance_content;
    @BindView(R.id.rl_caredit_card)
    RelativeLayout rl_caredit_card;
    @BindView(R.id.rl_payment_password)
    RelativeLayout rl_payment_password;
    @BindView(R.id.tv_payment_password_content)
    TextView tv_payment_password_content;
    @BindView(R.id.viewPager)
    RtlViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Kept so showBalanceForCurrency can make the balance tab reload after a currency is chosen.
     */
    private BalanceFragment balanceFragment;
    // Set when the balance has no currency yet, so a country has to be picked first
    private boolean needsCountrySelection;
    /**
     * Holds the last non-empty country name passed to showCardSelectDialog, despite its name;
     * showCountryList uses it to preselect that country.
     */
    private String selectedCardId;
    /**
     * Set only when the user picks an entry in the country list; showBalanceForCurrency later
     * passes it to the presenter.
     */
    private CountryConfigBean selectedCountry;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_wallet;
    }

    @Override
    public int getViewCode() {
        return ViewCodes.WALLET;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Clicks on these rows arrive in onViewClick; only the balance and payment-password rows
        // have a case there.
        ViewUtils.setOnClick(this, rl_balance, rl_caredit_card, rl_payment_password);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTabs();
    }

    /**
     * Titles and fragments are paired by index in the adapter, so both lists must be added in the
     * same order: balance first, then bank card.
     */
    private void initTabs() {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.balance_sub_title));
        tabTitles.add(getString(R.string.bank_card_sub_title));

        List<Fragment> fragments = new ArrayList<>();
        balanceFragment = new BalanceFragment();
        fragments.add(balanceFragment);
        fragments.add((BankCardFragment) getNavi().createFragment("/ui/account/wallet/careditcard/BankCardFragment", null));

        AdapterViewPagerDefault adapter = new AdapterViewPagerDefault<>(getSupportFragmentManager(), fragments, tabTitles);

        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the tabs are built from the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void onActivityResultInner(ActivityResultModel response) {
        super.onActivityResultInner(response);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_balance:
                // Until a currency exists, both rows reopen the country dialog with the app's
                // configured country and currency instead of doing their normal action.
                if(needsCountrySelection) {
                    showCardSelectDialog(AppConfig2.getInstance().getCountryName(),
                            AppConfig2.getInstance().getCurrency());
                    return;
                }
                // The balance fragment is the pager's tab 0, so the row shows that tab.
                viewPager.setCurrentItem(0);

                break;
            case R.id.rl_payment_password:
                if(needsCountrySelection) {
                    showCardSelectDialog(AppConfig2.getInstance().getCountryName(),
                            AppConfig2.getInstance().getCurrency());
                    return;
                }
                getNavi().showFragment("/ui/account/wallet/paymentpassword/ActivityPaymentPassword", new PaymentPasswordViewParams());
                break;
        }

    }

    @Override
    public void showBalance(BalanceAmountBean balanceData) {
        // The view field is null once the bindings are cleared, so a late presenter callback does
        // nothing.
        if(tv_balance_content == null)
            return;
        if(balanceData != null) {
            // An empty currency means the country and currency must be chosen first; the flag
            // makes later row clicks reopen this dialog.
            if(StringUtils.isEmpty(balanceData.getCurrency())) {
                this.needsCountrySelection = true;
                showCardSelectDialog(AppConfig2.getInstance().getCountryName(),
                        AppConfig2.getInstance().getCurrency());
                return;
            }
            needsCountrySelection = false;
            ViewUtils.setVisible(tv_balance_content);
            // Double.parseDouble throws if the balance string is null or not numeric, so the
            // presenter must supply a number such as "12.5".
            tv_balance_content.setText(PriceFormatter.formatPrice(Double.parseDouble(balanceData.getUserBalance()),
                    PriceFormatter.getCurrencySymbol(balanceData.getCurrency())));
        } else {
            // A null balance hides the amount text but leaves needsCountrySelection unchanged.
            ViewUtils.setGone(tv_balance_content);
        }
    }

    @Override
    public void showCountryList(List<CountryConfigBean> countries) {
        SingleChoiceViewParams viewParams = new SingleChoiceViewParams();
        // Names are listed in the same order as countries, so a chosen position indexes straight
        // back into the country list.
        List<String> countryNames = ListStream.of(countries)
                .map(CountryConfigBean::getCountryName)
                .toList();
        // If the stored name is not in the list, for example no dialog set it yet, indexOf gives
        // -1 and no entry is preselected.
        viewParams.setSelectPosition(countryNames.indexOf(selectedCardId));
        viewParams.setChoiceList(countryNames);
        viewParams.setWallet(true);
        // The dialog instance is handed to showCountryPicker, which shows it and waits for its
        // result.
        getNavi().showDialog("/widget/dialog/choice/DialogSingleChoice", viewParams, s -> showCountryPicker(countries, s));

    }

    @Override
    public void onCountryChanged() {
        // Builds the list of language ids the configuration supports, after a country switch may
        // have changed that configuration.
        List<Integer> supportLangs = ListStream.of(JsonUtils.parseList(AppConfig2.getInstance().getLanguageList(), LanguageBean.class))
                .map(LanguageBean::getLanguageId)
                .toList();
        // The app only reloads its config when the current language is not among the supported
        // ones; otherwise nothing happens.
        if(!supportLangs.contains(LanguageManager.getInstance().getLanguageId())) {
            getPre().getSub().loadConfigForLanguage(2);
        }
    }

    @Override
    public void onLanguageChanged() {
        // Tells other screens to refresh for the new language, then reopens this screen and closes
        // the current instance so its views are rebuilt with the new strings.
        LiveEventBus.get("key_language_refresh_state")
                .post(null);

        getNavi().showFragment("/ui/account/wallet/ActivityWallet", null);
        finish();
    }

    @Override
    public void showBalanceForCurrency(String balanceCurrencySelected) {
        if(balanceFragment != null) {
            balanceFragment.loadData();
        }
        // The country is only sent to the presenter when the picked currency differs from the
        // app's current one, for example a picked currency unlike the configured one with a
        // country chosen from the list.
        if(!StringUtils.equals(balanceCurrencySelected, AppConfig2.getInstance().getCurrency())) {
            if(selectedCountry != null) {
                getPre().getSub().selectCountry(selectedCountry);
            }
        }
    }

    private void showCountryPicker(List<CountryConfigBean> countries, FragmentDialogMvpBase base) {
        base.showForResult(getSupportFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int requestCode, int resultCode, Intent data) {
                // A position of -1 means nothing was chosen, so the select dialog reopens with the
                // app's configured country and currency.
                int position = data.getIntExtra("key_single_choice_position", -1);
                if(position != -1) {
                    // The position comes from the list built in showCountryList, so it indexes the
                    // same countries list.
                    selectedCountry = countries.get(position);
                    showCardSelectDialog(selectedCountry.getCountryName(),
                            selectedCountry.getCurrency());
                } else {
                    showCardSelectDialog(AppConfig2.getInstance().getCountryName(),
                            AppConfig2.getInstance().getCurrency());
                }
            }
        }, (short) 1008);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // Starts the flow: the presenter responds through showBalance.
        getPre().getSub().loadBalance();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * An empty country name leaves selectedCardId unchanged and passes no country or currency to
     * the dialog. Otherwise the country name goes to setCardId and the currency to setCountry.
     */
    private void showCardSelectDialog(String country, String currency) {
        DialogSelcetCardIdViewParams viewParams = new DialogSelcetCardIdViewParams();
        if (StringUtils.isNotEmpty(country)) {
            selectedCardId = country;
            viewParams.setCardId(country);
            viewParams.setCountry(currency);
        }
        getNavi().showDialog("/widget/dialog/selectBalance/DialogSelectBalanceCountry", viewParams, s -> showPaymentDialog(s));
    }

    private void showPaymentDialog(FragmentDialogMvpBase s) {
        s.showForResult(getSupportFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int requestCode, int resultCode, Intent data) {

                // 2031 loads the balance for the card id in the result, 2033 opens the country
                // list, and 2034 closes this screen. Any other result code does nothing.
                if (resultCode == 2031) {
                    String cardId = data.getStringExtra("key_dlocal_card_id");
                    getPre().getSub().loadBalanceByCurrency(cardId);
                } else if(resultCode == 2033) {
                    getPre().getSub().loadCountryList();
                }  else if(resultCode == 2034) {
                    getNavi().finishActivity();
                }
            }
        }, (short) 1020);
    }

    @Override
    public BasePresenter<ViewParamsModel, WalletPresenter, WalletView> createPresenter() {
        // The presenter receives this activity and reports back through the WalletView methods
        // here.
        return new WalletPresenterImpl(this);
    }

    @Override
    public String getScreenName() {
        return "ActivityWallet";
    }

    @Override
    public boolean isContainerView() {
        return true;
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, getString(R.string.wallet_balance_title));
        TitleBarHelper.initTitleBar(this);
    }

    @Override
    public WalletView getSub() {
        // The activity itself is the view the presenter calls back.
        return this;
    }
}
