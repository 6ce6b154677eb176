/*
 * Signing callback that returns the signature of randomData as a Future, which the caller waits
 * on.
 */
package com.elterix.transit.configuration;

import java.util.concurrent.Future;

/**
 * 异步.
 *
 */
public abstract class SignDataAsync implements ISignDataInterface {

    public abstract Future<String> signData(String randomData);

}
