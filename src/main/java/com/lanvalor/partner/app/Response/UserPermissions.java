/*
 * Holds a user's permission values as ints parsed from snake_case keys: four *_allowed values plus
 * three machine-level ones for settings, inventory and sales. The fields are primitive, so a key
 * the server leaves out reads as 0, the same as an explicit 0. Code that checks a permission
 * therefore cannot tell a stored 0 from a missing key.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

public class UserPermissions {
    @SerializedName("vm_allowed")
    private int vm_allowed;

    @SerializedName("product_allowed")
    private int product_allowed;

    @SerializedName("orders_allowed")
    private int orders_allowed;

    @SerializedName("user_allowed")
    private int user_allowed;

    /**
     * These three use camelCase Java names with snake_case keys, so a search for vm_settings in
     * Java code finds only the annotation.
     */
    @SerializedName("vm_settings")
    private int vmSettings;
    @SerializedName("vm_inventory")
    private int vmInventory;
    @SerializedName("vm_sales")
    private int vmSales;

    public int getVmSales() {
        return vmSales;
    }

    public void setVmSales(int vmSales) {
        this.vmSales = vmSales;
    }

    public int getVmSettings() {
        return vmSettings;
    }

    public void setVmSettings(int vmSettings) {
        this.vmSettings = vmSettings;
    }

    public int getVmInventory() {
        return vmInventory;
    }

    public void setVmInventory(int vmInventory) {
        this.vmInventory = vmInventory;
    }


    public int getVm_allowed() {
        return vm_allowed;
    }

    public void setVm_allowed(int vm_allowed) {
        this.vm_allowed = vm_allowed;
    }

    public int getProduct_allowed() {
        return product_allowed;
    }

    public void setProduct_allowed(int product_allowed) {
        this.product_allowed = product_allowed;
    }

    public int getOrders_allowed() {
        return orders_allowed;
    }

    public void setOrders_allowed(int orders_allowed) {
        this.orders_allowed = orders_allowed;
    }

    public int getUser_allowed() {
        return user_allowed;
    }

    public void setUser_allowed(int user_allowed) {
        this.user_allowed = user_allowed;
    }
}
