/*
 * Turns state values from a rating fragment's view model into view changes on that fragment, one
 * function per byte kind. Kind 0 marks the selected rating image, reveals the details fields and
 * hides any error. Other kinds enable the submit button, schedule a delayed runnable, or set the
 * title, submit label or error text. Each branch casts its argument to the type it expects and
 * returns Unit.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class StateRenderer implements OneArgFunction {
    public final byte kind;
    public final RatingFragment fragment;

    public StateRenderer(RatingFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        byte b = this.kind;
        RatingFragment w = this.fragment;
        switch (b) {
            case 0: {
                Integer selected = (Integer) obj;
                // Marks the image whose 1-based position matches the selected value.
                Iterator iterator = ((List) w.ratingViews.getValue()).iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int position = index + 1;
                    // The index is checked before the cast, so a negative count throws through
                    // throwIndexOverflow. A null selection leaves every image unselected.
                    if (index < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    View imageView = (ShapeableImageView) item;
                    imageView.setSelected(selected != null && selected.intValue() == position);
                    index = position;
                }
                RatingBinding binding = w.binding;
                List<View> views = (List<View>) CollectionUtils.listOf(
                        new View[]{(TextView) binding.detailsLabel, binding.detailsHint, binding.detailsInput});
                // Only hidden fields are reset to full alpha and scale before being shown, so
                // fields that are already visible are not touched.
                for (View view : views) {
                    if (view.getVisibility() != View.VISIBLE) {
                        view.setAlpha(1.0f);
                        view.setScaleX(1.0f);
                        view.setScaleY(1.0f);
                        view.setVisibility(View.VISIBLE);
                    }
                }
                // Picking a rating hides an error that is still showing.
                if (((TextView) w.binding.errorText).getVisibility() == View.VISIBLE) {
                    ((TextView) w.binding.errorText).setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean enabled = (Boolean) obj;
                w.binding.submitButton.setEnabled(enabled);
                return Unit.INSTANCE;
            }
            case 2:
                if ((Boolean) obj) {
                    // Only true schedules SwitchRunnable kind 27 on the main thread after 1500 ms;
                    // false does nothing.
                    new Handler(Looper.getMainLooper()).postDelayed(new SwitchRunnable(w, (byte) 27), 1500L);
                }
                return Unit.INSTANCE;
            case 3: {
                String title = (String) obj;
                w.binding.titleText.setText(title);
                return Unit.INSTANCE;
            }
            case 4: {
                String label = (String) obj;
                w.binding.submitButton.setText(label);
                return Unit.INSTANCE;
            }
            default: {
                String error = (String) obj;
                ((TextView) w.binding.errorText).setText(error);
                return Unit.INSTANCE;
            }
        }
    }
}
