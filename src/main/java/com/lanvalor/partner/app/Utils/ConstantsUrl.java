/*
 * Collects the app's shared constants: endpoint URLs for the partner, dashboard, kiosk, payment
 * and order services and for static config files in S3, plus an intent-flag mask, menu labels, key
 * strings, role ids, payment-mode codes and stock operation codes. Most URLs are either full
 * literals or a base constant joined with a path, and those ending in '?', '=', '&' or '/' are
 * prefixes that still need query parameters or an id appended. Each static final String or int set
 * from constant expressions is a compile-time constant, so its value is copied into calling
 * classes when they are compiled. The non-final statics (the boolean flags, CONDITION_VALUE,
 * ouathToken and the fields of the two status classes) act as process-wide state shared by every
 * caller, and they start from their declared values each time the process starts.
 */
package com.lanvalor.partner.app.Utils;

import android.content.Intent;

/**
 * Every member is static or a nested class holding compile-time constants, so callers read values
 * as ConstantsUrl.NAME or ConstantsUrl.Error.Messages.NAME without creating an instance.
 */
public class ConstantsUrl {
    /**
     * Has no trailing slash, so any path appended to it must begin with '/'.
     */
    public static final String BASE_URL_ATTENDENCE = "https://api.vendhub.example/partner";
    public static final String GETHOMECHARTURL = "http://demo-chart.example/get_chart";
    /**
     * A static text object under prod/config/partner_app_config/ in the same bucket as
     * BASE_URL_IMAGE. CODEFSSAIURL, LAST_SANETIZED and CASH_BACK_PERCENTAGE sit in the same
     * folder, so moving that folder means editing all four literals.
     */
    public static final String LOCATION_CONDITION = "https://s3.ap-south-1.amazonaws.com/vendhub-assets/prod/config/partner_app_config/location_condition.txt";
    /**
     * Starting an activity with this mask clears the whole existing task and makes the started
     * activity its new root. FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
     * FLAG_ACTIVITY_NEW_TASK, so dropping NEW_TASK would leave the old back stack in place.
     */
    public static final int RESET_INTENT_FLAGS = Intent.FLAG_ACTIVITY_CLEAR_TOP |
            Intent.FLAG_ACTIVITY_CLEAR_TASK |
            Intent.FLAG_ACTIVITY_NEW_TASK;

    // AMAZON URL
    public static final String BASE_URL_IMAGE ="https://s3.ap-south-1.amazonaws.com/vendhub-assets/prod/";
    public static final String CODEFSSAIURL = "https://s3.ap-south-1.amazonaws.com/vendhub-assets/prod/config/partner_app_config/FSSAIList.txt";
    public static final String LAST_SANETIZED = "https://s3.ap-south-1.amazonaws.com/vendhub-assets/prod/config/partner_app_config/vendorform.txt";

    public static final String CASH_BACK_BASE = "https://consumer.vendhub.example";
    /**
     * Built from CASH_BACK_BASE, so changing that host also moves this endpoint; it lives on a
     * different host from the api.vendhub.example endpoints.
     */
    public static final String CASH_BACK = CASH_BACK_BASE+"/Fund-Wallet/addFundsToSubWallet";
    public static final String CASH_BACK_PERCENTAGE = "https://s3.ap-south-1.amazonaws.com/vendhub-assets/prod/config/partner_app_config/cashbackconfig.txt";
    public static final String SLOT_UNBLOCK = "https://api.vendhub.example/partner/api/v1/unblock/slot";
    public static final String SLOT_UNBLOCK_ALL = "https://api.vendhub.example/partner/api/v1/unblock/slot/all";
    /**
     * Ends in '/', so it is a prefix: appending a segment such as "17" gives .../refill/save/17
     * with no extra slash needed.
     */
    public static final String REFILL = "https://api.vendhub.example/partner/api/v1/refill/save/";
    public static final String CHECK_INVENTORY_API = "https://api.vendhub.example/payment/check/kiosk/inventory";
    /**
     * This and the next two end in '/' and expect a path segment appended in the same way as
     * REFILL.
     */
    public static final String USER_ACTIVITY_STATUS = "https://api.vendhub.example/partner/api/v1/attendence/user/activities/";
    public static final String USER_ALL_ACTIVITY_STATUS = "https://api.vendhub.example/partner/api/v1/attendence/user/activities-all/";
    public static final String USER_LAST_CHECK_IN_STATUS = "https://api.vendhub.example/partner/api/v1/attendence/user/last-checkin/";
    public static final String STOCK_IN = "https://api.vendhub.example/partner/api/v1/sgstockin/save";
    /**
     * Ends in '?', so appended text must be bare key=value pairs joined with '&';
     * CHECK_SLOT_REPORT + "a=1&b=2" gives ".../reported?a=1&b=2", while adding another '?' would
     * corrupt the query.
     */
    public static final String CHECK_SLOT_REPORT = "https://api.vendhub.example/partner/api/v1/slot/check/reported?";
    public static final String GET_SLOT_REPORT = "https://api.vendhub.example/partner/api/v1/slots/blocked/reports?";
    public static final String RECCE_LINK = "https://docs.google.com/forms/d/RECCE_FORM_ID_PLACEHOLDER/edit";
    public static final String VM_INSTALLATION_LINK = "https://docs.google.com/forms/d/VM_INSTALL_FORM_ID_PLACEHOLDER/edit";
    public static final String LIST_OF_CHECKIN_DATA = "https://api.vendhub.example/partner/api/v1/attendence/";
    public static final String LOCATION_CAPTURE_REFILLING = "https://api.vendhub.example/partner/api/v1/attendence/location-details-vm/";
    public static final String LOCATION_CAPTURE_KITTING = "https://api.vendhub.example/partner/api/v1/attendence/warehousekit/";
    public static final String ACTIVITY_STATUS_SAVED = "https://api.vendhub.example/partner/api/v1/attendence/location-details";
    public static final String FCM_TOKEN_UPDATE = "https://api.vendhub.example/partner/api/v1/partner/token/fcm";
    /**
     * BASE_URL is declared further down, and a simple-name forward reference in a static
     * initializer does not compile, so the qualified ConstantsUrl.BASE_URL is needed here. Because
     * BASE_URL is a constant variable, its value is folded in at compile time and is never read as
     * null.
     */
    public static final String SLOT_URL = ConstantsUrl.BASE_URL+"/vendingmachines/slots";
    /**
     * Holds the same value as BASE_URL_KIT, but the two are separate constants:
     * ALL_REFILLS_STARTED derives from this one and the kit endpoints from BASE_URL_KIT, so
     * editing one base moves only its own derived URLs.
     */
    public static final String BASE_URL_DASHBOARD1 = "https://api.vendhub.example/dashboard";
    public static final String BASE_URL_KIT = "https://api.vendhub.example/dashboard";
    public static final String BASE_URL_Product_OPS = "https://api.vendhub.example/dashboard/api/v5";
    /**
     * The three ticket-type lookups all end in '?' and take their filters as appended key=value
     * pairs.
     */
    public static final String GET_TICKET_TYPE = "https://api.vendhub.example/partner/api/v1/tickets/type?";
    public static final String GET_TICKET_SUB_TYPE = "https://api.vendhub.example/partner/api/v1/tickets/sub-type?";
    public static final String GET_TICKET_SUB_SUB_TYPE = "https://api.vendhub.example/partner/api/v1/tickets/sub-sub-type?";
    public static final String ADD_CART = "https://api.vendhub.example/kiosk/api/cart";
    public static final String GET_VENDOR_ADDRESS = "https://api.vendhub.example/dashboard/api/v5/vendors/vendor-details/";
    public static final String ADD_ADDRESS_VENDOR = "https://api.vendhub.example/dashboard/api/v5/vendors/vendor-details";
    public static final String UPDATE_ADDRESS_VENDOR = "https://api.vendhub.example/dashboard/api/v5/vendors/vendor-details/update";
    public static final String CREATE_VENDOR = "https://api.vendhub.example/dashboard/api/v5/vendors";
    public static final String UPDATE_VENDOR = "https://api.vendhub.example/dashboard/api/v5/vendors/update";
    /**
     * The caller appends only the id value: GET_CART + 42 gives "...cart?vending_machine_id=42".
     */
    public static final String GET_CART = "https://api.vendhub.example/kiosk/api/cart?vending_machine_id=";
    public static final String VMS_VERIFY = "https://api.vendhub.example/kiosk/api/vms/verify";
    /**
     * Ends in "vmId=", so the machine id is appended directly, as with GET_CART.
     */
    public static final String GET_VM_ITEMS = "https://api.vendhub.example/dashboard/api/v2/admin/vendingmachines/items?vmId=";
    public static final String GET_SLOT_UTILIZATION = "https://api.vendhub.example/partner/api/v2/vm/slotutilization";
    /**
     * Ends in "/guest/", so the remaining path segment is appended to it.
     */
    public static final String GET_KIOSK_TOKEN = "https://api.vendhub.example/kiosk/api/users/guest/";
    /**
     * Holds the same string as UPDATE_TAG_STATUS. The two are separate constants, so editing one
     * does not change the other.
     */
    public static final String GET_TAG_DETAIL = "https://api.vendhub.example/partner/api/v1/tag/";
    public static final String UPDATE_TAG_STATUS = "https://api.vendhub.example/partner/api/v1/tag/";
    /**
     * Ends in "qrData=", so the scanned text goes straight after it. Text holding reserved
     * characters such as '&', '#' or spaces must be URL-encoded first, or it splits into extra
     * parameters.
     */
    public static final String SEARCH_TAG_STATUS = "https://api.vendhub.example/partner/api/v1/tag/search?qrData=";
    /**
     * Only a path with no scheme or host, so it has to be joined to a base URL before it can be
     * requested.
     */
    public static final String CREATE_BASE = "/products/new";
    /**
     * Ends in "search=", so the search text is appended and needs URL-encoding just like
     * SEARCH_TAG_STATUS.
     */
    public static final String SEARCH_A_VARTANT = "https://api.vendhub.example/dashboard/api/v5/brands/variants/search?search=";
    public static final String CREATE_PRODUCT =  "https://api.vendhub.example/dashboard/api/v5/mvs/new";
    public static final String UPDATE_PRODUCT =  "https://api.vendhub.example/dashboard/api/v5/mvs/update";

    /**
     * The menu list and search endpoints here end in '?' and take their filters as appended
     * key=value pairs.
     */
    public static final String GET_PRODUCT_LIST = "https://api.vendhub.example/dashboard/api/menu/mvs/all?";
    public static final String GET_MEALS_MENU = "https://api.vendhub.example/dashboard/api/menu/meals/all?";
    public static final String GET_SHIFT_MEAl_LIST = "https://api.vendhub.example/dashboard/api/menu/meals/search?";
    public static final String POST_SHIFT_MEAL = "https://api.vendhub.example/dashboard/api/menu/meals";
    /**
     * Same path as POST_SHIFT_MEAL plus a trailing '/', which makes it a prefix for a meal id
     * segment.
     */
    public static final String UPDATE_SHIFT_MEAL = "https://api.vendhub.example/dashboard/api/menu/meals/";
    public static final String GET_SHIFT_LIST = "https://api.vendhub.example/dashboard/api/menu/shifts/all?";
    public static final String GET_COHORT_LIST = "https://api.vendhub.example/dashboard/api/menu/cohorts/all?";

    public static final String GET_INDIVIDUAL_SLOT = "https://api.vendhub.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/slots?";
    public static final String COHORT_SLOT_LIST = "https://api.vendhub.example/partner/api/v1/vm/cohorts";

    public static final String GET_HEALTH_ALERT = "https://api.vendhub.example/partner/api/v1/vm/healthstatus";
    public static final String POST_PRODUCT_PLACEMENT = "https://api.vendhub.example/partner/api/v1/product/placement/activecount";
    public static final String GET_KIOSK_VM_ITEMS = "https://api.vendhub.example/order/inventory/item";
    public static final String GET_PAYMENT_OPTIONS = "https://api.vendhub.example/payment/vm/payment/options";
    public static final String PRE_PLACED_CAPTURE = "https://api.vendhub.example/order/place/order";
    public static final String PAYMENT_CAPTURE = "https://api.vendhub.example/payment/vm/payment/capture";
    public static final String VEND_ORDER = "https://api.vendhub.example/payment/vend/order";
    public static final String VEND_FULFILL = "https://api.vendhub.example/partner/api/v1/order/complete";
    public static final String PAYMENT_COMPLETE = "https://api.vendhub.example/payment/vm/payment/complete";
    /**
     * Uses the qualified ConstantsUrl.BASE_URL for the same forward-reference reason as SLOT_URL.
     */
    public static final String VM_SALES_DATA = ConstantsUrl.BASE_URL+"/vendingmachines/reporting";
    /**
     * PAYMENT_BASE_URL and ORDER_BASE_URL are the bare host with no path or trailing slash, so
     * appended paths must start with '/'.
     */
    public static final String PAYMENT_BASE_URL = "https://api.vendhub.example";
    public static final String ORDER_BASE_URL = "https://api.vendhub.example";
    /**
     * Points at /olddashboard, unlike BASE_URL_DASHBOARD1 and BASE_URL_KIT, which point at
     * /dashboard.
     */
    public static final String BASE_URL_DASHBOARD = "https://api.vendhub.example/olddashboard";
    public static final String PROD_KIOSK = "https://api.vendhub.example/kiosk";
    /**
     * Root for LOGIN_URL and the other BASE_URL-derived constants, including SLOT_URL and
     * VM_SALES_DATA declared above, so changing it moves all of them at once.
     */
    public static final String BASE_URL = "https://api.vendhub.example/dashboard/api/v2/admin";
    public static final String LOGIN_URL = BASE_URL+"/login";
    /**
     * Ends in '?', so paging or filter parameters are appended as key=value pairs.
     */
    public static final String GET_ORDERS = BASE_URL+"/orders/all?";
    /**
     * Ends in '/', so the order id is appended as a path segment.
     */
    public static final String GET_ORDER_DETAIL = BASE_URL+"/orders/details/";
    public static final String CHECK_PERMISSION = BASE_URL+"/auth/permissions";
    public static final String SEND_OTP = BASE_URL+"/auth/otp";
    public static final String VERIFY_OTP = BASE_URL+"/auth/otp/verify";
    public static final String SET_PASSWORD = BASE_URL+"/auth/reset";
    /**
     * Spells out "/api/v2/admin" on BASE_URL_KIT instead of deriving from BASE_URL, so it resolves
     * to the same path prefix as BASE_URL today but does not follow changes to BASE_URL.
     */
    public static final String KIT_GENERATE = BASE_URL_KIT+"/api/v2/admin/kitpreparation/vendingmachines/kits/new";
    /**
     * The only kit endpoint built on BASE_URL_DASHBOARD1; the rest use BASE_URL_KIT.
     */
    public static final String ALL_REFILLS_STARTED = BASE_URL_DASHBOARD1+"/api/v2/admin/kitpreparation/vendingmachines/kits/refills/status/started";
    public static final String ALL_STARTED_KIT = BASE_URL_KIT+"/api/v2/admin/kitpreparation/vendingmachines/kits/pendinginit";
    public static final String ALL_PENDING_KIT = BASE_URL_KIT+"/api/v2/admin/kitpreparation/vendingmachines/kits/pending";
    public static final String KIT_TRANSFER = BASE_URL_KIT+"/api/v2/admin/kitpreparation/vendingmachines/kits/transfer";
    public static final String GET_VM_PARAMETERS_VALUES = BASE_URL+"/vendingmachines/vm-params-values/";
    public static final String SAVE_RECORD = BASE_URL+"/vendingmachines/vm-params-records/";
    public static final String REFILL_START =BASE_URL_KIT+"/api/v2/admin/kitpreparation/vendingmachines/kits/refills/start";
    public static final String REFILL_FINISH =BASE_URL_KIT+"/api/v2/admin/kitpreparation/vendingmachines/kits/refills/finish";
    public static final String REFILL_SLOT =BASE_URL_KIT+"/api/v2/admin/kitpreparation/vendingmachines/kits/refills/items";
    /**
     * Ends in "/destroy/", a prefix for the kit id segment.
     */
    public static final String DELETE_EMPTY_KIT = BASE_URL_KIT+"/api/v2/admin/kitpreparation/vendingmachines/kits/destroy/";
    public static final String DELETE_VENDOR = BASE_URL+"/vendors/delete/";
    /**
     * Ends in "/kits/", so the kit id, and any further path, is appended by the caller.
     */
    public static final String ADD_ITEM_IN_KIT = BASE_URL_KIT+"/api/v2/admin/kitpreparation/vendingmachines/kits/";
    public static final String SECONDARY_ACTIVE = BASE_URL+"/vendingmachines/secondary/items";
    public static final String GET_VM = BASE_URL+"/vendingmachines/all";
    public static final String GET_ALL_STATE = BASE_URL_Product_OPS+"/vendingmachines/location/states";
    /**
     * Ends in "/location/", a prefix completed with a further path segment.
     */
    public static final String GET_ALL_CITY = BASE_URL_Product_OPS+"/vendingmachines/location/";
    public static final String VM_PARAMETER_VALUES = BASE_URL+"/vendingmachines/vm-params-values";
    /**
     * VM_PARAMETER and GET_VM_PARAMETERS hold identical strings, while VM_PARAMETER_VALUES and
     * GET_VM_PARAMETERS_VALUES differ only by the trailing '/'.
     */
    public static final String VM_PARAMETER = BASE_URL+"/vendingmachines/vm-params";
    public static final String GET_VM_PARAMETERS = BASE_URL+"/vendingmachines/vm-params";
    public static final String MEAL_TYPE = BASE_URL+"/form/dropdowns";
    public static final String GET_MEAl_TYPE_LIST = BASE_URL_Product_OPS+"/meals/list/types";

    /**
     * The insert, delete and update URLs end in '&', so their fields are appended as key=value
     * pairs after the action parameter.
     */
    public static final String ADD_SPAREPART = "https://script.google.com/macros/s/SCRIPT_ID_PLACEHOLDER/exec?action=insert&";
    public static final String DELETE_SPAREPART = "https://script.google.com/macros/s/SCRIPT_ID_PLACEHOLDER/exec?action=delete&";
    /**
     * Holds the same string as GET_VERSION_DETAILS. Both are separate constants, so editing one
     * leaves the other unchanged.
     */
    public static final String GET_ALL_SPARE_PART = "https://script.google.com/macros/s/SCRIPT_ID_PLACEHOLDER/exec?action=read";
    public static final String UPDATE_SPAREPART = "https://script.google.com/macros/s/SCRIPT_ID_PLACEHOLDER/exec?action=update&";
    public static final String GET_VERSION_DETAILS = "https://script.google.com/macros/s/SCRIPT_ID_PLACEHOLDER/exec?action=read";

    public static final String GET_ALL_BRAND = BASE_URL_Product_OPS+"/brands/all";
    public static final String GET_ALL_PRODUCT = BASE_URL_Product_OPS+"/vendors/";
    public static final String CREATE_BRAND = BASE_URL_Product_OPS+"/brands";
    public static final String UPDATE_BRAND = BASE_URL_Product_OPS+"/brands/update/";
    public static final String CREATE_VARIANT = BASE_URL_Product_OPS+"/brands/products/";
    /**
     * Already carries "?limit=10", so further parameters must be appended starting with '&', as in
     * GET_ALL_USER + "&key=value".
     */
    public static final String GET_ALL_USER = BASE_URL_Product_OPS+"/users/list?limit=10";
    public static final String SEARCH_A_USER = BASE_URL_Product_OPS+"/users/search?search=";
    public static final String USER_MAPPED_WAREHOUSE = BASE_URL_Product_OPS+"//users/";
    public static final String VENDOR_MAPPED_WAREHOUSE = BASE_URL_Product_OPS+"/vendors/";
    public static final String ASSIGN_VENDOR_TO_WAREHOUSE = BASE_URL_Product_OPS+"/vendors/warehouse";
    public static final String ASSIGN_USER_TO_WAREHOUSE = BASE_URL_Product_OPS+"/users/warehouse";
    public static final String GET_ALL_VENDOR = BASE_URL_Product_OPS+"/vendors/all";
    public static final String UNASSIGN_VENDOR_FROM_WAREHOUSE = BASE_URL_Product_OPS+"/vendors/warehouse/remove";
    public static final String UNASSIGN_USER_FROM_WAREHOUSE = BASE_URL_Product_OPS+"/users/warehouse/remove";
    public static final String GET_ALL_WAREHOUSE = BASE_URL_Product_OPS+"/vendors/warehouses/all";
    /**
     * Ends in '&' after limit=10, so the next key=value pair is appended with no separator.
     */
    public static final String GET_VARIANT_SELECTOR = BASE_URL_Product_OPS+"/brands/variants?limit=10&";

    //general
    public static int CONDITION_VALUE = 5;

    /**
     * These flags are plain mutable statics shared by every screen in the process. They are not
     * persisted, so they are back at false whenever the process is recreated.
     */
    public static boolean otpSent = false;
    public static boolean isCheckIn = false;
    public static boolean isLogoutClicked = false;
    public static boolean isProductChanged = false;
    public static boolean userCheckedIn = false;
    public static boolean loginActivityShowing = false;
    public static boolean SelectStatus = false;
    public static boolean existingProduct = false;

    /**
     * An inner class holding only compile-time constants, so its fields are reachable without an
     * enclosing instance.
     */
    public class CheckInCheckOutString{
        public static final String CHECKIN = "CheckIn";
        public static final String CHECKOUT = "CheckOut";
    }
    /**
     * Stays null until something assigns it, so readers must handle null.
     */
    public static String ouathToken;
    /**
     * VM is 1 and KIT is 2. These overlap with the Location_type values, so an int on its own does
     * not say which set it came from.
     */
    public class KitDataType{
        public static final int VM = 1;
        public static final int KIT = 2;
    }
    /**
     * Four distinct codes from 1 to 4; CHECKIN and CHECKOUT here are ints, not the strings in
     * CheckInCheckOutString.
     */
    public class Location_type{
        public static final int CHECKIN = 1;
        public static final int CHECKOUT = 2;
        public static final int KITTING = 3;
        public static final int REFILLING = 4;
    }

    /**
     * GENERIC_ACTION, the user-facing texts in Messages and the machine-readable codes in Codes
     * are kept as three separate groups.
     */
    public class Error {
        public static final String GENERIC_ACTION = "GENERIC_ERROR_ACTION";

        public class Messages {
            /**
             * Text meant to be shown to the user; the wording can change without affecting any
             * comparison that uses Codes.
             */
            public static final String ADD_TO_CART_FAILED = "Product Buy failed, Please try again!!";
            public static final String AUTH_FAILED = "Unable to authenticate, please restart the app!!";
            public static final String BT_NOT_FOUND = "Machine not connected, unable to dispense product, please try again";
            public static final String BT_SOCKET_NOT_CONNECTED = "Unable to connect, please try again";
            public static final String FETCH_PRODUCT_DETAILS_FAILED = "Unable to fetch product details. please try again!!";
            public static final String FETCH_PRODUCT_LIST_FAILED = "Unable to fetch products. please try again!!";
            public static final String FULFILL_ORDER_FAILED = "Unable to complete order, please try again";
            public static final String GENERATE_ORDER_FAILED = "Unable to generate order, please try again";
            public static final String GENERIC = "Something went wrong, please try again";
            public static final String INVALID_NUMBER = "Please enter a valid 10 digit phone number";
            public static final String LOAD_CART_FAILED = "Unable to load cart products, please try again";
            public static final String NETWORK_ISSUE = "Please check your internet connection and try again";
            public static final String ORDER_CANCELLED_TIMEOUT = "Order has been cancelled, request timed out!!";
            public static final String PLACE_ORDER_FAILED = "Unable to place order, please try again";
            public static final String REQUEST_FAILED = "Unable to fulfill request, please try again!!";
            public static final String REQUEST_TIMED_OUT = "Your request is taking too long to process. Please check your internet connection and try again";
            public static final String VENDING_EXCEPTION = "Unable to dispense, please try again";
            public static final String VENDING_RESPONSE_FAILED = "Machine unable to dispense your product, please try again";
            public static final String VENDING_TIMEOUT = "Vending Request Time-out, please try again";
            public static final String VM_DETAILS_FAILED = "Unable to verify, pls try again!!";
        }

        /**
         * Code strings equal to their own field names. REQUEST_TIMED_OUT here is a code, distinct
         * from the message of the same name in Messages.
         */
        public class Codes {
            public static final String NO_INTERNET = "NO_INTERNET";
            public static final String REQUEST_TIMED_OUT = "REQUEST_TIMED_OUT";
        }
    }

    /**
     * Values mix display labels ("Add Money") and upper-case tokens ("AUDIT"), so any comparison
     * has to use the exact string, case included.
     */
    public class Menu {
        public static final String ADD_MONEY = "Add Money";
        public static final String AUDIT = "AUDIT";
        public static final String BRAND = "Brands";
        public static final String CASHBACK = "CASHBACK";
        public static final String E_LANVALOR = "E_LANVALOR";
        public static final String GUIDE = "GUIDE";
        public static final String HEALTH_ALERT = "HEALTH_ALERT";
        public static final String INVENTORY = "INVENTORY";
        public static final String ISSUE_REFUND = "Issue Refund";
        public static final String LOGOUT = "Logout";
        public static final String MEALS_MENU = "Meals Menu";
        public static final String PRODUCT = "PRODUCT";
        public static final String Partner_Kitchen = "Partner_Kitchen";
        public static final String RECCE = "Recce";
        public static final String REFILL = "REFILL";
        public static final String REPORT = "REPORT";
        public static final String SALES = "SALES";
        public static final String SLOT = "CASHBACK";
        public static final String SLOT_REPORT = "Slot Report";
        /**
         * The value has a trailing space, which any exact match against it has to include.
         */
        public static final String SPARE = "SPARE ";
        public static final String STOCK_IN = "STOCK_IN";
        public static final String TAG_PAY = "Tag Pay";
        /**
         * The value has a leading space, which any exact match against it has to include.
         */
        public static final String TICKETING = " Raise Ticket";
        public static final String USER = "Users";
        public static final String VENDING_MACHINE = "VENDING_MACHINE";
        public static final String VENDOR = "Vendors";
        public static final String VERSION = "Version";
        public static final String VM_INSTALL = "VM Install";
        public static final String VM_PARAMETER = "VM Parameters";
        public static final String VM_SALES = "VM_SALES";
        public static final String WAREHOUSE = "Warehouses";
    }

    /**
     * Key strings; a value stored under one of these can only be read back with the same constant,
     * so changing a value breaks lookups of data already stored under the old key.
     */
    public class Keys {
        public static final String ADD_TO_CART_DATA = "ADD_TO_CART_DATA";
        public static final String AUTH_TOKEN = "KEY_AUTH_TOKEN";
        public static final String CART_PRODUCT = "KEY_CART_PRODUCT";
        public static final String CART_PRODUCTS = "KEY_CART_PRODUCTS";
        public static final String DEVICE_CODE = "DEVICE_CODE";
        public static final String DEVICE_ORIENTATION = "DEVICE_ORIENTATION";
        public static final String ERROR = "KEY_ERROR";
        public static final String FULFILLED_ORDER = "FULFILLED_ORDER";
        public static final String ORDER_ID = "ORDER_ID";
        public static final String PAYMENTS_ACTIVITY = "Payment_activity";
        public static final String PAYMENT_ID = "PAYMENT_ID";
        public static final String PAYTM_ORDER_STATUS = "KEY_PAYTM_ORDER_STATUS";
        public static final String PAYTM_QR_CODE = "KEY_PAYTM_QR_CODE";
        public static final String PHONE_NUMBER = "PHONE_NUMBER";
        public static final String PRODUCTS = "KEY_PRODUCTS";
        public static final String PRODUCTS_FOR_DISPENSE = "PRODUCTS_FOR_DISPENSE";
        public static final String PRODUCT_VARIANT = "KEY_PRODUCT_VARIANT";
        public static final String PRODUCT_VARIANT_ID = "KEY_PRODUCT_VARIANT_ID";
        public static final String VENDORDER_ACTIVITY = "vend_order_activity";
        public static final String VM_DETAILS = "VM_DETAILS";
        public static final String WALL_PAPER_LIST = "WALL_PAPER_LIST";
    }

    /**
     * Matches RoleIdProduction except MOBILITY_DRIVER (6 here, 9 there) and CUSTOMER_SUPPORT (11
     * here, 12 there), so any role check has to use the class that matches the backend in use.
     */
    public class RoleIdStaging {
        public static final int SUPER_ADMIN = 1;
        public static final int MANAGER = 2;
        public static final int HARDWARE_ENGG = 5;
        public static final int MOBILITY_DRIVER = 6;
        public static final int CUSTOMER_SUPPORT = 11;
        public static final int BRAND_PARTNERS_INVENTORY = 8;
     }
    /**
     * MANUFACTURE_ID and VM_ID end in a space; exact string matches against them must include it.
     */
    public class ticketType {
        public static final String MANUFACTURE_ID = "Manufacture ";
        public static final String VM_ID = "Vending Machine ";
        public static final String MANUFACTURE_VARIANT_ID = "Manufacturer Variant";
        public static final String DASHBOARD_USER_ID = "Dashboard User";
    }
    public class RoleIdProduction {
        public static final int SUPER_ADMIN = 1;
        public static final int MANAGER = 2;
        public static final int HARDWARE_ENGG = 5;
        /**
         * One of the two ids that differ from RoleIdStaging; the other is CUSTOMER_SUPPORT.
         */
        public static final int MOBILITY_DRIVER = 9;
        public static final int BRAND_PARTNERS_INVENTORY = 8;
        public static final int CUSTOMER_SUPPORT = 12;
    }

    /**
     * Display names for two roles, kept apart from the numeric role ids.
     */
    public class RoleName {

        public static final String MOBILITY_DRIVER = "Mobility Partner";
        public static final String CUSTOMER_SUPPORT = "Customer Support";
    }

    /**
     * Mutable static booleans shared across the process, so a value set on one screen stays
     * visible to others until it is reset explicitly.
     */
    public static class REFILLING_BUTTON_STATUS{
        public static boolean ADD = false;
        public static boolean REMOVE = false;
        public static boolean PICK = false;
        public static boolean CHANGEPTODUCT = false;
    }
    /**
     * Shared mutable flags like REFILLING_BUTTON_STATUS, all false at process start.
     */
    public static class REFILL_STATUS{
        public static boolean OK = false;
        public static boolean LOSS = false;
        public static boolean EXPIRED = false;
        public static boolean EXTRA = false;
    }

    /**
     * The field name and the string do not always match: ADD sends "fresh", so the server sees the
     * string values, not the field names.
     */
    public static class OPERATION_TYPE{
        public static final String REMOVE = "remove";
        public static final String ADD = "fresh";
        public static final String EXTRA = "extra";
        public static final String EXPIRE = "expire";
        public static final String LOSS = "loss";
    }

    /**
     * Boxed Integer fields rather than compile-time constants, so they cannot be used as switch
     * case labels. Tracing the values: LOSS is 0, EXPIRE is 0+0 = 0, EXTRA is 0+1 = 1, ADD takes
     * EXTRA's 1 and REMOVE takes LOSS's 0, which leaves only two distinct codes.
     */
    public static class OPERATION_CODE{
        public static final Integer LOSS = 0;
        public static final Integer EXPIRE = LOSS+0;
        public static final Integer EXTRA = LOSS+1;
        public static final Integer ADD = EXTRA;
        public static final Integer REMOVE = LOSS;
    }

    // Web URL constants
    public static final String GET_ALL_SLOTS = BASE_URL_KIT+"/api/v2/admin/kitpreparation/vendingmachines/details?vmId=";

    /**
     * The payment mode is kept as three parts: a server code string, the label shown to users
     * ("Mobile & OTP") and the numeric id on the next lines.
     */
    public static final String CORPORATE_OTP_PAYMENT_MODE  = "CORPORATE_OTP";
    public static final String CORPORATE_OTP_PAYMENT_MODE_VISIBLE = "Mobile & OTP";
    public static final int PAMENT_GATEWAY_ID=9;
    public static final int CORPORATE_OTP_PAYMENT_MODE_ID = 3;
    public static final String CORPORATE_OTP_EMAIL  = "CORPORATE_EMAIL";


    /**
     * Same code, label and id pattern for the Paytm QR mode, with its id on the line after the
     * label.
     */
    public static final String PAYTM_PAYMENT_MODE  = "QR_PAYTM";
    public static final String PAYTM_PAYMENT_MODE_VISIBLE = "PAYTM";
    public static final int PAYTM_PAYMENT_MODE_ID = 4;

    /**
     * Same pattern again: code BHARAT_QR, shown to users as "UPI".
     */
    public static final String BHARAT_QR_PAYMENT_MODE  = "BHARAT_QR";
    public static final String BHARAT_QR_PAYMENT_MODE_VISIBLE = "UPI";
    public static final int BHARAT_QR_PAYMENT_MODE_ID = 6;

    public static final String GENERATE_PAYTM_QR = "https://api.vendhub.example/order/paytm/qr/generate";
    /**
     * Holds the same string as PAYMENT_COMPLETE, so the status query and payment completion go to
     * one endpoint.
     */
    public static final String STATUS_QUERY_PAYTM = "https://api.vendhub.example/payment/vm/payment/complete";

    /**
     * Refund and the two recharge endpoints sit under dashboard api/v4. The batch recharge variant
     * adds "/batch" to the single-number path.
     */
    public static final String REFUND_MONEY = "https://api.vendhub.example/dashboard/api/v4/refund";
    public static final String ADD_MONEY_SINGLE_NUMBER = "https://api.vendhub.example/dashboard/api/v4/recharge";
    public static final String ADD_MONEY_MULTIPLE_NUMBER = "https://api.vendhub.example/dashboard/api/v4/recharge/batch";
}
