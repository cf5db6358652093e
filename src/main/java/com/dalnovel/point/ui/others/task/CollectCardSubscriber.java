package com.dalnovel.point.ui.others.task;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.point.LiveEventBus;

/**
 * Announces a successful collect-card submission on "key_do_task_success" with the value
 * "toBrowse".
 */
public final class CollectCardSubscriber extends BaseObserver<NetResponseWithData<Object>> {

    CollectCardSubscriber() {
    }

    @Override
    protected void onSucceed(NetResponseWithData<Object> netResponseWithData) {
        LiveEventBus.getInstance().getChannel("key_do_task_success").post("toBrowse");
    }
}
