/*
 * Turns a recommendation response into a Tangram card array for the home screen. It is built with
 * the HomePresenter and local parameters that carry the page loader's callback and the home
 * category code. On success the items are filtered to types 1 to 3, stamped with one fresh request
 * id, converted to JSON objects and handed to the view's onRecommendResult with that callback. An
 * empty response or a JSON error sends null cards instead, and a network error marks the callback
 * failed.
 */
package com.dalnovel.point.ui.home.main;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.point.IdGenerator;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ui.goods.recommendv3.bean.RecommendWithAdBeanV3;
import com.dalnovel.point.ui.home.main.model.HomeRecommendRespParams;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RecommendCallback extends LocalParamObserver<NetResponseWithData<List<RecommendWithAdBeanV3>>, HomeRecommendRespParams> {
    final HomePresenter homePresenter;

    RecommendCallback(HomePresenter homePresenter, HomeRecommendRespParams localParam) {
        super(localParam);
        this.homePresenter = homePresenter;
    }

    // Fills in the request id on a product that has none
    static RecommendWithAdBeanV3 fillReqId(String reqId, RecommendWithAdBeanV3 cardBean) {
        // Only a product that exists and has an empty request id is changed; an existing id is
        // kept.
        if (cardBean.getProduct() != null && StringUtils.isEmpty(cardBean.getProduct().getReqId())) {
            cardBean.getProduct().setReqId(reqId);
        }
        return cardBean;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        // Reports the failure to the loader callback held in the local parameters, after the base
        // error handling has run.
        getLocalParam().getCallback().fail(true);
    }

    @Override
    protected void onSucceed(NetResponseWithData<List<RecommendWithAdBeanV3>> result) {
        if (ListUtils.isNotEmpty(result.getData())) {
            // One id is generated per response and shared by every kept item.
            String reqId = IdGenerator.generateId();
            // Types other than 1, 2 and 3 are dropped here, so the switch below always matches one
            // of its cases.
            List<RecommendWithAdBeanV3> data = ListStream.of(result.getData())
                    .filter(it -> it.getType() == 1 || it.getType() == 2 || it.getType() == 3)
                    .map(new ReqIdMapper(reqId)).toList();

            try {
                JSONArray array = new JSONArray();

                for (int i = 0; i < ListUtils.size(data); i++) {
                    RecommendWithAdBeanV3 cardBean = data.get(i);
                    JSONObject jsonObject = new JSONObject();
                    switch (cardBean.getType()) {
                        case 1:
                            // Type 1 serialises only the product, while types 2 and 3 serialise
                            // the whole bean.
                            jsonObject = new JSONObject(JsonUtils.toJsonString(cardBean.getProduct()));
                            jsonObject.put("type", "goodsRecommendGoods");
                            break;
                        case 2:
                            jsonObject = new JSONObject(JsonUtils.toJsonString(cardBean));
                            jsonObject.put("type", "recommend_ads_view");
                            break;
                        case 3:
                            jsonObject = new JSONObject(JsonUtils.toJsonString(cardBean));
                            jsonObject.put("type", "topic_goods_view");
                            break;
                    }
                    // flowID_var is the 1-based position after filtering: for types [1, 4, 2] the
                    // kept items [1, 2] get "1" and "2".
                    jsonObject.put("flowID_var", "" + (i + 1));
                    jsonObject.put("tabCate_var", getLocalParam().getHomeCatCode());
                    jsonObject.put("module_type", cardBean.getType());
                    array.put(jsonObject);
                }

                homePresenter.getView().getSub().onRecommendResult(getLocalParam().getCallback(), array);
            } catch (JSONException e) {
                e.printStackTrace();
                homePresenter.getView().getSub().onRecommendResult(getLocalParam().getCallback(), null);
            }
        } else {
            homePresenter.getView().getSub().onRecommendResult(getLocalParam().getCallback(), null);
        }
    }

}
