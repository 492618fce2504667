/*
 * Decodes an image held in a ByteBuffer by wrapping it as an ImageDecoder source and handing it to
 * a shared decoder together with the requested size and options.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferImageDecoder implements ResourceDecoder {
  public final BitmapDecoder2 decoder = new BitmapDecoder2();

  @Override
  public final boolean handles(Object input, Options options) throws IOException {
    final ByteBuffer source = (ByteBuffer) input;
    // Every input is accepted once the cast succeeds; a non-ByteBuffer input throws
    // ClassCastException here instead of returning false.
    return true;
  }

  @Override
  public final Resource decode(Object input, int outWidth, int outHeight, Options options) throws IOException {
    final ByteBuffer source = (ByteBuffer) input;
    final ImageDecoder.Source result = ImageDecoder.createSource(source);
    return decoder.decodeSource(result, outWidth, outHeight, options);
  }
}
