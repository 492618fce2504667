/*
 * Applies a font loaded in the background to a TextView once loading finishes. Where the platform
 * supports it, the weight and italic flag are applied to the typeface first. The result is then
 * stored on the shared TextHelper and applied to the view if that view is still alive; the change
 * is posted when the view is attached to a window.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TextViewFontCallback extends FontResources.FontLoadCallback {
    /**
     * A weak reference, so a pending font load does not keep the TextView alive; if the view has
     * been collected, the font is only stored on the helper.
     */
    public final WeakReference viewRef;
    /**
     * -1 means no explicit weight, and the loaded typeface is left as is.
     */
    public final int weight;
    public final TextHelper helper;
    public final int styleFlags;

    public TextViewFontCallback(TextHelper helper, int weight, int styleFlags, WeakReference viewRef) {
        this.helper = helper;
        this.weight = weight;
        this.styleFlags = styleFlags;
        this.viewRef = viewRef;
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
        int fontWeight = this.weight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && fontWeight != -1) {
            // The bit with value 2 in styleFlags selects italic, so weight 700 with flags 2 on API
            // 28 or newer gives a bold italic variant.
            boolean italic = (this.styleFlags & 2) != 0;
            typeface = TextHelper.Api28.createTypeface(typeface, fontWeight, italic);
        }
        TextHelper textHelper = this.helper;
        // When asyncFontPending is false the loaded font is dropped, not even stored on the
        // helper.
        if (textHelper.asyncFontPending) {
            textHelper.fontTypeface = typeface;
            TextView textView = (TextView) this.viewRef.get();
            if (textView != null) {
                boolean isAttachedToWindow = textView.isAttachedToWindow();
                int style = textHelper.style;
                if (isAttachedToWindow) {
                    // An attached view gets the change posted to its message queue rather than
                    // applied at once.
                    textView.post(new ApplyTypefaceRunnable(textView, typeface, style));
                    return;
                }
                // Below API 26 there are no font variation settings to keep, so the typeface is
                // set directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    textView.setTypeface(typeface, style);
                    return;
                }
                SizedCache<TextHelper.Api26.CacheKey, Typeface> typefaceCache = TextHelper.Api26.typefaceCache;
                String fontVariationSettings = textView.getFontVariationSettings();
                // Variation settings are cleared before setTypeface and put back afterwards, so
                // they are applied again on top of the new typeface.
                if (!TextUtils.isEmpty(fontVariationSettings)) {
                    TextHelper.Api26.setFontVariationSettings(textView, null);
                }
                textView.setTypeface(typeface, style);
                if (!TextUtils.isEmpty(fontVariationSettings)) {
                    TextHelper.Api26.setFontVariationSettings(textView, fontVariationSettings);
                }
            }
        }
    }
}
