/*
 * Actions the wallet screen asks of its presenter: balance, country list, config for a language,
 * switching country and setting the balance currency.
 */
package com.dalnovel.point.ui.account.wallet;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.data.account.entity.CountryConfigBean;

public interface WalletPresenter extends BasePresenter.PresenterContract {

    void loadConfigForLanguage(int languageId);

    void loadBalance();

    void selectCountry(CountryConfigBean countryConfigBean);

    void loadCountryList();

    void loadBalanceByCurrency(String balanceCurrency);
}
