/*
 * A listener for a positional batch update and for a single value change with its old value.
 */
package unnamed;

import java.util.ArrayList;

public interface SyncListener {
    void onBatchUpdate(RouteMatchState callback, int position, ArrayList list, RouteMatchState remote);
    void onValueChanged(LoggerAdapter cursor, Object oldVal);
}
