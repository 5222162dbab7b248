/*
 * Runs one BaseRequestTask's HTTP exchange. The constructor builds the handler, and run makes the
 * POST and sends one result message to that handler on every path that ends without an unchecked
 * exception. The task's config supplies the URL, timeouts and body.
 */
package com.telbenex.sdk.advert.core.http;

import com.telbenex.sdk.advert.core.model.RequestConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * POSTs the task's JSON body to its URL off the calling thread, and reports through a
 * ResponseHandler made on the calling thread: 1001 with the body on HTTP 200, 1002 on another
 * status, 1003 on a malformed URL, 1004 on an I/O error.
 */
class RequestThread extends Thread {
    private final BaseRequestTask task;
    private final ResponseHandler handler;

    RequestThread(BaseRequestTask task) {
        this.task = task;
        // The handler is built here rather than in run, so it belongs to the thread that
        // constructs this object and not to the background thread.
        this.handler = new ResponseHandler(task);
    }

    @Override
    public void run() {
        RequestConfig config = task.config;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(config.getUrl()).openConnection();
            connection.setConnectTimeout(config.getConnectTimeout());
            connection.setReadTimeout(config.getReadTimeout());
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Closing the output stream here ends the request body before getResponseCode reads
            // the reply.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(config.getBody().toString().getBytes("UTF-8"));
            }
            // On a non-200 status the body is never read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                handler.sendEmptyMessage(1002);
                return;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            // The bytes are decoded only after the whole body is read, so a multi-byte character
            // split across two 4096-byte reads is not broken.
            handler.obtainMessage(1001, body.toString("UTF-8")).sendToTarget();
        } catch (MalformedURLException e) {
            handler.sendEmptyMessage(1003);
        } catch (IOException e) {
            handler.sendEmptyMessage(1004);
        }
    }
}
