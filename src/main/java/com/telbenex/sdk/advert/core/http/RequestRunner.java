/*
 * Thin wrapper that holds a BaseRequestTask and runs it by calling its execute from start.
 */
package com.telbenex.sdk.advert.core.http;

public class RequestRunner {
    private BaseRequestTask task;

    public RequestRunner(BaseRequestTask task) {
        this.task = task;
    }

    public void start() {
        task.execute();
    }
}
