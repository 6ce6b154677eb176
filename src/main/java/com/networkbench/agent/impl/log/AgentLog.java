/*
 * Offers just two levels, info and error, each taking one finished message string.
 */
package com.networkbench.agent.impl.log;

/** The agent's own log. */
public interface AgentLog {

    void info(String message);

    void error(String message);
}
