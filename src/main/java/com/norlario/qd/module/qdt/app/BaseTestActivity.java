/*
 * Abstract base activity that adds nothing to BaseActivity.
 */
package com.norlario.qd.module.qdt.app;

import com.norlario.qd.core.base.mvp.BaseActivity;

public abstract class BaseTestActivity extends BaseActivity {
}
