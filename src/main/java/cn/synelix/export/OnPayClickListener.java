/*
 * A single-method callback that receives a String code from its caller.
 */
package cn.synelix.export;

public interface OnPayClickListener {
	void onPayClick(String code);
}
