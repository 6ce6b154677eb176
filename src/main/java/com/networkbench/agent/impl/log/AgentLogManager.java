/*
 * Every caller gets the same stateless AgentLog instance, created once when the class loads; info
 * goes to Log.i and error to Log.e.
 */
package com.networkbench.agent.impl.log;

import android.util.Log;

/** Hands out the agent's log, which writes to the system log under the tag "NBSAgent". */
public final class AgentLogManager {

    private static final String TAG = "NBSAgent";

    private static final AgentLog AGENT_LOG = new AgentLog() {
        @Override
        public void info(String message) {
            Log.i(TAG, message);
        }

        @Override
        public void error(String message) {
            Log.e(TAG, message);
        }
    };

    /**
     * Private, so the class is reached only through getAgentLog.
     */
    private AgentLogManager() {
    }

    public static AgentLog getAgentLog() {
        return AGENT_LOG;
    }
}
