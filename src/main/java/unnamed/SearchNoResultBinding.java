/*
 * View binding for the search no-result layout. inflate builds the layout without attaching it,
 * looks up its required text view, and returns a binding that holds the root and that view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.R;

public final class SearchNoResultBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView noResultText;

    public SearchNoResultBinding(ConstraintLayout layout, TextView noResultText) {
        this.rootView = layout;
        this.noResultText = noResultText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SearchNoResultBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller must
        // add the view itself.
        View view = layoutInflater.inflate(R.layout.search_no_result, parent, false);
        TextView textView = (TextView) ViewBindingUtils.findChild(R.id.noResultTv, view);
        // When the child is absent, BindingFailures.fail receives a message naming the missing
        // ID's resource. null is returned only if that call returns normally.
        if (textView != null) {
            return new SearchNoResultBinding((ConstraintLayout) view, textView);
        }
        BindingFailures.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.noResultTv)));
        return null;
    }

    public SearchNoResultBinding(ConstraintLayout layout, ConstraintLayout rootView, TextView noResultText) {
        this.rootView = rootView;
        this.noResultText = noResultText;
    }
}
