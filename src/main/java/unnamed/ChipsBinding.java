/*
 * Binds a layout whose root is a LinearLayout holding a RecyclerView found by ID. inflate does not
 * attach the new view to parent. When the RecyclerView is absent, it passes that ID's resource
 * name to BindingFailures.fail and returns null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.R;

public final class ChipsBinding implements ViewBinding2 {
    public final LinearLayout rootView;

    public final RecyclerView chipsList;

    public ChipsBinding(LinearLayout rootView, RecyclerView chipsList) {
        this.rootView = rootView;
        this.chipsList = chipsList;
    }

    public static ChipsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_create_actions, parent, false);
        // The cast throws ClassCastException if a view of another class carries this ID.
        RecyclerView chipsList = (RecyclerView) ViewBinder2.findChildViewById(R.id.chipsRv, root);
        if (chipsList != null) {
            return new ChipsBinding((LinearLayout) root, chipsList);
        }
        BindingFailures.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.chipsRv)));
        return null;
    }
}
