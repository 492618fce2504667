/*
 * Adapter whose callbacks forward a stored target and integer offset. Three callbacks pass both
 * values on to other calls, and the window-insets callback uses the variant to choose which view
 * grows by the offset plus a system inset.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.ui.TrackSelectionDialogBuilder;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.IOException;
import java.util.Map;

public final class PlayerEventAdapter implements InsetsListener, ListenerSet.Event, TrackSelectionDialogBuilder.DialogCallback,
        io.sentry.instrumentation.file.a.a_2 {
    public final byte variant;
    public final Object target;
    public final int offset;

    public PlayerEventAdapter(byte variant, int offset, Object target) {
        this.variant = variant;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public Object call() throws IOException {
        ((io.sentry.instrumentation.file.f) this.target).a.write(this.offset);
        // Reports 1 once the offset has been written to the target.
        return 1;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        DefaultAnalyticsCollector.s((AnalyticsListener.EventTime) this.target, this.offset, (AnalyticsListener) obj);
    }

    @Override // androidx.media3.ui.TrackSelectionDialogBuilder.DialogCallback
    public void onTracksSelected(boolean z, Map map) {
        TrackSelectionDialogBuilder.a((Player) this.target, this.offset, z, map);
    }

    @Override // unnamed.InsetsListener
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        byte b = this.variant;
        // The offset is the base size captured at construction, so repeated inset dispatches set
        // the same total instead of adding to the current padding.
        int i = this.offset;
        Object obj = this.target;
        switch (b) {
            case 0: {
                ToolbarHolder toolbarHolder = (ToolbarHolder) obj;
                // The minimum height becomes offset plus top inset: 56 plus 24 gives 80.
                int topInset = windowInsets.impl.getInsets(1).top;
                ((CollapsingToolbarLayout) toolbarHolder.toolbar).setMinimumHeight(i + topInset);
                return windowInsets;
            }
            case 3: {
                VideoGeneratorFragment fragment = (VideoGeneratorFragment) obj;
                int bottomInset = windowInsets.impl.getInsets(519).bottom;
                View contentLayout = fragment.binding.contentLayout;
                // Only bottom padding changes, to offset plus bottom inset: 16 plus 48 gives 64.
                contentLayout.setPadding(contentLayout.getPaddingLeft(), contentLayout.getPaddingTop(), contentLayout.getPaddingRight(), i + bottomInset);
                return windowInsets;
            }
            default: {
                View viewGroup = (ViewGroup) obj;
                int iPlus = i + windowInsets.impl.getInsets(519).bottom;
                viewGroup.setPadding(viewGroup.getPaddingLeft(), viewGroup.getPaddingTop(), viewGroup.getPaddingRight(), iPlus);
                // The insets are returned unchanged so they still reach other views.
                return windowInsets;
            }
        }
    }
}
