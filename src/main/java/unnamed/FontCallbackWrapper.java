/*
 * Wraps a font-loading callback. On success it applies the loaded typeface to the captured
 * TextPaint through the TextAppearanceSpec and then notifies the delegate. On failure it passes
 * only the reason on to the delegate.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontCallbackWrapper extends AbstractRowEncoder {
    public final TextAppearanceSpec fontProvider;
    public final Context context;
    public final TextPaint paint;
    public final AbstractRowEncoder delegate;

    public FontCallbackWrapper(final TextAppearanceSpec fontProvider, final Context context, final TextPaint paint, final AbstractRowEncoder delegate) {
        super((byte)28);
        this.fontProvider = fontProvider;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void onFontFetchFailed(final int reason) {
        this.delegate.onFontFetchFailed(reason);
    }

    @Override
    public final void onFontLoaded(final Typeface typeface, final boolean fromFontMainThread) {
        // The typeface is applied before the delegate is called, so the delegate already sees the
        // paint using the new typeface.
        this.fontProvider.applyTypeface(this.context, this.paint, typeface);
        this.delegate.onFontLoaded(typeface, fromFontMainThread);
    }
}
