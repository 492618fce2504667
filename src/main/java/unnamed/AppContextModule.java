package unnamed;

import android.content.Context;

/**
 * The graph's hold on the application context.
 */
public final class AppContextModule {
    public final Context context;

    public AppContextModule(Context context) {
        this.context = context;
    }
}
