/*
 * Rewrites the home page's module JSON into the card and cell layout JSON that the layout
 * framework's DataParser expects, then turns it into Card and BaseCell objects. Parse requests
 * arrive through the four transformers, which map each op onto parseGroup, parseSingleGroup,
 * parseComponent or parseSingleComponent. parseSingleGroup first reshapes the module in place with
 * convertPrivateDataToCard, choosing a branch by the module's "type" and using the style, slider,
 * grid and flash/shelf helpers below, and only then resolves the rewritten type to a card.
 * CardResolver and MVHelper must both be registered in the ServiceManager before any parse call,
 * and the caller's JSON is modified in place.
 */
package com.dalnovel.point.ui.home.main.tangram;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import com.dalnovel.point.StringUtils;
import com.tmall.wireless.tangram.MVHelper;
import com.tmall.wireless.tangram.core.service.ServiceManager;
import com.tmall.wireless.tangram.dataparser.DataParser;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.dataparser.concrete.CardResolver;
import com.tmall.wireless.tangram.dataparser.concrete.IDelegateCard;
import com.tmall.wireless.tangram.op.ParseComponentsOp;
import com.tmall.wireless.tangram.op.ParseGroupsOp;
import com.tmall.wireless.tangram.op.ParseSingleComponentOp;
import com.tmall.wireless.tangram.op.ParseSingleGroupOp;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.card.SlideCard;
import com.tmall.wireless.tangram.structure.card.WrapCellCard;
import com.tmall.wireless.tangram.util.LogUtils;
import com.tmall.wireless.tangram.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type arguments bind single items to JSONObject, lists to JSONArray, groups to Card and
 * components to BaseCell.
 */
public final class CardDataParser extends DataParser<JSONObject, JSONArray, Card, BaseCell> {


    /**
     * Writes "aspectRatio" into the given style object as screen width divided by the height of
     * categoryListRows rows of tiles, with a 16dp divider above, between and below the rows. With
     * no categoryListRows, optInt gives 0, so the height is one divider alone and the ratio
     * becomes screen width over 16dp.
     */
    private void setAspectRatio(JSONObject itemData)  throws JSONException{
        final int categoryRows = itemData.optInt("categoryListRows");
        final int adsWidth = SizeUtils.dp2px(55.0F);
        // Each tile is a third of the screen width less 48dp, by integer division, plus 55dp.
        final int categoryHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px
                (48.0F)) / 3 + adsWidth;
        final int dividerHeight= SizeUtils.dp2px(16.0F);
        // Example at 1080px wide and 3px per dp: tile (1080 - 144) / 3 + 165 = 477; with 2 rows,
        // 477 * 2 + 48 * 3 = 1098, so aspectRatio is 1080 / 1098, about 0.98.
        final int averageWidth = categoryHeight * categoryRows + dividerHeight * (categoryRows + 1);
        final float aspectRatio = (float) ScreenUtils.getScreenWidth() / (float) averageWidth;
        itemData.put("aspectRatio",aspectRatio);
    }

    /**
     * Reshapes one server module, in place, by its "type": margin and padding are filled for every
     * module, then at most one branch adds tracking fields to items, retypes them for registered
     * cells, or wraps the module in a container. Types matching no branch keep their own type and
     * items.
     */
    private void convertPrivateDataToCard(JSONObject jsonObject) {
        String type = jsonObject.optString("type");


        Log.e("convertPrivateData2Card", jsonObject.toString());
        // When the module already has a style, edits land in that same object; a freshly created
        // one reaches the module only in branches that put it back under "style".
        JSONObject styles = jsonObject.optJSONObject("style");

        if(styles == null){
            styles = new JSONObject();
        }
        try {

            // These run before any branch so that the "margin" text exists when setScrollStyle
            // later reads it for IMAGE_SLIDER.
            setMargin(styles);
            setPadding(styles);

            // Banner items become singleImageSpan cells, each carrying the module's position,
            // category code, recId and name for tracking; the slider settings go into the module's
            // style.
            if (StringUtils.equalsIgnoreCase("BANNER", type)) {
                setSliderConfig(styles);
                JSONArray items = jsonObject.optJSONArray("items");
                if (null != items) {
                    for (int i = 0; i < items.length(); i++) {
                        items.optJSONObject(i).put("homePosition",jsonObject.optInt("homePosition"));
                        items.optJSONObject(i).put("imageType","banner");
                        items.optJSONObject(i).put("type","singleImageSpan");
                        items.optJSONObject(i).put("tabCate_var",jsonObject.optString("homeCatCode"));
                        items.optJSONObject(i).put("recId",jsonObject.optInt("recId"));
                        items.optJSONObject(i).put("homeModuleName",jsonObject.optString("homeModuleName"));
                        // One-based position as text, so the third banner gets "3".
                        items.optJSONObject(i).put("flowID_var", i + 1 + "");//流量id
                        items.optJSONObject(i).put("code", type);//首页模块code
                    }

                }
                jsonObject.put("style",styles);
            }
            // The module's items are replaced by one category_list_view cell that holds the
            // module's tracking fields and the same style, and the card id is taken from recId. It
            // returns here, skipping the later checks.
            if (StringUtils.equalsIgnoreCase("CATEGORY_LIST",type)) {
                // Applied to the style object, so categoryListRows is read from the style and
                // aspectRatio is written there as well.
                setAspectRatio(styles);
                JSONArray items = new JSONArray();
                JSONObject inner = new JSONObject();
                inner.put("type", "category_list_view");
                inner.put("code", type);//首页模块code
                inner.put("recId", jsonObject.optInt("recId"));
                inner.put("homeModuleName", jsonObject.optString("homeModuleName"));
                inner.put("homePosition", jsonObject.optInt("homePosition"));
                inner.put("homeCatCode", jsonObject.optString("homeCatCode"));//tab
                inner.put("key_category_list_refresh_flag", true);
                inner.put("style", styles);
                items.put(inner);
                jsonObject.put("items", items);
                jsonObject.put("id",jsonObject.optInt("recId"));
                jsonObject.put("style",styles);
                return;
            }



            // The whole module, deep copied by reserialising it, becomes the data of a single
            // coupon_time cell. The copy is made before "type" is overwritten, so the cell's data
            // still says COUPON, while the module becomes a white one-column container and keeps
            // the original style under "coupon_style".
            if (StringUtils.equalsIgnoreCase("COUPON", type)) {
                JSONObject container = new JSONObject();
                container.put("type", "coupon_time");
                container.put("data",new JSONObject(jsonObject.toString()));
                container.put("coupon_style",styles);

                JSONArray items = new JSONArray();
                items.put(container);

                jsonObject.put("type","container-oneColumn");
                jsonObject.put("style", containerStyle());
                jsonObject.put("coupon_style",styles);
                jsonObject.put("items",items);
            } else if (StringUtils.equalsIgnoreCase("UNEQUAL_DIVISION", type)) {
                // Copied before the fields below are added, so the copy holds the module exactly
                // as received, with its own type and items.
                JSONObject container = new JSONObject(jsonObject.toString());

                JSONArray items = new JSONArray();
                items.put(container);

                jsonObject.put("tabCate_var",jsonObject.optString("homeCatCode"));
                jsonObject.put("code",type);//首页模块code
                jsonObject.put("style",styles);
                // No card is registered for this type, so parseSingleGroup wraps the module as one
                // UNEQUAL_DIVISION cell, whose view reads the copied module (and its items) here.
                jsonObject.put("items",container);
            }
            // Turns the module into a one-column container whose two items are a flashDealHeader
            // and a horizontal container-scroll of the products, with a background image, a
            // "flashProductList" load name and the id taken from recId.
            if (StringUtils.equalsIgnoreCase("FLASH", type)) {

                // Header and slide are both copies taken before the module is rewritten, so each
                // holds the original items.
                JSONObject header = new JSONObject(jsonObject.toString());
                header.put("type", "flashDealHeader");

                header.put("homeModuleName","Flash Sale");
                header.put("tabCate_var",jsonObject.optString("homeCatCode"));
                header.put("code","1");
                JSONObject slide = new JSONObject(jsonObject.toString());
                slide.put("type", "container-scroll");
                slide.put("homeModuleName","Flash Sale");
                slide.put("code","1");
                // Adds the scroll style and the trailing flashSaleMore cell to the slide copy
                // only; the module's own items are replaced further down.
                prepareFlashSale(slide,type);
                final JSONArray realItem = new JSONArray();
                realItem.put(header);
                realItem.put(slide);

                jsonObject.put("style", flashSaleBackground());
                jsonObject.put("type", "container-oneColumn");
                jsonObject.put("loadType", "-1");
                jsonObject.put("load","flashProductList");
                jsonObject.put("items", realItem);

                jsonObject.put("id",jsonObject.optInt("recId"));

            } else if (StringUtils.equalsIgnoreCase("SHELF", type)) {
                JSONObject header = new JSONObject(jsonObject.toString());
                header.put("type", "shelfHeader");
                setSliderConfig(styles);
                JSONArray items = jsonObject.optJSONArray("items");
                // Without items the module keeps its type and items; only margin, padding and the
                // slider style have been set.
                if (items == null) {
                    return;
                }

                // Throws JSONException on an empty array, which the catch below only logs, leaving
                // the module partly converted. This is the item object itself, not a copy, so
                // retyping it also changes it in the items.
                JSONObject header_2 = items.getJSONObject(0);
                header_2.put("type", "shelfImage");

                // Copied after the first item is retyped; prepareShelf then removes that first
                // item from the copy and reuses its link for the shelfMore cell.
                JSONObject slide = new JSONObject(jsonObject.toString());
                slide.put("type", "container-scroll");
                prepareShelf(slide,type);

                // The header takes the place of the first item and the image and slide follow it,
                // giving header, image, slide, followed by any further original items.
                JSONArray ordered = new JSONArray();
                ordered.put(header);
                ordered.put(header_2);
                ordered.put(slide);
                // Example: items [A, B, C] become [header, A, slide{B, C, shelfMore}, B, C].
                for (int i = 1; i < items.length(); i++) {
                    ordered.put(items.get(i));
                }
                items = ordered;

                jsonObject.put("type", "container-oneColumn");
                jsonObject.put("loadType", "-1");
                jsonObject.put("load","shelfProductList");

                jsonObject.put("items", items);
            } else if (StringUtils.equalsIgnoreCase("IMAGE_TEXT_FOUR", type)) {

                // getJSONArray throws JSONException when "items" is absent, which ends the
                // conversion at the catch below.
                JSONArray array = jsonObject.getJSONArray("items");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject itemData = array.optJSONObject(i);

                        array.optJSONObject(i).put("homePosition",jsonObject.optInt("homePosition"));
                        itemData.put("type", "imageText");

                        array.optJSONObject(i).put("tabCate_var",jsonObject.optString("homeCatCode"));
                        array.optJSONObject(i).put("recId",jsonObject.optInt("recId"));
                        array.optJSONObject(i).put("homeModuleName",jsonObject.optString("homeModuleName"));
                        array.optJSONObject(i).put("flowID_var", i + 1 + "");//流量id
                        array.optJSONObject(i).put("code", type);//首页模块code
                    }
                }
            } else if (StringUtils.equalsIgnoreCase("SLIDE", type)) {

                // Same per-item tagging as the branch above, with each item typed slideData;
                // GOODS_IMG below does the same with singleImageThreeSpan.
                JSONArray array = jsonObject.getJSONArray("items");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject itemData = array.optJSONObject(i);
                        array.optJSONObject(i).put("homePosition",jsonObject.optInt("homePosition"));
                        itemData.put("type", "slideData");

                        array.optJSONObject(i).put("tabCate_var",jsonObject.optString("homeCatCode"));
                        array.optJSONObject(i).put("recId",jsonObject.optInt("recId"));
                        array.optJSONObject(i).put("homeModuleName",jsonObject.optString("homeModuleName"));
                        array.optJSONObject(i).put("flowID_var", i + 1 + "");//第几个图片
                        array.optJSONObject(i).put("code", type);//首页模块code
                    }
                }
            } else if (StringUtils.equalsIgnoreCase("GOODS_IMG", type)) {

                JSONArray array = jsonObject.getJSONArray("items");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject itemData = array.optJSONObject(i);
                        array.optJSONObject(i).put("homePosition",jsonObject.optInt("homePosition"));
                        itemData.put("type", "singleImageThreeSpan");

                        array.optJSONObject(i).put("tabCate_var",jsonObject.optString("homeCatCode"));
                        array.optJSONObject(i).put("recId",jsonObject.optInt("recId"));
                        array.optJSONObject(i).put("homeModuleName",jsonObject.optString("homeModuleName"));
                        array.optJSONObject(i).put("flowID_var", i + 1 + "");
                        array.optJSONObject(i).put("code", type);
                    }
                }
            } else if (StringUtils.equalsIgnoreCase("IMAGE", type)) {
                // One column per item, so a module with 3 images lays them out in 3 columns.
                setColumnCount(jsonObject,styles);
                JSONArray items = jsonObject.optJSONArray("items");
                if (null != items) {
                    for (int i = 0; i < items.length(); i++) {
                        items.optJSONObject(i).put("homePosition",jsonObject.optInt("homePosition"));
                        items.optJSONObject(i).put("type","singleImageSpan");
                        items.optJSONObject(i).put("tabCate_var",jsonObject.optString("homeCatCode"));
                        items.optJSONObject(i).put("recId",jsonObject.optInt("recId"));
                        items.optJSONObject(i).put("homeModuleName",jsonObject.optString("homeModuleName"));
                        items.optJSONObject(i).put("flowID_var", i + 1 + "");//第几个图片
                        items.optJSONObject(i).put("code", type);//首页模块code
                    }

                }
                jsonObject.put("style",styles);

            }
            // Turns the module into a grid card loaded from outside the module JSON: load and
            // loadType are set, loadParams starts empty, and the id is the fixed text "RECOMMEND"
            // instead of recId.
            if (StringUtils.equalsIgnoreCase("RECOMMEND", type)) {
                // Replaces the margin computed from the module's fields with a fixed one, and sets
                // 8 as both gaps.
                setGridGap(styles);
                jsonObject.put("load","load");
                jsonObject.put("loadType","1");
                jsonObject.put("loadParams",new JSONObject());
                jsonObject.put("id","RECOMMEND");
                jsonObject.put("style",styles);
            }
            // Carousel of images; the module always becomes a container-scroll, and only items
            // with a usable grid get sized cells.
            if (StringUtils.equalsIgnoreCase("IMAGE_SLIDER", type)) {
                //轮播图片
                JSONArray items = jsonObject.getJSONArray("items");
                // Items are sized only when "columns" is non-zero and whRatio is numeric and above
                // zero; this keeps buildGridStyle from dividing by a zero ratio. Otherwise the
                // items stay as sent.
                if (items == null || (styles.optDouble("columns", 0) == 00
                        || !StringUtils.isNumeric(styles.optString("whRatio"))
                        || Double.parseDouble(styles.optString("whRatio"))  <= 0)) {

                } else {

                    //convert to slide_card
                    final JSONObject gridStyle = buildGridStyle(styles);
                    // Every item receives the same gridStyle object, so they share one height,
                    // width and gap.
                    for (int i = 0; i < items.length(); i++) {
                        final JSONObject cellStyle = items.optJSONObject(i);
                        items.optJSONObject(i).put("homePosition",jsonObject.optInt("homePosition"));
                        cellStyle.put("type", "SLIDE_CELL_IMAGE");
                        items.optJSONObject(i).put("tabCate_var",jsonObject.optString("homeCatCode"));
                        items.optJSONObject(i).put("recId",jsonObject.optInt("recId"));
                        items.optJSONObject(i).put("homeModuleName",jsonObject.optString("homeModuleName"));
                        items.optJSONObject(i).put("flowID_var", i + 1 + "");
                        items.optJSONObject(i).put("code", type);
                        items.optJSONObject(i).put("style", gridStyle);
                    }
                }
                jsonObject.put("type", "container-scroll");
                jsonObject.put("items",items);
                // Replaces the module's style entirely with the scroll style derived from the
                // original one.
                setScrollStyle(jsonObject, styles);
            }
        } catch (JSONException e) {
            // Any JSONException stops the conversion where it happened; the module keeps the
            // changes made so far and is still parsed.
            e.printStackTrace();
        }



    }
    /**
     * Stores under "padding" the text "[top,right,bottom,left]" from the four padding fields, with
     * an empty or missing side written as "0".
     */
    private void setPadding(JSONObject jsonObject) throws JSONException {

        StringBuilder res = new StringBuilder();
        String top = StringUtils.isEmpty(jsonObject.optString("paddingTop")) ? "0" : jsonObject.optString("paddingTop");
        String right = StringUtils.isEmpty(jsonObject.optString("paddingRight")) ? "0" : jsonObject.optString("paddingRight");
        String bottom = StringUtils.isEmpty(jsonObject.optString("paddingBottom")) ? "0" : jsonObject.optString("paddingBottom");
        String left = StringUtils.isEmpty(jsonObject.optString("paddingLeft")) ? "0" : jsonObject.optString("paddingLeft");
        // Example: paddingTop "8" and the rest missing give "[8,0,0,0]".
        res.append("[").append(top).append(",").append(right).append(",").append(bottom).append(",").append(left).append("]");
        jsonObject.put("padding", res);

    }
    /**
     * Same as setPadding for the four margin fields, stored under "margin".
     */
    private void setMargin(JSONObject jsonObject) throws JSONException {
        StringBuilder res = new StringBuilder();
        String top = StringUtils.isEmpty(jsonObject.optString("marginTop")) ? "0" : jsonObject.optString("marginTop");
        String right = StringUtils.isEmpty(jsonObject.optString("marginRight")) ? "0" : jsonObject.optString("marginRight");
        String bottom = StringUtils.isEmpty(jsonObject.optString("marginBottom")) ? "0" : jsonObject.optString("marginBottom");
        String left = StringUtils.isEmpty(jsonObject.optString("marginLeft")) ? "0" : jsonObject.optString("marginLeft");
        res.append("[").append(top).append(",").append(right).append(",").append(bottom).append(",").append(left).append("]");
        jsonObject.put("margin", res);
    }
    /**
     * Computes the pixel size of one carousel cell from the module style: the width is the screen
     * width less the gaps and outer spacing, divided by columns, and the height is that width
     * divided by whRatio. Returns an empty object when columns is zero or below, or when a JSON
     * write fails.
     */
    private JSONObject buildGridStyle(JSONObject itemData) {
        final JSONObject style = new JSONObject();
        try {
            JSONObject parent = itemData;
            double columns = parent.optDouble("columns", 0);
            if (columns <= 0) {
                return style;
            }
            int itemSpace = parent.optInt("itemSpace");
            int paddingLeft = StringUtils.isNumeric(parent.optString("paddingLeft")) ? Integer.parseInt(parent.optString("paddingLeft")) : 0;
            int marginLeft = StringUtils.isNumeric(parent.optString("marginLeft")) ? Integer.parseInt(parent.optString("marginLeft")) : 0;
            int marginRight = StringUtils.isNumeric(parent.optString("marginRight")) ? Integer.parseInt(parent.optString("marginRight")) : 0;
            // Gap count is columns - 1 for a whole number and floor(columns) otherwise, so a
            // fractional count such as 2.5 lets the next item peek in after 2 gaps.
            float total = (float) (itemSpace * (columns % 1.0 == 0 ? columns - 1 : Math.floor(columns)) + paddingLeft + marginLeft + marginRight);
            // Example: columns 2.5, itemSpace 8, paddingLeft 12, no margins: 28dp, which is 84px
            // at 3px per dp; width (1080 - 84) / 2.5 = 398.4, and with whRatio 2 the height is
            // 199.2.
            double w_item = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(total)) / columns;
            double h_item = w_item  / (StringUtils.isNumeric(parent.optString("whRatio")) ? Double.parseDouble(parent.optString("whRatio")) : 0);

            style.put("height", h_item);
            style.put("width", w_item);
            style.put("item_gap", parent.optInt("itemSpace", 0));
        } catch (JSONException ignored) {
        }
        return style;
    }
    /**
     * Builds a fresh scroll style: pages sized to their content, no gap between them, the module's
     * left and right padding as scroll margins and its background colour.
     */
    private void setScrollStyle(JSONObject jsonData, JSONObject styles) throws JSONException {
        JSONObject inner;
        inner = new JSONObject();
        inner.put("pageWidth", -2);
        inner.put("pageHeight", -2);
        inner.put("hGap", 0);

        inner.put("scrollMarginLeft", styles.optString("paddingLeft"));
        inner.put("scrollMarginRight", styles.optString("paddingRight"));
        // Reads the "[t,r,b,l]" margin text that setMargin stored earlier and uses it as the
        // container's padding.
        inner.put("padding", styles.optString("margin"));

        inner.put("background-color", styles.optString("bgColor"));
        jsonData.put("style", inner);
    }
    /**
     * Appends a "more" cell with fixed 6-unit margins that carries the link to open and the
     * module's recId.
     */
    private void appendShelfMore(JSONArray items, String link, long recId) throws JSONException {
        JSONObject inner = new JSONObject();
        JSONObject style = new JSONObject();
        style.put("margin", "[6,6,6,6]");
        inner.put("type", "shelfMore");
        inner.put("style", style);
        inner.put("link", link);
        inner.put("recId", recId);
        items.put(inner);
    }
    /**
     * Gives the shelf's scroll container a white background, 90-wide pages and 10-unit side
     * margins, and ends its items with a shelfMore cell. With no items it creates an empty list
     * and the more link stays empty.
     */
    private void prepareShelf(JSONObject slide, String code) throws JSONException {
        JSONArray items = slide.optJSONArray("items");
        String more = "";
        if (items == null) {
            items = new JSONArray();
            slide.put("items", items);
        }else
        {
            // The first item is removed because it is already shown above the slide as shelfImage;
            // getString throws if it has no link.
            JSONObject item_0 = items.getJSONObject(0);
            more = item_0.getString("link");
            items.remove(0);
        }

        JSONObject inner = new JSONObject();
        inner.put("pageWidth", 90);
        inner.put("pageHeight", -2);
        inner.put("hGap", 0);
        inner.put("background-color", "#ffffff");
        inner.put("bgColor","#ffffff");
        inner.put("scrollMarginLeft","10");
        inner.put("scrollMarginRight","10");
        slide.put("style", inner);

        // getLong throws JSONException when the slide has no numeric recId, which the catch in
        // convertPrivateDataToCard only logs.
        appendShelfMore(items,more,slide.getLong("recId"));

    }
    /**
     * Fixed 8-unit gaps and a margin with no top, for the RECOMMEND grid.
     */
    private void setGridGap(JSONObject jsonObject) throws JSONException {
        jsonObject.put("vGap", 8);
        jsonObject.put("hGap", 8);
        jsonObject.put("margin","[0,16,16,16]");
    }
    /**
     * Writes the item count as "column"; throws when the module has no items.
     */
    private void setColumnCount(JSONObject jsonObject, JSONObject styles) throws JSONException {
        JSONArray items = jsonObject.getJSONArray("items");
        styles.put("column", items.length());
    }
    /**
     * Like prepareShelf, but keeps every item and appends a flashSaleMore cell with a fixed link
     * instead of a shelfMore.
     */
    private void prepareFlashSale(JSONObject slide, String code) throws JSONException {
        JSONArray items = slide.optJSONArray("items");
        if (items == null) {
            items = new JSONArray();
            slide.put("items", items);
        }

        JSONObject inner = new JSONObject();
        inner.put("pageWidth", 90);
        inner.put("pageHeight", -2);
        inner.put("hGap", 0);
        inner.put("scrollMarginLeft","10");
        inner.put("scrollMarginRight","10");
        slide.put("style", inner);


        appendFlashSaleMore(items);
    }

    /**
     * Tagged with the same module name and code as the flash header and slide.
     */
    private void appendFlashSaleMore(JSONArray items) throws JSONException {
        JSONObject inner = new JSONObject();
        JSONObject style = new JSONObject();
        style.put("margin", "[6,6,6,6]");
        inner.put("type", "flashSaleMore");
        inner.put("homeModuleName","Flash Sale");
        inner.put("code","1");
        inner.put("style", style);
        inner.put("link", "chicpoint://flashsale");
        items.put(inner);
    }

    /**
     * Returns a new object on each call, so no two modules share a style instance.
     */
    private JSONObject flashSaleBackground(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("background-image","android.resource://com.dalnovel.point/drawable/bg_home_flashsale");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }
    /**
     * New object on each call; white background with 12-unit side padding for wrapped coupon
     * modules.
     */
    private JSONObject containerStyle(){
        JSONObject jsonObject = new JSONObject();
        try {
            //背景色
            jsonObject.put("padding","[0,12,0,12]");
            jsonObject.put("background-color","#FFFFFF");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sets the slider settings on a style object: content-sized page height, infinite looping with
     * at least 2 items, auto scroll and the indicator images.
     */
    private void setSliderConfig(JSONObject itemData) throws JSONException{

        itemData.put("pageHeight", -2);
        itemData.put("infinite", "true");
        itemData.put("autoScroll", "3500");
        String whRatioStr = itemData.optString("whRatio");
        // A ratio such as "16:9" splits into width 16 and height 9, giving an itemRatio of about
        // 1.78.
        String[] items = StringUtils.split(whRatioStr, ":");
        float wh;
        if (items != null && items.length > 1) {

            float h = Float.parseFloat(items[1]);
            float w = Float.parseFloat(items[0]);
            wh = w / h;

        } else {
            wh = Float.NaN;
        }

        // Anything that does not split into two parts, such as a missing whRatio, falls back to an
        // itemRatio of 2.
        itemData.put("itemRatio", Float.isNaN(wh) ? 2f : wh);

        itemData.put("pageRatio", 1);
        itemData.put("indicatorImg2", "file:///android_asset/indicator_normal_32-4.png");
        itemData.put("indicatorImg1", "file:///android_asset/indicator_focus_32-4.png");


        itemData.put("infiniteMinCount", 2);

    }

    /**
     * Each transformer maps every incoming op to a parse call with the op's arguments in order;
     * this one yields the cells of a component list.
     */
    @Override
    public ObservableTransformer<ParseComponentsOp, List<BaseCell>> getComponentTransformer() {
        return new ObservableTransformer<ParseComponentsOp, List<BaseCell>>() {
            @Override
            public ObservableSource<List<BaseCell>> apply(Observable<ParseComponentsOp> source) {
                return source.map(new Function<ParseComponentsOp, List<BaseCell>>() {
                    @Override
                    public List<BaseCell> apply(ParseComponentsOp op) throws Exception {
                        return parseComponent(op.getArg1(), op.getArg2(), op.getArg3());
                    }
                });
            }
        };
    }

    /**
     * Maps each ParseGroupsOp to parseGroup with its data and ServiceManager.
     */
    @Override
    public ObservableTransformer<ParseGroupsOp, List<Card>> getGroupTransformer() {
        return new ObservableTransformer<ParseGroupsOp, List<Card>>() {
            @Override
            public ObservableSource<List<Card>> apply(Observable<ParseGroupsOp> source) {
                return source.map(new Function<ParseGroupsOp, List<Card>>() {
                    @Override
                    public List<Card> apply(ParseGroupsOp op) throws Exception {
                        return parseGroup(op.getArg1(), op.getArg2());
                    }
                });
            }
        };
    }

    /**
     * Maps each ParseSingleComponentOp to parseSingleComponent with its data, parent card and
     * ServiceManager.
     */
    @Override
    public ObservableTransformer<ParseSingleComponentOp, BaseCell> getSingleComponentTransformer() {
        return new ObservableTransformer<ParseSingleComponentOp, BaseCell>() {
            @Override
            public ObservableSource<BaseCell> apply(Observable<ParseSingleComponentOp> source) {
                return source.map(new Function<ParseSingleComponentOp, BaseCell>() {
                    @Override
                    public BaseCell apply(ParseSingleComponentOp singleComponentOp) throws Exception {
                        return parseSingleComponent(singleComponentOp.getArg1(), singleComponentOp.getArg2(), singleComponentOp.getArg3());
                    }
                });
            }
        };
    }

    /**
     * Maps each ParseSingleGroupOp to parseSingleGroup with its data and ServiceManager.
     */
    @Override
    public ObservableTransformer<ParseSingleGroupOp, Card> getSingleGroupTransformer() {

        return new ObservableTransformer<ParseSingleGroupOp, Card>() {
            @Override
            public ObservableSource<Card> apply(Observable<ParseSingleGroupOp> source) {
                return source.map(new Function<ParseSingleGroupOp, Card>() {
                    @Override
                    public Card apply(ParseSingleGroupOp singleGroupOp) throws Exception {
                        return parseSingleGroup(singleGroupOp.getArg1(), singleGroupOp.getArg2());
                    }
                });
            }
        };
    }

    /**
     * Parses JSON data into a list of groups (cards); delegate cards are expanded into their child cards.
     */
    @Override
    public List<Card> parseGroup(JSONArray data, final ServiceManager serviceManager) {
        // Both services are checked before any module is touched, so a missing registration fails
        // the call through Preconditions.checkState.
        final CardResolver cardResolver = serviceManager.getService(CardResolver.class);
        Preconditions.checkState(cardResolver != null, "Must register CardResolver into ServiceManager first");
        final MVHelper resolver = serviceManager.getService(MVHelper.class);
        Preconditions.checkState(resolver != null, "Must register CellResolver into ServiceManager first");
        int len = data.length();
        List<Card> groups = new ArrayList<>(len);

        for (int i = 0; i < len; i++) {
            JSONObject jsonObject = data.optJSONObject(i);
            // Each module is rewritten in place by parseSingleGroup before it becomes a card. A
            // rejected module comes back as Card.NaN rather than null, so it passes the null test
            // as well.
            Card group = parseSingleGroup(jsonObject, serviceManager);
            if (group != null) {
                // A delegate card is replaced by the cards it produces; only the valid ones are
                // kept, in order.
                if (group instanceof IDelegateCard) {
                    // Wraps the registered resolver so every child card inherits the parent's
                    // ServiceManager, id and rowId and records the type name it was created for.
                    for (Card child : ((IDelegateCard) group).getCards(new CardResolver() {

                        @Override
                        public Card create(String s) {
                            Card card = cardResolver.create(s);
                            card.serviceManager = serviceManager;
                            card.id = group.id;
                            card.setStringType(s);

                            card.rowId = group.rowId;

                            return card;
                        }
                    })) {
                        if (child.isValid()) {
                            groups.add(child);
                        }
                    }
                } else {
                    groups.add(group);
                }
            }
        }
        // The full list is handed to the MVHelper's resolver only after every module has been
        // parsed.
        resolver.resolver().setCards(groups);
        return groups;
    }

    /**
     * Parses a single component object into a cell of the given parent group.
     */
    @Override
    public BaseCell parseSingleComponent(JSONObject data, Card parentGroup, ServiceManager serviceManager) {
        // A null item becomes BaseCell.NaN instead of failing.
        if (data == null) {
            return BaseCell.NaN;
        }
        CardResolver cardResolver = serviceManager.getService(CardResolver.class);
        Preconditions.checkState(cardResolver != null, "Must register CardResolver into ServiceManager first");
        MVHelper resolver = serviceManager.getService(MVHelper.class);
        Preconditions.checkState(resolver != null, "Must register CellResolver into ServiceManager first");
        // The cell is built inside the given parent card; it is returned only if the resolver
        // accepts it, otherwise BaseCell.NaN.
        BaseCell cell = Card.createCell(parentGroup, resolver, data, serviceManager, true);
        if (resolver.isValid(cell, serviceManager)) {
            return cell;
        }
        return BaseCell.NaN;
    }

    /**
     * Converts the module data into card data and parses it into a single group object.
     */
    @Override
    public Card parseSingleGroup(JSONObject data, ServiceManager serviceManager) {

        // A null module yields Card.NaN before any service lookup.
        if (data == null) {
            return Card.NaN;
        }

        CardResolver cardResolver = serviceManager.getService(CardResolver.class);
        Preconditions.checkState(cardResolver != null, "Must register CardResolver into ServiceManager first");
        MVHelper resolver = serviceManager.getService(MVHelper.class);
        Preconditions.checkState(resolver != null, "Must register CellResolver into ServiceManager first");
        // The type is read only after conversion, so a FLASH module, for example, is looked up as
        // container-oneColumn.
        convertPrivateDataToCard(data);
        String type = data.optString("type");
        if (!TextUtils.isEmpty(type)) {
            Card group = cardResolver.create(type);
            if (group != null) {
                group.serviceManager = serviceManager;
                group.parseWith(data, resolver);
                // Module types are text, so optInt usually falls back to -1 and stringType is what
                // carries the real type.
                group.type = data.optInt("type", -1);
                group.stringType = type;
                if (group.isValid()) {

                    // A card whose style is slidable is wrapped in a SlideCard.
                    if(group.style.slidable){
                        return new SlideCard(group);
                    }

                    return group;
                }
            } else {
                // A type with no registered card, such as UNEQUAL_DIVISION, is parsed as a
                // WrapCellCard, so the module becomes a single cell of that type inside a
                // one-column container.
                WrapCellCard card = new WrapCellCard();

                card.serviceManager = serviceManager;
                card.parseWith(data, resolver);
                card.setStringType("container-oneColumn");
                if (card.isValid()) {
                    return card;
                }
            }
        } else {
            // Modules with an empty type are logged and yield Card.NaN.
            LogUtils.w("DataParser4GccFriday", "Invalid card type when parse JSON data");
        }
        return Card.NaN;
    }

    @Override
    public List<BaseCell> parseComponent(JSONArray data, ServiceManager serviceManager) {
        // Parses cells without a parent card.
        return parseComponent(data, null, serviceManager);
    }

    @Override
    public List<BaseCell> parseComponent(JSONArray data, Card parentGroup, ServiceManager serviceManager) {

        // A null array gives an empty, modifiable list.
        if (data == null)
            return new ArrayList<>();

        int len = data.length();
        List<BaseCell> cells = new ArrayList<>(len);
        for (int i = 0, size = data.length(); i < size; i++) {
            JSONObject jsonObject = data.optJSONObject(i);
            // Items are parsed one by one in order; a null entry yields BaseCell.NaN from
            // parseSingleComponent.
            BaseCell cell = parseSingleComponent(jsonObject, parentGroup, serviceManager);
            if (null != cell) {
                cells.add(cell);
            }
        }

        return cells;
    }
    private Context context;
    /**
     * Stores the caller's Context; every parse method takes its other inputs from its arguments
     * and the ServiceManager.
     */
    public CardDataParser(Context context){
        this.context = context;
    }

}
