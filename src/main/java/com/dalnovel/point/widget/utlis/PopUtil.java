/*
 * Shows a full-width, wrap-height popup with a title and content text, built from point_view_pop,
 * that dismisses when swiped upward. The constructor inflates the layout, fills it through
 * setmPopWindow and installs itself as the touch interceptor. onTouch measures finger movement
 * from the last down or horizontal move. Clicks on the content go to the optional
 * OnPopWindowClickListener and are then reported to Sensors Data tracking.
 */
package com.dalnovel.point.widget.utlis;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalnovel.point.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PopUtil extends PopupWindow implements View.OnTouchListener {
    private Context mContext;
    private View mPopWindow;
    private TextView tv_home_popwindow_title;
    private TextView tv_home_popwindow_content;
    private OnPopWindowClickListener onPopWindowClickListener;

    /**
     * Touch baseline: set on ACTION_DOWN and moved only by horizontally dominant moves.
     */
    private float mDx;
    private float mDy;

    public PopUtil(Context context, String title, String content) {
        mContext = context;
        mPopWindow = LayoutInflater.from(context).inflate(R.layout.point_view_pop, null);
        tv_home_popwindow_title = (TextView) mPopWindow.findViewById(R.id.tv_home_popwindow_title);
        tv_home_popwindow_content = (TextView) mPopWindow.findViewById(R.id.tv_home_popwindow_content);
        setmPopWindow(title, content);

        setTouchInterceptor(this);
    }
    /**
     * Rounds to nearest: 3dp at density 1.5 is 4.5 + 0.5 = 5px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDx = event.getX();
                mDy = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                float dx = x - mDx;
                float dy = y - mDy;
                // Vertically dominant moves are consumed, and an upward one dismisses, e.g. down
                // at y=100 then move to y=90 gives dy=-10. The baseline stays put, so small
                // vertical steps accumulate.
                if (Math.abs(dy) > Math.abs(dx)) {
                    if (dy < 0) {
                        dismiss();
                    }
                    return true;
                }
                mDx = x;
                mDy = y;
                break;
            default:
                break;
        }
        return false;
    }

    public void setOnPopWindowClickListener(OnPopWindowClickListener onPopWindowClickListener) {
        this.onPopWindowClickListener = onPopWindowClickListener;
    }

    public void setmPopWindow(String title, String content) {
        tv_home_popwindow_title.setText(title);
        tv_home_popwindow_content.setText(content);

        // Calling this again replaces both texts and the click listener.
        setContentView(mPopWindow);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        // Color 0x0000 has zero alpha, so the window background is transparent.
        setBackgroundDrawable(new ColorDrawable(0x0000));
        mPopWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The listener is read at click time, so it may be set after construction.
                if (onPopWindowClickListener != null) {
                    onPopWindowClickListener.onClickListener(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public interface OnPopWindowClickListener {
        public void onClickListener(View view);
    }
}
