/*
 * Builds and immediately shows an alert dialog that displays the given text, with a close view
 * that dismisses it. All of the work happens in the constructor, so creating the object is what
 * puts the dialog on screen.
 */
package cn.synelix.field;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.synelix.baselib.util.DensityUtil;
import cn.synelix.qdplugin.R;

public class FieldDialog  {

	private Context context;
	private AlertDialog dialog = null;

	public FieldDialog(final Context context, String s) {
		this.context = context;
		View view = View.inflate(context, R.layout.dialog_field_know, null);
		TextView contentText = (TextView) view.findViewById(R.id.tv_content);
		TextView closeText = (TextView) view.findViewById(R.id.tv_close);
		contentText.setText(s);
		closeText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is attached before the dialog is assigned, but a click can only
				// happen once the dialog is shown; the null check still keeps an unassigned dialog
				// from throwing.
				if(dialog != null){
					dialog.dismiss();
				}
			}
		});

		dialog = new AlertDialog.Builder(context).setView(view).create();
		dialog.show();
		// The height is changed after show() and written back to the window, fixing the dialog at
		// 480 dp converted to pixels for the screen's density.
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.height = DensityUtil.dp2px(480);
		dialog.getWindow().setAttributes(params);
	}
}
