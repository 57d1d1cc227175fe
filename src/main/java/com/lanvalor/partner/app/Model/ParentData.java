package com.lanvalor.partner.app.Model;

/**
 * Title of one tray section of the slot grid. Used as a map key by identity.
 */
public class ParentData {
    /**
     * There is no equals or hashCode, so equal titles still make distinct map keys.
     */
    private String title;

    public ParentData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
