/*
 * Contract for handling a page result returned to an MvpView, plus a check whether to consume it.
 */
package com.dalnovel.point;

import com.dalnovel.base.base.entity.model.ActivityResultModel;

/**
 *  模板描述: 页面返回结果处理接口
 */

public interface ActivityResultHandler {
    void onResultReceived(MvpView activity, ActivityResultModel resultModel);

    boolean shouldConsumeResult(MvpView activity, ActivityResultModel resultModel);
}
