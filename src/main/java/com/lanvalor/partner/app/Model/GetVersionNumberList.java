/*
 * Holds one version record as a plain bean, with no logic beyond getters and setters.
 */
package com.lanvalor.partner.app.Model;

/**
 * One record of the kiosk version sheet: id, vm_id, date, version, description.
 */
public class GetVersionNumberList {
    /**
     * Both int ids read 0 when never set, which cannot be told apart from a real id of 0.
     */
    private int id;
    private int vm_id;
    /**
     * date and version stay as text, so sorting them compares strings: "10" sorts before "9".
     */
    private String date;
    private String version;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVm_id() {
        return vm_id;
    }

    public void setVm_id(int vm_id) {
        this.vm_id = vm_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
