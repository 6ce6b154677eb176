/*
 * Subclasses implement only onTransform. transformPage sets translationX first and then calls it,
 * so a subclass that sets translationX itself wins.
 */
package com.welrator.coband.home.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Base of the vertical page transformers. Unless paging is enabled, the pager's own horizontal
 * move is cancelled (translationX = -width * position), so the page only moves as onTransform
 * places it.
 */
public abstract class BaseVerticalTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
		// Example: width 1080 at position 0.5 gives translationX -540, undoing half a page of
		// horizontal shift.
		view.setTranslationX(isPagingEnabled() ? 0f : -view.getWidth() * position);
		onTransform(view, position);
	}

	protected abstract void onTransform(View view, float position);

	protected boolean isPagingEnabled() {
		return false;
	}
}
