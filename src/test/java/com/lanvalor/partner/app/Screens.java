package com.lanvalor.partner.app;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

/** Ways to read a shown screen that many tests share. */
public final class Screens {

    private Screens() {
    }

    /** Lays the view out on a tall phone screen, so that a list builds its rows. */
    public static <T extends View> T laidOut(T view) {
        // A RecyclerView builds only the rows that fit, so rows below 4000 px are never built and
        // can't be found.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    /** The list's row at the position. */
    public static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that isn't built, so this throws a
        // NullPointerException.
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list's row whose view idInRow shows the text. */
    public static View row(RecyclerView list, int idInRow, String text) {
        laidOut(list);
        // Only rows that are built are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(idInRow);
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The message of the dialog shown last. */
    public static String alertText() {
        // Throws if no dialog was shown or if the last dialog has no standard message view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
