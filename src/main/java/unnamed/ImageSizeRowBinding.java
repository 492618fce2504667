// Written from its caller ImageSizeAdapter: view binding of res/layout/image_size_row.xml.
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.daltarel.freepik.R;

/** The row of aspect ratios: its horizontal list is the root. */
public final class ImageSizeRowBinding implements ViewBinding {
    public final RecyclerView root;
    public final RecyclerView recyclerView;

    public ImageSizeRowBinding(RecyclerView root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return root;
    }

    /** Inflated for [parent] but not attached: the list adds the row itself. */
    public static ImageSizeRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.image_size_row, parent, false);
        return new ImageSizeRowBinding((RecyclerView) root, (RecyclerView) root);
    }
}
