package com.dalnovel.point;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.point.data.account.entity.AddressBean;
import com.dalnovel.point.data.account.entity.AddressRulerBean;
import com.dalnovel.point.data.account.entity.BalanceAmountBean;
import com.dalnovel.point.data.account.entity.BalanceRecordData;
import com.dalnovel.point.data.account.entity.CommonUrlListInfo;
import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.data.account.entity.IntegralAmountData;
import com.dalnovel.point.data.account.entity.IntegralBillData;
import com.dalnovel.point.data.account.entity.IntegralMainBean;
import com.dalnovel.point.data.account.entity.MemberGiftBean;
import com.dalnovel.point.data.account.entity.MemberLeaveUpBean;
import com.dalnovel.point.data.account.entity.OrderCountBean;
import com.dalnovel.point.data.account.entity.OrderDetailsResponse;
import com.dalnovel.point.data.account.entity.OrderListResponse;
import com.dalnovel.point.data.account.entity.PaymentPasswordBean;
import com.dalnovel.point.data.account.entity.PolicyBean;
import com.dalnovel.point.data.account.entity.RefundDetailsResponse;
import com.dalnovel.point.data.account.entity.RefundListResponse;
import com.dalnovel.point.data.account.entity.RegionBean;
import com.dalnovel.point.data.account.entity.ReviewCommentBean;
import com.dalnovel.point.data.account.entity.UploadFileResponse;
import com.dalnovel.point.data.account.entity.UserBean;
import com.dalnovel.point.data.account.entity.UserCapitalInfo;
import com.dalnovel.point.data.cart.entity.CouponBean;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.home.entity.GameDataBean;
import com.dalnovel.point.data.home.entity.GameShareCodeBean;
import com.dalnovel.point.data.message.entity.MessageListResponse;
import com.dalnovel.point.data.message.entity.MessageTypeBean;
import com.dalnovel.point.data.other.entity.InsTokenBean;
import com.dalnovel.point.data.other.entity.InsUserBean;
import com.dalnovel.point.ui.account.feedback.bean.FeedBackIssueBean;
import com.dalnovel.point.ui.account.order.checkinfo.entity.CheckInfoBean;
import com.dalnovel.point.ui.account.order.refund.apply.bean.RefundableDataBean;
import com.dalnovel.point.ui.account.sign.bean.CommitResultBean;
import com.dalnovel.point.ui.account.sign.bean.PrizeBean;
import com.dalnovel.point.ui.account.sign.bean.SignDoTaskCoinBean;
import com.dalnovel.point.ui.account.sign.bean.SignLuckyConfigBean;
import com.dalnovel.point.ui.account.sign.bean.SignLuckyFlipperBean;
import com.dalnovel.point.ui.others.task.bean.CommitTaskResponseBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Description: 商城Api接口
 */
public interface ShopApi {

    // 登录/注册相关

    /**
     * 登录
     *
     * @param requestBody 请求json-body
     * @return 登录返回信息
     */
    @POST("api/v1/user/login")
    Observable<NetResponseWithData<UserBean>> login(@Body RequestBody requestBody);

    /**
     * 第三方登录
     *
     * @param requestBody 请求json-body
     * @return 登录返回信息
     */
    @POST("api/v1/user/thirdLogin")
    Observable<NetResponseWithData<UserBean>> loginByThirdParty(@Body RequestBody requestBody);

    /**
     * 邮箱登录
     *
     * @param requestBody 请求json-body
     * @return 登录返回信息
     */
    @POST("email/login")
    Observable<NetResponseWithData<UserBean>> loginByEmail(@Body RequestBody requestBody);

    /**
     * 邮箱注册
     *
     * @param requestBody 请求json-body
     * @return 登录返回信息
     */
    @POST("email/register")
    Observable<NetResponseWithData<UserBean>> registerByEmail(@Body RequestBody requestBody);

    /**
     * 发送邮箱验证码
     *
     * @param requestBody 请求json-body
     * @return 发送结果
     */
    @POST("email/sendEmailCheckCode")
    Observable<NetResponseWithData> sendEmailCheckCode(@Body RequestBody requestBody);

    /**
     * 校验邮箱验证码
     *
     * @param requestBody 请求json-body
     * @return 校验结果
     */
    @POST("email/checkEmailCode")
    Observable<NetResponseWithData<String>> checkEmailCode(@Body RequestBody requestBody);

    /**
     * 修改邮箱密码
     *
     * @param requestBody 请求json-body
     * @return 修改结果
     */
    @POST("email/updateEmailPass")
    Observable<NetResponseWithData> updateEmailPassword(@Body RequestBody requestBody);

    /**
     * 检查邮箱是否是已注册
     *
     * @param requestBody 请求json-body
     * @return 检查结果 true:已注册
     */
    @POST("email/getEmailExistStatus")
    Observable<NetResponseWithData<Boolean>> checkEmailExists(@Body RequestBody requestBody);

    /**
     * 第三方登录信息补全
     *
     * @param requestBody 请求json-body
     * @return 补全信息结果
     */
    @POST("api/v1/user/thirdLoginInfo")
    Observable<NetResponseWithData<UserBean>> getThirdLoginInfo(@Body RequestBody requestBody);

    /**
     * 绑定手机号
     *
     * @param requestBody 请求json-body
     * @return 绑定结果
     */
    @POST("api/v1/user/bindPhone")
    Observable<NetResponse> bindPhone(@Body RequestBody requestBody);


    // 通用接口

    /**
     * 获取国家配置
     *
     * @param requestBody 请求json-body
     * @return 国家配置详情
     */
    @POST("api/v1/config/countryConfig")
    Observable<NetResponseWithData<List<CountryConfigBean>>> getCountryConfig(@Body RequestBody requestBody);

    /**
     * 获取文章列表
     *
     * @param requestBody 请求json-body
     * @return 文章列表
     */
    @POST("api/v1/article/articleList")
    Observable<NetResponseWithData<List<PolicyBean>>> getArticleList(@Body RequestBody requestBody);

    /**
     * 获取匹配地址
     *
     * @param requestBody 请求json-body
     * @return 匹配地址
     */
    @POST("api/v1/address/matchRegion")
    Observable<NetResponseWithData<AddressBean>> matchRegion(@Body RequestBody requestBody);

    /**
     * 获取地址验证规范
     *
     * @param requestBody 请求json-body
     * @return 地址验证规范
     */
    @POST("api/v1/address/queryAddressRuleList")
    Observable<NetResponseWithData<AddressRulerBean>> queryAddressRuleList(@Body RequestBody requestBody);

    /**
     * 查询地址信息
     *
     * @param requestBody 请求json-body
     * @return 地址信息
     */
    @POST("api/v1/address/queryRegionInfo")
    Observable<NetResponseWithData<List<RegionBean>>> queryRegionInfo(@Body RequestBody requestBody);

    /**
     * 商城通用接口
     *
     * @param requestBody 请求json-body
     * @return 通用链接列表
     */
    @POST("common/hostCommonList")
    Observable<NetResponseWithData<CommonUrlListInfo>> getHostCommonList(@Body RequestBody requestBody);

    /**
     * 批量上传图片
     *
     * @param parts parts
     * @return 上传结果
     */
    @Multipart
    @POST("file/upload/imageNoCheck")
    Observable<UploadFileResponse> uploadImage(@Part List<MultipartBody.Part> parts);


    // 首页

    /**
     * 获取H5跳转链接
     *
     * @param requestBody 请求json-body
     * @return 小游戏跳转的链接
     */
    @POST("api/v1/share/getH5Url")
    Observable<NetResponseWithData<GameDataBean>> getShareH5Url(@Body RequestBody requestBody);


    // 商品

    /**
     * 获取邀请码：使用新接口代替
     *
     * @param requestBody 请求json-body
     * @return 邀请码实体类
     */
    @POST("api/v1/userShare/checkCode")
    @Deprecated
    Observable<NetResponseWithData<GameShareCodeBean>> checkShareCode(@Body RequestBody requestBody);


    // 收集卡

    /**
     * 提交收集卡任务
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < Object>>
     */
    @POST("api/v1/collectCard/mission/commitMission")
    Observable<NetResponseWithData<Object>> commitCollectCardMission(@Body RequestBody requestBody);


    // 会员

    /**
     * 检查会员升级
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < MemberLeaveUpBean>>
     */
    @POST("api/v1/user/member/checkLevelUp")
    Observable<NetResponseWithData<MemberLeaveUpBean>> checkMemberLevelUp(@Body RequestBody requestBody);

    /**
     * 获取会员月度礼物
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < MemberGiftBean>>
     */
    @POST("api/v1/user/member/getMemberMonthlyGiftList")
    Observable<NetResponseWithData<MemberGiftBean>> getMemberMonthlyGiftList(@Body RequestBody requestBody);


    // 地址

    /**
     * 编辑地址
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < AddressBean>>
     */
    @POST("api/v1/address/editAddress")
    Observable<NetResponseWithData<AddressBean>> editAddress(@Body RequestBody requestBody);

    /**
     * 保存用户地址
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < AddressBean>>
     */
    @POST("api/v1/address/saveUserAddress")
    Observable<NetResponseWithData<AddressBean>> saveUserAddress(@Body RequestBody requestBody);

    /**
     * 地址列表
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < List < AddressBean>>>
     */
    @POST("api/v1/address/addressList")
    Observable<NetResponseWithData<List<AddressBean>>> getAddressList(@Body RequestBody requestBody);

    /**
     * 删除地址
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponse>
     */
    @POST("api/v1/address/deleteAddress")
    Observable<NetResponse> deleteAddress(@Body RequestBody requestBody);


    // 消息

    @POST("api/v1/message/queryMessageTypeList")
    Observable<NetResponseWithData<List<MessageTypeBean>>> queryMessageTypeList(@Body RequestBody requestBody);

    /**
     * Returns one page of messages; the message types from the list call above are what a caller
     * filters by.
     */
    @POST("api/v1/message/queryMessageList")
    Observable<NetResponseWithData<MessageListResponse>> queryMessageList(@Body RequestBody requestBody);

    /**
     * The data is a boxed Integer, so a caller that unboxes it must handle a missing count.
     */
    @POST("api/v1/message/queryMessageCount")
    Observable<NetResponseWithData<Integer>> getMessageCount(@Body RequestBody requestBody);

    /**
     * Changes read state on the server and returns no data, so the caller learns only success or
     * failure.
     */
    @POST("api/v1/message/updateStatus")
    Observable<NetResponse> updateMessageStatus(@Body RequestBody requestBody);


    // 个人信息

    /**
     * 修改个人信息
     *
     * @param requestBody 请求json-body
     * @return NetResponse
     */
    @POST("api/v1/user/updateUserInfo")
    Observable<NetResponse> updateUserInfo(@Body RequestBody requestBody);

    /**
     * 删除用户
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < Boolean>>
     */
    @POST("api/v1/user/deleteUser")
    Observable<NetResponseWithData<Boolean>> deleteUser(@Body RequestBody requestBody);

    /**
     * Sets the currency used for the balance; the returned string is passed back as the server
     * sent it.
     */
    @POST("api/v1/user/balance/setBalanceCurrency")
    Observable<NetResponseWithData<String>> setBalanceCurrency(@Body RequestBody requestBody);


    // 收藏

    /**
     * 收藏列表
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < List < GoodsBean>>>
     */
    @POST("api/v1/collect/collectList")
    Observable<NetResponseWithData<List<GoodsBean>>> getCollectList(@Body RequestBody requestBody);

    /**
     * 收藏/取消收藏
     *
     * @param requestBody 请求json-body
     * @return NetResponse
     */
    @POST("api/v1/collect/userCollect")
    Observable<NetResponse> submitUserCollect(@Body RequestBody requestBody);


    // 浏览历史

    /**
     * 最近浏览列表
     *
     * @param requestBody requestBody
     * @return Observable<NetResponseWithData < List < GoodsBean>>>
     */
    @POST("api/v1/history/browseHistoryList")
    Observable<NetResponseWithData<List<GoodsBean>>> getBrowseHistoryList(@Body RequestBody requestBody);


    // 积分

    /**
     * 积分任务列表
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < IntegralMainBean>>
     */
    @POST("api/v1/user/coin/getCoinAdList")
    Observable<NetResponseWithData<IntegralMainBean>> getCoinAdList(@Body RequestBody requestBody);

    /**
     * 我的积分总金额
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < IntegralAmountData>>
     */
    @POST("api/v1/user/coin/getTotalCoin")
    Observable<NetResponseWithData<IntegralAmountData>> getTotalCoin(@Body RequestBody requestBody);

    /**
     * 积分变更记录
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < List < IntegralBillData>>>
     */
    @POST("api/v1/user/coin/queryUserCoinList")
    Observable<NetResponseWithData<List<IntegralBillData>>> queryUserCoinList(@Body RequestBody requestBody);


    // 会员余额

    /**
     * 我的余额总金额
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < BalanceAmountBean>>
     */
    @POST("api/v1/user/balance/getTotalBalance")
    Observable<NetResponseWithData<BalanceAmountBean>> getTotalBalance(@Body RequestBody requestBody);

    /**
     * Balance change records come back as a plain list, one entry per record, with no wrapper
     * object.
     */
    @POST("api/v1/user/balance/queryUserBalanceList")
    Observable<NetResponseWithData<List<BalanceRecordData>>> queryUserBalanceList(@Body RequestBody requestBody);


    // 故障反馈

    @POST("api/v1/feedback/feedback")
    Observable<NetResponseWithData<String>> submitFeedback(@Body RequestBody requestBody);

    /**
     * The rating result is a boxed Long, so it can be null when the server sends no data.
     */
    @POST("api/v1/feedback/rating")
    Observable<NetResponseWithData<Long>> submitRating(@Body RequestBody requestBody);

    /**
     * Issue types listed here are what the user picks from when sending feedback through the call
     * above.
     */
    @POST("api/v1/feedback/getIssueTypeList")
    Observable<NetResponseWithData<List<FeedBackIssueBean>>> getFeedbackIssueList(@Body RequestBody requestBody);

    /**
     * Posts an order comment; the tags offered come from getOrderTagConfig below.
     */
    @POST("api/v1/comment/comment")
    Observable<NetResponseWithData<String>> submitComment(@Body RequestBody requestBody);

    /**
     * Gives the tag choices shown when reviewing an order.
     */
    @POST("api/v1/comment/getOrderTagConfig")
    Observable<NetResponseWithData<List<ReviewCommentBean>>> getOrderTagConfig(@Body RequestBody requestBody);


    // 优惠券

    @POST("api/v1/coupon/getCouponList")
    Observable<NetResponseWithData<List<CouponBean>>> getCouponList(@Body RequestBody requestBody);


    // 签到积分

    /**
     * 获取幸运配置
     *
     * @param requestBody 请求JSONbody
     * @return SignLuckyConfigBean实体
     */
    @POST("api/v3/lucky/getLuckyConfig")
    Observable<NetResponseWithData<SignLuckyConfigBean>> getLuckyConfig(@Body RequestBody requestBody);

    /**
     * 获取幸运列表
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < List < SignLuckyFlipperBean>>>
     */
    @POST("api/v3/lucky/queryLuckyList")
    Observable<NetResponseWithData<List<SignLuckyFlipperBean>>> queryLuckyList(@Body RequestBody requestBody);

    /**
     * 获取完成任务获取积分
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < List < SignDoTaskCoinBean>>>
     */
    @POST("api/v3/lucky/getMissionList")
    Observable<NetResponseWithData<List<SignDoTaskCoinBean>>> getMissionList(@Body RequestBody requestBody);

    /**
     * 签到任务提交
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < CommitResultBean>>
     */
    @POST(" api/v3/lucky/missionCommit")
    Observable<NetResponseWithData<CommitResultBean>> commitLuckyMission(@Body RequestBody requestBody);

    /**
     * 签到抽奖
     *
     * @param requestBody 请求json-body
     * @return 抽奖结果
     */
    @POST("api/v3/lucky/lotteryPrize")
    Observable<NetResponseWithData<PrizeBean>> drawLotteryPrize(@Body RequestBody requestBody);

    /**
     * 设置提醒
     *
     * @param requestBody 请求json-body
     * @return 设置结果
     */
    @POST("api/v3/lucky/remindMe")
    Observable<NetResponseWithData<Boolean>> remindMe(@Body RequestBody requestBody);

    /**
     * 任务提交
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < CommitTaskResponseBean>>
     */
    @POST("api/v1/mission/commitMission")
    Observable<NetResponseWithData<CommitTaskResponseBean>> commitMission(@Body RequestBody requestBody);


    // 购物车结算信息

    @POST("codOrder/getCodCheckInfo")
    Observable<NetResponseWithData<CheckInfoBean>> getCodCheckInfo(@Body RequestBody requestBody);

    /**
     * Writes back changes to the cash-on-delivery check info fetched by getCodCheckInfo above.
     */
    @POST("codOrder/codCheckInfoUpdate")
    Observable<NetResponse> updateCodCheckInfo(@Body RequestBody requestBody);


    // 订单

    /**
     * 查找订单信息
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < OrderListResponse>>
     */
    @POST("order/getOrderList")
    Observable<NetResponseWithData<OrderListResponse>> getOrderList(@Body RequestBody requestBody);

    /**
     * 订单统计信息
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < OrderCountBean>>
     */
    @POST("order/getOrderCount")
    Observable<NetResponseWithData<OrderCountBean>> getOrderCount(@Body RequestBody requestBody);

    /**
     * 获取订单详情
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < OrderDetailsResponse>>
     */
    @POST("order/getOrderDetail")
    Observable<NetResponseWithData<OrderDetailsResponse>> getOrderDetail(@Body RequestBody requestBody);

    /**
     * 取消订单
     *
     * @param requestBody 请求json-body
     * @return NetResponse
     */
    @POST("order/cancelOrder")
    Observable<NetResponse> cancelOrder(@Body RequestBody requestBody);

    /**
     * This is a separate path from cancelOrder and is used for orders that are already paid.
     */
    @POST("order/cancelPaidOrder")
    Observable<NetResponse> cancelPaidOrder(@Body RequestBody requestBody);


    // ==================== 退货 ====================

    /**
     * 订单列表
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < RefundListResponse>>
     */
    @POST("returnedOrder/getOrderList")
    Observable<NetResponseWithData<RefundListResponse>> getReturnedOrderList(@Body RequestBody requestBody);

    /**
     * 获取退货订单的详情
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < RefundDetailsResponse>>
     */
    @POST("returnedOrder/getOrderDetail")
    Observable<NetResponseWithData<RefundDetailsResponse>> getReturnedOrderDetail(@Body RequestBody requestBody);

    /**
     * 退货申请
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponse>
     */
    @POST("returnedOrder/submitOrderReturnApplication")
    Observable<NetResponse> submitReturnApplication(@Body RequestBody requestBody);

    /**
     * 取消退货订单
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponse>
     */
    @POST("returnedOrder/cancelReturnedOrder")
    Observable<NetResponse> cancelReturnedOrder(@Body RequestBody requestBody);

    /**
     * 可申请退货的详情
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < RefundableDataBean>>
     */
    @POST("returnedOrder/getOrderReturnApplicableDetail")
    Observable<NetResponseWithData<RefundableDataBean>> getReturnableDetail(@Body RequestBody requestBody);

    /**
     * 获取用户资产信息
     *
     * @param requestBody 请求json-body
     * @return Observable<NetResponseWithData < UserCapitalInfo>>
     */
    @POST("api/v1/user/getUserCapital")
    Observable<NetResponseWithData<UserCapitalInfo>> getUserCapital(@Body RequestBody requestBody);

    /**
     * Stores the payment password; the request body carries it, so the body should not be logged.
     */
    @POST("api/v1/user/savePaymentPassword")
    Observable<NetResponseWithData<String>> savePaymentPassword(@Body RequestBody requestBody);

    /**
     * Tells whether a payment password is set, so the caller can choose between setting and
     * entering one.
     */
    @POST("api/v1/user/havePaymentPassword")
    Observable<NetResponseWithData<PaymentPasswordBean>> hasPaymentPassword(@Body RequestBody requestBody);


    // INS第三方：再获取token

    /**
     * Instagram：换取Token
     */
    @FormUrlEncoded
    @POST
    Observable<InsTokenBean> exchangeInstagramToken(@Url String url, @Field("client_id") String clientId, @Field("client_secret") String secret, @Field("grant_type") String type, @Field("redirect_uri") String redirectUri, @Field("code") String code);

    /**
     * The absolute URL overrides the base URL, so this call goes straight to the Instagram Graph
     * API and its reply is not wrapped in NetResponse.
     */
    @GET("https://graph.instagram.com/{user_id}")
    Observable<InsUserBean> getInstagramUser(@Path("user_id") long id, @Query("fields") String fields, @Query("access_token") String token);
}
