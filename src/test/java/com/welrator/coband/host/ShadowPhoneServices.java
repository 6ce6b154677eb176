/*
 * Robolectric shadow for ContextImpl that lets the app bind its own services. A bind whose
 * explicit component is in the app's package creates that service once through Robolectric's
 * service controller and keeps the binder its onBind returned in RUNNING. That binder is
 * registered with the application's shadow for the intent before Robolectric's bindService runs,
 * so the connection receives it. Binds without a component, or to other packages, go straight to
 * Robolectric.
 */
package com.welrator.coband.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The phone binds the app's own services as Android does: the first bind to one creates it and
 * hands the binder its onBind returns to each connection (Robolectric binds nothing by itself).
 * A service that cannot be created binds nothing; binds to other apps stay Robolectric's.
 */
@Implements(className = "android.app.ContextImpl")
public class ShadowPhoneServices extends ShadowContextImpl {

    /**
     * Binders of created services by component, shared by every context until reset clears it.
     */
    private static final Map<ComponentName, IBinder> RUNNING = new HashMap<>();

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component != null && app.getPackageName().equals(component.getPackageName())) {
            // computeIfAbsent stores nothing when create returns null, so a service that failed is
            // tried again on the next bind.
            IBinder binder = RUNNING.computeIfAbsent(component, running -> create(intent));
            if (binder != null) {
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, binder);
            }
        }
        return super.bindService(intent, connection, flags);
    }

    @SuppressWarnings("unchecked")
    private static IBinder create(Intent intent) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // create() runs the service's onCreate before onBind is asked for the binder.
            return Robolectric.buildService(type, intent).create().get().onBind(intent);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return null;
        }
    }

    @Resetter
    public static void reset() {
        RUNNING.clear();
    }
}
