package com.lanvalor.partner.app.Model;

/**
 * One entry of the navigation drawer menu. url is the key the drawer click handler matches on.
 */
public class MenuModel {

    public String menuName, url;
    public boolean hasChildren, isGroup;

    /**
     * isGroup comes before hasChildren here, the reverse of the field declaration. Swapping the
     * two booleans still compiles.
     */
    public MenuModel(String menuName, boolean isGroup, boolean hasChildren, String url) {
        this.menuName = menuName;
        this.url = url;
        this.isGroup = isGroup;
        this.hasChildren = hasChildren;
    }
}
