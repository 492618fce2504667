package unnamed;

import android.app.Activity;

/**
 * An activity component, as BaseAppCompatActivity calls it for screens whose base does not inject
 * them: it sets the activity's injected fields by its type.
 */
public interface ScreenInjector {
    void injectScreen(Activity activity);
}
