// Stand-in for React Native (com.facebook.react), whose JS engine does not run on the JVM: only the
// members this app's code uses. No JavaScript runs; see ReactInstanceManager.
package com.facebook.react.bridge;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The bridge between JS and the native modules: it holds each module under the name JS calls it
 * by. As in React Native, two modules may not share a name.
 */
public class CatalystInstance {
    private final Map<String, NativeModule> mModules = new LinkedHashMap<>();

    /**
     * React Native's CatalystInstance is an interface whose implementation runs the JS bridge;
     * this class only maps names to the listed modules.
     */
    public CatalystInstance(List<NativeModule> modules) {
        for (NativeModule module : modules) {
            NativeModule existing = mModules.put(module.getName(), module);
            if (existing != null) {
                throw new IllegalStateException("Native module " + module.getClass().getSimpleName()
                        + " tried to override " + existing.getClass().getSimpleName() + " for module name "
                        + module.getName());
            }
        }
    }

    public NativeModule getNativeModule(String moduleName) {
        return mModules.get(moduleName);
    }

    public Collection<NativeModule> getNativeModules() {
        return Collections.unmodifiableCollection(mModules.values());
    }
}
