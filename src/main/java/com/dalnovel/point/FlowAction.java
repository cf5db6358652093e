package com.dalnovel.point;

/**
 *  模板描述: 流程动作
 */

public enum FlowAction {
    /** 验证 */
    VERIFY,
    /** 继续 */
    CONTINUE,
    /** 下一步*/
    NEXT,
    /** 取消 */
    CANCEL,
    /** 重新发送 */
    RESEND;
}
