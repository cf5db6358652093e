/*
 * Callbacks the presenter fires on its screen after a successful load or delete; the presenter
 * overrides only onSucceed, so neither callback runs when a request fails.
 */
package com.dalnovel.point.ui.account.address.book;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.entity.AddressBean;

import java.util.List;

/**
 * What the address book presenter tells its screen: the loaded list and a removed address.
 */
public interface AddressBookView extends MvpView.BaseView2 {
    void showAddresses(List<AddressBean> addressBeans);

    void onAddressDeleted(AddressBean address);
}
