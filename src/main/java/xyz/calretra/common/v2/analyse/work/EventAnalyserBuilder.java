/*
 * Creates the package-private EventAnalyserImpl for a context and API key.
 */
package xyz.calretra.common.v2.analyse.work;

import android.content.Context;

import xyz.calretra.common.v2.analyse.publish.IEventAnalyser;

public class EventAnalyserBuilder {
    public IEventAnalyser build(Context cx, String apiKey) {
        return new EventAnalyserImpl(cx, apiKey);
    }
}
