/*
 * Hosts one JS component inside a fragment and passes the fragment's life cycle on to the app-wide
 * React instance. onCreateView builds the root view and starts the component, and onResume and
 * onPause report host state. onDestroyView unmounts the component, and onDestroy ends the host
 * only when the activity is finishing. The instance manager belongs to the Application's host and
 * is shared, so the fragment never creates or owns one.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;

/**
 * Fragment that shows one React Native component in a ReactRootView. The host comes from the
 * Application (ReactApplication); subclasses name the component and its launch props.
 */
public abstract class BaseReactFragment extends Fragment {

    private ReactRootView mReactRootView;
    private ReactInstanceManager mReactInstanceManager;

    /**
     * Props handed to the JS component when it starts. The default is none.
     */
    protected Bundle getLaunchOptions() {
        return null;
    }

    /**
     * Name the JS side registered the component under.
     */
    protected abstract String getMainPageName();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mReactRootView = new ReactRootView(getActivity());
        // The Application must implement ReactApplication, or this cast throws ClassCastException;
        // every fragment that reaches this line talks to the same shared instance.
        mReactInstanceManager = ((ReactApplication) getActivity().getApplication()).getReactNativeHost().getReactInstanceManager();
        mReactRootView.startReactApplication(mReactInstanceManager, getMainPageName(), getLaunchOptions());
        return mReactRootView;
    }

    public ReactRootView getReactRootView() {
        return mReactRootView;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            // Cleared so that getReactRootView returns null once the view is gone, and so that a
            // second onDestroyView does not unmount twice.
            mReactRootView = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Activity activity = getActivity();
        // Only a finishing activity ends the host; on a configuration change the activity is
        // recreated, and the shared manager must stay alive.
        if (mReactInstanceManager != null && activity != null && activity.isFinishing()) {
            mReactInstanceManager.onHostDestroy(activity);
        }
    }
}
