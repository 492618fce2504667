/*
 * Holds a destination and a title as a tree node, and describes itself as a comma-separated string
 * of both.
 */
package unnamed;

public final class NavigationDescriptor extends TreeNode2 {

    public final String destination;
    public final String title;

    public NavigationDescriptor(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public final String describe() {
        // Example: destination "home" and title "Projects" give "destination=home,
        // title=Projects", and a null field prints as "null".
        return "destination=" + destination + ", title=" + title;
    }
}
