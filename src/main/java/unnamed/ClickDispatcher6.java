/*
 * Routes a click to the bound ContentFragment: kind 0 calls dismiss on the fragment itself, and
 * any other kind closes the fragment's sheet controller instead.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher6 implements View.OnClickListener {
    public final byte kind;
    public final ContentFragment target;

    public ClickDispatcher6(ContentFragment target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        ContentFragment contentFragment = this.target;
        switch (kind) {
            case 0:
                contentFragment.dismiss();
                return;
            default:
                contentFragment.getSheetController().close();
                return;
        }
    }
}
