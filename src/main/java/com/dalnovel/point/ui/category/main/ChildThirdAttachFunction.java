package com.dalnovel.point.ui.category.main;

import com.dalnovel.point.ItemMapper;
import com.dalnovel.point.ui.category.main.entity.CategoryThirdChildBean;

/**
 * Mapper that carries one captured value into the fragment's click handling for each third-level
 * item.
 */
public final class ChildThirdAttachFunction implements ItemMapper {
    public final String value;

    public ChildThirdAttachFunction(String value) {
        this.value = value;
    }

    // Hands the item to the fragment together with the captured value and passes it on unchanged.
    @Override
    public final Object apply(Object obj) {
        // Throws ClassCastException for anything other than a CategoryThirdChildBean.
        CategoryThirdChildBean bean = (CategoryThirdChildBean) obj;
        FragmentCategoryChild.lambda$initClickListener$1(this.value, bean);
        return bean;
    }
}
