package com.lanvalor.partner.app.Model;

/**
 * A checkable group heading of the filter list. Used as a map key by identity.
 */
public class GroupModel {
    /**
     * There is no equals or hashCode override, so two groups with the same name are distinct map
     * keys.
     */
    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
