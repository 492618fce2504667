/*
 * Builds a transition group of a fade, a bounds transition and a second fade, added in that order,
 * with the group's order set to 1.
 */
package unnamed;

public final class ContentController extends TransitionGroup {
    public ContentController() {
        setOrder(1);
        add(new FadeTransition(2));
        add(new BoundsTransition());
        add(new FadeTransition(1));
    }
}
