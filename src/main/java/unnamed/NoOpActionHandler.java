package unnamed;

/**
 * Handler whose two hooks do nothing.
 */
public final class NoOpActionHandler extends BaseActionHandler {

  /**
   * Creates a NoOpActionHandler.
   */
  public NoOpActionHandler(final Object vm, final byte category) {
    // All state comes from BaseActionHandler; this class adds none of its own.
    super(vm, category);
  }

  @Override
  public final void onActivate() {
    // No operation
  }

  @Override
  public final void onDeactivate() {
    // No operation
  }
}
