/*
 * Gson data holder for one JSON object, where each field takes its value from the key named in its
 * SerializedName annotation. Expose only has an effect with a Gson built using
 * excludeFieldsWithoutExposeAnnotation. The fields form two parallel sets: the plain keys and the
 * same keys ending in _c. A key missing from the JSON leaves its field at the Java default of
 * false, 0 or null. The accessors are plain and apply no validation.
 */
package com.galmeria.xocdiamoi20212022.vina.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjectXocDia {
    @SerializedName("bat_con")
    @Expose
    private boolean onRule;

    @SerializedName("bat_cai")
    @Expose
    private boolean onMaster;

    @SerializedName("bat_con_code")
    @Expose
    private boolean onRuleCode;

    @SerializedName("bat_cai_code")
    @Expose
    private boolean onMasterCode;

    /**
     * Declared int, so a fractional JSON number here makes Gson fail the parse; XocDia2022App
     * keeps endTime as a double, so copying it there widens the value.
     */
    @SerializedName("end_time")
    @Expose
    private int endTime;

    /**
     * Read as a JSON string, not an array; a JSON array under this key makes the parse fail.
     */
    @SerializedName("positions")
    @Expose
    private String positions;

    /**
     * Like positions, arr_chan and arr_le arrive as raw strings, and any conversion to numbers is
     * up to the caller.
     */
    @SerializedName("arr_chan")
    @Expose
    private String strArrChan;

    @SerializedName("arr_le")
    @Expose
    private String strArrLe;

    /**
     * A missing so_chia key leaves 0 here, unlike XocDia2022App, whose divValue starts at 5.
     */
    @SerializedName("so_chia")
    @Expose
    private int div;

    @SerializedName("random_number")
    @Expose
    private int randomNumber;

    /**
     * This and the fields below mirror the plain set key for key, each with a _c suffix, and are
     * read separately from their unsuffixed partners.
     */
    @SerializedName("positions_c")
    @Expose
    private String positionsC;

    @SerializedName("arr_chan_c")
    @Expose
    private String strArrChanC;

    @SerializedName("arr_le_c")
    @Expose
    private String strArrLeC;

    @SerializedName("so_chia_c")
    @Expose
    private int divC;

    @SerializedName("random_number_c")
    @Expose
    private int randomNumberC;

    /**
     * Int like end_time, so the same rule applies: a fractional value fails the parse.
     */
    @SerializedName("end_time_c")
    @Expose
    private int endTimeC;

    /**
     * Setters only change this object; nothing here copies values into XocDia2022App.
     */
    public boolean isOnRule() {
        return onRule;
    }

    public void setOnRule(boolean onRule) {
        this.onRule = onRule;
    }

    public boolean isOnMaster() {
        return onMaster;
    }

    public void setOnMaster(boolean onMaster) {
        this.onMaster = onMaster;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getPositions() {
        return positions;
    }

    public void setPositions(String positions) {
        this.positions = positions;
    }

    public boolean isOnRuleCode() {
        return onRuleCode;
    }

    public void setOnRuleCode(boolean onRuleCode) {
        this.onRuleCode = onRuleCode;
    }

    public boolean isOnMasterCode() {
        return onMasterCode;
    }

    public void setOnMasterCode(boolean onMasterCode) {
        this.onMasterCode = onMasterCode;
    }

    public String getStrArrChan() {
        return strArrChan;
    }

    public void setStrArrChan(String strArrChan) {
        this.strArrChan = strArrChan;
    }

    public String getStrArrLe() {
        return strArrLe;
    }

    public void setStrArrLe(String strArrLe) {
        this.strArrLe = strArrLe;
    }

    public int getDiv() {
        return div;
    }

    public void setDiv(int div) {
        this.div = div;
    }

    public int getRandomNumber() {
        return randomNumber;
    }

    public void setRandomNumber(int randomNumber) {
        this.randomNumber = randomNumber;
    }

    public String getPositionsC() {
        return positionsC;
    }

    public void setPositionsC(String positionsC) {
        this.positionsC = positionsC;
    }

    public String getStrArrChanC() {
        return strArrChanC;
    }

    public void setStrArrChanC(String strArrChanC) {
        this.strArrChanC = strArrChanC;
    }

    public int getDivC() {
        return divC;
    }

    public void setDivC(int divC) {
        this.divC = divC;
    }

    public int getRandomNumberC() {
        return randomNumberC;
    }

    public void setRandomNumberC(int randomNumberC) {
        this.randomNumberC = randomNumberC;
    }

    public int getEndTimeC() {
        return endTimeC;
    }

    public void setEndTimeC(int endTimeC) {
        this.endTimeC = endTimeC;
    }

    public String getStrArrLeC() {
        return strArrLeC;
    }

    public void setStrArrLeC(String strArrLeC) {
        this.strArrLeC = strArrLeC;
    }
}
