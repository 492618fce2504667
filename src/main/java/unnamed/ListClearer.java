/*
 * Pool cleaner that empties an object by casting it to List and clearing it.
 */
package unnamed;

import java.util.List;

public final class ListClearer implements ObjectPools.Cleaner {

  @Override
  public final void clearList(Object list) {
    List<?> castList = (List<?>) list;
    castList.clear();
  }
}
