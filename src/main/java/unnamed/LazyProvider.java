/*
 * Produces a Context-derived value on each invoke, chosen by kind, and caches nothing. Kind 0
 * gives a Firebase sessions value, kind 1 the cache directory, and any other kind a brand colour
 * int.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;
import com.google.firebase.sessions.FirebaseSessionsComponent;

import java.io.File;

/**
 * Context-backed supplier; {@code kind} selects which value is produced.
 */
public final class LazyProvider implements NoArgFunction {
    public final byte kind;
    public final Context context;

    public LazyProvider(Context context, byte b) {
        this.kind = b;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        switch (this.kind) {
            case 0:
                return FirebaseSessionsComponent.MainModule.Companion.b(context);
            case 1:
                // Reading the static field makes sure SizeMath is initialised.
                Bitmap.Config[] configArr = SizeMath.BITMAP_CONFIGS;
                // Missing directories are created before the File is returned. A null cache
                // directory is reported and null is returned instead.
                File cacheDir = context.getCacheDir();
                if (cacheDir != null) {
                    cacheDir.mkdirs();
                } else {
                    ContinuationErrors.reportError("cacheDir == null");
                    cacheDir = null;
                }
                return cacheDir;
            default:
                // Reading the static field makes sure ReferenceEditText is initialised.
                ReferenceEditTextCompanion companion = ReferenceEditText.Companion;
                // The colour is resolved against the context's current theme and returned boxed as
                // an Integer.
                return context.getColor(R.color.mc_brand_blue_mid);
        }
    }
}
