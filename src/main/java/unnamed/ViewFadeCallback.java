/*
 * Animation callback for owner.v: c makes the view visible and asks its parent view to reapply
 * insets; a restores full opacity and releases owner.y.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewFadeCallback extends gbd {
    public final yz owner;

    public ViewFadeCallback(yz owner) {
        this.owner = owner;
    }

    @Override
    public final void c() {
        yz owner = this.owner;
        owner.v.setVisibility(View.VISIBLE);
        if (owner.v.getParent() instanceof View) {
            View parent = (View) owner.v.getParent();
            WeakHashMap<View, dbd> insetsMap = l9d.a;
            parent.requestApplyInsets();
        }
    }

    @Override
    public final void a() {
        yz owner = this.owner;
        owner.v.setAlpha(1.0f);
        // d(null) must run before y is cleared, because clearing it first would lose the
        // reference.
        owner.y.d(null);
        owner.y = null;
    }
}
