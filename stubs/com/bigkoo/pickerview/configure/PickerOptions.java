// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves here.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * The settings an OptionsPickerBuilder collects. Sizes are in sp; colours are ARGB; 0 keeps the
 * default.
 */
public class PickerOptions {
    public Context context;
    /** Where the picker is shown; null: the activity's content view. */
    public ViewGroup decorView;
    public OnOptionsSelectListener optionsSelectListener;
    public String textContentTitle;
    public String textContentCancel;
    public String textContentConfirm;
    public int textSizeTitle;
    public int textSizeSubmitCancel;
    public int textSizeContent;
    public int textColorTitle;
    public int textColorCancel;
    public int textColorConfirm;
    public int textColorCenter;
    public int dividerColor;
    public int bgColorWheel;
    public int bgColorTitle;
    public float lineSpacingMultiplier;
    public int itemsVisibleCount;
    public int option1;
    public int option2;
    public int option3;
    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;
    public boolean isRestoreItem;
    public boolean cancelable = true;
    public boolean isDialog;
    public boolean isCenterLabel = true;
}
