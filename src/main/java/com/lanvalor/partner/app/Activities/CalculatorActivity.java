/*
 * A shopping-total calculator screen: it asks a presenter for up to 500 products, then lets the
 * user pick products in a fixed first row and in rows added at runtime. Each row's price is its
 * quantity times the product's offer price, and the running total is shown as the title of a menu
 * item. onSuccess fills the shared name, productCodeLists and namePrice collections that every row
 * handler reads, and onAddField needs name to be loaded first. allEds and count track the added
 * rows, and item must be set by onCreateOptionsMenu before any handler writes a total. Bottom
 * navigation opens sibling screens, and a pending Firebase dynamic link is read and logged.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.cepheuen.elegantnumberbutton.view.ElegantNumberButton;
import com.lanvalor.partner.app.Contract.ProductCodeContract;
import com.lanvalor.partner.app.DataLoader.ProductCodeDataLoader;
import com.lanvalor.partner.app.Presenter.ProductCodePresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.ProductCodeList;
import com.lanvalor.partner.app.Response.ProductCodeResponse;
import com.lanvalor.partner.app.Utils.BottomNavigationViewHelper;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view: the presenter reports back through startLoader, hideLoader,
 * errorMsg and onSuccess.
 */
public class CalculatorActivity extends BaseActivity implements ProductCodeContract.View {

    private Toolbar toolbar;
    private AutoCompleteTextView productName,productNameInside;
    private EditText edtPrice,edtPriceInside;
    private ElegantNumberButton quantityButton,quantityButtonInside;
    private LinearLayout parentLinearLayout,rowLayout;
    /**
     * Maps a variant name alone to its offer price, so two products with the same variant name
     * share one key, and the later put wins.
     */
    private HashMap<String, Double> namePrice;
    /**
     * Static, so it outlives an instance; onCreate resets it to 0. The totalling loops use it as
     * the number of allEds entries to read.
     */
    private static int count;
    private Button addRowButton, deleteButton,deleteButtonInside;
    List<Button> deleteButtonList;
    private ProgressBar progressBar;
    private ProductCodePresenter productCodePresenter;
    /**
     * Same order as name, so an index found in name gives the matching product.
     */
    private static ArrayList<ProductCodeList> productCodeLists;
    private ArrayList<Double> priceList;
    /**
     * Suggestion strings of the form "variant by manufacturer", one per product.
     */
    private static ArrayList<String> name;

    private static double TotalAmount;
    /**
     * The options menu item whose title shows the total; null until onCreateOptionsMenu runs.
     */
    MenuItem item;

    /**
     * One entry per added row, in creation order; of these lists, only allEds has entries removed
     * when a row is deleted, and it is the one the totals read.
     */
    List<AutoCompleteTextView> allAutoCompleteTextViews;
    List<ElegantNumberButton> allNumberButton;
    List<EditText>allPriceEditText;
    List<EditText> allEds = new ArrayList<>();
    /**
     * Page parameters for the product request, passed as strings.
     */
    int offset,limit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);

        toolbar = findViewById(R.id.toolbar);
        // The static count would otherwise carry over from an earlier instance of this screen.
        count = 0;
        TotalAmount = 0;
        allEds = new ArrayList<EditText>();
        priceList = new ArrayList<>();
        deleteButtonList = new ArrayList<>();
        allNumberButton = new ArrayList<ElegantNumberButton>();
        allAutoCompleteTextViews = new ArrayList<AutoCompleteTextView>();
        allPriceEditText = new ArrayList<EditText>();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Calculator");
        }

        parentLinearLayout = (LinearLayout) findViewById(R.id.parent_linear_layout);
        progressBar = findViewById(R.id.progressBar);
        rowLayout = findViewById(R.id.row_layout);
        addRowButton = findViewById(R.id.add_field_button);
        edtPrice = (EditText) findViewById(R.id.price);
        quantityButton = (ElegantNumberButton) findViewById(R.id.quantity);
        quantityButton.setBackgroundColor(Color.parseColor("#0ead74"));
        deleteButton =  findViewById(R.id.delete_button);
        // The price field is filled only by code, as quantity times unit price.
        edtPrice.setFocusable(false);
        // The presenter is built over the data loader and this view; onContinue asks for the first
        // 500 products, and the outcome comes back through onSuccess or errorMsg.
        ProductCodeDataLoader productCodeDataLoader = new ProductCodeDataLoader(this);
        productCodePresenter = new ProductCodePresenter(productCodeDataLoader, this);
        limit = 500;
        offset = 0;
        productCodePresenter.onContinue(String.valueOf(limit),String.valueOf(offset));
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        BottomNavigationViewHelper.removeShiftMode(navigation);
        // Each target is opened with REORDER_TO_FRONT, so an existing instance in the task is
        // brought forward rather than stacked again. Returning true marks the tapped item as
        // selected, even for ids not matched.
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener(){
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.nav_product_code:

                        // Stores an origin marker in SaveDataManager before opening the product
                        // code screen.
                        SaveDataManager.getInstance(CalculatorActivity.this).setComingFrom("StockInPage");
                        Intent intProdInv = new Intent(CalculatorActivity.this, ProductCodeActivity.class);
                        intProdInv.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intProdInv);

                        break;
                    case R.id.nav_vm:

                        Intent intVmUb = new Intent(CalculatorActivity.this, VmActivity.class);
                        intVmUb.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intVmUb);

                        break;
                    case R.id.nav_stock_in:

                        Intent intSIHUb = new Intent(CalculatorActivity.this, StockInActivity.class);
                        intSIHUb.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intSIHUb);


                        break;

                }
                return true;
            }
        });

        // Recomputes the first row's price and the total. For example, quantity 3 and an offer
        // price of 25.0 give 75.0. An unknown product shows a snackbar and puts the quantity back
        // to 1.
        quantityButton.setOnClickListener(new ElegantNumberButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                String number =  quantityButton.getNumber();
                String productNameText = productName.getText().toString();
                // The lookup key is the trimmed variant name that the item click writes into the
                // field; free-typed text that is not a key goes to the else branch.
                if(productNameText!=null && namePrice.get(productName.getText().toString())!=null) {
                    priceList = new ArrayList<>();
                    double amount = Double.valueOf(number) * Double.valueOf(namePrice.get(productName.getText().toString()));
                    edtPrice.setText(String.valueOf(amount));
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            if (allEds != null && allEds.size() > 0) {
                                Log.d("Total amount for count" + String.valueOf(count) + " is : ", "=" + allEds.get(i).getText().toString());

                                // Empty price fields are skipped, so Double.valueOf never sees an
                                // empty string.
                                if (allEds.get(i).getText() != null && allEds.get(i).getText().length() > 0) {
                                    priceList.add(Double.valueOf(allEds.get(i).getText().toString()));
                                }
                            }
                        }
                    }
                    // The first row's price is added last.
                    priceList.add(Double.valueOf(edtPrice.getText().toString()));
                    double totalAmount = sum(priceList);
                    // With added rows at 75.0 and 40.0 and a first row at 20.0, the title becomes
                    // "Total : 135.0".
                    item.setTitle("Total : " + String.valueOf(totalAmount));
                }
                else
                {
                    Snackbar snackbar = Snackbar.make(parentLinearLayout, "Please make sure you have choosed correct product.", Snackbar.LENGTH_LONG);
                    snackbar.show();
                    quantityButton.setNumber("1");
                }
            }
        });

        // Removes the first row and subtracts its price from the total parsed out of the title.
        // For example, "Total : 135.0" minus 20.0 gives "Total :115.0". Any parse failure is
        // caught and printed, and the price field is reset in either case.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try
                {
                    // count tracks only the added rows, so it stays equal to the number of added
                    // price fields when the fixed first row is removed.
                    count = allEds.size();
                    // The button's parent is the row view that is taken out of the layout.
                    parentLinearLayout.removeView((View) v.getParent());
                    String itemTitle = item.getTitle().toString();
                    Log.d("example.substring(example.lastIndexOf(\"/\") + 1)", "=" + itemTitle.substring(itemTitle.lastIndexOf(":") + 1));
                    // The text after the last colon keeps its leading space, which Double.valueOf
                    // ignores.
                    double totalAmount = Double.valueOf(itemTitle.substring(itemTitle.lastIndexOf(":") + 1)) - Double.valueOf(edtPrice.getText().toString());
                    item.setTitle("Total :" + totalAmount);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // "0" is non-empty, so later totals add 0.0 for this row instead of skipping it.
                edtPrice.setText("0");

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.calculator, menu);
        // Kept so the row handlers can write the total into this item's title.
        item = menu.findItem(R.id.action_search);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        switch (id) {
            // Up navigation goes through the same path as the back key; action_search is consumed
            // and does nothing else, and other ids go to the superclass.
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_search:
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

            // CLEAR_TOP drops any activities above an existing HomeActivity in the task.
            // super.onBackPressed then finishes this screen.
            Intent intent = new Intent(CalculatorActivity.this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);


        super.onBackPressed();
    }

    /**
     * Adds one product row and wires its handlers, using the loaded names, so it needs onSuccess
     * to have run first. count grows by one, and the row's price field joins allEds.
     */
    public void onAddField(View v) {

        count = count + 1;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = inflater.inflate(R.layout.field, null);

        parentLinearLayout.setEnabled(false);
        // Insert the new row before the last two children.
        parentLinearLayout.addView(rowView, parentLinearLayout.getChildCount() - 2);

        // For example, with five children the row goes in at index 3, giving position 1; the same
        // value is set as a tag on the layout and on the row's widgets.
        int position = parentLinearLayout.indexOfChild(rowView)-2;
        Log.d("position______","="+position);
        parentLinearLayout.setTag(Integer.valueOf(position));

        // The adapter gets the names as they are now; a later onSuccess builds a new list and does
        // not change this row's suggestions.
        String[] mStringArray = name.toArray(new String[name.size()]);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.mytextview, mStringArray);

        productNameInside = (AutoCompleteTextView) rowView.findViewById(R.id.number_edit_text_inside);
        allAutoCompleteTextViews.add(productNameInside);
        productNameInside.setFocusableInTouchMode(true);
        productNameInside.setFocusable(true);
        // Focus moves to the new row's product field, so the user can type at once.
        productNameInside.requestFocus();
        edtPriceInside = (EditText) rowView.findViewById(R.id.price);
        allPriceEditText.add(edtPriceInside);
        allEds.add(edtPriceInside);
        quantityButtonInside = (ElegantNumberButton) rowView.findViewById(R.id.quantity);
        quantityButtonInside.setBackgroundColor(Color.parseColor("#0ead74"));
        allNumberButton.add(quantityButtonInside);
        deleteButtonInside =  rowView.findViewById(R.id.delete_button);
        deleteButtonList.add(deleteButtonInside);
        edtPriceInside.setFocusable(false);
        deleteButtonInside.setTag(Integer.valueOf(position));
        productNameInside.setTag(Integer.valueOf(position));
        quantityButtonInside.setTag(Integer.valueOf(position));
        // Suggestions appear after one typed character.
        productNameInside.setThreshold(1);
        productNameInside.setAdapter(arrayAdapter);
        productNameInside.setTextColor(Color.BLACK);
        // The Inside fields are overwritten by every later onAddField call, so the listeners below
        // capture these finals to act on their own row.
        final AutoCompleteTextView rowProductName = productNameInside;
        final EditText rowPrice = edtPriceInside;
        final ElegantNumberButton rowQuantity = quantityButtonInside;

        productNameInside.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String  text = rowProductName.getText().toString();
                // Same lookup as the main row: the chosen suggestion's variant name, trimmed, must
                // equal a namePrice key or the price lookup below fails.
                String[] removeByManufacturerName = text.split("by");
                int nameIndex = name.indexOf(text);
                String part1 = nameIndex >= 0 ? productCodeLists.get(nameIndex).getVariant_name() : removeByManufacturerName[0];
                rowProductName.setText(part1.trim());
                rowQuantity.setNumber("1");

                // The quantity was just reset to 1, so the amount equals the unit price, for
                // example 25.0.
                double amount = Double.valueOf(rowQuantity.getNumber()) * Double.valueOf(namePrice.get(rowProductName.getText().toString()));
                rowPrice.setText(String.valueOf(amount));
                priceList = new ArrayList<>();
                // rowPrice is in allEds, so this row's new price is part of the sum.
                if(count>0) {
                    for (int i = 0; i < count; i++) {
                        if (allEds != null && allEds.size() > 0) {
                            Log.d("Total amount for count" + String.valueOf(count) + "is:", "=" + allEds.get(i).getText().toString());

                            if (allEds.get(i).getText() != null && allEds.get(i).getText().length() > 0) {
                                priceList.add(Double.valueOf(allEds.get(i).getText().toString()));
                            }
                        }
                    }
                }

                // The main row's price is added only once it has been filled.
                if (edtPrice.getText().length() > 0) {
                    priceList.add(Double.valueOf(edtPrice.getText().toString()));
                }


                double totalAmount = sum(priceList);
                item.setTitle("Total : " + String.valueOf(totalAmount));
            }

        });

        // Recomputes this row's price from its own quantity and unit price, then rebuilds the
        // total from allEds plus the first row if filled. An unknown product shows a snackbar and
        // resets the quantity to 1.
        quantityButtonInside.setOnClickListener(new ElegantNumberButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the position stored when the row was created.
                int position = ((Integer) view.getTag());

                // This row's own views are read and written directly.
                String number =  rowQuantity.getNumber();
                String productNameText = rowProductName.getText().toString();
                if(productNameText!=null && namePrice.get(rowProductName.getText().toString())!=null) {
                    priceList = new ArrayList<>();
                    double amount = Double.valueOf(number) * Double.valueOf(namePrice.get(rowProductName.getText().toString()));
                    rowPrice.setText(String.valueOf(amount));
                    for (int i = 0; i < count; i++) {
                        Log.d("Total amount for count" + String.valueOf(count) + " is : ", "=" + allEds.get(i).getText().toString());
                        if (allEds.get(i).getText().toString() != null && allEds.get(i).getText().toString().length() > 0) {
                            priceList.add(Double.valueOf(allEds.get(i).getText().toString()));
                        }
                    }

                    if (edtPrice.getText().length() > 0) {
                        priceList.add(Double.valueOf(edtPrice.getText().toString()));
                    }
                    double totalAmount = sum(priceList);
                    item.setTitle("Total : " + String.valueOf(totalAmount));
                }
                else
                {
                    Snackbar snackbar = Snackbar.make(parentLinearLayout, "Please make sure you have choosed correct product.", Snackbar.LENGTH_LONG);
                    snackbar.show();
                    rowQuantity.setNumber("1");
                }
            }
        });

        // Drops the row from the layout and from allEds, decrements count, and rebuilds the total
        // from what remains. Errors are caught and printed, so the title may keep its old value.
        deleteButtonInside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try
                {
                    int position = ((Integer) v.getTag());
                    // allEds loses this row's own price field, so it keeps matching the visible
                    // added rows.
                    allEds.remove(rowPrice);
                    count = count - 1;
                    parentLinearLayout.removeView((View) v.getParent());

                    // With one remaining added row at 40.0 and the first row at 20.0, the title
                    // becomes "Total : 60.0".
                    priceList = new ArrayList<>();
                    if(count>0) {
                        for (int i = 0; i < count; i++) {
                            if (allEds != null && allEds.size() > 0) {
                                Log.d("Total Amount for Count" + String.valueOf(count) + " is : ", "=" + allEds.get(i).getText().toString());

                                if (allEds.get(i).getText() != null && allEds.get(i).getText().length() > 0) {
                                    priceList.add(Double.valueOf(allEds.get(i).getText().toString()));
                                }
                            }
                        }
                    }

                    if (edtPrice.getText().length() > 0) {
                        priceList.add(Double.valueOf(edtPrice.getText().toString()));
                    }
                    double totalAmount = sum(priceList);
                    item.setTitle("Total : " + String.valueOf(totalAmount));

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Adds the values in list order; an empty list gives 0.0, and a null element would throw when
     * unboxed.
     */
    public static double sum(ArrayList<Double> list) {
        double sum = 0;
        for (double d : list) {
            sum += d;
        }
        return sum;
    }

    @Override
    public void startLoader() {
        // The MULTIPLY filter tints the indeterminate spinner drawable.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
        // While the spinner shows, the rows and the add button are hidden.
        rowLayout.setVisibility(View.GONE);
        addRowButton.setVisibility(View.GONE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
        rowLayout.setVisibility(View.VISIBLE);
        addRowButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the message both through BaseActivity's showAlert and as a snackbar, then hides the
     * rows and the add button; in this class only hideLoader makes them visible again.
     */
    @Override
    public void errorMsg(String msg) {

        showAlert(msg);
        Snackbar snackbar = Snackbar
                .make(parentLinearLayout, msg, Snackbar.LENGTH_LONG);
        snackbar.show();
        rowLayout.setVisibility(View.GONE);
        addRowButton.setVisibility(View.GONE);
    }

    @Override
    public void onCancelClick() {

    }

    /**
     * Rebuilds the three shared collections from the response, then wires the first row's product
     * field. For example, variant "A" by manufacturer "B" adds "A by B" to name and maps "A" to
     * its offer price. Index i is the same product in name and productCodeLists.
     */
    @Override
    public void onSuccess(ProductCodeResponse productCodeResponse) {
        productCodeLists = new ArrayList<>();
        name = new ArrayList<String>();
        namePrice =  new HashMap<String, Double>();

        for (int i = 0; i < productCodeResponse.getData().getList().size(); i++) {

            productCodeLists.add(productCodeResponse.getData().getList().get(i));
            name.add(productCodeResponse.getData().getList().get(i).getVariant_name()+" by "+productCodeResponse.getData().getList().get(i).getManufacturer_name());
            namePrice.put(productCodeResponse.getData().getList().get(i).getVariant_name(),productCodeResponse.getData().getList().get(i).getOffer_price());
        }

        // This adapter reads name itself, not a copied array.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.mytextview, name);
        productName = (AutoCompleteTextView) findViewById(R.id.number_edit_text);
        productName.setThreshold(1);
        productName.setAdapter(arrayAdapter);
        productName.setTextColor(Color.BLACK);
        productName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The try only rewrites the field text; the price and total work sits in finally,
                // so it runs even if the rewrite throws.
                try {
                    String text = productName.getText().toString();
                    // The suggestion text is "variant by manufacturer"; its index in name gives
                    // the product whose variant name keys namePrice. The first piece before "by"
                    // is used only when the text is not a listed suggestion.
                    String[] removeByManufacturerName = text.split("by");
                    int nameIndex = name.indexOf(text);
                    String part1 = nameIndex >= 0 ? productCodeLists.get(nameIndex).getVariant_name() : removeByManufacturerName[0];
                    productName.setText(part1.trim());
                    Log.d("Part1$$$$$$$$$$$$$$$$$$$$$$$$$$$$$", "=" + part1);
                    Log.d("your selected item", "" + productName.getText().toString());
                    Log.d("Quantity","="+namePrice.get(productName.getText().toString()));

                }
                catch (Exception e)
                {
                    // the price and total are updated in finally
                }
                finally {
                    // Re-enables the quantity control and sets it to 1, so the first row's price
                    // equals the unit price.
                    quantityButton.setEnabled(true);
                    quantityButton.setNumber("1");
                    double amount = Double.valueOf(quantityButton.getNumber().toString()) * Double.valueOf(namePrice.get(productName.getText().toString()));
                    edtPrice.setText(String.valueOf(amount));
                    // The total is rebuilt from the added rows' price fields plus the main row's
                    // new amount.
                    priceList = new ArrayList<>();
                    // Only added rows are read here; the first row's new amount is added
                    // separately, so its old field value is never counted twice.
                    for (int i = 0; i < count; i++) {
                        if (allEds.get(i).getText() != null && allEds.get(i).getText().length() > 0) {
                            priceList.add(Double.valueOf(allEds.get(i).getText().toString()));
                        }
                    }
                    // For example, added rows at 75.0 and 40.0 plus a new amount of 25.0 give
                    // "Total : 140.0".
                    priceList.add(Double.valueOf(amount));
                    double totalAmount = sum(priceList);
                    item.setTitle("Total : " + String.valueOf(totalAmount));

                }


            }

        });

        // Reads any pending Firebase dynamic link from the launching intent, with the listeners
        // tied to this activity. A link is only logged; the second log line is written on every
        // success, and a failure is logged as a warning.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {


                        if (pendingDynamicLinkData != null) {
                            Uri deepLink = pendingDynamicLinkData.getLink();
                            Log.d("partnerAppdeepLink##################", "getDynamicLink:deepLink" + deepLink);

                        }
                        Log.d("partnerAppoutIf######################", "getDynamicLink:onFailure");

                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w("partnerAppFAiled################", "getDynamicLink:onFailure", e);
                    }
                });

    }

}
