/*
 * Persists session, identity, kiosk, token and per-feature flag strings in one private
 * SharedPreferences file whose name comes from a string resource. Each value has a key constant, a
 * getter that reads the file afresh on every call, and a setter that goes through savePrefData,
 * which commits each write on its own. Getters before the permissions marker return null when
 * their key is absent, and the getters after it return "0". getInstance hands out one shared
 * instance built from the first Context it receives. No call order is required, because a get
 * before its set simply yields the default.
 */
package com.lanvalor.partner.app.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvalor.partner.app.R;

public class SaveDataManager {

    /**
     * Kept from construction; the preference file is opened from it once in the constructor, so
     * for the shared instance it is whichever Context first reached getInstance.
     */
    private Context context;
    /**
     * Set lazily by getInstance and never reset, so once created it lasts for the rest of the
     * process.
     */
    private static SaveDataManager mInstance;
    /**
     * Handle to the backing store; every getter and savePrefData go through it, so all reads and
     * writes hit the same file.
     */
    private SharedPreferences sharedPref;
    /**
     * These fields hold only the result of the latest get on each key: each getter overwrites its
     * field from sharedPref before returning it, and no setter touches them, so they can lag
     * behind a write until the next get.
     */
    private String oauthToken, comingFrom, user_id,user_role,tempQuantity, tempProductCode, kioskToken, kioskVm, kiosk_vm_key, user_permission,full_name,mobile, cart_qunatity;

    private String user_role_name, vm_allowed, product_allowed, orders_allowed, user_allowed;
    private String vm_settings, vm_inventory, vm_sales, vendor_allowed, wallet_history, view_brands, create_brand;
    private String view_base, view_variants, map_vendor, view_products, create_products, create_base, create_vendor, create_variant;
    private String view_vendor, view_user, map_user, absolute_sales, add_money, attendance, audit_machine, e_lanvalor, health_alert, issue_refund;
    private String kitting_refilling, mobility_orders, mobility_sales, notification_enabled, raise_ticket, self_assessment, slot_utilization, spare_parts, stocking;
    private String troubleshoot_guide, recee, vm_installation, view_tag, meals_menu, vm_parameters, slot_report, unblock_all_slots;
    private String lastSelectedVM,tempSecondaryActiveData;
    private String fcmToken;
    private String asanaAccessToken;
    private String asanaRefreshToken;
    private String asanaUserGid;
    /**
     * The string values, not the constant names, are the keys in the preference file; renaming a
     * constant is harmless, but changing a value makes data saved earlier unreachable through the
     * getters.
     */
    private static final String OAUTH_TOKEN_KEY = "oauthTokenBackOffice";
    private static final String ASANA_ACCESS_TOKEN_KEY = "asanaAccessToken";
    private static final String ASANA_REFRESH_TOKEN_KEY = "asanaRefreshToken";
    private static final String ASANA_USER_GID = "asanaUserGid";
    private static final String COMING_FROM = "comingfromBackOffice";
    private static final String TEMP_QUANTITY = "temp_qunatity";
    private static final String TEMP_PRODUCT_CODE = "temp_product_Code";
    private static final String TEMP_SECONDARY_ACTIVE_DATA = "temp_secondary_active_data";
    private static final String KIOSK_TOKEN = "kiosk_token";
    private static final String KIOSK_VM = "kiosk_vm";
    private static final String CART_QUANTITY = "cart_quantity";
    private static final String KIOSK_VM_KEY = "kiosk_vm_key";
    private static final String USER_PERMISSION = "user_permission";
    private static final String USER_ROLE_ID = "user_role_id";
    private static final String USER_ROLE_NAME = "user_role_name";
    private static final String USER_ID = "user_id";
    private static final String MOBILE = "mobile";
    private static final String FULL_NAME = "full_name";
    private static final String LAST_SELECTED_VM = "last_selected_vm";
    private static final String FCM_TOKEN = "fcm_token";
    private static final String VM_ALLOWED = "vm_allowed";
    private static final String USER_ALLOWED = "user_allowed";
    private static final String ORDERS_ALLOWED = "orders_allowed";
    private static final String PRODUCT_ALLOWED = "product_allowed";
    private static final String VM_SETTINGS = "vm_settings";
    private static final String VM_SALES = "vm_sales";
    private static final String VM_INVENTORY = "vm_inventory";
    private static final String VENDOR_ALLOWED = "vendor_allowed";
    private static final String WALLET_HISTORY = "wallet_history";
    private static final String VIEW_BRANDS = "view_brands";
    private static final String CREATE_BRAND = "create_brand";
    private static final String VIEW_BASE = "view_base";
    /**
     * Stored under "view_variants", which matches the field name rather than this constant's
     * spelling.
     */
    private static final String VIEW_VARIENTS = "view_variants";
    private static final String MAP_VENDOR = "map_vendor";
    private static final String VIEW_PRODUCTS = "view_products";
    private static final String CREATE_PRODUCTS = "create_products";
    private static final String CREATE_BASE = "create_base";
    private static final String CREATE_VARIENT = "create_variant";
    private static final String CREATE_VENDOR = "create_vendor";
    private static final String VIEW_VENDOR = "view_vendor";
    /**
     * The key is "view_users" with a trailing s, unlike the constant and the view_user field, so
     * code reading this file directly needs that exact string.
     */
    private static final String VIEW_USER = "view_users";
    private static final String MAP_USER = "map_user";
    private static final String ABSOLUTE_SALES = "absolute_sales";
    private static final String ADD_MONEY = "add_money";
    private static final String ATTENDANCE = "attendance";
    private static final String AUDIT_MACHINE = "audit_machine";
    private static final String E_LANVALOR = "e_lanvalor";
    private static final String HEALTH_ALERT = "health_alert";
    private static final String ISSUE_REFUND = "issue_refund";
    private static final String KITTING_REFILLING = "kitting_refilling";
    private static final String MOBILITY_ORDERS = "mobility_orders";
    private static final String MOBILITY_SALES = "mobility_sales";
    /**
     * Saved under "notification_enabled"; getNotificationEnanled and setNotificationEnanled both
     * use this constant, so they read and write the same key.
     */
    private static final String NOTIFICATION_ENANLED = "notification_enabled";
    private static final String RAISE_TICKET = "raise_ticket";
    private static final String SELF_ASSESSMENT = "self_assessment";
    private static final String SLOT_UTILIZATION = "slot_utilization";
    private static final String SPARE_PARTS = "spare_parts";
    private static final String STOCKING = "stocking";
    private static final String TROUBLESHOOT_GUIDE = "troubleshoot_guide";
    /**
     * The key is "recce", which differs from the constant and from the getRecee and setRecee
     * names; both accessors use this constant, so they stay in step.
     */
    private static final String RECEE = "recce";
    private static final String VM_INSTALLATION = "vm_installation";
    private static final String VIEW_TAG = "view_tag";
    private static final String MEALS_MENU = "meals_menu";
    private static final String VM_PARAMETERS = "vm_parameters";
    private static final String SLOT_REPORT = "slot_report";
    private static final String UNBLOCK_ALL_SLOT = "unblock_all_slots";

    /**
     * The public constructor lets callers skip getInstance; such instances open the same file name
     * and therefore see the same stored values.
     */
    public SaveDataManager(Context context) {
        this.context = context;

        // The file name comes from the preference_file_key string resource, and MODE_PRIVATE
        // limits the file to this app.
        sharedPref = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    /**
     * Returns the single shared instance; the Context argument only matters on the first call,
     * when it builds the instance, and is ignored afterwards.
     */
    public static SaveDataManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SaveDataManager(context);
        }
        return mInstance;
    }

    /**
     * Returns null if no token was ever saved or if it was last set to null, since putString with
     * a null value removes the key.
     */
    public String getOauthToken() {
        oauthToken = sharedPref.getString(OAUTH_TOKEN_KEY, null);
        return oauthToken;
    }
    public void setOauthToken(String oauthToken) {
        // Writes through savePrefData, so the new token is committed before this returns and the
        // next getOauthToken sees it.
        savePrefData(OAUTH_TOKEN_KEY, oauthToken);
    }
    public String getComingFrom() {
        comingFrom = sharedPref.getString(COMING_FROM, null);
        return comingFrom;
    }
    public void setComingFrom(String comingFrom) {
        savePrefData(COMING_FROM, comingFrom);
    }
    /**
     * The quantity is stored and returned as text; turning it into a number is left to the caller,
     * and a null result means nothing was saved.
     */
    public String getTempQuantity() {
        tempQuantity = sharedPref.getString(TEMP_QUANTITY, null);
        return tempQuantity;
    }
    public void setTempQuantity(String tempQuantity) {
        savePrefData(TEMP_QUANTITY, tempQuantity);
    }
    public String getTempProductCode() {
        tempProductCode = sharedPref.getString(TEMP_PRODUCT_CODE, null);
        return tempProductCode;
    }
    public void setTempProductCode(String tempProductCode) {
        savePrefData(TEMP_PRODUCT_CODE, tempProductCode);
    }
    /**
     * Reads the same key that setTempSecondaryActiveData writes, despite the different name, so
     * these two methods form one pair.
     */
    public String getSecondaryActive() {
        tempSecondaryActiveData = sharedPref.getString(TEMP_SECONDARY_ACTIVE_DATA, null);
        return tempSecondaryActiveData;
    }
    public void setTempSecondaryActiveData(String tempSecondaryActiveData) {
        savePrefData(TEMP_SECONDARY_ACTIVE_DATA, tempSecondaryActiveData);
    }

    /**
     * Kiosk token, kiosk VM and kiosk VM key are three independent keys; saving one does not clear
     * or change the others.
     */
    public String getKioskToken() {
        kioskToken = sharedPref.getString(KIOSK_TOKEN, null);
        return kioskToken;
    }
    public void setKioskToken(String kioskToken) {
        savePrefData(KIOSK_TOKEN, kioskToken);
    }
    public String getKioskVm() {
        kioskVm = sharedPref.getString(KIOSK_VM, null);
        return kioskVm;
    }
    public void setKioskVm(String kioskVm) {
        savePrefData(KIOSK_VM, kioskVm);
    }

    /**
     * Pairs with setCartQuantity below, and both use CART_QUANTITY; the value stays a string, so
     * saving "3" returns "3", not an int.
     */
    public String getCART_Quantity() {
        cart_qunatity = sharedPref.getString(CART_QUANTITY, null);
        return cart_qunatity;
    }
    public void setCartQuantity(String cartQuantity) {
        savePrefData(CART_QUANTITY, cartQuantity);
    }

    public String getKioskVmKey() {
        kiosk_vm_key = sharedPref.getString(KIOSK_VM_KEY, null);
        return kiosk_vm_key;
    }
    public void setKioskVmKey(String kiosk_vm_key) {
        savePrefData(KIOSK_VM_KEY, kiosk_vm_key);
    }
    /**
     * Returns the raw string saved by setUserPermission with no parsing; it is separate from the
     * individual flags after the permissions marker, which each live under their own key.
     */
    public String getUserPermission() {
        user_permission = sharedPref.getString(USER_PERMISSION, null);
        return user_permission;
    }
    public void setUserPermission(String userpermission) {
        savePrefData(USER_PERMISSION, userpermission);
    }

    /**
     * Role id and role name are separate keys: the matching setter is setUserRoleId further down,
     * and setting one leaves the other unchanged.
     */
    public String getUserRoleId() {
        user_role = sharedPref.getString(USER_ROLE_ID, null);
        return user_role;
    }

    public void setUserRoleName(String userRoleName) {
        savePrefData(USER_ROLE_NAME, userRoleName);
    }
    public String getUserRoleName() {
        user_role_name = sharedPref.getString(USER_ROLE_NAME, null);
        return user_role_name;
    }

    public void setUserRoleId(String userrole) {
        savePrefData(USER_ROLE_ID, userrole);
    }
    public String getUserId() {
        user_id = sharedPref.getString(USER_ID, null);
        return user_id;
    }
    public void setUserId(String userId) {
        savePrefData(USER_ID, userId);
    }
    public String getUserMobile() {
        mobile = sharedPref.getString(MOBILE, null);
        return mobile;
    }
    public void setUserMobile(String mobileno) {
        savePrefData(MOBILE, mobileno);
    }
    public String getUserFullName() {
        full_name = sharedPref.getString(FULL_NAME, null);
        return full_name;
    }
    public void setUserFullName(String full_name) {
        savePrefData(FULL_NAME, full_name);
    }

    /**
     * Shared write path for every setter: it opens an editor, puts the string under the key and
     * commits. A null value removes the key, so the matching getter falls back to its default,
     * which is null for session values and "0" for flags. For example, setVmAllowed(null) makes
     * getVmAllowed return "0".
     */
    private void savePrefData(String key, String data) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, data);
        // commit writes to disk on the calling thread before returning a success flag, unlike
        // apply, which schedules the disk write; getters see the new in-memory value either way.
        editor.commit();
    }

    /**
     * The Asana access token, refresh token and user gid sit in the same preference file as every
     * other value here and follow the same null-when-absent rule.
     */
    public String getAsanaAccessToken() {
        asanaAccessToken = sharedPref.getString(ASANA_ACCESS_TOKEN_KEY, null);
        return asanaAccessToken;
    }
    public void setAsanaAccessToken(String accessToken) {
        savePrefData(ASANA_ACCESS_TOKEN_KEY, accessToken);
    }

    public String getAsanaRefreshToken() {
        asanaRefreshToken = sharedPref.getString(ASANA_REFRESH_TOKEN_KEY, null);
        return asanaRefreshToken;
    }
    /**
     * Each token is saved on its own; updating the access token does not touch the refresh token,
     * so a caller replacing both must call both setters.
     */
    public void setAsanaRefreshToken(String refreshToken) {
        savePrefData(ASANA_REFRESH_TOKEN_KEY, refreshToken);
    }

    public String getAsanaUserGid() {
        asanaUserGid = sharedPref.getString(ASANA_USER_GID, null);
        return asanaUserGid;
    }

    public void setAsanaUserGid(String asanaUserGid) {
        savePrefData(ASANA_USER_GID, asanaUserGid);
    }

    /**
     * Only returns what setFcmToken last stored, with the same null-when-absent read as the other
     * session values; nothing here obtains a token.
     */
    public String getFcmToken() {
        fcmToken = sharedPref.getString(FCM_TOKEN, null);
        return fcmToken;
    }
    public void setFcmToken(String fcmToken) {
        savePrefData(FCM_TOKEN, fcmToken);
    }

    /**
     * Holds whatever string the caller last passed to setLastSelectedVm, or null before the first
     * save.
     */
    public String getLastSelectedVm() {
        lastSelectedVM = sharedPref.getString(LAST_SELECTED_VM, null);
        return lastSelectedVM;
    }
    public void setLastSelectedVm(String lastSelectedVm) {
        savePrefData(LAST_SELECTED_VM, lastSelectedVm);
    }

    //permissions
    public String getVmAllowed() {
        // Unlike the getters above, every getter from here on defaults to "0" when its key is
        // absent, so a fresh install or a key set to null reads as "0" rather than null.
        vm_allowed = sharedPref.getString(VM_ALLOWED, "0");
        return vm_allowed;
    }

    public void setVmAllowed(String vm_allowed) {
        // Any string is accepted and stored as is; nothing limits it to particular values.
        savePrefData(VM_ALLOWED, vm_allowed);
    }
    public String getProductAllowed() {
        product_allowed = sharedPref.getString(PRODUCT_ALLOWED, "0");
        return product_allowed;
    }

    public void setProductAllowed(String product_allowed) {
        savePrefData(PRODUCT_ALLOWED, product_allowed);
    }
    public String getOrdersAllowed() {
        orders_allowed = sharedPref.getString(ORDERS_ALLOWED, "0");
        return orders_allowed;
    }

    public void setOrdersAllowed(String orders_allowed) {
        savePrefData(ORDERS_ALLOWED, orders_allowed);
    }

    public String getUserAllowed() {
        user_allowed = sharedPref.getString(USER_ALLOWED, "0");
        return user_allowed;
    }

    public void setUserAllowed(String user_allowed) {
        savePrefData(USER_ALLOWED, user_allowed);
    }

    /**
     * vm_settings, vm_inventory and vm_sales are three separate keys, and each falls back to "0"
     * on its own.
     */
    public String getVmSettings() {
        vm_settings = sharedPref.getString(VM_SETTINGS, "0");
        return vm_settings;
    }

    public void setVmSettings(String vm_settings) {
        savePrefData(VM_SETTINGS, vm_settings);
    }
    public String getVmInventory() {
        vm_inventory = sharedPref.getString(VM_INVENTORY, "0");
        return vm_inventory;
    }

    public void setVmInventory(String vm_inventory) {
        savePrefData(VM_INVENTORY, vm_inventory);
    }
    public String getVmSales() {
        vm_sales = sharedPref.getString(VM_SALES, "0");
        return vm_sales;
    }

    public void setVmSales(String vm_sales) {
        savePrefData(VM_SALES, vm_sales);
    }

    public String getVendorAllowed() {
        vendor_allowed = sharedPref.getString(VENDOR_ALLOWED, "0");
        return vendor_allowed;
    }

    public void setVendorAllowed(String vendor_allowed) {
        savePrefData(VENDOR_ALLOWED, vendor_allowed);
    }

    public String getWalletHistory() {
        wallet_history = sharedPref.getString(WALLET_HISTORY, "0");
        return wallet_history;
    }

    public void setWalletHistory(String wallet_history) {
        savePrefData(WALLET_HISTORY, wallet_history);
    }
    /**
     * The brand view and brand create flags are independent keys, so one can read "0" while the
     * other holds a saved value.
     */
    public String getViewBrands() {
        view_brands = sharedPref.getString(VIEW_BRANDS, "0");
        return view_brands;
    }

    public void setViewBrands(String view_brands) {
        savePrefData(VIEW_BRANDS, view_brands);
    }
    public String getCreateBrand() {
        create_brand = sharedPref.getString(CREATE_BRAND, "0");
        return create_brand;
    }

    public void setCreateBrand(String create_brand) {
        savePrefData(CREATE_BRAND, create_brand);
    }

    public String getViewBase() {
        view_base = sharedPref.getString(VIEW_BASE, "0");
        return view_base;
    }

    public void setViewBase(String view_base) {
        savePrefData(VIEW_BASE, view_base);
    }
    public String getViewVarients() {
        view_variants = sharedPref.getString(VIEW_VARIENTS, "0");
        return view_variants;
    }

    public void setViewVarients(String view_variants) {
        savePrefData(VIEW_VARIENTS, view_variants);
    }

    public String getMapVendor() {
        map_vendor = sharedPref.getString(MAP_VENDOR, "0");
        return map_vendor;
    }

    public void setMapVendor(String map_vendor) {
        savePrefData(MAP_VENDOR, map_vendor);
    }

    public String getViewProducts() {
        view_products = sharedPref.getString(VIEW_PRODUCTS, "0");
        return view_products;
    }

    public void setViewProducts(String view_products) {
        savePrefData(VIEW_PRODUCTS, view_products);
    }

    /**
     * Reads CREATE_PRODUCTS, which is a distinct key from VIEW_PRODUCTS above; writing one never
     * changes the other.
     */
    public String getCreateProducts() {
        create_products = sharedPref.getString(CREATE_PRODUCTS, "0");
        return create_products;
    }

    public void setCreateProducts(String create_products) {
        savePrefData(CREATE_PRODUCTS, create_products);
    }


    public String getCreateBase() {
        create_base = sharedPref.getString(CREATE_BASE, "0");
        return create_base;
    }

    public void setCreateBase(String create_base) {
        savePrefData(CREATE_BASE, create_base);
    }

    public String getCreateVarient() {
        create_variant = sharedPref.getString(CREATE_VARIENT, "0");
        return create_variant;
    }

    public void setCreateVarient(String create_variant) {
        savePrefData(CREATE_VARIENT, create_variant);
    }

    public String getCreateVendor() {
        create_vendor = sharedPref.getString(CREATE_VENDOR, "0");
        return create_vendor;
    }

    public void setCreateVendor(String create_vendor) {
        savePrefData(CREATE_VENDOR, create_vendor);
    }

    public String getViewVendor() {
        view_vendor = sharedPref.getString(VIEW_VENDOR, "0");
        return view_vendor;
    }

    public void setViewVendor(String view_vendor) {
        savePrefData(VIEW_VENDOR, view_vendor);
    }

    public String getViewUser() {
        view_user = sharedPref.getString(VIEW_USER, "0");
        return view_user;
    }

    public void setViewUser(String view_user) {
        savePrefData(VIEW_USER, view_user);
    }
    public String getMapUser() {
        map_user = sharedPref.getString(MAP_USER, "0");
        return map_user;
    }

    public void setMapUser(String map_user) {
        savePrefData(MAP_USER, map_user);
    }

    public String getAbsoluteSales() {
        absolute_sales = sharedPref.getString(ABSOLUTE_SALES, "0");
        return absolute_sales;
    }

    public void setAbsoluteSales(String absolute_sales) {
        savePrefData(ABSOLUTE_SALES, absolute_sales);
    }

    public String getAddMoney() {
        add_money = sharedPref.getString(ADD_MONEY, "0");
        return add_money;
    }

    public void setAddMoney(String add_money) {
        savePrefData(ADD_MONEY, add_money);
    }

    public String getAttendance() {
        attendance = sharedPref.getString(ATTENDANCE, "0");
        return attendance;
    }

    public void setAttendance(String attendance) {
        savePrefData(ATTENDANCE, attendance);
    }

    public String getAuditMachine() {
        audit_machine = sharedPref.getString(AUDIT_MACHINE, "0");
        return audit_machine;
    }

    public void setAuditMachine(String audit_machine) {
        savePrefData(AUDIT_MACHINE, audit_machine);
    }

    /**
     * The lowercase e after get and set gives the accessor names geteLanvalor and seteLanvalor,
     * and callers must use that exact casing.
     */
    public String geteLanvalor() {
        e_lanvalor = sharedPref.getString(E_LANVALOR, "0");
        return e_lanvalor;
    }

    public void seteLanvalor(String e_lanvalor) {
        savePrefData(E_LANVALOR, e_lanvalor);
    }

    public String getHealthAlert() {
        health_alert = sharedPref.getString(HEALTH_ALERT, "0");
        return health_alert;
    }

    public void setHealthAlert(String health_alert) {
        savePrefData(HEALTH_ALERT, health_alert);
    }

    public String getIssueRefund() {
        issue_refund = sharedPref.getString(ISSUE_REFUND, "0");
        return issue_refund;
    }

    public void setIssueRefund(String issue_refund) {
        savePrefData(ISSUE_REFUND, issue_refund);
    }

    public String getKittingRefilling() {
        kitting_refilling = sharedPref.getString(KITTING_REFILLING, "0");
        return kitting_refilling;
    }

    public void setKittingRefilling(String kitting_refilling) {
        savePrefData(KITTING_REFILLING, kitting_refilling);
    }

    public String getMobilityOrders() {
        mobility_orders = sharedPref.getString(MOBILITY_ORDERS, "0");
        return mobility_orders;
    }

    public void setMobilityOrders(String mobility_orders) {
        savePrefData(MOBILITY_ORDERS, mobility_orders);
    }

    public String getMobilitySales() {
        mobility_sales = sharedPref.getString(MOBILITY_SALES, "0");
        return mobility_sales;
    }

    public void setMobilitySales(String mobility_sales) {
        savePrefData(MOBILITY_SALES, mobility_sales);
    }

    /**
     * Pairs with setNotificationEnanled; like the other flags it returns a string, so "0" is a
     * stored text value, not a boolean.
     */
    public String getNotificationEnanled() {
        notification_enabled = sharedPref.getString(NOTIFICATION_ENANLED, "0");
        return notification_enabled;
    }

    public void setNotificationEnanled(String notification_enanled) {
        savePrefData(NOTIFICATION_ENANLED, notification_enanled);
    }

    public String getRaiseTicket() {
        raise_ticket = sharedPref.getString(RAISE_TICKET, "0");
        return raise_ticket;
    }

    public void setRaiseTicket(String raise_ticket) {
        savePrefData(RAISE_TICKET, raise_ticket);
    }

    public String getSelfAssessment() {
        self_assessment = sharedPref.getString(SELF_ASSESSMENT, "0");
        return self_assessment;
    }

    public void setSelfAssessment(String self_assessment) {
        savePrefData(SELF_ASSESSMENT, self_assessment);
    }

    public String getSlotUtilization() {
        slot_utilization = sharedPref.getString(SLOT_UTILIZATION, "0");
        return slot_utilization;
    }

    public void setSlotUtilization(String slot_utilization) {
        savePrefData(SLOT_UTILIZATION, slot_utilization);
    }

    public String getSpareParts() {
        spare_parts = sharedPref.getString(SPARE_PARTS, "0");
        return spare_parts;
    }

    public void setSpareParts(String spare_parts) {
        savePrefData(SPARE_PARTS, spare_parts);
    }

    public String getStocking() {
        stocking = sharedPref.getString(STOCKING, "0");
        return stocking;
    }

    public void setStocking(String stocking) {
        savePrefData(STOCKING, stocking);
    }

    public String getTroubleshootGuide() {
        troubleshoot_guide = sharedPref.getString(TROUBLESHOOT_GUIDE, "0");
        return troubleshoot_guide;
    }

    public void setTroubleshootGuide(String troubleshoot_guide) {
        savePrefData(TROUBLESHOOT_GUIDE, troubleshoot_guide);
    }

    /**
     * Reads the "recce" key; see RECEE for the spelling difference.
     */
    public String getRecee() {
        recee = sharedPref.getString(RECEE, "0");
        return recee;
    }

    public void setRecee(String recee) {
        savePrefData(RECEE, recee);
    }

    public String getVmInstallation() {
        vm_installation = sharedPref.getString(VM_INSTALLATION, "0");
        return vm_installation;
    }

    public void setVmInstallation(String vm_installation) {
        savePrefData(VM_INSTALLATION, vm_installation);
    }

    public String getViewTag() {
        view_tag = sharedPref.getString(VIEW_TAG, "0");
        return view_tag;
    }

    public void setViewTag(String view_tag) {
        savePrefData(VIEW_TAG, view_tag);
    }

    public String getMealsMenu() {
        meals_menu = sharedPref.getString(MEALS_MENU, "0");
        return meals_menu;
    }

    public void setMealsMenu(String meals_menu) {
        savePrefData(MEALS_MENU, meals_menu);
    }

    /**
     * Pairs with setVm_parameters below, which has a different name but writes the same
     * VM_PARAMETERS key.
     */
    public String getVMParameters() {
        vm_parameters = sharedPref.getString(VM_PARAMETERS, "0");
        return vm_parameters;
    }

    public void setVm_parameters(String vm_parameters) {
        savePrefData(VM_PARAMETERS, vm_parameters);
    }
    public String getSlotReport() {
        slot_report = sharedPref.getString(SLOT_REPORT, "0");
        return slot_report;
    }

    public void setSlotReport(String slot_report) {
        savePrefData(SLOT_REPORT, slot_report);
    }
    /**
     * This is the last flag; a new flag follows the same three steps: a key constant, a getter
     * defaulting to "0" and a setter calling savePrefData.
     */
    public String getUnblockAllSlot() {
        unblock_all_slots = sharedPref.getString(UNBLOCK_ALL_SLOT, "0");
        return unblock_all_slots;
    }

    public void setUnblockAllSlot(String unblock_all_slots) {
        savePrefData(UNBLOCK_ALL_SLOT, unblock_all_slots);
    }
}
