/*
 * Typeface factory in which no creation path returns a typeface. One method throws
 * IllegalStateException with an API 29+ message, and the other three execute throw null, which
 * Java turns into a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class TypefaceCreator {
    public TypefaceCreator() {
        new ConcurrentHashMap<>();
    }

    public Typeface createFromFontInfoWithFallback(Context context, List list, int i) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public Typeface createFromFamilyEntries(Context context, FontFamilyResources.Entry entry, Resources resources, int i) {
        throw null;
    }

    public Typeface createFromFontInfos(Context context, FontRequestContract.FontInfo[] fontInfos, int i) {
        throw null;
    }

    public Typeface createFromResourceFile(Context context, Resources resources, int i, String str) {
        throw null;
    }
}
