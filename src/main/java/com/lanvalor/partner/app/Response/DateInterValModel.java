package com.lanvalor.partner.app.Response;

/**
 * One day of the shift's date grid: its time in milliseconds, day of month, month, and whether it
 * is picked.
 */
public class DateInterValModel {
    /**
     * Epoch milliseconds of the day. date holds the day of month, and selected starts false.
     */
    private long time;
    private int date;
    private int month;
    private boolean selected;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * This sets only this day's flag. Clearing the other days is left to the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
