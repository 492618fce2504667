/*
 * Serves two observer callbacks of the style detail screen, chosen by kind. Kind 0 submits a list
 * to the fragment's adapter, and any other kind shows a non-null String as a message on the
 * fragment's root view. Both return the shared unit result.
 */
package unnamed;

import android.widget.FrameLayout;

import java.util.List;

public final class StyleDetailObserver implements Mapper {
    public final byte kind;
    public final StyleDetailFragment fragment;

    public StyleDetailObserver(StyleDetailFragment styleDetailFragment, byte kind) {
        this.kind = kind;
        this.fragment = styleDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        StyleDetailFragment styleDetailFragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    List list = (List) obj;
                    styleDetailFragment.adapter.submitList(list);
                    return UnitResult.INSTANCE;
                }
            default:
                {
                    String message = (String) obj;
                    // A null message is skipped, so nothing is shown.
                    if (message != null) {
                        FragmentRootBinding binding = styleDetailFragment.binding;
                        FrameLayout root = (FrameLayout) binding.root;
                        ViewExtensions.showMessage(root, message, null, null, null, 30);
                    }
                    return UnitResult.INSTANCE;
                }
        }
    }
}
