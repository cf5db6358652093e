/*
 * Builds and shows skeleton rows for a RecyclerView while real data loads. The setters fill the
 * builder's fields, and show() swaps in a Rows adapter and returns a Placeholder whose hide()
 * restores the saved adapter. Rows is an inner class that reads the builder's fields whenever it
 * needs them, so count, layout, shimmer and duration are read live, not captured at show().
 */
package com.dalnovel.point;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Skeleton rows for a RecyclerView: show() puts `count` rows of the loaded layout in place of the
 * list's adapter (optionally shimmering, optionally freezing the layout); hide() puts the adapter back.
 */
public final class PagingBuilder {
    private final RecyclerView recyclerView;
    private RecyclerView.Adapter<?> adapter;
    private boolean shimmer = true;
    private boolean frozen = true;
    private int duration = 1000;
    private int count = 10;
    /**
     * Must be set through load() before show(); the default 0 is not a layout.
     */
    private int layoutId;

    private PagingBuilder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static PagingBuilder bindList(RecyclerView recyclerView) {
        return new PagingBuilder(recyclerView);
    }

    /** The real adapter, put back by hide(). */
    public PagingBuilder adapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        return this;
    }

    public PagingBuilder shimmer(boolean shimmer) {
        this.shimmer = shimmer;
        return this;
    }

    public PagingBuilder frozen(boolean frozen) {
        this.frozen = frozen;
        return this;
    }

    public PagingBuilder duration(int duration) {
        this.duration = duration;
        return this;
    }

    public PagingBuilder count(int count) {
        this.count = count;
        return this;
    }

    public PagingBuilder load(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public Placeholder show() {
        Placeholder placeholder = new Placeholder() {
            @Override
            public void show() {
                // Each show builds a new Rows adapter, so calling show() again after hide() brings
                // the skeleton back.
                recyclerView.setAdapter(new Rows());
                // Suppression comes after setAdapter and stops layout and scroll calls while the
                // skeleton rows are shown.
                if (frozen) {
                    recyclerView.suppressLayout(true);
                }
            }

            @Override
            public void hide() {
                // Layout is unsuppressed even when frozen was off; when adapter() was never
                // called, the saved adapter is null and the list is left empty.
                recyclerView.suppressLayout(false);
                recyclerView.setAdapter(adapter);
            }
        };
        placeholder.show();
        return placeholder;
    }

    /** `count` copies of the skeleton row. */
    private final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflated against the parent to get its layout params but not attached, because
            // RecyclerView attaches the holder's view itself.
            View row = inflater.inflate(layoutId, parent, false);
            if (shimmer) {
                ShimmerLayout shimmerLayout = (ShimmerLayout) inflater.inflate(com.dalnovel.base.R.layout.layout_shimmer, parent, false);
                shimmerLayout.setShimmerAnimationDuration(duration);
                // The wrapper takes over the row's layout params, so the shimmering row keeps the
                // size its layout asked for.
                shimmerLayout.setLayoutParams(row.getLayoutParams());
                shimmerLayout.addView(row);
                row = shimmerLayout;
            }
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Checks the view, not the flag: a row layout whose root is itself a ShimmerLayout
            // also animates with shimmer off.
            if (holder.itemView instanceof ShimmerLayout) {
                ((ShimmerLayout) holder.itemView).startShimmerAnimation();
            }
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
