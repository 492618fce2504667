/*
 * An immutable event that carries a list of Braze content cards, the user id, a timestamp in
 * seconds and whether the cards came from offline storage. Its toString prints the card count
 * instead of the cards.
 */
package unnamed;

import com.braze.models.cards.Card;
import java.util.List;

public final class ContentCardsUpdatedEvent {
    public final List<Card> cards;
    public final boolean isFromOfflineStorage;
    public final long timestampSeconds;
    public final String userId;

    public ContentCardsUpdatedEvent(List<? extends Card> cards, String userId, long timestampSeconds, boolean isFromOfflineStorage) {
        // getClass works as a null check: a null list throws NullPointerException here, before any
        // field is set.
        cards.getClass();
        this.cards = (List<Card>) cards;
        this.userId = userId;
        this.timestampSeconds = timestampSeconds;
        this.isFromOfflineStorage = isFromOfflineStorage;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ContentCardsUpdatedEvent{userId='");
        sb.append(this.userId);
        sb.append("', timestampSeconds=");
        sb.append(this.timestampSeconds);
        sb.append(", isFromOfflineStorage=");
        sb.append(this.isFromOfflineStorage);
        sb.append(", card count=");
        // Printing only the size keeps the string short however many cards there are.
        sb.append(this.cards.size());
        sb.append('}');
        return sb.toString();
    }
}
