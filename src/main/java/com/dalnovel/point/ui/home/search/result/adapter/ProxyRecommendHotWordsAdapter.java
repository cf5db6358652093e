/*
 * Renders one row of recommended hot words inside a larger list, with a nested RecyclerView that
 * lists the words vertically. isForViewType claims items of type 2 that carry a recommend keyword.
 * onBindViewHolder builds a new HotWordAdapter for each bind and logs an exposure event per word.
 * When a word is tapped, it reports the chosen word to the server, opens the search result page
 * for that word and logs a click. Call setSearchKeyword before binding so events and the report
 * carry the current query; otherwise they carry null.
 */
package com.dalnovel.point.ui.home.search.result.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.R;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.BaseViewHolder2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ui.goods.recommendv3.bean.RecommendWithAdBeanV3;
import com.dalnovel.point.ui.home.search.result.bean.HotWordBean;
import com.dalnovel.point.ui.home.search.result.bean.SearchBackToBiParam;
import com.dalnovel.point.ui.home.search.result.model.SearchResultViewParams;
import com.dalnovel.point.ApiService;

import java.util.List;

public class ProxyRecommendHotWordsAdapter extends BaseRecyclerAdapter2<ProxyRecommendHotWordsAdapter.ViewHolder, RecommendWithAdBeanV3> {

    /**
     * Page host that supplies the screen name, spm page and navigator, and that ties the report
     * request to its lifecycle; the tap handler does nothing while it is null.
     */
    private MvpView pageContext;

    /**
     * Query the user searched for, sent with every event and with each chosen word.
     */
    private String searchKeyword;

    /**
     * Passed unchanged to the result page that a tap opens.
     */
    private String searchFrom;

    public ProxyRecommendHotWordsAdapter(Context context, MvpView pageContext, String searchFrom) {
        super(context);
        this.pageContext = pageContext;
        this.searchFrom = searchFrom;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(getInflater().inflate(R.layout.item_search_result_hot_words, parent, false));
    }

    @Override
    public void onBindViewHolder(RecommendWithAdBeanV3 item, int position, ViewHolder holder) {
        super.onBindViewHolder(item, position, holder);
        // The non-null recommend keyword is guaranteed by isForViewType.
        List<HotWordBean> hotWordBeanList = item.getRecommendKeyword().getHotWordBeanList();
        // A new inner adapter and new listeners are made on every bind, so the callbacks capture
        // this row's item and outer position.
        BaseQuickAdapter<HotWordBean, BaseViewHolder> hotWordBeanListAdapter = new HotWordAdapter(new HotWordAdapter.OnHotWordExposeListener() {
            @Override
            public void onExpose(int pos, HotWordBean hotWordBean) {
                // position is the outer row index, and pos is the word's index within that row.
                AnalyticsEvents.trackModuleEvent("SearchHotWordsExpose", pageContext.getScreenName(), item.getRecommendKeyword().getLocation(),
                        position, null, hotWordBean.getWords(), searchKeyword, pos);
            }
        });
        holder.rvWords.setAdapter(hotWordBeanListAdapter);
        holder.rvWords.setLayoutManager(new LinearLayoutManager(getContext()));
        hotWordBeanListAdapter.setNewInstance(hotWordBeanList);
        hotWordBeanListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
                // Checks for a host and a HotWordBean entry before casting, so a null or foreign
                // entry is ignored.
                if (pageContext != null &&
                        adapter.getData().get(pos) != null && adapter.getData().get(pos) instanceof HotWordBean) {
                    HotWordBean hotWordBean = (HotWordBean) adapter.getData().get(pos);
                    // The report is sent before navigation and is not awaited.
                    postSearchBack(searchKeyword, hotWordBean.getWords());
                    SearchResultViewParams searchResultViewParams = new SearchResultViewParams();
                    searchResultViewParams.setSearchText(hotWordBean.getWords());
                    searchResultViewParams.setSearchFrom(searchFrom);
                    searchResultViewParams.setSpm(pageContext.getSpmPage());
                    // The source is fixed, whatever searchFrom holds.
                    searchResultViewParams.setSource("search_box");
                    pageContext.getNavi().showFragment("/ui/home/search/result/ActivitySearchResult", searchResultViewParams);
                    AnalyticsEvents.trackModuleEvent("SearchHotWordsClick", pageContext.getScreenName(), item.getRecommendKeyword().getLocation(),
                            position, pageContext.getSpmPage(), hotWordBean.getWords(), searchKeyword, pos);
                }
            }
        });
    }

    /**
     * Sends the original query and the chosen word, binding the call to pageContext; only
     * onSucceed is overridden, and it ignores the response.
     */
    public void postSearchBack(String searchKeyword, String chooseKeyword) {
        OkHttpManager.getInstance().create(ApiService.class)
                .searchRecommendKeywordCallback(RequestBuilder.buildRequest(new SearchBackToBiParam(searchKeyword, chooseKeyword)))
                .compose(RxTransformers.bindMvpView(pageContext)).subscribe(new BaseObserver<NetResponse>() {
            @Override
            protected void onSucceed(NetResponse response) {
                // The response is not used.
            }
        });
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        // An item of type 2 whose recommend keyword is null is rejected here, which keeps
        // onBindViewHolder from reading a null keyword.
        return items.get(position) instanceof RecommendWithAdBeanV3 && ((RecommendWithAdBeanV3) items.get(position)).getType() == 2 &&
                ((RecommendWithAdBeanV3) items.get(position)).getRecommendKeyword() != null;
    }

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.rvWords)
        RecyclerView rvWords;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
