/*
 * Gson model holding one exposed string read from the JSON key title.
 */
package com.lanvalor.partner.app.Model.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashbackDTO {

    @Expose
    @SerializedName("title")
    public String title;

}
