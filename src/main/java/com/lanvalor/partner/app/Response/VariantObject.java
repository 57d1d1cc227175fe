/*
 * Gson fills twenty-one text fields from a variant entry, and the object moves between screens as
 * a Parcelable whose constructor reads back exactly what writeToParcel writes, in the same order.
 * Flags such as is_veg and ids such as tax_type_id stay raw text throughout, so whoever reads them
 * must parse or compare them. The getters hand back each value unchanged, and toString summarises
 * only three of the fields.
 */
package com.lanvalor.partner.app.Response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One variant of a brand's variant list; passed to the variant form as a Parcelable extra. Every
 * value, ids and flags included, is a String, as the form reads them.
 */
public class VariantObject implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("productId")
    private String productId;
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("serving")
    private String serving;
    @SerializedName("shelf_life")
    private String shelf_life;
    /**
     * If the server sends a JSON boolean or number here, Gson stores its text, so true becomes
     * "true" and 1 becomes "1"; this holds for every flag and id field.
     */
    @SerializedName("microwave_heating_required")
    private String microwave_heating_required;
    @SerializedName("quantity_value")
    private String quantity_value;
    @SerializedName("with_packaging_weight")
    private String with_packaging_weight;
    @SerializedName("hsnCode")
    private String hsnCode;
    @SerializedName("crateSize")
    private String crateSize;
    @SerializedName("is_veg")
    private String is_veg;
    @SerializedName("is_special")
    private String is_special;
    @SerializedName("is_active")
    private String is_active;
    @SerializedName("variantImage")
    private String variantImage;
    @SerializedName("cuisine_type_id")
    private String cuisine_type_id;
    @SerializedName("form_type_id")
    private String form_type_id;
    @SerializedName("meal_type_id")
    private String meal_type_id;
    @SerializedName("quantity_type_id")
    private String quantity_type_id;
    @SerializedName("tax_type_id")
    private String tax_type_id;
    /**
     * Android uses CREATOR to rebuild an instance from a Parcel, and newArray lets typed array
     * extras hold this type.
     */
    public static final Creator<VariantObject> CREATOR = new Creator<VariantObject>() {
        @Override
        public VariantObject createFromParcel(Parcel in) {
            return new VariantObject(in);
        }

        @Override
        public VariantObject[] newArray(int size) {
            return new VariantObject[size];
        }
    };

    /**
     * Reads the strings in the order writeToParcel writes them.
     */
    protected VariantObject(Parcel in) {
        // A null written by writeString comes back as null, so absent fields stay absent after the
        // round trip; Gson has no no-argument constructor to call and skips this one.
        id = in.readString();
        productId = in.readString();
        name = in.readString();
        title = in.readString();
        description = in.readString();
        serving = in.readString();
        shelf_life = in.readString();
        microwave_heating_required = in.readString();
        quantity_value = in.readString();
        with_packaging_weight = in.readString();
        hsnCode = in.readString();
        crateSize = in.readString();
        is_veg = in.readString();
        is_special = in.readString();
        is_active = in.readString();
        variantImage = in.readString();
        cuisine_type_id = in.readString();
        form_type_id = in.readString();
        meal_type_id = in.readString();
        quantity_type_id = in.readString();
        tax_type_id = in.readString();
    }

    /**
     * The flags argument is ignored, so every field is written the same way whatever the parcel is
     * used for.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: swapping name and title here without the same swap in the
        // constructor would quietly put each value in the other field, since both are strings.
        dest.writeString(id);
        dest.writeString(productId);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(serving);
        dest.writeString(shelf_life);
        dest.writeString(microwave_heating_required);
        dest.writeString(quantity_value);
        dest.writeString(with_packaging_weight);
        dest.writeString(hsnCode);
        dest.writeString(crateSize);
        dest.writeString(is_veg);
        dest.writeString(is_special);
        dest.writeString(is_active);
        dest.writeString(variantImage);
        dest.writeString(cuisine_type_id);
        dest.writeString(form_type_id);
        dest.writeString(meal_type_id);
        dest.writeString(quantity_type_id);
        dest.writeString(tax_type_id);
    }

    /**
     * Zero declares no file descriptors among the contents, which fits because only strings are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getServing() {
        return serving;
    }

    public String getShelf_life() {
        return shelf_life;
    }

    public String getMicrowave_heating_required() {
        return microwave_heating_required;
    }

    public String getQuantity_value() {
        return quantity_value;
    }

    public String getWith_packaging_weight() {
        return with_packaging_weight;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public String getCrateSize() {
        return crateSize;
    }

    /**
     * The flag is returned as delivered, for example "1", "true" or null; no conversion to a
     * boolean happens here.
     */
    public String getIs_veg() {
        return is_veg;
    }

    public String getIs_special() {
        return is_special;
    }

    public String getIs_active() {
        return is_active;
    }

    /**
     * This returns the image value exactly as received, or null when the entry had none.
     */
    public String getVariantImage() {
        return variantImage;
    }

    public String getCuisine_type_id() {
        return cuisine_type_id;
    }

    public String getForm_type_id() {
        return form_type_id;
    }

    public String getMeal_type_id() {
        return meal_type_id;
    }

    public String getQuantity_type_id() {
        return quantity_type_id;
    }

    public String getTax_type_id() {
        return tax_type_id;
    }

    /**
     * Only id, productId and name are printed; an unset field shows as "null" through string
     * concatenation, for example VariantObject{id=7, productId=null, name=null}.
     */
    @Override
    public String toString() {
        return "VariantObject{id=" + id + ", productId=" + productId + ", name=" + name + '}';
    }
}
