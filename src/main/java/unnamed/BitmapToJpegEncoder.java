/*
 * Transcodes a bitmap resource into JPEG bytes at quality 100, recycles the source resource and
 * wraps the bytes in a new resource.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class BitmapToJpegEncoder implements ResourceTranscoder<Bitmap, byte[]> {
  @Override
  public final Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    // Compress the bitmap to a jpeg.
    resource.get().compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
    // Recycling the resource.
    resource.recycle();
    // The bitmap resource has already been recycled here; only the copied byte array is returned.
    return new BytesResource(byteArrayOutputStream.toByteArray());
  }
}
