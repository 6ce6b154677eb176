/*
 * A single-method callback that passes implementers one result string through onThirdResult.
 */
package cn.synelix.export;

public interface OnPayListener {
	void onThirdResult(String result);
}
