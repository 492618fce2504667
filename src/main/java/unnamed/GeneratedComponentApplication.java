package unnamed;

import android.app.Application;
import android.os.SystemClock;

import com.daltarel.freepik.FreepikApplication;

/**
 * Application base that holds the dependency graph. generatedComponent delegates to
 * componentManager, which is given createGraph to build it.
 */
public abstract class GeneratedComponentApplication extends Application implements Task2 {
    public boolean injected = false;
    public final ComponentManager componentManager = new ComponentManager(new Object() {

        // Each call creates a new WebViewConfigurator bound to this application and a kind 29
        // ComponentDispatcher.
        public final AppComponent createGraph() {
            WebViewConfigurator webViewConfigurator = new WebViewConfigurator(GeneratedComponentApplication.this);
            ComponentDispatcher componentDispatcher = new ComponentDispatcher((byte) 29);
            return new AppComponent(webViewConfigurator, componentDispatcher, new GdModule(), new UrModule(), new OModule(), new BaModule(), new GvcModule(), new KedModule());
        }
    });

    @Override // unnamed.Task2
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        io.sentry.android.core.performance.e sharedMetrics = io.sentry.android.core.performance.e.z;
        // The uptime is read first, before injection and super.onCreate(). It is applied only
        // while timeSpan.c is still 0, so an earlier value is kept.
        long uptimeMillis = SystemClock.uptimeMillis();
        io.sentry.android.core.performance.e metrics = io.sentry.android.core.performance.e.c();
        io.sentry.android.core.performance.f timeSpan = metrics.f;
        if (timeSpan.c == 0) {
            timeSpan.g(uptimeMillis);
            metrics.i(this);
        }
        // injected limits initialization to once per instance, and it runs before
        // super.onCreate().
        if (!this.injected) {
            this.injected = true;
            ((AppInitializer2) this.componentManager.generatedComponent()).initialize((FreepikApplication) this);
        }
        super.onCreate();
        io.sentry.android.core.performance.e.e(this);
    }
}
