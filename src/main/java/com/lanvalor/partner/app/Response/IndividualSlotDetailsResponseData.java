/*
 * Gson model for one slot's details: its capacity and a suggested count as ints, and a nested
 * SlotResult. The two counts are primitives, so a missing key gives 0, while result stays null
 * when absent.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

public class IndividualSlotDetailsResponseData {

    @SerializedName("slotCapacity")
    private int slotCapacity;

    @SerializedName("result")
    private SlotResult result;

    @SerializedName("suggestedCount")
    private int suggestedCount;

    public SlotResult getResult() {
        return result;
    }

    public void setResult(SlotResult result) {
        this.result = result;
    }

    public int getSlotCapacity() {
        return slotCapacity;
    }

    public void setSlotCapacity(int slotCapacity) {
        this.slotCapacity = slotCapacity;
    }

    public int getSuggestedCount() {
        return suggestedCount;
    }

    public void setSuggestedCount(int suggestedCount) {
        this.suggestedCount = suggestedCount;
    }

    /**
     * The result prints through its own toString, or as "null" when absent, for example
     * "IndividualSlotDetailsResponseData{slotCapacity=0, result=null, suggestedCount=0}" for an
     * empty response.
     */
    @Override
    public String toString() {
        return "IndividualSlotDetailsResponseData{" +
                "slotCapacity=" + slotCapacity +
                ", result=" + result +
                ", suggestedCount=" + suggestedCount +
                '}';
    }
}
