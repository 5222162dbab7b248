package com.telbenex.sdk.advert.core.http;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.net.MalformedURLException;

/**
 * The no-argument Handler constructor binds to the Looper of the constructing thread.
 */
class ResponseHandler extends Handler {

    final BaseRequestTask callback;

    ResponseHandler(BaseRequestTask callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {

        // Code 1001 is success and 1002 to 1004 are failures. Any other code is ignored, and no
        // callback runs.
        switch (msg.what) {
            case 1001:
                // For code 1001, msg.obj must be a String or the cast throws.
                String jsonStr = (String) msg.obj;
                callback.callback.onStart();
                callback.saveResponse(jsonStr);
                callback.callback.onSuccess(jsonStr);
                break;
            case 1002:
                callback.callback.onStart();
                callback.logError("ServerException");
                callback.callback.onFailure(new Exception("ServerException"));
                break;
            case 1003:
                callback.callback.onStart();
                callback.logError("MalformedURLException");
                callback.callback.onFailure(new MalformedURLException("MalformedURLException"));
                break;
            case 1004:
                callback.callback.onStart();
                callback.logError("IOException");
                callback.callback.onFailure(new IOException("IOException"));
                break;
        }
    }
}
