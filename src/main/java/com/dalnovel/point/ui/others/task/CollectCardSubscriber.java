/*
 * Overrides only onSucceed: a successful collect-card mission commit posts "toBrowse" on the
 * "key_do_task_success" event bus channel.
 */
package com.dalnovel.point.ui.others.task;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;

public final class CollectCardSubscriber extends BaseObserver<NetResponseWithData<Object>> {

    CollectCardSubscriber() {
    }

    @Override
    protected void onSucceed(NetResponseWithData<Object> netResponseWithData) {
        LiveEventBus.get("key_do_task_success").post("toBrowse");
    }
}
