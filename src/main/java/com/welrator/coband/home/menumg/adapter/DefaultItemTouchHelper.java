/*
 * Subclasses ItemTouchHelper and passes the given callback straight to the parent constructor.
 */
package com.welrator.coband.home.menumg.adapter;

import android.support.v7.widget.helper.ItemTouchHelper;

public class DefaultItemTouchHelper extends ItemTouchHelper {
    public DefaultItemTouchHelper(ItemTouchHelper.Callback callback) {
        super(callback);
    }

}
