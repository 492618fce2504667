/*
 * Wraps an already-decoded source as a resource, picking the wrapper by the kind byte set at
 * construction: kind 0 treats the input as a File, and any other kind treats it as a Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.io.File;

public final class FileDrawableDecoder implements SourceDecoder {
    public final byte kind;

    public FileDrawableDecoder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions options) {
        // Accepts every source, so a wrong type is only caught by the cast in decode, as a
        // ClassCastException.
        return true;
    }

    @Override
    public final DecodedResource decode(Object obj, int width, int height, DecodeOptions options) {
        // Width and height are ignored, so no scaling happens here.
        switch (kind) {
            case 0:
                return new FileBackedResource((File) obj);
            default:
                Drawable drawable = (Drawable) obj;
                if (drawable != null) {
                    return new DrawableHolderResource(drawable, (byte) 1);
                }
                // A null Drawable gives null instead of a wrapper.
                return null;
        }
    }
}
