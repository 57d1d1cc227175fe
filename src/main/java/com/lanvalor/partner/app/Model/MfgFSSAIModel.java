/*
 * Mutable holder for a manufacturer's name, numeric id and FSSAI string, each null until its
 * setter runs.
 */
package com.lanvalor.partner.app.Model;

public class MfgFSSAIModel {
    private String mfgName;

    public String getMfgName() {
        return mfgName;
    }

    public void setMfgName(String mfgName) {
        this.mfgName = mfgName;
    }

    public Integer getMfgId() {
        return mfgId;
    }

    public void setMfgId(Integer mfgId) {
        this.mfgId = mfgId;
    }

    public String getMfgFSSAI() {
        return mfgFSSAI;
    }

    public void setMfgFSSAI(String mfgFSSAI) {
        this.mfgFSSAI = mfgFSSAI;
    }

    /**
     * A boxed Integer, so getMfgId returns null until it is set.
     */
    private Integer mfgId;
    private String mfgFSSAI;
}
