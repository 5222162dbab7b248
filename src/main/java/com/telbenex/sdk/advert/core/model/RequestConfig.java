/*
 * Mutable holder of request settings. The URL and JSON body are set through chained setters. The
 * read timeout of 30000 and connect timeout of 5000 are fixed, because they have no setters.
 */
package com.telbenex.sdk.advert.core.model;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestConfig {
    private int readTimeout = 30000;
    private int connectTimeout = 5000;
    private String url;
    private JSONObject body;
    private Map<String, Object> params;

    public RequestConfig() {
        params = new HashMap<>();
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns this so calls can be chained, and a null url is stored as given.
     */
    public RequestConfig setUrl(String url) {
        this.url = url;
        return this;
    }


    public JSONObject getBody() {
        return body;
    }

    public RequestConfig setBody(JSONObject body) {
        this.body = body;
        return this;
    }
}
