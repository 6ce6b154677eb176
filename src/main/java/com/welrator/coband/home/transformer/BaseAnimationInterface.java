/*
 * Declares four callbacks, each given a View, for items appearing, disappearing or being prepared
 * to move.
 */
package com.welrator.coband.home.transformer;

import android.view.View;

public interface BaseAnimationInterface {

	void onNextItemAppear(View view);

	void onCurrentItemDisappear(View view);

	void onPrepareCurrentItemLeaveScreen(View view);

	void onPrepareNextItemShowInScreen(View view);
}
