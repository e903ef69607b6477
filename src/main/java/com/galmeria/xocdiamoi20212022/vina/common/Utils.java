/*
 * Wraps a Gson instance that turns JSON text into a ResponseData; getInstance builds a fresh,
 * initialised object on every call, so no state is shared.
 */
package com.galmeria.xocdiamoi20212022.vina.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galmeria.xocdiamoi20212022.vina.model.ResponseData;

public class Utils {

    private Gson gson;


    private Utils init() {
        gson = new GsonBuilder().create();
        return this;
    }

    public static Utils getInstance() {
        return new Utils()
                .init();
    }

    /**
     * Null input returns null without calling Gson.
     */
    public ResponseData paserData( String objectStr) {
        if (objectStr != null) {
            return gson.fromJson(objectStr, ResponseData.class);
        }
        return null;
    }

}
