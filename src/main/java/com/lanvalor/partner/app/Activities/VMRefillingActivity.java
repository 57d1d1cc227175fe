/*
 * Runs the screen where a vending machine is refilled from a kit, tracking how many kit items are
 * still left to place. Intent extras tell onCreate which machine and kit to use: a pending kit, a
 * started kit, or a bare machine id that first posts a refill-start request. Whenever kitId is
 * known, onResume and the start callback call apiforGetALLSlots, which parses the slot details,
 * sums the items left into kitItemCount and rebuilds the grid adapter. A countdown broadcast from
 * BroadcastService drives the timer label, and location broadcasts fill latitude and longitude for
 * the location post sent on finish. The finish button posts the finish request only after a refill
 * id exists, asking for confirmation first while items remain.
 */
package com.lanvalor.partner.app.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager;
import com.lanvalor.partner.app.Adapter.VMRefillingAdapter;
import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.PendingKit;
import com.lanvalor.partner.app.Response.RefillsStartedKit;
import com.lanvalor.partner.app.Response.VendingMachineListNew;
import com.lanvalor.partner.app.Service.BroadcastService;
import com.lanvalor.partner.app.Service.GetMyLocationService;
import com.lanvalor.partner.app.Utils.ConstantsUrl;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class VMRefillingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Fixed values handed to the VMRefillingAdapter constructor; nothing else in this class reads
     * them.
     */
    private static final int SECTIONS = 10;
    private static final int SECTION_ITEMS = 5;


    /**
     * Static, so these values outlive any one instance and other classes can read or write them;
     * each successful slot load replaces this parsed response.
     */
    public static VendingMachineListNew vendingMachineListNew;
    /**
     * Created in initializeAllVariable and then updated in place by the location receiver, so
     * onCreate must run before the first location broadcast arrives.
     */
    public static Location mylocation;
    public static TextView textTotalKits;
    /**
     * Boxed and null until the first location broadcast; finishRefilling checks both for null
     * before it sends the location post.
     */
    public static Double latitude;
    public static Double longitude;
    public static VMRefillingAdapter vmRefillingAdapter;
    public static RecyclerView mRecycler;
    public static String selectedVMName;
    /**
     * The default of 2 is replaced in onCreate by spanSize() before initializeAllVariable builds
     * the layout manager with it.
     */
    private static int SPAN_SIZE = 2;
    private static final String TAG = "VMRefillingActivity";
    /**
     * Set from the intent extra or from the refill-start response; onClick ignores the finish
     * button while it is null or 0.
     */
    public static Integer kitRefillId;
    public static Button finishButton;
    /**
     * Running total of items left in the kit. apiforGetALLSlots resets it to 0 before each
     * request, and the refill-later option resets it too.
     */
    public static Integer kitItemCount = 0;
    /**
     * kitId decides whether onResume loads the slots; it comes from an intent object or from the
     * refill-start response.
     */
    public Integer selectedVMId,newKitId,kitId;
    public StickyHeaderGridLayoutManager mLayoutManager;
    private TextView vmName,txtTimer;
    private PendingKit selectedVM;
    private RefillsStartedKit refillsStartedKit;
    private static int totalKits;

    /**
     * Registered in onResume for the countdown action and removed in onPause; it passes each
     * broadcast to updateGUI.
     */
    private BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateGUI(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vmrefilling);
        // The service is started on every create and stopped in onDestroy, so countdown broadcasts
        // last only as long as this screen.
        startService( new Intent(VMRefillingActivity.this,BroadcastService.class));
        Log.i(TAG, "Started service");
        // Must run before initializeAllVariable, which builds the layout manager from SPAN_SIZE.
        SPAN_SIZE = spanSize();
        initializeAllVariable();

        // 0 is the default for a missing extra, so without a nonzero extra the static kitRefillId
        // keeps whatever value it already had.
        if (getIntent().getIntExtra("kitRefillId",0) != 0){
            kitRefillId = getIntent().getIntExtra("kitRefillId",0);
        }

        // A pending kit supplies its own id as kitId, while a started kit below supplies
        // getDashboard_user_kit_id(); if both extras are present, the started kit's values win
        // because it is read second.
        if(getIntent().getSerializableExtra("KitObject")!=null){
            selectedVM=(PendingKit)getIntent().getSerializableExtra("KitObject");
            kitId = selectedVM.getId();
            selectedVMId = selectedVM.getVending_machine_id();
            selectedVMName = selectedVM.getVending_machine_name();
        }

        if(getIntent().getSerializableExtra("KitObjectStarted")!=null){
            refillsStartedKit = (RefillsStartedKit) getIntent().getSerializableExtra("KitObjectStarted");
            kitId = refillsStartedKit.getDashboard_user_kit_id();
            selectedVMId = refillsStartedKit.getVending_machine_id();
            selectedVMName = refillsStartedKit.getVending_machine_name();
        }

        // Integer.parseInt throws NumberFormatException on a non-numeric id. The start request is
        // asynchronous, so when only this extra is given kitId is still null at the first
        // onResume, and the slots load from the start callback instead.
        if(getIntent().getStringExtra("vmId")!=null){
            selectedVMId = Integer.parseInt(getIntent().getStringExtra("vmId"));
            apiforRefillingStart(selectedVMId);

        }
        statusBarClr();
    }

    /**
     * Clearing the translucent flag and adding the bar-background flag lets setStatusBarColor take
     * effect; the colour is applied only on API 21 and above.
     */
    public void statusBarClr(){
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.bluish_green));
        }

    }

    /**
     * Posts {"vmId": vmId}. On "success" it stores the returned kitRefillId and kitId, then loads
     * the slots for that kit. Any other status shows the server message, a parse error shows a
     * generic failure toast, and a null result shows nothing.
     */
    private void apiforRefillingStart(final int vmId) {
        JSONObject refillingObject = new JSONObject();
        try {
            refillingObject.put("vmId", vmId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("refillingObject", "=" + refillingObject);

        String refillingStartUrl = "https://api.vendpartner.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/refills/start";
        Log.d("URL", "="+refillingStartUrl);
        PostRequest postRequest = new PostRequest(VMRefillingActivity.this);
        postRequest.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {

            }

            @Override
            public void onPostExecuteConcluded(String result) {
                if (result != null) {
                    try {
                        Log.e("vv", "onPostExecuteConcluded: " + result);
                        JSONObject responseJsonObject = new JSONObject(result);
                        String status = responseJsonObject.getString("status");
                        String message = responseJsonObject.getString("message");

                        if (status.equals("success")){
                            JSONObject dataObject = responseJsonObject.getJSONObject("data");
                            // This local shadows the static field of the same name, which is why
                            // the assignment below qualifies it with the class name.
                            Integer kitRefillId = dataObject.getInt("kitRefillId");
                            Integer currentKitId = dataObject.getInt("kitId");
                            kitId=currentKitId;
                            VMRefillingActivity.kitRefillId=kitRefillId;

                            // Built from the vmId parameter and the kitId just stored, so the
                            // details match the refill that was started.
                            String vendingMachinesUrl = "https://api.vendpartner.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/details?vmId=" + vmId + "&kitId=" + kitId;
                            apiforGetALLSlots(vendingMachinesUrl, kitId, VMRefillingActivity.this);
                            Toast.makeText(VMRefillingActivity.this, message, Toast.LENGTH_SHORT).show();

                        }else{
                            Toast.makeText(VMRefillingActivity.this, message, Toast.LENGTH_SHORT).show();

                        }

                    }catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(VMRefillingActivity.this,"Refilling Start Failed Please Try Again", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });
        // The token is read when the request is sent, from the SaveDataManager singleton.
        SaveDataManager saveDataManager = SaveDataManager.getInstance(VMRefillingActivity.this);
        postRequest.execute(refillingStartUrl,refillingObject.toString(), "", saveDataManager.getOauthToken());
    }


    /**
     * Binds the views into the static fields and sets this activity as the finish button's click
     * handler.
     */
    private void initializeAllVariable() {
        mRecycler = findViewById(R.id.recycler);
        finishButton = findViewById(R.id.toolbar_overflow_menu_button);
        finishButton.setOnClickListener(this);
        vmName = findViewById(R.id.vm_name);
        txtTimer = findViewById(R.id.timer);
        textTotalKits = findViewById(R.id.items_quantity);
        mylocation = new Location("");
        mLayoutManager = new StickyHeaderGridLayoutManager(SPAN_SIZE);
        // Every cell spans one column, so each row holds SPAN_SIZE slots.
        mLayoutManager.setSpanSizeLookup(new StickyHeaderGridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position, int spanCount) {
                return 1;
            }
        });
        // Reporting the removal finished at once and returning false means no pending remove
        // animation is queued, so removed slots vanish without the default fade.
        mRecycler.setItemAnimator(new DefaultItemAnimator()

        {
            @Override
            public boolean animateRemove(RecyclerView.ViewHolder holder ) {
                dispatchRemoveFinished(holder);
                return false;
            }

        }

        );

        mRecycler.setLayoutManager(mLayoutManager);
    }


    /**
     * Takes an Activity because back() can pass a different one; toasts and finish() on failure
     * target that activity. On "success" Gson maps the whole response, the item count is
     * recomputed, and a new adapter replaces the old one. Any other status shows the message,
     * hides HomeActivity's refill view and closes the activity. A JSONException is only logged,
     * and a null result does nothing.
     */
    public void apiforGetALLSlots(String URL, Integer kitId, Activity activity) {
        Log.d("vend order URL", "="+URL);
        // The count is reset before the request, so getKitItemCount sums from zero; it stays 0 if
        // the request fails.
        kitItemCount =0;
        
        GetRequest getRequestObject = new GetRequest(this);
        getRequestObject.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {

            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.e(TAG, "onPostExecuteConcluded API response : "+result);
                if (result != null) {
                    try {

                        JSONObject responseJsonObject = new JSONObject(result);
                        String status = responseJsonObject.getString("status");
                        String message = responseJsonObject.getString("message");


                        if (status.equals("success")) {
                            Gson gson = new Gson();
                            // The whole response, including status and message, is mapped, not
                            // only the data object.
                            vendingMachineListNew = gson.fromJson(result, VendingMachineListNew.class);
                            // This reads element 0 of the first tray only for logging, and it is
                            // skipped when that tray comes back empty.
                            if (!vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject1().isEmpty()) {
                                Log.d("trayslotnumber", "="+vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject1().get(0).getSlot_identifier());
                            }
                            Log.d("VendingMachineListNew", "=" + vendingMachineListNew.toString());
                            // Runs before the adapter is built and also writes the total into the
                            // items label.
                            getKitItemCount(vendingMachineListNew);
                            if (vendingMachineListNew!=null){
                                // Each load builds a new adapter and replaces the static
                                // reference, so the grid always shows the latest response.
                                vmRefillingAdapter = new VMRefillingAdapter(SECTIONS, SECTION_ITEMS, activity, kitId, vendingMachineListNew);
                                mRecycler.setAdapter(vmRefillingAdapter);
                            }

                        }
                        else {
                            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                            // Uses the static view on HomeActivity, so that field must already be
                            // set when this runs.
                            HomeActivity.kitTransferRefillng.setVisibility(View.GONE);
                            activity.finish();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        SaveDataManager saveDataManager = SaveDataManager.getInstance(activity);
        getRequestObject.execute(URL, "", "",  saveDataManager.getOauthToken());
    }

    /**
     * Adds the getKitItemCount of every entry in tray lists 1 to 9 to kitItemCount, so it depends
     * on the reset in apiforGetALLSlots. For example, tray 1 entries with 2 and 3 items, one tray
     * 4 entry with 1 item and the other trays empty give 6, shown as "6 Items".
     */
    private static void getKitItemCount(VendingMachineListNew vendingMachineListNew) {
        for(int i=0;i<vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject1().size();i++){
            kitItemCount = kitItemCount +vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject1().get(i).getKitItemCount();
        }

        for(int i=0;i<vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject2().size();i++){
            kitItemCount = kitItemCount +vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject2().get(i).getKitItemCount();
        }

        for(int i=0;i<vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject3().size();i++){
            kitItemCount = kitItemCount +vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject3().get(i).getKitItemCount();
        }

        for(int i=0;i<vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject4().size();i++){
            kitItemCount = kitItemCount +vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject4().get(i).getKitItemCount();
        }

        for(int i=0;i<vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject5().size();i++){
            kitItemCount = kitItemCount +vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject5().get(i).getKitItemCount();
        }

        for(int i=0;i<vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject6().size();i++){
            kitItemCount = kitItemCount +vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject6().get(i).getKitItemCount();
        }

        for(int i=0;i<vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject7().size();i++){
            kitItemCount = kitItemCount +vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject7().get(i).getKitItemCount();
        }

        for(int i=0;i<vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject8().size();i++){
            kitItemCount = kitItemCount +vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject8().get(i).getKitItemCount();
        }

        for(int i=0;i<vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject9().size();i++){
            kitItemCount = kitItemCount +vendingMachineListNew.getVendingMachineListNewResponseData().getListObject().getTrayObject9().get(i).getKitItemCount();
        }

        textTotalKits.setText(kitItemCount +" Items");








    }

    /**
     * Screen width in pixels divided by 80dp in pixels, using integer division. For example,
     * 1080px at density 2.625 makes 80dp equal 210px, and 1080 / 210 gives 5 columns.
     */
    private int spanSize() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x / (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
    }

    /**
     * An intent without extras is ignored. Seconds are not zero-padded: 125500 ms becomes 125 s
     * and shows "2:5". A missing countdown extra shows "0:0".
     */
    private void updateGUI(Intent intent) {
        if (intent.getExtras() != null) {
            long millisUntilFinished = intent.getLongExtra("countdown", 0);
            long secondsUntilFinished = millisUntilFinished / 1000;
            Log.i(TAG, "Countdown seconds remaining: " +  secondsUntilFinished);

            long minn = secondsUntilFinished/60;
            long sec = secondsUntilFinished%60;
            txtTimer.setText(String.valueOf(minn)+":"+String.valueOf(sec));
        }
    }

    @Override
    public void onResume() {
        // Both receivers are registered on every resume, matching the two unregister calls in
        // onPause. The slots also reload on every resume once kitId is known, so counts changed
        // elsewhere are shown again.
        super.onResume();
        registerReceiver(countdownReceiver, new IntentFilter("com.lanvalor.partner.app.countdown_br"));
        Log.i(TAG, "Registered broacast receiver");
        IntentFilter intentFilter = new IntentFilter(GetMyLocationService.str_receiver);
        registerReceiver(broadcastReceiver, intentFilter);

        if(kitId!=null){
            vmName.setText(selectedVMName);
            String vendingMachinesUrl = "https://api.vendpartner.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/details?vmId=" + selectedVMId + "&kitId=" + kitId;
            apiforGetALLSlots(vendingMachinesUrl, kitId, this);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown receiver is unregistered here and again in onStop, so the onStop call must
        // stay wrapped in its try.
        unregisterReceiver(countdownReceiver);
        Log.i(TAG, "Unregistered broacast receiver");
        unregisterReceiver(broadcastReceiver);

    }

    @Override
    public void onStop() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, which the catch absorbs.
            unregisterReceiver(countdownReceiver);
        } catch (Exception e) {
            // Receiver was probably already stopped in onPause()
        }
        super.onStop();
    }
    @Override
    public void onDestroy() {
        stopService(new Intent(this, BroadcastService.class));
        Log.i(TAG, "Stopped service");
        super.onDestroy();
    }

    /**
     * Writes only the number, without the " Items" suffix that getKitItemCount adds, and leaves
     * kitItemCount unchanged.
     */
    public void yourDesiredMethod(int kitItemCount){
        textTotalKits.setText(String.valueOf(kitItemCount));

    }

    /**
     * Posts the user id, the last broadcast coordinates and two constants, with selectedVMId in
     * the path. Nothing is done with the response beyond logging, and finishRefilling does not
     * wait for it. Integer.parseInt on the stored user id throws NumberFormatException outside the
     * JSONException catch if the id is not numeric.
     */
    private void apiforLocationCaptureRefilling() {
        String userId = SaveDataManager.getInstance(VMRefillingActivity.this).getUserId();
        JSONObject captureLocationObject = new JSONObject();
        try {
            captureLocationObject.put("dashboard_user_id", Integer.parseInt(userId));
            captureLocationObject.put("df_lat", latitude);
            captureLocationObject.put("df_lng", longitude);
            captureLocationObject.put("condition_value", ConstantsUrl.CONDITION_VALUE);
            captureLocationObject.put("location_type", ConstantsUrl.Location_type.REFILLING);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("RefillingObject", "="+captureLocationObject);
        String captureAdmiinLocationUrl = "https://api.vendpartner.example/partner/api/v1/attendence/location-details-vm/"+selectedVMId;
        Log.d("Capture Location URL", "="+captureAdmiinLocationUrl);
        PostRequest postRequest = new PostRequest(VMRefillingActivity.this);
        postRequest.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {

            }

            @Override
            public void onPostExecuteConcluded(String result) {
                if (result != null) {
                    try {
                        Log.e(TAG, "onPostExecuteConcluded: " + result);
                        JSONObject responseJsonObject = new JSONObject(result);
                        String status = responseJsonObject.getString("status");

                        if (status.equals("success")) {

                        }



                    }catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }
        });
        SaveDataManager saveDataManager = SaveDataManager.getInstance(VMRefillingActivity.this);
        postRequest.execute(captureAdmiinLocationUrl, captureLocationObject.toString(), "", saveDataManager.getOauthToken());
    }




    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Missing extras default to 0. The shared Location is updated in place rather than
            // replaced.
            if(intent.getAction().equals(GetMyLocationService.str_receiver)){
                latitude = intent.getDoubleExtra("latitude", 0);//Getting latitude from Intent data
                longitude = intent.getDoubleExtra("longitude", 0);//Getting longitude from Intent data
                mylocation.setLatitude(latitude);
                mylocation.setLongitude(longitude);
            }

        }
    };
    /**
     * The location post is sent only when a machine id and both coordinates exist, and it runs
     * alongside the finish post. The finish button is disabled while the request runs and
     * re-enabled after any result, so repeated taps during a request do nothing. A null result
     * shows a connection-error toast.
     */
    private void finishRefilling(){
        if(selectedVMId!=0 && latitude!=null && longitude!= null) {
            apiforLocationCaptureRefilling();
        }

        JSONObject refillingObject = new JSONObject();
        try {
            refillingObject.put("kitRefillId", kitRefillId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("refillingObject", "=" + refillingObject);

        String finishKitUrl = "https://api.vendpartner.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/refills/finish";
        Log.d("URL", "="+finishKitUrl);
        PostRequest postRequest = new PostRequest(VMRefillingActivity.this);
        postRequest.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                finishButton.setEnabled(false);

            }

            @Override
            public void onPostExecuteConcluded(String result) {
                if(result !=null){
                    try {
                        Log.e(TAG, "onPostExecuteConcluded: " + result);
                        JSONObject responseJsonObject = new JSONObject(result);
                        String status = responseJsonObject.getString("status");
                        String message = responseJsonObject.getString("message");

                        if (status.equals("success")) {
                            Toast.makeText(VMRefillingActivity.this, message, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(VMRefillingActivity.this, HomeActivity.class);
                            // Clearing the task leaves HomeActivity as the only activity, so this
                            // screen cannot be reached again with back.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();

                        }else{
                            Toast.makeText(VMRefillingActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        Toast.makeText(VMRefillingActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                }else{
                    Toast.makeText(VMRefillingActivity.this,"Connection error Please Check Internet", Toast.LENGTH_SHORT).show();
                }
                finishButton.setEnabled(true);
            }
        });
        SaveDataManager saveDataManager = SaveDataManager.getInstance(VMRefillingActivity.this);
        postRequest.execute(finishKitUrl, refillingObject.toString(), "", saveDataManager.getOauthToken());
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    public void onClick(View v) {
        // kitRefillId is static and only set on success, so it may still be null here. Null or
        // zero means no refill has started, so the button does nothing.
        if (v.getId()== R.id.toolbar_overflow_menu_button && kitRefillId != null && kitRefillId !=0){
            // With no items left the refill finishes at once; otherwise the dialog asks for
            // confirmation first.
            if(kitItemCount==0){
                finishRefilling();
            }else{
                checKitItemCount();
            }

        }

    }

    /**
     * Shows the items still left, for example "You have 4 items left in the kit.", and offers
     * three choices: close the dialog, finish now through finishRefilling, or leave for
     * HomeActivity without calling the finish endpoint.
     */
    public void checKitItemCount(){
        Dialog dialog = new Dialog(VMRefillingActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.refilling_finish_dialog);
        dialog.show();

        TextView kitValueText= dialog.findViewById(R.id.kit_value_text);
        ImageView closeDialog= dialog.findViewById(R.id.close_dialog);
        LinearLayout finishNow= dialog.findViewById(R.id.finish_now);
        LinearLayout refillItLater= dialog.findViewById(R.id.refill_it_later);
        kitValueText.setText("You have "+kitItemCount+" items left in the kit.\nAre you sure you want to finish refilling?");

        // Back presses and outside taps do not dismiss the dialog; only its three views close it.
        dialog.setCancelable(false);

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        finishNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finishRefilling();
            }
        });

        refillItLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The static count is cleared before leaving, so it does not carry over into the
                // next screen.
                kitItemCount=0;
                Intent intent = new Intent(VMRefillingActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();

            }
        });

    }

    /**
     * Reloads the slot details for the given ids through apiforGetALLSlots. Integer.valueOf throws
     * NumberFormatException if kitid is not numeric. The request is built on this instance, while
     * failure toasts and finish() act on the activity that is passed in.
     */
    public  void back(String vmid, String kitid, Activity activity){
        Log.e(TAG, "back:Clicked " );
        String vendingMachinesUrl = "https://api.vendpartner.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/details?vmId=" + vmid + "&kitId=" + kitid;
        apiforGetALLSlots(vendingMachinesUrl, Integer.valueOf(kitid), activity);

    }

}
