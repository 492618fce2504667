/*
 * Callback contract that handles one path with its file and options and returns a boolean.
 */
package unnamed;

import java.io.File;

public interface FileHandler<T> {
  public boolean handle(T path, File file, Options options);
}
