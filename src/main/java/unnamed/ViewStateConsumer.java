/*
 * Function bound to an item view holder; its branch byte selects one of three view updates. Branch
 * 0 fills the card's title, author block, view count and relative publish date from a CardModel.
 * Branch 1 swaps a loading view against the details view, and every other branch swaps the error
 * layout against the content container. Each branch returns Unit.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.Arrays;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// One class for several view-state callbacks; `branch` selects which body runs.
public final class ViewStateConsumer implements Function1 {
    public final byte branch;
    public final ItemViewHolder holder;

    public ViewStateConsumer(ItemViewHolder holder, byte branch) { this.branch = branch; this.holder = holder; }

    @Override
    public final Object invoke(Object value) {
        switch (this.branch) {
            case 0: {
                CardModel cardData = (CardModel) value;
                // A null card leaves every view unchanged, and an empty title keeps whatever text
                // was already there.
                if (cardData != null) {
                    String str = cardData.title;
                    ItemBinding bind = this.holder.binding;
                    bind.getClass();
                    if (str.length() > 0) {
                        bind.titleText.setText(str);
                    }
                    AuthorInfo authorInfo = cardData.author;
                    View root = bind.authorContainer;
                    // The author block is shown only when an author is present and set to GONE
                    // otherwise; the avatar loads only for a non-empty URL.
                    if (authorInfo != null) {
                        String str2 = authorInfo.avatarUrl;
                        root.setVisibility(View.VISIBLE);
                        bind.authorName.setText(authorInfo.name);
                        if (str2.length() > 0) {
                            ShapeableImageView avatar = bind.authorAvatar;
                            Unit unit = Unit.INSTANCE;
                            new ImageViewTarget(avatar).load(Messaging.toImageSource(str2));
                        }
                    } else {
                        root.setVisibility(View.GONE);
                    }
                    TextView textView = bind.countText;
                    long j = cardData.viewCount;
                    // Counts are abbreviated to one decimal: 1,234,567 gives "1.2M", 2,500 gives
                    // "2.5K" and 999 stays "999". String.format uses the default locale, so the
                    // decimal separator can vary.
                    textView.setText(j >= 1_000_000 ? String.format("%.1fM", Arrays.copyOf(new Object[]{Double.valueOf(j / 1_000_000.0)}, 1)) : j >= 1000 ? String.format("%.1fK", Arrays.copyOf(new Object[]{Double.valueOf(j / 1000.0)}, 1)) : String.valueOf(j));
                    TextView textView2 = bind.dateText;
                    String str3 = cardData.publishedAt;
                    if (str3.length() == 0) {
                        str3 = "-";
                    } else {
                        try {
                            // No time zone is set on the format, so the timestamp is read in the
                            // device's default zone.
                            java.util.Date date = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(str3);
                            if (date != null) {
                                // Whole days elapsed; months count as 30 days and years as 365.
                                // Example: 400 days gives "1 year ago", 45 days gives "1 month
                                // ago", and 0 days or a future date gives "Today".
                                long time = (System.currentTimeMillis() - date.getTime()) / 86400000;
                                long j2 = time / 30;
                                long j3 = time / 365;
                                str3 = j3 > 0 ? j3 + " " + (j3 == 1 ? "year" : "years") + " ago" : j2 > 0 ? j2 + " " + (j2 == 1 ? "month" : "months") + " ago" : time > 0 ? time + " " + (time == 1 ? "day" : "days") + " ago" : "Today";
                            }
                        } catch (Exception e) {
                        }
                    }
                    textView2.setText(str3);
                }
                return Unit.INSTANCE;
            }
            // true shows the loading view and hides the details with GONE; false does the reverse.
            case 1: { boolean b = (Boolean) value; ItemBinding bind2 = this.holder.binding; bind2.getClass(); bind2.loadingView.setVisibility(b ? View.VISIBLE : View.GONE); ItemBinding bind3 = this.holder.binding; bind3.getClass(); bind3.detailsView.setVisibility(b ? View.GONE : View.VISIBLE); return Unit.INSTANCE; }
            // Reached by any branch byte other than 0 or 1: true shows the error layout and hides
            // the content container, and false does the reverse.
            default: { boolean b = (Boolean) value; ItemBinding bind4 = this.holder.binding; bind4.getClass(); ViewUtils2.setVisible((ConstraintLayout) bind4.errorLayout.root, b); ItemBinding bind5 = this.holder.binding; bind5.getClass(); ViewUtils2.setVisible(bind5.contentContainer, !b); return Unit.INSTANCE; }
        }
    }
}
