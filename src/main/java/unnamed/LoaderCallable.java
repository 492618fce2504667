/*
 * Runs a synchronous font load for a key, context, request list and style, in a form an executor
 * can run. Any Throwable from FontLoader.getFontSync is caught and returned as a FontResult with
 * code -3 instead of propagating.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

public final class LoaderCallable implements Callable {
    public final Context context;
    public final int style;
    public final List requests;
    public final String key;

    public LoaderCallable(String key, Context context, List list, int style) {
        this.key = key;
        this.context = context;
        this.requests = list;
        this.style = style;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        try {
            return FontLoader.getFontSync(this.key, this.context, this.requests, this.style);
        } catch (Throwable unused) {
            return new FontLoader.FontResult(-3);
        }
    }
}
