/*
 * Builds params for the edition page from the link's query values and caches the last result in
 * viewParams. getTargetPagePath reads that cache to choose between the shelf and edition routes,
 * so getViewParams must run first. It also stores a pending home code and sets an optional
 * collection id and two id lists. Optional task data is decoded from an h5Param JSON value.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.alibaba.fastjson.JSONException;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ui.goods.edition.model.EditionViewParams;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;
import com.dalnovel.point.ui.others.task.CommonTaskParamBean;
import com.dalnovel.point.ui.others.webview.stroll.param.ToBrowParam;

/**
 * - 功能描述: 专项页解析器
 */
public class EditionParser extends BaseDeepLinkParser {

    private String pageTitle;

    public EditionParser(String pageTitle) {
        this.pageTitle = pageTitle;

    }

    @Override
    public String getTargetPagePath() {
        //type=2时跳转到货架页
        if (viewParams != null && viewParams.getType() == 2) {
            return "/ui/goods/edition/ActivityShelf";
        }
        return "/ui/goods/edition/ActivityEdition";
    }

    //最近一次解析出的参数，用于决定目标页面
    EditionViewParams viewParams;

    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        // The local variable shadows the field until it is cached below, and every call overwrites
        // the cache, so the route follows the latest parsed link.
        EditionViewParams viewParams = new EditionViewParams();
        //专项id
        String edtionId = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "edtionId");
        //专项类型
        String type = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "type");
        //跳转
        String jump = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "jump");


        //页面标题，未传入标题时取链接中的标题
        String title = com.blankj.utilcode.util.StringUtils.isEmpty(pageTitle)
                ? BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "title") : pageTitle;
        //当前标题
        viewParams.setTitle(title);
        //当前专项id
        viewParams.setEditionId(NumberUtils2.toLong(edtionId));

        //构建类型
        int currentTypeVal = NumberUtils2.toInt(type);
        // Type and jump are set before caching, so getTargetPagePath sees the type of this link.
        viewParams.setType(currentTypeVal);
        //构建跳转
        int currentJumpVal = NumberUtils2.toInt(jump);
        viewParams.setJump(currentJumpVal);
        //缓存起来
        this.viewParams = viewParams;


        //homeCode
        String homeCode = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "homeCode");
        // A non-empty homeCode is handed to AppConfig2 as pending, a side effect beyond the
        // returned params.
        if (StringUtils.isNotEmpty(homeCode)) {
            AppConfig2.getInstance().setPendingHomeCatCode(homeCode);
        }

        String collectionId = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "collectionId");
        // The collection id is set only when the query value is non-empty; otherwise the params
        // keep their default.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(collectionId)) {
            viewParams.setCollectionId(NumberUtils2.toLong(collectionId));
        }

        //置顶的商品ids
        String topProductIds = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "topProductIds");
        viewParams.setTopProductIds(BusinessDeepLinkUri.intValuesFormQueryString(topProductIds));
        String patternValueIds = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "patternValueIds");
        viewParams.setPatternValueIds(BusinessDeepLinkUri.intValuesFormQueryString(patternValueIds));

        String h5Param = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "h5Param");
        // h5Param is parsed as JSON into ToBrowParam.DataBean, whose fields are copied into a
        // CommonTaskParamBean; duration becomes the visit time.
        if (StringUtils.isNotEmpty(h5Param)) {
            try {
                ToBrowParam.DataBean dataBean = JsonUtils.parseObject(h5Param, ToBrowParam.DataBean.class);
                // A null parse result attaches no task bean.
                if (dataBean != null) {
                    CommonTaskParamBean commonTaskParamBean = new CommonTaskParamBean();
                    commonTaskParamBean.setActivitySn(dataBean.getActivitySn());
                    commonTaskParamBean.setActivityType(dataBean.getActivityType());
                    commonTaskParamBean.setMissionSn(dataBean.getMissionSn());
                    commonTaskParamBean.setVisitTime(dataBean.getDuration());
                    commonTaskParamBean.setBusinessActivitySn(dataBean.getBusinessActivitySn());
                    commonTaskParamBean.setMinNumber(dataBean.getMinNumber());
                    commonTaskParamBean.setKeyMethod(dataBean.getKeyMethod());
                    viewParams.setCommonTaskParamBean(commonTaskParamBean);
                }
            } catch (JSONException e) {
                // A JSONException is printed and swallowed, so malformed h5Param yields params
                // without task data while the rest of the link still applies.
                e.printStackTrace();
            }
        }

        return viewParams;
    }
}
