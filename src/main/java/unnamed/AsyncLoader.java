/*
 * Runs a font-family load as a Callable, so it can be submitted to an executor, and turns any
 * failure into a result object instead of an exception. The four constructor arguments are passed
 * unchanged to FontLoader.loadFontFamily.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

public final class AsyncLoader implements Callable {
    public final String path;
    public final Context context;
    public final List entries;
    public final int version;

    public AsyncLoader(String str, Context context, List list, int i) {
        this.path = str;
        this.context = context;
        this.entries = list;
        this.version = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // Any Throwable is caught here, including Errors. The future therefore completes normally
        // with a FontResult carrying code -3 rather than failing.
        try {
            return FontLoader.loadFontFamily(this.path, this.context, this.entries, this.version);
        } catch (Throwable unused) {
            return new FontLoader.FontResult(-3);
        }
    }
}
