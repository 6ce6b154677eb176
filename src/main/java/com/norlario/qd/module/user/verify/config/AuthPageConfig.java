/*
 * Lifecycle contract for an auth page: configure it, react to resume, then release.
 */
package com.norlario.qd.module.user.verify.config;

public interface AuthPageConfig {

    void configAuthPage();

    void onResume();

    void release();
}
