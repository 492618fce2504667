/*
 * Supplies a Cursor for a given content Uri through one query method.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface UriCursorSource {
    Cursor query(Uri uri);
}
