package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Kind 0 shows the create-collection dialog under the tag "CreateCollectionDialog". Any other kind
 * calls close().
 */
public final class CreateCollectionClickListener implements View.OnClickListener {
    public final ProfileViewModel fragment;
    public CreateCollectionClickListener(ProfileViewModel fragment, byte kind) { super(); this.kind = kind; this.fragment = fragment; }
    public final byte kind;

    @Override
    public final void onClick(View it) {
        byte p0 = kind;
        ProfileViewModel fragment = this.fragment;
        switch (p0) {
            case 0:
                CreateCollectionDialog dialogFragment = new CreateCollectionDialog();
                Bundle args = new Bundle();
                // The name argument is present in the bundle but null.
                args.putString("com.daltarel.freepik.name", null);
                dialogFragment.setArguments(args);
                // The listener is assigned before show() so it is in place when the dialog starts.
                dialogFragment.listener = new CollectionDialogAction(fragment, (byte) 3);
                dialogFragment.show(fragment.getParentFragmentManager(), "CreateCollectionDialog");
                break;
            default:
                fragment.close();
        }
    }
}
