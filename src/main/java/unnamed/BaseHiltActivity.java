/*
 * Gives an activity lazily created dependency-injection wiring. A component manager is built on
 * first use and shared. A context-available listener registered in the constructor injects the
 * activity once. onCreate sets up saved-state holders through the same manager, and onDestroy
 * clears their extras. The default ViewModel factory is wrapped so that ViewModels receive a
 * repository and a tracker from the injected component.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.Objects;

public abstract class BaseHiltActivity extends FontScaleLockActivity implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked locking in componentManager() publishes a fully built manager
     * to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject() so repeated context-available callbacks inject only once.
     */
    private boolean injected = false;

    public BaseHiltActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered from the constructor so injection happens as soon as a context exists, which
        // is before onCreate continues.
        addOnContextAvailableListener(new ContextAvailableListener2() {
            @Override // unnamed.ContextAvailableListener2
            public final void onContextAvailable(Context context) {
                BaseHiltActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolders() {
        componentManager().setupSavedStateHandleHolder();
    }

    public final ActivityComponentManager componentManager() {
        // First check without the lock keeps later calls cheap. The second check inside the lock
        // stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory hook; componentManager() calls it at most once per activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override // unnamed.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // The entry point is looked up on this activity, so it needs the injected component. The
        // repository and tracker it returns are then handed to every ViewModel the factory
        // creates.
        ViewModelFactoryProvider.ComponentDependencies dependencies = ((ViewModelFactoryProvider.ParentComponentHolder) Dp.getEntryPoint(ViewModelFactoryProvider.ParentComponentHolder.class, this)).getDependencies();
        return new HiltViewModelFactory(dependencies.repository, Objects.requireNonNull(defaultViewModelProviderFactory), dependencies.tracker);
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((BaseActivityInjector) this.generatedComponent()).injectBaseActivity((BaseActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate so the base activity's saved-state machinery exists before the
        // holders are set up.
        initSavedStateHandleHolders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder may never have been created. Only its extras are cleared; the holder itself
        // stays attached to the manager.
        SavedStateHandleHolder holder = componentManager().savedStateHandleHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
