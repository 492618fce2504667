/*
 * Holds the three views of a card item: the card root, its image and its title text.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding implements ViewBinding2 {
    public final MaterialCardView rootView;
    public final ImageView settingsCard;
    public final TextView settingsCardTitle;


    /**
     * Stores the views exactly as given with no null checks, so a missing view only shows up
     * later, when a field is dereferenced.
     */
    public CardItemBinding(final MaterialCardView rootView, final ImageView settingsCard, final TextView settingsCardTitle) {
        this.rootView = rootView;
        this.settingsCard = settingsCard;
        this.settingsCardTitle = settingsCardTitle;
    }

    public CardItemBinding(final MaterialCardView rootView, final ImageView settingsCard, final TextView settingsCardTitle, final LinearLayout flexboxLayout, final LinearLayout gridLayout) {
        this.rootView = rootView;
        this.settingsCard = settingsCard;
        this.settingsCardTitle = settingsCardTitle;
    }
}
