/*
 * Bridges two single-argument callbacks of the image generator fragment into one function object,
 * with the kind byte fixed at construction choosing the branch. Kind 0 takes a generated element,
 * reports it to the view model as a selection action and then passes it to the optional element
 * callback. Any other kind takes a Boolean loading flag and switches between the shimmer
 * placeholder and the result list. Both branches return the shared unit value.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageGeneratorFragmentHandler implements OneArgFunction {
    /**
     * Only 0 selects the element branch; every other value takes the loading branch, whose cast
     * throws ClassCastException if obj is not a Boolean.
     */
    public final byte kind;
    public final ImageGeneratorFragment fragment;

    public ImageGeneratorFragmentHandler(ImageGeneratorFragment imageGeneratorFragment, byte kind) {
        this.kind = kind;
        this.fragment = imageGeneratorFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        ImageGeneratorFragment imageGeneratorFragment = this.fragment;
        // kind picks which fragment callback this instance stands for
        switch (kind) {
            case 0:
                GeneratedElement item = (GeneratedElement) obj;
                // getClass() serves as a null check: a null element throws NullPointerException
                // here, before the view model or the callback sees it.
                item.getClass();
                // The view model is told first, so the selection action is dispatched even when no
                // element callback is set.
                imageGeneratorFragment.getViewModel().onAction(new ImageGeneratorState.Action.ElementSelected(item));
                ElementCallback elementCallback = imageGeneratorFragment.elementCallback;
                if (elementCallback != null) {
                    elementCallback.invoke(item);
                }
                return UnitValue.INSTANCE;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ImageGeneratorBinding binding = imageGeneratorFragment.binding;
                // Loading: show the shimmer and hide the results; otherwise fade the results back in
                if (booleanValue) {
                    binding.getClass();
                    ((ShimmerBinding) binding.shimmer).shimmerLayout.b();
                    ImageGeneratorBinding binding2 = imageGeneratorFragment.binding;
                    binding2.getClass();
                    ((ShimmerBinding) binding2.shimmer).shimmerLayout.setVisibility(View.VISIBLE);
                    ImageGeneratorBinding binding3 = imageGeneratorFragment.binding;
                    binding3.getClass();
                    ((RecyclerView) binding3.resultList).setAlpha(0.0f);
                } else {
                    binding.getClass();
                    ((ShimmerBinding) binding.shimmer).shimmerLayout.c();
                    ImageGeneratorBinding binding2 = imageGeneratorFragment.binding;
                    binding2.getClass();
                    ((ShimmerBinding) binding2.shimmer).shimmerLayout.setVisibility(View.GONE);
                    ImageGeneratorBinding binding3 = imageGeneratorFragment.binding;
                    // Loading sets the list's alpha to 0 at once, but here it is animated back to
                    // 1 over 200 ms, so hiding is instant and showing is a fade.
                    binding3.getClass();
                    ((RecyclerView) binding3.resultList).animate().alpha(1.0f).setDuration(200L).start();
                }
                return UnitValue.INSTANCE;
        }
    }
}
