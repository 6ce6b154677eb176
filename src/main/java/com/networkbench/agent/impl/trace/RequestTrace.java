/*
 * Holds the details of one request: name, url, duration, type, message and extra params. The
 * getters replace a missing url, type or message with an empty string, while name and params can
 * come back null.
 */
package com.networkbench.agent.impl.trace;

import java.util.HashMap;
import java.util.Map;

final class RequestTrace {
    private String name;
    private String url;
    private Long duration;
    private String type;
    private String message;
    private Map<String, Object> params;


    public RequestTrace(String name, String url, Long duration, String type, String message, Map<String, Object> params) {
        this.name = name;
        this.url = url;
        this.duration = duration;
        this.type = type;
        this.message = message;

        // putAll makes a shallow copy, so later changes to the caller's map don't show up here.
        // Null params stay null, and getParams hands back this internal map, which callers can
        // then modify.
        if (params != null) {
            this.params = new HashMap<String, Object>();
            this.params.putAll(params);
        }
    }


    public String getName() {
        return this.name;
    }

    public String getUrl() {
        return this.url == null ? "" : this.url;
    }

    // -1 when no duration is set
    public Long getDuration() {
        return this.duration == null ? -1L : this.duration.longValue();
    }

    public String getType() {
        return this.type == null ? "" : this.type;
    }

    public String getMessage() {
        return this.message == null ? "" : this.message;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
