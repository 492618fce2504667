package unnamed;

/**
 * Feature flag that is always disabled.
 */
public final class DisabledFeatureFlag implements FeatureFlag {

  /**
   * Shared instance. The class has no state, so one object serves every caller.
   */
  public static final DisabledFeatureFlag INSTANCE = new DisabledFeatureFlag();

  @Override
  public final boolean isEnabled() {
    return false;
  }
}
