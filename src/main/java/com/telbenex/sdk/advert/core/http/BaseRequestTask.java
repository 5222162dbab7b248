package com.telbenex.sdk.advert.core.http;

import android.util.Log;

import com.telbenex.sdk.advert.core.model.RequestConfig;
import com.telbenex.sdk.advert.core.model.ResponseCallback;

/**
 * One request: its config and the callback that ResponseHandler reports to.
 */
public abstract class BaseRequestTask {
    protected RequestConfig config;
    protected ResponseCallback callback;
    /**
     * The body of the last successful response.
     */
    String response;

    public abstract void execute();

    void saveResponse(String response) {
        this.response = response;
    }

    void logError(String message) {
        // config must be set before any error is logged.
        Log.e("ApiRequest", config.getUrl() + ": " + message);
    }
}
