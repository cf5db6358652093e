/*
 * Adapter for the balance-record list: it extends BaseListAdapter2 and registers one
 * ProxyBalcanceRecord, which draws the BalanceRecordData rows, with the inherited proxyManager.
 */
package com.dalnovel.point.ui.account.wallet.balance.adapter;

import android.content.Context;

import com.dalnovel.point.BaseListAdapter2;

import java.util.List;

/**
 * 余额记录
 */
public class BalanceRecordAdapter extends BaseListAdapter2 {
    private ProxyBalcanceRecord proxy;

    public BalanceRecordAdapter(Context context, List<Object> data) {
        super(context, data);
        proxy = new ProxyBalcanceRecord(context);
        proxyManager.addProxy(proxy);
    }
}
