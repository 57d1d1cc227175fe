/*
 * Gson model for home chart data. It holds per-status lists for cancelled and completed entries,
 * plus a HomeChartStatusCount object with counts per status. The lists and the counts are
 * independent fields, and nothing here keeps the list sizes consistent with the counts.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeChartData {
    @SerializedName("cancelled")
    private List<HomeChartCancelledList> cancelledList;

    @SerializedName("completed")
    private List<HomeChartCompletedList> completedList;

    /**
     * The annotation maps the snake_case key "status_count" onto statusCount.
     */
    @SerializedName("status_count")
    private HomeChartStatusCount statusCount;

    public List<HomeChartCancelledList> getCancelledList() {
        return cancelledList;
    }

    public void setCancelledList(List<HomeChartCancelledList> cancelledList) {
        this.cancelledList = cancelledList;
    }

    public List<HomeChartCompletedList> getCompletedList() {
        return completedList;
    }

    public void setCompletedList(List<HomeChartCompletedList> completedList) {
        this.completedList = completedList;
    }

    public HomeChartStatusCount getStatusCount() {
        return statusCount;
    }

    public void setStatusCount(HomeChartStatusCount statusCount) {
        this.statusCount = statusCount;
    }
}
