/*
 * Binds each AddressBean into item_address_book. editMode and selectedAddressId are plain fields
 * read on every bind, so a change shows only on rows bound after it. Every edit button shares the
 * one listener passed in.
 */
package com.dalnovel.point.ui.account.address.book.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.R;
import com.dalnovel.point.data.account.entity.AddressBean;

/**
 * Rows of the address book: name, phone, address and the default mark. In select mode (2) the
 * caller's chosen address is marked; the edit button hands its address to the click listener.
 */
public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    private final View.OnClickListener onViewClick;
    /**
     * Starts at 1; only the value 2 lets the selection mark appear, and any other value hides it
     * on every row.
     */
    private int editMode = 1;
    private long selectedAddressId;

    public AddressAdapter(View.OnClickListener onViewClick) {
        super(R.layout.item_address_book);
        this.onViewClick = onViewClick;
    }

    public int getEditMode() {
        return editMode;
    }

    public void setEditMode(int editMode) {
        this.editMode = editMode;
    }

    public void setSelectedAddressId(long selectedAddressId) {
        this.selectedAddressId = selectedAddressId;
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressBean item) {
        // Name and phone are each two values joined by a single space; the default label is hidden
        // unless getIsDefault equals AddressBean.DEFAULT.TRUE.
        holder.setText(R.id.tv_address_nickname, item.getFirstName() + " " + item.getLastName())
                .setText(R.id.tv_address_mobile, item.getPhoneCountryCode() + " " + item.getUserPhone())
                .setText(R.id.tv_address_details, item.getDefaultAddress())
                .setGone(R.id.tv_default_address, item.getIsDefault() != AddressBean.DEFAULT.TRUE)
                .setGone(R.id.iv_select_address, editMode != 2 || item.getAddressId() == null
                        || item.getAddressId() != selectedAddressId);
        View edit = holder.getView(R.id.tv_edit_address);
        // Tagging the view with its row's bean lets the one shared listener find the tapped
        // address through getTag.
        edit.setTag(item);
        edit.setOnClickListener(onViewClick);
    }
}
