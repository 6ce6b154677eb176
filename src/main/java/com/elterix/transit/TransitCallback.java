/*
 * Receives the outcome of an SDK call: either a parsed result of type T or a TransitException.
 */
package com.elterix.transit;

/**
 * Result of an asynchronous SDK call, delivered on the main thread.
 */
public interface TransitCallback<T> {

    void onSuccess(T result) throws TransitException;

    void onError(TransitException e);
}
