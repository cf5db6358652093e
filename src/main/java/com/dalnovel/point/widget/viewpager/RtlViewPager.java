/*
 * Mirrors positions in right-to-left locales. setAdapter wraps the adapter in ReversedAdapter, so
 * the base ViewPager's page indexes run opposite to adapter positions. toPage converts between
 * them for setCurrentItem, getCurrentItem and each page change listener. The listeners map links
 * each caller's listener to the wrapper actually registered, so removal can find it. Direction is
 * looked up from the default locale on each call rather than stored.
 */
package com.dalnovel.point.widget.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * ViewPager that, in right-to-left languages, shows the adapter's pages in reverse order, so the
 * first page is on the right and swiping follows the reading direction. Positions given to and
 * reported by the pager stay the adapter's own positions.
 */
public class RtlViewPager extends ViewPager {
    /**
     * Keys are the listeners callers added, and values are the wrappers registered with the base
     * ViewPager.
     */
    private final Map<OnPageChangeListener, OnPageChangeListener> listeners = new HashMap<>();

    public RtlViewPager(@NonNull Context context) {
        super(context);
    }

    public RtlViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    private int toPage(int position) {
        PagerAdapter adapter = getAdapter();
        // Mirroring is its own inverse: with 5 pages, 1 becomes 3 and 3 becomes 1, so the same
        // step converts both ways. Left-to-right, or with no adapter, positions pass unchanged.
        return isRtl() && adapter != null ? adapter.getCount() - 1 - position : position;
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter != null && isRtl() ? new ReversedAdapter(adapter) : adapter);
        if (adapter != null && isRtl()) {
            // Starts on adapter position 0, which is the last page once reversed, for example page
            // 4 of 5. It calls the base method so the index is not mirrored twice.
            super.setCurrentItem(adapter.getCount() - 1, false);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(toPage(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(toPage(item), smoothScroll);
    }

    @Override
    public int getCurrentItem() {
        return toPage(super.getCurrentItem());
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        OnPageChangeListener reported = new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The base pager reports the left page of the pair in view and the offset toward
                // the right one. In right-to-left order the right page is the lower adapter
                // position, so it is reported with the remaining offset. With 5 pages, page 2 at
                // 0.25 becomes adapter position 1 at 0.75, between positions 1 and 2.
                if (isRtl() && getAdapter() != null && positionOffset > 0) {
                    // Page width inside the padding plus the page margin, the span over which the
                    // offset runs from 0 to 1.
                    int widthWithMargin = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin();
                    listener.onPageScrolled(toPage(position + 1), 1 - positionOffset, widthWithMargin - positionOffsetPixels);
                } else {
                    listener.onPageScrolled(toPage(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(toPage(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
        listeners.put(listener, reported);
        super.addOnPageChangeListener(reported);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        OnPageChangeListener reported = listeners.remove(listener);
        // Falls back to the listener itself when no wrapper was stored for it.
        super.removeOnPageChangeListener(reported != null ? reported : listener);
    }

    /** The wrapped adapter's pages, last first. */
    private static final class ReversedAdapter extends PagerAdapter {
        private final PagerAdapter delegate;

        ReversedAdapter(PagerAdapter delegate) {
            this.delegate = delegate;
            // Passes the wrapped adapter's notifyDataSetChanged on, so changing the caller's
            // adapter refreshes the pager.
            delegate.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        private int mirror(int position) {
            return delegate.getCount() - 1 - position;
        }

        @Override
        public int getCount() {
            return delegate.getCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return delegate.isViewFromObject(view, object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return delegate.instantiateItem(container, mirror(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            delegate.destroyItem(container, mirror(position), object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            delegate.setPrimaryItem(container, mirror(position), object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            delegate.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            delegate.finishUpdate(container);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int position = delegate.getItemPosition(object);
            // POSITION_UNCHANGED and POSITION_NONE are negative and pass through unmirrored; real
            // positions are mirrored like all others.
            return position >= 0 ? mirror(position) : position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return delegate.getPageTitle(mirror(position));
        }
    }
}
