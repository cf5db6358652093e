/*
 * List adapter for the points ledger that creates a ProxyIntegralBill and registers it with the
 * base class's proxyManager, so IntegralBillData rows render through that proxy.
 */
package com.dalnovel.point.ui.account.integral.adapter;

import android.content.Context;

import com.dalnovel.point.BaseListAdapter2;

import java.util.List;

public class AdapterIntegralBill extends BaseListAdapter2 {

    private ProxyIntegralBill mProxy;

    public AdapterIntegralBill(Context context, List<Object> items) {
        super(context, items);

        mProxy = new ProxyIntegralBill(context);
        proxyManager.addProxy(mProxy);
    }
}
