/*
 * Concrete request task that stores the config and callback in the inherited fields. On execute it
 * passes itself to a new RequestThread and starts it, so each call creates a fresh thread object.
 */
package com.telbenex.sdk.advert.core.http;

import com.telbenex.sdk.advert.core.model.RequestConfig;
import com.telbenex.sdk.advert.core.model.ResponseCallback;

public class RequestTask extends BaseRequestTask{

    public RequestTask(RequestConfig requestConfig, ResponseCallback callback) {
        this.config = requestConfig;
        this.callback = callback;
    }

    @Override
    public void execute() {
        RequestThread requestThread = new RequestThread(this);
        requestThread.start();
    }

}
