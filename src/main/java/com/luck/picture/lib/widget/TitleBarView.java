/*
 * Builds the picker's title bar from an inflated layout: back button, album selector with arrow,
 * title, delete icon and a done button showing the selection count. The constructor reads the
 * showSelect attribute before calling init, because init uses it to show or hide the album
 * selector. init then binds the views and listeners, calls the handleLayoutUI hook, sets the
 * default title and fills the done button. Clicks pass through one onClick that forwards to an
 * OnTitleBarListener. The count shown comes from the SelectorConfig captured in init, so
 * setSelectedChange must be called again whenever the selection changes.
 */
package com.luck.picture.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.luck.picture.lib.R;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.utils.DensityUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TitleBarView extends RelativeLayout implements View.OnClickListener {
    protected boolean showSelect;
    protected View viewTopStatusBar;
    protected RelativeLayout titleBarLayout;
    protected ImageView ivLeftBack;
    protected RelativeLayout rlAlbumBg;
    protected ImageView ivDelete;
    protected MarqueeTextView tvTitle;
    protected ImageView ivArrow;
    protected View titleBarLine;
    protected TextView tvDone;
    /**
     * Fetched once in init; every later read goes through this reference.
     */
    protected SelectorConfig config;
    protected OnTitleBarListener titleBarListener;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public ImageView getImageArrow() {
        return ivArrow;
    }

    public ImageView getImageDelete() {
        return ivDelete;
    }

    public View getTitleBarLine() {
        return titleBarLine;
    }

    public String getTitleText() {
        return tvTitle.getText().toString();
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        if (typedArray != null) {
            // A missing attribute gives true, so the album selector shows unless the XML turns it
            // off.
            showSelect = typedArray.getBoolean(R.styleable.TitleBarView_showSelect, true);
            typedArray.recycle();
        }
        init();
    }

    /**
     * An overriding layout must still contain every id that init finds and sets a click listener
     * on.
     */
    protected void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.ps_title_bar_view, this);
    }

    protected void init() {
        inflateLayout();
        setClickable(true);
        setFocusable(true);
        config = SelectorProviders.getInstance().getSelectorConfig();
        viewTopStatusBar = findViewById(R.id.top_status_bar);
        titleBarLayout = findViewById(R.id.rl_title_bar);
        ivLeftBack = findViewById(R.id.ps_iv_left_back);
        rlAlbumBg = findViewById(R.id.ps_rl_album_bg);
        ivDelete = findViewById(R.id.ps_iv_delete);
        tvTitle = findViewById(R.id.ps_tv_title);
        ivArrow = findViewById(R.id.ps_iv_arrow);
        titleBarLine = findViewById(R.id.title_bar_line);
        tvDone = findViewById(R.id.tv_done);
        ivLeftBack.setOnClickListener(this);
        rlAlbumBg.setOnClickListener(this);
        // The title bar's id matches no branch in onClick, so a tap on it is consumed and only
        // tracked.
        titleBarLayout.setOnClickListener(this);
        tvDone.setOnClickListener(this);
        rlAlbumBg.setVisibility(showSelect ? VISIBLE : GONE);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ps_color_white));
        handleLayoutUI();
        // An empty default album name falls back to the localized all string.
        if (TextUtils.isEmpty(config.defaultAlbumName)) {
            setTitle(getContext().getString(R.string.all));
        } else {
            setTitle(config.defaultAlbumName);
        }
        // For Arabic, the back arrow is rotated half a turn to point the other way.
        if (config.language == LanguageConfig.AR) {
            ivLeftBack.setRotation(180);
        }
        setSelectedChange();
    }

    /**
     * Empty hook called from init after the views are bound and before the title and count are
     * set, so subclasses can restyle here.
     */
    protected void handleLayoutUI() {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // ps_tv_cancel and ps_rl_album_click get no listener in init; they reach this method only
        // if other code sets this view as their click listener.
        if (id == R.id.ps_iv_left_back || id == R.id.ps_tv_cancel) {
            if (titleBarListener != null) {
                titleBarListener.onBackPressed();
            }
        } else if (id == R.id.ps_rl_album_bg || id == R.id.ps_rl_album_click) {
            if (titleBarListener != null) {
                titleBarListener.onShowAlbumPopWindow(this);
            }
        } else if (id == R.id.tv_done) {
            if (titleBarListener != null) {
                titleBarListener.onDone();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnTitleBarListener(OnTitleBarListener titleBarListener) {
        this.titleBarListener = titleBarListener;
    }

    /**
     * 选择数量发生变化时
     *
     */
    public void setSelectedChange() {
        // Builds the done string followed by a count such as (2/9), from the selection count and
        // maxSelectNum. With 0 selected of 9 the label reads (0/9), with ps_color_999999 text on a
        // ps_color_f3f3f3 tint. Any count above zero switches to white text on a ps_color_f66667
        // tint.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append("(")
                .append(config.getSelectCount())
                .append("/")
                .append(config.maxSelectNum)
                .append(")");
        tvDone.setText(String.format("%s %s", getContext().getString(R.string.done), stringBuilder.toString()));
        tvDone.setTextColor(ContextCompat.getColor(getContext(), config.getSelectCount() > 0 ? R.color.ps_color_white : R.color.ps_color_999999));
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.shape_all_f66667_bg, null);
        Drawable wrap = DrawableCompat.wrap(drawable);
        wrap.setTint(ContextCompat.getColor(getContext(), config.getSelectCount() > 0 ? R.color.ps_color_f66667 : R.color.ps_color_f3f3f3));
        tvDone.setBackground(wrap);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * A class with empty methods rather than an interface, so callers override only the callbacks
     * they need.
     */
    public static class OnTitleBarListener {
        public void onBackPressed() {
        }

        public void onTitleDoubleClick() {
        }

        public void onShowAlbumPopWindow(View clickView) {
        }

        public void onDone() {
        }
    }


    /**
     * 样式
     */
    public void setTitleBarStyle() {
        // Only in full-screen preview mode does the status bar spacer take the status bar height,
        // written into its existing layout params object.
        if (config.isPreviewFullScreenMode) {
            ViewGroup.LayoutParams layoutParams = viewTopStatusBar.getLayoutParams();
            layoutParams.height = DensityUtil.getStatusBarHeight(getContext());
        }
    }

}
