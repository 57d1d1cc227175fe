/*
 * Spaces the cells of a grid RecyclerView using 8dp converted to pixels. Each column's left and
 * right insets split that spacing between neighbours, only the first row gets a top inset, and
 * every cell gets a bottom inset.
 */
package com.lanvalor.partner.app.Utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around the cells of a product grid with spanCount columns.
 */
public class ProductGridOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int spanCount;

    public ProductGridOffsetDecoration(Context context, int spanCount) {
        this.spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = Math.max(parent.getChildAdapterPosition(view), 0);
        int column = position % spanCount;
        // With spanCount 2 and spacing 8, column 0 gets 8 left and 4 right, and column 1 gets 4
        // left and 8 right, so every gap is 8.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
