/*
 * Builds an edition shelf screen with a banner, a horizontal row of collection labels and a
 * vertical column holding one goods section per collection. bindData asks the presenter for the
 * labels, and showEditionLabels then adds a label TextView and a ShelfSectionView for each
 * collection and requests that collection's goods. Goods arrive in showCollectionGoods and reach
 * their section by collection id through sectionViews. Tapping a label highlights it and scrolls
 * to its section, with selectedBean tracking the highlighted label. Label colors start from
 * resources in initVariable, and the selected color is then replaced by the color in the label
 * response.
 */
package com.dalnovel.point.ui.goods.edition;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.EditionLabelBean;
import com.dalnovel.point.data.goods.entity.EditionLabelResponse;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.IdGenerator;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.goods.edition.model.EditionViewParams;
import com.dalnovel.point.ui.goods.edition.view.ShelfSectionView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/ui/goods/edition/ActivityShelf", extras = 2)
public class ActivityShelf extends ActivityAnalyticsBase<EditionViewParams, EditionPresenterContract, EditionView> implements EditionView {

    @BindView(R.id.m_base_pb_loading)
    ProgressBar mBasePbLoading;
    @BindView(R.id.ll_section_name)
    LinearLayout llSectionName;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_shelf_banner)
    ImageView ivShelfBanner;
    @BindView(R.id.scrl_content)
    NestedScrollView scrlContent;
    @BindView(R.id.rl_root)
    View vwRoot;
    @BindView(R.id.srl_section_name)
    HorizontalScrollView srlSection;

    private EditionLabelResponse labelResponse;
    /**
     * Maps each collection id to its section view; a later label with the same id replaces the
     * earlier entry, so goods for that id reach only the last section added.
     */
    private Map<Long, ShelfSectionView> sectionViews = new HashMap<>();
    /**
     * The label currently drawn as selected; selectLabel uses it as the tag to find the previous
     * TextView and reset it.
     */
    EditionLabelBean selectedBean = null;

    /**
     * Starts as a resource color in initVariable and is replaced by the response background color
     * in showEditionLabels.
     */
    int selectedTextColor;
    int normalTextColor;

    /**
     * Builds one clickable label and stores the bean as the view's tag, so the click handler and
     * selectLabel can map the view back to its collection. Only a label added with isFirst set is
     * styled as selected and recorded in selectedBean.
     */
    private void addLabelView(boolean isFirst, EditionLabelBean editionLabelBean) {

        TextView tv = new TextView(this);
        if (isFirst) {
            selectedBean = editionLabelBean;
            tv.setTextColor(selectedTextColor);
            tv.setBackgroundResource(R.drawable.shape_bg_rectangle_radius20_ffffff);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tv.setTextColor(normalTextColor);
        }
        tv.setText(editionLabelBean.getCollectionName());
        tv.setTag(editionLabelBean);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Padding and height are raw pixel values, while the text size above is in sp.
        tv.setPadding(24, 0, 24, 0);
        tv.setGravity(Gravity.CENTER);
        tv.setHeight(56);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                scrollToSection((EditionLabelBean) v.getTag());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        llSectionName.addView(tv);
    }

    /**
     * Writes this label's collection id into the view params before they are passed to the new
     * section, so the section is built while the params carry its own id. The section is then
     * registered under that id and appended to the content column.
     */
    private void addSectionView(EditionLabelBean editionLabelBean) {
        getViewParams().setCollectionId(editionLabelBean.getCollectionId());
        ShelfSectionView shelfSectionView = new ShelfSectionView(this, this, onLabelClickListener, editionLabelBean, getViewParams());
        sectionViews.put(editionLabelBean.getCollectionId(), shelfSectionView);
        llContent.addView(shelfSectionView);
    }

    private void updateSectionGoods(EditionLabelBean editionLabelBean, List<GoodsBean> list) {
        // Goods for a collection with no registered section are dropped.
        ShelfSectionView sectionView = sectionViews.get(editionLabelBean.getCollectionId());
        if (sectionView != null) {
            sectionView.updateGoods(list);
        }
    }

    private void scrollToSection(EditionLabelBean editionLabelBean) {
        selectLabel(editionLabelBean);
        ShelfSectionView sectionView = sectionViews.get(editionLabelBean.getCollectionId());
        // The scroll target is the section's position within its parent.
        scrlContent.scrollTo(sectionView.getLeft(), sectionView.getTop());
    }

    /**
     * findViewWithTag matches tags with equals, so the bean must equal the one given to
     * addLabelView. Passing the bean that is already selected resets the same view and then
     * restyles it, which lets showEditionLabels repaint it with a new selected color.
     */
    private void selectLabel(EditionLabelBean editionLabelBean) {

        if(selectedBean != null){
            TextView tv = llSectionName.findViewWithTag(selectedBean);
            tv.setTextColor(normalTextColor);
            tv.setBackground(null);
            tv.setTypeface(Typeface.DEFAULT);
        }

        selectedBean = editionLabelBean;
        TextView tv = llSectionName.findViewWithTag(editionLabelBean);
        tv.setTextColor(selectedTextColor);
        tv.setBackgroundResource(R.drawable.shape_bg_rectangle_radius20_ffffff);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void showEditionLabels(EditionLabelResponse shelfGoodsInfo) {
        ViewUtils.setGone(mBasePbLoading);
        labelResponse = shelfGoodsInfo;
        ImageLoader.getInstance()
                .load(PriceFormatter.imageUrl(labelResponse.getImgUrl()))
                .context(this)
                .into(ivShelfBanner);

        List<EditionLabelBean> labelList = labelResponse.getCollectionList();
        // With an empty or missing list, no labels or sections are built and selectedBean stays
        // null.
        if(ListUtils.isNotEmpty(labelList)){
            boolean isFirst = true;
            for (EditionLabelBean editionLabelBean : labelList) {
                addLabelView(isFirst, editionLabelBean);
                if(isFirst){
                    isFirst = false;
                }

                addSectionView(editionLabelBean);
                // Goods are requested only after the section is registered, so the reply in
                // showCollectionGoods has a section to go to.
                getPre().getSub().loadCollectionGoods(editionLabelBean);
            }
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // an empty value.
        vwRoot.setBackgroundColor(Color.parseColor(shelfGoodsInfo.getBgColor()));
        srlSection.setBackgroundColor(Color.parseColor(shelfGoodsInfo.getHeaderColor()));

        // The selected label takes the page background color. The first label was styled before
        // this line with the resource color, so selectLabel runs again to repaint it.
        selectedTextColor = Color.parseColor(shelfGoodsInfo.getBgColor());
        if (selectedBean != null) {
            selectLabel(selectedBean);
        }
    }

    @Override
    public void showEditionGoods(List<GoodsBean> list, boolean isFirstLoad) {

    }

    @Override
    public void showCollectionGoods(EditionLabelBean editionLabelBean, List<GoodsBean> list, boolean isFirstLoad) {
        // A null list is ignored, but an empty list is still passed on to its section.
        if(list == null){
            return;
        }
        // One id is generated per batch, so all goods in this list that lack a request id share
        // the same value.
        String addOrder = IdGenerator.generateId();
        // goods without a request id get the one generated for this batch
        updateSectionGoods(editionLabelBean, ListStream.of(list).map(goodsBean -> {
            if (StringUtils.isEmpty(goodsBean.getReqId())) {
                goodsBean.setReqId(addOrder);
            }
            return goodsBean;
        }).toList());
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // Starts the label, section and goods loading chain.
        getPre().getSub().loadEditionLabels();
    }

    @Override
    public BasePresenter<EditionViewParams, EditionPresenterContract, EditionView> createPresenter() {
        return new EditionPresenter(this);
    }

    @Override
    public EditionView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.edition_activity_shelf;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }


    @Override
    public int getViewCode() {
        return ViewCodes.ACTIVITY_SHELF;
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {

        selectedTextColor = ContextCompat.getColor(this, R.color.C_EEEEEE);
        normalTextColor = ContextCompat.getColor(this, R.color.C_D1D1D1);
    }

    @Override
    public void showShareData(ShareMainViewParams shareViewParams) {

    }

    @Override
    public void getShareStateSuccess(String res) {

    }

    @Override
    public String getSpmPage() {
        // For example, an edition id of 15 gives "EP15".
        return "EP" + getViewParams().getEditionId();
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        // Falls back to the app_edition_goods string when the params carry no title.
        TitleBarHelper.setTitle(this,com.blankj.utilcode.util.StringUtils.isEmpty(getViewParams().getTitle())? getString(R.string.app_edition_goods) : getViewParams().getTitle());
        TitleBarHelper.initTitleBar(this);
    }

    /**
     * Passed to every section view when it is built.
     */
    ShelfSectionView.OnLabelClickListener onLabelClickListener = new ShelfSectionView.OnLabelClickListener() {
        @Override
        public void onLabelClick(EditionLabelBean editionLabelBean) {
            // A jump value of 2 reloads that collection's goods in place. Any other value writes
            // the collection id into the view params and opens the edition route with them.
            if(getViewParams().getJump() == 2) {
                getPre().getSub().loadCollectionGoods(editionLabelBean);
            } else {
                EditionViewParams viewParams = getViewParams();
                viewParams.setCollectionId(editionLabelBean.getCollectionId());
                getNavi().showFragment("/ui/goods/edition/ActivityEdition", viewParams);
            }
        }
    };
}
