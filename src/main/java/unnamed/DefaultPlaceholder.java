/*
 * One shared instance of a CompletableBase subclass that adds no members.
 */
package unnamed;

public final class DefaultPlaceholder extends CompletableBase {
   public static final DefaultPlaceholder INSTANCE = new DefaultPlaceholder();
}
