/*
 * Moves each page vertically by its own height times its page position, and reports paging as
 * disabled.
 */
package com.welrator.coband.home.transformer;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class VerticalTransformer extends BaseVerticalTransformer {

	@Override
	protected void onTransform(View view, float position) {
		ViewHelper.setPivotY(view, position < 0 ? 0 : view.getHeight());
		// For example, a 600px page at position -1 moves up by 600px, and one at 0.5 moves down by
		// 300px.
		ViewHelper.setTranslationY(view, view.getHeight() * position);
	}

	@Override
	protected boolean isPagingEnabled() {
		return false;
	}
}
