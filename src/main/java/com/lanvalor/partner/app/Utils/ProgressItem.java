package com.lanvalor.partner.app.Utils;

/**
 * One coloured segment of CustomProgressBar: its share of the width (0-100) and a colour resource id.
 */
public class ProgressItem {
    /**
     * A colour resource id resolved through ContextCompat.getColor, not a colour value.
     */
    public int color;
    public float progressItemPercentage;
}
