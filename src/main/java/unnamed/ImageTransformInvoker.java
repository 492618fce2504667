/*
 * Holds the inputs of an image-editing panel: an editor version, a mask switch, the main and mask
 * bitmaps, size options, two more boolean switches, a two-argument callback, a supplier and a
 * Modifier. When invoked with a ComposeSession as the first argument, it passes them to
 * EditorPanels.ImageContent, followed by the session and a flags value, and returns
 * UnitResult.INSTANCE.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import android.graphics.Bitmap;

public final class ImageTransformInvoker implements Invoker2 {
    public final EditorVersion config;
    public final boolean hasMask;
    public final Bitmap bitmap;
    public final Bitmap maskBitmap;
    public final EditImageSize options;
    public final boolean invert;
    public final boolean flagged;
    public final Invoker2 callback;
    public final Invoker0 supplier;
    public final Modifier filter;

    public ImageTransformInvoker(
            EditorVersion config,
            boolean hasMask,
            Bitmap bitmap,
            Bitmap maskBitmap,
            EditImageSize options,
            boolean invert,
            boolean flagged,
            Invoker2 callback,
            Invoker0 supplier,
            Modifier filter,
            int changed
    ) {
        this.config = config;
        this.hasMask = hasMask;
        this.bitmap = bitmap;
        this.maskBitmap = maskBitmap;
        this.options = options;
        this.invert = invert;
        this.flagged = flagged;
        this.callback = callback;
        this.supplier = supplier;
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object modifier, Object index) {
        ComposeSession updater = (ComposeSession) modifier;
        ((Integer) index).getClass();
        // The flags value is always derived from 1, that is only bit 0 set.
        int updated = IntUtils.changedFlags(1);
        // Arguments follow the constructor's field order, with the session and flags appended
        // last.
        EditorPanels.ImageContent(
                config,
                hasMask,
                bitmap,
                maskBitmap,
                options,
                invert,
                flagged,
                callback,
                supplier,
                filter,
                updater,
                updated
        );
        return UnitResult.INSTANCE;
    }
}
