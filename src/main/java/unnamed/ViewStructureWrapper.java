/*
 * Holds one ViewStructure, given at construction, in a public final field.
 */
package unnamed;

import android.view.ViewStructure;

public final class ViewStructureWrapper {

    public final ViewStructure structure;

    public ViewStructureWrapper(ViewStructure structure) {
        this.structure = structure;
    }

}
