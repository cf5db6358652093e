/*
 * Renders one Tangram cell as a coupon card, and can group the coupons into time scenes with a
 * countdown. postBindView reads style and data from the cell. If a "scenes" array is present,
 * setTimeView picks the selected scene and starts its timer before the coupon codes for that scene
 * are chosen and batch-fetched into the coupon list. Tapping a scene tab repeats the fetch and
 * countdown for that scene, and a finished countdown advances the scene's status through
 * upDateTime. The selected index and the last fetched coupon count are stored in the cell's
 * extras, so a rebind restores the tab and setCardHeight can size the card.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.BaseObserver;
import androidx.core.content.ContextCompat;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalnovel.point.R;
import com.dalnovel.point.data.home.entity.HomeCouponBean;
import com.dalnovel.point.data.home.params.GetCouponParams;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.MainThreadScheduler;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.IoScheduler;
import com.dalnovel.point.ui.goods.flashdeal.fragment.adapter.CenterLayoutManager;
import com.dalnovel.point.ui.home.main.model.HomeCouponParams;
import com.dalnovel.point.ApiService;
import com.dalnovel.point.DateUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must get cellInited and postBindView before it shows anything, because the adapters start empty
 * and mCell stays null until the first bind.
 */
public class CouponTimeListRecycler extends ConstraintLayout implements ITangramViewLifeCycle {
    @BindView(R.id.rv_coupon_time)
    RecyclerView recyclerView;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.tv_remain_days)
    TextView tvRemainDays;
    @BindView(R.id.tv_remain_hours)
    TextView tvRemainHours;
    @BindView(R.id.tv_remain_minutes)
    TextView tvRemainMinutes;
    @BindView(R.id.tv_remain_seconds)
    TextView tvRemainSeconds;
    @BindView(R.id.tv_statue_title)
    TextView tvStatueTitle;
    @BindView(R.id.ll_time_layout)
    LinearLayout llTimeLayout;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;

    /**
     * Its extras JSON carries "checkIndex" and "couponSize" from one bind of the same cell to the
     * next.
     */
    private BaseCell mCell;
    /**
     * At most one countdown runs: createTimer cancels any earlier one, and postUnBindView stops
     * it.
     */
    private CountDownTimer mCountDownTimer;
    private CouponTimeAdapter couponTimeAdapter;
    private HomeCouponAdapter homeCouponAdapter;
    private CenterLayoutManager centerLayoutManager;
    /**
     * Status of the selected scene, -1 until set. 1 counts down to startTime, 2 counts down to
     * endTime, and any other value shows the expired title.
     */
    private int mStatue = -1;
    /**
     * Index into timeArray; -1 means no scene has been chosen yet.
     */
    private int checkIndex = -1;
    /**
     * Holds the "scenes" array, or null when the cell has none. upDateTime writes new status
     * values into its objects in place.
     */
    private JSONArray timeArray;
    /**
     * The codes whose reply may still update the list; getCouponList compares replies against this
     * exact instance.
     */
    private List<String> couponList;
    private SimpleClickSupport support;
    private int couponSize;
    /**
     * True only when scenes exist; it switches on the item padding, the taller card height and
     * passing mStatue to the coupon adapter.
     */
    private boolean hasTime;
    private String bgColor;
    private String fontColor;

    public static final String KEY_STYLE = "coupon_style";
    public static final int UN_AVAILABLE = 3;
    /**
     * Passed as the click type to the click support when a tapped coupon already has this status.
     */
    public static final int RECEIVED = 4;

    public CouponTimeListRecycler(Context context) {
        this(context, null);
    }

    public CouponTimeListRecycler(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponTimeListRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this view must come before binding, and initAdapter needs the bound
        // RecyclerViews.
        LayoutInflater.from(context).inflate(R.layout.coupon_layout_time_coupon, this);
        ButterKnife.bind(this);
        initAdapter();
    }

    /**
     * With scenes, every coupon gets 8dp on each side and above, and the last also gets 8dp below.
     * For 3 coupons that is 4 vertical gaps, which matches (couponSize + 1) in setCardHeight.
     * Without scenes, only items after the first get an 8dp top gap, so 3 coupons have 2 gaps.
     */
    RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (hasTime) {
                outRect.right = SizeUtils.dp2px(8);
                outRect.left = SizeUtils.dp2px(8);
            }

            if (parent.getChildAdapterPosition(view) == 0) {
                if (hasTime) {
                    outRect.top = SizeUtils.dp2px(8);
                }
            } else {
                outRect.top = SizeUtils.dp2px(8);
            }

            if (parent.getAdapter() != null) {
                if (hasTime && (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1)) {
                    outRect.bottom = SizeUtils.dp2px(8);
                }
            }
        }
    };

    private void addRvDirection() {
        // Removing first keeps repeated binds from adding the same offsets to the list twice.
        rvCoupon.removeItemDecoration(itemDecoration);
        rvCoupon.addItemDecoration(itemDecoration);
    }

    private void createTimer(long countDown) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Ticks every 100 ms to refresh the labels; when it ends, upDateTime advances the scene
        // status.
        mCountDownTimer = new CountDownTimer(countDown, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                refreshText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                upDateTime();
            }
        }.start();
    }

    private List<String> getCouponCode(JSONArray items) {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            codes.add(items.optJSONObject(i).optString("couponCode"));
        }
        return codes;
    }

    /**
     * Posts the codes to the batch query on the IO scheduler and handles the reply on the main
     * thread. An empty or null list sends no request and leaves the list as it was, and errors go
     * to BaseObserver's default handling.
     */
    private void getCouponList(List<String> couponCodes, int status, boolean isDefault) {
        if (ListUtils.isEmpty(couponCodes)) {
            return;
        }
        OkHttpManager.getInstance().createService(ApiService.class)
                .batchQueryCouponList(RequestBuilder.toBody(new HomeCouponParams(couponCodes)))
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new BaseObserver<NetResponseWithData<List<HomeCouponBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<List<HomeCouponBean>> netResponseWithData) {
                        // The reply lands on the main thread after the view may have been rebound
                        // or another scene selected, so it bails out unless its codes are current.
                        if (couponCodes != couponList) {
                            return;
                        }

                        if (netResponseWithData == null) {
                            return;
                        }

                        // The status is passed only for scene cards; plain coupon cards get -1.
                        homeCouponAdapter.setData(netResponseWithData.getData(),
                                hasTime ? mStatue : -1,
                                bgColor,
                                fontColor);
                        // Stores the count so the next bind's setCardHeight can fix the card
                        // height.
                        setCouponSize(netResponseWithData.getData());
                    }
                });
    }

    /**
     * Picks the codes of the selected scene when scenes exist, otherwise the cell's top-level
     * "items". It relies on setTimeView having set checkIndex first. An out-of-range index gives a
     * null object and an empty list, and getCouponList skips an empty list.
     */
    private List<String> getDefaultCouponSn(JSONObject dataObject, JSONArray timeArray) {
        List<String> couponList;
        JSONArray items;
        if (timeArray != null) {
            JSONObject timeObject = timeArray.optJSONObject(checkIndex);
            if (timeObject != null) {
                items = timeObject.optJSONArray("items");
            } else {
                items = null;
            }
        } else {
            items = dataObject.optJSONArray("items");
        }
        couponList = new ArrayList<>();
        if (items != null) {
            for (int k = 0; k < items.length(); k++) {
                couponList.add(items.optJSONObject(k).optString("couponCode"));
            }
        }
        return couponList;
    }

    private List<JSONObject> getListObject(JSONArray timeArray) {
        List<JSONObject> jsonObjects = new ArrayList<>();
        for (int i = 0; i < timeArray.length(); i++) {
            jsonObjects.add(timeArray.optJSONObject(i));
        }
        return jsonObjects;
    }

    private void initAdapter() {
        couponTimeAdapter = new CouponTimeAdapter(getContext());
        centerLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(centerLayoutManager);
        recyclerView.setAdapter(couponTimeAdapter);
        // Switching a scene tab updates the index and status, fetches that scene's coupons,
        // restarts the countdown and saves the choice into the cell extras.
        couponTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
            checkIndex = position;
            JSONObject jsonObject = (JSONObject) adapter.getData().get(position);
            if (jsonObject != null) {
                JSONArray items = jsonObject.optJSONArray("items");
                mStatue = jsonObject.optInt("status");
                if (items != null) {
                    // Assigning a new list instance also makes any reply still pending for the
                    // previous scene be ignored.
                    couponList = getCouponCode(items);
                    getCouponList(couponList, mStatue, false);
                    setCountDown(jsonObject);
                }
            }
            setCurrentCheckIndex(position);
            couponTimeAdapter.setCheckedIndex(position);
            // CenterLayoutManager is asked to bring the tapped tab into view.
            centerLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
            // Goes back to wrap-content, dropping the fixed height from setCardHeight, since the
            // new scene may hold a different number of coupons.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            constraintLayout.setLayoutParams(layoutParams);
        });

        homeCouponAdapter = new HomeCouponAdapter(getContext());
        // Switching off change animations lets refreshed rows redraw in place when the data is
        // reset after a claim or status change.
        Optional.ofNullable((androidx.recyclerview.widget.SimpleItemAnimator) rvCoupon.getItemAnimator())
                .ifPresent(itemAnimator -> {
                    itemAnimator.setSupportsChangeAnimations(false);
                });
        rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCoupon.setAdapter(homeCouponAdapter);
        homeCouponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (adapter.getData().get(position) == null) {
                    return;
                }

                HomeCouponBean bean = (HomeCouponBean) adapter.getData().get(position);
                // A coupon that is already received, or a tap while logged out, goes to the
                // Tangram click support with type RECEIVED or -1 instead of being claimed here.
                if (mCell != null && support != null && bean.getCouponStatus() != null
                        && RECEIVED == bean.getCouponStatus()) {
                    support.defaultClick(view, mCell, RECEIVED);
                    return;
                }

                if (!UserManager.getInstance().isLoggedIn() && mCell != null && support != null) {
                    support.defaultClick(view, mCell, -1);
                    return;
                }

                CouponTimeListRecycler.this.receiveCoupon(bean.getCouponCodeInfo().getCouponCode());
            }
        });
    }

    /**
     * Claims one coupon. On success it shows a toast and refetches the current codes so the row
     * shows its new status; failures are left to BaseObserver.
     */
    private void receiveCoupon(String couponCode) {
        OkHttpManager.getInstance().createService(ApiService.class)
                .getCoupon(RequestBuilder.toBody(new GetCouponParams(couponCode)))
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new BaseObserver<NetResponseWithData<String>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<String> netResponseWithData) {
                        ToastUtils.showText(getResources().getString(R.string.collect_success));
                        getCouponList(couponList, mStatue, false);
                    }
                });
    }

    private void refreshText(long millisUntilFinished) {
        int[] times = DateUtils.toTimeParts(millisUntilFinished);
        // The first three parts are zero-padded to two digits, so 5 becomes "05" and 12 stays
        // "12".
        tvRemainDays.setText(times[0] < 10 ? "0" + times[0] : String.valueOf(times[0]));
        tvRemainHours.setText(times[1] < 10 ? "0" + times[1] : String.valueOf(times[1]));
        tvRemainMinutes.setText(times[2] < 10 ? "0" + times[2] : String.valueOf(times[2]));
        tvRemainSeconds.setText(String.valueOf(times[3] / 100));
    }

    /**
     * Fixes the card height from the stored coupon count; with no stored count (-1), the card
     * wraps its content. With scenes and 3 coupons, the height is 3×90 + 4×8 + 76 = 378dp, with
     * each term converted to px. Without scenes it is 3×90 + 2×8 = 286dp. The count is written
     * only after a successful fetch, so the first bind of a cell wraps its content.
     */
    private void setCardHeight() {
        if (mCell == null) {
            return;
        }

        if (mCell.extras == null) {
            return;
        }

        couponSize = mCell.extras.optInt("couponSize", -1);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        if (couponSize != -1) {
            if (hasTime) {
                layoutParams.height = couponSize *SizeUtils.dp2px(90) +
                        (couponSize + 1) *SizeUtils.dp2px(8)
                        +SizeUtils.dp2px(76);
            } else {
                layoutParams.height = couponSize * SizeUtils.dp2px(90)
                        + (couponSize - 1) *SizeUtils.dp2px(8);
            }
        }
        constraintLayout.setLayoutParams(layoutParams);
    }

    /**
     * A null scene or a status other than 1 or 2 hides the time row and shows the expired title.
     * Otherwise it counts down to the start or the end. A target already in the past starts no
     * timer.
     */
    private void setCountDown(JSONObject jsonObject) {
        if (jsonObject != null) {
            mStatue = jsonObject.optInt("status");
        }

        if (jsonObject == null || mStatue != 1 && mStatue != 2) {
            llTimeLayout.setVisibility(GONE);
            tvStatueTitle.setText(getContext().getString(R.string.coupon_expired));
            tvStatueTitle.setVisibility(VISIBLE);
            return;
        }

        // Scene times are in seconds, so they are scaled to milliseconds to compare with
        // System.currentTimeMillis().
        long startTime = jsonObject.optLong("startTime") * 1000;
        long endTime = jsonObject.optLong("endTime") * 1000;
        tvStatueTitle.setVisibility(VISIBLE);
        tvStatueTitle.setText(mStatue == 1 ? R.string.coupon_will_start : R.string.coupon_will_end);

        long countDownDate;
        if (mStatue == 1) {
            countDownDate = startTime - System.currentTimeMillis();
        } else {
            countDownDate = endTime - System.currentTimeMillis();
        }

        if (countDownDate > 0) {
            llTimeLayout.setVisibility(VISIBLE);
            createTimer(countDownDate);
        }
    }

    /**
     * An empty reply is not recorded, so the previous count stays in the extras.
     */
    private void setCouponSize(List<HomeCouponBean> list) {
        if (ListUtils.isNotEmpty(list) && mCell != null && mCell.extras != null) {
            try {
                mCell.extras.put("couponSize", list.size());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saving the index into the cell lets a rebound view reopen the same tab.
     */
    private void setCurrentCheckIndex(int currentCheckIndex) {
        if (mCell == null) {
            return;
        }
        if (mCell.extras == null) {
            return;
        }
        try {
            mCell.extras.put("checkIndex", currentCheckIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefers the first scene with status 2, then the first with status 1, and otherwise falls
     * back to the last index. Statuses [3,1,2] give 2, [3,1,1] give 1, and [3,3] give 1. mStatue
     * is updated only when a match is found, and an empty array gives -1.
     */
    private int setDefaultCheck(JSONArray timeArray) {
        checkIndex = timeArray.length() - 1;
        for (int i = 0; i < timeArray.length(); i++) {
            JSONObject jsonObject = timeArray.optJSONObject(i);
            int status = jsonObject.optInt("status");
            if (status == 2) {
                checkIndex = i;
                mStatue = status;
                return checkIndex;
            }
        }

        for (int i = 0; i < timeArray.length(); i++) {
            JSONObject jsonObject = timeArray.optJSONObject(i);
            int status = jsonObject.optInt("status");
            if (status == 1) {
                checkIndex = i;
                mStatue = status;
                return checkIndex;
            }
        }
        return checkIndex;
    }

    private void setTimeView(JSONArray timeArray) {
        if (mCell != null && mCell.extras != null) {
            // A stored index takes priority. If it is out of range for a new array, optJSONObject
            // returns null and setCountDown shows the expired title.
            checkIndex = mCell.extras.optInt("checkIndex", -1);
        }

        if (checkIndex == -1) {
            checkIndex = setDefaultCheck(timeArray);
            setCurrentCheckIndex(checkIndex);
        }

        JSONObject jsonObject = timeArray.optJSONObject(checkIndex);
        setCountDown(jsonObject);
        couponTimeAdapter.setNewInstance(getListObject(timeArray));
        // The jump places the tab at once, then the smooth scroll lets CenterLayoutManager adjust
        // its position.
        centerLayoutManager.scrollToPositionWithOffset(checkIndex, 0);
        centerLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), checkIndex);
        couponTimeAdapter.setCheckedIndex(checkIndex);
    }

    // Moves the selected scene to its next status once its countdown has finished.
    private void upDateTime() {
        // After moving from 2 to 3, setCountDown shows the expired title and starts no new timer.
        // Any other status is left unchanged but still refetched.
        if (timeArray == null) {
            return;
        }
        JSONObject jsonObject = timeArray.optJSONObject(checkIndex);
        if (jsonObject == null) {
            return;
        }

        int status = jsonObject.optInt("status");
        try {
            if (status == 1) {
                jsonObject.put("status", 2);
                mStatue = 2;
            } else if (status == 2) {
                jsonObject.put("status", 3);
                mStatue = 3;
            }

            getCouponList(couponList, mStatue, false);
            setCountDown(jsonObject);
            // Writing the changed object back into the tab adapter updates the status shown on
            // that tab.
            couponTimeAdapter.setData(checkIndex, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cellInited(BaseCell baseCell) {
        // The click support is looked up from the service manager once, and the coupon click
        // handler skips delegation while it is null.
        support = baseCell.serviceManager.getService(SimpleClickSupport.class);
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        mCell = baseCell;
        JSONObject styleJsonObject = baseCell.optJsonObjectParam(KEY_STYLE);
        if (styleJsonObject != null) {
            fontColor = styleJsonObject.optString("fontColor");
            bgColor = styleJsonObject.optString("bgColor");
        }

        JSONObject dataJsonObject = baseCell.optJsonObjectParam("data");
        // A cell without "data" keeps the style read above and whatever content is already shown.
        if (dataJsonObject == null) {
            return;
        }

        timeArray = dataJsonObject.optJSONArray("scenes");
        // Without scenes, the tab strip, countdown and title are hidden and the card background is
        // cleared.
        if (timeArray == null) {
            recyclerView.setVisibility(GONE);
            hasTime = false;
            llTimeLayout.setVisibility(GONE);
            tvStatueTitle.setVisibility(GONE);
            constraintLayout.setBackground(null);
        } else {
            recyclerView.setVisibility(VISIBLE);
            hasTime = true;
            setTimeView(timeArray);
            constraintLayout.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.coupon_bg_time_coupon));
        }

        // This must run after setTimeView, because getDefaultCouponSn reads the checkIndex it
        // sets.
        couponList = getDefaultCouponSn(dataJsonObject, timeArray);
        getCouponList(couponList, mStatue, true);
        addRvDirection();
        setCardHeight();
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {
        // Stopping the timer keeps a recycled view from ticking into labels it no longer owns.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
