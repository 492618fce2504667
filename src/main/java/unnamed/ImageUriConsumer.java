/*
 * Kotlin callback bound to a SearchByImageFragment, where mode picks the input. Mode 0 takes a
 * Boolean and shows or hides the binding's selectText view. Any other mode takes a Uri and opens
 * search by image through the fragment's navigator. Both branches return Unit.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import kotlin.Unit;

public final class ImageUriConsumer implements kotlin.jvm.functions.Function1 {
    public final byte mode;
    public final SearchByImageFragment viewModel;

    public ImageUriConsumer(SearchByImageFragment searchByImageFragment, byte b) {
        this.mode = b;
        this.viewModel = searchByImageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SearchByImageFragment searchByImageFragment = this.viewModel;
        switch (this.mode) {
            case 0:
                TextView textView;
                Boolean bool = (Boolean) obj;
                // getClass() acts as a null check: a null Boolean throws NullPointerException
                // here, before any view is touched.
                bool.getClass();
                if (bool.booleanValue()) {
                    FormFieldDropdownBinding formFieldDropdownBinding = searchByImageFragment.viewBinding;
                    // Same null check on the binding, which must be set when this callback runs.
                    formFieldDropdownBinding.getClass();
                    textView = (TextView) formFieldDropdownBinding.selectText;
                    // true gives VISIBLE and false gives GONE, so the hidden text takes no layout
                    // space.
                    textView.setVisibility(View.VISIBLE);
                } else {
                    FormFieldDropdownBinding formFieldDropdownBinding2 = searchByImageFragment.viewBinding;
                    formFieldDropdownBinding2.getClass();
                    textView = (TextView) formFieldDropdownBinding2.selectText;
                    textView.setVisibility(View.GONE);
                }
                return unit;
            default:
                Uri uri = (Uri) obj;
                // A null Uri is ignored and nothing is opened.
                if (uri != null) {
                    SearchNavigator searchNavigator = searchByImageFragment.navigator;
                    if (searchNavigator != null) {
                        searchNavigator.openSearchByImage(uri);
                    } else {
                        // With no navigator this branch never completes normally: if the lateinit throw
                        // returns, throw null raises NullPointerException.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("state");
                        throw null;
                    }
                }
                return unit;
        }
    }
}
