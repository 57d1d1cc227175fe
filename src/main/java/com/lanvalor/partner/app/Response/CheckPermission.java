/*
 * Holds a permission response as one String per JSON key, covering flags for sales, stocking,
 * vendors, products, machines and similar areas, together with an id, an access token and a role
 * id. Every field is a String with no initializer, so any key the response leaves out reads back
 * as null from its getter. Each getter and setter only reads or assigns its field; no method
 * combines or interprets values. view_users is the one field reached by two pairs of accessors
 * instead of one.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

public class CheckPermission {

    /**
     * The id is kept as a string, so a caller comparing it with numeric ids has to convert it
     * first.
     */
    @SerializedName("id")
    private String id;
    /**
     * Field names copy the JSON keys, underscores included, and the accessors follow them, so
     * getAbsolute_sales reads what arrived under "absolute_sales".
     */
    @SerializedName("absolute_sales")
    private String absolute_sales;
    @SerializedName("add_money")
    private String add_money;
    @SerializedName("attendance")
    private String attendance;
    @SerializedName("e_lanvalor")
    private String e_lanvalor;
    @SerializedName("health_alert")
    private String health_alert;
    @SerializedName("issue_refund")
    private String issue_refund;
    @SerializedName("kitting_refilling")
    private String kitting_refilling;
    @SerializedName("mobility_orders")
    private String mobility_orders;
    @SerializedName("mobility_sales")
    private String mobility_sales;
    /**
     * Kept as a String like the rest; nothing here turns it into a boolean, so a caller has to
     * compare its text.
     */
    @SerializedName("notification_enabled")
    private String notification_enabled;
    @SerializedName("raise_ticket")
    private String raise_ticket;

    @SerializedName("self_assessment")
    private String self_assessment;
    @SerializedName("slot_utilization")
    private String slot_utilization;
    @SerializedName("spare_parts")
    private String spare_parts;
    @SerializedName("stocking")
    private String stocking;
    @SerializedName("troubleshoot_guide")
    private String troubleshoot_guide;
    /**
     * map_user and map_vendor are separate fields from user_allowed and view_vendor, and each is
     * read through its own accessor.
     */
    @SerializedName("map_user")
    private String map_user;
    @SerializedName("map_vendor")
    private String map_vendor;
    /**
     * The create_ keys here and further down, create_brand and create_products, each map to their
     * own field; there is no shared flag for creating.
     */
    @SerializedName("create_base")
    private String create_base;
    @SerializedName("create_variant")
    private String create_variant;
    @SerializedName("create_vendor")
    private String create_vendor;
    @SerializedName("view_vendor")
    private String view_vendor;
    /**
     * Arrives in the same body as the flags; setAccess_token replaces it without any check.
     */
    @SerializedName("access_token")
    private String access_token;
    /**
     * Like id, kept as text; nothing here parses or validates it.
     */
    @SerializedName("role_id")
    private String role_id;
    @SerializedName("audit_machine")
    private String audit_machine;
    /**
     * orders_allowed, vm_allowed, vendor_allowed and the later user_allowed and product_allowed
     * are stored apart from the view_ and create_ keys. No method links, for example,
     * vendor_allowed to view_vendor, so each is read on its own.
     */
    @SerializedName("orders_allowed")
    private String orders_allowed;
    @SerializedName("vm_allowed")
    private String vm_allowed;
    @SerializedName("vendor_allowed")
    private String vendor_allowed;
    @SerializedName("wallet_history")
    private String wallet_history;
    @SerializedName("vm_settings")
    private String vm_settings;
    @SerializedName("user_allowed")
    private String user_allowed;
    @SerializedName("product_allowed")
    private String product_allowed;
    @SerializedName("vm_inventory")
    private String vm_inventory;
    @SerializedName("vm_sales")
    private String vm_sales;
    /**
     * Read and written by both getView_users/setView_users and getView_user/setView_user, so
     * either pair changes the same value.
     */
    @SerializedName("view_users")
    private String view_users;
    @SerializedName("view_brands")
    private String view_brands;
    @SerializedName("create_brand")
    private String create_brand;
    @SerializedName("view_base")
    private String view_base;
    @SerializedName("view_variants")
    private String view_variants;
    @SerializedName("view_products")
    private String view_products;
    @SerializedName("create_products")
    private String create_products;
    @SerializedName("view_tag")
    private String view_tag;
    @SerializedName("meals_menu")
    private String meals_menu;
    @SerializedName("vm_installation")
    private String vm_installation;
    @SerializedName("vm_parameters")
    private String vm_parameters;
    @SerializedName("slot_report")
    private String slot_report;
    @SerializedName("recce")
    private String recce;
    @SerializedName("unblock_all_slots")
    private String unblock_all_slots;

    /**
     * Getters return the stored String as is, null included, without any default.
     */
    public String getRecce() { return recce; }

    /**
     * Setters assign without checking, so passing null clears the value.
     */
    public void setRecce(String recce) { this.recce = recce; }

    /**
     * Like every getter here, this is a plain field read with no caching or side effects, so it
     * can be called repeatedly.
     */
    public String getVm_installation() {
        return vm_installation;
    }

    public void setVm_installation(String vm_installation) {
        this.vm_installation = vm_installation;
    }

    /**
     * Returns the same field as getView_user below.
     */
    public String getView_users() { return view_users; }

    public void setView_users(String view_users) {
        this.view_users = view_users;
    }

    public String getAbsolute_sales() {
        return absolute_sales;
    }

    public void setAbsolute_sales(String absolute_sales) {
        this.absolute_sales = absolute_sales;
    }

    public String getAdd_money() {
        return add_money;
    }

    public void setAdd_money(String add_money) {
        this.add_money = add_money;
    }

    public String getAttendance() {
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public String getAudit_machine() {
        return audit_machine;
    }

    public void setAudit_machine(String audit_machine) {
        this.audit_machine = audit_machine;
    }

    public String getE_lanvalor() {
        return e_lanvalor;
    }

    public void setE_lanvalor(String e_lanvalor) {
        this.e_lanvalor = e_lanvalor;
    }

    public String getHealth_alert() {
        return health_alert;
    }

    public void setHealth_alert(String health_alert) {
        this.health_alert = health_alert;
    }

    public String getIssue_refund() {
        return issue_refund;
    }

    public void setIssue_refund(String issue_refund) {
        this.issue_refund = issue_refund;
    }

    public String getKitting_refilling() {
        return kitting_refilling;
    }

    public void setKitting_refilling(String kitting_refilling) {
        this.kitting_refilling = kitting_refilling;
    }

    public String getMobility_orders() {
        return mobility_orders;
    }

    public void setMobility_orders(String mobility_orders) {
        this.mobility_orders = mobility_orders;
    }

    public String getMobility_sales() {
        return mobility_sales;
    }

    public void setMobility_sales(String mobility_sales) {
        this.mobility_sales = mobility_sales;
    }

    public String getNotification_enabled() {
        return notification_enabled;
    }

    public void setNotification_enabled(String notification_enabled) {
        this.notification_enabled = notification_enabled;
    }

    public String getRaise_ticket() {
        return raise_ticket;
    }

    public void setRaise_ticket(String raise_ticket) {
        this.raise_ticket = raise_ticket;
    }

    public String getSelf_assessment() {
        return self_assessment;
    }

    public void setSelf_assessment(String self_assessment) {
        this.self_assessment = self_assessment;
    }

    public String getSlot_utilization() {
        return slot_utilization;
    }

    public void setSlot_utilization(String slot_utilization) {
        this.slot_utilization = slot_utilization;
    }

    public String getSpare_parts() {
        return spare_parts;
    }

    public void setSpare_parts(String spare_parts) {
        this.spare_parts = spare_parts;
    }

    public String getStocking() {
        return stocking;
    }

    public void setStocking(String stocking) {
        this.stocking = stocking;
    }

    public String getTroubleshoot_guide() {
        return troubleshoot_guide;
    }

    public void setTroubleshoot_guide(String troubleshoot_guide) { this.troubleshoot_guide = troubleshoot_guide; }

    /**
     * A second getter for view_users; there is no separate "view_user" key, since no field has
     * that name.
     */
    public String getView_user() { return view_users; }

    /**
     * Overwrites view_users, so a value set through setView_users is lost, and the reverse.
     */
    public void setView_user(String view_users) {
        this.view_users = view_users;
    }

    public String getMap_user() { return map_user; }

    public void setMap_user(String map_user) {
        this.map_user = map_user;
    }

    public String getMap_vendor() {
        return map_vendor;
    }

    public void setMap_vendor(String map_vendor) {
        this.map_vendor = map_vendor;
    }

    public String getCreate_base() {
        return create_base;
    }

    public void setCreate_base(String create_base) {
        this.create_base = create_base;
    }

    public String getCreate_variant() {
        return create_variant;
    }

    public void setCreate_variant(String create_variant) {
        this.create_variant = create_variant;
    }

    public String getCreate_vendor() {
        return create_vendor;
    }

    public void setCreate_vendor(String create_vendor) {
        this.create_vendor = create_vendor;
    }

    public String getView_vendor() {
        return view_vendor;
    }

    public void setView_vendor(String view_vendor) {
        this.view_vendor = view_vendor;
    }

    /**
     * Returns the role id as text; nothing in this class relates it to the individual flags.
     */
    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the token string as deserialized, or null if the response had none.
     */
    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * The vm_ fields (vm_allowed, vm_settings, vm_inventory, vm_sales, vm_installation,
     * vm_parameters) are independent, and reading one says nothing about the others.
     */
    public String getVm_allowed() {
        return vm_allowed;
    }

    public void setVm_allowed(String vm_allowed) {
        this.vm_allowed = vm_allowed;
    }

    public String getProduct_allowed() {
        return product_allowed;
    }

    public void setProduct_allowed(String product_allowed) {
        this.product_allowed = product_allowed;
    }

    public String getOrders_allowed() {
        return orders_allowed;
    }

    public void setOrders_allowed(String orders_allowed) {
        this.orders_allowed = orders_allowed;
    }

    public String getUser_allowed() {
        return user_allowed;
    }

    public void setUser_allowed(String user_allowed) {
        this.user_allowed = user_allowed;
    }

    public String getVm_settings() {
        return vm_settings;
    }

    public void setVm_settings(String vm_settings) {
        this.vm_settings = vm_settings;
    }

    public String getVm_inventory() {
        return vm_inventory;
    }

    public void setVm_inventory(String vm_inventory) {
        this.vm_inventory = vm_inventory;
    }

    public String getVm_sales() {
        return vm_sales;
    }

    public void setVm_sales(String vm_sales) {
        this.vm_sales = vm_sales;
    }

    public String getVendor_allowed() {
        return vendor_allowed;
    }

    public void setVendor_allowed(String vendor_allowed) {
        this.vendor_allowed = vendor_allowed;
    }

    public String getWallet_history() {
        return wallet_history;
    }

    public void setWallet_history(String wallet_history) {
        this.wallet_history = wallet_history;
    }

    /**
     * view_brands is plural while create_brand is singular, as their JSON keys are; the accessor
     * names copy each one as it stands.
     */
    public String getView_brands() { return view_brands; }

    public void setView_brands(String view_brands) { this.view_brands = view_brands; }

    public String getCreate_brand() {
        return create_brand;
    }

    public void setCreate_brand(String create_brand) {
        this.create_brand = create_brand;
    }

    public String getView_base() {
        return view_base;
    }

    public void setView_base(String view_base) {
        this.view_base = view_base;
    }

    public String getView_variants() { return view_variants; }

    public void setView_variants(String view_variants) {
        this.view_variants = view_variants;
    }

    public String getView_products() { return view_products; }

    public void setView_products(String view_products) {
        this.view_products = view_products;
    }

    public String getCreate_products() { return create_products; }

    public void setCreate_products(String create_products) {
        this.create_products = create_products;
    }

    public String getView_tag() { return view_tag; }

    public void setView_tag(String view_tag) {
        this.view_tag = view_tag;
    }

    public String getMeals_menu() { return meals_menu; }

    public void setMeals_menu(String meals_menu) {
        this.meals_menu = meals_menu;
    }

    public String getVm_parameters() { return vm_parameters; }

    public void setVm_parameters(String vm_parameters) {
        this.vm_parameters = vm_parameters;
    }

    /**
     * slot_report is its own field, separate from slot_utilization.
     */
    public String getSlot_report() {return slot_report;}

    public void setSlot_report(String slot_report) {this.slot_report = slot_report;}

    /**
     * Returns null when the response lacks "unblock_all_slots", so a caller testing it against a
     * string should check for null first or call equals on the constant.
     */
    public String getUnblock_all_slots() {return unblock_all_slots;}

    public void setUnblock_all_slots(String unblock_all_slots) {this.unblock_all_slots = unblock_all_slots;}
}   // Ends CheckPermission Class
