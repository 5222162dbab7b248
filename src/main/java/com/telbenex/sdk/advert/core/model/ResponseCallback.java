/*
 * Result callback for a request; onStart is an optional no-op hook, while subclasses must handle
 * success data and failure.
 */
package com.telbenex.sdk.advert.core.model;

public abstract class ResponseCallback<T> {
    public void onStart() {
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(Throwable error);
}
