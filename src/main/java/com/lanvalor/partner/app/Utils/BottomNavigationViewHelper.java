package com.lanvalor.partner.app.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * Static helper that holds no state of its own.
 */
public class BottomNavigationViewHelper {

    /** Keeps every item's label shown, so the bar does not shift as the selection moves. */
    public static void removeShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }
}
