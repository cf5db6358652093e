package com.dalnovel.point;

/**
 * Callbacks for one subscription. All but onComplete get the InnerSubscriber they came from.
 */
public interface ResultCallback2<T> {


    /**
     * 开始订阅
     *
     * @param upsteam 上游
     */
    void onStart(InnerSubscriber<T> upsteam);

    /**
     * 成功回调
     *
     * @param uptream UpStream
     * @param t       上游 data
     */
    void onSuccess(InnerSubscriber<T> uptream, T t);


    /**
     * 失败回调
     *
     * @param upStream 上游
     * @param ex       异常
     */
    void onFailure(InnerSubscriber<T> upStream, Throwable ex);


    /**
     * complete
     */
    void onComplete();


}
