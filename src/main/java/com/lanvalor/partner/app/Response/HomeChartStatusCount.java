/*
 * Gson model of integer counts for seven order statuses. Every field is a primitive int, so a
 * status key missing from the JSON reads as 0 rather than null, and a missing status cannot be
 * told apart from a real zero.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

public class HomeChartStatusCount {

    @SerializedName("cancelled")
    private int cancelled;

    @SerializedName("completed")
    private int completed;

    @SerializedName("created")
    private int created;

    @SerializedName("failed")
    private int failed;

    /**
     * The annotation maps "partially_completed" onto the camelCase field.
     */
    @SerializedName("partially_completed")
    private int partiallyCompleted;

    @SerializedName("placed")
    private int placed;

    /**
     * This field keeps the snake_case name of its key, so its accessors are getPre_placed and
     * setPre_placed. For any of these int fields, a non-numeric JSON value makes Gson throw while
     * parsing.
     */
    @SerializedName("pre_placed")
    private int pre_placed;

    public int getFailed() {
        return failed;
    }

    public void setFailed(int failed) {
        this.failed = failed;
    }

    public int getCreated() {
        return created;
    }

    public void setCreated(int created) {
        this.created = created;
    }

    public int getPlaced() {
        return placed;
    }

    public void setPlaced(int placed) {
        this.placed = placed;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public int getCancelled() {
        return cancelled;
    }

    public void setCancelled(int cancelled) {
        this.cancelled = cancelled;
    }

    public int getPartiallyCompleted() {
        return partiallyCompleted;
    }

    public void setPartiallyCompleted(int partiallyCompleted) {
        this.partiallyCompleted = partiallyCompleted;
    }

    public int getPre_placed() {
        return pre_placed;
    }

    public void setPre_placed(int pre_placed) {
        this.pre_placed = pre_placed;
    }
}
