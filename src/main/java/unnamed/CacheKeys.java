/*
 * Holds one static string shared across the process, null until set.
 */
package unnamed;

public final class CacheKeys {
  public static String currentKey;
}
