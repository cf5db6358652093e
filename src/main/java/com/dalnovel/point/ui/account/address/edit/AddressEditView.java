/*
 * Callbacks the presenter drives on the address-edit screen: showing countries, address rules and
 * a reverse-geocode result, refreshing the form after a country change, and toggling saving.
 */
package com.dalnovel.point.ui.account.address.edit;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.entity.AddressBean;
import com.dalnovel.point.data.account.entity.AddressRulerBean;
import com.dalnovel.point.data.account.entity.CountryConfigBean;

import java.util.List;

public interface AddressEditView extends MvpView.BaseView2 {
    void showCountryList(List<CountryConfigBean> list);

    void refreshAddressForm();

    void showAddressRuler(AddressRulerBean addressRulerBean);

    void showReverseGeocodeResult(AddressBean data);

    void setSaveButtonEnabled(boolean enable);
}
