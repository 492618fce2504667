/*
 * Holds grid column and row counts plus a LayoutInflater for subclasses to share.
 */
package unnamed;

import android.view.LayoutInflater;

public abstract class BaseInflaterView extends CursorAdapterOwner {
    public int columnCount;
    public int rowCount;
    public LayoutInflater inflater;
}
