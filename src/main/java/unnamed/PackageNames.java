/*
 * Returns the context's op package name, not getPackageName.
 */
package unnamed;

import android.content.Context;

public final class PackageNames {
    public static String getPackageName(Context context) {
        return context.getOpPackageName();
    }
}
