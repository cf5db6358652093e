/*
 * Callbacks WalletPresenterImpl uses to give the wallet screen its balance, the country list and
 * the chosen balance currency, and to say that new country or language settings are stored.
 */
package com.dalnovel.point.ui.account.wallet;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.entity.BalanceAmountBean;
import com.dalnovel.point.data.account.entity.CountryConfigBean;

import java.util.List;

public interface WalletView extends MvpView.BaseView2 {
    void showBalance(BalanceAmountBean data);

    void showCountryList(List<CountryConfigBean> data);

    void onCountryChanged();

    void onLanguageChanged();

    void showBalanceForCurrency(String balanceCurrency);
}
