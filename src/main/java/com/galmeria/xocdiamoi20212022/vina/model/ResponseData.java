/*
 * Gson fills status and data from the reply's JSON fields of the same names; UtilsTest parses such
 * a body through Utils.paserData.
 */
package com.galmeria.xocdiamoi20212022.vina.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reply of the game server: its status (200 on success) and the code's rule.
 */
public class ResponseData {
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("data")
    @Expose
    private ObjectXocDia data;

    public int getStatus() {
        return status;
    }

    public ObjectXocDia getData() {
        return data;
    }
}
