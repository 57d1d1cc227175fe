package com.lanvalor.partner.app.Activities;

/**
 * Which adjustment dialogs (extra, expired, loss) the refilling screen has to open next.
 */
public class ButtonClicked {
    /**
     * Static, so the flags stay set across screens and instances until something sets them back to
     * false.
     */
    public static boolean EXTRA = false;
    public static boolean EXPIRED = false;
    public static boolean LOSS = false;
}
