/*
 * Shows a popup with one or two wheel pickers for choosing an interval, or an hour and a minute,
 * and reports the choice as a string. With a null hour list, only the minute wheel is shown and
 * the result is its item. Otherwise the result joins both items as hour:minute. The constructor
 * stores the lists and presets and then builds the view at once, so every input must be supplied
 * up front. ButterKnife binds the wheels, the label and both buttons to this object through the
 * generated binding class.
 */
package com.norlario.qd.module.qdt.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrator.wheelview.TosAdapterView;
import com.welrator.wheelview.WheelView;
import com.welrator.wheelview.WheelViewCommonAdapter;
import com.norlario.qd.module.qdt.R;

import java.util.List;

public class SelectTimeForLongSitDialog extends BasePopupWindow {

  @BindView(R.id.dialog_select_time_wheel1) protected WheelView wheelView1;
  @BindView(R.id.dialog_select_time_wheel2) protected WheelView wheelView2;
  @BindView(R.id.text_info) protected TextView tvTextView;
  Context context;
  protected BasePopupWindow.onSubmitListener onSubmit;
  private List<String> hourList;
  private List<String> minuteList;
  private String[] times;

  public SelectTimeForLongSitDialog(Context context, List<String> hourList, List<String> minuteList, String[] times,
      onSubmitListener onSubmit) {
    super(context);
    this.context = context;
    this.onSubmit = onSubmit;
    this.hourList = hourList;
    this.minuteList = minuteList;
    this.times = times;
    initViewData();
  }

  /**
   * Inflates the layout, binds the views and fills the wheels. Each wheel starts at the index of
   * its preset in times, or at 0 when the preset is absent. With minutes [10, 20, 30], a preset of
   * 20 selects index 1 and a preset of 25 selects index 0. The adapter gets the same position, so
   * its highlighted row matches the wheel.
   */
  private void initViewData() {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    view = inflater.inflate(R.layout.qdt_popup_select_time_dialog_for_long_sit, null);
    view.setMinimumWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    ButterKnife.bind(this, view);
    String minuteTime;
    // Minute-only mode reads times[0] as the minute preset, so times needs at least one entry. The
    // label shows the interval unit.
    if (hourList == null) {
      wheelView1.setVisibility(View.GONE);
      wheelViewCommonAdapter2 = new WheelViewCommonAdapter(context, minuteList);
      wheelView2.setAdapter(wheelViewCommonAdapter2);
      minuteTime = times[0];
      tvTextView.setText(context.getString(R.string.str_interval_unit));
      wheelView2.setSelection(minuteList.indexOf(minuteTime) == -1 ? 0 : minuteList.indexOf(minuteTime));
      wheelViewCommonAdapter2.setSelectPosition(minuteList.indexOf(minuteTime) == -1 ? 0 : minuteList.indexOf(minuteTime));
      wheelView2.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
        @Override public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
          // Keeps the adapter's highlighted row in step with the wheel as the user scrolls.
          wheelViewCommonAdapter2.setSelectPosition(position);
        }

        @Override public void onNothingSelected(TosAdapterView<?> parent) {

        }
      });
    } else {
      String hourTime;
      wheelViewCommonAdapter1 = new WheelViewCommonAdapter(context, hourList);
      wheelView1.setAdapter(wheelViewCommonAdapter1);
      // Two-wheel mode reads times[0] as the hour preset and times[1] as the minute preset, so
      // times needs at least two entries.
      hourTime = times[0];
      wheelView1.setSelection(this.hourList.indexOf(hourTime) == -1 ? 0 : this.hourList.indexOf(hourTime));
      wheelViewCommonAdapter1.setSelectPosition(this.hourList.indexOf(hourTime) == -1 ? 0 : this.hourList.indexOf(hourTime));
      wheelView1.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
        @Override public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
          wheelViewCommonAdapter1.setSelectPosition(position);
        }

        @Override public void onNothingSelected(TosAdapterView<?> parent) {

        }
      });
      wheelViewCommonAdapter2 = new WheelViewCommonAdapter(context, minuteList);
      wheelView2.setAdapter(wheelViewCommonAdapter2);
      minuteTime = times[1];
      wheelView2.setSelection(minuteList.indexOf(minuteTime) == -1 ? 0 : minuteList.indexOf(minuteTime));
      wheelViewCommonAdapter2.setSelectPosition(minuteList.indexOf(minuteTime) == -1 ? 0 : minuteList.indexOf(minuteTime));
      wheelView2.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
        @Override public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
          wheelViewCommonAdapter2.setSelectPosition(position);
        }

        @Override public void onNothingSelected(TosAdapterView<?> parent) {

        }
      });
    }
    setViw();
  }

  @OnClick(R.id.dialog_select_time_cancel) protected void back() {
    dismiss();
  }

  /**
   * Reads the current wheel items, hands the text to the listener and then dismisses. The casts
   * require the wheel items to be Strings. In two-wheel mode, an hour of 08 and a minute of 30
   * give 08:30.
   */
  @OnClick(R.id.dialog_select_time_ok) protected void submit() {
    String result;
    if (hourList == null) {
      result = (String) wheelView2.getSelectedItem();
      onSubmit.onSubmit(result);
    } else {
      String hour = (String) wheelView1.getSelectedItem();
      String minute = (String) wheelView2.getSelectedItem();
      result = hour + ":" + minute;
      onSubmit.onSubmit(result);
    }
    dismiss();
  }

  /**
   * Created in initViewData and used by the selection listeners. The first adapter exists only in
   * two-wheel mode.
   */
  private WheelViewCommonAdapter wheelViewCommonAdapter1;
  private WheelViewCommonAdapter wheelViewCommonAdapter2;
}
