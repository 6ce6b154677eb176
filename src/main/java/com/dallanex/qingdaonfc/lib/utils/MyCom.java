package com.dallanex.qingdaonfc.lib.utils;

import java.util.Comparator;

/**
 * Orders time strings newest first.
 */
public class MyCom implements Comparator<Object> {

    @Override
    public int compare(Object o1, Object o2) {
        return String.valueOf(o2).compareTo(String.valueOf(o1));
    }
}
