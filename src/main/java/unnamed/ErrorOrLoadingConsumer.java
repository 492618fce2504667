/*
 * Single-argument callback for a ProjectsFragment whose type byte picks the behaviour. Type 0
 * takes a Boolean and toggles the shimmer placeholder, and any other type takes a message to show.
 * Both paths read the fragment's binding when called, so the fragment's views must exist at that
 * point.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;

public final class ErrorOrLoadingConsumer implements OneArgFunction {
    public final byte type;
    public final ProjectsFragment owner;

    public ErrorOrLoadingConsumer(final ProjectsFragment projectsFragment, final byte byte1) {
        type = byte1;
        owner = projectsFragment;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (type) {
            case 0: {
                final boolean b = (Boolean)o;
                final CreationDetailBinding binding = owner.binding;
                // getClass() serves as a null check, so a null binding throws NullPointerException
                // before any view is touched.
                binding.getClass();
                // The shimmer view is the first element of the shimmer holder.
                Object first = ((ChipsHolder)binding.shimmerHolder).first;
                ViewExtensionsKt.setInvisibleIf((ShimmerFrameLayout)first, b);

                return UnitValue.INSTANCE;
            }
            default: {
                final String s = (String)o;
                // A null message shows nothing. Text is shown in a short snackbar.
                if (s != null) {
                    ProjectsFragment projectsFragment = owner;
                    final CreationDetailBinding binding2 = projectsFragment.binding;
                    binding2.getClass();
                    ConstraintLayout root = (ConstraintLayout)binding2.root;
                    Snackbar snackbar = Snackbar.make(root, s, Snackbar.LENGTH_SHORT);
                    snackbar.n();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
