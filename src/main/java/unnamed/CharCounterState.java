/*
 * Holds a mutable separator character and count on top of BaseSheet.
 */
package unnamed;

public final class CharCounterState extends BaseSheet {

  public char separator;
  public int count;

}
