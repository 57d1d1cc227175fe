/*
 * Shows a VM's slots as tray rows of cards built in code, and lets the user share a stock summary
 * or open one slot. onCreate reads the VM's ids from the intent, wires the buttons and passes the
 * id to a presenter that was given this activity as its view. onSuccess receives the slot list and
 * takes each slot's tray number from the first character of its identifier. findDuplication then
 * counts slots per tray and sets rows, and ShowView counts repeated item names and lays out the
 * rows. The list is kept in vmItemDetailListsGlobal for the share message and in the static
 * vmItemDetailListsStatic for the single-slot screen.
 */
package com.lanvalor.partner.app.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.lanvalor.partner.app.Adapter.VmItemDetailsAdapter;
import com.lanvalor.partner.app.Contract.VmItemDetailsContract;
import com.lanvalor.partner.app.DataLoader.VmItemDetailDataLoader;
import com.lanvalor.partner.app.Presenter.VmItemDetailPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VmItemDetailList;
import com.lanvalor.partner.app.Response.VmItemsDetailResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * startLoader, hideLoader, onSuccess and errorMsg are this screen's side of the contract with the
 * presenter built in onCreate.
 */
public class VmDetailsActivity extends BaseActivity implements VmItemDetailsContract.View {
    private ProgressBar progressBar;
    private TextView suggestedList, addUpdateSlot, shareCurrentStatus;
    private Picasso picasso;
    private String vmId;
    private String vmName;
    /**
     * Holds the slots from the latest onSuccess and is empty before that, so sharing early sends
     * only the heading line.
     */
    private List<VmItemDetailList> vmItemDetailListsGlobal;
    /**
     * Static, so it is reachable without this instance. It is set in ShowView and set again on a
     * card click, just before the single-slot screen starts.
     */
    public static List<VmItemDetailList> vmItemDetailListsStatic;
    private VmItemDetailPresenter vmItemDetailPresenter;
    /**
     * Holds 10 dp converted to pixels by functionForPadding.
     */
    private int padding;
    /**
     * Holds the number of tray rows ShowView draws. findDuplication sets it before calling
     * ShowView.
     */
    private int rows;
    /**
     * Holds name counts from findOccurrences; itemOccurrences receives the same entries.
     */
    Map<String,Integer> hm;
    /**
     * Maps an item name to the number of slots holding it. ShowView reads it to mark items that
     * appear more than once.
     */
    public static Map<String, Integer> itemOccurrences;
    /**
     * Maps a tray number to its slot count. Keys 1 to 6 always exist, and a tray with no slots has
     * a null value.
     */
    Map<Integer, Integer> map;
    /**
     * Running index into the slot list while ShowView builds cards; it is reset to 0 at the start
     * of each layout.
     */
    private int position;
    private String vmMachineCode, vmKioskPassCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vm_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        suggestedList = (TextView) findViewById(R.id.suggested_list);
        addUpdateSlot = (TextView) findViewById(R.id.add_update_slot);
        shareCurrentStatus = (TextView) findViewById(R.id.share_current_status);

        vmItemDetailListsGlobal = new ArrayList<>();

        picasso = Picasso.with(getApplicationContext());
        VmItemDetailDataLoader vmItemDetailDataLoader = new VmItemDetailDataLoader(VmDetailsActivity.this);
        vmItemDetailPresenter = new VmItemDetailPresenter(vmItemDetailDataLoader, VmDetailsActivity.this);

        // vmName is read only when vmId is present. Fields whose extras are missing stay null.
        if (getIntent().getStringExtra("vmId") != null) {
            vmId = getIntent().getStringExtra("vmId");
            vmName = getIntent().getStringExtra("vmName");
        }
        if (getIntent().getStringExtra("vmMachineCode")!= null){
            vmMachineCode = getIntent().getStringExtra("vmMachineCode");
        }
        if (getIntent().getStringExtra("vmKioskPassCode")!= null){
            vmKioskPassCode = getIntent().getStringExtra("vmKioskPassCode");
        }

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayShowTitleEnabled(true);
            // A null or empty name falls back to the id, for example "VM : 12".
            if (vmName != null && vmName.length() > 0) {
                ab.setTitle(vmName);
            } else {
                ab.setTitle("VM : " + vmId);
            }
        }

        padding = functionForPadding();


        // Requests the slot list for this id; the list arrives through onSuccess.
        vmItemDetailPresenter.onContinue(vmId);

        suggestedList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(VmDetailsActivity.this, SuggestiveListActivity.class);
                intent.putExtra("vmId", vmId);
                intent.putExtra("vmName", vmName);
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an already running instance of the target
                // forward instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);

            }
        });

        addUpdateSlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The source "normal" is stored in SaveDataManager and also sent as an intent
                // extra.
                SaveDataManager.getInstance(VmDetailsActivity.this).setComingFrom("normal");
                Intent intent = new Intent(VmDetailsActivity.this, AddSlotActivity.class);
                intent.putExtra("vmId", vmId);
                intent.putExtra("vmName", vmName);
                intent.putExtra("comingFrom","normal");
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);

            }
        });

        shareCurrentStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareCurrentStatus();

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // After onBackPressed this case leaves the switch and reaches the super call at the
            // end.
            case android.R.id.home:
                onBackPressed();
                break;

            // The item with id action_filter opens the VM info dialog.
            case R.id.action_filter:
                ShowPopupResult();

                return true;

            case R.id.share_current_status:
                shareCurrentStatus();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a dialog with the VM name, id, pass code and machine code. The local TextViews shadow
     * the fields of the same names, so field values are read through this.
     */
    public void ShowPopupResult() {
        final Dialog myDialog;
        myDialog = new Dialog(this);
        myDialog.setContentView(R.layout.vm_info);
        TextView txtclose;
        TextView kioskPassCode, machineCode, vmId, vmName;
        txtclose = (TextView) myDialog.findViewById(R.id.txtclose);
        machineCode = (TextView) myDialog.findViewById(R.id.machine_code);
        vmId = (TextView) myDialog.findViewById(R.id.vm_id);
        vmName = (TextView) myDialog.findViewById(R.id.vm_name);
        kioskPassCode = (TextView) myDialog.findViewById(R.id.kiosk_pass_code);

        vmName.setText(this.vmName);
        vmId.setText("VM ID = "+this.vmId);
        // Without a pass code, the view keeps the text the layout gives it. A missing machine code
        // is shown as blank.
        if (this.vmKioskPassCode != null){
            kioskPassCode.setText("Pass Code = " + this.vmKioskPassCode);
        }
        if (vmMachineCode != null){
            machineCode.setText(vmMachineCode);
        }else {
            machineCode.setText("");
        }



        txtclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        // The transparent window background removes the default dialog backdrop, so only the
        // layout's own drawing shows.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        myDialog.setCancelable(true);
        myDialog.show();
    }

    /**
     * Builds the share text: a heading with id, name and current time, then one line per slot as
     * "slot - name (active+hold/capacity)". For example, 2 active and 1 held in a slot of capacity
     * 8 gives "11 - Chips (3/8)".
     */
    private void shareCurrentStatus() {

        StringBuilder Message = new StringBuilder();

        // Date and time are joined by "_" so the split below can separate them. Only the HH:mm:ss
        // part, such as "14:05:09", goes into the message.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd_HH:mm:ss");

        Date date = new Date();
        String strDate= dateFormat.format(date);
        System.out.println("setObj########################"+strDate);
        String [] dateTime = strDate.split("_");
        String date1 = dateTime[0];
        String time = dateTime[1];

        Message.append("Opening: #");
        Message.append(vmId);
        Message.append(" : ");
        Message.append(vmName);
        Message.append(" at ");
        Message.append(time);
        Message.append(System.getProperty("line.separator"));

        // Reads vmItemDetailListsGlobal, so the message reflects the most recent onSuccess.
        for (int i = 0; i < vmItemDetailListsGlobal.size(); i++) {
            String itemName = vmItemDetailListsGlobal.get(i).getItemName();
            String slotId = vmItemDetailListsGlobal.get(i).getSlot_identifier();
            int activeCount = vmItemDetailListsGlobal.get(i).getActive_count();
            int slotCapacity = vmItemDetailListsGlobal.get(i).getSlot_capacity();
            // The heading already ends with a separator, and each slot line adds one before
            // itself. This leaves one blank line after the heading and puts the slots on
            // consecutive lines.
            Message.append(System.getProperty("line.separator"));
            Message.append(vmItemDetailListsGlobal.get(i).getSlot_identifier()).append(" - ").append(vmItemDetailListsGlobal.get(i).getItemName()).append(" (").append(vmItemDetailListsGlobal.get(i).getActive_count()+vmItemDetailListsGlobal.get(i).getHold_count()).append("/").append(vmItemDetailListsGlobal.get(i).getSlot_capacity()).append(")");
        }

        ShareStatus(Message);
    }

    /**
     * Asks before sending. Cancelling the dialog sends nothing and leaves the adapter list
     * untouched.
     */
    private void ShareStatus(final StringBuilder Message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(VmDetailsActivity.this);
        alertDialogBuilder.setTitle("Share current Status");
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setIcon(R.drawable.ic_share_black);
        alertDialogBuilder.setPositiveButton("Send",
                new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        try{
                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            // Limits the send to one package. If no activity can handle it,
                            // startActivity throws and the catch opens that app's store page
                            // instead.
                            sendIntent.setPackage("com.whatsapp");
                            // StringBuilder is a CharSequence, so the cast selects the
                            // CharSequence extra overload and sends the text as built.
                            sendIntent.putExtra(Intent.EXTRA_TEXT, (CharSequence) Message);
                            VmDetailsActivity.this.startActivity(sendIntent);
                            // The adapter's static shareStatusMapModelArrayList is cleared on both
                            // paths, after sending and after the store fallback.
                            VmItemDetailsAdapter.shareStatusMapModelArrayList.clear();
                        }
                        catch(Exception e)
                        {
                            downloadWhatsApp();
                            VmItemDetailsAdapter.shareStatusMapModelArrayList.clear();
                        }
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // AlertDialog creates its buttons only when shown, so getButton must come after show() or
        // it returns null.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#2ab784"));

    }

    /**
     * Opens the store listing for the share target with ACTION_VIEW.
     */
    private void downloadWhatsApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
        startActivity(intent);
    }

    /**
     * Builds the tray layout. Cards take slots from the list in order through position: tray 1's
     * count first, then tray 2's, and so on. The list must therefore be grouped by tray in
     * ascending order for each card to sit under its own tray. For example, with map {1=2, 2=3},
     * entries 0 and 1 go under Tray 1 and entries 2 to 4 under Tray 2.
     */
    private void ShowView(final List<VmItemDetailList> vmItemDetailLists) {
        vmItemDetailListsStatic = vmItemDetailLists;

        ArrayList<String> arrayList = new ArrayList<String>();

        LinearLayout linearMain = (LinearLayout) findViewById(R.id.linearMain);
        linearMain.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        linearMain.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;


        LinearLayout.LayoutParams mainRowLinearHeaderLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#FFFFFF"));
        gd.setStroke(1, Color.parseColor("#DCDCDC"));
        position=0;

        // Collects names in list order so findOccurrences can count them.
        for (int j = 0; j < vmItemDetailLists.size(); j++) {
            arrayList.add(vmItemDetailLists.get(j).getItemName());
        }

        // Any failure while counting item names is logged, and the finally block still builds the
        // tray rows. If the failure happens before itemOccurrences is assigned, the name lookup below can
        // still throw.
        try {
            findOccurrences(arrayList);
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            // One row per tray, each slot of the tray shown as a card in a horizontal scroller
            for (int i=0; i<=rows-1; i++) {
                LinearLayout linearTitle = new LinearLayout(VmDetailsActivity.this);
                linearTitle.setOrientation(LinearLayout.VERTICAL);
                linearTitle.setBackgroundColor(Color.parseColor("#000000"));

                LinearLayout linearUnderTitle = new LinearLayout(VmDetailsActivity.this);
                linearUnderTitle.setOrientation(LinearLayout.VERTICAL);
                linearUnderTitle.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearUnderTitle.setPadding(0,0,0,0);

                HorizontalScrollView scrollView = new HorizontalScrollView(VmDetailsActivity.this);

                LinearLayout linear = new LinearLayout(VmDetailsActivity.this);
                linear.setOrientation(LinearLayout.HORIZONTAL);
                // A tray with a null count still gets its label and dividers, but no cards.
                Log.d("columnValue=====","="+map.get(i+1));
                if (map.get(i+1) != null) {
                    for (int j = 0; j < map.get(i + 1); j++) {
                        // Copies position for the click listener, because position keeps advancing
                        // as later cards are built.
                        final int index=position;
                        final LinearLayout linearHeaderLayout = new LinearLayout(VmDetailsActivity.this);
                        linearHeaderLayout.setGravity(Gravity.CENTER);
                        linearHeaderLayout.setOrientation(LinearLayout.VERTICAL);
                        // The card's view id is its index in the slot list.
                        linearHeaderLayout.setId(position);
                        linearHeaderLayout.setPadding(20, 20, 20, 20);
                        if (j == 0) {
                            linearHeaderLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.left_border, null));
                        } else if (j + 1 == map.get(i + 1)) {
                            linearHeaderLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.right_border, null));
                        }

                        ImageView imageView = new ImageView(VmDetailsActivity.this);
                        // The image view is added before its layout params are read, because
                        // addView assigns default params that would otherwise be null.
                        linearHeaderLayout.addView(imageView);
                        Log.d("image=====", "=" + "https://media.example/catalog/" + vmItemDetailLists.get(position).getImage_id());
                        imageView.getLayoutParams().width = 300;
                        imageView.getLayoutParams().height = 350;

                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                        final TextView txtSlotId = new TextView(VmDetailsActivity.this);
                        linearHeaderLayout.addView(txtSlotId);
                        // This background replaces the left or right border chosen above, so every
                        // card ends with this drawable.
                        linearHeaderLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.vm_java_border, null));
                        txtSlotId.setPadding(0, 10, 0, 5);
                        txtSlotId.setGravity(Gravity.CENTER);
                        txtSlotId.setText("Slot : " + vmItemDetailLists.get(position).getSlot_identifier());
                        txtSlotId.setTypeface(null, Typeface.BOLD);
                        txtSlotId.setTextColor(Color.parseColor("#000000"));

                        final TextView txtPName = new TextView(VmDetailsActivity.this);
                        txtPName.setGravity(Gravity.CENTER);

                        txtSlotId.setPadding(0, 5, 0, 5);

                        // Items that occur in more than one slot are shown in red with their count
                        if((itemOccurrences.get(String.valueOf(vmItemDetailLists.get(position).getItemName())) == null) || (itemOccurrences.get(String.valueOf(vmItemDetailLists.get(position).getItemName())) <= 1)){
                            txtPName.setTextColor(Color.parseColor("#000000"));
                            txtPName.setText(String.valueOf(vmItemDetailLists.get(position).getItemName()));
                        }else {
                            txtPName.setTextColor(Color.parseColor("#FF0000"));
                            txtPName.setText(vmItemDetailLists.get(position).getItemName() +" ( "+ String.valueOf(itemOccurrences.get(String.valueOf(vmItemDetailLists.get(position).getItemName()))) +" )");
                        }

                        LinearLayout horizontalText = new LinearLayout(VmDetailsActivity.this);
                        horizontalText.setOrientation(LinearLayout.HORIZONTAL);
                        horizontalText.setGravity(Gravity.CENTER);

                        TextView txtQuantity = new TextView(VmDetailsActivity.this);
                        txtQuantity.setGravity(Gravity.CENTER);

                        if (Build.VERSION.SDK_INT >= 16) {
                        }
                        txtQuantity.setPadding(15, 0, 0, 0);
                        // Stock is active plus held, in bold, followed by "/capacity" and the
                        // variant code, for example "5/8 code : 120".
                        txtQuantity.setText(Html.fromHtml("<b>" + String.valueOf(vmItemDetailLists.get(position).getActive_count()+vmItemDetailLists.get(position).getHold_count()) + "</b>"));

                        TextView txtConsumed = new TextView(VmDetailsActivity.this);
                        txtConsumed.setGravity(Gravity.CENTER);
                        txtConsumed.setPadding(0, 0, 15, 0);

                        if (Build.VERSION.SDK_INT >= 16) {
                        }
                        txtConsumed.setText(Html.fromHtml("/<b>" + String.valueOf(vmItemDetailLists.get(position).getSlot_capacity()) + "</b> &nbsp; code : " + String.valueOf(vmItemDetailLists.get(position).getManufacturer_variant_id())));

                        horizontalText.addView(txtQuantity);
                        horizontalText.addView(txtConsumed);

                        linearHeaderLayout.addView(horizontalText);
                        linearHeaderLayout.addView(txtPName);

                        // Opening a slot sends its list index as a String, stores the list in the
                        // static field and finishes this activity.
                        linearHeaderLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                vmItemDetailListsStatic = vmItemDetailLists;
                                Intent intent = new Intent(VmDetailsActivity.this, VmIndividualItemActvity.class);
                                intent.putExtra("position", String.valueOf(index));
                                intent.putExtra("vmId", vmId);
                                intent.putExtra("vmName", vmName);
                                intent.putExtra("comingFrom","normal");
                                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                                finish();
                            }
                        });

                        // The card is added to the row before its layout params are resized, for
                        // the same reason as the image view.
                        linear.addView(linearHeaderLayout);

                        linearHeaderLayout.getLayoutParams().width = 400;
                        linearHeaderLayout.getLayoutParams().height = 600;

                        // Glide loads the image into the card asynchronously, with no placeholder
                        // or error image set.
                        loadImage("https://media.example/catalog/" + vmItemDetailLists.get(position).getImage_id(), imageView);

                        // Advances only after the card has read every field at its index.
                        position++;
                        // Only logs whether the card reports a visible rect inside the scroller;
                        // the result affects nothing.
                        Rect scrollBounds = new Rect();
                        scrollView.getHitRect(scrollBounds);
                        if (linearHeaderLayout.getLocalVisibleRect(scrollBounds)) {
                            Log.d("VISIBLE ___________________","true");
                        } else {
                            Log.d("VISIBLE ___________________","false");
                        }

                    }
                }
                scrollView.addView(linear);
                linearUnderTitle.addView(scrollView);

                // Below the cards come a 1 px divider, the "Tray n" label (i+1, so numbering
                // starts at 1), an 8 px grey bar and a 24 px white gap.
                TextView txtUnderTitle1 = new TextView(VmDetailsActivity.this);
                linearUnderTitle.addView(txtUnderTitle1);
                txtUnderTitle1.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
                txtUnderTitle1.setHeight(1);
                txtUnderTitle1.setBackgroundColor(Color.parseColor("#DCDCDC"));

                TextView txtUnderTitleMain = new TextView(VmDetailsActivity.this);
                linearUnderTitle.addView(txtUnderTitleMain);
                txtUnderTitleMain.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);

                txtUnderTitleMain.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.full_border, null));

                txtUnderTitleMain.setPadding(0, 10, 0, 10);
                txtUnderTitleMain.setGravity(Gravity.CENTER);
                txtUnderTitleMain.setText("Tray " + (i + 1) + "    ");
                txtUnderTitleMain.setBackgroundColor(Color.parseColor("#cccccc"));

                TextView txtUnderTitle3 = new TextView(VmDetailsActivity.this);
                linearUnderTitle.addView(txtUnderTitle3);
                txtUnderTitle3.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
                txtUnderTitle3.setHeight(8);
                txtUnderTitle3.setBackgroundColor(Color.parseColor("#cccccc"));
                txtUnderTitle3.setGravity(Gravity.CENTER);

                TextView txtUnderTitle4 = new TextView(VmDetailsActivity.this);
                linearUnderTitle.addView(txtUnderTitle4);
                txtUnderTitle4.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
                txtUnderTitle4.setHeight(24);
                txtUnderTitle4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txtUnderTitle4.setGravity(Gravity.CENTER);

                linearTitle.addView(linearUnderTitle);
                linearMain.addView(linearTitle);
            }
        }

    }

    /**
     * Counts how often each name appears; for example, [A, B, A] gives A=2 and B=1. The result
     * goes into hm and into a fresh itemOccurrences map on each call.
     */
    public void findOccurrences(ArrayList<String> langList)
    {
        //Key = Item, Value = Occurrence
        hm = new HashMap<>();
        itemOccurrences = new HashMap<>();

        //Loop through the list to find out occurrence and also
        //store result in the Map
        for (String i : langList) {

            //get occurrence in this loop
            Integer j = hm.get(i);

            //adding data to Map
            hm.put(i, (j == null) ? 1 : j + 1);
        }

        //Get keys and values from HashMap in a Set (Entry Set)
        Set<Map.Entry<String,Integer>> set = hm.entrySet();

        //use Iterator to loop the entry set
        Iterator<Map.Entry<String,Integer>> itr = set.iterator();

        // Copies each count into itemOccurrences and prints it.
        while(itr.hasNext())
        {
            Map.Entry<String,Integer> me = itr.next();

            System.out.println("Element " + me.getKey()
                    + " occurs: " + me.getValue() + " times");
            itemOccurrences.put(me.getKey(), me.getValue());
        }
    }

    public void loadImage(String url, ImageView imageView) {
        Glide
                .with(imageView.getContext())
                .load(url)
                .into(imageView);
    }

    /**
     * Converts 10 dp to pixels by screen density, truncating the result: density 2.0 gives 20 and
     * 2.75 gives 27.
     */
    private Integer functionForPadding() {
        int dp = 10;
        float fpixels;
        fpixels = getApplicationContext().getResources()
                .getDisplayMetrics().density;
        int padding = (int) (dp * fpixels);
        return padding;
    }

    @Override
    public void startLoader() {
        // Tints the spinner by multiplying its drawable with the green colour before showing it.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(VmItemsDetailResponse vmItemsDetailResponse) {

        // This log line reads element 0, so it is skipped when the response list is empty.
        if (!vmItemsDetailResponse.getData().getList().isEmpty())
            Log.d("successs_______________","="+vmItemsDetailResponse.getData().getList().get(0).getSlot_identifier());

        ArrayList<Integer> arrayList=new ArrayList<>();
        ArrayList<Integer> arrayList1 = new ArrayList<>();
        // The list is kept for the share message.
        vmItemDetailListsGlobal = vmItemsDetailResponse.getData().getList();

        for (int i=0; i < vmItemsDetailResponse.getData().getList().size(); i++) {
            String slotId = vmItemsDetailResponse.getData().getList().get(i).getSlot_identifier();
            // Each identifier must be non-empty and start with a digit. substring throws on an
            // empty string, and Integer.valueOf throws NumberFormatException on a non-digit. For
            // example, "23" gives tray 2.
            Log.d("start slot id", "=" + slotId.substring(0, 1));

            // The first digit of the slot identifier is the tray number
            arrayList.add(Integer.valueOf(slotId.substring(0, 1)));

        }

        // Tray numbers in list order are passed along with the list, so the counts and the card
        // order line up.
        findDuplication(arrayList,vmItemsDetailResponse.getData().getList());


    }

    /**
     * for loop to initialize(consider size of array list is maximum tray).
     * set.add() method return boolean value if element is successfully added in array list while remove duplicate element.
     * if add() function return true that means element is unique(if that is not unique element it wont passed into set)
     * and then we put that value into map with default map value 1.
     * if this is duplicate element add() function return false and inside else part we will put key-value pair in map
     * and increase the value of map by default value 1.
     * @param arrayList tray number of each slot
     * @param list slots to show
     */

    private void findDuplication(ArrayList<Integer> arrayList, List<VmItemDetailList> list) {

        // map and the set are rebuilt on each call.
        map = new HashMap<>();
        Set set = new LinkedHashSet();

        // Seeding keys 1 to 6 with null gives those six trays a row even when empty. rows is then
        // at least 6, and a tray numbered 7 to 9 raises it.
        for (int i = 1; i < 7; i++){
            map.put(i,null);
        }

        //Looping through input
        for (Integer val : arrayList) {
            //If element is unique then we have count equal to 1
            //or if not unique then get the value of it and increase count by 1
            int count = set.add(val) ? 1 : (map.get(val) == null ? 0 : map.get(val)+1);

            //put the count value with corresponding number
            map.put(val, count);
        }

        // Example: trays [1, 1, 2, 1] give {1=3, 2=1, 3 to 6=null}. The first 1 enters the set
        // with count 1, and each repeat reads the stored count and adds one.
        System.out.println(map+"map lemgth="+map.size());

        // The row count is the highest tray number, not the number of distinct keys. ShowView
        // reads map.get(i+1) for i from 0 to rows-1.
        rows = Collections.max(map.keySet());

        // ShowView runs only after map and rows are set, because its row loop reads both.
        ShowView(list);
    }

    @Override
    public void errorMsg(String error) {
        // Shows the error text through the inherited showAlert.
        showAlert(error);
    }

    @Override
    public void onCancelClick() {

    }

    /**
     * Runs the default back handling, then starts VmActivity with this VM's id and name and
     * finishes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(VmDetailsActivity.this, VmActivity.class);
        intent.putExtra("vmId",vmId);
        intent.putExtra("vmName",vmName);
        startActivity(intent);
        finish();
    }
}
