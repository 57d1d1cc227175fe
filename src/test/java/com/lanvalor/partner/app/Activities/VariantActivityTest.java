/*
 * Tests the variant list of a brand and the form that creates, updates or copies a variant, with
 * the backend answering the dropdowns, lists and writes. The setup before each test gives the
 * session its brand and variant flags and seeds the dropdowns. openVariants walks from brands to a
 * brand's variants, and createForm opens the form directly in create mode. fill and pickImage feed
 * input to the form; the picked image is resolved through the Gallery provider, whose row holds a
 * file path. The tests check the JSON bodies sent, the toasts, field errors and alerts, and, for
 * an update, the bytes held by Amplify Storage.
 */
package com.lanvalor.partner.app.Activities;

import static com.lanvalor.partner.app.Screens.alertText;
import static com.lanvalor.partner.app.Screens.row;
import static com.lanvalor.partner.app.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.core.Amplify;
import com.lanvalor.partner.app.AppTestCase;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.BrandObject;
import com.lanvalor.partner.app.Response.VariantObject;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

public class VariantActivityTest extends AppTestCase {

    /**
     * The form's dropdown lists; as traced in the tests, meal position 1 sends id 7 and tax
     * position 0 sends id 5.
     */
    private static final String DROPDOWNS = "api-prod.partner-backend.example/dashboard/api/v2/admin/form/dropdowns";
    /**
     * An existing variant; the update and copy tests expect its cuisine 3, form type 2 and meal 6
     * to come back in the request body.
     */
    private static final String VARIANT = "{\"id\":\"88\",\"productId\":\"40\",\"name\":\"Paneer Wrap\",\"title\":\"Wrap\","
            + "\"description\":\"Soft wrap\",\"serving\":\"1\",\"shelf_life\":\"2\",\"microwave_heating_required\":\"30\","
            + "\"quantity_value\":\"200\",\"with_packaging_weight\":\"220\",\"is_veg\":\"1\",\"is_special\":\"0\","
            + "\"is_active\":\"1\",\"cuisine_type_id\":\"3\",\"form_type_id\":\"2\",\"meal_type_id\":\"6\","
            + "\"quantity_type_id\":\"1\",\"tax_type_id\":\"5\",\"variantImage\":\"variants/paneer.png\"}";
    /**
     * The bytes served as the picked image; the update test compares the stored file's size with
     * this array's length.
     */
    private static final byte[] PHOTO = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    /**
     * Runs before every test: session flags for brands, base products and variants, read-storage
     * permission for the picker, and the dropdown answer.
     */
    @Before
    public void variantManager() {
        SaveDataManager data = session("1");
        data.setViewBrands("1");
        data.setCreateBrand("1");
        data.setViewBase("1");
        data.setViewVarients("1");
        data.setCreateVarient("1");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        backend.answer("GET", DROPDOWNS, 200, "{\"status\":\"success\",\"data\":{"
                + "\"mealTypes\":[{\"id\":\"6\",\"name\":\"Lunch\"},{\"id\":\"7\",\"name\":\"Snack\"}],"
                + "\"quantityTypes\":[{\"id\":\"1\",\"name\":\"Gram\"}],"
                + "\"formTypes\":[{\"id\":\"2\",\"name\":\"Box\"}],"
                + "\"taxTypes\":[{\"id\":\"5\",\"name\":\"GST 5\",\"code\":\"G5\",\"description\":\"5%\"}]}}");
    }

    /** Brands → the brand's variants button → its variants. */
    private AllVariantsActivity openVariants() {
        // A single brand with id 12, whose variants are answered just below under data.list.
        backend.answer("GET", "api-prod.partner-app.example/dashboard/api/v5/brands/all", 200,
                "{\"status\":\"success\",\"data\":[{\"id\":\"12\",\"name\":\"tasty\",\"displayName\":\"Tasty Foods\",\"isActive\":\"1\"}]}");
        backend.answer("GET", "api-prod.partner-service.example/dashboard/api/v5/brands/12/products/variants", 200,
                "{\"status\":\"success\",\"data\":{\"list\":[" + VARIANT + "]}}");
        AllBrandActivity brands = start(AllBrandActivity.class);
        row((RecyclerView) view(brands, R.id.list_rv), 0).findViewById(R.id.variant_button).performClick();
        // The variants screen is started with the intent the brand's button produced, so it gets
        // that brand's extras.
        return start(AllVariantsActivity.class, nextStarted(brands));
    }

    @Test
    public void aBrandsVariantsAreListedAndOpenTheUpdateForm() {
        AllVariantsActivity variants = openVariants();
        // The row shows the variant's id.
        assertTrue(screenText(variants).contains("Variant ID 88"));

        row((RecyclerView) view(variants, R.id.list_rv), 0).findViewById(R.id.edit_button).performClick();
        Intent edit = nextStarted(variants);
        // Edit passes operation "update", the variant's own productId 40 and the parceled variant.
        assertEquals("update", edit.getStringExtra("operation"));
        assertEquals("40", edit.getStringExtra("productId"));
        assertEquals("88", ((VariantObject) edit.getParcelableExtra("variant")).getId());
    }

    @Test
    public void aVariantIsCreatedForABaseProductAndAnEmptyNameShowsItsMessage() throws Exception {
        CreateUpdateVariantActivity form = createForm();
        // A fresh create form starts the meal spinner on its "Select One" prompt.
        assertEquals("Select One", ((Spinner) view(form, R.id.meal_type_value)).getSelectedItem().toString());

        // With an empty name the create click only sets this error; the trailing space is part of
        // the expected text.
        click(form, R.id.create_button);
        assertEquals("Field is Empty/Symbols Not Allowed ", ((EditText) view(form, R.id.variant_name)).getError().toString());

        // Tax position 0 is the one tax type that gets sent (id 5); fill(form, 1) is what leads to
        // the missing-tax toast.
        fill(form, 0);
        pickImage(form, "photo.PNG", true);
        // The create call goes to products/40, where 40 comes from the productId extra.
        backend.answer("POST", "api-prod.partner-backend.example/dashboard/api/v5/brands/products/40/variants/new", 200,
                "{\"status\":\"success\",\"message\":\"ok\"}");
        click(form, R.id.create_button);

        JSONObject body = new JSONObject(backend.last("/products/40/variants/new").body);
        assertEquals("Veg Roll", body.getString("name"));
        String image = body.getString("imagePath");
        // imagePath is "public/" followed by a key that starts with the variant name and keeps the
        // picked file's extension as typed, here ".PNG".
        assertTrue(image, image.startsWith("public/Veg Roll") && image.endsWith(".PNG"));
        // Traced from fill: meal position 1 sends 7, package position 0 sends 2, tax position 0
        // sends 5, and the switch sends isActive 1.
        assertEquals("7", body.getString("mealTypeId"));
        assertEquals("2", body.getString("formTypeId"));
        assertEquals("5", body.getString("taxTypeId"));
        assertEquals("1", body.getString("isActive"));
        assertEquals("Variant Created Successfully", ShadowToast.getTextOfLatestToast());
        // A successful create closes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aVariantIsNotCreatedWithoutAnUploadedImageOrATaxType() throws Exception {
        CreateUpdateVariantActivity form = createForm();
        fill(form, 1);
        click(form, R.id.create_button);
        // Without any picked image the create click stops with this toast.
        assertEquals("Image not available ", ShadowToast.getTextOfLatestToast());

        // A pick whose stream can't be opened gives the same toast as no pick.
        pickImage(form, "photo.png", false);
        click(form, R.id.create_button);
        assertEquals("Image not available ", ShadowToast.getTextOfLatestToast());

        pickImage(form, "photo.png", true);
        click(form, R.id.create_button);
        // Once the image is readable, tax position 1 is rejected instead.
        assertEquals("Select Tax Type ", ShadowToast.getTextOfLatestToast());
        // No create request was recorded at any point in this test.
        assertNull(backend.last("/products/40/variants/new"));
    }

    private CreateUpdateVariantActivity createForm() {
        // Builds the brand with Gson from JSON so that it can be put as a parcelable extra.
        BrandObject brand = new com.google.gson.Gson().fromJson("{\"id\":\"12\",\"name\":\"tasty\"}", BrandObject.class);
        return start(CreateUpdateVariantActivity.class, new Intent(app,
                CreateUpdateVariantActivity.class).putExtra("operation", "create").putExtra("brand", brand)
                .putExtra("productId", "40"));
    }

    /** Fills every field and picks a meal, package and quantity type, and the tax type at that position. */
    private void fill(CreateUpdateVariantActivity form, int taxType) {
        type(form, R.id.variant_name, "Veg Roll");
        type(form, R.id.desc_title, "Roll");
        type(form, R.id.desc_body, "Crisp roll");
        type(form, R.id.serving_value, "1");
        type(form, R.id.self_life_value, "2");
        type(form, R.id.heating_value, "20");
        type(form, R.id.qty_value, "150");
        type(form, R.id.package_value, "170");
        ((Spinner) view(form, R.id.meal_type_value)).setSelection(1);
        ((Spinner) view(form, R.id.package_type_value)).setSelection(0);
        ((Spinner) view(form, R.id.qty_type_value)).setSelection(0);
        ((Spinner) view(form, R.id.tax_type_value)).setSelection(taxType);
        ((Switch) view(form, R.id.activeStatus)).setChecked(true);
        // Lets the spinner and switch changes take effect before the caller clicks.
        settle();
    }

    @Test
    public void aVariantIsUpdatedWithAPickedImageKeptByStorage() throws Exception {
        AllVariantsActivity variants = openVariants();
        row((RecyclerView) view(variants, R.id.list_rv), 0).findViewById(R.id.edit_button).performClick();
        CreateUpdateVariantActivity form = start(CreateUpdateVariantActivity.class, nextStarted(variants));
        // The update form preloads meal id 6 from the variant as "Lunch".
        assertEquals("Lunch", ((Spinner) view(form, R.id.meal_type_value)).getSelectedItem().toString());

        pickImage(form, "photo.png", true);

        // The update is a PATCH keyed on product 40 and variant 88.
        backend.answer("PATCH", "api-prod.partner-backend.example/dashboard/api/v5/brands/products/40/variants/88/update",
                200, "{\"status\":\"success\",\"message\":\"ok\"}");
        click(form, R.id.update_button);
        JSONObject body = new JSONObject(backend.last("/variants/88/update").body);
        // The text after "public/" is the storage key; because the name was left unchanged it
        // starts with "Paneer Wrap", and it ends with the picked file's ".png".
        String key = body.getString("imagePath").substring("public/".length());
        assertTrue(key, key.startsWith("Paneer Wrap") && key.endsWith(".png"));
        // cuisineTypeId goes out as a number, while the other type ids are strings.
        assertEquals(3, body.getInt("cuisineTypeId"));
        assertEquals("6", body.getString("mealTypeId"));
        assertEquals("Variant Updated Successfully", ShadowToast.getTextOfLatestToast());

        AtomicReference<URL> url = new AtomicReference<>();
        // url is read straight after this call, so the success callback must already have run by
        // then; a null url fails the test.
        Amplify.Storage.getUrl(key, result -> url.set(result.getUrl()), error -> { });
        // The stored file has the picked bytes' length, which ties the upload to this pick.
        assertEquals(PHOTO.length, Files.readAllBytes(new File(url.get().toURI()).toPath()).length);
    }

    @Test
    public void newFromAnExistingVariantCreatesACopyWithItsCuisine() throws Exception {
        AllVariantsActivity variants = openVariants();
        row((RecyclerView) view(variants, R.id.list_rv), 0).findViewById(R.id.edit_button).performClick();
        CreateUpdateVariantActivity form = start(CreateUpdateVariantActivity.class, nextStarted(variants));
        // Only the name changes; the other fields keep the loaded variant's values.
        type(form, R.id.variant_name, "Paneer Wrap Large");
        backend.answer("POST", "api-prod.partner-backend.example/dashboard/api/v5/brands/products/40/variants/new", 200,
                "{\"status\":\"error\",\"message\":\"Name exists\"}");

        // The new button posts to the create endpoint, not the update endpoint, copying the
        // variant with cuisine 3 and form type 2.
        click(form, R.id.new_button);
        JSONObject body = new JSONObject(backend.last("/products/40/variants/new").body);
        assertEquals("Paneer Wrap Large", body.getString("name"));
        assertEquals(3, body.getInt("cuisineTypeId"));
        assertEquals("2", body.getString("formTypeId"));
        // An error status is not shown as a toast; its message appears in an alert.
        assertEquals("Name exists", alertText());
    }

    /** Picks the file of that name from the gallery; one that can't be read fails to upload. */
    private void pickImage(CreateUpdateVariantActivity form, String name, boolean readable) throws Exception {
        // The upload button must open a content picker; its intent is then answered below with a
        // content URI.
        click(form, R.id.upload_image);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The file lives under the cache dir in a DCIM folder, and its name sets the extension
        // that imagePath keeps.
        File picked = new File(app.getCacheDir(), "DCIM/" + name);
        picked.getParentFile().mkdirs();
        Files.write(picked.toPath(), PHOTO);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Set before the provider is built, because Gallery reads this static field when it is
        // queried.
        Gallery.path = picked.getPath();
        Robolectric.buildContentProvider(Gallery.class).create("media");
        if (readable) {
            // Only a readable pick gets a stream for the URI; without one the form cannot read the
            // image and reports it missing.
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(PHOTO));
        }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // Gives the result handling 200 ms of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The gallery's provider: a picked image's row holds the path of its file. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so that pickImage can set it for a provider instance it never holds; it keeps the
         * last pick's path across tests.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query, whatever its URI or projection, gets one row with a single "_data"
            // column holding the file path.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Reports image/png for every URI, even when the file name ends in ".PNG".
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes aren't supported: insert returns no URI, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
