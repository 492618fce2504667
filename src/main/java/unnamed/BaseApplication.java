/*
 * Application base that stamps the app start time for Sentry's start-up metrics, then injects the
 * application through a component built by componentManager, and only after that runs the platform
 * onCreate. The component factory wires an analytics tracker bound to this application with a
 * dispatcher provider, utilities and one object per feature scope.
 */
package unnamed;

import android.app.Application;
import android.os.SystemClock;

import com.daltarel.freepik.FreepikApplication;

public abstract class BaseApplication extends Application implements c85 {
    public boolean injected = false;
    /**
     * The factory creates a new AppComponent2 from fresh dependency instances whenever it is
     * called; generatedComponent() reaches it only through componentManager.
     */
    public final LazyComponent componentManager = new LazyComponent(new Object() {
        public final AppComponent2 createComponent() {
            AnalyticsTracker analyticsTracker = new AnalyticsTracker(BaseApplication.this);
            DispatcherProvider dispatcherProvider = new DispatcherProvider();
            FreepikUtils freepikUtils = new FreepikUtils();
            FiltersScope filtersScope = new FiltersScope();
            HistoryScope historyScope = new HistoryScope();
            HomeScope homeScope = new HomeScope();
            SettingsScope settingsScope = new SettingsScope();
            UserScope userScope = new UserScope();
            return new AppComponent2(analyticsTracker, dispatcherProvider, freepikUtils, filtersScope, historyScope, homeScope, settingsScope, userScope);
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        io.sentry.android.core.performance.e appStartInstance = io.sentry.android.core.performance.e.z;
        // Uptime is read before the metrics lookup, so the stored start time sits as close as
        // possible to entry into onCreate.
        long uptimeMillis = SystemClock.uptimeMillis();
        io.sentry.android.core.performance.e metrics = io.sentry.android.core.performance.e.c();
        io.sentry.android.core.performance.f span = metrics.f;
        // Records the application start time only if it has not been recorded yet.
        if (span.c == 0L) {
            span.g(uptimeMillis);
            metrics.i(this);
        }
        // Injection runs before super.onCreate(), and the flag stops a repeated onCreate call from
        // injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((ApplicationInjector) generatedComponent()).injectApplication((FreepikApplication) this);
        }
        super.onCreate();
        io.sentry.android.core.performance.e.e(this);
    }
}
