/*
 * Links one mvId to a list of PostCohortModel entries, serialized under "mvId" and "cohorts".
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostMealDateConfirmModel {

    @SerializedName("mvId")
    @Expose
    private Integer mvId;
    /**
     * The explicit null matches the default; if setCohorts is never called, the getter returns
     * null, not an empty list.
     */
    @SerializedName("cohorts")
    @Expose
    private List<PostCohortModel> cohorts = null;

    public Integer getMvId() {
        return mvId;
    }

    public void setMvId(Integer mvId) {
        this.mvId = mvId;
    }

    public List<PostCohortModel> getCohorts() {
        return cohorts;
    }

    public void setCohorts(List<PostCohortModel> cohorts) {
        this.cohorts = cohorts;
    }
}
