/*
 * Glide transcoder that encodes a decoded bitmap as JPEG at quality 100 into an in-memory byte
 * array.
 */
package unnamed;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.ByteArrayOutputStream;

public final class JpegBitmapTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    @Override
    public final Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        resource.get().compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        // The bitmap resource is recycled only after compress has read it, then the bytes are
        // wrapped in a new resource.
        resource.recycle();
        return new ByteArrayResource(byteArrayOutputStream.toByteArray());
    }
}
