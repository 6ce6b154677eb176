/*
 * Request kinds. ConnectionFactory sends DOWNLOAD as HTTP GET when it opens the connection.
 */
package xyz.calretra.common.v2.conn.http;

public enum RequestMethod {

    POST("POST"),

    GET("GET"),

    DOWNLOAD("DOWNLOAD")
    ;
    private final String name;

    RequestMethod(String name) {
        this.name = name;
    }

    public String getMethodName() {
        return name;
    }
}
