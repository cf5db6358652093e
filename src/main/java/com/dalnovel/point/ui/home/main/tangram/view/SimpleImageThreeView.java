/*
 * Renders a home-page module of up to three tall images and up to three smaller square images from
 * Tangram cell data. cellInited tags the view with a module spm node. postBindView flattens the
 * parent card's nested items into four parallel lists (tall image, square image, link, title),
 * sizes every child from the screen width, loads the images and puts click listeners on the tall
 * images. A click opens the matching link through DeepLinkManager and reports an OperatingClick
 * event through clickGro, using an spm that joins the host activity's spm from getPreviousSpm with
 * the clicked view's own.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.base.base.activity.ActivityMvpBase;
import com.dalnovel.point.R;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SimpleImageThreeView extends ConstraintLayout implements ITangramViewLifeCycle {
    /**
     * The three tall images, loaded in order from each entry's imgUrl; they are the only children
     * that get click listeners.
     */
    @BindView(R.id.iv_layout_three_1)
    ImageView iv_layout_three_1;
    @BindView(R.id.iv_layout_three_2)
    ImageView iv_layout_three_2;
    @BindView(R.id.iv_layout_three_3)
    ImageView iv_layout_three_3;

    /**
     * The three square images, loaded from each entry's goodsImgUrl in the same order as the tall
     * ones; they have no click handling.
     */
    @BindView(R.id.iv_layout_child_1)
    ImageView iv_layout_child_1;
    @BindView(R.id.iv_layout_child_2)
    ImageView iv_layout_child_2;
    @BindView(R.id.iv_layout_child_3)
    ImageView iv_layout_child_3;


    // Only this constructor inflates the layout and binds the views.
    public SimpleImageThreeView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.simple_image_three_view, this);
        ButterKnife.bind(this);
    }

    public SimpleImageThreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleImageThreeView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Builds and sends one OperatingClick analytics event. addPosition is the 1-based index of the
     * clicked image and spm is the already joined spm path; the module fields come from the cell's
     * params.
     */
    private void clickGro(BaseCell cell,int addPosition,String spm){
        JSONObject extras=new JSONObject();
        try {
            extras
                    .put("current_page", "FragmentHome")
                    .put("current_module", cell.optStringParam("tabCate_var"))
                    .put("operating_num", cell.optIntParam("homePosition"))
                    .put("operating_inner_num",addPosition)
                    .put("operating_id",cell.optIntParam("recId")+"")
                    .put("operating_name", cell.optStringParam("homeModuleName"))
                    .put("operating_type", cell.optStringParam("code")
            );
            // The spm is added only when it is non-empty, and then in the shortened form from
            // SpmUtils.truncateSpm.
            if (!StringUtils.isEmpty(spm)) {
                extras.put("spm", SpmUtils.truncateSpm(spm));
            }
            String link = cell.optStringParam("link");
            if (StringUtils.isNotEmpty(link)) {
                if (link.contains("chicpoint://")) {
                    Uri uri = Uri.parse(link);
                    extras.put("operating_inner_type", uri.getAuthority());
                    String edtionId = BusinessDeepLinkUri.queryValueFromDeepLink(uri,
                            "edtionId");
                    if (StringUtils.isNotEmpty(edtionId)) {
                        extras.put("operating_inner_id", edtionId);
                    } else {
                        String categoryId = BusinessDeepLinkUri.queryValueFromDeepLink(
                                uri, "categoryId");
                        if (StringUtils.isNotEmpty(categoryId)) {
                            extras.put("operating_inner_id", categoryId);
                        }
                    }
                } else if (link.contains("http://") || link.contains("https://")) {
                    extras.put("operating_inner_type", "webview").put("operating_inner_id",
                            link);
                }
            }

            // Any exception while building or sending the event lands in the catch below, so a
            // failed event is dropped and the click itself is unaffected.
            SensorsDataAPI.sharedInstance()
                    .track("OperatingClick", extras);
        } catch (Exception e) {
            //ignore
        }
    }
    /**
     * Marks this view with the spm node "M" followed by the cell's recId string.
     */
    @Override
    public void cellInited(BaseCell cell) {
        ViewTrackUtils.setSpmNode(this, builder ->
                builder.addSpm("M" + cell.optStringParam("recId"))
        );
    }

    @Override
    public void postBindView(BaseCell cell) {

        // All layout data comes from the parent card, not the cell. Without a style object on the
        // card, nothing is sized, loaded or made clickable.
        Card parent = cell.parent;
        JSONObject styleObj = parent.optJsonObjectParam("style");
        if (styleObj == null) {
            return;
        }
        // Each entry of the card's items array holds its own items array, and every inner entry
        // appends one value to each of the four lists, so the lists grow together. Entries without
        // inner items are skipped.
        JSONArray js = parent.optJsonArrayParam("items");
        List<String> mImgs=new ArrayList<>();
        List<String> mImgsUrl=new ArrayList<>();
        List<String> mLinksUrl=new ArrayList<>();
        List<String> mTitlesUrl=new ArrayList<>();
        if (js==null||js.length()==0){

        }else{
            for (int i = 0; i < js.length(); i++) {
                try {
                    JSONObject  subJs=(JSONObject) js.get(i);
                    JSONArray subs=subJs.optJSONArray("items");
                    if (subs==null||subs.length()==0){
                        continue;
                    }
                    for (int j = 0; j < subs.length(); j++) {
                        // If an entry is not a JSONObject, the cast throws and the empty catch
                        // abandons the rest of that outer entry.
                        JSONObject subss=(JSONObject) subs.get(j);
                        mImgs.add(subss.optString("imgUrl"));
                        mImgsUrl.add(subss.optString("goodsImgUrl"));
                        mLinksUrl.add(subss.optString("link"));
                        // The title prefers pageTitle and falls back to title when pageTitle is
                        // missing or empty; optString gives an empty string for a missing key.
                        mTitlesUrl.add(StringUtils.isEmpty(subss.optString("pageTitle"))?subss.optString("title"):subss.optString("pageTitle"));

                    }
                }catch (Exception e){

                }
            }
        }
        // With no inner entries at all, the view keeps whatever sizes, images and listeners it had
        // before.
        if (mImgs.size()==0)
            return;
        int size=mImgs.size();
        // Every size is a part of 750 of the screen width. On a 1080 px screen, the module and
        // tall images get 1080*285/750 = 410 px of height. The outer tall images are 370 px wide
        // and the middle one 341 px. The squares are 318 px and the outer margins 17 px. Integer
        // division drops the fractions.
        getLayoutParams().height= ScreenUtils.getScreenWidth(getContext())*285/750;

        android.view.ViewGroup.LayoutParams layoutParams1= iv_layout_three_1.getLayoutParams();
        layoutParams1.height=ScreenUtils.getScreenWidth(getContext())*285/750;
        layoutParams1.width=ScreenUtils.getScreenWidth(getContext())*257/750;
        android.view.ViewGroup.LayoutParams layoutParams2= iv_layout_three_2.getLayoutParams();
        layoutParams2.height=ScreenUtils.getScreenWidth(getContext())*285/750;
        layoutParams2.width=ScreenUtils.getScreenWidth(getContext())*237/750;
        android.view.ViewGroup.LayoutParams layoutParams3= iv_layout_three_3.getLayoutParams();
        layoutParams3.height=ScreenUtils.getScreenWidth(getContext())*285/750;
        layoutParams3.width=ScreenUtils.getScreenWidth(getContext())*257/750;

        // The first and third squares are cast to ConstraintLayout params so they can take a start
        // or end margin; the cast relies on their parent being a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams4= (ConstraintLayout.LayoutParams) iv_layout_child_1.getLayoutParams();
        layoutParams4.height=ScreenUtils.getScreenWidth(getContext())*221/750;
        layoutParams4.width=ScreenUtils.getScreenWidth(getContext())*221/750;
        layoutParams4.setMarginStart(ScreenUtils.getScreenWidth(getContext())*12/750);

        android.view.ViewGroup.LayoutParams layoutParams5= iv_layout_child_2.getLayoutParams();
        layoutParams5.height=ScreenUtils.getScreenWidth(getContext())*221/750;
        layoutParams5.width=ScreenUtils.getScreenWidth(getContext())*221/750;

        android.view.ViewGroup.LayoutParams layoutParams6= iv_layout_child_3.getLayoutParams();
        layoutParams6.height=ScreenUtils.getScreenWidth(getContext())*221/750;
        layoutParams6.width=ScreenUtils.getScreenWidth(getContext())*221/750;
        ConstraintLayout.LayoutParams mlayoutParams6= (ConstraintLayout.LayoutParams) layoutParams6;
        mlayoutParams6.setMarginEnd(ScreenUtils.getScreenWidth(getContext())*12/750);
        // The tall images are filled by position. Only counts 1 to 3 match a case, so a card with
        // more than three inner entries loads none of them here.
        switch (size){
            case 1:
                ImageUtils.doLoadImageUrl(iv_layout_three_1,mImgs.get(0));
                break;
            case 2:
                ImageUtils.doLoadImageUrl(iv_layout_three_1,mImgs.get(0));
                ImageUtils.doLoadImageUrl(iv_layout_three_2,mImgs.get(1));
                break;
            case 3:
                ImageUtils.doLoadImageUrl(iv_layout_three_1,mImgs.get(0));
                ImageUtils.doLoadImageUrl(iv_layout_three_2,mImgs.get(1));
                ImageUtils.doLoadImageUrl(iv_layout_three_3,mImgs.get(2));
                break;
        }

        // size2 equals size because the lists are filled together; the square images get their own
        // switch.
        int size2=mImgsUrl.size();
        switch (size2){
            case 1:
                ImageUtils.doLoadImageUrl(iv_layout_child_1,mImgsUrl.get(0));
                break;
            case 2:
                ImageUtils.doLoadImageUrl(iv_layout_child_1,mImgsUrl.get(0));
                ImageUtils.doLoadImageUrl(iv_layout_child_2,mImgsUrl.get(1));
                break;
            case 3:
                ImageUtils.doLoadImageUrl(iv_layout_child_1,mImgsUrl.get(0));
                ImageUtils.doLoadImageUrl(iv_layout_child_2,mImgsUrl.get(1));
                ImageUtils.doLoadImageUrl(iv_layout_child_3,mImgsUrl.get(2));
                break;
        }

        // Each listener captures this bind's lists and cell, so a rebind replaces it with one over
        // fresh data. When there are fewer links than the image's position, the size check skips
        // navigation and the OperatingClick event, but the auto-track call still runs.
        iv_layout_three_1.setOnClickListener(view -> {
            if (mLinksUrl.size()>=1) {
                // The "L1" node is set on the clicked view before ViewTrackUtils.getSpm reads that
                // view's spm for the deep link and for clickGro.
                ViewTrackUtils.setSpmNode(view, builder ->
                        builder.addSpm("L1")
                );
                DeepLinkManager.getInstance().processDeepLink4AppInner(
                    (ActivityMvpBase) getContext(),
                    mLinksUrl.get(0),
                    mTitlesUrl.get(0),
                        ViewTrackUtils.getSpm(view)
                );
                clickGro(cell,1,SpmUtils.joinSpm(getPreviousSpm(),
                        ViewTrackUtils.getSpm(view)));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Same flow as the first image, with node "L2", list index 1 and position 2.
        iv_layout_three_2.setOnClickListener(view -> {
            if (mLinksUrl.size()>=2) {
                ViewTrackUtils.setSpmNode(view, builder ->
                        builder.addSpm("L2")
                );
                DeepLinkManager.getInstance().processDeepLink4AppInner(
                    (ActivityMvpBase) getContext(),
                    mLinksUrl.get(1),
                    mTitlesUrl.get(1),
                        ViewTrackUtils.getSpm(view)
                );
                clickGro(cell,2,SpmUtils.joinSpm(getPreviousSpm(),
                        ViewTrackUtils.getSpm(view)));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Same flow with node "L3", list index 2 and position 3.
        iv_layout_three_3.setOnClickListener(view -> {
            if (mLinksUrl.size()>=3) {
                ViewTrackUtils.setSpmNode(view, builder ->
                        builder.addSpm("L3")
                );

                DeepLinkManager.getInstance().processDeepLink4AppInner(
                    (ActivityMvpBase) getContext(),
                       mLinksUrl.get(2),
                        mTitlesUrl.get(2),
                        ViewTrackUtils.getSpm(view)
                );
                clickGro(cell,3,SpmUtils.joinSpm(getPreviousSpm(),
                        ViewTrackUtils.getSpm(view)));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }
    /**
     * Returns the host activity's spm. It returns an empty string if the context is not an
     * ActivityMvpBase or any step of the lookup throws.
     */
    private String getPreviousSpm() {
        try {
            return ((ActivityMvpBase) getContext()).getViewParams().getSpm();
        } catch (Exception e) {
            return "";
        }
    }
    @Override
    public void postUnBindView(BaseCell cell) {
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
