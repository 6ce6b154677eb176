// Stand-in for the CityPickerView library (com.lljjcoder), which no registry serves here.
package com.lljjcoder.style.citypickerview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district wheels shown at the bottom of the activity. The regions are read by
 * init() from the app's asset china_city_data.json (a list of {id, name, cityList: [{id, name,
 * cityList: [{id, name}]}]}); without it the only region is the config's starting province, city
 * and district. Confirm reports the chosen beans, cancel reports onCancel; both close the picker.
 */
public class CityPickerView {

    private static final String DATA_ASSET = "china_city_data.json";

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private List<ProvinceBean> provinces = new ArrayList<>();
    private FrameLayout rootView;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker districtWheel;

    public void init(Context context) {
        this.context = context;
        try (InputStream in = context.getAssets().open(DATA_ASSET)) {
            List<ProvinceBean> data = new Gson().fromJson(new InputStreamReader(in, "UTF-8"),
                    new TypeToken<ArrayList<ProvinceBean>>() { }.getType());
            if (data != null) {
                provinces = data;
            }
        } catch (Exception e) {
            provinces = new ArrayList<>();
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        if (provinces.isEmpty()) {
            provinces.add(defaultRegion());
        }
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        rootView = build(activity);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        content.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        int p = Math.max(0, indexOf(provinces, config.defaultProvinceName));
        fill(p, indexOf(provinces.get(p).getCityList(), config.defaultCityName), -1);
    }

    private void dismiss() {
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * This stub ignores visibleItems, drawShadows, lineColor, lineHeigh, showGAT and wheelType,
     * whereas the library's picker applies its config options to its wheels.
     */
    private FrameLayout build(Context context) {
        FrameLayout root = new FrameLayout(context);
        root.setClickable(true);
        if (config.showBackground) {
            root.setBackgroundColor(0x60000000);
        }
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setClickable(true);
        panel.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(color(config.titleBackgroundColor, 0xFFE9E9E9));
        TextView cancel = text(context, config.cancelText != null ? config.cancelText
                : context.getString(android.R.string.cancel), config.cancelTextSize, config.cancelTextColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        TextView title = text(context, config.title, config.titleTextSize, config.titleTextColor);
        title.setGravity(Gravity.CENTER);
        TextView confirm = text(context, config.confirmText != null ? config.confirmText
                : context.getString(android.R.string.ok), config.confirmTextSize, config.confirmTextColor);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    ProvinceBean province = provinces.get(provinceWheel.getValue());
                    CityBean city = item(province.getCityList(), cityWheel.getValue());
                    DistrictBean district = city == null ? null : item(city.getCityList(), districtWheel.getValue());
                    listener.onSelected(province, city, district);
                }
            }
        });
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(confirm);
        panel.addView(titleBar);

        LinearLayout wheels = new LinearLayout(context);
        provinceWheel = wheel(context, wheels, config.isProvinceCyclic);
        cityWheel = wheel(context, wheels, config.isCityCyclic);
        districtWheel = wheel(context, wheels, config.isDistrictCyclic);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(newVal, 0, 0);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(provinceWheel.getValue(), newVal, 0);
            }
        });
        panel.addView(wheels);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    /** Shows the given province and city; district -1 picks the config's starting district. */
    private void fill(int provinceIndex, int cityIndex, int districtIndex) {
        bind(provinceWheel, provinces, provinceIndex);
        List<CityBean> cities = provinces.get(provinceIndex).getCityList();
        int c = bind(cityWheel, cities, Math.max(0, cityIndex));
        List<DistrictBean> districts = c < 0 ? null : cities.get(c).getCityList();
        bind(districtWheel, districts, districtIndex >= 0 ? districtIndex : Math.max(0, indexOf(districts, config.defaultDistrict)));
    }

    private static int bind(NumberPicker wheel, List<?> items, int selected) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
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

    private static <T> T item(List<T> items, int index) {
        return items == null || index < 0 || index >= items.size() ? null : items.get(index);
    }

    private static int indexOf(List<?> items, String name) {
        if (items == null || name == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(String.valueOf(items.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    private ProvinceBean defaultRegion() {
        DistrictBean district = new DistrictBean();
        district.setName(config.defaultDistrict);
        CityBean city = new CityBean();
        city.setName(config.defaultCityName);
        city.setCityList(new ArrayList<DistrictBean>());
        if (config.defaultDistrict != null) {
            city.getCityList().add(district);
        }
        ProvinceBean province = new ProvinceBean();
        province.setName(config.defaultProvinceName);
        province.setCityList(new ArrayList<CityBean>());
        if (config.defaultCityName != null) {
            province.getCityList().add(city);
        }
        return province;
    }

    private static NumberPicker wheel(Context context, LinearLayout parent, boolean cyclic) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(cyclic);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static TextView text(Context context, String text, int sizeSp, String color) {
        TextView view = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp > 0 ? sizeSp : 16);
        view.setTextColor(color(color, 0xFF333333));
        return view;
    }

    private static int color(String value, int fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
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
