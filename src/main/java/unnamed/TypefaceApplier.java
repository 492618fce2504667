/*
 * Reapplies a typeface and style to a TextView as a posted Runnable. Before Android O it simply
 * calls setTypeface. From O on, it saves any font variation settings, clears them, sets the
 * typeface, and puts the saved settings back, so the view keeps its variation settings after the
 * typeface change.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

public final class TypefaceApplier implements Runnable {

    public final TextView textView;
    public final Typeface typeface;
    /**
     * Passed as the second argument of TextView.setTypeface(Typeface, int) on both paths.
     */
    public final int weight;

    public TypefaceApplier(TextView textView, Typeface typeface, int weight) {
        this.textView = textView;
        this.typeface = typeface;
        this.weight = weight;
    }

    @Override
    public final void run() {
        KeyedCache<TypefaceHelper.Api26Impl.CacheKey, Typeface> typefaceCache = TypefaceHelper.Api26Impl.typefaceCache;
        TextView textView = this.textView;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            textView.setTypeface(this.typeface, this.weight);
            return;
        }
        String origVarSettings = textView.getFontVariationSettings();
        // Settings are cleared and restored only when they are non-empty; a null or empty value
        // skips both steps.
        if (!TextUtils.isEmpty(origVarSettings)) {
            TypefaceHelper.Api26Impl.setFontVariationSettings(this.textView, null);
        }
        this.textView.setTypeface(this.typeface, this.weight);
        if (!TextUtils.isEmpty(origVarSettings)) {
            TypefaceHelper.Api26Impl.setFontVariationSettings(this.textView, origVarSettings);
        }
    }
}
