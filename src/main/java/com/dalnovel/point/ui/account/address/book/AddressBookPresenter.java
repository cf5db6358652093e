/*
 * The two calls the screen makes on its presenter; results come back through the AddressBookView
 * callbacks, as AddressBookPresenterImpl shows.
 */
package com.dalnovel.point.ui.account.address.book;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.data.account.entity.AddressBean;

/**
 * The address book screen's requests: load the user's addresses and delete one.
 */
public interface AddressBookPresenter extends BasePresenter.PresenterContract {
    void loadAddresses();

    void deleteAddress(AddressBean addressBean);
}
