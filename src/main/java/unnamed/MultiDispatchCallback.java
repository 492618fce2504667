/*
 * Packs a target object, an int and a kind byte into one object that can act as a player message
 * target, a track selection callback, a listener event, a file write call and a window insets
 * listener. Each interface method casts target to the type it expects, so an instance only works
 * in the roles that match the target it was built with. index is passed along, or in the insets
 * cases added to an inset as extra padding or height.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.transformer.CompositionPlayer;
import androidx.media3.ui.TrackSelectionDialogBuilder;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.IOException;
import java.util.Map;

public final class MultiDispatchCallback implements PlayerMessage.Target, TrackSelectionDialogBuilder.DialogCallback, ListenerSet.Event, io.sentry.instrumentation.file.a.a_2, WindowInsetsListener {
    public final byte kind;
    public final int index;
    public final Object target;

    public MultiDispatchCallback(Object target, int index, byte kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    /**
     * Returns 1 after the write, and an IOException from the write propagates to the caller.
     */
    @Override
    public final Object call() throws IOException {
        ((io.sentry.instrumentation.file.e) target).a.write(index);
        return 1;
    }

    @Override
    public final void handleMessage(int i, Object obj) {
        // Forwards the message type and payload, together with the stored index, to a static
        // CompositionPlayer helper.
        CompositionPlayer.v0((CompositionPlayer) target, index, i, obj);
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 3 treats target as analytics event time and obj as an AnalyticsListener; every
        // other kind treats them as a MediaItem and a Player.Listener.
        switch (kind) {
            case 3:
                DefaultAnalyticsCollector.E((AnalyticsListener.EventTime) target, index, (AnalyticsListener) obj);
                break;
            default:
                SimpleBasePlayer.l((MediaItem) target, index, (Player.Listener) obj);
                break;
        }
    }

    @Override
    public final void onTracksSelected(boolean selected, Map overrides) {
        // Forwards the dialog's result together with the stored player and index.
        TrackSelectionDialogBuilder.a((Player) target, index, selected, overrides);
    }

    @Override
    public final ViewWindowInsets onApplyWindowInsets(View v, ViewWindowInsets insets) {
        // Kinds 0 and 2 have their own cases, and any other kind uses the default bottom-padding
        // case.
        switch (kind) {
            case 0:
                {
                    View layout = (ConstraintLayout) target;
                    ViewWindowInsets.Impl impl = insets.impl;
                    // The top inset goes onto the view receiving the insets, while the bottom
                    // inset plus index goes onto the target layout: index 16 and bottom inset 48
                    // give bottom padding 64.
                    int top = impl.getInsets(519).top;
                    int bottom = impl.getInsets(527).bottom;
                    // Padding is set to absolute values and the other sides are kept, so repeated
                    // inset passes replace earlier values instead of adding to them.
                    v.setPadding(v.getPaddingLeft(), top, v.getPaddingRight(), v.getPaddingBottom());
                    layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(), layout.getPaddingRight(), index + bottom);
                    return insets;
                }
            case 2:
                {
                    ShimmerBinding binding = (ShimmerBinding) target;
                    // The toolbar's minimum height becomes the top inset plus index, for example
                    // 24 + 56 = 80.
                    int top = insets.impl.getInsets(1).top;
                    ((CollapsingToolbarLayout) binding.toolbarLayout).setMinimumHeight(index + top);
                    return insets;
                }
            default:
                {
                    View container = (ViewGroup) target;
                    // Bottom padding becomes index plus the bottom inset, and the other three
                    // sides are preserved.
                    int bottom = index + insets.impl.getInsets(519).bottom;
                    container.setPadding(container.getPaddingLeft(), container.getPaddingTop(), container.getPaddingRight(), bottom);
                    return insets;
                }
        }
    }
}
