/*
 * Click listener that opens a downloads-info popup for the held query, anchored on the clicked
 * view.
 */
package unnamed;

import android.view.View;

public final class ClickEventHandler implements View.OnClickListener {
    public final byte kind;
    public final ParsedQuery target;

    public ClickEventHandler(ParsedQuery target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        byte kind = this.kind;
        ParsedQuery target = this.target;
        // Kind 0 and every other kind take the same steps: build a fresh popup for the target and
        // show it on the clicked view.
        switch (kind) {
            case 0:
                new DownloadsInfoPopup(target).showDownloadsInfo(v);
                break;
            default:
                new DownloadsInfoPopup(target).showDownloadsInfo(v);
        }
    }
}
