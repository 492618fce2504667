/*
 * Marks the owning ContentState invalidated whenever the watched keyframe source reports a changed
 * value.
 */
package unnamed;

public final class DismissCallback2 implements KeyframeSource.Listener {
    public final ContentState owner;
    public DismissCallback2(ContentState owner) {
        this.owner = owner;
    }
    @Override
    public final void onValueChanged() {
        owner.invalidated = true;
    }
}
