package com.lanvalor.partner.app.Activities;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvalor.partner.app.Adapter.ExpandableListAdapterMenu;
import com.lanvalor.partner.app.Adapter.PendingKitsAdapterStarted;
import com.lanvalor.partner.app.Adapter.PendingRefillsAdapter;
import com.lanvalor.partner.app.Adapter.PendingRefillsAdapterStarted;
import com.lanvalor.partner.app.Adapter.RecentOrdersAdapter;
import com.lanvalor.partner.app.Adapter.TaskListAdapter;
import com.lanvalor.partner.app.Adapter.ThingstoRememberAdapter;
import com.lanvalor.partner.app.Adapter.VMAccessAdapter;
import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Api.PostRequestAttendanceModule;
import com.lanvalor.partner.app.Contract.GetOrdersContract;
import com.lanvalor.partner.app.Contract.GetTodayChartDataContract;
import com.lanvalor.partner.app.Contract.VmContract;
import com.lanvalor.partner.app.Contract.VmSalesContract;
import com.lanvalor.partner.app.DataLoader.GetOrdersDataLoader;
import com.lanvalor.partner.app.DataLoader.HomeChartDataLoader;
import com.lanvalor.partner.app.DataLoader.VmDataLoader;
import com.lanvalor.partner.app.DataLoader.VmSalesDataLoader;
import com.lanvalor.partner.app.Fragments.AddMoneyFragment;
import com.lanvalor.partner.app.Fragments.IssueRefundFragment;
import com.lanvalor.partner.app.Model.MenuModel;
import com.lanvalor.partner.app.Model.MfgFSSAIModel;
import com.lanvalor.partner.app.Model.UserTaskObject;
import com.lanvalor.partner.app.Presenter.GetOrdersPresenter;
import com.lanvalor.partner.app.Presenter.HomeChartDataPresenter;
import com.lanvalor.partner.app.Request.HomeChartRequest;
import com.lanvalor.partner.app.Presenter.VmPresenter;
import com.lanvalor.partner.app.Presenter.VmSalesPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.HomeChartResponse;
import com.lanvalor.partner.app.Response.PendingKit;
import com.lanvalor.partner.app.Response.PendingKitsResponse;
import com.lanvalor.partner.app.Response.RecentActivitiesList;
import com.lanvalor.partner.app.Response.RecentOrdersList;
import com.lanvalor.partner.app.Response.RecentOrdersResponse;
import com.lanvalor.partner.app.Response.RefillsStartedKit;
import com.lanvalor.partner.app.Response.RefillsStartedResponse;
import com.lanvalor.partner.app.Response.UserPermissions;
import com.lanvalor.partner.app.Response.UserRecentActivities;
import com.lanvalor.partner.app.Response.UserRecentActivityObject;
import com.lanvalor.partner.app.Response.VmResponse;
import com.lanvalor.partner.app.Response.VmSalesReposnse;
import com.lanvalor.partner.app.Service.GetMyLocationService;
import com.lanvalor.partner.app.Utils.BottomNavigationViewHelper;
import com.lanvalor.partner.app.Utils.ConstantsUrl;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.lanvalor.partner.app.Utils.UserTaskSharedPreference;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, GetTodayChartDataContract.View,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, View.OnClickListener,
        PopupMenu.OnMenuItemClickListener, VmContract.View, VmSalesContract.View, GetOrdersContract.View {

    private static final int REQUEST_PERMISSION = 1002;
    /**
     * Maps manufacturer name to its mfgFSSAI string and is filled by getVMApi. It is static, so
     * every instance and any other class reads the same map. Each getVMApi reply swaps in a new
     * empty map before parsing, so a failed or null reply leaves it empty rather than stale.
     */
    public static HashMap<String, String> hashMapMfgFSSAI;
    TextView refreshButton;
    private TextView pendingHeadingTv;
    public LinearLayout salesLayout, payment_layout;
    public LinearLayout driverDashboardLayout;
    public FloatingActionButton checkOutfloatingButton, lunchStartStopFloatingButton, directRefillingFloatingButton, kitPrepareFloatingButton;
    public RelativeLayout pendingRefills, refillsStarted, kitStarted, thingsToRemember, rootLayout;
    private GetOrdersDataLoader ordersDataLoader;
    private ImageView pendingMode;
    public FloatingActionMenu floatingmenu, checkInFloatingMenu;
    private TextView kitTransferTextView;
    private HomeChartDataPresenter homeChartDataPresenter;
    private GetOrdersPresenter ordersPresenter;
    TextView lastMonthDateTV, lastMonthSale, currentMonthDateTV, currentMonthSale,
            tv_current_month_earning, tv_current_month_earning_date, tv_previous_month_earning;
    TextView currentMonthRate, previousMonthRate;

    private RefillsStartedKit refillsStartedKit;
    /**
     * Totals of the current and previous month as strings, written by the two sales callbacks.
     * calculationGrowthRate returns null until both are set, which is why each callback recomputes
     * the rate.
     */
    String currentMonthSaleValue, lastMonthSaleValue;
    public ProgressBar checkinProgressBar;
    /**
     * Kit chosen through showKitTransfer and read by the refilling and transfer-kit taps. It stays
     * null until showKitTransfer runs, and the refilling tap checks for that before sending
     * anything.
     */
    private PendingKit pendingKit;
    UserTaskSharedPreference userTaskSharedPreference;
    private SaveDataManager saveDataManager;
    /**
     * Static, so a later HomeActivity instance replaces the client built by an earlier one in
     * setUpGClient. getMyLocation checks it for null and for a connection before using it.
     */
    public static GoogleApiClient googleApiClient;
    public NavigationView navigationView;
    public DrawerLayout drawer;
    private Button checkOutButton, checkInButton;
    private ImageView closeButton;
    private View headerView;
    /**
     * Static bottom bar for kit transfer and refilling. showKitTransfer shows it, and tapping it
     * hides it again and brings back one of the floating menus.
     */
    public static RelativeLayout kitTransferRefillng;
    private RecyclerView recentOrderRV;
    public RecentOrdersAdapter recentOrdersAdapter;
    public LinearLayout rescentLayout;
    private RecyclerView taskListRecyclerView, thingsToRememvberRecyclerView, pendingRefillsRecyclerView;
    private RecyclerView pendingRefillsRecyclerViewStarted, pendingKitsRecyclerViewStarted;
    /**
     * Backs RecentOrdersAdapter. loadMore briefly appends a null entry as an extra row, and
     * onSuccess(RecentOrdersResponse) either replaces this reference or clears and refills the
     * same list.
     */
    public List<RecentOrdersList> ordersList = new ArrayList<>();
    /**
     * Drawer group entries in display order, rebuilt by prepareMenuData and handed to
     * ExpandableListAdapterMenu by populateExpandableList.
     */
    List<MenuModel> headerList = new ArrayList<>();
    /**
     * Children of each drawer group. The Logout group is mapped to null, and onChildClick's null
     * check relies on that.
     */
    HashMap<MenuModel, List<MenuModel>> childList = new HashMap<>();

    ExpandableListView expandableListView;

    ExpandableListAdapterMenu expandableListAdapter;
    /**
     * Horizontal manager created once and reattached to taskListRecyclerView on each
     * displayTimeLine call. A LayoutManager can belong to only one RecyclerView, so it must not be
     * given to another list.
     */
    private LinearLayoutManager mLayoutManager;
    private LinearLayout startView;
    private List<UserTaskObject> userTaskObjects;
    /**
     * Starts empty, so every size check made before the activities reply sees zero.
     * apiforUserRecentTask1 fills it, and its size decides which pending sections and which
     * floating menu are shown.
     */
    public List<UserRecentActivityObject> userRecentActivityList;
    TextView viewAll;
    private RecyclerView listOfVMAllowedRV;
    private VmDataLoader vmDataLoader;
    private VmPresenter vmPresenter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Passed to startResolutionForResult in getMyLocation and matched against the first argument
     * in onActivityResult. REQUEST_ID_MULTIPLE_PERMISSIONS goes to requestPermissions, but
     * onRequestPermissionsResult does not check the code.
     */
    private static final int REQUEST_CHECK_SETTINGS_GPS = 0x1;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 0x2;
    /**
     * Written only by broadcastReceiver. They stay null until the first broadcast, and a broadcast
     * without the extras sets 0.0.
     */
    public Double latitude, longitude;
    /**
     * Holds getLastLocation's result, which can be null when the fused provider has no fix yet.
     */
    public Location mylocation;
    VmSalesDataLoader vmSalesDataLoader;
    VmSalesPresenter vmSalesPresenter;

    /**
     * HTTP client for downloadInfo, the one place in this class that calls OkHttp directly.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Timing state for downloadInfo. It is written from the OkHttp callback thread, and startTime
     * is set just before the call is queued.
     */
    private long startTime;
    private long endTime;
    private long fileSize;
    /**
     * ZXing scanner launched from the pending-refill popup menu. Its result comes back through
     * onActivityResult and goes on to apiforKitTransfer.
     */
    private IntentIntegrator qrCodeScan;
    private String TAG = getClass().getSimpleName();

    /**
     * Upper bounds, in the kilobytePerSec units worked out in downloadInfo, for the slow, average
     * and fast connection toasts. Anything above GOOD_BANDWIDTH gets the last message.
     */
    private int POOR_BANDWIDTH = 150;
    private int AVERAGE_BANDWIDTH = 550;
    private int GOOD_BANDWIDTH = 2000;


    /**
     * Receives location updates from GetMyLocationService. refreshActivity registers it and
     * onPause unregisters it, so coordinates only arrive while the screen is in the foreground.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter has a single action, but the check keeps any other intent from
            // overwriting the coordinates.
            if (intent.getAction().equals(GetMyLocationService.str_receiver)) {
                latitude = intent.getDoubleExtra("latitude", 0.0);
                longitude = intent.getDoubleExtra("longitude", 0.0);
                Log.d("BroadcastReceive_", "=BroadcastReceiverlatitude & longitude____" + latitude + "," + longitude);
            }
        }
    };

    /**
     * Switches the bottom of the screen into kit mode for one kit. The kit is stored for the later
     * refilling or transfer taps, the bar is shown and both floating menus are hidden, so the bar
     * is the only action. With vending machine name M-1 the labels read "Start Refilling(M-1)" and
     * "Kit Transfer(M-1)".
     */
    public void showKitTransfer(PendingKit pendingKit) {
        this.pendingKit = new PendingKit();
        this.pendingKit = pendingKit;
        kitTransferRefillng.setVisibility(View.VISIBLE);
        checkInFloatingMenu.setVisibility(View.GONE);
        floatingmenu.setVisibility(View.GONE);
        String vmName = pendingKit.getVending_machine_name();
        refillingTextView.setText("Start Refilling(" + vmName + ")");
        kitTransferTextView.setText("Kit Transfer(" + vmName + ")");
    }

    /**
     * Sets up the screen in a fixed order: the layout must exist before initializeAllVariable
     * looks up views, and prepareMenuData must fill headerList and childList before
     * populateExpandableList builds the adapter. Data loading is mostly left to onResume, which
     * follows this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Must come before prepareMenuData, which changes the visibility of
        // kitPrepareFloatingButton and the check-in controls that are bound here.
        initializeAllVariable();
        // Starts the location flow: once connected, onConnected runs checkPermissions.
        setUpGClient();
        // A null or empty permission string leaves both menu lists empty and only shows a toast.
        prepareMenuData();
        populateExpandableList();
        // Kept on the field because the FCM token callback below compares against the stored
        // token.
        saveDataManager = SaveDataManager.getInstance(HomeActivity.this);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.drawer = drawer;
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();


        // Runs on every create, so hashMapMfgFSSAI is reloaded each time this screen is rebuilt.
        getVMApi(getApplicationContext());
        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        // The tab is selected before the listener further down is attached, so this only
        // highlights the tab and does not start ProductCodeActivity.
        bottomNavigationView.setSelectedItemId(R.id.nav_product_code);
        BottomNavigationViewHelper.removeShiftMode(bottomNavigationView);
        // Pull-to-refresh reruns the same loading as onResume. refreshActivity turns the gesture
        // off for driver, sales and add-money users.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshActivity();
                    }
                }
        );
        // Fetches the FCM token asynchronously. It is sent only when none is stored or it differs
        // from the stored one, and sendRegistrationToServer stores it only after the server
        // confirms the update.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // On failure nothing is sent, and the next create tries again.
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();

                        Log.d(TAG, token);
                        Log.d("FCM-TOKEN##############", "home=" + token);
                        if (saveDataManager.getFcmToken() == null || !token.equals(saveDataManager.getFcmToken())) {
                            sendRegistrationToServer(token);
                        }

                    }
                });
        String role_id = saveDataManager.getUserId();
        String role_name = saveDataManager.getUserRoleName();
        // refreshActivity, which runs in onResume after this, may change the title to "Support
        // Home" when the add-money flag is set.
        getSupportActionBar().setTitle("HomeActivity");
        // The same four destinations as onNavigationItemSelected. REORDER_TO_FRONT brings an
        // existing instance of the target forward instead of stacking a new one, and returning
        // true keeps the tapped tab selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.nav_product_code:
                                saveDataManager = SaveDataManager.getInstance(HomeActivity.this);
                                saveDataManager.setComingFrom("Home");
                                final HomeActivity activity = HomeActivity.this;
                                final Intent i = new Intent(HomeActivity.this, ProductCodeActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(i);
                                break;
                            // The vending-machine tab and the machine-audit tab both open
                            // VmActivity. Only audit adds the extra from=audit, which VmActivity
                            // can tell apart.
                            case R.id.nav_vm:
                                final HomeActivity activity2 = HomeActivity.this;
                                final Intent i2 = new Intent(HomeActivity.this, VmActivity.class);
                                i2.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(i2);
                                break;
                            case R.id.nav_stock_in:
                                final HomeActivity activity3 = HomeActivity.this;
                                final Intent i3 = new Intent(HomeActivity.this, StockInActivity.class);
                                i3.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(i3);
                                break;
                            case R.id.nav_machine_audit:
                                final HomeActivity activity4 = HomeActivity.this;
                                final Intent i4 = new Intent(HomeActivity.this, VmActivity.class);
                                i4.putExtra("from", "audit");
                                i4.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(i4);
                                break;
                        }
                        return true;
                    }
                });

        // The check-in menu's main button hands off to userCheckIn, which finishes this activity.
        checkInFloatingMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userCheckIn();
            }
        });

        // Tapping the kit bar leaves kit mode. With no recent activity the check-in menu comes
        // back, otherwise the main floating menu, matching how the two menus were shown before
        // showKitTransfer hid them.
        kitTransferRefillng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kitTransferRefillng.setVisibility(View.GONE);
                if (userRecentActivityList.size() == 0) {
                    checkInFloatingMenu.setVisibility(View.VISIBLE);
                } else {
                    floatingmenu.setVisibility(View.VISIBLE);
                }
            }
        });

        // Has to run after initializeAllVariable has bound recentOrderRV.
        initScrollListener();
    }

    /**
     * Infinite scroll for recent orders. Loading starts only when scrolling down (dy > 0), no load
     * is in progress, and the last fully visible row is the last index. With 3 orders, index 2
     * equals size minus 1 and triggers loadMore.
     */
    private void initScrollListener() {
        recentOrderRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Upward or horizontal movement is ignored, so reaching the end by scrolling back
                // does not page.
                if (dy > 0) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    if (!isLoading) {
                        // The cast needs the vertical LinearLayoutManager set on recentOrderRV in
                        // initializeAllVariable.
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == ordersList.size() - 1) {
                            //bottom of list!
                            loadMore();
                            // Blocks further pages until onSuccess(RecentOrdersResponse) clears
                            // the flag after a non-empty refill.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Pagination guard shared by the scroll listener and the orders callback. An empty reply
     * leaves it unchanged.
     */
    boolean isLoading = false;

    /**
     * Shows a temporary extra row, then after 2000 ms removes it and asks the presenter for a
     * larger total. With 3 orders: a null is appended (size 4), later removed (size 3), and the
     * limit asked for is 3 + 10 = 13. The presenter's reply then replaces the list contents rather
     * than appending.
     */
    private void loadMore() {
        // A null entry adds one row for the adapter to draw. It must be removed before the list is
        // used as data again.
        ordersList.add(null);
        recentOrdersAdapter.notifyItemInserted(ordersList.size() - 1);
        // The Handler binds to the calling thread's looper, here the main thread that delivers
        // scroll callbacks, so the delayed code may touch the adapter.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Removes the placeholder first, so the list size is back to the real order count
                // before the next limit is worked out.
                ordersList.remove(ordersList.size() - 1);
                int scrollPosition = ordersList.size();
                recentOrdersAdapter.notifyItemRemoved(scrollPosition);
                int currentSize = scrollPosition;
                // The presenter is given a total count, not an offset, so the whole list is
                // fetched again.
                int nextLimit = currentSize + 10;
                ordersPresenter.onContinue(nextLimit);
            }
        }, 2000);
    }


    /**
     * Shows or hides the task-related sections from the recent activity list. It runs after
     * apiforUserRecentTask1 has sorted that list, and any exception leaves the views as they were.
     */
    private void userTaskStatus() {
        try {
            // With no recent activity, none of the pending sections apply, so all four are hidden.
            if (userRecentActivityList.size() == 0) {
                pendingRefills.setVisibility(View.GONE);
                thingsToRemember.setVisibility(View.GONE);
                pendingRefillsRecyclerViewStarted.setVisibility(View.GONE);
                pendingKitsRecyclerViewStarted.setVisibility(View.GONE);
            } else {
                Log.e(TAG, "userTaskStatus: " + userRecentActivityList.toString());

                displayTimeLine(userRecentActivityList);
                thingsToRemember.setVisibility(View.VISIBLE);
                displayThingsToRemember();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Binds a new TaskListAdapter over the sorted activity list and reveals startView, whose tap
     * opens AllTaskActivity. setLayoutFrozen(true) stops further layout passes and scrolling in
     * this strip.
     */
    private void displayTimeLine(List<UserRecentActivityObject> userRecentActivityList) {
        taskListRecyclerView.setLayoutManager(mLayoutManager);
        taskListRecyclerView.setItemAnimator(new DefaultItemAnimator());
        TaskListAdapter lastLogsAdapter = new TaskListAdapter(HomeActivity.this, userRecentActivityList);
        startView.setVisibility(View.VISIBLE);
        taskListRecyclerView.setAdapter(lastLogsAdapter);
        taskListRecyclerView.setLayoutFrozen(true);
    }

    /**
     * Fills the things-to-remember strip. The adapter is given only the activity, so its rows come
     * from inside ThingstoRememberAdapter.
     */
    private void displayThingsToRemember() {

        thingsToRememvberRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        thingsToRememvberRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ThingstoRememberAdapter thingstoRememberAdapter = new ThingstoRememberAdapter(HomeActivity.this);
        thingsToRememvberRecyclerView.setAdapter(thingstoRememberAdapter);

    }

    /**
     * Shows pending refills from apiforGetAllPendingKit in one of three ways. With no recent
     * activity the section is hidden. With zero kits the section shows with the heading "Pending
     * refills (0)" and an empty list area. Otherwise the list shows the kits.
     */
    private void displayPendingRefilling(PendingKitsResponse refillingKitResponse) {

        try {
            if (userRecentActivityList.size() == 0) {
                pendingRefills.setVisibility(View.GONE);
            } else {
                if (refillingKitResponse.getData().getKits().size() == 0) {
                    pendingRefills.setVisibility(View.VISIBLE);
                    pendingRefillsRecyclerView.setVisibility(View.GONE);
                    pendingHeadingTv.setText("Pending refills (0)");

                } else {
                    pendingRefills.setVisibility(View.VISIBLE);
                    pendingRefillsRecyclerView.setVisibility(View.VISIBLE);

                    PendingRefillsAdapter pendingRefillsAdapter = new PendingRefillsAdapter(HomeActivity.this, refillingKitResponse.getData().getKits());
                    pendingRefillsAdapter.notifyDataSetChanged();
                    pendingRefillsRecyclerView.setAdapter(pendingRefillsAdapter);
                }

            }
        } catch (Exception ex) {
            // Covers a response without data or kits, or any other failure inside, by hiding the
            // whole section.
            pendingRefills.setVisibility(View.GONE);
        }


    }

    /**
     * Shows refills already started, from apiforGetAllRefillsStarted. The section appears only
     * when the started list is non-empty and the user has recent activity.
     */
    private void displayPendingRefillingStrated(RefillsStartedResponse refillingKitResponse) {

        try {

            if ((refillingKitResponse.getData().getRefillsStartedKitList().size() == 0) || (userRecentActivityList.size() == 0)) {
                refillsStarted.setVisibility(View.GONE);
                pendingRefillsRecyclerViewStarted.setVisibility(View.GONE);
            } else {
                refillsStarted.setVisibility(View.VISIBLE);
                pendingRefillsRecyclerViewStarted.setVisibility(View.VISIBLE);
                PendingRefillsAdapterStarted pendingRefillsAdapterStarted = new PendingRefillsAdapterStarted(HomeActivity.this, refillingKitResponse.getData().getRefillsStartedKitList());
                pendingRefillsAdapterStarted.notifyDataSetChanged();
                pendingRefillsRecyclerViewStarted.setAdapter(pendingRefillsAdapterStarted);


            }
        } catch (Exception ex) {
            // A missing data object, or another error while building the adapter, hides the
            // section.
            refillsStarted.setVisibility(View.GONE);
        }


    }

    /**
     * Shows kits started but not yet refilled, from apiforGetAllStartedKit, under the same rule:
     * both the kit list and the recent activity list must be non-empty.
     */
    private void displayPendingkits(PendingKitsResponse refillingKitResponse) {

        try {

            if ((refillingKitResponse.getData().getKits().size() == 0) || (userRecentActivityList.size() == 0)) {
                kitStarted.setVisibility(View.GONE);
                pendingKitsRecyclerViewStarted.setVisibility(View.GONE);
            } else {
                kitStarted.setVisibility(View.VISIBLE);
                pendingKitsRecyclerViewStarted.setVisibility(View.VISIBLE);
                PendingKitsAdapterStarted pendingKitsAdapterStarted = new PendingKitsAdapterStarted(HomeActivity.this, refillingKitResponse.getData().getKits());
                pendingKitsAdapterStarted.notifyDataSetChanged();
                pendingKitsRecyclerViewStarted.setAdapter(pendingKitsAdapterStarted);

            }
        } catch (Exception ex) {
            // A missing data object, or another error while building the adapter, hides this
            // section.
            kitStarted.setVisibility(View.GONE);
        }


    }

    /**
     * Back first closes an open drawer. Otherwise finishAffinity also finishes every activity
     * below this one in the task. onChildClick calls this after starting a screen, to close the
     * drawer.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);

        } else {
            super.onBackPressed();
            finishAffinity();
        }
    }

    /**
     * Sends the user's FCM token to the server.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(final String token) {
        // The request body is an empty JSON object; the token itself is passed separately as the
        // fourth execute argument.
        JSONObject object = new JSONObject();
        PostRequestAttendanceModule postRequestAttendance = new PostRequestAttendanceModule(this);
        postRequestAttendance.setListener(new PostRequestAttendanceModule.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                startLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                hideLoader();
                // A null result means the request gave no body; nothing is stored, so the next
                // create resends the token.
                if (result != null) {
                    try {
                        Log.e(TAG, "onPostExecuteConcluded: " + result);
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.getString("status");
                        String message = jsonObject.getString("message");
                        // Status is compared in lower case, so "Success" and "SUCCESS" are also
                        // accepted.
                        if (status.toLowerCase().equals("success")) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            // Only a true tokenUpdated saves the token. On false the stored token
                            // stays old, and the comparison in onCreate sends it again next time.
                            boolean data = dataObj.getBoolean("tokenUpdated");
                            if (data) {
                                Toast.makeText(getApplicationContext(), "Token Updated", Toast.LENGTH_SHORT).show();
                                saveDataManager.setFcmToken(token);
                            } else {
                                Toast.makeText(getApplicationContext(), "Some error occur", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    Log.d(TAG, "FCM Update token api is giving null result");
                }


            }
        });
        String url = "https://api-prod.partner.example/partner/api/v1/partner/token/fcm";
        Log.d(TAG, "url = " + url);
        Log.d(TAG, "fcm - Token = " + token);
        // The argument array holds url, body, OAuth token and FCM token, in that order.
        postRequestAttendance.execute(new String[]{url, object.toString(), saveDataManager.getOauthToken(), token});
    }

    /**
     * Binds every view field, points the click handlers at this activity's onClick, and creates
     * the presenters and data loaders that refreshActivity and the callbacks use later. The home
     * chart request also starts here.
     */
    private void initializeAllVariable() {
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        taskListRecyclerView = (RecyclerView) findViewById(R.id.list_of_task_rv);
        thingsToRememvberRecyclerView = (RecyclerView) findViewById(R.id.list_of_things_to_remember_rv);
        pendingRefillsRecyclerView = (RecyclerView) findViewById(R.id.list_of_pending_refills_rv);
        pendingRefillsRecyclerViewStarted = findViewById(R.id.list_of_pending_refills_rv_started);
        pendingKitsRecyclerViewStarted = findViewById(R.id.list_of_pending_kit_rv_started);

        startView = (LinearLayout) findViewById(R.id.start_view_layout);
        startView.setOnClickListener(this);
        // Created once and reused by displayTimeLine for taskListRecyclerView.
        mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);

        floatingmenu = (FloatingActionMenu) findViewById(R.id.floating_menu);
        kitPrepareFloatingButton = (FloatingActionButton) findViewById(R.id.kit_prepare_btn);
        // Made visible here; prepareMenuData, which runs next, hides it again when kitting and
        // refilling is not allowed.
        kitPrepareFloatingButton.setVisibility(View.VISIBLE);
        kitPrepareFloatingButton.setOnClickListener(this);

        directRefillingFloatingButton = (FloatingActionButton) findViewById(R.id.direct_refill_btn);
        directRefillingFloatingButton.setVisibility(View.VISIBLE);
        directRefillingFloatingButton.setOnClickListener(this);

        checkOutfloatingButton = (FloatingActionButton) findViewById(R.id.check_out_btn);
        checkOutfloatingButton.setOnClickListener(this);
        // The drawer header holds the check-in and check-out buttons that showCheckInButton and
        // showCheckOutButton switch between.
        headerView = navigationView.getHeaderView(0);
        checkInButton = (Button) headerView.findViewById(R.id.check_in_button);
        checkInButton.setOnClickListener(this);
        checkOutButton = (Button) headerView.findViewById(R.id.check_out_button);
        checkOutButton.setOnClickListener(this);
        // One progress bar shared by every request in this class via startLoader and hideLoader,
        // so the first request to finish hides it even while others are still running.
        checkinProgressBar = (ProgressBar) findViewById(R.id.checkin_progressBar);
        userTaskSharedPreference = new UserTaskSharedPreference();
        checkInFloatingMenu = (FloatingActionMenu) findViewById(R.id.check_in);
        checkInFloatingMenu.setOnClickListener(this);

        pendingRefills = (RelativeLayout) findViewById(R.id.pending_refills_layout);
        refillsStarted = (RelativeLayout) findViewById(R.id.pending_refills_layout_started);
        kitStarted = (RelativeLayout) findViewById(R.id.pending_kit_layout_started);
        thingsToRemember = (RelativeLayout) findViewById(R.id.things_to_remember_layout);
        kitTransferRefillng = (RelativeLayout) findViewById(R.id.kit_transfer_bottombar);
        refillingTextView = (TextView) findViewById(R.id.refilling_tv);
        refillingTextView.setOnClickListener(this);
        kitTransferTextView = (TextView) findViewById(R.id.transfer_kit_tv);
        kitTransferTextView.setOnClickListener(this);

        pendingMode = (ImageView) findViewById(R.id.pending_more);
        pendingMode.setOnClickListener(this);
        pendingRefillsRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        pendingRefillsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        pendingRefillsRecyclerViewStarted.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        pendingRefillsRecyclerViewStarted.setItemAnimator(new DefaultItemAnimator());

        pendingKitsRecyclerViewStarted.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        pendingKitsRecyclerViewStarted.setItemAnimator(new DefaultItemAnimator());

        // Bound to this activity, so scan results arrive in this activity's onActivityResult.
        qrCodeScan = new IntentIntegrator(this);
        pendingHeadingTv = (TextView) findViewById(R.id.pending_heading_tv);

        closeButton = (ImageView) findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);
        // Created empty before any request, so the size checks in the click listeners and the
        // display methods never meet a null list.
        userRecentActivityList = new ArrayList<>();
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        driverDashboardLayout = (LinearLayout) findViewById(R.id.dashboard_layout);
        salesLayout = (LinearLayout) findViewById(R.id.sales_layout);
        payment_layout = (LinearLayout) findViewById(R.id.payment_layout);
        rescentLayout = (LinearLayout) findViewById(R.id.order_layout);

        listOfVMAllowedRV = (RecyclerView) findViewById(R.id.list_of_vm_rv);
        listOfVMAllowedRV.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        listOfVMAllowedRV.setItemAnimator(new DefaultItemAnimator());
        // Presenters take their loader and this activity as view; replies come back through the
        // onSuccess overloads.
        vmDataLoader = new VmDataLoader(this);
        vmPresenter = new VmPresenter(vmDataLoader, this);

        vmSalesDataLoader = new VmSalesDataLoader(this);
        vmSalesPresenter = new VmSalesPresenter(vmSalesDataLoader, this);

        ordersDataLoader = new GetOrdersDataLoader(this);
        ordersPresenter = new GetOrdersPresenter(this, ordersDataLoader);
        homeChartDataPresenter = new HomeChartDataPresenter(new HomeChartDataLoader(this), this);
        // Sent on every create with an empty request; onSuccess(HomeChartResponse) only logs the
        // completed count.
        homeChartDataPresenter.onContinue(new HomeChartRequest());

        lastMonthDateTV = findViewById(R.id.previous_month_date);
        lastMonthSale = findViewById(R.id.previous_month_sale);

        currentMonthDateTV = findViewById(R.id.current_month_date);
        currentMonthSale = findViewById(R.id.current_month_sale);

        tv_current_month_earning = findViewById(R.id.tv_current_month_earning);
        tv_current_month_earning_date = findViewById(R.id.tv_current_month_earning_date);

        tv_previous_month_earning = findViewById(R.id.tv_previous_month_earning);

        currentMonthRate = findViewById(R.id.current_month_rate);
        previousMonthRate = findViewById(R.id.previous_month_rate);

        recentOrderRV = findViewById(R.id.recent_order_rv);
        // Vertical LinearLayoutManager; initScrollListener casts to this type to find the last
        // visible row.
        recentOrderRV.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recentOrderRV.setItemAnimator(new DefaultItemAnimator());

        // View All asks for 15 orders and Refresh reruns refreshActivity, both through onClick.
        viewAll = findViewById(R.id.view_all_tv);
        viewAll.setOnClickListener(this);
        refreshButton = findViewById(R.id.refresh);
        refreshButton.setOnClickListener(this);

    }

    /**
     * Handles the drawer's NavigationView menu with the same four destinations as the bottom bar.
     * Whatever was chosen, the drawer closes and the item is reported as handled.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        Log.d("id is______*", "=" + id);
        // Product code marks SaveDataManager with comingFrom "Home" before opening, so
        // ProductCodeActivity can tell where it was opened from.
        if (id == R.id.nav_product_code) {
            saveDataManager = SaveDataManager.getInstance(HomeActivity.this);
            saveDataManager.setComingFrom("Home");
            final Intent i = new Intent(HomeActivity.this, ProductCodeActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(i);
        } else if (id == R.id.nav_vm) {
            final Intent i2 = new Intent(HomeActivity.this, VmActivity.class);
            i2.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(i2);
        } else if (id == R.id.nav_stock_in) {
            final Intent i3 = new Intent(HomeActivity.this, StockInActivity.class);
            i3.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(i3);
        } else if (id == R.id.nav_machine_audit) {
            final Intent i5 = new Intent(HomeActivity.this, VmActivity.class);
            i5.putExtra("from", "audit");
            i5.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(i5);
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Asks the server whether the user's last attendance entry is a check-in and stores the answer
     * in ConstantsUrl.isCheckIn and userCheckedIn, then checkIn switches the visible buttons.
     * Success with data true means checked in, success with false means not. A non-success status
     * or a null result counts as checked in. Bad JSON only shows a toast and leaves the flags as
     * they were.
     */
    private void apiforUserCheckInStatus(String url1) {
        Log.d("url", "=" + url1);

        GetRequest getRequest = new GetRequest(HomeActivity.this);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                checkinProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                checkinProgressBar.setVisibility(View.GONE);
                Log.d(" Response", "=" + result);
                // A null result goes to the else branch at the end and is treated as checked in,
                // so the check-out controls appear.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.getString("status");
                        if (status.toLowerCase().equals("success")) {

                            // The data field must be a boolean; a missing or non-boolean value
                            // throws JSONException and ends in the error toast.
                            boolean data = jsonObject.getBoolean("data");
                            if (data) {
                                ConstantsUrl.isCheckIn = true;

                                ConstantsUrl.userCheckedIn = true;
                                checkIn();
                                Toast.makeText(HomeActivity.this.getApplicationContext(), "user is checkdin ", Toast.LENGTH_SHORT).show();
                            } else {
                                ConstantsUrl.isCheckIn = false;

                                ConstantsUrl.userCheckedIn = false;
                                checkIn();
                                Toast.makeText(HomeActivity.this.getApplicationContext(), "user is not checked in ", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Any status other than success is also handled as checked in.
                            ConstantsUrl.isCheckIn = true;
                            ConstantsUrl.userCheckedIn = true;
                            checkIn();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(HomeActivity.this.getApplicationContext(), "Connection Error Try Again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ConstantsUrl.isCheckIn = true;
                    ConstantsUrl.userCheckedIn = true;
                    checkIn();
                }
            }
        });
        saveDataManager = SaveDataManager.getInstance(HomeActivity.this);
        // Execute arguments are url, two empty strings and the OAuth token in the fourth place.
        getRequest.execute(new String[]{url1, "", "", saveDataManager.getOauthToken()});
    }

    /**
     * Reads a numeric location condition from a remote config file into
     * ConstantsUrl.CONDITION_VALUE. No OAuth token is sent. A missing field or bad JSON is
     * ignored, and the previous value stays.
     */
    private void apiforGetLocationCondition(String url) {
        Log.d(" url_condition:", "=" + url);

        GetRequest getRequest = new GetRequest(HomeActivity.this);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                checkinProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                checkinProgressBar.setVisibility(View.GONE);
                Log.d("Response", "=" + result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        Integer value = jsonObject.getInt("condition_value");
                        // Zero means "no change", so a config value of 0 leaves the earlier
                        // CONDITION_VALUE in place.
                        if (value != 0) {
                            ConstantsUrl.CONDITION_VALUE = value;
                        }

                    } catch (JSONException e) {

                    }
                }
            }
        });
        getRequest.execute(new String[]{url, "", "", ""});
    }

    /**
     * Loads refills already started and hands them to displayPendingRefillingStrated. A
     * non-success status or bad JSON hides the section, and a null result leaves it as it was.
     */
    private void apiforGetAllRefillsStarted(String url) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates in the response are parsed with the pattern M/d/yy hh:mm a; a date in another form
        // makes Gson throw, which the JSONException catch does not handle.
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        final Gson gson = gsonBuilder.create();
        Log.d("Refills Kit Started url", "=" + url);

        GetRequest getRequestKit = new GetRequest(HomeActivity.this);
        getRequestKit.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                checkinProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                checkinProgressBar.setVisibility(View.GONE);
                Log.d("Refills_Kit Started", "=" + result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.getString("status");
                        // Status is checked with org.json first; only a successful reply is parsed
                        // a second time by Gson into the model.
                        if (status.toLowerCase().equals("success")) {
                            RefillsStartedResponse refillingKitResponse = gson.fromJson(result, RefillsStartedResponse.class);

                            displayPendingRefillingStrated(refillingKitResponse);
                        } else {
                            refillsStarted.setVisibility(View.GONE);
                            pendingRefillsRecyclerViewStarted.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        refillsStarted.setVisibility(View.GONE);
                        pendingRefillsRecyclerViewStarted.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
            }
        });
        saveDataManager = SaveDataManager.getInstance(HomeActivity.this);
        getRequestKit.execute(new String[]{url, "", "", saveDataManager.getOauthToken()});
    }

    /**
     * Loads kits waiting for refill for displayPendingRefilling. Unlike the two started lists, a
     * failure here keeps the section visible and hides only its list.
     */
    private void apiforGetAllPendingKit(String url1) {
        Log.d(" url", "=" + url1);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        final Gson gson = gsonBuilder.create();
        GetRequest getRequest = new GetRequest(HomeActivity.this);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                checkinProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                checkinProgressBar.setVisibility(View.GONE);
                Log.d("Pending Kit Response", "=" + result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.getString("status");
                        if (status.toLowerCase().equals("success")) {
                            PendingKitsResponse refillingKitResponse = gson.fromJson(result, PendingKitsResponse.class);
                            displayPendingRefilling(refillingKitResponse);
                        } else {
                            // Non-success still shows the heading so the section stays in place,
                            // only without kits.
                            pendingRefills.setVisibility(View.VISIBLE);
                            pendingRefillsRecyclerView.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        pendingRefills.setVisibility(View.VISIBLE);
                        pendingRefillsRecyclerView.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
            }
        });
        saveDataManager = SaveDataManager.getInstance(HomeActivity.this);
        getRequest.execute(new String[]{url1, "", "", saveDataManager.getOauthToken()});
    }

    /**
     * Loads kits started but not refilled and passes them to displayPendingkits. A non-success
     * status or bad JSON hides the section.
     */
    private void apiforGetAllStartedKit(String url1) {
        Log.d(" url", "=" + url1);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        final Gson gson = gsonBuilder.create();
        GetRequest getRequest = new GetRequest(HomeActivity.this);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                checkinProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                checkinProgressBar.setVisibility(View.GONE);
                Log.d("StartedKit Response", "=" + result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.getString("status");
                        // The message field is read even though only status decides the branch; a
                        // reply without message throws JSONException and hides the section.
                        String message = jsonObject.getString("message");

                        if (status.toLowerCase().equals("success")) {
                            PendingKitsResponse refillingKitResponse = gson.fromJson(result, PendingKitsResponse.class);
                            displayPendingkits(refillingKitResponse);
                        } else {
                            kitStarted.setVisibility(View.GONE);
                            pendingKitsRecyclerViewStarted.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        kitStarted.setVisibility(View.GONE);
                        pendingKitsRecyclerViewStarted.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
            }
        });
        saveDataManager = SaveDataManager.getInstance(HomeActivity.this);
        getRequest.execute(new String[]{url1, "", "", saveDataManager.getOauthToken()});
    }

    /**
     * The QR payload is "vmId@kitId@transferFrom@kitCode". Splitting with a limit of 4 keeps any
     * further '@' inside kitCode, so "12@34@5@AB@C" gives kitCode "AB@C". Fewer than four parts,
     * or non-numeric ids, show an alert and send nothing.
     */
    public void apiforKitTransfer(String contents) {
        // Called from onActivityResult with the trimmed scan text. Parsing failures return before
        // any request is made.
        Log.e(TAG, "apiforKitTransfer: " + contents);
        String[] outputString = contents.split("@", 4);
        JSONObject object = new JSONObject();
        try {
            object.put("vmId", Integer.parseInt(outputString[0]));
            object.put("kitId", Integer.parseInt(outputString[1]));
            object.put("transferFrom", Integer.parseInt(outputString[2]));
            object.put("kitCode", outputString[3]);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            showAlert("Invalid QR Code");
            return;
        }
        // The transfer is sent as a POST with the JSON body built above and the OAuth token in the
        // fourth place.
        String url1 = "https://api-prod.partner.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/transfer";
        Log.d("apiforSaveCheckInStatut", "=" + object);
        Log.d("apiforSaveCheckIURL", "=" + url1);
        PostRequest postRequest = new PostRequest(HomeActivity.this);
        postRequest.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                startLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                hideLoader();
                if (result != null) {
                    try {
                        Log.e(TAG, "onPostExecuteConcluded: " + result);
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.getString("status");
                        String message = jsonObject.getString("message");
                        // Unlike most replies in this class, status must be exactly "success"; any
                        // other case goes to the alert.
                        if (status.equals("success")) {
                            Toast.makeText(HomeActivity.this, "Kit Transfer: " + message, Toast.LENGTH_SHORT).show();
                            // On success the whole screen is rebuilt, so every list picks up the
                            // transferred kit.
                            refreshHomeScreen();
                        } else {
                            showAlert(message);
                        }
                    } catch (Exception e) {
                        showAlert(e.getMessage());
                    }
                } else {
                    showAlert("Connection error Please Check Internet");
                }
            }
        });
        saveDataManager = SaveDataManager.getInstance(HomeActivity.this);
        postRequest.execute(new String[]{url1, object.toString(), "", saveDataManager.getOauthToken()});
    }

    /**
     * Restarts this screen as the only activity in a fresh task, then finishes the current
     * instance.
     */
    public void refreshHomeScreen() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // setFlags replaces every flag set on the line before, so the intent ends with only
        // NEW_TASK and CLEAR_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    /**
     * Turns the stored permission flags into drawer entries: a flag string equal to "1" adds its
     * group or child, and Warehouses and Logout are added whenever the permission string is
     * present. Each flag goes through Integer.parseInt, so every getter must return a numeric
     * string; a null or non-numeric value throws NumberFormatException, which nothing here
     * catches. It also sets the kit-prepare button and the first check-in or check-out state.
     */
    private void prepareMenuData() {

        saveDataManager = SaveDataManager.getInstance(HomeActivity.this);
        // Without a stored permission string, both lists keep their earlier contents (empty on
        // first create) and only a toast appears.
        if (saveDataManager.getUserPermission() != null && saveDataManager.getUserPermission().length() > 0) {
            String role = saveDataManager.getUserRoleName();
            String creds = saveDataManager.getUserPermission();
            Gson gson = new Gson();
            UserPermissions userPermissions = gson.fromJson(creds, UserPermissions.class);

            headerList = new ArrayList<>();
            childList = new HashMap<>();

            // Flat entries are added in this order; each url string is what onGroupClick matches
            // against, so the text here and there must stay identical.
            if (Integer.parseInt(saveDataManager.getViewVendor()) == 1) {
                MenuModel vendor = new MenuModel("Vendors", true, false, "Vendors"); //Menu of Vendor
                headerList.add(vendor);
            }
            if (Integer.parseInt(saveDataManager.getViewBrands()) == 1) {
                MenuModel brand = new MenuModel("Brands", true, false, "Brands"); //Menu of Brand
                headerList.add(brand);
            }
            if (Integer.parseInt(saveDataManager.getViewTag()) == 1) {
                MenuModel tagPay = new MenuModel("Tag Pay", true, false, "Tag Pay"); //Menu of Tag pay
                headerList.add(tagPay);
            }
            if (Integer.parseInt(saveDataManager.getMealsMenu()) == 1) {
                MenuModel mealMenu = new MenuModel("Meals Menu", true, false, "Meals Menu"); //Menu of Meal Menu
                headerList.add(mealMenu);
            }
            if (Integer.parseInt(saveDataManager.getVMParameters()) == 1) {
                MenuModel vmParameter = new MenuModel("VM Parameters", true, false, "VM Parameters");  //Menu of VM Parameter
                headerList.add(vmParameter);
            }
            if (Integer.parseInt(saveDataManager.getViewUser()) == 1) {
                MenuModel user = new MenuModel("Users", true, false, "Users"); //Menu of Users
                headerList.add(user);
            }
            // Warehouses has no flag of its own and appears for every user with a permission
            // string.
            MenuModel warehouse = new MenuModel("Warehouses", true, false, "Warehouses"); //Menu of Warehouses
            headerList.add(warehouse);
            if (Integer.parseInt(saveDataManager.getAddMoney()) == 1) {
                MenuModel addMoney = new MenuModel("Add Money", true, false, "Add Money");  //Menu of Add Money
                headerList.add(addMoney);
            }
            if (Integer.parseInt(saveDataManager.getIssueRefund()) == 1) {
                MenuModel issueRe = new MenuModel("Issue Refund", true, false, "Issue Refund"); //Menu of Issue Refund
                headerList.add(issueRe);
            }

            // The Vending Machine group appears when any of its five flags is on; each child then
            // needs its own flag. With only audit on, the group has a single Audit child.
            if (Integer.parseInt(saveDataManager.getVmSales()) == 1 || Integer.parseInt(saveDataManager.getAuditMachine()) == 1 || Integer.parseInt(saveDataManager.getKittingRefilling()) == 1
                    || Integer.parseInt(saveDataManager.getRecee()) == 1 || Integer.parseInt(saveDataManager.getVmInstallation()) == 1) {
                MenuModel vm = new MenuModel("Vending Machine", true, true, "VENDING_MACHINE"); //Menu of VM
                headerList.add(vm);
                List<MenuModel> childModelsForVm = new ArrayList<>();
                // The same kitting flag controls both the Refill child and the floating
                // kit-prepare button.
                if (Integer.parseInt(saveDataManager.getKittingRefilling()) == 1) {
                    kitPrepareFloatingButton.setVisibility(View.VISIBLE);
                    MenuModel refill = new MenuModel("Refill", false, false, "REFILL"); //Menu of VM
                    childModelsForVm.add(refill);
                } else {
                    kitPrepareFloatingButton.setVisibility(View.GONE);
                }


                // Version is shown only for role id 5 and only inside this group, so a role-5 user
                // without any of the five flags does not see it.
                if (Integer.parseInt(saveDataManager.getUserRoleId()) == 5) {
                    MenuModel version = new MenuModel("Version", false, false, "Version"); //Menu of VM
                    childModelsForVm.add(version);
                }
                if (Integer.parseInt(saveDataManager.getAuditMachine()) == 1) {
                    MenuModel audit = new MenuModel("Audit", false, false, "AUDIT"); //Menu of VM
                    childModelsForVm.add(audit);
                }
                if (Integer.parseInt(saveDataManager.getVmSales()) == 1) {
                    MenuModel sales = new MenuModel("Sales", false, false, "VM_SALES"); //Menu of VM
                    childModelsForVm.add(sales);
                }

                if (Integer.parseInt(saveDataManager.getRecee()) == 1) {
                    MenuModel recee = new MenuModel("Recce", false, false, "Recce"); //Menu of VM
                    childModelsForVm.add(recee);
                }
                if (Integer.parseInt(saveDataManager.getVmInstallation()) == 1) {
                    MenuModel vminstall = new MenuModel("VM Install", false, false, "VM Install"); //Menu of VM
                    childModelsForVm.add(vminstall);
                }

                if (vm.hasChildren) {
                    childList.put(vm, childModelsForVm);
                }
            }

            // The VM Slots group always has exactly one child, Slot Report, whose url onChildClick
            // sends to SlotReportActivity.
            if (Integer.parseInt(saveDataManager.getSlotReport()) == 1) {
                MenuModel vms = new MenuModel("VM Slots", true, true, "Slot Report"); //Menu of VM Slots
                headerList.add(vms);
                List<MenuModel> childModelsForVmSlots = new ArrayList<>();
                MenuModel report = new MenuModel("Slot Report", false, false, "Slot Report"); //Menu of VM Slots
                childModelsForVmSlots.add(report);

                if (vms.hasChildren) {
                    childList.put(vms, childModelsForVmSlots);
                }
            }

            // Inventory appears when any of product, stocking or spare parts is allowed, with one
            // child per enabled flag.
            if (Integer.parseInt(saveDataManager.getProductAllowed()) == 1 || Integer.parseInt(saveDataManager.getStocking()) == 1 || Integer.parseInt(saveDataManager.getSpareParts()) == 1) {
                MenuModel inventory = new MenuModel("Inventory", true, true, "INVENTORY");
                headerList.add(inventory);
                List<MenuModel> childModelsForInventory = new ArrayList<MenuModel>();
                if (Integer.parseInt(saveDataManager.getProductAllowed()) == 1) {
                    MenuModel product = new MenuModel("Product", false, false, "PRODUCT");
                    childModelsForInventory.add(product);
                }
                if (Integer.parseInt(saveDataManager.getStocking()) == 1) {
                    MenuModel stockIn = new MenuModel("Stock-in", false, false, "STOCK_IN");
                    childModelsForInventory.add(stockIn);
                }

                if (Integer.parseInt(saveDataManager.getSpareParts()) == 1) {
                    // The url keeps its trailing space; onChildClick compares against "SPARE "
                    // exactly.
                    MenuModel spare = new MenuModel("Spare-Parts", false, false, "SPARE ");
                    childModelsForInventory.add(spare);
                }

                if (inventory.hasChildren) {
                    childList.put(inventory, childModelsForInventory);
                }
            }

            // The e-Shop header and its Sales child share the url SALES, so onGroupClick's SALES
            // branch opens PInVerificationActivity when the header itself is tapped.
            if (Integer.parseInt(saveDataManager.geteLanvalor()) == 1) {
                MenuModel slotReport = new MenuModel("e-Shop", true, true, "SALES");
                headerList.add(slotReport);
                List<MenuModel> childModelsForEdaalchini = new ArrayList<>();
                MenuModel sales = new MenuModel("Sales", false, false, "SALES");
                childModelsForEdaalchini.add(sales);
                MenuModel cashBack = new MenuModel("Cash Back", false, false, "Cash Back");
                childModelsForEdaalchini.add(cashBack);

                if (slotReport.hasChildren) {
                    childList.put(slotReport, childModelsForEdaalchini);
                }
            }
            if (Integer.parseInt(saveDataManager.getSlotUtilization()) == 1 || Integer.parseInt(saveDataManager.getHealthAlert()) == 1 || Integer.parseInt(saveDataManager.getTroubleshootGuide()) == 1
                    || Integer.parseInt(saveDataManager.getRaiseTicket()) == 1 || Integer.parseInt(saveDataManager.getSelfAssessment()) == 1) {
                // Report & Guide appears when any of its five flags is on; labels and urls differ,
                // and onChildClick matches the url.
                MenuModel others = new MenuModel("Report & Guide", true, true, "REPORT");
                headerList.add(others);
                List<MenuModel> childModelsForothers = new ArrayList<>();
                if (Integer.parseInt(saveDataManager.getSlotUtilization()) == 1) {
                    // The label reads Slot Utilisation but the url is CASHBACK, which onChildClick
                    // sends to SlotUtlizationActivity; the separate e-Shop child "Cash Back" goes
                    // to CashBackActivity.
                    MenuModel cashbackSales = new MenuModel("Slot Utilisation", false, false, "CASHBACK");
                    childModelsForothers.add(cashbackSales);
                }
                if (Integer.parseInt(saveDataManager.getHealthAlert()) == 1) {
                    MenuModel healthAlert = new MenuModel("Health Alert", false, false, "HEALTH_ALERT");
                    childModelsForothers.add(healthAlert);
                }
                if (Integer.parseInt(saveDataManager.getTroubleshootGuide()) == 1) {
                    MenuModel guide = new MenuModel("Guide", false, false, "GUIDE");
                    childModelsForothers.add(guide);
                }
                if (Integer.parseInt(saveDataManager.getRaiseTicket()) == 1) {
                    // The url has a leading space, and onChildClick compares against " Raise
                    // Ticket" with that space.
                    MenuModel raiseTicket = new MenuModel("Raise Ticket ", false, false, " Raise Ticket");
                    childModelsForothers.add(raiseTicket);
                }
                if (Integer.parseInt(saveDataManager.getSelfAssessment()) == 1) {
                    MenuModel selfAss = new MenuModel("Partner Kitchen", false, false, "Partner_Kitchen");
                    childModelsForothers.add(selfAss);
                }
                if (others.hasChildren) {
                    childList.put(others, childModelsForothers);
                }
            }

            // Only the starting state; on resume apiforUserCheckInStatus calls checkIn, which
            // switches the buttons to match the server.
            if (Integer.parseInt(saveDataManager.getAttendance()) == 1) {
                showCheckInButton();
            } else {
                showCheckOutButton();
            }

            // Logout is always last. It maps to null children, so the adapter and onChildClick
            // treat it as having none.
            MenuModel aboutUs = new MenuModel("Logout", true, false, "Logout"); //Menu of Logout
            headerList.add(aboutUs);
            if (!aboutUs.hasChildren) {
                childList.put(aboutUs, null);
            }
        } else {
            Toast.makeText(getApplicationContext(), "User Permission is Empty", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Attaches a new adapter over the current headerList and childList and reattaches both click
     * listeners. checkIn, userCheckIn and userCheckOut call it again, so it must run after
     * prepareMenuData has built the lists.
     */
    private void populateExpandableList() {

        expandableListAdapter = new ExpandableListAdapterMenu(this, headerList, childList);
        expandableListView.setAdapter(expandableListAdapter);

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                saveDataManager = SaveDataManager.getInstance(HomeActivity.this);
                // For role ids other than 8, group headers dispatch on their url. For role 8, or a
                // header not flagged as a group, only PRODUCT and Logout are handled.
                if (headerList.get(groupPosition).isGroup && Integer.parseInt(saveDataManager.getUserRoleId()) != 8
                        && Integer.parseInt(saveDataManager.getUserRoleId()) != 8) {

                    if (headerList.get(groupPosition).url.equals("REFILL")) {
                        final Intent i = new Intent(HomeActivity.this, VmActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(i);
                    } else if (headerList.get(groupPosition).url.equals("PRODUCT")) {
                        saveDataManager = SaveDataManager.getInstance(HomeActivity.this);
                        saveDataManager.setComingFrom("Home");
                        final Intent i = new Intent(HomeActivity.this, ProductCodeActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(i);
                    } else if (headerList.get(groupPosition).url.equals("SALES")) {
                        final Intent i = new Intent(HomeActivity.this, PInVerificationActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(i);
                    } else if (headerList.get(groupPosition).url.equals("REPORT")) {
                        Log.d("Report Clicked", "ok");
                    } else if (headerList.get(groupPosition).url.equals("Add Money")) {
                        // The drawer is closed before the fragment replaces R.id.frame, so the
                        // fragment is not left behind it.
                        Log.e(TAG, "onChildClick: Add Fragment");
                        if (drawer.isDrawerOpen(GravityCompat.START)) {
                            drawer.closeDrawer(GravityCompat.START);
                        }
                        showAddMoneyFragment();
                    } else if (headerList.get(groupPosition).url.equals("Issue Refund")) {
                        Log.e(TAG, "onChildClick: Add Fragment");
                        if (drawer.isDrawerOpen(GravityCompat.START)) {
                            drawer.closeDrawer(GravityCompat.START);
                        }
                        showIssueMoneyFragment();
                    } else if (headerList.get(groupPosition).url.equals("Vendors")) {
                        final Intent i = new Intent(HomeActivity.this, AllVendorActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(i);
                    } else if (headerList.get(groupPosition).url.equals("Brands")) {
                        final Intent i = new Intent(HomeActivity.this, AllBrandActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(i);
                    } else if (headerList.get(groupPosition).url.equals("Tag Pay")) {
                        final Intent i = new Intent(HomeActivity.this, TagPayActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(i);
                    } else if (headerList.get(groupPosition).url.equals("Meals Menu")) {
                        final Intent i = new Intent(HomeActivity.this, MealsMenuActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(i);
                    } else if (headerList.get(groupPosition).url.equals("VM Parameters")) {
                        final Intent i = new Intent(HomeActivity.this, VMParameterActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(i);
                    } else if (headerList.get(groupPosition).url.equals("Users")) {
                        final Intent i = new Intent(HomeActivity.this, AllUsersActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(i);
                    } else if (headerList.get(groupPosition).url.equals("Warehouses")) {
                        final Intent i = new Intent(HomeActivity.this, AllWareHouseActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(i);
                    } else if (headerList.get(groupPosition).url.equals("Logout")) {
                        ConstantsUrl.isLogoutClicked = true;
                        Log.e(TAG, "onGroupClick: logout 8");
                        String userRole = saveDataManager.getUserRoleName();
                        if (Integer.parseInt(saveDataManager.getAttendance()) == 1) {
                            Log.e(TAG, "Logout:Attendance  ");
                            userCheckOut();
                        } else {
                            Log.e(TAG, "onGroupClick: logout ");
                            // Local logout: the cache directory is deleted, and the finally block
                            // clears the OAuth and FCM tokens and opens LoginActivity even if the
                            // deletion throws.
                            try {
                                deleteDir(getCacheDir());
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                saveDataManager = SaveDataManager.getInstance(HomeActivity.this);
                                saveDataManager.setOauthToken(null);
                                saveDataManager.setFcmToken(null);
                                final Intent i = new Intent(HomeActivity.this, LoginActivity.class);
                                startActivity(i);
                                finish();
                            }
                        }
                    }
                } else {
                    // Role-8 users reach only the product screen and logout from group headers;
                    // the logout steps match the branch above.
                    if (headerList.get(groupPosition).url.equals("PRODUCT")) {
                        saveDataManager = SaveDataManager.getInstance(HomeActivity.this);
                        saveDataManager.setComingFrom("Home");
                        final Intent i = new Intent(HomeActivity.this, ProductCodeActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(i);
                    } else if (headerList.get(groupPosition).url.equals("Logout")) {
                        ConstantsUrl.isLogoutClicked = true;
                        if (Integer.parseInt(saveDataManager.getAttendance()) == 1) {
                            Log.e(TAG, "Logout:Attendance  ");
                            userCheckOut();
                        } else {
                            Log.e(TAG, "onGroupClick: logout ");
                            try {
                                deleteDir(getCacheDir());
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                saveDataManager = SaveDataManager.getInstance(HomeActivity.this);
                                saveDataManager.setOauthToken(null);
                                saveDataManager.setFcmToken(null);
                                final Intent i = new Intent(HomeActivity.this, LoginActivity.class);
                                startActivity(i);
                                finish();
                            }
                        }

                    }
                }
                // Returning false lets ExpandableListView go on with its normal expand and
                // collapse for the tapped header.
                return false;
            }

        });

        // Opens the screen for a tapped child. Children need a non-null child list for their group
        // and a role id other than 8; otherwise only the PRODUCT child is handled.
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                saveDataManager = SaveDataManager.getInstance(HomeActivity.this);
                if (childList.get(headerList.get(groupPosition)) != null && Integer.parseInt(saveDataManager.getUserRoleId()) != 8
                        && Integer.parseInt(saveDataManager.getUserRoleId()) != 8) {
                    MenuModel model = childList.get(headerList.get(groupPosition)).get(childPosition);
                    // Children with an empty url do nothing and leave the drawer open.
                    if (model.url.length() > 0) {
                        Log.d("cliced____Model", "= " + model.url);

                        if (model.url.equals("REFILL")) {
                            final Intent i1 = new Intent(HomeActivity.this, VmActivity.class);
                            i1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i1);
                        } else if (model.url.equals("AUDIT")) {
                            final Intent i2 = new Intent(HomeActivity.this, VmActivity.class);
                            i2.putExtra("from", "audit");
                            i2.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i2);
                        } else if (model.url.equals("Version")) {
                            final Intent i3 = new Intent(HomeActivity.this, VersionNameList.class);
                            i3.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i3);
                        } else if (model.url.equals("Slot Report")) {
                            final Intent i30 = new Intent(HomeActivity.this, SlotReportActivity.class);
                            i30.putExtra("from", "slot report");
                            i30.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i30);
                        } else if (model.url.equals("Recce")) {
                            final Intent i4 = new Intent(HomeActivity.this, RecceActivity.class);
                            i4.putExtra("heading", "recce");
                            i4.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i4);
                        } else if (model.url.equals("VM Install")) {
                            final Intent i5 = new Intent(HomeActivity.this, RecceActivity.class);
                            i5.putExtra("heading", "installation");
                            i5.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i5);
                        } else if (model.url.equals("VM_SALES")) {
                            final Intent i6 = new Intent(HomeActivity.this, VmActivity.class);
                            i6.putExtra("from", "vm_sales");
                            i6.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i6);
                        } else if (model.url.equals("PRODUCT")) {
                            saveDataManager = SaveDataManager.getInstance(HomeActivity.this);
                            saveDataManager.setComingFrom("Home");
                            final Intent i7 = new Intent(HomeActivity.this, ProductCodeActivity.class);
                            i7.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i7);
                        } else if (model.url.equals("STOCK_IN")) {
                            final Intent i7 = new Intent(HomeActivity.this, StockInActivity.class);
                            i7.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i7);
                        } else if (model.url.equals("SALES")) {
                            final Intent i7 = new Intent(HomeActivity.this, PInVerificationActivity.class);
                            i7.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i7);
                        } else if (model.url.equals("Cash Back")) {
                            final Intent i1 = new Intent(HomeActivity.this, CashBackActivity.class);
                            i1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i1);
                        } else if (model.url.equals("CASHBACK")) {
                            final Intent i1 = new Intent(HomeActivity.this, SlotUtlizationActivity.class);
                            i1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i1);
                        } else if (model.url.equals("HEALTH_ALERT")) {
                            final Intent i1 = new Intent(HomeActivity.this, HealthAlertActivity.class);
                            i1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i1);
                        } else if (model.url.equals("GUIDE")) {
                            final Intent i1 = new Intent(HomeActivity.this, GuideActivity.class);
                            i1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i1);
                        } else if (model.url.equals(" Raise Ticket")) {
                            final Intent i1 = new Intent(HomeActivity.this, AsanaAuthActivity.class);
                            i1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i1);
                        } else if (model.url.equals("SPARE ")) {
                            final Intent i1 = new Intent(HomeActivity.this, SparePartActivity.class);
                            i1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i1);
                        } else if (model.url.equals("Partner_Kitchen")) {
                            Log.e(TAG, "onChildClick: ");
                            final Intent i7 = new Intent(HomeActivity.this, SelfAssesmentActivity.class);
                            i7.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i7);
                        }
                        // Runs after any child with a non-empty url, matched or not, to close the
                        // drawer through onBackPressed.
                        onBackPressed();
                    }
                } else {
                    // Role-8 users, or groups without a list, reach only the product screen from a
                    // child.
                    MenuModel model = childList.get(headerList.get(groupPosition)).get(childPosition);
                    if (model.url.length() > 0) {

                        if (model.url.equals("PRODUCT")) {
                            saveDataManager = SaveDataManager.getInstance(HomeActivity.this);
                            saveDataManager.setComingFrom("Home");
                            final Intent i7 = new Intent(HomeActivity.this, ProductCodeActivity.class);
                            i7.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i7);
                        }

                    }
                }
                // False keeps the default child click handling.
                return false;
            }
        });

    }

    /**
     * Measures connection speed by timing one download; the result is shown only as a toast.
     */
    public void getNetworkStrength() {
        downloadInfo();
    }

    /**
     * Downloads a fixed image asset, reads the whole body into memory and turns the elapsed time
     * into a speed class. OkHttp runs both callbacks on a background thread, so the toast is
     * posted with runOnUiThread.
     */
    private void downloadInfo() {
        final Request request1 = new Request.Builder()
                .url("https://s3.ap-south-1.amazonaws.com/partner-assets/dcprod/product/screensaver/common/daalparatha.png")
                .build();
        // Taken just before the call is queued, so the measured time covers queueing, the request
        // and reading the whole body.
        startTime = System.currentTimeMillis();
        client.newCall(request1).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "I am in Exception dude! save me please ..... ##################");
                e.printStackTrace();
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d(TAG, "I m in response @@@@@@@@@@@@@@@@@@@@@@@@@@@@");
                // A non-2xx response throws before any timing, so no toast appears for it.
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ " + response);
                }
                Log.d(TAG, "I m in response success @@@@@@@@@@@@@@@@@@@@@@@@@@@@");
                Headers responseHeaders = response.headers();
                for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                    Log.d(TAG, responseHeaders.name(i) + ": " + responseHeaders.value(i));
                }
                // The body is read in 1024-byte chunks into memory; fileSize becomes the total
                // number of bytes read.
                InputStream input = response.body().byteStream();

                try {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                    int nRead;
                    byte[] data = new byte[1024];

                    while ((nRead = input.read(data)) != -1) {
                        buffer.write(data, 0, nRead);
                    }

                    buffer.toByteArray();
                    fileSize = buffer.size();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The stream is closed whether or not the read failed.
                    input.close();
                }

                // Taken after the last byte is read; a failed read still reaches here with
                // fileSize at 0 or the bytes read so far.
                endTime = System.currentTimeMillis();

                // calculate how long it took by subtracting endtime from starttime

                double timeTakenMills = Math.floor(endTime - startTime);  // time taken in milliseconds
                // Milliseconds to seconds: 2000 ms gives 2.0.
                double timeTakenInSecs = timeTakenMills / 1000;  // divide by 1000 to get time in seconds
                // Uses a fixed 1024 rather than the file size: 2.0 seconds gives round(1024 / 2.0)
                // = 512, and 0.5 seconds gives 2048. The measured bytes per millisecond are worked
                // out separately and only logged.
                final int kilobytePerSec = (int) Math.round(1024 / timeTakenInSecs);

                // download speed in bytes per millisecond
                final double speed = Math.round(fileSize / timeTakenMills);

                Log.d(TAG, "Time taken in secs: " + timeTakenInSecs);
                Log.d(TAG, "Kb per sec: " + kilobytePerSec);
                Log.d(TAG, "Download Speed: " + speed);
                Log.d(TAG, "File size in kb: " + fileSize);

                // and also output the results to the UI
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example with the thresholds 150, 550 and 2000: 120 is slow, 512 average,
                        // 1500 fast, and 2048 falls to the last message.
                        if (kilobytePerSec <= POOR_BANDWIDTH) {
                            Toast.makeText(getApplicationContext(), "Slow Connection", Toast.LENGTH_SHORT).show();
                        } else if (kilobytePerSec > POOR_BANDWIDTH && kilobytePerSec <= AVERAGE_BANDWIDTH) {
                            Toast.makeText(getApplicationContext(), "Average Connection", Toast.LENGTH_SHORT).show();
                        } else if (kilobytePerSec > AVERAGE_BANDWIDTH && kilobytePerSec <= GOOD_BANDWIDTH) {
                            Toast.makeText(getApplicationContext(), "Fast Connection", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "Super se bhi Upar Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

    }

    /**
     * Loads the manufacturer list from a remote config file into hashMapMfgFSSAI, keyed by mfgName
     * with the mfgFSSAI value. The context argument is used only to get SaveDataManager.
     */
    private void getVMApi(Context context) {
        GetRequest getRequest = new GetRequest(HomeActivity.this);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                startLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                hideLoader();
                try {
                    List<MfgFSSAIModel> mfgFSSAIModelList = new ArrayList<>();
                    // Replaced before the result is checked, so a null reply, a non-success status
                    // or bad JSON leaves an empty map.
                    hashMapMfgFSSAI = new HashMap<>();

                    if (result != null) {
                        MfgFSSAIModel mfgFSSAI = null;
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.getString("status");
                        String message = jsonObject.getString("message");
                        if (status.equals("success")) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonObject1.getJSONArray("list");
                            // Each entry must have mfId, mfgName and mfgFSSAI; a missing field
                            // throws, and the catch below stops with the entries read so far kept
                            // in the map.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                int mfgId = jsonArray.getJSONObject(i).getInt("mfId");
                                String mfgName = jsonArray.getJSONObject(i).getString("mfgName");
                                String mfgFSSAINum = jsonArray.getJSONObject(i).getString("mfgFSSAI");
                                mfgFSSAI = new MfgFSSAIModel();
                                mfgFSSAI.setMfgFSSAI(mfgFSSAINum);
                                mfgFSSAI.setMfgFSSAI(mfgName);
                                Log.d("mfgName#######", "=" + mfgName);
                                mfgFSSAI.setMfgId(mfgId);
                                // Keyed by name, so two manufacturers with the same name keep only
                                // the later FSSAI value.
                                hashMapMfgFSSAI.put(mfgName, mfgFSSAINum);
                            }
                            mfgFSSAIModelList.add(mfgFSSAI);

                        } else {
                            // A reply whose status is not success shows the server's message.
                            Toast.makeText(HomeActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        String url = "https://s3.ap-south-1.amazonaws.com/partner-assets/dcprod/config/partner_app_config/FSSAIList.txt";
        // Reads the OAuth token through the given context and sends it in the fourth argument.
        saveDataManager = SaveDataManager.getInstance(context);
        getRequest.execute(new String[]{url, "", "", saveDataManager.getOauthToken()});
    }

    /**
     * Loader hooks called by the presenters and several listeners; they only toggle the shared
     * check-in progress bar.
     */
    @Override
    public void startLoader() {
        checkinProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        checkinProgressBar.setVisibility(View.GONE);
    }

    /**
     * Presenter errors are shown with showAlert, which BaseActivity supplies.
     */
    @Override
    public void errorMsg(String msg) {
        showAlert(msg);
    }

    /**
     * Fills recent orders. An empty page changes nothing, not even isLoading. The first non-empty
     * page creates the adapter; later pages, from View All or paging, clear the list and copy the
     * new rows in, so the list holds the whole requested total and not just the new rows.
     */
    @Override
    public void onSuccess(RecentOrdersResponse response) {
        if (response.getData().getList().size() > 0) {
            rescentLayout.setVisibility(View.VISIBLE);
            // The list is empty on the first page and also after a reply with zero rows at the
            // start; both cases build a new adapter.
            if (ordersList.size() == 0) {
                // The field now refers to the response's own list, and the adapter is built with
                // that same reference.
                ordersList = response.getData().getList();
                recentOrdersAdapter = new RecentOrdersAdapter(HomeActivity.this, ordersList);
                recentOrderRV.setAdapter(recentOrdersAdapter);
            } else {
                // Clearing and refilling the same list keeps the adapter's reference valid, so
                // notifyDataSetChanged is enough.
                ordersList.clear();
                for (int i = 0; i < response.getData().getList().size(); i++) {
                    ordersList.add(response.getData().getList().get(i));
                }
                recentOrdersAdapter.notifyDataSetChanged();
                // Paging opens again only after a non-empty refill.
                isLoading = false;
            }


        }

    }

    /**
     * Converts a yyyy-MM-dd string into dd-MMM-yyyy through
     * TaskListAdapter.formatDateFromDateString; a string that does not parse gives null, which the
     * callers join into their labels as text.
     */
    public String getTime(String dateFrom) {
        String chartSelectedDateStr = null;
        try {
            chartSelectedDateStr = TaskListAdapter.formatDateFromDateString("yyyy-MM-dd", "dd-MMM-yyyy", dateFrom);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return chartSelectedDateStr;
    }

    /**
     * Current-month sales as a percentage of last month's, rounded to two decimals.
     * Example: 750 against 1000 gives 75.00, shown as "75.0% of previous month". 400 against
     * 1000 gives 40.00, which falls below 50 and gets the motivational line. Values from 110 up
     * have 100 subtracted first. Until both sale values are set, or when last month is zero,
     * null is returned.
     */
    private String calculationGrowthRate() {
        // The two sales callbacks may arrive in any order; whichever comes first gets null here
        // and the second works out the rate.
        if (currentMonthSaleValue == null || lastMonthSaleValue == null) {
            return null;
        }
        // Both values come from String.valueOf of the server totals, so they parse as plain
        // numbers.
        float sale1 = Float.parseFloat(currentMonthSaleValue);
        float sale2 = Float.parseFloat(lastMonthSaleValue);
        float rate = 0f;
        // A previous month of zero gives no rate, which keeps the division below from producing
        // infinity.
        if (sale2 == 0) {
            return null;
        }
        float data = sale1 / sale2 * 100;
        DecimalFormat df = new DecimalFormat("0.00");
        // Rounds through DecimalFormat: 1234 against 1000 gives 123.4 after formatting "123.40".
        rate = Float.parseFloat(df.format(data));
        Log.e(TAG, "calculationGrowthRate: " + rate);
        String msg;

        // The bands are checked in order: 105 falls into the congratulations band, and 110 already
        // moves to the "higher than" message.
        if (rate < 50) {
            msg = "Don’t stop when you are tired. Stop when you are done.";
        } else if (rate >= 50 && rate < 100) {
            msg = rate + "% of previous month";
        } else if (rate >= 100 && rate < 110) {
            msg = "Congratulations !" + "You have surpassed last month target";
        } else if (rate >= 110) {
            // For 125, the message reads "25.0% higher than previous month".
            rate = rate - 100;
            msg = rate + "% higher than previous month";
        } else {
            msg = null;
        }

        return msg;
    }

    /**
     * Current-month totals for the selected vending machine. Earnings are 15 percent of the order
     * value: a total of 2000 shows "Rs.  300.0". The date range comes from the fields that
     * showSalesReportForDriver filled before the request.
     */
    @Override
    public void onSuccess(VmSalesReposnse response) {
        salesLayout.setVisibility(View.VISIBLE);
        payment_layout.setVisibility(View.VISIBLE);
        Log.d("VMACCESSResponse@@@@@", response.toString());
        currentMonthSaleValue = String.valueOf(response.getVmSalesData().getStats().getTotalOrderValue());
        currentMonthSale.setText("Rs.  " + currentMonthSaleValue);
        // firstDatCurrentMonth and today must already be set by showSalesReportForDriver;
        // otherwise getTime gets null.
        currentMonthDateTV.setText(getTime(firstDatCurrentMonth) + " - " + getTime(today));
        // This runs in the current-month callback. If the previous-month callback has not
        // arrived yet, that callback sets the rate instead.
        String rate = calculationGrowthRate();
        currentMonthRate.setText(rate);
        previousMonthRate.setText(rate);

        float monthEarning = (float) (response.getVmSalesData().getStats().getTotalOrderValue() * 0.15);
        tv_current_month_earning.setText("Rs.  " + monthEarning);
        tv_current_month_earning_date.setText(getTime(firstDatCurrentMonth) + " - " + getTime(today));
        Log.e("currentMonthEarning", "" + monthEarning);

    }

    @Override
    public void onSuccessPreviousMonth(VmSalesReposnse response) {
        salesLayout.setVisibility(View.VISIBLE);
        payment_layout.setVisibility(View.VISIBLE);
        Log.d("VMACCESSResponse@@@@@", response.toString());
        // Stored as a string so calculationGrowthRate can compare it with the current month.
        lastMonthSaleValue = String.valueOf(response.getVmSalesData().getStats().getTotalOrderValue());
        lastMonthSale.setText("Rs.  " + lastMonthSaleValue);
        lastMonthDateTV.setText(getTime(firstDatePreviousMonth) + " - " + getTime(lastDatePreviousMonth));

        // The same 15 percent rule as the current month: 1000 shows "Rs.  150.0".
        float previousMonthEarning = (float) (response.getVmSalesData().getStats().getTotalOrderValue() * 0.15);
        Log.e("previousMonthEarning", "" + previousMonthEarning);
        tv_previous_month_earning.setText("Rs.  " + previousMonthEarning);
        // Whichever sales callback arrives second produces the rate; both labels always show the
        // same text.
        String rate = calculationGrowthRate();
        currentMonthRate.setText(rate);
        previousMonthRate.setText(rate);


    }

    /**
     * Picks the initial VM position from the last selected id. If no VM matches, position 0 is
     * used. With no saved id, position 0 is used.
     */
    @Override
    public void onSuccess(VmResponse vmResponse) {
        // An empty list leaves the VM strip as it was.
        if (vmResponse.getData().getList().size() > 0) {
            String valVm = saveDataManager.getLastSelectedVm();
            int k = 0;
            if (valVm != null) {
                // The saved id must be numeric; any other value throws NumberFormatException here.
                int value = Integer.parseInt(saveDataManager.getLastSelectedVm());
                Log.e(TAG, "onSuccess: VM" + value);
                boolean found = false;
                // The loop does not stop at a match, so if several VMs share the saved id, the
                // last one ends up selected.
                for (; k < vmResponse.getData().getList().size(); k++) {
                    if (value == vmResponse.getData().getList().get(k).getId()) {
                        Log.e(TAG, "onSuccess:VM " + k);
                        listOfVMAllowedRV.setAdapter(new VMAccessAdapter(HomeActivity.this, vmResponse.getData().getList(), k));
                        found = true;
                    }
                }
                Log.e(TAG, "onSuccess: VM" + k);
                if (!found) {
                    listOfVMAllowedRV.setAdapter(new VMAccessAdapter(HomeActivity.this, vmResponse.getData().getList(), 0));
                }
            } else {
                // k is still 0 here, so without a saved id the first VM is preselected.
                listOfVMAllowedRV.setAdapter(new VMAccessAdapter(HomeActivity.this, vmResponse.getData().getList(), k));
            }
            Log.d("VMACCESSResponse@@@@@", vmResponse.getData().getList() + "");
        }
    }

    /**
     * Date range strings in yyyy-MM-dd, written by showSalesReportForDriver and read by the two
     * sales callbacks for their labels.
     */
    String lastDatePreviousMonth, firstDatePreviousMonth, today, firstDatCurrentMonth;

    /**
     * Requests sales for one VM for the whole previous month and for the current month up to
     * today. If today is the 17th, the first range runs from the 1st to the last day of the month
     * before, and the second from the 1st to the 17th. The previous month is requested first, but
     * the replies may come back in either order.
     */
    public void showSalesReportForDriver(String vmIdStr) {
        // get last month Last date
        Calendar aCalendar = Calendar.getInstance();
        // Moving to day 1 and back one day lands on the last day of the previous month, whatever
        // its length.
        aCalendar.set(Calendar.DATE, 1);
        aCalendar.add(Calendar.DATE, -1);
        Date lastDate = aCalendar.getTime();
        lastDatePreviousMonth = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(lastDate);
        //getLast Month First Date
        aCalendar.set(Calendar.DATE, 1);
        // The calendar was already moved into the previous month, so setting day 1 on the line
        // before gives that month's first day.
        Date firstDate = aCalendar.getTime();
        firstDatePreviousMonth = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(firstDate);
        // Both dates and the VM id go into the query string; vmIdStr is used as given.
        String salesUrl = "https://api-prod.partner.example/dashboard/api/v2/admin/vendingmachines/reporting" + "?dateFrom=" + firstDatePreviousMonth + "&dateTo=" + lastDatePreviousMonth + "&vmId=" + vmIdStr;
        vmSalesPresenter.onContinuePreviousMonth(salesUrl);
        // get Current month First Date
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 0);
        // getActualMinimum of the day of the month is 1, so this is the first day of the current
        // month.
        c.set(Calendar.DATE, c.getActualMinimum(Calendar.DAY_OF_MONTH));
        Date monthStartDate = c.getTime();
        firstDatCurrentMonth = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(monthStartDate);
        // get Current Date
        Date currentDate = new Date();
        // The current range ends today, so the current-month figure covers only the days so far.
        today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(currentDate);
        Log.e(TAG, "showSalesReportForDriver: " + today + "first Date" + firstDatCurrentMonth);
        String presentMonthSalesUrl = "https://api-prod.partner.example/dashboard/api/v2/admin/vendingmachines/reporting" + "?dateFrom=" + firstDatCurrentMonth + "&dateTo=" + today + "&vmId=" + vmIdStr;
        vmSalesPresenter.onContinue(presentMonthSalesUrl);

    }

    /**
     * The chart reply is only logged; no view is updated from it.
     */
    @Override
    public void onSuccess(HomeChartResponse homeChartResponse) {
        Log.d("HomeChartResponse@@@@@", String.valueOf(homeChartResponse.getData().getStatusCount().getCompleted()));


    }

    /**
     * Applies ConstantsUrl.isCheckIn to the screen: false shows the check-in controls, true the
     * check-out ones, and the drawer adapter is rebuilt either way.
     */
    private void checkIn() {
        if (!ConstantsUrl.isCheckIn) {
            showCheckInButton();
            ConstantsUrl.isCheckIn = false;
            populateExpandableList();
        } else {
            showCheckOutButton();
            ConstantsUrl.isCheckIn = true;
            populateExpandableList();
        }
    }

    /**
     * Marks the user checked in, switches the controls, then opens AttandenceBaseActivity and
     * finishes this screen.
     */
    private void userCheckIn() {
        ConstantsUrl.isCheckIn = true;
        populateExpandableList();
        showCheckOutButton();
        startActivity(new Intent(HomeActivity.this, AttandenceBaseActivity.class));
        finish();
    }

    /**
     * The check-out counterpart: clears the flag, shows the check-in controls, opens
     * AttandenceBaseActivity and finishes this screen. Logout with attendance enabled also ends up
     * here.
     */
    private void userCheckOut() {
        ConstantsUrl.isCheckIn = false;
        populateExpandableList();
        showCheckInButton();
        startActivity(new Intent(HomeActivity.this, AttandenceBaseActivity.class));
        finish();
    }

    private void alldisableforRole8() {
        checkInButton.setVisibility(View.GONE);
        checkInFloatingMenu.setVisibility(View.GONE);
        floatingmenu.setVisibility(View.GONE);
        checkOutButton.setVisibility(View.GONE);
    }

    private void alldisableforRole11() {
        pendingRefills.setVisibility(View.GONE);
        floatingmenu.setVisibility(View.GONE);
        checkInFloatingMenu.setVisibility(View.GONE);
        checkInButton.setVisibility(View.GONE);
        checkOutButton.setVisibility(View.GONE);
    }

    private void alldisableforRoleDiver() {
        rootLayout.setBackgroundColor(getResources().getColor(R.color.greyBackground));
        pendingRefills.setVisibility(View.GONE);
        floatingmenu.setVisibility(View.GONE);
        checkInFloatingMenu.setVisibility(View.GONE);
        checkInButton.setVisibility(View.GONE);
        checkOutButton.setVisibility(View.GONE);
        vmPresenter.onContinue();
        ordersPresenter.onContinue(3);

    }

    /**
     * Checked-out state: only the check-in button and the check-in floating menu are visible, and
     * the main floating menu is hidden.
     */
    private void showCheckInButton() {
        checkInButton.setVisibility(View.VISIBLE);
        checkInFloatingMenu.setVisibility(View.VISIBLE);
        floatingmenu.setVisibility(View.GONE);
        checkOutButton.setVisibility(View.GONE);
    }

    /**
     * Checked-in state: the check-out button and the main floating menu show, and both check-in
     * controls are hidden.
     */
    private void showCheckOutButton() {
        checkOutButton.setVisibility(View.VISIBLE);
        floatingmenu.setVisibility(View.VISIBLE);
        checkInFloatingMenu.setVisibility(View.GONE);
        checkInButton.setVisibility(View.GONE);

    }

    /**
     * Gettting location is here
     */
    private synchronized void setUpGClient() {

        // enableAutoManage ties the client to this activity's lifecycle and sends unresolved
        // connection errors to onConnectionFailed. A successful connection calls onConnected.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, 0, this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        // Connects right away; the location flow goes on in onConnected.
        googleApiClient.connect();
    }

    /**
     * Starts the permission and location chain as soon as the client is connected.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        checkPermissions();
    }


    /**
     * Without fine-location permission it asks for it and starts GetMyLocationService at once,
     * without waiting for the answer. With permission it goes to getMyLocation, which starts the
     * same service, so the service is started on both paths.
     */
    private void checkPermissions() {
        Log.d("checkPermissions_______", "=i am inside checkPermissions");
        int permissionLocation = ContextCompat.checkSelfPermission(HomeActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        // onRequestPermissionsResult picks the flow up again once the user answers the dialog.
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
            Log.d("checkPermissions______", "=GetMyLocationService about to start");
            Intent intent = new Intent(HomeActivity.this, GetMyLocationService.class);
            startService(intent);

        } else {
            Log.d("checkPermissions______", "=getMyLocation");
            getMyLocation();
        }
    }

    /**
     * With a connected client and permission, it reads the last known location, asks for
     * high-accuracy updates every 3000 ms and checks the device location settings.
     * GetMyLocationService is started at the end on every path, including a null or unconnected
     * client.
     */
    private void getMyLocation() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                int permissionLocation = ContextCompat.checkSelfPermission(HomeActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                    // Can be null when the fused provider has no cached fix.
                    mylocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                    Log.e("TAG", "getMyLocation: " + mylocation);
                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.setInterval(3000);
                    locationRequest.setFastestInterval(3000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
                    // setAlwaysShow(true) makes the settings dialog appear without a never-ask
                    // choice.
                    builder.setAlwaysShow(true);
                    // Updates go to onLocationChanged, which does nothing; the coordinates stored
                    // on this activity come only from broadcastReceiver.
                    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
                    PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                    result.setResultCallback(new ResultCallback() {

                        @Override
                        public void onResult(@NonNull Result result) {
                            final Status status = result.getStatus();
                            // RESOLUTION_REQUIRED opens the system dialog, whose answer reaches
                            // onActivityResult with REQUEST_CHECK_SETTINGS_GPS.
                            switch (status.getStatusCode()) {
                                case LocationSettingsStatusCodes.SUCCESS:
                                    // All location settings are satisfied. The client can initialize location
                                    // requests here.
                                    int permissionLocation = ContextCompat.checkSelfPermission(HomeActivity.this,
                                            Manifest.permission.ACCESS_FINE_LOCATION);
                                    if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                                        mylocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                                    }
                                    break;
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    // Location settings are not satisfied. But could be fixed by showing the user
                                    // a dialog.
                                    try {
                                        // Show the dialog by calling startResolutionForResult(),
                                        // and check the result in onActivityResult().
                                        status.startResolutionForResult(HomeActivity.this, REQUEST_CHECK_SETTINGS_GPS);
                                    } catch (IntentSender.SendIntentException e) {
                                        // Ignore the error.
                                    }
                                    break;
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    // Location settings are not satisfied. However, we have no way to fix the
                                    // settings so we won't show the dialog.
                                    break;
                            }
                        }
                    });
                }
            }
        }
        // Runs even when the settings check is still pending, so the service may start before
        // location is turned on.
        Intent intent = new Intent(HomeActivity.this, GetMyLocationService.class);
        startService(intent);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Fused-location updates end here unused; see broadcastReceiver for the coordinates kept by
     * this screen.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Handles two kinds of result. The first argument is the request code, matched by ZXing and by
     * REQUEST_CHECK_SETTINGS_GPS, and the second is the result code.
     */
    @Override
    protected void onActivityResult(int resultCode, int resultcode, Intent data) {

        // ZXing returns null for request codes other than its own scan code, so the GPS dialog
        // result falls through to super and then to the switch below.
        IntentResult result = IntentIntegrator.parseActivityResult(resultCode, resultcode, data);
        if (result != null) {
            // A cancelled scan has no contents and shows the invalid-code toast.
            if (result.getContents() == null) {
                Toast.makeText(this, "Invalid QR Code", Toast.LENGTH_LONG).show();
            } else {
                //if qr contains data
                String outputString = result.getContents().trim();

                //converting the data to json
                apiforKitTransfer(outputString);
            }
        } else {
            // This is important, otherwise the result will not be passed to the fragment
            super.onActivityResult(resultCode, resultcode, data);
        }
        // For the settings dialog: accepting retries getMyLocation; cancelling finishes this
        // screen.
        switch (resultCode) {
            case REQUEST_CHECK_SETTINGS_GPS:
                switch (resultcode) {
                    case Activity.RESULT_OK:
                        // All required changes were successfully made
                        getMyLocation();
                        break;
                    // Refusing to turn on location closes the home screen.
                    case Activity.RESULT_CANCELED:
                        // The user was asked to change settings, but chose not to
                        finish();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Ignores the request code and checks the current permission again; if granted, location setup
     * continues.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int permissionLocation = ContextCompat.checkSelfPermission(HomeActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
            getMyLocation();
        }
    }

    /**
     * Label on the kit bar that starts refilling. apiforRefillingStart disables it while its
     * request is running.
     */
    private TextView refillingTextView;


    /**
     * Every return to the foreground reloads the dashboard and registers broadcastReceiver again,
     * which onPause balances.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshActivity();
    }

    /**
     * Registers the location receiver and reloads each section its flag enables: attendance,
     * kitting, driver orders, VM sales and add money. Each flag is parsed with Integer.parseInt
     * and must be numeric. The requests are only started here; their callbacks show the data
     * later.
     */
    public void refreshActivity() {
        // Swipe-to-refresh and the Refresh tap also run this, so registration is not tied only to
        // onResume.
        IntentFilter ifilter = new IntentFilter(GetMyLocationService.str_receiver);
        registerReceiver(broadcastReceiver, ifilter);
        saveDataManager = SaveDataManager.getInstance(HomeActivity.this);
        String role_name = saveDataManager.getUserRoleName();
        String role_id = saveDataManager.getUserId();
        // The attendance flow loads recent activities, the location condition and the check-in
        // status. The status reply later switches the buttons through checkIn.
        if (Integer.parseInt(saveDataManager.getAttendance()) == 1) {
            Log.e(TAG, "onResume:Attendance  ");
            apiforUserRecentTask1(role_id);
            apiforGetLocationCondition("https://s3.ap-south-1.amazonaws.com/partner-assets/dcprod/config/partner_app_config/location_condition.txt");
            apiforUserCheckInStatus("https://api-prod.partner.example/partner/api/v1/attendence/user/last-checkin/" + role_id);
        } else {
            // Without attendance, all check-in and check-out controls are hidden.
            floatingmenu.setVisibility(View.GONE);
            checkInFloatingMenu.setVisibility(View.GONE);
            checkInButton.setVisibility(View.GONE);
            checkOutButton.setVisibility(View.GONE);
        }
        // Kitting users load three lists: refills started, kits pending and kits started.
        if (Integer.parseInt(saveDataManager.getKittingRefilling()) == 1) {
            Log.e(TAG, "onResume:Kitting   ");
            String refillsStartedUrl = "https://api-prod.partner.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/refills/status/started";
            apiforGetAllRefillsStarted(refillsStartedUrl);
            String refillKit = "https://api-prod.partner.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/pending";
            apiforGetAllPendingKit(refillKit);
            String startedKit = "https://api-prod.partner.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/pendinginit";
            apiforGetAllStartedKit(startedKit);
        } else {
            // This hides the check-in controls at once, but if attendance is on, the later
            // check-in status reply shows them again through checkIn.
            pendingRefills.setVisibility(View.GONE);
            floatingmenu.setVisibility(View.GONE);
            checkInFloatingMenu.setVisibility(View.GONE);
            checkInButton.setVisibility(View.GONE);
            checkOutButton.setVisibility(View.GONE);
        }

        // Role 8 gets a machine image as background, and the root layout is scaled to half its
        // height.
        if (Integer.parseInt(saveDataManager.getUserRoleId()) == 8 || Integer.parseInt(saveDataManager.getUserRoleId()) == 8) {
            rootLayout.setBackgroundResource(R.drawable.lanvalor_machine);
            rootLayout.setScaleY(0.5f);
        }
        // Driver users see the dashboard with the first 3 recent orders, and pull-to-refresh is
        // turned off so it does not fight with order paging.
        if (Integer.parseInt(saveDataManager.getMobilityOrders()) == 1) {
            Log.e(TAG, "onResume:Driver ");
            rootLayout.setBackgroundColor(getResources().getColor(R.color.greyBackground));
            ordersPresenter.onContinue(3);
            swipeRefreshLayout.setEnabled(false);
            driverDashboardLayout.setVisibility(View.VISIBLE);

        }
        // Sales users load the VM list, whose reply in onSuccess(VmResponse) fills the VM strip.
        if (Integer.parseInt(saveDataManager.getMobilitySales()) == 1) {
            Log.e(TAG, "onResume:Sales  ");
            rootLayout.setBackgroundColor(getResources().getColor(R.color.greyBackground));
            vmPresenter.onContinue();
            swipeRefreshLayout.setEnabled(false);
            driverDashboardLayout.setVisibility(View.VISIBLE);
        }
        // Support users get the add-money fragment on every refresh; replace keeps a single copy
        // in the frame.
        if (Integer.parseInt(saveDataManager.getAddMoney()) == 1) {
            Log.e(TAG, "onResume:Customer ");
            getSupportActionBar().setTitle("Support Home");
            showAddMoneyFragment();
            swipeRefreshLayout.setEnabled(false);

        }

        // Stops the spinner right away, since the data arrives later through callbacks.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * Unregisters the receiver that refreshActivity registered, so no location broadcasts reach a
     * paused screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Opens the pending-refill popup; its receive-kit item starts the QR scan in onMenuItemClick.
     */
    public void showMenu(View pendingModeBtn) {
        PopupMenu popupMenu = new PopupMenu(this, pendingModeBtn);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.inflate(R.menu.pending_refill);
        popupMenu.show();
    }

    /**
     * Central click handler for the views wired in initializeAllVariable. Start view, kit prepare
     * and transfer kit finish this screen after opening the next one; the other cases keep it
     * open.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.check_in_button:
                userCheckIn();
                break;
            case R.id.check_in:
                userCheckIn();
                break;
            // Opening the full task list also finishes the home screen.
            case R.id.start_view_layout:
                startActivity(new Intent(HomeActivity.this, AllTaskActivity.class));
                finish();
                break;
            case R.id.check_out_btn:
                userCheckOut();
                break;
            case R.id.check_out_button:
                userCheckOut();
                break;
            case R.id.pending_more:
                showMenu(view);
                break;
            case R.id.close_button:
                thingsToRemember.setVisibility(View.GONE);
                break;

            // Kit preparation opens VendingMachineNewActivity and finishes this screen.
            case R.id.kit_prepare_btn:
                startActivity(new Intent(HomeActivity.this, VendingMachineNewActivity.class));
                finish();
                break;
            case R.id.direct_refill_btn:
                final Intent i2 = new Intent(HomeActivity.this, VmActivity.class);
                i2.putExtra("from", "directRefill");
                i2.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(i2);
                break;
            // View All asks for a total of 15 orders; the reply replaces the list contents.
            case R.id.view_all_tv:
                int limit = 15;
                ordersPresenter.onContinue(limit);
                break;
            case R.id.refresh:
                refreshActivity();
                break;
            // Refilling needs the kit chosen through showKitTransfer; with no kit the tap does
            // nothing.
            case R.id.refilling_tv:
                if (pendingKit != null) {
                    apiforRefillingStart();
                }
                break;
            case R.id.transfer_kit_tv:
                Intent i = new Intent(HomeActivity.this, KitTransferActivity.class);
                // Sends the kit chosen in showKitTransfer under the key KitObject.
                i.putExtra("KitObject", pendingKit);
                startActivity(i);
                finish();
                break;

        }
    }

    /**
     * Tells the server that refilling of the chosen kit has started. On success it opens
     * VMRefillingActivity with the returned kitRefillId and the kit, then finishes this screen.
     * Other statuses toast the server message, and a null result shows an alert.
     */
    private void apiforRefillingStart() {
        // The body carries the VM id, kit id, VM name and VM image from pendingKit.
        JSONObject refillingObject = new JSONObject();
        try {
            refillingObject.put("vmId", pendingKit.getVending_machine_id());
            refillingObject.put("kitId", pendingKit.getId());
            refillingObject.put("vmName", pendingKit.getVending_machine_name());
            refillingObject.put("vmImage", pendingKit.getVending_machine_image());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("refillingObject", "=" + refillingObject);
        String url = "https://api-prod.partner.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/refills/start";
        Log.d("URL", "=" + url);

        PostRequest postkitPreparation = new PostRequest(HomeActivity.this);
        postkitPreparation.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                // Disabling the label stops repeat taps from starting the same refill twice while
                // the request runs.
                refillingTextView.setEnabled(false);
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                if (result != null) {
                    try {
                        Log.e(TAG, "onPostExecuteConcluded: " + result);
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.getString("status");
                        String message = jsonObject.getString("message");
                        // Status must be exactly "success"; a reply without data.kitRefillId
                        // throws and ends in the failure toast.
                        if (status.equals("success")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            Integer kitRefillId = data.getInt("kitRefillId");
                            Toast.makeText(HomeActivity.this, message, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(HomeActivity.this, VMRefillingActivity.class);
                            intent.putExtra("kitRefillId", kitRefillId);
                            intent.putExtra("KitObject", pendingKit);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(HomeActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(HomeActivity.this, "Refilling Start Failed Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showAlert("Something went wrong, please try again");
                }
                // Re-enabled on every path, including success, where the screen is already
                // finishing.
                refillingTextView.setEnabled(true);
            }
        });
        saveDataManager = SaveDataManager.getInstance(HomeActivity.this);
        postkitPreparation.execute(new String[]{url, refillingObject.toString(), "", saveDataManager.getOauthToken()});

    }

    /**
     * Only receive_kit is handled: it starts the scanner with orientation unlocked, and the result
     * goes to apiforKitTransfer through onActivityResult.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.receive_kit:
                qrCodeScan.setOrientationLocked(false);
                qrCodeScan.initiateScan();
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds the recent-activity list from the response. The entity name is taken from the vending
     * machine, then the manufacturer, then the warehouse, else "NULL". Earlier entries are cleared
     * first, so each refresh shows a single copy of the data. The list is then sorted by created
     * time in ascending order.
     */
    private void apiforUserRecentTask1(String userId) {

        // The id is parsed as an int before the request, so a non-numeric user id throws here and
        // nothing is sent.
        String url1 = "https://api-prod.partner.example/partner/api/v1/attendence/user/activities/" + Integer.parseInt(userId);
        Log.d("apiforInsertion url", "=" + url1);
        GetRequest getRequest = new GetRequest(HomeActivity.this);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                startLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                checkinProgressBar.setVisibility(View.GONE);
                Log.d("Activity Response", "=" + result);
                hideLoader();
                if (result != null) {
                    try {
                        Gson gson = new Gson();
                        // Gson maps the reply directly; a status other than success, or a null
                        // data list, leaves the earlier activity list and views untouched.
                        UserRecentActivities userRecentActivities = gson.fromJson(result, UserRecentActivities.class);
                        if (userRecentActivities.getStatus().toLowerCase().equals("success")) {

                            if (userRecentActivities.getData() != null) {

                                // Clearing before the loop means an exception partway through
                                // leaves only the entries added so far, and userTaskStatus does
                                // not run.
                                userRecentActivityList.clear();
                                for (int i = 0; i < userRecentActivities.getData().size(); i++) {
                                    RecentActivitiesList activity = userRecentActivities.getData().get(i);
                                    UserRecentActivityObject object = new UserRecentActivityObject();
                                    // The location type is copied from the activity's location
                                    // capture id.
                                    object.setLocationType(activity.getLocation_capture_activity_id());
                                    object.setCreatedTime(activity.getCreatedAt());
                                    // An activity with no entity attributes throws here, and the
                                    // empty catch below stops the whole update.
                                    if (activity.getEntityAttributesModel().getVendingMachineId() != null) {
                                        object.setEntityName((activity.getEntityAttributesModel().getVendingMachineId().getName()));
                                    } else if (activity.getEntityAttributesModel().getManufacturerId() != null) {
                                        object.setEntityName((activity.getEntityAttributesModel().getManufacturerId().getName()));
                                    } else if (activity.getEntityAttributesModel().getWarehouseId() != null) {
                                        object.setEntityName((activity.getEntityAttributesModel().getWarehouseId().getName()));
                                    } else {
                                        object.setEntityName("NULL");
                                    }
                                    // After the clear, inserting at index i appends in response
                                    // order before sorting.
                                    userRecentActivityList.add(i, object);
                                }
                                // Sorting must come before userTaskStatus, so the timeline is
                                // shown in time order.
                                sortItemByTime(userRecentActivityList);
                                userTaskStatus();

                            }

                        }

                    } catch (Exception ex) {
                    }
                }
            }
        });
        saveDataManager = SaveDataManager.getInstance(HomeActivity.this);
        getRequest.execute(new String[]{url1, "", "", saveDataManager.getOauthToken()});
    }

    /**
     * Sorts in place with compareTo on the created time. A null created time throws inside the
     * sort, which the caller's catch absorbs, and userTaskStatus is then skipped.
     */
    private void sortItemByTime(List<UserRecentActivityObject> userRecentTasks) {
        Collections.sort(userRecentTasks, new Comparator<UserRecentActivityObject>() {
            public int compare(UserRecentActivityObject obj1, UserRecentActivityObject obj2) {
                return (obj1.getCreatedTime().compareTo(obj2.getCreatedTime()));
            }
        });
    }

    /**
     * Places AddMoneyFragment in R.id.frame unless the activity is finishing. refreshActivity and
     * the Add Money drawer entry both call it.
     */
    public void showAddMoneyFragment() {

        if (!HomeActivity.this.isFinishing()) {

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            Fragment addMoney = new AddMoneyFragment();
            fragmentTransaction.replace(R.id.frame, addMoney);
            // commitAllowingStateLoss lets this run from callbacks after the state is saved
            // without throwing IllegalStateException; the change may then be lost if the activity
            // is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Same as showAddMoneyFragment but with IssueRefundFragment in the same frame, so it replaces
     * any add-money fragment.
     */
    public void showIssueMoneyFragment() {

        if (!HomeActivity.this.isFinishing()) {

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            Fragment addMoney = new IssueRefundFragment();
            fragmentTransaction.replace(R.id.frame, addMoney);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onCancelClick() {
    }


    /**
     * Deletes a file or a directory tree depth first and reports whether everything went. For a
     * folder holding a.txt and sub/b.txt, b.txt, sub and a.txt are removed, then the folder
     * itself. Null or a missing path returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                // Stops at the first child that cannot be deleted, so the remaining children and
                // the directory itself stay.
                if (!success) {
                    return false;
                }
            }
            // Only reached once every child is gone, since a non-empty directory cannot be
            // deleted.
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }


}
