/*
 * Base Application that builds its dependency graph on demand through a ComponentManager and
 * injects the application once, during onCreate. It also records app start timing with Sentry's
 * AppStartMetrics around that work.
 */
package unnamed;

import android.app.Application;
import android.os.SystemClock;

import com.daltarel.freepik.FreepikApplication;

import io.sentry.android.core.performance.AppStartMetrics;
import io.sentry.android.core.performance.TimeSpan;

public abstract class GeneratedComponentApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Set before initialize runs, so a second onCreate call skips injection.
     */
    public boolean injected = false;
    public final ComponentManager componentManager = new ComponentManager(new ComponentManager.ComponentSupplier() {

        // Each call creates a new AppContextModule bound to this application and a kind 29
        // ComponentDispatcher.
        @Override
        public final DependencyGraph createGraph() {
            AppContextModule appContextModule = new AppContextModule(GeneratedComponentApplication.this);
            ComponentDispatcher componentDispatcher = new ComponentDispatcher((byte) 29);
            return new DependencyGraph(appContextModule, componentDispatcher, new HomeScopeModule(), new FiltersModule(), new SearchHistoryModule(), new AiHomeModule(), new SessionTrackingModule(), new UserInfoModule());
        }
    });

    @Override // unnamed.GeneratedComponentManager
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        long uptimeMillis = SystemClock.uptimeMillis();
        AppStartMetrics metrics = AppStartMetrics.getInstance();
        TimeSpan timeSpan = metrics.getApplicationOnCreateTimeSpan();
        // A start of 0 means no earlier code recorded it, so the time and lifecycle callbacks are
        // set only then.
        if (timeSpan.getStartUptimeMs() == 0) {
            timeSpan.setStartedAt(uptimeMillis);
            metrics.registerLifecycleCallbacks(this);
        }
        // Injection runs before super.onCreate() and the post-create metric, so both see an
        // initialized application; the cast requires the subclass to be FreepikApplication.
        if (!this.injected) {
            this.injected = true;
            ((AppInitializer2) this.componentManager.generatedComponent()).initialize((FreepikApplication) this);
        }
        super.onCreate();
        AppStartMetrics.onApplicationPostCreate(this);
    }
}
