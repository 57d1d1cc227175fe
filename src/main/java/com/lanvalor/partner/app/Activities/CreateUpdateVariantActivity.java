/*
 * Creates or edits one product variant. It reads the mode, brand, variant and product id from the
 * launching intent, fills a form, validates it and hands a JSON body to the variant presenter.
 * onCreate looks up the views and listeners first, then starts the drop-down load and sets up
 * create or update mode. The drop-down callback fills four spinners, whose listeners keep the
 * chosen entries in fields. Picking an image file starts an Amplify Storage upload, and its
 * success sets imageUrl; both the create and update paths need that field, the spinner choices and
 * the toggle strings. A read-storage permission check decides whether the upload icon is enabled,
 * and a success callback from the presenter closes the screen.
 */
package com.lanvalor.partner.app.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.core.Amplify;
import com.lanvalor.partner.app.Contract.CreateUpdateVariantContract;
import com.lanvalor.partner.app.Contract.DropDownListContract;
import com.lanvalor.partner.app.DataLoader.CreateUpdateVariantDataLoader;
import com.lanvalor.partner.app.DataLoader.DropDownListDataLoader;
import com.lanvalor.partner.app.Presenter.CreateUpdateVariantPresenter;
import com.lanvalor.partner.app.Presenter.DropDownListPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.BrandObject;
import com.lanvalor.partner.app.Response.DropDownResponse;
import com.lanvalor.partner.app.Response.MealTypeClass;
import com.lanvalor.partner.app.Response.TaxTypeObject;
import com.lanvalor.partner.app.Response.VariantObject;
import com.lanvalor.partner.app.Utils.CommonUtils;
import com.lanvalor.partner.app.Utils.ImageFilePath;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Implements both presenter view contracts, so startLoader, hideLoader, errorMsg and the two
 * onSuccess overloads are its callbacks. It also serves as the single click listener for the three
 * action buttons and the upload icon.
 */
public class CreateUpdateVariantActivity extends BaseActivity implements CreateUpdateVariantContract.View, View.OnClickListener, DropDownListContract.View {

    Toolbar toolbar;
    /**
     * Mode taken from the "operation" extra. onCreate treats "create" in any case as create mode
     * and every other value as update mode.
     */
    String operation;
    /**
     * Brand passed as the "brand" extra. Its id and name fill the header, and every action button
     * needs it to be non-null before doing anything.
     */
    BrandObject brandObject = null;
    /**
     * Variant being edited, from the "variant" extra. Update mode reads it to prefill the form and
     * to pick the matching spinner entries. The new and update buttons need it to be non-null.
     */
    VariantObject variantObject = null;
    /**
     * Id of the product the variant belongs to, from the "productId" extra. It is sent with both
     * create and update calls, and no action button does anything while it is null.
     */
    String productId;
    /**
     * The image path that the create and update requests send: the variant's own image in update
     * mode, or the key of an upload that succeeded. It stays null until one is known, so
     * validation reports "Image not available".
     */
    String imageUrl = null;
    /**
     * Flags sent in the request as the strings "0" or "1". The switch listeners and initViewUpdate
     * keep them in step with the three switches.
     */
    String isActive = "0", isVeg = "0", isSpecial = "0";
    /**
     * Current spinner choices. Each is null until a real entry is picked, and validation stops at
     * a toast while any of them is null.
     */
    MealTypeClass selectedPackageType, selectedMealType, selectedQuantityType;
    TaxTypeObject selectedTaxType;

    TextView id, name, heading, idHeading, nameHeading, baseId, variantId;
    EditText et_create_size, et_hsn_code;
    EditText variantName, descTitle, descBody, serving, selflife, heating, qtyValue, pkgWeight;
    Spinner packageType, mealType, quantityType, taxType;
    Switch isActiveStatus, isVegStatus, isSpecialStatus;
    Button createButton, editButton, newButton;
    RecyclerView imageRecyclerview;
    private ProgressBar progressBar;
    CreateUpdateVariantDataLoader createUpdateVariantDataLoader;
    CreateUpdateVariantPresenter createUpdateVariantPresenter;
    DropDownListDataLoader dropDownListDataLoader;
    DropDownListPresenter dropDownListPresenter;

    ImageView uploadImage, imageValue;

    /**
     * Request code used by both permission requests and matched again in
     * onRequestPermissionsResult.
     */
    public final static int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;
    /**
     * Backing lists for the spinners. onSuccess replaces each one with the server list plus a
     * trailing "Select One" placeholder.
     */
    List<MealTypeClass> packageTypeList = new ArrayList<>();
    List<MealTypeClass> mealTypeList = new ArrayList<>();
    List<MealTypeClass> quantityTypeList = new ArrayList<>();
    List<TaxTypeObject> taxTypeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_update_variant);
        // Views and presenters must exist before initView, which sets listeners on them and starts
        // the drop-down load.
        initializeAllVariable();
        // Reads the extras, so operation, brand, variant and productId are known before the mode
        // setup below.
        initView();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }
        // This check ignores case, while the checks in afterTextChanged and onSuccess compare
        // exactly. So only the exact value "create" is treated as create mode in all three places.
        if (operation.equalsIgnoreCase("create")) {
            actionBar.setTitle("Create Variant");
            initViewCreate();
        } else {
            actionBar.setTitle("Update Variant");
            initViewUpdate();
        }
        // Below API 23, or once the permission has been granted, the upload icon is enabled at
        // once. Otherwise the answer in onRequestPermissionsResult decides.
        if (checkPermissionREAD_EXTERNAL_STORAGE(this)) {
            uploadImage.setEnabled(true);
        }
    }

    private void initView() {
        // requireNonNull throws when the intent carries no extras. Each extra is copied only when
        // present, so a missing one leaves its field at its default.
        if (Objects.requireNonNull(getIntent().getExtras()).getString("operation") != null) {
            operation = getIntent().getExtras().getString("operation");
            Log.e("TAG", "onCreate: " + operation);
        }
        if (getIntent().getExtras().getParcelable("variant") != null) {
            variantObject = getIntent().getExtras().getParcelable("variant");
            Log.e("TAG", "onCreate: " + variantObject.toString());
        }
        if (getIntent().getExtras().getParcelable("brand") != null) {
            brandObject = getIntent().getExtras().getParcelable("brand");
            Log.e("TAG", "onCreate: " + brandObject.toString());
        }
        if (getIntent().getExtras().getString("productId") != null) {
            productId = getIntent().getExtras().getString("productId");
            Log.e("TAG", "onCreate: " + productId);
        }
        // The header always shows brand labels; the values are filled only when a brand was
        // passed.
        idHeading.setText("BRAND ID");
        nameHeading.setText("BRAND NAME");
        if (brandObject != null) {
            id.setText(brandObject.getId());
            name.setText(brandObject.getName());
        }
        // Each switch listener copies its checked state into the matching "0"/"1" string that the
        // request bodies send.
        isVegStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isVeg = "1";
                } else {
                    isVeg = "0";
                }
            }
        });
        isActiveStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isActive = "1";
                    // Turning the active switch on also paints the create button green. Turning it
                    // off leaves the colour as it was.
                    createButton.setBackgroundColor(Color.parseColor("#38BD5D"));
                } else {
                    isActive = "0";
                }
            }
        });
        isSpecialStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isSpecial = "1";
                } else {
                    isSpecial = "0";
                }
            }
        });
        // The spinner listeners keep the current choice in a field. The field stays null until
        // onSuccess installs an adapter and a selection fires, and is null again while the "Select
        // One" placeholder (id "0") is selected.
        packageType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                MealTypeClass picked = (MealTypeClass) parent.getItemAtPosition(position);
                selectedPackageType = picked.getId().equals("0") ? null : picked;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mealType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                MealTypeClass picked = (MealTypeClass) parent.getItemAtPosition(position);
                selectedMealType = picked.getId().equals("0") ? null : picked;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        quantityType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                MealTypeClass picked = (MealTypeClass) parent.getItemAtPosition(position);
                selectedQuantityType = picked.getId().equals("0") ? null : picked;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        taxType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TaxTypeObject picked = (TaxTypeObject) parent.getItemAtPosition(position);
                selectedTaxType = picked.getId().equals("0") ? null : picked;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        variantName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // In create mode the create button is green while the name has text and grey while
                // it is empty, and focus ends up back on the name field. Update mode leaves the
                // buttons alone.
                if (operation.equals("create")) {
                    if (!s.toString().isEmpty()) {
                        variantName.clearFocus();
                        createButton.setBackgroundColor(Color.parseColor("#38BD5D"));
                    } else {
                        variantName.clearFocus();
                        createButton.setBackgroundColor(Color.parseColor("#C4C4C4"));
                    }
                    variantName.requestFocus();
                }
            }
        });
        // Starts the drop-down presenter. onSuccess(DropDownResponse) below is the callback that
        // fills the four spinners.
        dropDownListPresenter.onContinue();

    }

    private void initializeAllVariable() {
        // Looks up every view and builds both presenters with this activity as their view. It must
        // run before initView and the mode setup, which use these fields.
        toolbar = findViewById(R.id.toolbar);

        id = findViewById(R.id.id);
        name = findViewById(R.id.name);
        heading = findViewById(R.id.heading);
        idHeading = findViewById(R.id.id_heading);
        nameHeading = findViewById(R.id.name_heading);
        baseId = findViewById(R.id.base_id);
        variantId = findViewById(R.id.variant_id);

        variantName = findViewById(R.id.variant_name);
        descTitle = findViewById(R.id.desc_title);
        descBody = findViewById(R.id.desc_body);
        serving = findViewById(R.id.serving_value);
        selflife = findViewById(R.id.self_life_value);
        heating = findViewById(R.id.heating_value);
        qtyValue = findViewById(R.id.qty_value);
        pkgWeight = findViewById(R.id.package_value);
        createButton = findViewById(R.id.create_button);
        // The three buttons and the upload icon share this activity's onClick, which tells them
        // apart by view id.
        createButton.setOnClickListener(this);
        editButton = findViewById(R.id.update_button);
        editButton.setOnClickListener(this);
        newButton = findViewById(R.id.new_button);
        newButton.setOnClickListener(this);
        uploadImage = findViewById(R.id.upload_image);
        uploadImage.setOnClickListener(this);
        isActiveStatus = findViewById(R.id.activeStatus);
        isVegStatus = findViewById(R.id.vegStatus);
        isSpecialStatus = findViewById(R.id.specialStatus);
        progressBar = findViewById(R.id.progressBar);
        createUpdateVariantDataLoader = new CreateUpdateVariantDataLoader(CreateUpdateVariantActivity.this);
        createUpdateVariantPresenter = new CreateUpdateVariantPresenter(this, createUpdateVariantDataLoader);
        dropDownListDataLoader = new DropDownListDataLoader(CreateUpdateVariantActivity.this);
        dropDownListPresenter = new DropDownListPresenter(this, dropDownListDataLoader);
        packageType = findViewById(R.id.package_type_value);
        mealType = findViewById(R.id.meal_type_value);
        quantityType = findViewById(R.id.qty_type_value);
        taxType = findViewById(R.id.tax_type_value);
        imageRecyclerview = findViewById(R.id.image_rv);
        imageRecyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        imageRecyclerview.setItemAnimator(new DefaultItemAnimator());
        imageValue = findViewById(R.id.imageValue);
        et_create_size = findViewById(R.id.et_create_size);
        et_hsn_code = findViewById(R.id.et_hsn_code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the file pick started from onClick. A cancelled pick has a different
        // result code and changes nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Uri selectedImage = data.getData();
            Log.e("TAG", "MyAmplifyApp selectedImage =" + selectedImage.toString());
            // The preview shows the picked content straight from its URI, before any upload has
            // happened.
            imageValue.setVisibility(View.VISIBLE);
            imageValue.setImageURI(selectedImage);
            String filePath = ImageFilePath.getPath(this, data.getData());
            Log.e("TAG", "MyAmplifyApp filePath =" + filePath);
            // For example, filePath "/storage/emulated/0/Pictures/cake.jpg" gives tmp "/cake.jpg"
            // and ext "jpg", and splitting on tmp leaves the folder "/storage/emulated/0/Pictures"
            // in parts[0].
            String tmp = filePath.substring(filePath.lastIndexOf("/"));
            String ext = filePath.substring(filePath.lastIndexOf(".") + 1);
            String[] parts = filePath.split(tmp, 2);
            Log.e("TAG", "MyAmplifyApp path =" + parts[0]);
            Log.e("TAG", "MyAmplifyApp =" + ext);
            // The name suffix is the first three hex characters of a random UUID with its dashes
            // removed. For example, name "Paneer" and a UUID starting "a3f9" give "Paneera3f".
            String randomUUIDString = UUID.randomUUID().toString();
            String trimmedUUID = randomUUIDString.replaceAll("-", "");
            String uniqueImageName = trimmedUUID.substring(0, 3);
            String newName = variantName.getText().toString().trim() + uniqueImageName;
            Log.e("TAG", "MyAmplifyApp =" + newName);
            String[] validImageExtension = new String[]{"img", "jpg", "jpeg", "gif", "png"};
            // The extension is matched against the five entries in any case, so "JPG" is an image
            // too. Any other extension skips both the upload and the imageUrl update.
            if (ext.equalsIgnoreCase(validImageExtension[0]) || ext.equalsIgnoreCase(validImageExtension[1]) || ext.equalsIgnoreCase(validImageExtension[2])
                    || ext.equalsIgnoreCase(validImageExtension[3]) || ext.equalsIgnoreCase(validImageExtension[4])) {
                // The picked file is renamed within its own folder, e.g. to "Paneera3f.jpg". The
                // upload still reads from the content URI; pathCDEF supplies only the file name,
                // which becomes the storage key.
                File pathCDEF = new File(parts[0], newName.trim() + "." + ext);
                File oldns = new File(filePath);
                oldns.renameTo(pathCDEF);
                Log.e("TAG", "MyAmplifyApp old =" + oldns);
                Log.e("TAG", "MyAmplifyApp new  =" + pathCDEF);
                File file2Upload = pathCDEF;
                InputStream exampleInputStream = null;
                try {
                    exampleInputStream = getContentResolver().openInputStream(selectedImage);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // The storage key is only the new file name, with no folder. The upload runs
                // asynchronously; only once it has succeeded does getURL, 100 ms later on the main
                // thread, set imageUrl to the key. A failed upload is only logged.
                Amplify.Storage.uploadInputStream(file2Upload.getName(),
                        exampleInputStream,
                        result -> {
                            Log.d("MyAmplifyApp", "Uploaded InputStream for key: " + result.getKey());
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getURL(pathCDEF.getName());
                                }
                            }, 100);
                        },
                        error -> Log.e("MyAmplifyApp", "Error uploading InputStream: ", error)
                );

            }
        }
    }

    /**
     * Resolves a media URI to a file-system path through the activity's managed query. It reads
     * the DATA column of the first row.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String imagePath = cursor.getString(column_index);
        Log.d("TAG", "imagePath =" + imagePath);
        return cursor.getString(column_index);
    }

    /**
     * Does the same lookup through the content resolver and closes the cursor. It returns "Not
     * found" when there is no cursor, no row or a null value.
     */
    public static String getPath(Context context, Uri uri) {
        String result = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                result = cursor.getString(column_index);
            }
            cursor.close();
        }
        if (result == null) {
            result = "Not found";
        }
        return result;
    }


    /**
     * Called on the main thread after an upload succeeds. The URL request's outcome is only
     * logged. imageUrl is set straight away to "public/" plus the key, e.g.
     * "public/Paneera3f.jpg", without waiting for that outcome.
     */
    private void getURL(String key) {
        // Request the S3 object's URL; the stored path is the public key
        Amplify.Storage.getUrl(
                key,
                result -> Log.i("MyAmplifyApp", "Successfully generated: " + result.getUrl()),
                error -> Log.e("MyAmplifyApp", "URL generation failure", error)
        );
        imageUrl = "public/" + key;
        Log.e("TAG", "MyAmplifyApp :" + imageUrl);
    }

    /**
     * Create mode shows only the create button, hides the variant id and takes the base id from
     * the productId extra.
     */
    private void initViewCreate() {
        variantId.setVisibility(View.GONE);
        baseId.setText("Base ID " + productId);
        editButton.setVisibility(View.GONE);
        newButton.setVisibility(View.GONE);
        createButton.setVisibility(View.VISIBLE);
    }

    /**
     * Update mode shows the update and new buttons and copies the variant's values into the form.
     * It reads variantObject, which comes from the "variant" extra.
     */
    private void initViewUpdate() {
        editButton.setVisibility(View.VISIBLE);
        newButton.setVisibility(View.VISIBLE);
        createButton.setVisibility(View.GONE);
        variantId.setText("Variant ID " + variantObject.getId());
        variantId.setVisibility(View.VISIBLE);
        baseId.setText("Base ID " + variantObject.getProductId());
        variantName.setText(variantObject.getName());
        descTitle.setText(variantObject.getTitle());
        descBody.setText(variantObject.getDescription());
        serving.setText(variantObject.getServing());
        selflife.setText(variantObject.getShelf_life());
        heating.setText(variantObject.getMicrowave_heating_required());
        qtyValue.setText(variantObject.getQuantity_value());
        pkgWeight.setText(variantObject.getWith_packaging_weight());
        // The HSN code and crate size fall back to "0" when the variant has none.
        if (variantObject.getHsnCode() != null) {
            et_hsn_code.setText(variantObject.getHsnCode());
        } else {
            et_hsn_code.setText("0");
        }
        if (variantObject.getCrateSize() != null) {
            et_create_size.setText(variantObject.getCrateSize());
        } else {
            et_create_size.setText("0");
        }
        // Each flag string is assigned here as well as through setChecked. The switch listener
        // fires only when the checked state changes, so setChecked(false) on a switch that is
        // already unchecked would not set the string.
        if (variantObject.getIs_veg().equals("1")) {
            isVegStatus.setChecked(true);
            isVeg = "1";
        } else {
            isVegStatus.setChecked(false);
            isVeg = "0";
        }
        if (variantObject.getIs_special().equals("1")) {
            isSpecialStatus.setChecked(true);
            isSpecial = "1";
        } else {
            isSpecialStatus.setChecked(false);
            isSpecial = "0";
        }
        if (variantObject.getIs_active().equals("1")) {
            isActiveStatus.setChecked(true);
            isActive = "1";
        } else {
            isActiveStatus.setChecked(false);
            isActive = "0";
        }
        Log.e("TAG", "initViewUpdate: " + variantObject.toString());

        // With a stored image, Picasso loads the preview from a fixed storage base address plus
        // that path. imageUrl takes the stored path, so an update can pass validation without a
        // new upload.
        if (variantObject.getVariantImage() != null) {
            imageValue.setVisibility(View.VISIBLE);
            String s = "https://s3.ap-south-1.amazonaws.com/example-bucket/prod/";
            String s2 = s + variantObject.getVariantImage();
            Picasso.with(this).load(s2).into(imageValue);
            imageUrl = variantObject.getVariantImage();
            Log.e("TAG", "initViewUpdate: " + imageUrl);
            Log.e("TAG", "initViewUpdate: " + variantObject.getVariantImage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Each action button does nothing unless the extras it needs are present. The new button
        // runs the create validation, so in update mode it sends the prefilled form as a new
        // variant under productId.
        switch (view.getId()) {
            case R.id.create_button:
                if (productId != null && brandObject != null) {
                    checkValidationCreate();
                }
                break;
            case R.id.new_button:
                if (productId != null && brandObject != null && variantObject != null) {
                    checkValidationCreate();
                }
                break;
            case R.id.update_button:
                if (productId != null && brandObject != null && variantObject != null) {
                    Log.e("TAG", "onClick: " + productId.toString());
                    checkValidationUpdate();
                }
                break;
            case R.id.upload_image:
                // Opens a picker for any content type. The result arrives in onActivityResult
                // under request code 1, where only the five image extensions lead to an upload.
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType("*/*");
                startActivityForResult(i, 1);
            default:
                break;
        }
    }

    /**
     * Checks the fields top to bottom and stops at the first problem, so each tap shows one error
     * or toast. Text fields get an inline error, while the image and spinner choices get a toast.
     * For the name, title and body, text for which CommonUtils.validWord returns true is rejected
     * in the same way as empty text.
     */
    private void checkValidationCreate() {
        String variantTitle = variantName.getText().toString();
        if (CommonUtils.validWord(variantTitle) || variantName.getText().toString().isEmpty()) {
            variantName.setError("Field is Empty/Symbols Not Allowed ");
        } else {
            String descriptionTitle = descTitle.getText().toString();
            if (descriptionTitle.isEmpty() || CommonUtils.validWord(descriptionTitle)) {
                descTitle.setError("Field is Empty/Symbols Not Allowed ");
            } else {
                String descriptionText = descBody.getText().toString();
                if (descriptionText.isEmpty() || CommonUtils.validWord(descriptionText)) {
                    descBody.setError("Field is Empty/Symbols Not Allowed ");
                } else {
                    // imageUrl comes either from an existing variant image or from a finished
                    // upload.
                    if (imageUrl != null) {
                        // A spinner left on its "Select One" placeholder has a null choice.
                        if (selectedPackageType != null) {
                            if (selectedMealType != null) {
                                String servingValue = serving.getText().toString();
                                if (servingValue.isEmpty()) {
                                    serving.setError("Field is Empty/Symbols Not Allowed ");
                                } else {
                                    String shelfLife = selflife.getText().toString();
                                    if (shelfLife.isEmpty()) {
                                        selflife.setError("Field is Empty/Symbols Not Allowed ");
                                    } else {
                                        String heatingValue = heating.getText().toString();
                                        if (heatingValue.isEmpty()) {
                                            heating.setError("Field is Empty/Symbols Not Allowed ");
                                        } else {
                                            String quantityValue = qtyValue.getText().toString();
                                            if (quantityValue.isEmpty()) {
                                                qtyValue.setError("Field is Empty/Symbols Not Allowed ");
                                            } else {
                                                String packageValue = pkgWeight.getText().toString();
                                                if (packageValue.isEmpty()) {
                                                    pkgWeight.setError("Field is Empty/Symbols Not Allowed ");
                                                } else {
                                                    // The quantity and tax types are checked only after
                                                    // every text field has passed.
                                                    if (selectedQuantityType == null) {
                                                        Toast.makeText(CreateUpdateVariantActivity.this, "Select Quantity Type ", Toast.LENGTH_LONG).show();
                                                    } else if (selectedTaxType == null) {
                                                        Toast.makeText(CreateUpdateVariantActivity.this, "Select Tax Type ", Toast.LENGTH_LONG).show();
                                                    } else if (isActive != null) {
                                                        createRequest();
                                                    } else {
                                                        Toast.makeText(CreateUpdateVariantActivity.this, "Activate Variant", Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(CreateUpdateVariantActivity.this, "Select Meal Type ", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(CreateUpdateVariantActivity.this, "Select Package Type ", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(CreateUpdateVariantActivity.this, "Image not available ", Toast.LENGTH_LONG).show();
                    }

                }
            }
        }
    }

    /**
     * Fills one JSON body for the create call. Validation has made sure that every type is chosen.
     */
    private void createRequest() {
        // Spinner choices go in as the ids of the chosen entries, and the switches as their
        // "0"/"1" strings. The HSN code and crate size are sent as typed, even when empty.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("name", variantName.getText().toString());
            requestBody.put("title", descTitle.getText().toString());
            requestBody.put("description", descBody.getText().toString());
            requestBody.put("imagePath", imageUrl);
            requestBody.put("formTypeId", selectedPackageType.getId());
            requestBody.put("mealTypeId", selectedMealType.getId());
            requestBody.put("serving", serving.getText().toString());
            requestBody.put("shelfLife", selflife.getText().toString());
            requestBody.put("microwaveHeatingRequired", heating.getText().toString());
            requestBody.put("quantityTypeId", selectedQuantityType.getId());
            requestBody.put("quantityValue", qtyValue.getText().toString());
            requestBody.put("withPackagingWeight", pkgWeight.getText().toString());
            requestBody.put("taxTypeId", selectedTaxType.getId());
            requestBody.put("isVeg", isVeg);
            requestBody.put("isActive", isActive);
            requestBody.put("isSpecial", isSpecial);
            requestBody.put("hsnCode", et_hsn_code.getText().toString());
            requestBody.put("crateSize", et_create_size.getText().toString());
            // Any exception while reading or parsing the variant's cuisine id, such as a null
            // variant in create mode or a non-numeric id, puts the fixed value 5 instead. A
            // variant whose cuisine id is null leaves the key out.
            try {
                if (variantObject.getCuisine_type_id() != null) {
                    requestBody.put("cuisineTypeId", Integer.parseInt(variantObject.getCuisine_type_id()));
                }
            } catch (Exception e) {
                requestBody.put("cuisineTypeId", 5);
            }

            Log.e("TAG", "checkValidation: " + requestBody.toString());
            // A success reported back through onSuccess(String) closes the screen.
            createUpdateVariantPresenter.onContinueCreateVariant(requestBody, productId);
        } catch (Exception e) {
            // Any other failure while building the body is only logged, and no request is sent.
            Log.e("TAG", "checkValidation: " + e.toString());
        }
    }

    /**
     * Uses the same order of checks as checkValidationCreate, but the name, title and body are
     * tested only for emptiness, and there is no active-flag check.
     */
    private void checkValidationUpdate() {
        if (variantName.getText().toString().isEmpty()) {
            variantName.setError("Field is Empty");
        } else {
            String descriptionTitle = descTitle.getText().toString();
            if (descriptionTitle.isEmpty()) {
                descTitle.setError("Field is Empty");
            } else {
                String descriptionText = descBody.getText().toString();
                if (descriptionText.isEmpty()) {
                    descBody.setError("Field is Empty ");
                } else {
                    if (imageUrl != null) {
                        if (selectedPackageType != null) {
                            if (selectedMealType != null) {
                                String servingValue = serving.getText().toString();
                                if (servingValue.isEmpty()) {
                                    serving.setError("Field is Empty/Symbols Not Allowed ");
                                } else {
                                    String shelfLife = selflife.getText().toString();
                                    if (shelfLife.isEmpty()) {
                                        selflife.setError("Field is Empty/Symbols Not Allowed ");
                                    } else {
                                        String heatingValue = heating.getText().toString();
                                        if (heatingValue.isEmpty()) {
                                            heating.setError("Field is Empty/Symbols Not Allowed ");
                                        } else {
                                            String quantityValue = qtyValue.getText().toString();
                                            if (quantityValue.isEmpty()) {
                                                qtyValue.setError("Field is Empty/Symbols Not Allowed ");
                                            } else {
                                                String packageValue = pkgWeight.getText().toString();
                                                if (packageValue.isEmpty()) {
                                                    pkgWeight.setError("Field is Empty/Symbols Not Allowed ");
                                                } else if (selectedQuantityType == null) {
                                                    Toast.makeText(CreateUpdateVariantActivity.this, "Select Quantity Type ", Toast.LENGTH_LONG).show();
                                                } else if (selectedTaxType == null) {
                                                    Toast.makeText(CreateUpdateVariantActivity.this, "Select Tax Type ", Toast.LENGTH_LONG).show();
                                                } else {
                                                    updateRequest();
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(CreateUpdateVariantActivity.this, "Select Meal Type ", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(CreateUpdateVariantActivity.this, "Select Package Type ", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(CreateUpdateVariantActivity.this, "Image not available ", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Builds the same keys as createRequest. Here a non-numeric cuisine id throws into the outer
     * catch, so the update is only logged and not sent. A null cuisine id leaves the key out.
     */
    private void updateRequest() {
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("name", variantName.getText().toString());
            requestBody.put("title", descTitle.getText().toString());
            requestBody.put("description", descBody.getText().toString());
            Log.e("TAG", "imagePath: " + imageUrl);
            // Validation has already stopped the flow when imageUrl is null.
            requestBody.put("imagePath", imageUrl.toString());
            requestBody.put("formTypeId", selectedPackageType.getId());
            requestBody.put("mealTypeId", selectedMealType.getId());
            requestBody.put("serving", serving.getText().toString());
            requestBody.put("shelfLife", selflife.getText().toString());
            requestBody.put("microwaveHeatingRequired", heating.getText().toString());
            requestBody.put("quantityTypeId", selectedQuantityType.getId());
            requestBody.put("quantityValue", qtyValue.getText().toString());
            requestBody.put("withPackagingWeight", pkgWeight.getText().toString());
            requestBody.put("taxTypeId", selectedTaxType.getId());
            requestBody.put("isVeg", isVeg);
            requestBody.put("isActive", isActive);
            requestBody.put("isSpecial", isSpecial);
            requestBody.put("hsnCode", et_hsn_code.getText().toString());
            requestBody.put("crateSize", et_create_size.getText().toString());
            if (variantObject.getCuisine_type_id() != null) {
                requestBody.put("cuisineTypeId", Integer.parseInt(variantObject.getCuisine_type_id()));
            }
            Log.e("TAG", "checkValidation: " + requestBody.toString());
            // Without a variant id, nothing is sent.
            if (variantObject.getId() != null) {
                createUpdateVariantPresenter.onContinueUpdateVariant(requestBody, productId, variantObject.getId());
            }
        } catch (Exception e) {
            Log.e("TAG", "checkValidation: " + e.toString());
        }
    }

    /**
     * Returns true when reading storage is allowed right now: always below API 23, and otherwise
     * only when already granted. In any other case it starts a request, through the rationale
     * dialog when the system says one should be shown, and returns false. The answer then arrives
     * in onRequestPermissionsResult.
     */
    public boolean checkPermissionREAD_EXTERNAL_STORAGE(final Context context) {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (currentAPIVersion >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The context is cast to an Activity; onCreate passes this activity.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showDialog("External storage", context,
                            Manifest.permission.READ_EXTERNAL_STORAGE);

                } else {
                    ActivityCompat
                            .requestPermissions(
                                    (Activity) context,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                // A cancelled request gives an empty result, which counts as not granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only a granted request enables the upload icon. A denial shows a short toast
                    // and leaves the icon as it was.
                    uploadImage.setEnabled(true);
                } else {
                    Toast.makeText(this, "Access Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * The permission is asked again only when the user taps the positive button. Cancelling the
     * dialog leaves the upload icon as it was.
     */
    public void showDialog(final String msg, final Context context,
                           final String permission) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setCancelable(true);
        alertBuilder.setTitle("Permission necessary");
        alertBuilder.setMessage(msg + " permission is necessary");
        alertBuilder.setPositiveButton(android.R.string.yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions((Activity) context,
                                new String[]{permission},
                                MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                    }
                });
        AlertDialog alert = alertBuilder.create();
        alert.show();
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void startLoader() {
        // Tints the progress indicator green before showing it.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void errorMsg(String msg) {
        // The message is shown through BaseActivity's showAlert.
        showAlert(msg);
    }

    @Override
    public void onSuccess(DropDownResponse response) {
        // Each of the four lists is handled the same way. A non-empty list gets a trailing "Select
        // One" placeholder with id "0", becomes the spinner's adapter, and then a selection is
        // made. Create mode selects the placeholder, so nothing counts as chosen until the user
        // picks. An empty list leaves its spinner without an adapter and its choice null.
        Log.e("TAG", "onClick: DropDown " + response.toString());
        if (response.getPackagingType().size() != 0) {
            packageTypeList = response.getPackagingType();
            final MealTypeClass select = new MealTypeClass("0", "Select One");
            packageTypeList.add(select);
            ArrayAdapter<MealTypeClass> obj2 = new ArrayAdapter<>(CreateUpdateVariantActivity.this, android.R.layout.simple_spinner_dropdown_item, packageTypeList);
            packageType.setAdapter(obj2);
            if (operation.equals("create")) {
                Log.e("TAG", "onClick: DropDown 1 " + response.toString());
                packageType.setSelection(packageTypeList.indexOf(select));
            } else {
                Log.e("TAG", "onClick: DropDown 1 " + response.getPackagingType());
                // Update mode selects the entry whose id equals the variant's stored id. If none
                // matches, the spinner stays on position 0, which is the first server entry
                // because the placeholder sits last, and that entry becomes the choice.
                for (int i = 0; i < packageTypeList.size(); i++) {
                    if (packageTypeList.get(i).getId().equals(variantObject.getForm_type_id())) {
                        packageType.setSelection(packageTypeList.lastIndexOf(packageTypeList.get(i)));
                    }
                }
            }
        }
        if (response.getMealTypes().size() != 0) {
            mealTypeList = response.getMealTypes();
            final MealTypeClass select = new MealTypeClass("0", "Select One");
            mealTypeList.add(select);
            ArrayAdapter<MealTypeClass> obj2 = new ArrayAdapter<>(CreateUpdateVariantActivity.this, android.R.layout.simple_spinner_dropdown_item, mealTypeList);
            mealType.setAdapter(obj2);
            if (operation.equals("create")) {
                Log.e("TAG", "onClick: DropDown 2" + response.toString());
                mealType.setSelection(mealTypeList.indexOf(select));
            } else {
                Log.e("TAG", "onClick: DropDown 1 " + response.getMealTypes());
                for (int i = 0; i < mealTypeList.size(); i++) {
                    if (mealTypeList.get(i).getId().equals(variantObject.getMeal_type_id())) {
                        Log.e("TAG", "onClick: DropDown 3 ");
                        mealType.setSelection(mealTypeList.lastIndexOf(mealTypeList.get(i)));
                    }
                }
            }
        }
        if (response.getQuantityTypes().size() != 0) {
            quantityTypeList = response.getQuantityTypes();
            final MealTypeClass select = new MealTypeClass("0", "Select One");
            quantityTypeList.add(select);
            ArrayAdapter<MealTypeClass> obj2 = new ArrayAdapter<>(CreateUpdateVariantActivity.this, android.R.layout.simple_spinner_dropdown_item, quantityTypeList);
            quantityType.setAdapter(obj2);
            if (operation.equals("create")) {
                Log.e("TAG", "onClick: DropDown 3 " + response.toString());
                quantityType.setSelection(quantityTypeList.indexOf(select));
            } else {
                Log.e("TAG", "onClick: DropDown 1 " + response.getQuantityTypes());
                for (int i = 0; i < quantityTypeList.size(); i++) {
                    if (quantityTypeList.get(i).getId().equals(variantObject.getQuantity_type_id())) {
                        Log.e("TAG", "onClick: DropDown 3 ");
                        quantityType.setSelection(quantityTypeList.lastIndexOf(quantityTypeList.get(i)));
                    }
                }
            }
        }
        if (response.getTaxTypes().size() != 0) {
            taxTypeList = response.getTaxTypes();
            // The tax placeholder fills all four constructor values with "Select One" and uses the
            // same id "0" that the tax listener treats as no choice.
            final TaxTypeObject select = new TaxTypeObject("0", "Select One", "Select One", "Select One");
            taxTypeList.add(select);
            ArrayAdapter<TaxTypeObject> obj2 = new ArrayAdapter<>(CreateUpdateVariantActivity.this, android.R.layout.simple_spinner_dropdown_item, taxTypeList);
            taxType.setAdapter(obj2);
            if (operation.equals("create")) {
                Log.e("TAG", "onClick: DropDown 4 " + response.toString());
                taxType.setSelection(taxTypeList.indexOf(select));
            } else {
                for (int i = 0; i < taxTypeList.size(); i++) {
                    Log.e("TAG", "onClick: DropDown 1 " + response.getTaxTypes());
                    if (taxTypeList.get(i).getId().equals(variantObject.getTax_type_id())) {
                        Log.e("TAG", "onClick: DropDown 3 ");
                        taxType.setSelection(taxTypeList.lastIndexOf(taxTypeList.get(i)));
                    }
                }
            }
        }
    }

    @Override
    public void onSuccess(String response) {
        Log.e("TAG", "onSuccess: ");
        Toast.makeText(this, response, Toast.LENGTH_LONG).show();
        finish();
    }

}
