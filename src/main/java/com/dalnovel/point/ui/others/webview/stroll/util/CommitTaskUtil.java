/*
 * Sends a task-completion request to the ShopApi commitMission endpoint through one shared
 * instance. The request is bound to the given view's lifecycle. When the answer's status is true,
 * the task's key method is posted on the key_do_task_success LiveEventBus channel.
 */
package com.dalnovel.point.ui.others.webview.stroll.util;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ui.others.task.CommonTaskParamBean;
import com.dalnovel.point.ui.others.task.bean.CommitTaskResponseBean;

public final class CommitTaskUtil {
    public static final CommitTaskUtil INSTANCE;

    private CommitTaskUtil() {

    }

    /**
     * No request is sent when the view or the bean is null, or when the activity type, activity sn
     * or mission sn is empty.
     */
    public final void commitTask(MvpView<?,?,?> iBaseView, CommonTaskParamBean taskParamBean) {
        if (iBaseView == null) {
            return;
        }
        if (taskParamBean == null) {
            return;
        }
        if (!StringUtils.isNotEmpty(taskParamBean.getActivityType())) {
            return;
        }
        if (!StringUtils.isNotEmpty(taskParamBean.getActivitySn())) {
            return;
        }
        if (!StringUtils.isNotEmpty(taskParamBean.getMissionSn())) {
            return;
        }

        OkHttpManager.getInstance().createService(ShopApi.class).commitMission(RequestBuilder.build(taskParamBean)).compose(RxTransformers.bindToLifecycle(iBaseView)).subscribe(new BaseObserver<NetResponseWithData<CommitTaskResponseBean>>() {
            @Override
            protected void onSucceed(NetResponseWithData<CommitTaskResponseBean> t) {
                if (t != null) {
                    CommitTaskResponseBean data = t.getData();
                    if (data != null) {
                        CommonTaskParamBean bean = taskParamBean;
                        Boolean status = data.getStatus();
                        if (status) {
                            // A bean without a key method is reported as toBrowse, so listeners
                            // waiting for toBrowse also receive those completions.
                            LiveEventBus.get("key_do_task_success").post(!(StringUtils.isNotEmpty(bean.getKeyMethod())) ? "toBrowse" : bean.getKeyMethod());
                        }
                    }
                }

            }
        });
    }

    static {
        INSTANCE = new CommitTaskUtil();
    }
}
