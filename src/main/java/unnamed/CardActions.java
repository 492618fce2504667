package unnamed;

/**
 * Actions that can be performed on a card.
 * All methods accept the card ID and perform the corresponding operation.
 */
public interface CardActions<T> {

    /**
     * Every action is keyed by card ID alone; T appears in no method signature.
     */
    void markCardAsViewed(String cardId);

    void markCardAsClicked(String cardId);

    void markCardAsDismissed(String cardId);

    void markCardAsVisuallyRead(String cardId);
}
