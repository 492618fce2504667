/*
 * Passes the outcome of a font request on to a FontLoadCallback. On success it hands over the
 * retrieved typeface; on failure it uses the one stored at construction. Both paths do nothing
 * once cancelled is true.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceResultCallback extends AbstractRowEncoder {

    public final Typeface typeface;
    public final FontLoadCallback callback;
    /**
     * When true, both result paths return without calling the callback; the shown code never sets
     * it.
     */
    public boolean cancelled;

    public interface FontLoadCallback {
        void onFontLoaded(Typeface typeface);
    }

    public TypefaceResultCallback(FontLoadCallback callback, Typeface typeface) {
        super((byte) 28);

        this.typeface = typeface;
        this.callback = callback;
    }

    @Override
    public final void onFontRequestFailed(int i) {
        // Falls back to the typeface given at construction.
        if (!cancelled) {
            callback.onFontLoaded(typeface);
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean downloadedFontUserCancelled) {
        // Only the cancelled field gates delivery; the downloadedFontUserCancelled flag is
        // ignored.
        if (!cancelled) {
            callback.onFontLoaded(typeface);
        }
    }
}
