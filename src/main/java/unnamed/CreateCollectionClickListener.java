package unnamed;

import android.os.Bundle;
import android.view.View;
import kotlin.Unit;

/**
 * The collect sheet's buttons. Kind 0 shows the create-collection dialog under the tag
 * "CreateCollectionDialog"; the sheet's list reloads once the dialog has made a collection. Any other kind
 * calls close().
 */
public final class CreateCollectionClickListener implements View.OnClickListener {
    public final ResourceActionsBottomSheet fragment;
    public CreateCollectionClickListener(ResourceActionsBottomSheet fragment, byte kind) { super(); this.kind = kind; this.fragment = fragment; }
    public final byte kind;

    @Override
    public final void onClick(View it) {
        byte p0 = kind;
        ResourceActionsBottomSheet fragment = this.fragment;
        switch (p0) {
            case 0:
                CreateCollectionDialog dialogFragment = new CreateCollectionDialog();
                Bundle args = new Bundle();
                // The name argument is present in the bundle but null.
                args.putString("com.daltarel.freepik.name", null);
                dialogFragment.setArguments(args);
                // The listener is assigned before show() so it is in place when the dialog starts.
                dialogFragment.listener = collection -> {
                    InitCollectionsDataContinuationKt.InitCollectionsDataContinuation(fragment.getViewModel());
                    return Unit.INSTANCE;
                };
                dialogFragment.show(fragment.getParentFragmentManager(), "CreateCollectionDialog");
                break;
            default:
                fragment.close();
        }
    }
}
