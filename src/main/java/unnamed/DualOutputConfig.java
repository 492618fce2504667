/*
 * Holds a primary and a secondary SurfaceOutConfig as a fixed pair and exposes them through the
 * OutputConfigPair accessors. Equality, hashing and the text form are all defined over both
 * configs together.
 */
package unnamed;

public final class DualOutputConfig extends OutputConfigPair {
  public final SurfaceOutConfig primaryOutConfig;
  public final SurfaceOutConfig secondaryOutConfig;

  public DualOutputConfig(SurfaceOutConfig primaryOutConfig, SurfaceOutConfig secondaryOutConfig) {
    this.primaryOutConfig = primaryOutConfig;
    this.secondaryOutConfig = secondaryOutConfig;
  }

  @Override
  public final OutConfig primaryOutConfig() {
    return primaryOutConfig;
  }

  @Override
  public final OutConfig secondaryOutConfig() {
    return secondaryOutConfig;
  }

  @Override
  public final boolean equals(Object o) {
    // Equality accepts any OutputConfigPair, not only this class, as long as both accessors return
    // equal configs in the same positions.
    if (o != this) {
      if (o instanceof OutputConfigPair) {
        OutputConfigPair other = (OutputConfigPair) o;
        if (primaryOutConfig.equals(other.primaryOutConfig())
            && secondaryOutConfig.equals(other.secondaryOutConfig())) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The primary hash is XORed with a constant and multiplied by 1000003 before the secondary
    // hash is mixed in. Because of this, swapping the two configs usually changes the result.
    int h = (primaryOutConfig.hashCode() ^ 0xf4243) * 1000003;
    return secondaryOutConfig.hashCode() ^ h;
  }

  @Override
  public final String toString() {
    return "DualOutConfig{primaryOutConfig=" + primaryOutConfig
        + ", secondaryOutConfig=" + secondaryOutConfig + "}";
  }
}
