/*
 * Renders one coupon card in a Tangram list from the cell's JSON. The constructor inflates the
 * layout and binds the views through ButterKnife. cellInited routes clicks on the whole card to
 * the cell. postBindView does the rest. It stores the style colors in fontColor and bgColor, fills
 * the date, title and use-term texts, and rebuilds the row of tag chips. getStatue then recolors
 * the texts and background by couponStatus. The two color fields are shared state: createTextView
 * and getStatue read them through getFontColor and getBgColor, so they must be assigned first in
 * each bind.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.NumberUtils;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import androidx.core.content.res.ResourcesCompat;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeCouponView extends ConstraintLayout implements ITangramViewLifeCycle {
    public HomeCouponView(Context context) {
        this(context, null);
    }

    public HomeCouponView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this view must come before ButterKnife.bind, because binding looks the
        // ids up in the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_home_coupon, this);
        ButterKnife.bind(this);
    }

    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.tv_coupon_use_term)
    TextView tvCouponUseTerm;
    @BindView(R.id.ll_coupon_tag)
    LinearLayout llCouponTag;
    @BindView(R.id.tv_coupon_date)
    TextView tvCouponDate;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.cl_coupon_layout)
    ConstraintLayout clCouponLayout;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    /**
     * Taken from the coupon_style object on every bind. An empty value makes getFontColor fall
     * back to the resource color.
     */
    private String fontColor;

    private String bgColor;

    public static final String KEY_STYLE = "coupon_style";

    /**
     * Status 3 and status 4 each get fixed colors and backgrounds. Any other status uses the style
     * colors. Among those, 1 shows the "can get" label and all others show "can use".
     */
    public static final int UN_AVAILABLE = 3;

    public static final int RECEIVED = 4;

    /**
     * Builds one single-line tag chip with 11sp text cut off with an ellipsis, a 16dp minimum
     * height, 4dp side padding and a 5dp end margin. setTextColor picks its text color and
     * background by status.
     */
    private TextView createTextView(String content, int couponStatue) {
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvParams.setMargins(0, 0, SizeUtils.dp2px(5), 0);

        TextView tv = new TextView(getContext());
        tv.setMinHeight(DensityUtils.dp2px(getContext(), 16));
        tv.setPadding(DensityUtils.dp2px(getContext(), 4), 0, DensityUtils.dp2px(getContext(), 4), 0);
        tv.setTextSize(11);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setLayoutParams(tvParams);
        tv.setText(content);
        setTextColor(tv, couponStatue);

        return tv;
    }

    private int getBgColor() {
        // TextUtils.isEmpty covers both null and "", so either one yields the resource default.
        // Any other value goes through Color.parseColor, for example "#FF6600".
        return TextUtils.isEmpty(bgColor) ? getResources().getColor(R.color.main_custom_coupon_bg) : Color.parseColor(bgColor);
    }

    private int getFontColor() {
        return TextUtils.isEmpty(fontColor) ? ResourcesCompat.getColor(getResources(), R.color.main_custom_coupon_text, null) : Color.parseColor(fontColor);
    }

    /**
     * Sets the label text, the text colors of the label, use-term, date and title, and the
     * background image, all from the status. Received uses a fixed received bitmap. Unavailable
     * tints the can-get bitmap with the cccccc gray. Every other status tints it with the style
     * background color.
     */
    private void getStatue(int couponStatue) {
        if (RECEIVED == couponStatue) {
            tvStatue.setText(getContext().getString(R.string.text_received));
            tvStatue.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_333333, null));
            tvCouponUseTerm.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_333333, null));
            tvCouponDate.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_333333, null));
            tvCouponTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_333333, null));
            ivBg.setBackground(ResourcesCompat.getDrawable(getResources(), R.mipmap.home_coupon_received_bg, null));
            setBgRotate();
        } else if (UN_AVAILABLE == couponStatue) {
            tvStatue.setText(getContext().getString(R.string.text_unavailable));
            tvStatue.setTextColor(ResourcesCompat.getColor(getResources(), R.color.dark_grayish_orange, null));
            tvCouponUseTerm.setTextColor(ResourcesCompat.getColor(getResources(), R.color.dark_grayish_orange, null));
            tvCouponDate.setTextColor(ResourcesCompat.getColor(getResources(), R.color.dark_grayish_orange, null));
            tvCouponTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.dark_grayish_orange, null));
            setBg(getResources().getColor(R.color.color_cccccc));
        } else {
            // Example: status 1 gives text_can_get, while 0 or 2 gives text_can_use.
            tvStatue.setText(getContext().getString((1 == couponStatue ? R.string.text_can_get : R.string.text_can_use)));
            tvStatue.setTextColor(getFontColor());
            tvCouponUseTerm.setTextColor(getFontColor());
            tvCouponDate.setTextColor(getFontColor());
            tvCouponTitle.setTextColor(getFontColor());
            setBg(getBgColor());
        }
        // The unavailable label is drawn at 12sp and every other label at 14sp.
        tvStatue.setTextSize(UN_AVAILABLE == couponStatue ? 12 : 14);
    }

    private void setBg(int colorId) {
        // mutate() gives this drawable its own state, so the tint does not carry over to other
        // drawables loaded from the same resource.
        Drawable drawable = DrawableCompat.wrap(ResourcesCompat.getDrawable(getResources(), R.mipmap.home_coupon_can_get_bg, null).mutate());
        DrawableCompat.setTint(drawable, colorId);
        ivBg.setBackground(drawable);
        setBgRotate();
    }

    private void setTextColor(TextView textView, int couponStatue) {
        if (RECEIVED == couponStatue) {
            textView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_333333, null));
            textView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_coupon_received_coupon_list, null));
        } else if (UN_AVAILABLE == couponStatue) {
            textView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.dark_grayish_orange, null));
            textView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_coupon_un_available_coupon_list, null));
        } else {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(DensityUtils.dp2px(getContext(), 4F));
            // Default chip style: a rectangle with 4dp corners and a 0.5dp outline, drawn in the
            // same font color as its text.
            gradientDrawable.setStroke(DensityUtils.dp2px(getContext(), 0.5F), getFontColor());
            textView.setTextColor(getFontColor());
            textView.setBackground(gradientDrawable);
        }
    }

    @Override
    public void cellInited(BaseCell cell) {
        // The cell serves as the click listener for the whole card.
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        JSONObject couponCodeInfo = cell.optJsonObjectParam("couponCodeInfo");
        JSONObject couponCodeRule = cell.optJsonObjectParam("couponCodeRule");
        JSONObject jsonObject = cell.optJsonObjectParam(KEY_STYLE);

        fontColor = jsonObject.optString("fontColor");
        bgColor = jsonObject.optString("bgColor");

        int couponType = couponCodeInfo.optInt("couponType");
        int status = cell.optIntParam("couponStatus");
        int cpnPriceType = cell.optIntParam("codeType");
        String couponName = couponCodeInfo.optString("couponName");

        // The start and end times come in seconds and are multiplied by 1000 to get milliseconds
        // for formatting. A missing key yields 0.
        String startTime = DateUtils.formatDate(couponCodeInfo.optLong("startTime") * 1000, "MM/dd");
        String endTime = DateUtils.formatDate(couponCodeInfo.optLong("endTime") * 1000, "MM/dd");

        // Both dates are joined as "start-end" and inserted into the validity-time template.
        tvCouponDate.setText(String.format(getResources().getString(R.string.text_card_valid_time), startTime + "-" + endTime));
        // Without a rule, the title and use-term are left empty.
        if (null != couponCodeRule) {
            // startPrice is the spending threshold shown in the subtotal-use text.
            String startPrice = PriceFormatter.formatPrice(couponCodeRule.optDouble("startPrice")).toString();
            tvCouponUseTerm.setText(String.format(getResources().getString(R.string.text_subtotal_use), startPrice));

            // codeType 1 shows the formatted freePrice in the prize title. Otherwise, freePrice 1
            // with couponType 2 or 3 selects the free-shipping or fee-exemption text. Any
            // remaining case passes freePrice to NumberUtils.divide with 100 and 2, then formats
            // it to 2 decimals for the cheap-goods title.
            if (cpnPriceType == 1) {
                tvCouponTitle.setText(String.format(getContext().getString(R.string.title_activity_prize),
                        PriceFormatter.formatPrice(couponCodeRule.optDouble("freePrice"))));
            }
            //免运费处理  都是用freePrice=1的规则
            else if (couponCodeRule.optDouble("freePrice") == 1 && couponType == 2) {
                tvCouponTitle.setText(getContext().getString(R.string.text_free_shipping));
            } else if (couponCodeRule.optDouble("freePrice") == 1 && couponType == 3) {
                tvCouponTitle.setText(getContext().getString(R.string.text_exemption_fee));
            } else {
                tvCouponTitle.setText(String.format(getContext().getString(R.string.title_for_cheap_goods),
                        NumberUtils2.formatDecimal(NumberUtils.divide(couponCodeRule.optDouble("freePrice"), 100, 2), 2)));
            }
        } else {
            tvCouponUseTerm.setText("");
            tvCouponTitle.setText("");
        }
        JSONArray couponDescList = cell.optJsonArrayParam("couponDescList");

        // The view is reused across binds, so the old chips are cleared first. The coupon name
        // always becomes the first chip, followed by each couponDescList entry in order.
        llCouponTag.removeAllViews();
        llCouponTag.addView(createTextView(couponName, status));
        if (couponDescList != null) {
            for (int i = 0; i < couponDescList.length(); i++) {
                llCouponTag.addView(createTextView(couponDescList.opt(i).toString(), status));
            }
        }
        // Runs after the chips are created. It overwrites the text colors of the four fixed texts,
        // but not the chips, which already got their colors from createTextView.
        getStatue(status);
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    /**
     * Rotates the background 180 degrees when the app language is right-to-left, so the bitmap's
     * shape faces the other way.
     */
    public void setBgRotate() {
        if (LanguageManager.getInstance().isRtl()) {
            ivBg.setRotation(180);
        }
    }
}
