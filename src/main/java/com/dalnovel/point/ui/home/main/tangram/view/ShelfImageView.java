/*
 * Shows a shelf image cell whose width follows the column count of its parent card. The
 * constructor inflates the layout, takes the image view and sets it to centre crop. cellInited
 * tags the view for tracking and sends clicks to the cell. postBindView sizes the image and then
 * loads imgUrl into it.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.R;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.util.ImageUtils;

import org.json.JSONObject;

public class ShelfImageView extends ConstraintLayout implements ITangramViewLifeCycle {
    @Override
    public void postUnBindView(BaseCell baseCell) {
    }

    ImageView ivContent;

    @Override
    public void cellInited(BaseCell baseCell) {
        // Only recId, prefixed with "M", goes into the spm node for this cell.
        ViewTrackUtils.setSpmNode(this, builder -> builder.addSpm("M" + baseCell.optStringParam("recId")));
        setOnClickListener(baseCell);
    }

    public ShelfImageView(Context context) {
        this(context, null);
    }

    public ShelfImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ShelfImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(context).inflate(R.layout.item_shelf_image, this);
        this.ivContent = (ImageView) findViewById(R.id.iv_item_shelf_image);
        this.ivContent.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        String optStringParam = baseCell.optStringParam("imgUrl");
        // The column count comes from the parent card's style object. A missing style, or a style
        // without a column entry, leaves the count at 0, since optInt defaults to 0.
        JSONObject optJsonObjectParam = baseCell.parent.optJsonObjectParam("style");
        int i = 0;
        if (optJsonObjectParam != null) {
            i = optJsonObjectParam.optInt("column");
        }
        // The usable width is the screen minus 24dp. A 1080px screen at density 3 gives 1080 - 72
        // = 1008px, so 3 columns make each image 336px wide.
        int screenWidth = ScreenUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 24.0F);
        // The division runs only for a nonzero column count, which avoids dividing by zero; the
        // image then takes one column's width, else it keeps its layout width.
        if (i != 0) {
            int i2 = screenWidth / i;
            ViewGroup.LayoutParams layoutParams = this.ivContent.getLayoutParams();
            layoutParams.width = i2;
            // Setting the params back makes the view take the new width.
            this.ivContent.setLayoutParams(layoutParams);
        }
        ImageUtils.doLoadImageUrl(this.ivContent, optStringParam);
    }
}
