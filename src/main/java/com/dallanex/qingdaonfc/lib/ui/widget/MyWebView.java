/*
 * A WebView that overlays a thin horizontal progress bar as a child view. Its own WebChromeClient
 * moves the bar with page loading and hides it once progress reaches 100. onScrollChanged keeps
 * the bar at the top of the visible area while the page scrolls.
 */
package com.dallanex.qingdaonfc.lib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class MyWebView extends WebView {

	private ProgressBar mProgressbar;

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mProgressbar = new ProgressBar(context,
				null,
				android.R.attr.progressBarStyleHorizontal);
		// AbsoluteLayout params because WebView places its children that way; the bar is full
		// width, 3 pixels tall, and starts at (0, 0).
		mProgressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 3, 0, 0));
		addView(mProgressbar);
		// Another setWebChromeClient call would replace this client, and the bar would stop
		// updating.
		setWebChromeClient(new MyWebChromeClient());
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Moves the bar to the current scroll offset so it stays pinned to the visible top edge
		// instead of scrolling away with the content.
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) mProgressbar
				.getLayoutParams();
		lp.x = l;
		lp.y = t;
		mProgressbar.setLayoutParams(lp);
		super.onScrollChanged(l, t, oldl, oldt);
	}

	public class MyWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// The bar hides at 100 and shows again when a later load reports less than 100.
			if (newProgress == 100) {
				mProgressbar.setVisibility(View.GONE);
			} else {
				if (mProgressbar.getVisibility() == View.GONE) {
					mProgressbar.setVisibility(View.VISIBLE);
				}
				mProgressbar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

}
