/*
 * Process-wide singleton that supplies event analysers to its IAbstractManager base, building each
 * one through EventAnalyserBuilder from a context and API key.
 */
package xyz.calretra.common.v2.analyse.publish;

import android.content.Context;

import xyz.calretra.common.v2.analyse.work.EventAnalyserBuilder;
import xyz.calretra.common.v2.singleton.IAbstractManager;

public class CommonAnalyserManager extends IAbstractManager<IEventAnalyser> {
    private CommonAnalyserManager () {
        // Once the holder's instance exists, any further construction throws, which keeps the
        // instance single.
        if (InstanceHolder.instance != null) {
            throw new RuntimeException("Singleton ...");
        }
    }

    public static CommonAnalyserManager getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    protected IEventAnalyser createNewImpl(Context cx, String apiKey) {
        return new EventAnalyserBuilder().build(cx, apiKey);
    }

    /**
     * Created on the first getInstance call, when the holder class is initialised.
     */
    private static class InstanceHolder {
        private static CommonAnalyserManager instance = new CommonAnalyserManager();
    }

}
