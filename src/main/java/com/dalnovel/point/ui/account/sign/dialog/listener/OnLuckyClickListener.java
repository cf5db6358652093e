/*
 * Callback contract: a click carrying a boolean, and an animation end delivering a PrizeBean.
 */
package com.dalnovel.point.ui.account.sign.dialog.listener;

import com.dalnovel.point.ui.account.sign.bean.PrizeBean;

public interface OnLuckyClickListener {
    void onClick(boolean boo);

    void onAnimEnd(PrizeBean prize);
}
