package com.dalnovel.point;

import android.view.View;

/**
 * 点击事件item
 */
public abstract class ClickableItem extends AbstractViewHelper implements View.OnClickListener {
}
