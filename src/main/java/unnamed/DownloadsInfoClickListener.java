/*
 * Shows a DownloadsInfoPopup for the held ParsedQuery, anchored to the clicked view; both switch
 * branches run the same steps, so every kind value behaves the same way.
 */
package unnamed;

import android.view.View;

public final class DownloadsInfoClickListener
implements View.OnClickListener {
    public final ParsedQuery target;

    public DownloadsInfoClickListener(ParsedQuery parsedQuery, byte b) {
        this.kind = b;
        this.target = parsedQuery;
    }

    @Override
    public final void onClick(View view) {
        ParsedQuery parsedQuery = this.target;
        switch (this.kind) {
            case 0: {
                DownloadsInfoPopup downloadsInfoPopup = new DownloadsInfoPopup(parsedQuery);
                // getClass throws NullPointerException for a null view, so no popup is shown then.
                view.getClass();
                downloadsInfoPopup.showDownloadsInfo(view);
                break;
            }
            default: {
                DownloadsInfoPopup downloadsInfoPopup = new DownloadsInfoPopup(parsedQuery);
                view.getClass();
                downloadsInfoPopup.showDownloadsInfo(view);
                break;
            }
        }
    }

    public final byte kind;
}
