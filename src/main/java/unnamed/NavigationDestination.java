/*
 * Tree node holding destination and title strings; describe prints both, showing null when unset.
 */
package unnamed;

public final class NavigationDestination extends TreeNode2 {

  public String destination;

  public String title;

  @Override
  public final String describe() {
    return "destination=" + destination + ", title=" + title;
  }
}
