package unnamed;

/**
 * It's a factory to create Source objects.
 *
 * <p>It's from the {@link SourceProvider} interface.
 */
public final class SourceFactory implements SourceProvider {
  /** The type of the factory. */
  public final byte type;

  /**
   * It's the constructor of the SourceFactory class. It creates a new instance of the SourceFactory
   * class.
   *
   * @param type The type of the factory.
   */
  public SourceFactory(byte type) {
    this.type = type;
  }

  /**
   * If the type of the factory is 0, it creates a new FileSource object. Otherwise, it creates a
   * new BufferSource object.
   *
   * @return A Source object.
   */
  @Override
  public final Source now() {
    // Only type 0 yields a FileSource. Every other byte, including negative ones, yields a
    // BufferSource. Each call returns a new instance.
    switch (type) {
      case 0:
        return new FileSource();
      default:
        return new BufferSource();
    }
  }
}
