/*
 * Builds the value part of the size table as rows of fixed-width text cells created in code.
 * setData stores the rows and refreshes the list. onCreateViewHolder makes one horizontal row with
 * as many cells as the first data row has, and onBindViewHolder writes each value into the cell
 * with the same index. Row 0 is styled as the header; other rows get a vertical divider on the
 * side that matches the text direction.
 */
package com.dalnovel.point.ui.goods.details.size;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.LanguageManager;

import java.util.List;
import com.dalnovel.point.R;

public class SizeValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setData runs; getItemCount then reports 0, so no rows are created.
     */
    private List<List<String>> rows;
    private Context context;
    private Drawable verticalDivider;
    private Drawable horizontalDivider;

    public SizeValueAdapter(Context context) {
        this.context = context;
        verticalDivider = ContextCompat.getDrawable(context, R.color.divider_gray);
        verticalDivider.setBounds(0, 0, 1, DensityUtils.dp2px(context, 48));

        horizontalDivider = ContextCompat.getDrawable(context, R.color.divider_gray);
        horizontalDivider.setBounds(1, 1, DensityUtils.dp2px(context, 100), 0);
    }

    /**
     * index becomes the cell's view id, which onBindViewHolder uses to find the cell again.
     */
    private TextView createCell(int index) {
        TextView textView = new TextView(context);
        // Each cell is 100dp wide and fills the row height, so a row of n cells is n × 100dp wide;
        // four cells make 400dp.
        textView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 100),
                ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setTextColor(ContextCompat.getColor(context, R.color.size_value_text));
        textView.setGravity(Gravity.CENTER);

        // In right-to-left layouts the divider goes on the left edge rather than the right.
        if (LanguageManager.getInstance().isRtl()) {
            textView.setCompoundDrawables(verticalDivider, null, null, null);
        } else {
            textView.setCompoundDrawables(null, null, verticalDivider, null);
        }
        textView.setId(index);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Long values wrap to two lines and then end with an ellipsis.
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));

        return textView;
    }

    public class RowViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout row;
        public RowViewHolder(View itemView) {
            super(itemView);
            row = (LinearLayout) itemView;
        }
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        DensityUtils.dp2px(context, 48));
        row.setLayoutParams(layoutParams);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // RecyclerView asks for holders only while getItemCount is above zero, so rows has a first
        // element here. Every row gets the first row's cell count: a header of [chest, waist, hip]
        // gives 3 cells per row.
        for (int i = 0; i < rows.get(0).size(); i++) {
            row.addView(createCell(i));
        }
        return new RowViewHolder(row);
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Holders are reused across positions, so each branch below resets the background and
        // drawables an earlier position may have set.
        LinearLayout row = ((RowViewHolder) holder).row;

        List<String> values = rows.get(position);
        for (int i = 0; i < values.size(); i++) {

            // findViewById also matches the view it is called on, so this returns the cell whose
            // id is i.
            View cell = row.getChildAt(i).findViewById(i);
            if (cell instanceof TextView) {
                TextView textView = (TextView) cell;
                textView.setText(values.get(i));
                // 第一行作为表头
                if (position == 0) {
                    // Header cells swap the side divider for horizontalDivider at the top.
                    textView.setBackgroundColor(ContextCompat.getColor(context, R.color.size_highlight_bg));
                    textView.setCompoundDrawables(null, horizontalDivider, null, null);
                } else {
                    // Clears a header background left over from an earlier bind of position 0.
                    textView.setBackground(null);
                    if (LanguageManager.getInstance().isRtl()) {
                        textView.setCompoundDrawables(verticalDivider, null, null, null);
                    } else {
                        textView.setCompoundDrawables(null, null, verticalDivider, null);
                    }
                }
            }
        }
    }

    public void setData(List<List<String>> rows) {
        this.rows = rows;
        // Redraws every row. Holders that already exist keep the cell count they were created
        // with.
        notifyDataSetChanged();
    }
}
