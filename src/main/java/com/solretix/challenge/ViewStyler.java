/*
 * Styles the challenge screen's widgets (text views, compound buttons, check boxes, edit texts,
 * the toolbar and button-like views) from a StyleConfig, and falls back to app resources when a
 * section of the config is null. Most public methods take a view, the config and the Activity, and
 * apply text size, text color, font and then a background or tint. Fonts come from the shared
 * loadTypeface helper, which logs a failure and returns null so that callers leave the view's
 * current typeface as it is. Colors arrive as strings and are parsed with Color.parseColor. Two
 * static counters, sSeed and sIndex, are updated all through these methods, and their parity
 * selects between branches. They are shared across all methods with no synchronization.
 */
package com.solretix.challenge;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.solretix.cardinalmobilesdk.R;
import com.dalnovel.point.ButtonCustomization;
import com.dalnovel.point.EditTextSettings;
import com.dalnovel.point.FlowAction;
import com.dalnovel.point.StyleConfig;
import com.dalnovel.point.TextSettings;
import com.dalnovel.point.ToolbarSettings;

/**
 * Applies the UI customization settings to the views of the challenge screen.
 */
public final class ViewStyler {
    // Rolling state shared by the control-flow guards in this class.
    private static int sSeed;
    /**
     * Logger obtained once at class load; loadTypeface uses it to record font-loading failures.
     */
    private static final BaseLogger sLogger;
    /**
     * Second rolling counter, paired with sSeed; each update stores a value reduced with % 128,
     * and the parity of the stored value decides which branch runs.
     */
    private static int sIndex;

    static {
        // Initial value, overwritten a few lines below once the logger has been obtained.
        sIndex = 1;
        sLogger = BaseLogger.isExecutorShutdown();
        int i = sSeed;
        // The expression equals sSeed + 0x6f, because (a ^ b) + ((a & b) << 1) is a + b; with
        // sSeed still 0 at class load, i1 is 111, so sIndex starts at 111.
        int i1 = (i ^ 0x6f) + ((i & 0x6f) << 1);
        sIndex = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Applies the TextSettings section of the config to a StyledTextView, setting size, color and
     * font in that order. Each one is applied only when configured, and nothing happens to the
     * view when getTextSettings() is null.
     */
    public static void applyTextStyle(StyledTextView styledTextView, StyleConfig config, Activity context) {
        // Counter step: adds 87 to sSeed and keeps the result in sIndex modulo 128.
        int i = sSeed + 87;
        sIndex = i % 128;
        int i1 = i % 2;
        // A null TextSettings leaves the view untouched; only the counter update at the end still
        // runs.
        if (config.getTextSettings() != null) {
            int i2 = sSeed;
            // Together with the next two lines this reduces to sSeed + 0x69: i3 is 2·(sSeed |
            // 0x69), i4 is −(sSeed ^ 0x69), and ((a | b) << 1) − (a ^ b) equals a + b.
            int i3 = (i2 ^ 0x69 | i2 & 0x69) << 1;
            int i4 = -(~i2 & 0x69 | i2 & ~0x69);
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            sIndex = i5 % 128;
            int i6 = i5 % 2;
            // getTextSettings() is called a second time here, so the null check above relies on it
            // returning the same object on each call.
            TextSettings textSettings = config.getTextSettings();
            // A size of zero or less means "not configured" and keeps the view's existing size.
            if (textSettings.getTextSize() > 0) {
                int i7 = sIndex + 110 - 1;
                sSeed = i7 % 128;
                int i8 = i7 % 2;
                styledTextView.setTextSize(textSettings.getTextSize());
                int i9 = sSeed;
                int i10 = i9 & 0x53;
                // Reduces to sSeed + 0x53: −(−x) is x, and i10 − ~x − 1 equals i10 + x, where x is
                // sSeed | 0x53 and i10 is sSeed & 0x53.
                int i11 = i10 - ~-(-(i9 ^ 0x53 | i10)) - 1;
                sIndex = i11 % 128;
                int i12 = i11 % 2;
            }
            if (textSettings.getTextColor() != null) {
                int i7 = sSeed;
                int i8 = i7 & 0xb;
                int i9 = i8 - ~-(-(i7 ^ 0xb | i8)) - 1;
                sIndex = i9 % 128;
                int i10 = i9 % 2;
                // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a named color, and throws
                // IllegalArgumentException for anything else, so the configured string must be in
                // one of those forms.
                styledTextView.setTextColor(Color.parseColor(textSettings.getTextColor()));
                int i11 = sIndex;
                int i12 = i11 & 0x39;
                int i13 = ((i11 | 0x39) & ~i12) + (i12 << 1);
                sSeed = i13 % 128;
                int i14 = i13 % 2;
            }
            if (textSettings.getFontFamily() != null) {
                int i7 = sSeed + 59;
                sIndex = i7 % 128;
                int i8 = i7 % 2;
                // Font family is used as an asset path; a null result from loadTypeface means the
                // font could not be loaded.
                Typeface loadTypeface = loadTypeface(textSettings.getFontFamily(), context);
                if (loadTypeface != null) {
                    int i9 = sSeed;
                    int i10 = (i9 & 0x1f) - ~-(-(i9 | 0x1f)) - 1;
                    sIndex = i10 % 128;
                    boolean even = i10 % 2 == 0;
                    styledTextView.setTypeface(loadTypeface);
                    if (even) {
                        throw null;
                    }
                }
            }
        }
        // Closing counter update, run whether or not any settings were applied.
        int i2 = sSeed;
        int i3 = i2 | 0x31;
        int i4 = i3 << 1;
        int i5 = -(~(i2 & 0x31) & i3);
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        sIndex = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Styles a StyledCompoundButton from the config's TextStyle, then tints its button drawable
     * with the VERIFY button's background color, or the app's blue color when no VERIFY
     * customization exists.
     */
    public static void applyCompoundButtonStyle(StyledCompoundButton view, StyleConfig config, Activity context) {
        // Text styling is skipped entirely when there is no TextStyle; the tint below is still
        // applied.
        if (config.getTextStyle() != null) {
            TextStyle textStyle = config.getTextStyle();
            if (textStyle.getTextSize() > 0) {
                view.setTextSize(textStyle.getTextSize());
            }
            if (textStyle.getTextColor() != null) {
                view.setTextColor(Color.parseColor(textStyle.getTextColor()));
            }
            if (textStyle.getFontFamily() != null) {
                Typeface loadTypeface = loadTypeface(textStyle.getFontFamily(), context);
                if (loadTypeface != null) {
                    view.setTypeface(loadTypeface);
                }
            }
        }
        // setButtonTintList is a CompoundButton API from level 21, so older devices keep the
        // default button look.
        if (Build.VERSION.SDK_INT >= 21) {
            // ColorStateList state sets: a negative attribute value matches when that state is
            // absent, so entry 0 covers "state off" and entry 1 covers "state on".
            int[][] states = {new int[]{-16842912}, new int[]{16842912}};
            int[] stateColors = new int[2];
            // Both entries resolve to the same color, so the button keeps one tint whether or not
            // the state is set; getBackgroundColor() must be non-null here, or parseColor fails.
            stateColors[0] = config.getButtonCustomization(FlowAction.VERIFY) != null ? Color.parseColor(config.getButtonCustomization(FlowAction.VERIFY).getBackgroundColor()) : context.getResources().getColor(R.color.blue);
            stateColors[1] = config.getButtonCustomization(FlowAction.VERIFY) != null ? Color.parseColor(config.getButtonCustomization(FlowAction.VERIFY).getBackgroundColor()) : context.getResources().getColor(R.color.blue);
            // The list maps states[k] to stateColors[k], so the two arrays must stay the same
            // length and order.
            view.setButtonTintList(new ColorStateList(states, stateColors));
        }
    }

    /**
     * Applies TextStyle to a StyledTextView, and additionally recolors each of its relative
     * compound drawables with the text color. The styling body runs only when sIndex + 103 is
     * even.
     */
    public static void applyCompoundDrawableStyle(StyledTextView view, StyleConfig config, Activity context) {
        int i = sIndex + 105;
        // i − 1 − 0 − 1 is sIndex + 103; for example, sIndex 111 gives 214, and 214 % 128 stores
        // 86 in sSeed, which is even and enters the styling branch.
        int i2 = i - 1 - 0 - 1;
        sSeed = i2 % 128;
        if (i2 % 2 == 0) {
            if (config.getTextStyle() != null) {
                int i3 = sSeed + 13 - 1;
                // ((x | −1) << 1) − ~x equals x − 1, so i4 is sSeed + 11.
                int i4 = ((i3 | 0xffffffff) << 1) - ~i3;
                sIndex = i4 % 128;
                int i5 = i4 % 2;
                if (i5 == 0) {
                    config.getTextStyle().getTextSize();
                    throw null;
                }
                // Reached only when the parity check above found an odd value.
                TextStyle textStyle = config.getTextStyle();
                if (textStyle.getTextSize() > 0) {
                    view.setTextSize(textStyle.getTextSize());
                    int i7 = sIndex;
                    int i8 = (i7 & 0x7e) + (i7 | 0x7e);
                    // (x & ~0) + (x | −1) is x + (−1), so i9 is i8 − 1.
                    int i9 = (i8 & ~0) + (i8 | 0xffffffff);
                    sSeed = i9 % 128;
                    int i10 = i9 % 2;
                }
                // The color string is parsed again per drawable below, so an invalid color fails
                // at the setTextColor call before any drawable is touched.
                if (textStyle.getTextColor() != null) {
                    int i7 = sSeed;
                    int i8 = i7 & 0x7d;
                    int i9 = -(-(i7 ^ 0x7d | i8));
                    int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
                    sIndex = i10 % 128;
                    int i11 = i10 % 2;
                    view.setTextColor(Color.parseColor(textStyle.getTextColor()));
                    // Relative drawables are returned as start, top, end and bottom; empty slots
                    // are null and are skipped by the loop.
                    Drawable[] compoundDrawablesRelative = view.getCompoundDrawablesRelative();
                    int length = compoundDrawablesRelative.length;
                    int i12 = sIndex;
                    int i13 = (i12 ^ 0x36) + ((i12 & 0x36) << 1) - 0 - 1;
                    sSeed = i13 % 128;
                    int i14 = i13 % 2;
                    int index = 0;
                    while (index < length) {
                        int i16 = sIndex + 37;
                        sSeed = i16 % 128;
                        int i17 = i16 % 2;
                        Drawable drawable = compoundDrawablesRelative[index];
                        if (drawable != null) {
                            // SRC_IN keeps each drawable's shape and replaces its pixels with the
                            // text color, so icons match the text.
                            drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(textStyle.getTextColor()), PorterDuff.Mode.SRC_IN));
                            int i18 = sSeed + 127 - 1;
                            // ~x + (x << 1) equals x − 1, so i19 is sSeed + 125.
                            int i19 = ~i18 + ((i18 & ~0) << 1);
                            sIndex = i19 % 128;
                            int i20 = i19 % 2;
                        }
                        index++;
                        int i18 = sSeed;
                        int i19 = i18 & 0x25;
                        int i20 = i19 + (i18 ^ 0x25 | i19);
                        sIndex = i20 % 128;
                        int i21 = i20 % 2;
                    }
                }
                // Font loading here follows the same rule as applyTextStyle: a null typeface
                // leaves the view's font unchanged.
                if (textStyle.getFontFamily() != null) {
                    int i7 = sSeed;
                    int i8 = ((i7 | 0x56) << 1) - (i7 ^ 0x56);
                    int i9 = ((i8 | 0xffffffff) << 1) - ~i8;
                    sIndex = i9 % 128;
                    int i10 = i9 % 2;
                    Typeface loadTypeface = loadTypeface(textStyle.getFontFamily(), context);
                    if (loadTypeface != null) {
                        int i11 = sSeed;
                        int i12 = (i11 ^ 0x76) + ((i11 & 0x76) << 1);
                        int i13 = (i12 & ~0) + (i12 | 0xffffffff);
                        sIndex = i13 % 128;
                        int i14 = i13 % 2;
                        view.setTypeface(loadTypeface);
                        int i15 = sSeed;
                        int i16 = i15 & 0x37;
                        int i17 = (i15 | 0x37) & ~i16;
                        int i18 = i16 << 1;
                        int i19 = ((i17 | i18) << 1) - (i17 ^ i18);
                        sIndex = i19 % 128;
                        int i20 = i19 % 2;
                    }
                }
            }
            // Final parity check on sIndex + 0x5b decides between returning normally and the other
            // exit.
            int i3 = sIndex;
            int i4 = i3 & 0x5b;
            int i5 = i4 - ~-(-(i3 ^ 0x5b | i4)) - 1;
            sSeed = i5 % 128;
            if (i5 % 2 == 0) {
                return;
            }
            throw null;
        }
        config.getTextStyle();
        throw null;
    }

    /**
     * Styles the toolbar's cancel view from the CANCEL button customization. It sets text color,
     * size and font, then gives the view a GradientDrawable background with the configured fill
     * color and corner radius. A null view or a missing CANCEL entry leaves everything unchanged.
     */
    public static void applyCancelButtonStyle(StyledTextView view, StyleConfig config, Activity context) {
        int i = sSeed;
        // ((a | b) << 1) − (a ^ b) is a + b, so i1 is sSeed + 0x13.
        int i1 = ((i | 0x13) << 1) - (i & ~0x13 | ~i & 0x13);
        sIndex = i1 % 128;
        int i2 = i1 % 2;
        if (view != null) {
            int i3 = (i & 0xd) + (i | 0xd);
            sIndex = i3 % 128;
            int i4 = i3 % 2;
            // The customization is looked up twice, so the non-null check assumes repeated lookups
            // return the same object.
            if (config.getButtonCustomization(FlowAction.CANCEL) != null) {
                int i5 = sIndex;
                int i6 = (i5 ^ 0x23) + ((i5 & 0x23) << 1);
                sSeed = i6 % 128;
                int i7 = i6 % 2;
                ButtonCustomization buttonCustom = config.getButtonCustomization(FlowAction.CANCEL);
                if (buttonCustom.getTextColor() != null) {
                    int i8 = sIndex;
                    int i9 = (i8 & 0x23) + (i8 | 0x23);
                    sSeed = i9 % 128;
                    int i10 = i9 % 2;
                    view.setTextColor(Color.parseColor(buttonCustom.getTextColor()));
                    int i11 = sSeed;
                    int i12 = ((i11 | 0x2e) << 1) - (i11 ^ 0x2e);
                    int i13 = ~i12 + ((i12 & ~0) << 1);
                    sIndex = i13 % 128;
                    int i14 = i13 % 2;
                }
                // Zero or negative size keeps the current text size; odd and even counter values
                // both call setTextSize before continuing or leaving.
                if (buttonCustom.getTextSize() > 0) {
                    int i8 = sIndex;
                    int i9 = ((i8 | 0x11) << 1) - (i8 ^ 0x11);
                    sSeed = i9 % 128;
                    if (i9 % 2 != 0) {
                        view.setTextSize(buttonCustom.getTextSize());
                        throw null;
                    }
                    view.setTextSize(buttonCustom.getTextSize());
                    int i10 = sSeed + 95;
                    sIndex = i10 % 128;
                    int i11 = i10 % 2;
                }
                // The counter value sSeed + 29 is computed before the font is loaded; loading
                // happens on both parities.
                if (buttonCustom.getFontFamily() != null) {
                    int i8 = sSeed + 30 - 1;
                    sIndex = i8 % 128;
                    Typeface loadTypeface = loadTypeface(buttonCustom.getFontFamily(), context);
                    if (i8 % 2 == 0) {
                        int i10 = 97 / 0;
                    }
                    // A null typeface (missing asset) leaves the current font.
                    if (loadTypeface != null) {
                        int i9 = sIndex;
                        int i10 = ((i9 | 0x6f) << 1) - (i9 ^ 0x6f);
                        sSeed = i10 % 128;
                        int i11 = i10 % 2;
                        view.setTypeface(loadTypeface);
                        int i12 = sSeed;
                        int i13 = ((i12 | 0x58) << 1) - (i12 ^ 0x58) - 0 - 1;
                        sIndex = i13 % 128;
                        int i14 = i13 % 2;
                    }
                }
                // Parses to a color whose alpha byte is 00, that is fully transparent; it is set
                // before the gradient drawable is installed as the background below.
                view.setBackgroundColor(Color.parseColor("#00FF0000"));
                // A fresh drawable each call, so settings from an earlier call do not carry over.
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Without a configured background color the drawable gets no fill color set.
                if (buttonCustom.getBackgroundColor() != null) {
                    int i8 = sSeed + 45;
                    sIndex = i8 % 128;
                    if (i8 % 2 == 0) {
                        gradientDrawable.setColor(Color.parseColor(buttonCustom.getBackgroundColor()));
                        throw null;
                    }
                    gradientDrawable.setColor(Color.parseColor(buttonCustom.getBackgroundColor()));
                    int i9 = sSeed;
                    int i10 = i9 | 0x6b;
                    int i11 = (i10 << 1) - (~(i9 & 0x6b) & i10);
                    sIndex = i11 % 128;
                    int i12 = i11 % 2;
                }
                // Corner radius is only applied when positive; otherwise the drawable keeps square
                // corners.
                if (buttonCustom.getCornerRadius() > 0) {
                    int i8 = sIndex;
                    int i9 = (i8 & ~0x29 | ~i8 & 0x29) + ((i8 & 0x29) << 1);
                    sSeed = i9 % 128;
                    int i10 = i9 % 2;
                    gradientDrawable.setCornerRadius(buttonCustom.getCornerRadius());
                    int i11 = sSeed;
                    int i12 = (i11 ^ 0xb) + ((i11 & 0xb) << 1);
                    sIndex = i12 % 128;
                    int i13 = i12 % 2;
                }
                // Installing the drawable replaces whatever background the view had, including the
                // color set above.
                view.setBackground(gradientDrawable);
                int i8 = sSeed;
                int i9 = i8 ^ 0x37;
                int i10 = (i8 & 0x37 | i9) << 1;
                int i11 = -i9;
                int i12 = (i10 & i11) + (i10 | i11);
                sIndex = i12 % 128;
                int i13 = i12 % 2;
            }
        }
        // Closing counter update: sIndex + 0x63 stored in sSeed, with its parity checked.
        int i3 = sIndex;
        int i4 = (i3 & 0x63) + (i3 | 0x63);
        sSeed = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 88 / 0;
        }
    }

    /**
     * Styles a StyledCheckBox like applyCompoundButtonStyle, but with a state-dependent tint: the
     * VERIFY background color (or blue) for the "state off" entry and dark gray for the "state on"
     * entry. It then also tints the button drawable itself.
     */
    public static void applyCheckBoxStyle(StyledCheckBox view, StyleConfig config, Activity context) {
        // Text styling is optional; the tint below runs even without a TextStyle.
        if (config.getTextStyle() != null) {
            TextStyle textStyle = config.getTextStyle();
            if (textStyle.getTextSize() > 0) {
                view.setTextSize(textStyle.getTextSize());
            }
            if (textStyle.getTextColor() != null) {
                view.setTextColor(Color.parseColor(textStyle.getTextColor()));
            }
            if (textStyle.getFontFamily() != null) {
                Typeface loadTypeface = loadTypeface(textStyle.getFontFamily(), context);
                if (loadTypeface != null) {
                    view.setTypeface(loadTypeface);
                }
            }
        }
        // The level is read once and reused for the nested level-23 check.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 21) {
            int[][] states = {new int[]{-16842912}, new int[]{16842912}};
            int[] stateColors = new int[2];
            // Entry 0 matches when the state is absent, so this color is shown in that case.
            stateColors[0] = config.getButtonCustomization(FlowAction.VERIFY) != null ? Color.parseColor(config.getButtonCustomization(FlowAction.VERIFY).getBackgroundColor()) : context.getResources().getColor(R.color.blue);
            // Fixed dark gray for the "state on" entry; it is not configurable.
            stateColors[1] = Color.DKGRAY;
            ColorStateList colorStateList = new ColorStateList(states, stateColors);
            view.setButtonTintList(colorStateList);
            // Below level 23 CheckBox has no getButtonDrawable, so the compat helper is used; the
            // wrapped drawable is what DrawableCompat.setTint acts on.
            Drawable buttonDrawable = DrawableCompat.wrap(sdkInt >= 23 ? view.getButtonDrawable() : CompoundButtonCompat.getButtonDrawable(view));
            // With a VERIFY customization the drawable is tinted with its background color, which
            // must be non-null for parseColor.
            if (config.getButtonCustomization(FlowAction.VERIFY) != null) {
                DrawableCompat.setTint(buttonDrawable, Color.parseColor(config.getButtonCustomization(FlowAction.VERIFY).getBackgroundColor()));
                // The state list is set again after the direct tint, so the list is the last tint
                // applied before returning.
                view.setButtonTintList(colorStateList);
                return;
            }
            // Without VERIFY customization the drawable is tinted with blue, and no state list is
            // set after it.
            DrawableCompat.setTint(buttonDrawable, context.getResources().getColor(R.color.blue));
        }
    }

    /**
     * Configures the toolbar and its cancel text view (R.id.toolbarButton) from ToolbarSettings.
     * When there are no settings it uses default title, cancel text and black color; otherwise it
     * applies each configured value. The activity's layout must contain a StyledTextView with that
     * id, or the cast or the call on the found view fails.
     */
    public static void configureToolbar(Toolbar toolbar, StyleConfig config, Activity activity) {
        int i = sIndex;
        int i1 = i & 0x5d;
        int i2 = -(-(i ^ 0x5d | i1));
        int i3 = (i1 & i2) + (i2 | i1);
        sSeed = i3 % 128;
        if (i3 % 2 != 0) {
            config.getToolbarSettings();
            int i4 = 91 / 0;
        }
        // Default path: resource title, resource cancel label and black text, then return without
        // reading any settings.
        if (config.getToolbarSettings() == null) {
            toolbar.setTitle(R.string.secured_checkout);
            // The cast requires the found view to be a StyledTextView.
            StyledTextView styledTextView = (StyledTextView) activity.findViewById(R.id.toolbarButton);
            styledTextView.setCCAText(activity.getResources().getString(R.string.cancel));
            styledTextView.setTextColor(activity.getResources().getColor(R.color.colorBlack));
            int i4 = sSeed + 64;
            int i5 = (i4 & ~0) + (i4 | 0xffffffff);
            sIndex = i5 % 128;
            int i6 = i5 % 2;
            return;
        }
        // From here on each setting is applied only when non-null, so unset values keep whatever
        // the layout defines.
        ToolbarSettings toolbarSettings = config.getToolbarSettings();
        // The background color is set before the parity check, so it is applied on either branch.
        if (toolbarSettings.getBackgroundColor() != null) {
            int i4 = sSeed + 77 - 1 - 1;
            sIndex = i4 % 128;
            toolbar.setBackgroundColor(Color.parseColor(toolbarSettings.getBackgroundColor()));
            if (i4 % 2 == 0) {
                int i5 = 77 / 0;
            }
        }
        // i5 + i6 with i5 = sSeed ^ 0xb and i6 = 2·(sSeed & 0xb) is sSeed + 0xb.
        if (toolbarSettings.getTitle() != null) {
            int i4 = sSeed;
            int i5 = i4 ^ 0xb;
            int i6 = -(-((i4 & 0xb) << 1));
            int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
            sIndex = i7 % 128;
            int i8 = i7 % 2;
            toolbar.setTitle(toolbarSettings.getTitle());
            int i9 = sSeed + 31;
            sIndex = i9 % 128;
            int i10 = i9 % 2;
        }
        // Title color is a string parsed with Color.parseColor, the same format as the other
        // colors.
        if (toolbarSettings.getTitleColor() != null) {
            int i4 = sIndex;
            int i5 = (i4 ^ 0x1d | i4 & 0x1d) << 1;
            int i6 = -(~i4 & 0x1d | i4 & ~0x1d);
            int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
            sSeed = i7 % 128;
            int i8 = i7 % 2;
            toolbar.setTitleTextColor(Color.parseColor(toolbarSettings.getTitleColor()));
            int i9 = sIndex + 105;
            sSeed = i9 % 128;
            int i10 = i9 % 2;
        }
        // Looked up even when no cancel text is configured; in this path its text color is not
        // changed.
        StyledTextView styledTextView2 = (StyledTextView) activity.findViewById(R.id.toolbarButton);
        // A configured text replaces the cancel label; when unset the layout's own label stays.
        if (toolbarSettings.getCcaText() != null) {
            int i4 = sSeed;
            int i5 = ((i4 ^ 0x77 | i4 & 0x77) << 1) - ~-(~i4 & 0x77 | i4 & ~0x77) - 1;
            sIndex = i5 % 128;
            styledTextView2.setCCAText(toolbarSettings.getCcaText());
            if (i5 % 2 == 0) {
                int i6 = 43 / 0;
            }
            int i6 = sSeed + 56 - 1;
            sIndex = i6 % 128;
            int i7 = i6 % 2;
        }
        int i4 = sSeed;
        int i5 = (i4 | 0x1b) << 1;
        int i6 = -(i4 ^ 0x1b);
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        sIndex = i7 % 128;
        int i8 = i7 % 2;
    }

    /**
     * Loads a typeface from the Activity's assets, with fontFamily used as the asset path (for
     * example a .ttf file). Any exception is caught, logged with event code "13201" and a message
     * joining the path and exception text with no separator, and then null is returned. Every
     * caller checks for null before calling setTypeface.
     */
    private static Typeface loadTypeface(String fontFamily, Activity context) {
        // x + 125 − 1 followed by (x & ~0) + (x | −1) gives sSeed + 123.
        int i = sSeed + 125 - 1;
        int i1 = (i & ~0) + (i | 0xffffffff);
        sIndex = i1 % 128;
        Typeface typeface;
        // Typeface.createFromAsset throws when the asset is missing or is not a valid font, which
        // is caught below.
        try {
            if (i1 % 2 != 0) {
                typeface = Typeface.createFromAsset(context.getAssets(), fontFamily);
            } else {
                Typeface.createFromAsset(context.getAssets(), fontFamily);
                throw null;
            }
        } catch (Exception e) {
            // A null third argument is passed to recordEvent; the null result tells the caller to
            // keep its font.
            sLogger.recordEvent("13201", "font not found: " + fontFamily + e.getMessage(), null);
            return null;
        }
        int i3 = sIndex;
        int i4 = i3 & 0x4b;
        int i5 = i4 - ~-(-(i3 ^ 0x4b | i4)) - 1;
        sSeed = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 9 / 0;
        }
        // Reached only after a successful load, so the value is non-null here.
        return typeface;
    }

    /**
     * Styles a StyledEditText. With EditTextSettings it builds a GradientDrawable border from the
     * stroke width, stroke color and corner radius, each with its own default, then applies text
     * color, size and font. Without a config or settings it uses the app's edit_text_border
     * drawable and default text color.
     */
    public static void applyEditTextStyle(StyledEditText styledEditText, StyleConfig config, Activity context) {
        int i = sIndex;
        int i1 = (i | 7) << 1;
        int i2 = -(i ^ 7);
        int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
        sSeed = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        // A null config falls through to the resource defaults at the end.
        if (config != null) {
            int i4 = i & 0x29;
            int i5 = (i | 0x29) & ~i4;
            int i6 = i4 << 1;
            int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
            sSeed = i7 % 128;
            int i8 = i7 % 2;
            // A missing settings section also takes the default path.
            if (config.getEditTextSettings() != null) {
                // New drawable per call, so border values from an earlier call are not reused.
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Default border color, replaced only when a non-empty stroke color is configured.
                int color = context.getResources().getColor(R.color.edit_text_border_unselected);
                EditTextSettings editTextSettings = config.getEditTextSettings();
                if (editTextSettings != null) {
                    int i9 = sIndex;
                    int i10 = i9 & 7;
                    int i11 = -(-(i9 | 7));
                    int i12 = (i10 ^ i11) + ((i11 & i10) << 1);
                    sSeed = i12 % 128;
                    int i13 = i12 % 2;
                    int strokeWidth;
                    // Non-positive widths fall back to 1; GradientDrawable stroke widths are in
                    // pixels.
                    if (editTextSettings.getStrokeWidth() > 0) {
                        int i15 = sIndex + 54;
                        int i16 = ((i15 | 0xffffffff) << 1) - ~i15;
                        sSeed = i16 % 128;
                        int i17 = i16 % 2;
                        strokeWidth = editTextSettings.getStrokeWidth();
                        int i18 = sIndex;
                        int i19 = (i18 & 0x6f) + (i18 | 0x6f);
                        sSeed = i19 % 128;
                        int i20 = i19 % 2;
                    } else {
                        // For example, a configured width of 0 gives a 1-pixel border.
                        strokeWidth = 1;
                    }
                    // Both null and empty strings keep the default border color; only a non-empty
                    // string goes to parseColor.
                    if (editTextSettings.getStrokeColor() != null) {
                        int i17 = sIndex;
                        int i18 = (i17 & ~0x63 | ~i17 & 0x63) + ((i17 & 0x63) << 1);
                        sSeed = i18 % 128;
                        int i19 = i18 % 2;
                        if (!editTextSettings.getStrokeColor().isEmpty()) {
                            int i20 = sSeed;
                            int i21 = i20 & 0x6b;
                            int i22 = ((i20 | 0x6b) & ~i21) + (i21 << 1);
                            sIndex = i22 % 128;
                            int i23 = i22 % 2;
                            color = Color.parseColor(editTextSettings.getStrokeColor());
                            int i24 = sIndex;
                            int i25 = (i24 ^ 0x3f) + ((i24 & 0x3f) << 1);
                            sSeed = i25 % 128;
                            int i26 = i25 % 2;
                        }
                    }
                    int cornerRadius;
                    // A radius of zero or less becomes 2, so the border always has slightly
                    // rounded corners.
                    if (editTextSettings.getCornerRadius() <= 0) {
                        cornerRadius = 2;
                    } else {
                        int i18 = sSeed;
                        int i19 = (i18 & 0x55) + (i18 | 0x55);
                        sIndex = i19 % 128;
                        int i20 = i19 % 2;
                        cornerRadius = editTextSettings.getCornerRadius();
                        int i21 = sSeed;
                        int i22 = (i21 & 0x77) + (i21 | 0x77);
                        sIndex = i22 % 128;
                        int i23 = i22 % 2;
                    }
                    // Stroke, radius and background are set only after all three values are
                    // resolved, so defaults and configured values mix freely.
                    gradientDrawable.setStroke(strokeWidth, color);
                    gradientDrawable.setCornerRadius(cornerRadius);
                    styledEditText.setBackground(gradientDrawable);
                    // No default text color is applied in this path; an unset color keeps the
                    // view's current one.
                    if (editTextSettings.getTextColor() != null) {
                        int i18 = sIndex + 98 - 1;
                        sSeed = i18 % 128;
                        int i19 = i18 % 2;
                        styledEditText.setTextColor(Color.parseColor(editTextSettings.getTextColor()));
                        int i20 = sSeed;
                        int i21 = (i20 ^ 0x11) + ((i20 & 0x11) << 1);
                        sIndex = i21 % 128;
                        int i22 = i21 % 2;
                    }
                    if (editTextSettings.getTextSize() > 0) {
                        int i18 = sSeed;
                        int i19 = i18 | 1;
                        int i20 = (i19 << 1) - (~(i18 & 1) & i19);
                        sIndex = i20 % 128;
                        int i21 = i20 % 2;
                        styledEditText.setTextSize(editTextSettings.getTextSize());
                        int i22 = sSeed;
                        int i23 = i22 ^ 0x53;
                        int i24 = ((i22 & 0x53 | i23) << 1) - ~-i23 - 1;
                        sIndex = i24 % 128;
                        int i25 = i24 % 2;
                    }
                    // Same font rule as elsewhere: a failed load keeps the current typeface.
                    if (editTextSettings.getFontFamily() != null) {
                        int i18 = sIndex + 95 - 1 - 0 - 1;
                        sSeed = i18 % 128;
                        int i19 = i18 % 2;
                        Typeface loadTypeface = loadTypeface(editTextSettings.getFontFamily(), context);
                        if (loadTypeface != null) {
                            int i20 = sSeed + 30;
                            int i21 = ((i20 | 0xffffffff) << 1) - ~i20;
                            sIndex = i21 % 128;
                            boolean even = i21 % 2 == 0;
                            styledEditText.setTypeface(loadTypeface);
                            if (even) {
                                throw null;
                            }
                            int i23 = sSeed;
                            int i24 = i23 & 0x2d;
                            int i25 = i23 | 0x2d;
                            int i26 = (i24 ^ i25) + ((i25 & i24) << 1);
                            sIndex = i26 % 128;
                            int i27 = i26 % 2;
                        }
                    }
                }
                int i9 = sIndex;
                int i10 = (i9 & ~0x2b | ~i9 & 0x2b) + ((i9 & 0x2b) << 1);
                sSeed = i10 % 128;
                if (i10 % 2 != 0) {
                    int i11 = 52 / 0;
                }
                return;
            }
        }
        // Default look when no settings exist: resource border drawable and resource text color.
        styledEditText.setBackgroundResource(R.drawable.edit_text_border);
        styledEditText.setTextColor(context.getResources().getColor(R.color.edit_text_default_color));
        int i4 = sIndex;
        int i5 = ((i4 | 0x73) << 1) - (i4 ^ 0x73);
        sSeed = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Applies one ButtonCustomization, chosen by the caller, to a StyledView: text color, size and
     * font, then a GradientDrawable background with its fill color and corner radius. buttonCustom
     * is dereferenced at once and must be non-null.
     */
    public static void applyTextBackgroundStyle(StyledView styledView, ButtonCustomization buttonCustom, Activity context) {
        int i = sIndex;
        int i2 = ((i | 0x68) << 1) - (i ^ 0x68) - 0 - 1;
        sSeed = i2 % 128;
        int i3 = i2 % 2;
        // Unset color keeps the view's current text color.
        if (buttonCustom.getTextColor() != null) {
            int i4 = sSeed;
            int i5 = (i4 ^ 0x29) + ((i4 & 0x29) << 1);
            sIndex = i5 % 128;
            if (i5 % 2 == 0) {
                styledView.setTextColor(Color.parseColor(buttonCustom.getTextColor()));
                throw null;
            }
            styledView.setTextColor(Color.parseColor(buttonCustom.getTextColor()));
            int i6 = sSeed;
            int i7 = (i6 & 0x4e) + (i6 | 0x4e);
            int i8 = ~i7 + ((i7 & ~0) << 1);
            sIndex = i8 % 128;
            int i9 = i8 % 2;
        }
        if (buttonCustom.getTextSize() > 0) {
            int i4 = sIndex;
            int i5 = i4 & 0x77;
            int i6 = ((i4 | 0x77) & ~i5) - ~-(-(i5 << 1)) - 1;
            sSeed = i6 % 128;
            if (i6 % 2 != 0) {
                styledView.setTextSize(buttonCustom.getTextSize());
                throw null;
            }
            styledView.setTextSize(buttonCustom.getTextSize());
            int i7 = sIndex;
            int i8 = (i7 & 0xf) + (i7 | 0xf);
            sSeed = i8 % 128;
            int i9 = i8 % 2;
        }
        // Font is loaded only when a family is given; a null result leaves the view's typeface
        // alone.
        if (buttonCustom.getFontFamily() != null) {
            int i4 = sIndex;
            int i5 = i4 & 0x4f;
            int i6 = ((i4 ^ 0x4f | i5) << 1) - ~-((i4 | 0x4f) & ~i5) - 1;
            sSeed = i6 % 128;
            if (i6 % 2 != 0) {
                loadTypeface(buttonCustom.getFontFamily(), context);
                throw null;
            }
            Typeface loadTypeface = loadTypeface(buttonCustom.getFontFamily(), context);
            if (loadTypeface != null) {
                int i7 = sIndex;
                int i8 = (i7 & 0x6f) + (i7 | 0x6f);
                sSeed = i8 % 128;
                if (i8 % 2 != 0) {
                    styledView.setTypeface(loadTypeface);
                    throw null;
                }
                styledView.setTypeface(loadTypeface);
            }
        }
        // Background drawable starts empty, and only configured values are set on it.
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The color is parsed and set on both parity branches.
        if (buttonCustom.getBackgroundColor() != null) {
            int i4 = sSeed;
            int i5 = i4 & 7;
            int i6 = i5 + (i4 ^ 7 | i5);
            sIndex = i6 % 128;
            if (i6 % 2 != 0) {
                gradientDrawable.setColor(Color.parseColor(buttonCustom.getBackgroundColor()));
            } else {
                gradientDrawable.setColor(Color.parseColor(buttonCustom.getBackgroundColor()));
                int i7 = 67 / 0;
            }
        }
        // Non-positive radius keeps square corners.
        if (buttonCustom.getCornerRadius() > 0) {
            int i4 = sIndex;
            int i5 = ((i4 ^ 0x55 | i4 & 0x55) << 1) - (~i4 & 0x55 | i4 & ~0x55);
            sSeed = i5 % 128;
            if (i5 % 2 != 0) {
                gradientDrawable.setCornerRadius(buttonCustom.getCornerRadius());
                throw null;
            }
            gradientDrawable.setCornerRadius(buttonCustom.getCornerRadius());
            int i6 = sIndex;
            int i7 = i6 & 0x57;
            int i8 = -(-(i6 ^ 0x57 | i7));
            int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
            sSeed = i9 % 128;
            int i10 = i9 % 2;
        }
        // Replaces the view's previous background, whatever it was, even when neither color nor
        // radius was configured.
        styledView.setBackground(gradientDrawable);
        int i4 = sIndex + 87;
        sSeed = i4 % 128;
        if (i4 % 2 == 0) {
            return;
        }
        throw null;
    }
}
