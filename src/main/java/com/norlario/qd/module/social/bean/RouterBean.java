/*
 * Pairs a route string with the Class it leads to. Both are set in the constructor and can be
 * replaced through setters. Unlike the beans around it, it does not implement Serializable.
 */
package com.norlario.qd.module.social.bean;

public class RouterBean {

    private String router;
    private Class<?> destination;

    public RouterBean(String router,Class<?> destination){
        this.router = router;
        this.destination = destination;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public Class<?> getDestination() {
        return destination;
    }

    public void setDestination(Class<?> destination) {
        this.destination = destination;
    }
}
