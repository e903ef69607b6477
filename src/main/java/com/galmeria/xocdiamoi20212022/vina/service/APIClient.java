/*
 * Sends JSON requests through the request queue held by the app object and reports each outcome to
 * an APIClientListener. volleyJsonRequest builds the reply handlers on a one-thread executor and
 * hands them to jsonRequest. For GET, jsonRequest first URL-encodes the parameters onto the URL.
 * It then queues a JsonObjectRequest tagged with the class name. A reply counts as success only
 * when its "status" field equals 200.
 */
package com.galmeria.xocdiamoi20212022.vina.service;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.galmeria.xocdiamoi20212022.vina.common.XocDia2022App;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class APIClient {
    private static APIClient mInstance = null;
    private String TAG = APIClient.class.getSimpleName();
    private int SUCCESS_CODE = 200;

    private APIClient() {

    }


    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static APIClient sharedInstance() {
        if (mInstance == null) {
            mInstance = new APIClient();
        }
        return mInstance.init();
    }

    /**
     * For GET, parameters must be non-null because its keys are iterated. A key whose value cannot
     * be read as a string is skipped after its stack trace is printed.
     */
    private void jsonRequest(final String url, final int method, final JSONObject parameters, Response.Listener listener, Response.ErrorListener errorListener, String tag) {
        String requestUrl = url;
        // GET requests carry their parameters in the query string
        if (method == Request.Method.GET) {
            Iterator<String> keys = parameters.keys();
            StringBuilder buildString = new StringBuilder();

            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    buildString.append(URLEncoder.encode(key, "utf-8"));
                    buildString.append('=');
                    buildString.append(URLEncoder.encode(parameters.getString(key), "utf-8"));
                    buildString.append('&');
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Example: with {a:"1", b:"x y"}, the builder holds "a=1&b=x+y&". The trailing '&' is
            // cut off and the result is appended after "&".
            if (!buildString.toString().isEmpty()) {
                requestUrl += "&" + buildString.toString().substring(0, buildString.toString().length() - 1);
            }
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(method, requestUrl, parameters, listener, errorListener);

        // Sets a 30-second timeout and one retry. The backoff multiplier of 1 keeps the retry's
        // timeout at 30 seconds.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        XocDia2022App.getInstance().addToRequestQueue(jsonObjectRequest, tag);
    }

    public void postRequest(final String url, final JSONObject parameters, final APIClientListener callBack) {
        volleyJsonRequest(url, Request.Method.POST, parameters, callBack);

    }

    public void volleyJsonRequest(final String url, final int method, final JSONObject parameters, final APIClientListener callBack) {

        ExecutorService executor = Executors.newFixedThreadPool(1);

        executor.submit(new Runnable() {
            @Override
            public void run() {
                Response.Listener listener = new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing or non-integer "status" throws JSONException, which is
                            // caught below and also reported as an error.
                            if (response.getInt("status") == SUCCESS_CODE) {
                                callBack.onSuccess(response);
                            } else {
                                callBack.onError(response);
                            }
                        } catch (JSONException exception) {
                            callBack.onError(response);
                        }
                    }
                };
                Response.ErrorListener errorListener = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP failures reach the listener as onError(null), so
                        // listeners must accept a null reply.
                        callBack.onError(null);
                    }
                };
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                jsonRequest(url, method, parameters, listener, errorListener, TAG);
            }
        });
        // Shutdown stops new submissions but lets the already submitted task run to completion.
        executor.shutdown();
    }


    private APIClient init() {
        return this;
    }
}
