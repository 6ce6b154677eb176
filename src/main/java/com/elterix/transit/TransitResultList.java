/*
 * Gson target for a data object shaped as {"list": [...]}; getList returns null when the field is
 * absent.
 */
package com.elterix.transit;

import java.util.List;

/**
 * A "data" that is itself a list under "list".
 */
public class TransitResultList<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
