/*
 * Handler that turns result codes into callback calls on the task. Code 1001 carries the response
 * string, which is saved and then passed to onSuccess. Codes 1002, 1003 and 1004 log an error name
 * and pass a matching exception to onFailure. Each handled case calls onStart first, right before
 * the outcome.
 */
package com.telbenex.sdk.advert.core.http;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.net.MalformedURLException;

class ResponseHandler extends Handler {

    final BaseRequestTask task;

    ResponseHandler(BaseRequestTask task) {
        // The no-argument Handler constructor binds to the creating thread's looper, so this must
        // be built on a thread that has one.
        super();
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {

        // Any other code is ignored, and then no callback fires at all.
        switch (msg.what) {
            case 1001:
                String jsonStr = (String) msg.obj;
                task.callback.onStart();
                task.saveResponse(jsonStr);
                task.callback.onSuccess(jsonStr);
                break;
            case 1002:
                task.callback.onStart();
                task.logError("ServerException");
                task.callback.onFailure(new Exception("ServerException"));
                break;
            case 1003:
                task.callback.onStart();
                task.logError("MalformedURLException");
                task.callback.onFailure(new MalformedURLException("MalformedURLException"));
                break;
            case 1004:
                task.callback.onStart();
                task.logError("IOException");
                task.callback.onFailure(new IOException("IOException"));
                break;
        }
    }
}
