package com.dalnovel.point.ui.account.order.refund.apply;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.account.order.refund.apply.bean.PictureDataBean;
import com.dalnovel.point.ui.account.order.refund.apply.bean.RefundableDataBean;

/**
 * 退货申请页面的view接口
 *
 */
public interface OrderReturnView extends MvpView.BaseView2 {

    /**
     * 显示可退货属性
     */
    void showRefundableData(RefundableDataBean refundableData);

    /**
     * 图片上传状态
     */
    void updatePictureStatus(PictureDataBean pictureDataBean);

    /**
     * 提交成功
     */
    void onSubmitSuccess();

}
