/*
 * Callback contract for recording four kinds of interaction with a card, each identified by a
 * string.
 */
package unnamed;

public interface CardInteractionTracker<T> {
    void markCardAsClicked(String str);

    void markCardAsDismissed(String str);

    void markCardAsViewed(String str);

    void markCardAsVisuallyRead(String str);
}
