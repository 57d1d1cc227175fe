/*
 * The scrollDisabled flag gates both touch handlers. While it is set, the pager neither intercepts
 * nor handles touches, so swiping between pages is blocked, but child views still receive touches.
 */
package com.lanvalor.partner.app.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off with disableScroll(true).
 */
public class CustomViewPager extends ViewPager {

    private boolean scrollDisabled;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableScroll(boolean disable) {
        this.scrollDisabled = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting leaves the touch with the page's child views instead of starting a
        // swipe.
        return !scrollDisabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means the pager ignores the gesture, so it never scrolls.
        return !scrollDisabled && super.onTouchEvent(event);
    }
}
