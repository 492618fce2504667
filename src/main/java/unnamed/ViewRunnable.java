/*
 * Runs one deferred action on a stored target and int, chosen by kind. Kind 0 passes the int to an
 * IntConsumer, and kind 1 hands it to an audio event dispatcher. Kind 2 animates an expandable
 * view's height up to its measured full height. Kind 3 moves focus to the input inside a form list
 * row. Any other kind runs a Runnable under a traffic-stats tag. Each branch casts the target, so
 * its type must match the kind, or run() throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.net.TrafficStats;
import android.view.View;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.function.IntConsumer;

public final class ViewRunnable implements Runnable {
    public final byte kind;
    public final Object target;
    /**
     * Its meaning depends on kind: the consumer's argument, the dispatcher's argument, a start
     * height in pixels, an adapter position, or a stats tag.
     */
    public final int value;

    public ViewRunnable(Object target, int value, byte kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        int value = this.value;
        switch (this.kind) {
            case 0:
                ((IntConsumer) obj).accept(value);
                return;
            case 1:
                AudioRendererEventListener.EventDispatcher.k((AudioRendererEventListener.EventDispatcher) obj, value);
                return;
            case 2:
                ExpandableTextController expandableTextController = (ExpandableTextController) obj;
                View view = expandableTextController.contentView;
                int width = view.getWidth();
                // The view is measured at exactly its current width with unbounded height, so
                // measuredHeight is the full height of its content.
                view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int measuredHeight = view.getMeasuredHeight();
                // Example: a value of 120 and a measured 480 give an animator running from 120 to
                // 480 over 280 ms.
                ValueAnimator animator = ValueAnimator.ofInt(new int[]{value, measuredHeight});
                animator.setDuration(280L);
                animator.setInterpolator(new SmoothInterpolator());
                animator.addUpdateListener(new AnimatorUpdateCallback(expandableTextController, (byte) 3));
                animator.addListener(new ExpandableTextController.ResetHeightListener(expandableTextController));
                animator.start();
                expandableTextController.animator = animator;
                return;
            case 3:
                FormPageBinding binding = ((FormPageFragment) obj).binding;
                RecyclerView.ViewHolder viewHolder = ((RecyclerView) binding.fifth).I(value);
                // Each row type finds its own input view by id. A null holder, an unknown row type
                // or a missing view ends the action without moving focus.
                if (viewHolder instanceof TextFieldAdapter.TextFieldViewHolder) {
                    TextInputEditText textInputEditText = (TextInputEditText) ((TextFieldAdapter.TextFieldViewHolder) viewHolder).itemView.findViewById(R.id.inputText);
                    if (textInputEditText != null) {
                        textInputEditText.requestFocus();
                        return;
                    }
                    return;
                } else if (viewHolder instanceof TextAreaFieldAdapter.TextAreaViewHolder) {
                    TextInputEditText textInputEditText2 = (TextInputEditText) ((TextAreaFieldAdapter.TextAreaViewHolder) viewHolder).itemView.findViewById(R.id.inputText);
                    if (textInputEditText2 != null) {
                        textInputEditText2.requestFocus();
                        return;
                    }
                    return;
                } else if (viewHolder instanceof ItemClickHandler.SelectViewHolder) {
                    MaterialAutoCompleteTextView autoCompleteTextView = (MaterialAutoCompleteTextView) ((ItemClickHandler.SelectViewHolder) viewHolder).itemView.findViewById(R.id.selectText);
                    if (autoCompleteTextView != null) {
                        autoCompleteTextView.requestFocus();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                Runnable runnable = (Runnable) obj;
                // The previous tag is read first and restored in finally, so the thread gets its
                // old tag back even if the runnable throws.
                int threadStatsTag = TrafficStats.getThreadStatsTag();
                TrafficStats.setThreadStatsTag(value);
                try {
                    runnable.run();
                    return;
                } finally {
                    TrafficStats.setThreadStatsTag(threadStatsTag);
                }
        }
    }

    /**
     * Fixes kind 4, which the switch sends to the default branch, the traffic-stats wrapper.
     */
    public ViewRunnable(int value, Runnable runnable) {
        this.kind = (byte) 4;
        this.value = value;
        this.target = runnable;
    }
}
