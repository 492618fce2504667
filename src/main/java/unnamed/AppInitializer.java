/*
 * Runs app startup initializers. discoverInitializers reads a metadata bundle, collects the
 * classes marked as startup entries, and initializes each through initializeComponent. That method
 * instantiates an Initializer reflectively, initializes its declared dependencies depth-first,
 * then calls create with the application context and memoizes the result per class. A set of
 * classes currently in progress, shared across the recursion, detects dependency cycles, and
 * getInstance hands out one process-wide instance.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import com.daltarel.freepik.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import androidx.startup.Initializer;

public final class AppInitializer {
    public static final Object initLock = new Object();
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final HashSet discoveredClasses;
    public final HashMap initializedComponents;

    public AppInitializer(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold on to an activity.
        this.appContext = context.getApplicationContext();
        this.discoveredClasses = new HashSet();
        this.initializedComponents = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (initLock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle bundle) {
        Context context = this.appContext;
        String string = context.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                Iterator it = bundle.keySet().iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    // Only keys whose value equals the androidx_startup string are treated as
                    // class names. Loaded classes that are not Initializer subtypes are skipped
                    // silently, while a class that cannot be found aborts with StartupException.
                    if (string.equals(bundle.getString(str, null))) {
                        Class cls = Class.forName(str);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.discoveredClasses.add(cls);
                        }
                    }
                }
                Iterator it2 = this.discoveredClasses.iterator();
                while (it2.hasNext()) {
                    initializeComponent((Class) it2.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initializeComponent(Class cls, HashSet hashSet) {
        HashMap hashMap = this.initializedComponents;
        boolean isEnabled = androidx.tracing.Trace.isEnabled();
        HashSet hashSet2 = hashSet;
        try {
            if (isEnabled) {
                String simpleName = cls.getSimpleName();
                // Section names are capped at 127 characters, the limit that android.os.Trace
                // accepts.
                if (simpleName.length() > 127) {
                    simpleName = simpleName.substring(0, 127);
                }
                Trace.beginSection(simpleName);
            }
            // Cycle example: A depends on B and B depends on A. A and B enter the set, the nested
            // call for A finds it there and throws, and the call for B wraps that in
            // StartupException.
            if (hashSet2.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            // Because results are memoized, a shared dependency such as D under both B and C is
            // created only once.
            if (hashMap.containsKey(cls)) {
                return hashMap.get(cls);
            }
            hashSet2.add(cls);
            try {
                Initializer initializer = (Initializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                if (!dependencies.isEmpty()) {
                    for (Class cls2 : dependencies) {
                        if (!hashMap.containsKey(cls2)) {
                            initializeComponent(cls2, hashSet2);
                        }
                    }
                }
                Object create = initializer.create(this.appContext);
                // The class leaves the in-progress set only after create succeeds, and its result
                // is then stored for later lookups.
                hashSet2.remove(cls);
                hashMap.put(cls, create);
                return create;
            } catch (Throwable th) {
                throw new StartupException(th);
            }
        } finally {
            Trace.endSection();
        }
    }
}
