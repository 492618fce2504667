/*
 * Holds the container LinearLayout of an edit row as a view binding, and both constructors store
 * only that container.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;

public final class EditRowHolder implements ViewBinding2 {
    
    public final LinearLayout container;


    public EditRowHolder(LinearLayout layout, LinearLayout container, EditText text) {
        this.container = container;
    }

    public EditRowHolder(LinearLayout container) {
        this.container = container;
    }

}
