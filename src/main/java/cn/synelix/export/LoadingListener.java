/*
 * Declares a callback pair, showLoading and hideLoading, for implementers to supply.
 */
package cn.synelix.export;

public interface LoadingListener {
	void showLoading();

	void hideLoading();
}
