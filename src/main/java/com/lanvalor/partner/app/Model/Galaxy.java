/*
 * Holds one Category paired with one TrayObject; both are set in the constructor and can be
 * replaced through the setters.
 */
package com.lanvalor.partner.app.Model;

import com.lanvalor.partner.app.Response.TrayObject;

public class Galaxy {
  private   Category category;
    /**
     * Holds a single TrayObject, not a collection, despite its name.
     */
    private TrayObject trayObjectList;

    public Galaxy(Category category, TrayObject trayObjectList) {
        this.category = category;
        this.trayObjectList = trayObjectList;
    }


    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public TrayObject getTrayObjectList() {
        return trayObjectList;
    }

    public void setTrayObjectList(TrayObject trayObjectList) {
        this.trayObjectList = trayObjectList;
    }
}
