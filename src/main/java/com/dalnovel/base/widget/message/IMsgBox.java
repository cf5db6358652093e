package com.dalnovel.base.widget.message;

/**
 * 消息弹窗
 */
public interface IMsgBox {
    /**
     * 隐藏加载动画
     */
    void hideLoading();

    /**
     * 显示异常情况
     *
     * @param msg 显示异常信息
     */
    void showErrorMsg(String msg);

    /**
     * 显示加载动画
     */
    void showLoading();

    /**
     * 显示消息
     *
     * @param msg 提示消息
     */
    void showMsg(String msg);

    /**
     * 带取消功能显示加载动画
     *
     * @param isCancelAble      是否可以取消
     */
    void showLoading(boolean isCancelAble);
}
