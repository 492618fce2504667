/*
 * Injects the popular-collections activity through its generated component, cast to
 * PopularsInjector. The constructor registers a context-available listener that triggers the
 * injection.
 */
package unnamed;

import com.daltarel.freepik.features.collections.presentation.ui.PopularsCollectionsActivity;

/**
 * Base class for the Hilt-injected {@link PopularsCollectionsActivity}.
 */
public abstract class BasePopularsActivity extends BaseActivity {

  @Override
  public final void inject() {

    if (!injected) {
      injected = true;
      ((PopularsInjector) generatedComponent())
          .injectPopularsActivity((PopularsCollectionsActivity) this);
    }
  }

  /**
   * Set before the injector call, so repeated inject() calls, from the listener or elsewhere,
   * inject only once.
   */
  public boolean injected = false;


  @SuppressWarnings("this-escape")
  public BasePopularsActivity() {
    addOnContextAvailableListener(context -> inject());
  }
}
