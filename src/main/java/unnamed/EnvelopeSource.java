/*
 * Pairs a bitmap pool with an object store as a BitmapProvider options value.
 */
package unnamed;

public final class EnvelopeSource implements BitmapProvider.Options {

  public final ObjectStore config;

  public final BitmapPool source;

  public EnvelopeSource(BitmapPool source, ObjectStore config) {
    this.source = source;
    this.config = config;
  }
}
