package com.dalnovel.point;

public class ItemViewHolder extends BaseItemViewHolder {

    @Override
    public int getItemCount(Object item) {
        super.getItemCount(item);
        int count = delegate.getCount();
        delegate.setCount(count);
        // This always reports one item, whatever count the delegate holds.
        return 1;
    }
}
