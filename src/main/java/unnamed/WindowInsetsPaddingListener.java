/*
 * Serves two unrelated callbacks that share its two fields. As a window-insets listener, target is
 * a ViewGroup and basePadding is its resting bottom padding. As a player listener event, target is
 * a player state and basePadding is passed through as the second argument.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPaddingListener implements OnApplyWindowInsetsListener, ListenerSet.Event {
    public final Object target;
    public final int basePadding;

    public WindowInsetsPaddingListener(Object target, int basePadding) {
        this.target = target;
        this.basePadding = basePadding;
    }

    @Override
    public void invoke(Object listener) {
        // SimpleBasePlayer's timeline-changed notification (its lambda over the new state and the change reason).
        ((Player.Listener) listener).onTimelineChanged(((SimpleBasePlayer.State) target).timeline, basePadding);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        ViewGroup viewGroup = (ViewGroup) target;
        v.getClass();

        int navBarHeight = insets.getInsets(519).bottom; // bottom inset for the type mask 519 (system bars and overlays)
        // Adding to the stored base rather than the current padding keeps repeated insets passes
        // from stacking: base 16 plus inset 48 gives 64 every time.
        int newBottomPadding = basePadding + navBarHeight;

        viewGroup.setPadding(
                viewGroup.getPaddingLeft(),
                viewGroup.getPaddingTop(),
                viewGroup.getPaddingRight(),
                newBottomPadding
        );
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
