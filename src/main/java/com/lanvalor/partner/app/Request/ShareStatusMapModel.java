/*
 * Pairs a string id with one ShareStatusModel; with no annotations, Gson uses the field names "id"
 * and "shareStatusModel" as JSON keys.
 */
package com.lanvalor.partner.app.Request;

public class ShareStatusMapModel {
    private String id;
    private ShareStatusModel shareStatusModel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ShareStatusModel getShareStatusModel() {
        return shareStatusModel;
    }

    public void setShareStatusModel(ShareStatusModel shareStatusModel) {
        this.shareStatusModel = shareStatusModel;
    }
}
