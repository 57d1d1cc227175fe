// Small stand-in written for this project for the library com.codewaves.stickyheadergrid
// (sticky-header-grid), which no registry serves. It holds only the members the app calls.
package com.codewaves.stickyheadergrid;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out a StickyHeaderGridAdapter as a vertical grid: each section header takes a whole row,
 * items take the span that the SpanSizeLookup gives them (1 by default). Headers scroll with the
 * grid rather than sticking to the top.
 */
public class StickyHeaderGridLayoutManager extends GridLayoutManager {

    /** Span size of the item at (section, offset). */
    public static abstract class SpanSizeLookup {
        public abstract int getSpanSize(int section, int offset);
    }

    private StickyHeaderGridAdapter adapter;
    private SpanSizeLookup sectionSpanSizeLookup;

    public StickyHeaderGridLayoutManager(int spanCount) {
        // GridLayoutManager only keeps the context it is given; it never reads it.
        super(null, spanCount);
        super.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
                    return 1;
                }
                int section = adapter.getAdapterPositionSection(position);
                int offset = adapter.getItemSectionOffset(section, position);
                if (offset < 0) {
                    return getSpanCount();
                }
                if (sectionSpanSizeLookup == null) {
                    return 1;
                }
                return Math.max(1, Math.min(getSpanCount(), sectionSpanSizeLookup.getSpanSize(section, offset)));
            }
        });
    }

    /**
     * The library's layout manager is not a GridLayoutManager; passing a
     * GridLayoutManager.SpanSizeLookup here replaces the header-aware lookup set in the
     * constructor.
     */
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.sectionSpanSizeLookup = spanSizeLookup;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        adapter = newAdapter instanceof StickyHeaderGridAdapter ? (StickyHeaderGridAdapter) newAdapter : null;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        RecyclerView.Adapter current = view.getAdapter();
        adapter = current instanceof StickyHeaderGridAdapter ? (StickyHeaderGridAdapter) current : null;
    }
}
