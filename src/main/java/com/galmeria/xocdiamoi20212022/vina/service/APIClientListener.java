/*
 * Receives one APIClient outcome: the reply, or null on network failure.
 */
package com.galmeria.xocdiamoi20212022.vina.service;

import org.json.JSONObject;

public interface APIClientListener {
    void onSuccess(JSONObject response);
    void onError(JSONObject response);
}
