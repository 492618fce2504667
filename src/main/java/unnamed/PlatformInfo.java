/*
 * Abstract platform description: a PlatformType, each constant carrying a fixed int code, plus an
 * ar details object.
 */
package unnamed;

public abstract class PlatformInfo {

  public enum PlatformType {
    UNKNOWN(0),
    ANDROID_FIREBASE(23);

    private final int value;

    PlatformType(int value) {
      this.value = value;
    }
  }

  public abstract PlatformType getPlatform();

  public abstract ar getDetails();
}
