/*
 * Fluent builder that gathers a URL and JSON body into one RequestConfig, then on execute hands
 * that config and the string callback to a RequestTask run through a RequestRunner. setUrl and
 * setBody must be called before execute, because the task is built from the config at that moment.
 */
package com.telbenex.sdk.advert.core;

import com.telbenex.sdk.advert.core.http.RequestRunner;
import com.telbenex.sdk.advert.core.http.RequestTask;
import com.telbenex.sdk.advert.core.model.RequestConfig;
import com.telbenex.sdk.advert.core.model.ResponseCallback;

import org.json.JSONObject;

public class ApiRequest {

    private RequestConfig requestConfig;
    private ResponseCallback<String> callback;

    public ApiRequest() {
        requestConfig = new RequestConfig();
    }

    public static ApiRequest create() {
        return new ApiRequest();
    }


    public ApiRequest setUrl(String url) {
        this.requestConfig.setUrl(url);
        return this;
    }

    public ApiRequest setBody(JSONObject bodyJson){
        this.requestConfig.setBody(bodyJson);
        return this;
    }

    public ApiRequest execute(ResponseCallback<String> callback) {
        this.callback = callback;
        RequestRunner requester = new RequestRunner(new RequestTask(requestConfig, callback));
        requester.start();

        return this;
    }
}
