/*
 * Empty FragmentActivity subclass from the support library, adding no behaviour of its own.
 */
package com.fenvator.citylib.base;

import android.support.v4.app.FragmentActivity;

public class MyActivity extends FragmentActivity {
}
