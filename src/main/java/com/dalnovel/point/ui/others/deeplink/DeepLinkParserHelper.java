/*
 * Builds one deep-link parser per link type. Each public factory carries @DeepLinkType with a
 * DeepLinkConst name and returns a new parser on every call, so callers never share parser
 * objects. The class keeps no fields. Eleven factories pass baseUrl to the parser constructor:
 * Stroll, Edition, both BlindBox ones, Main, GameWebView, WebView, VirtualDetail, NewcomerGift,
 * MemberGift and Help. The rest accept baseUrl but build their parser with no arguments.
 */
package com.dalnovel.point.ui.others.deeplink;

import com.dalnovel.point.ui.others.deeplink.annotation.DeepLinkType;
import com.dalnovel.point.ui.others.deeplink.parser.AboutUsParser;
import com.dalnovel.point.ui.others.deeplink.parser.AddAddressParser;
import com.dalnovel.point.ui.others.deeplink.parser.AddressListParser;
import com.dalnovel.point.ui.others.deeplink.parser.BlindBoxParser;
import com.dalnovel.point.ui.others.deeplink.parser.CartMainParser;
import com.dalnovel.point.ui.others.deeplink.parser.CategoryGoodsParser;
import com.dalnovel.point.ui.others.deeplink.parser.CategoryParser;
import com.dalnovel.point.ui.others.deeplink.parser.CouponParser;
import com.dalnovel.point.ui.others.deeplink.parser.EditionParser;
import com.dalnovel.point.ui.others.deeplink.parser.FAQParser;
import com.dalnovel.point.ui.others.deeplink.parser.FeedBackParser;
import com.dalnovel.point.ui.others.deeplink.parser.FlashsaleParser;
import com.dalnovel.point.ui.others.deeplink.parser.FullGiftParser;
import com.dalnovel.point.ui.others.deeplink.parser.GameWebViewParser;
import com.dalnovel.point.ui.others.deeplink.parser.GoodsDetailParser;
import com.dalnovel.point.ui.others.deeplink.parser.HelpParser;
import com.dalnovel.point.ui.others.deeplink.parser.HistoryParser;
import com.dalnovel.point.ui.others.deeplink.parser.HomeParser;
import com.dalnovel.point.ui.others.deeplink.parser.HotSearchParser;
import com.dalnovel.point.ui.others.deeplink.parser.IntegralParser;
import com.dalnovel.point.ui.others.deeplink.parser.LimitedSaleParser;
import com.dalnovel.point.ui.others.deeplink.parser.LivechatParser;
import com.dalnovel.point.ui.others.deeplink.parser.MainParser;
import com.dalnovel.point.ui.others.deeplink.parser.MemberGiftParser;
import com.dalnovel.point.ui.others.deeplink.parser.MessageCenterParser;
import com.dalnovel.point.ui.others.deeplink.parser.MyInfoParser;
import com.dalnovel.point.ui.others.deeplink.parser.NewcomerGiftParser;
import com.dalnovel.point.ui.others.deeplink.parser.OrderDetailParser;
import com.dalnovel.point.ui.others.deeplink.parser.OrderListParser;
import com.dalnovel.point.ui.others.deeplink.parser.OrderReturnParseDetail;
import com.dalnovel.point.ui.others.deeplink.parser.PromotionParser;
import com.dalnovel.point.ui.others.deeplink.parser.RankParser;
import com.dalnovel.point.ui.others.deeplink.parser.SelectPaymentParser;
import com.dalnovel.point.ui.others.deeplink.parser.SettingParser;
import com.dalnovel.point.ui.others.deeplink.parser.SignActivityParse;
import com.dalnovel.point.ui.others.deeplink.parser.SimilarParser;
import com.dalnovel.point.ui.others.deeplink.parser.StrollParser;
import com.dalnovel.point.ui.others.deeplink.parser.VirtualDetailParser;
import com.dalnovel.point.ui.others.deeplink.parser.VirtualRechargeParser;
import com.dalnovel.point.ui.others.deeplink.parser.VirtualRecordsParser;
import com.dalnovel.point.ui.others.deeplink.parser.WalletParser;
import com.dalnovel.point.ui.others.deeplink.parser.WebViewParser;
import com.dalnovel.point.ui.others.deeplink.parser.WishlistParser;

@SuppressWarnings({"WeakerAccess", "unused"})
public class DeepLinkParserHelper {

    // MODULE_STROLL has the value "link", and this parser receives baseUrl.
    @DeepLinkType(DeepLinkConst.MODULE_STROLL)
    public StrollParser getStrollParse(String baseUrl) {
        return new StrollParser(baseUrl);
    }

    // baseUrl is not passed on, because HomeParser is built with no arguments.
    @DeepLinkType(DeepLinkConst.MODULE_HOME)
    public HomeParser getHomeParser(String baseUrl) {
        return new HomeParser();
    }

    // MODULE_EDITION has the value "edtion", and this parser receives baseUrl.
    @DeepLinkType(DeepLinkConst.MODULE_EDITION)
    public EditionParser getEditionParser(String baseUrl) {
        return new EditionParser(baseUrl);
    }
    // SIGN_ACTIVITY ("punch") has no MODULE_ prefix but tags a factory just like the others.
    @DeepLinkType(DeepLinkConst.SIGN_ACTIVITY)
    public SignActivityParse getSignParser(String baseUrl){
        return new SignActivityParse();
    }
    @DeepLinkType(DeepLinkConst.MODULE_LIMITED_SALE)
    public LimitedSaleParser getLimitedSaleParse(String baseUrl) {
        return new LimitedSaleParser();
    }

    // MODULE_INTEGRAL has the value "coin".
    @DeepLinkType(DeepLinkConst.MODULE_INTEGRAL)
    public IntegralParser getIntegralParser(String baseUrl) {
        return new IntegralParser();
    }


    @DeepLinkType(DeepLinkConst.MODULE_FLASHSALE)
    public FlashsaleParser getFlashsaleParser(String baseUrl) {
        return new FlashsaleParser();
    }
    // MODULE_RANK has the value "catrank".
    @DeepLinkType(DeepLinkConst.MODULE_RANK)
    public RankParser getRankParse(String baseUrl) {
        return new RankParser();
    }
    // BlindBoxParser serves both MODULE_BLIND_BOX and MODULE_DRAW. Each call returns a separate
    // instance built from its own baseUrl.
    @DeepLinkType(DeepLinkConst.MODULE_BLIND_BOX)
    public BlindBoxParser getBlindBoxParse(String baseUrl) {
        return new BlindBoxParser(baseUrl);
    }

    // Same parser class as the factory above, reached through the MODULE_DRAW tag.
    @DeepLinkType(DeepLinkConst.MODULE_DRAW)
    public BlindBoxParser getH5DrawParse(String baseUrl) {
        return new BlindBoxParser(baseUrl);
    }

    // "category" and MODULE_CATEGORY_LIST ("categorylist") are separate types with different
    // parsers: CategoryParser here and CategoryGoodsParser further down.
    @DeepLinkType(DeepLinkConst.MODULE_CATEGORY)
    public CategoryParser getCategoryParser(String baseUrl) {
        return new CategoryParser();
    }

    @DeepLinkType(DeepLinkConst.MODULE_CART_MAIN)
    public CartMainParser getCartMainParser(String baseUrl) {
        return new CartMainParser();
    }

    @DeepLinkType(DeepLinkConst.MODULE_GOODS)
    public GoodsDetailParser getGoodsDetailParser(String baseUrl) {
        return new GoodsDetailParser();
    }

    // MODULE_MAIN has the value "mainActivity", and this parser receives baseUrl.
    @DeepLinkType(DeepLinkConst.MODULE_MAIN)
    public MainParser getMainParser(String baseUrl) {
        return new MainParser(baseUrl);
    }

    @DeepLinkType(DeepLinkConst.MODULE_FAQ)
    public FAQParser getFAQParser(String baseUrl) {
        return new FAQParser();
    }

    // Game and plain web links both pass baseUrl on but use separate parser classes,
    // GameWebViewParser and WebViewParser.
    @DeepLinkType(DeepLinkConst.MODULE_GAME_WEB)
    public GameWebViewParser getGameWebViewParser(String baseUrl) {
        return new GameWebViewParser(baseUrl);
    }

    @DeepLinkType(DeepLinkConst.MODULE_WEB_VIEW)
    public WebViewParser getWebViewParser(String baseUrl) {
        return new WebViewParser(baseUrl);
    }


    @DeepLinkType(DeepLinkConst.MODULE_WISHLIST)
    public WishlistParser getWishlistParse(String baseUrl) {
        return new WishlistParser();
    }
    // Of the three virtual-goods factories only this one passes baseUrl on.
    @DeepLinkType(DeepLinkConst.MODULE_VIRTUAL_DETAIL)
    public VirtualDetailParser getVirtualDetailParser(String baseUrl) {
        return new VirtualDetailParser(baseUrl);
    }
    @DeepLinkType(DeepLinkConst.MODULE_VIRTUAL_RECHARGE)
    public VirtualRechargeParser getVirtualRechargeParser(String baseUrl) {
        return new VirtualRechargeParser();
    }
    // Despite its name, this method is tagged MODULE_VIRTUAL_RECORDS ("vrrecords") and builds
    // VirtualRecordsParser.
    @DeepLinkType(DeepLinkConst.MODULE_VIRTUAL_RECORDS)
    public VirtualRecordsParser getVirtualRechargeRecordsParser(String baseUrl) {
        return new VirtualRecordsParser();
    }
    @DeepLinkType(DeepLinkConst.MODULE_ORDER_DETAIL)
    public OrderDetailParser getOrderDetailParser(String baseUrl) {
        return new OrderDetailParser();
    }

    @DeepLinkType(DeepLinkConst.MODULE_ORDER_LIST)
    public OrderListParser getOrderListParse(String baseUrl) {
        return new OrderListParser();
    }

    // MODULE_RETURN_DETAIL has the value "returndetail".
    @DeepLinkType(DeepLinkConst.MODULE_RETURN_DETAIL)
    public OrderReturnParseDetail getOrderReturnParseDetail(String baseUrl) {
        return new OrderReturnParseDetail();
    }

    // MODULE_REPAY has the value "payCenter", and baseUrl is not passed on.
    @DeepLinkType(DeepLinkConst.MODULE_REPAY)
    public SelectPaymentParser getSelectPaymentParser(String baseUrl) {
        return new SelectPaymentParser();
    }

    @DeepLinkType(DeepLinkConst.MODULE_ADDRESS_LIST)
    public AddressListParser getAddressListParse(String baseUrl) {
        return new AddressListParser();
    }

    @DeepLinkType(DeepLinkConst.MODULE_ADD_ADDRESS)
    public AddAddressParser getAddAddressParse(String baseUrl) {
        return new AddAddressParser();
    }

    @DeepLinkType(DeepLinkConst.MODULE_SETTING)
    public SettingParser getSettingParse(String baseUrl) {
        return new SettingParser();
    }

    @DeepLinkType(DeepLinkConst.MODULE_ABOUT_US)
    public AboutUsParser getAboutUsParse(String baseUrl) {
        return new AboutUsParser();
    }

    @DeepLinkType(DeepLinkConst.MODULE_USER_FEED_BACK)
    public FeedBackParser getFeedBackParser(String baseUrl) {
        return new FeedBackParser();
    }

    // MODULE_NEWCOMER_GIFT has the value "gift", and this parser receives baseUrl.
    @DeepLinkType(DeepLinkConst.MODULE_NEWCOMER_GIFT)
    public NewcomerGiftParser getNewcomerGiftParser(String baseUrl) {
        return new NewcomerGiftParser(baseUrl);
    }

    // MODULE_FULL_GIFT has the value "freedonate", and baseUrl is not passed on.
    @DeepLinkType(DeepLinkConst.MODULE_FULL_GIFT)
    public FullGiftParser getFullGiftParser(String baseUrl) {
        return new FullGiftParser();
    }

    @DeepLinkType(DeepLinkConst.MODULE_MESSAGE_CENTER)
    public MessageCenterParser getMessageCenterParse(String baseUrl) {
        return new MessageCenterParser();
    }

    @DeepLinkType(DeepLinkConst.MODULE_COUPON)
    public CouponParser getCouponParser(String baseUrl) {
        return new CouponParser();
    }

    @DeepLinkType(DeepLinkConst.MODULE_SIMILAR)
    public SimilarParser getSimilarParser(String baseUrl) {
        return new SimilarParser();
    }

    // MODULE_MEMBER_GIFT has the value "memberGift", and this parser receives baseUrl.
    @DeepLinkType(DeepLinkConst.MODULE_MEMBER_GIFT)
    public MemberGiftParser getMemberGiftParser(String baseUrl) {
        return new MemberGiftParser(baseUrl);
    }

    // MODULE_PROMOTION_PAGE has the value "goodsGroupsList", and PromotionParser takes no baseUrl.
    @DeepLinkType(DeepLinkConst.MODULE_PROMOTION_PAGE)
    public PromotionParser getPromotionParser(String baseUrl) {
        return new PromotionParser();
    }

    // The last factory that passes baseUrl on.
    @DeepLinkType(DeepLinkConst.MODULE_HELP)
    public HelpParser getHelpParser(String baseUrl) {
        return new HelpParser(baseUrl);
    }

    // MODULE_SEARCH has the value "hotsearch".
    @DeepLinkType(DeepLinkConst.MODULE_SEARCH)
    public HotSearchParser getHotSearchParse(String baseUrl) {
        return new HotSearchParser();
    }

    @DeepLinkType(DeepLinkConst.MODULE_WALLET)
    public WalletParser getWalletParser(String baseUrl) {
        return new WalletParser();
    }

    @DeepLinkType(DeepLinkConst.MODULE_HISTORY)
    public HistoryParser getHistoryParse(String baseUrl) {
        return new HistoryParser();
    }

    @DeepLinkType(DeepLinkConst.MODULE_MY_INFO)
    public MyInfoParser getMyInfoParse(String baseUrl) {
        return new MyInfoParser();
    }

    // MODULE_CATEGORY_LIST has the value "categorylist", which differs from the "category" type
    // above.
    @DeepLinkType(DeepLinkConst.MODULE_CATEGORY_LIST)
    public CategoryGoodsParser getCategoryGoodsParser(String baseUrl) {
        return new CategoryGoodsParser();
    }

    // Of DeepLinkConst's link types, only MODULE_OUT_LINK and MODULE_HTTP_LINK have no factory in
    // this class.
    @DeepLinkType(DeepLinkConst.MODULE_LIVE_CHAT)
    public LivechatParser getLivechatParser(String baseUrl) {
        return new LivechatParser();
    }



}
