/*
 * Binds one sign-in task row in a multi-type list. The row's icon depends on the mission type; the
 * right-hand label's text, background and colour depend on whether the task is complete; the
 * centre text comes from the mission definition; and the bottom text puts the prize into a per-day
 * format string. The context given at construction supplies the strings and drawables.
 */
package com.dalnovel.point;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import kotlin.jvm.internal.StringCompanionObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.account.sign.bean.DefinitionBean;
import com.dalnovel.point.ui.account.sign.bean.SignDoTaskCoinBean;

import java.util.Arrays;

public final class SignTaskCoinAdapter extends BaseItemProvider<SignDoTaskCoinBean> {

    /**
     * Empty companion holder; the constructor that takes a marker only delegates to the private
     * one.
     */
    public static final Companion Companion = new Companion(null);

    private final Context context;

    public SignTaskCoinAdapter(Context mContext) {
        super();
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, SignDoTaskCoinBean item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView imageView = helper.getView(R.id.iv_left_item_sign_do_task_coin_top_image);
        DefinitionBean definition = item.getDefinition();
        // Only the mission type "Share" selects the share icon; any other type, a null type or a
        // missing definition gets the view icon, since areEqual accepts null.
        imageView.setBackground(androidx.core.content.ContextCompat.getDrawable(context,
                Intrinsics.areEqual("Share", definition == null ? null : definition.getMissionType()) ? R.drawable.ic_share : R.drawable.ic_view));
        TextView tvRight = helper.getView(R.id.tv_right_item_sign_do_task_coin);
        item.isComplete();
        // One completion flag drives the label's text, background and text colour, so the three
        // always agree.
        tvRight.setText(context.getString(item.isComplete() ? R.string.completed : R.string.to_be_completed));
        tvRight.setBackground(androidx.core.content.ContextCompat.getDrawable(context, item.isComplete() ? R.drawable.bg_fff1c2_corners_4_0 : R.drawable.bg_4591e0_corner_4));
        tvRight.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(item.isComplete() ? R.color.color_c99c31 : R.color.color_ffffff));

        String text;
        TextView tvCenter = helper.getView(R.id.tv_center_item_sign_do_task_coin);
        if (item.getDefinition() != null) {
            StringBuilder stringBuilder;
            // Page-visit text is the browse label, the quoted page name and the duration, e.g.
            // page Home with duration 30 gives the label then "Home" 30s; a duration of 0 gives
            // "Home" 0 with no s.
            if (Intrinsics.areEqual("PageVisit", item.getDefinition().getMissionType())) {
                stringBuilder = new StringBuilder();
                stringBuilder.append(context.getString(R.string.browse));
                stringBuilder.append('\"');
                stringBuilder.append(item.getDefinition().getPageName());
                stringBuilder.append('\"');
                stringBuilder.append(" ");
                // A null duration throws here with a named message before intValue is reached.
                Intrinsics.checkNotNullExpressionValue(item.getDefinition().getDuration(), "item.definition.duration");
                stringBuilder.append(item.getDefinition().getDuration().intValue());
                Intrinsics.checkNotNullExpressionValue(item.getDefinition().getDuration(), "item.definition.duration");
                stringBuilder.append(item.getDefinition().getDuration().intValue() > 0 ? "s" : "");
                text = stringBuilder.toString();
            } else {
                // Every other mission type, Share included, reads as the share label with
                // progress, e.g. commit count 2 and daily limit 5 give the label then (2/5).
                stringBuilder = new StringBuilder();
                stringBuilder.append(context.getString(R.string.share));
                stringBuilder.append("(");
                Intrinsics.checkNotNullExpressionValue(item.getCommitCount(), "item.commitCount");
                stringBuilder.append(item.getCommitCount().intValue());
                stringBuilder.append("/");
                Intrinsics.checkNotNullExpressionValue(item.getDefinition().getDailyLimit(), "item.definition.dailyLimit");
                stringBuilder.append(item.getDefinition().getDailyLimit().intValue());
                stringBuilder.append(")");
                text = stringBuilder.toString();
            }
            tvCenter.setText(text);
        }
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // The format string takes the prize as its one argument; Arrays.copyOf only builds that
        // one-element argument array.
        String format = context.getString(R.string.conins_per_day);
        Intrinsics.checkNotNullExpressionValue(format, "mContext.getString(R.string.conins_per_day)");
        // With no definition the prize is passed as null, as the centre text above also allows a
        // missing definition.
        String stringValue = String.format(format, Arrays.copyOf(new Object[]{definition == null ? null : definition.getPrize()}, 1));
        Intrinsics.checkNotNullExpressionValue(stringValue, "format(format, *args)");
        helper.setText((int) R.id.tv_left_item_sign_do_task_coin_bottom, stringValue);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sign_do_task_coin;
    }

    @Override
    public int getItemViewType() {
        // Identifies this provider among the adapter's item types; each provider needs its own
        // value.
        return 4;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
