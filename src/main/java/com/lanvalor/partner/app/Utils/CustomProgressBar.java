/*
 * Draws the segments before the SeekBar's own drawing, so the thumb sits on top of them. initData
 * replaces the segment list, and onDraw lays the items out from left to right. Each segment starts
 * where the previous one ended.
 */
package com.lanvalor.partner.app.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * A SeekBar drawn as consecutive coloured segments, one per ProgressItem, each as wide as its
 * percentage of the bar.
 */
public class CustomProgressBar extends SeekBar {

    private ArrayList<ProgressItem> mProgressItemsList = new ArrayList<>();

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the given list itself, so later changes to it show on the next redraw.
     */
    public void initData(ArrayList<ProgressItem> progressItemsList) {
        this.mProgressItemsList = progressItemsList;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // With a null or empty list, only the plain SeekBar is drawn.
        if (mProgressItemsList != null && mProgressItemsList.size() > 0) {
            int progressBarWidth = getWidth();
            int progressBarHeight = getHeight();
            int thumbOffset = getThumbOffset();
            int lastProgressX = 0;
            for (int i = 0; i < mProgressItemsList.size(); i++) {
                ProgressItem progressItem = mProgressItemsList.get(i);
                Paint progressPaint = new Paint();
                // progressItem.color is passed to ContextCompat.getColor, so it must be a colour
                // resource id, not an ARGB value.
                progressPaint.setColor(ContextCompat.getColor(getContext(), progressItem.color));
                // Percentage of the full width, truncated: 25 on a 400 px bar gives 100 px, and
                // 33.3 on 400 gives 133 px.
                int progressItemWidth = (int) (progressItem.progressItemPercentage * progressBarWidth / 100);
                // Clamping keeps segments inside the bar when the percentages add up to more than
                // 100. Once the bar is full, later items get zero width.
                int progressItemRight = Math.min(lastProgressX + progressItemWidth, progressBarWidth);
                // Top and bottom are inset by half the thumb offset, which leaves room around the
                // drawn band.
                Rect progressRect = new Rect(lastProgressX, thumbOffset / 2, progressItemRight,
                        progressBarHeight - thumbOffset / 2);
                canvas.drawRect(progressRect, progressPaint);
                lastProgressX = progressItemRight;
            }
        }
        super.onDraw(canvas);
    }
}
