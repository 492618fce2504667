/*
 * A destination that export writes to, opening one stream per entry.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface ExportTarget {
    String name();
    OutputStream openOutputStream(ExportOptions.Entry entry) throws IOException;
}
