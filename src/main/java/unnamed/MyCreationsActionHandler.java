/*
 * Handles one-argument callbacks for CreationImageDetailFragment, choosing the branch by the kind
 * byte fixed at construction. Each branch casts the value to Boolean or String, updates the
 * fragment's bindings, host activity or view model, and returns Unit.INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MyCreationsActionHandler implements Function1 {

    /**
     * Chooses the branch in invoke. Values 0 to 5 have their own cases, and any other value takes
     * the default branch.
     */
    public final byte kind;

    public final CreationImageDetailFragment fragment;
public MyCreationsActionHandler(CreationImageDetailFragment fragment, byte kind)
{
this.kind = kind;
this.fragment = fragment;
}

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
case 0:
        // A null value here, or in any other Boolean branch, throws NullPointerException when
        // unboxed.
        if ((Boolean) value) {
            // Preparar resultado positivo
            Activity activity = fragment.requireActivity();
            Intent data = new Intent();
            data.putExtra("freepik:needs_update", true);
            activity.setResult(Activity.RESULT_OK, data);

            CreationView creation = fragment.getViewModel().creation;
            // The post is skipped silently when the view model has no creation or the fragment has
            // no view.
            if (creation != null) {
                View root = fragment.getView();
                if (root != null) {
                    // Postear la acción en la cola de la vista
                    root.post(new ViewPostAction(fragment, creation, (byte) 24));
                }
            }
        }
        return Unit.INSTANCE;
case 1:
        boolean isLoading = (Boolean) value;
        // true shows the loading layout and hides content and footer. false hides only the loading
        // layout and leaves content and footer as they were.
        if (isLoading) fragment.binding.loadingLayout.root.setVisibility(View.VISIBLE);
        else fragment.binding.loadingLayout.root.setVisibility(View.GONE);
        if (isLoading) fragment.binding.contentView.setVisibility(View.GONE);
        if (isLoading) fragment.binding.footerView.setVisibility(View.GONE);
        return Unit.INSTANCE;
case 2:
        String searchTerm = (String) value;
        // A null value does nothing. Otherwise the bottom sheet gets the string under arg_sqid and
        // is shown with its simple class name as tag, and then the view model's loading state is
        // reset.
        if (searchTerm != null) {
            AppDetailBottomSheet bottomSheet = new AppDetailBottomSheet();
            bottomSheet.setArguments(BundleBuilder.build(new Pair<>("arg_sqid", searchTerm)));
            bottomSheet.show(fragment.getParentFragmentManager(), AppDetailBottomSheet.class.getSimpleName());
            fragment.getViewModel().resetLoadingState();
        }
        return Unit.INSTANCE;
case 3:
        String description = (String) value;
        // null becomes an empty string, so the text view is cleared rather than left unchanged.
        fragment.binding.descriptionText.setText(description != null ? description : "");
        return Unit.INSTANCE;
case 4:
        boolean imageSuccess = (Boolean) value;
        // The finished event is always sent first, and the failure event follows only for false.
        // For example, false sends both events and true sends one; the default branch behaves the
        // same way.
        fragment.getViewModel().handleEvent(CreationImageDetailViewModel.Event.OnImageLoadingFinished.INSTANCE);
        if (!imageSuccess) fragment.getViewModel().handleEvent(CreationImageDetailViewModel.Event.OnImageResourceFailed.INSTANCE);
        return Unit.INSTANCE;
case 5:
        String authorName = (String) value;
        if (authorName != null) {
            // The text is run through replaceTokens first, then shown with the view_more label and
            // a BottomSheetExpander as the expand action.
            ViewExtensionsKt.setExpandableText(
                    fragment.binding.expandableText,
                    TextUtilsKt.replaceTokens(authorName),
                    fragment.getString(com.daltarel.freepik.R.string.view_more),
                    new BottomSheetExpander(fragment, (byte) 1)
            );
        }
        return Unit.INSTANCE;
default:
        boolean imageSuccess2 = (Boolean) value;
        fragment.getViewModel().handleEvent(CreationImageDetailViewModel.Event.OnImageLoadingFinished.INSTANCE);
        if (!imageSuccess2) {
            fragment.getViewModel().handleEvent(CreationImageDetailViewModel.Event.OnImageResourceFailed.INSTANCE);
        }
        return Unit.INSTANCE;
}
}
}
