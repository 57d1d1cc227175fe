package com.lanvalor.partner.app.Model;

/**
 * One checkable option of the filter list (a meal type or a quantity limit).
 */
public class ChildModel {
    /**
     * id is 0 and checked is false until set, so a new option starts unticked.
     */
    private int id;
    private String name;
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
