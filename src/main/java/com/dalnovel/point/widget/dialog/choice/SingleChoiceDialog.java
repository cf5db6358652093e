/*
 * Shows the choices from SingleChoiceViewParams as a tappable list in a bottom-sheet dialog with a
 * title and a close icon, and returns the tapped row's index. initAdapter builds the list adapter,
 * marks the preselected row and loads the choices; initView styles the window and sets the title;
 * initListener wires the close icon to onViewClick. Tapping a row sends its index back under
 * key_single_choice_position with request code 2015, the same key and code the wheel dialog uses,
 * so callers can read either dialog's result the same way.
 */
package com.dalnovel.point.widget.dialog.choice;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnovel.base.base.fragment.bottomsheet.BottomSheetFragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogView;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.ViewUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.dialog.choice.adapter.SingleChoiceDialogAdapter;
import com.dalnovel.point.widget.dialog.choice.model.SingleChoiceViewParams;
import java.util.Optional;
import com.dalnovel.point.R;

@Route(path = SingleChoiceDialog.TARGET)
public class SingleChoiceDialog
        extends BottomSheetFragmentDialogAnalyticsBase<SingleChoiceViewParams, DialogPresenter, DialogView>
        implements DialogView {

    public static final String TARGET = "/widget/dialog/choice/SingleChoiceDialog";

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Holds the checked row; the click handler reads the index back from it.
     */
    private SingleChoiceDialogAdapter singleChoiceDialogAdapter;

    @Nullable
    @Override
    public BasePresenter<SingleChoiceViewParams, DialogPresenter, DialogView> createPresenter() {
        return new DialogPresenter2<>(this);
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public void initAdapter(@Nullable Bundle savedInstanceState) {
        singleChoiceDialogAdapter = new SingleChoiceDialogAdapter();
        singleChoiceDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores positions past the end of the loaded data, so no index outside the list is
            // returned.
            if (position < ListUtils.size(adapter.getData())) {
                singleChoiceDialogAdapter.setChecked(position);
                Intent intent = new Intent();
                // Read back after setChecked, so this equals position; e.g. tapping the third row
                // returns 2.
                intent.putExtra("key_single_choice_position", singleChoiceDialogAdapter.getCheckedIndex());
                dismissForResult(2015, intent);
            }
        });

        rvContent.setLayoutManager(new LinearLayoutManager(getActivityCtx()));
        rvContent.setAdapter(singleChoiceDialogAdapter);
        // Marked before the data is set, so the first bind already draws the preselected row; a
        // value outside the list matches no row.
        singleChoiceDialogAdapter.setChecked(getViewParams().getSelectPosition());
        singleChoiceDialogAdapter.setNewInstance(getViewParams().getChoiceList());
    }

    @Override
    public void initListener(@Nullable Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, ivClose);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Applies the same bottom position, dim, animation and full width as the wheel dialog.
        setDialogWindowOnStart();
        // The title is only written when view params are present.
        Optional.ofNullable(getViewParams())
                .filter(params -> params != null)
                .ifPresent(params -> ViewUtils.setText(tvTitle, params.getTitle()));
    }

    @Override
    protected void setDialogStyle() {
        setStyle(
                STYLE_NORMAL,
                R.style.DialogFullScreen
        );
    }

    private void setDialogWindowOnStart() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // 设置显示在底部
        window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        // 设置遮罩背景
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.8f;
        // 设置窗口弹出动画
        lp.windowAnimations = R.style.AnimBottomDialog;
        // setAttributes pushes the changed dim and animation values to the window.
        window.setAttributes(lp);
        // 设置宽度
        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Closes through plain dismiss, so no position Intent is sent.
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void showTitle(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public DialogView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_single_choice_2;
    }
}
