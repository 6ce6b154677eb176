// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves here.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Up to three linked wheels (the second list depends on the first choice, the third on the
 * first two) shown at the bottom of the activity with cancel and submit. Submit reports the
 * chosen positions to the builder's listener and closes; cancel or a tap outside (when allowed)
 * only closes. Items show their toString().
 */
public class OptionsPickerView<T> {

    private final PickerOptions options;
    private final FrameLayout rootView;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private TextView titleView;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        this.options = pickerOptions;
        Context context = pickerOptions.context;

        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.cancelable) {
                    dismiss();
                }
            }
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setClickable(true);
        content.setBackgroundColor(options.bgColorWheel != 0 ? options.bgColorWheel : Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(options.bgColorTitle != 0 ? options.bgColorTitle : 0xFFF5F5F5);
        TextView cancel = button(context, options.textContentCancel != null ? options.textContentCancel
                : context.getString(android.R.string.cancel), options.textColorCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(options.textContentTitle);
        titleView = title;
        title.setTextColor(options.textColorTitle != 0 ? options.textColorTitle : Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle != 0 ? options.textSizeTitle : 18);
        TextView submit = button(context, options.textContentConfirm != null ? options.textContentConfirm
                : context.getString(android.R.string.ok), options.textColorConfirm);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.optionsSelectListener != null) {
                    options.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                            wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0,
                            wheel3.getVisibility() == View.VISIBLE ? wheel3.getValue() : 0, v);
                }
                dismiss();
            }
        });
        titleBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(titleBar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = wheel(context, wheels, options.cyclic1);
        wheel2 = wheel(context, wheels, options.cyclic2);
        wheel3 = wheel(context, wheels, options.cyclic3);
        content.addView(wheels);

        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel1.getValue(), options.isRestoreItem ? 0 : wheel2.getValue(), options.isRestoreItem ? 0 : wheel3.getValue());
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel1.getValue(), wheel2.getValue(), options.isRestoreItem ? 0 : wheel3.getValue());
            }
        });

        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        fill(0, 0, 0);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(options.option1, options.option2, options.option3);
    }

    public void setTitleText(String text) {
        options.textContentTitle = text;
        titleView.setText(text);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, options.option2, options.option3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        options.option1 = option1;
        options.option2 = option2;
        options.option3 = option3;
        fill(option1, option2, option3);
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        Activity activity = findActivity(options.context);
        if (activity == null && options.decorView == null) {
            return;
        }
        ViewGroup decorView = options.decorView != null ? options.decorView
                : activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // the wheels show the lists as they are now (the lists given to setPicker may have been
        // filled since), keeping the chosen positions
        fill(wheel1.getValue(), wheel2.getValue(), wheel3.getValue());
        // The picker is added here without animation, while the library slides it in from the
        // bottom.
        decorView.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        // The picker is removed here at once, while the library first slides it out with an
        // animation.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** Puts the items of each column on its wheel, with the given positions, clamped. */
    private void fill(int option1, int option2, int option3) {
        int o1 = bind(wheel1, options1Items, option1);
        List<T> second = options2Items != null && o1 >= 0 && o1 < options2Items.size() ? options2Items.get(o1) : null;
        int o2 = bind(wheel2, options2Items == null ? null : second, option2);
        List<T> third = null;
        if (options3Items != null && o1 >= 0 && o1 < options3Items.size()) {
            List<List<T>> byCity = options3Items.get(o1);
            third = byCity != null && o2 >= 0 && o2 < byCity.size() ? byCity.get(o2) : null;
        }
        bind(wheel3, options3Items == null ? null : third, option3);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
    }

    private int bind(NumberPicker wheel, List<T> items, int selected) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            // Labels here come only from String.valueOf, while the library first uses
            // getPickerViewText() for items that implement its IPickerViewData.
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        int value = Math.max(0, Math.min(selected, labels.length - 1));
        wheel.setValue(value);
        return count == 0 ? -1 : value;
    }

    private NumberPicker wheel(Context context, LinearLayout parent, boolean cyclic) {
        // The library draws its own wheel view, but here each column is a platform NumberPicker,
        // so its look and the number of rows it shows follow NumberPicker rather than the picker
        // options.
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(cyclic);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private TextView button(Context context, String text, int color) {
        TextView button = new TextView(context);
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setText(text);
        button.setTextColor(color != 0 ? color : 0xFF057DFF);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel != 0 ? options.textSizeSubmitCancel : 17);
        return button;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
