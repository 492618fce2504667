/*
 * A one-argument callback with two behaviours, chosen by the constructor that ran. Variant 0
 * serves a preview list item: it stops and hides the progress view and, when the load succeeded
 * and flag is set, posts a deferred task with the start and end floats. Variant 1 places two lists
 * of layers into a placement batch, marking the batch active only while the placing runs.
 */
package unnamed;

import android.view.View;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ProgressBinder implements OneArgFunction {
    /**
     * Set only by the constructors: 0 by the view-holder one, 1 by the state one.
     */
    public final byte variant;
    /**
     * Typed as Object, like first and second, so both variants can share the fields; invoke casts
     * them back for its variant.
     */
    public final Object target;
    public final boolean flag;
    public final Serializable first;
    public final Object second;

    public ProgressBinder(PreviewAdapter.ViewHolder target, boolean flag, Float first, Float second) {
        this.variant = 0;
        this.target = target;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                PreviewAdapter.ViewHolder holder = (PreviewAdapter.ViewHolder) this.target;
                Float start = (Float) this.first;
                Float end = (Float) this.second;
                // The argument must be a non-null Boolean; unboxing null would throw
                // NullPointerException.
                boolean loaded = (Boolean) obj;
                PreviewItemBinding binding = holder.binding;
                // Progress is stopped and hidden for every result, whether or not the load
                // succeeded.
                binding.progressView.stopAnimation();
                binding.progressView.setVisibility(View.GONE);
                if (loaded && this.flag) {
                    // Posting runs the task later on the preview view's UI thread, not inside this
                    // callback.
                    binding.previewView.post(new DeferredTask(holder, start, end, (byte) 6));
                }
                return UnitValue.INSTANCE;
            default:
                ValueState state = (MutableValueState) this.target;
                ArrayList animate = (ArrayList) this.first;
                List add = (List) this.second;
                PlaceableItem.Placement batch = (PlaceableItem.Placement) obj;
                // active is true only while both lists are placed, and is reset to false
                // afterwards.
                batch.active = true;
                // Sizes are read once before each loop. The animate list is placed before the add
                // list, and every layer receives the same flag.
                int size = animate.size();
                for (int i = 0; i < size; i++) {
                    ((LayerPlacer) animate.get(i)).place(batch, this.flag);
                }
                int size2 = add.size();
                for (int i = 0; i < size2; i++) {
                    ((LayerPlacer) add.get(i)).place(batch, this.flag);
                }
                UnitValue unit = UnitValue.INSTANCE;
                batch.active = false;
                state.getValue();
                return UnitValue.INSTANCE;
        }
    }

    public ProgressBinder(MutableValueState target, ArrayList first, List second, boolean flag) {
        this.variant = 1;
        this.target = target;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }
}
