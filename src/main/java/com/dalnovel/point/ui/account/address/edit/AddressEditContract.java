/*
 * Operations the address-edit screen asks of its presenter: changing country, loading countries
 * and address rules, saving an address in two ways, and reverse geocoding a coordinate.
 */
package com.dalnovel.point.ui.account.address.edit;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.data.account.entity.AddressBean;
import com.dalnovel.point.data.account.entity.CountryConfigBean;

public interface AddressEditContract extends BasePresenter.PresenterContract {
    void resetCountry(CountryConfigBean countryConfig);

    void loadCountryList();

    void loadAddressRuler();

    void saveAddress(AddressBean address);

    void saveAddressWithTrack(AddressBean address);

    void reverseGeocode(double latitude, double longitude);
}
