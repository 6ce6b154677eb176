// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), which no registry serves here.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks Android for runtime permissions. request(...) emits one Boolean when subscribed: true at
 * once when every permission is already granted, else after the system answers the request that
 * a headless fragment sends, true only when all were granted.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new java.util.concurrent.Callable<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    return Observable.just(true);
                }
                return requestFragment().request(missing.toArray(new String[0]))
                        .map(new Function<int[], Boolean>() {
                            @Override
                            public Boolean apply(int[] grantResults) {
                                if (grantResults.length == 0) {
                                    return false;
                                }
                                for (int result : grantResults) {
                                    if (result != PackageManager.PERMISSION_GRANTED) {
                                        return false;
                                    }
                                }
                                return true;
                            }
                        });
            }
        });
    }

    private RxPermissionsFragment requestFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Sends the request and receives the system's answer. */
    public static class RxPermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        /**
         * This fragment is not retained across activity recreation, unlike the library's, which
         * sets retain instance; a fresh instance starts with an empty pending list.
         */
        private final List<PublishSubject<int[]>> pending = new ArrayList<>();

        Observable<int[]> request(String[] permissions) {
            PublishSubject<int[]> subject = PublishSubject.create();
            pending.add(subject);
            requestPermissions(permissions, REQUEST_CODE);
            return subject.take(1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending.isEmpty()) {
                return;
            }
            // Answers are matched to requests by the order they were sent under one shared code,
            // where the library keys its subjects by permission name.
            PublishSubject<int[]> subject = pending.remove(0);
            subject.onNext(grantResults);
            subject.onComplete();
        }
    }
}
