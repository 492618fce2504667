package unnamed;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/item_agent_creations.xml: the column that stacks one agent message's creation rows. */
public final class ItemAgentCreationsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final LinearLayout container;

    public ItemAgentCreationsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
