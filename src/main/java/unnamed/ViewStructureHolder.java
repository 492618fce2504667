/*
 * Wraps a single ViewStructure in a final field that the constructor sets once.
 */
package unnamed;

import android.view.ViewStructure;

public final class ViewStructureHolder {

    public final ViewStructure viewStructure;

    public ViewStructureHolder(ViewStructure viewStructure) {
        this.viewStructure = viewStructure;
    }

}
