/*
 * Models one Asana task as Gson reads it from a JSON object, and lets it pass between Android
 * components as a Parcelable. Gson fills every field through its @SerializedName key. The Parcel
 * constructor and writeToParcel copy only the string fields and the completed flag, in one fixed
 * order, and CREATOR rebuilds instances from that stream. The nested assignee, projects, tags and
 * workspace values are filled by Gson and the setters, but they are not carried through the
 * parcel.
 */
package com.lanvalor.partner.app.Response.AsanaTicketingSystem;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AsanaTicketData implements Parcelable {
    @SerializedName("gid")
    private String gid;

    /**
     * Assignee, projects, tags and workspace all reuse AsanaAllUsersData as their type, so one
     * class shape serves every nested reference in the task.
     */
    @SerializedName("assignee")
    private AsanaAllUsersData assignee;

    @SerializedName("assignee_status")
    private String assignee_status;

    /**
     * completed is a primitive, so it reads false when the JSON omits it, while the String fields
     * read null.
     */
    @SerializedName("completed")
    private boolean completed;

    @SerializedName("completed_at")
    private String completed_at;

    @SerializedName("created_at")
    private String created_at;

    @SerializedName("due_at")
    private String due_at;

    @SerializedName("due_on")
    private String due_on;

    @SerializedName("modified_at")
    private String modified_at;

    @SerializedName("name")
    private String name;

    @SerializedName("notes")
    private String notes;

    @SerializedName("projects")
    private List<AsanaAllUsersData> projects;

    @SerializedName("tags")
    private List<AsanaAllUsersData> tags;

    @SerializedName("resource_type")
    private String resource_type;

    @SerializedName("start_on")
    private String start_on;

    @SerializedName("resource_subtype")
    private String resource_subtype;

    @SerializedName("workspace")
    private AsanaAllUsersData workspace;


    /**
     * Reads values in exactly the order writeToParcel writes them: thirteen entries, twelve
     * strings and one byte in the third slot. Adding, removing or reordering a field in one method
     * without the other shifts every later read onto the wrong value. Fields not read here, such
     * as assignee, projects, tags and workspace, stay null in the rebuilt object.
     */
    protected AsanaTicketData(Parcel in) {
        gid = in.readString();
        assignee_status = in.readString();
        // Any nonzero byte maps to true. writeToParcel only writes 1 or 0, so a round trip keeps
        // the flag unchanged.
        completed = in.readByte() != 0;
        completed_at = in.readString();
        created_at = in.readString();
        due_at = in.readString();
        due_on = in.readString();
        modified_at = in.readString();
        name = in.readString();
        notes = in.readString();
        resource_type = in.readString();
        start_on = in.readString();
        resource_subtype = in.readString();
    }

    /**
     * Android uses this static CREATOR to unmarshal the type. createFromParcel delegates to the
     * protected constructor, and newArray returns an array of the requested size whose slots are
     * all null.
     */
    public static final Creator<AsanaTicketData> CREATOR = new Creator<AsanaTicketData>() {
        @Override
        public AsanaTicketData createFromParcel(Parcel in) {
            return new AsanaTicketData(in);
        }

        @Override
        public AsanaTicketData[] newArray(int size) {
            return new AsanaTicketData[size];
        }
    };

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public AsanaAllUsersData getAssignee() {
        return assignee;
    }

    public void setAssignee(AsanaAllUsersData assignee) {
        this.assignee = assignee;
    }

    public String getAssignee_status() {
        return assignee_status;
    }

    public void setAssignee_status(String assignee_status) {
        this.assignee_status = assignee_status;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public String getCompleted_at() {
        return completed_at;
    }

    public void setCompleted_at(String completed_at) {
        this.completed_at = completed_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDue_at() {
        return due_at;
    }

    public void setDue_at(String due_at) {
        this.due_at = due_at;
    }

    public String getDue_on() {
        return due_on;
    }

    public void setDue_on(String due_on) {
        this.due_on = due_on;
    }

    public String getModified_at() {
        return modified_at;
    }

    public void setModified_at(String modified_at) {
        this.modified_at = modified_at;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public List<AsanaAllUsersData> getProjects() {
        return projects;
    }

    public void setProjects(List<AsanaAllUsersData> projects) {
        this.projects = projects;
    }

    public List<AsanaAllUsersData> getTags() {
        return tags;
    }

    public void setTags(List<AsanaAllUsersData> tags) {
        this.tags = tags;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getStart_on() {
        return start_on;
    }

    public void setStart_on(String start_on) {
        this.start_on = start_on;
    }

    public String getResource_subtype() {
        return resource_subtype;
    }

    public void setResource_subtype(String resource_subtype) {
        this.resource_subtype = resource_subtype;
    }

    public AsanaAllUsersData getWorkspace() {
        return workspace;
    }

    public void setWorkspace(AsanaAllUsersData workspace) {
        this.workspace = workspace;
    }



    /**
     * Builds a debug string of every field, wrapping the string fields in single quotes. Null
     * fields print as null, and nested objects and lists print through their own toString.
     */
    @Override
    public String toString() {
        return "AsanaTicketData{" +
                "gid='" + gid + '\'' +
                ", assignee=" + assignee +
                ", assignee_status='" + assignee_status + '\'' +
                ", completed=" + completed +
                ", completed_at='" + completed_at + '\'' +
                ", created_at='" + created_at + '\'' +
                ", due_at='" + due_at + '\'' +
                ", due_on='" + due_on + '\'' +
                ", modified_at='" + modified_at + '\'' +
                ", name='" + name + '\'' +
                ", notes='" + notes + '\'' +
                ", projects=" + projects +
                ", tags=" + tags +
                ", resource_type='" + resource_type + '\'' +
                ", start_on='" + start_on + '\'' +
                ", resource_subtype='" + resource_subtype + '\'' +
                ", workspace=" + workspace +
                '}';
    }

    /**
     * Returns 0 because the parcel holds only strings and one byte, with no file descriptors that
     * would need a special flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same thirteen entries, in the same order, that the Parcel constructor reads;
     * flags is not consulted. The boolean is written as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gid);
        dest.writeString(assignee_status);
        dest.writeByte((byte) (completed ? 1 : 0));
        dest.writeString(completed_at);
        dest.writeString(created_at);
        dest.writeString(due_at);
        dest.writeString(due_on);
        dest.writeString(modified_at);
        dest.writeString(name);
        dest.writeString(notes);
        dest.writeString(resource_type);
        dest.writeString(start_on);
        dest.writeString(resource_subtype);

    }
}
