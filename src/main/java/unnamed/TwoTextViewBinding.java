/*
 * View binding with two MaterialTextViews, the first constructor argument stored as the title view
 * and the second as the subtitle.
 */
package unnamed;

import com.google.android.material.textview.MaterialTextView;

public final class TwoTextViewBinding implements ViewBinding2 {
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;

    public TwoTextViewBinding(MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        this.titleView = materialTextView;
        this.subtitleView = materialTextView2;
    }
}
