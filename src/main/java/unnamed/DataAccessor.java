package unnamed;

import java.util.Objects;

/**
 * Accessor that contains data of one of two possible types: String or ArrayBuffer.
 */
public final class DataAccessor {

  public final String string;

  public final boolean isArrayBuffer;

  /**
   * Creates an accessor for String value.
   */
  public DataAccessor(String string) {
    this.string = string;
    this.isArrayBuffer = false;
  }

  /**
   * Creates an accessor for ArrayBuffer value.
   */
  public DataAccessor(byte[] bytes) {
    // A null array is rejected here, and the accessor keeps no bytes.
    Objects.requireNonNull(bytes);
    this.string = null;
    this.isArrayBuffer = true;
  }

  /**
   * Throws IllegalStateException for an ArrayBuffer accessor. A String accessor returns its value,
   * which may be null.
   */
  public final String getString() {
    if (isArrayBuffer) {
      throw new IllegalStateException("Wrong data accessor type detected. "
        + getDataTypeName() + " expected, but got String");
    }

    return string;
  }

  private String getDataTypeName() {
    if (isArrayBuffer) return isArrayBuffer ? "ArrayBuffer" : "Unknown";
    else return "String";
  }
}
