/*
 * Holds the string constants of the deep-link code. MODULE_* values and SIGN_ACTIVITY name a
 * link's authority. BusinessDeepLinkUri compares the authority with MODULE_HTTP_LINK and
 * MODULE_OUT_LINK, and DeepLinkParserHelper tags each of its parser factories with one of these
 * names. KEY_* values name query parameters. When KEY_AF_MARK is present with a value, createUri
 * rewrites extra '?' into '&'.
 */
package com.dalnovel.point.ui.others.deeplink;

@SuppressWarnings({"XWeakerAccess", "unused"})
public interface DeepLinkConst {
    // Compared, ignoring case, with the first path segment in isOutLink, alongside MODULE_OUT_LINK
    // as the authority.
    String ID_OUT_LINK = "outlink";

    // No parser factory in DeepLinkParserHelper carries this name; only isOutLink tests it.
    String MODULE_OUT_LINK = "javascriptbridge";
    // An authority equal to this, ignoring case, makes queryValueFromDeepLink read parameters from
    // a URL held in the first path segment; no parser factory carries it either.
    String MODULE_HTTP_LINK = "http_link";
    String MODULE_STROLL = "link";
    String MODULE_HOME = "home";
    String MODULE_VIRTUAL_RECORDS = "vrrecords";
    String MODULE_VIRTUAL_RECHARGE = "vrhome";
    String MODULE_VIRTUAL_DETAIL = "vrdetail";
    String MODULE_FLASHSALE = "flashsale";
    // This value and MODULE_DRAW both lead to a BlindBoxParser in DeepLinkParserHelper.
    String MODULE_BLIND_BOX = "BFSIB";
    String MODULE_RANK = "catrank";
    String SIGN_ACTIVITY ="punch";
    String MODULE_DRAW = "BFSF";
    String MODULE_EDITION = "edtion";
    String MODULE_LIMITED_SALE = "limitedsale";
    String MODULE_CATEGORY = "category";
    String MODULE_CART_MAIN = "cart";                    //购物车主页
    String MODULE_GOODS = "goodsdetail";
    String MODULE_INTEGRAL = "coin";
    // The value "payCenter" is tied to SelectPaymentParser in DeepLinkParserHelper.
    String MODULE_REPAY = "payCenter";
    String MODULE_MAIN = "mainActivity";
    String MODULE_FAQ = "FAQ";
    String MODULE_WEB_VIEW = "webview";
    String MODULE_WISHLIST = "wishlist";
    String MODULE_ORDER_DETAIL = "orderdetail";//订单详情
    String MODULE_ORDER_LIST = "orderlist";//订单列表
    String MODULE_RETURN_DETAIL = "returndetail";//退货退款详情
    String MODULE_ADDRESS_LIST = "addresslist";        //地址列表
    String MODULE_ADD_ADDRESS = "addaddress";        //添加地址
    String MODULE_SETTING = "setting";                   //设置
    String MODULE_ABOUT_US = "aboutus";                  //关于我们
    String MODULE_USER_FEED_BACK = "feedback";           //用户反馈
    String MODULE_NEWCOMER_GIFT = "gift";              //新人专享礼包
    String MODULE_FULL_GIFT = "freedonate";            // 满赠礼金
    String MODULE_MESSAGE_CENTER = "messageCenter";      //消息中心
    String MODULE_COUPON = "coupon";                     //优惠券列表
    String MODULE_GAME_WEB = "game";
    String MODULE_SIMILAR = "similar";  //相似商品
    String MODULE_MEMBER_GIFT = "memberGift";  //会员满赠
    String MODULE_PROMOTION_PAGE = "goodsGroupsList";   //H5营销跳转页面，可能是商品分组
    String MODULE_SEARCH = "hotsearch";   //热搜列表
    String MODULE_WALLET = "wallet";      //钱包页面
    String MODULE_HELP = "help";          //帮助
    String MODULE_HISTORY = "history";    //足迹
    String MODULE_MY_INFO = "myinfo";     //个人信息
    String MODULE_CATEGORY_LIST = "categorylist";  // 分类商品列表
    String MODULE_LIVE_CHAT = "Livechat";  //livechat
    String KEY_TC = "tc";
    //DeepLink参数
    String KEY_REC_ID = "recId";        //推荐ID
    String KEY_RANK_ID = "rankId";        //排行ID
    String KEY_COLLECTION_ID = "collectionId";        //活动ID
    String KEY_LIMIT_ID = "limitId";        //活动ID
    String KEY_CATEGORY_ID = "categoryId";      //分类商品跳转用的分类id
    String KEY_GOODS_ID = "goodsId";      //商品id
    String KEY_EDTION_ID = "edtionId"; // 专题id
    String KEY_URL = "url";
    String KEY_INDEX = "index";
    String KEY_TITLE = "title";
    String KEY_GAME_CODE = "gameCode";
    String DIALOG_SERVICE_RATE = "rate";

    //AF deeplink key
    String KEY_AF_MARK = "af_deeplink";
}
