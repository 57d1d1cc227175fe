// Small stand-in written for this project for the library com.codewaves.stickyheadergrid
// (sticky-header-grid), which no registry serves. It holds only the members the app calls.
package com.codewaves.stickyheadergrid;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter of sections, each a header followed by its items. Adapter positions run
 * header 0, items of section 0, header 1, items of section 1, and so on; subclasses work with
 * (section, offset) pairs only.
 */
public abstract class StickyHeaderGridAdapter extends RecyclerView.Adapter<StickyHeaderGridAdapter.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public boolean isHeader() {
            return false;
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isHeader() {
            return true;
        }
    }

    public int getSectionCount() {
        return 0;
    }

    public int getSectionItemCount(int section) {
        return 0;
    }

    public int getSectionHeaderViewType(int section) {
        return 0;
    }

    public int getSectionItemViewType(int section, int offset) {
        return 0;
    }

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int section, int offset);

    /** Section that holds the given adapter position. */
    public int getAdapterPositionSection(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int length = 1 + getSectionItemCount(section);
            if (position < start + length) {
                return section;
            }
            start += length;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    /** Offset of the given adapter position inside its section, or -1 for the section's header. */
    public int getItemSectionOffset(int section, int position) {
        int start = 0;
        for (int i = 0; i < section; i++) {
            start += 1 + getSectionItemCount(i);
        }
        return position - start - 1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += 1 + getSectionItemCount(section);
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        int section = getAdapterPositionSection(position);
        int offset = getItemSectionOffset(section, position);
        if (offset < 0) {
            return (getSectionHeaderViewType(section) << 8) | TYPE_HEADER;
        }
        return (getSectionItemViewType(section, offset) << 8) | TYPE_ITEM;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if ((viewType & 0xFF) == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType >> 8);
        }
        return onCreateItemViewHolder(parent, viewType >> 8);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        int section = getAdapterPositionSection(position);
        int offset = getItemSectionOffset(section, position);
        if (holder.isHeader()) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, section);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, section, offset);
        }
    }
}
