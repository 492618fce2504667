/*
 * Holds a card view and its text view together as one binding; both are set once in the
 * constructor and never reassigned.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CardTextBinding implements ViewBinding2 {
    public final MaterialCardView cardView;

    public final TextView textView;

    public CardTextBinding(MaterialCardView cardView, TextView textView) {
        this.cardView = cardView;
        this.textView = textView;
    }
}
