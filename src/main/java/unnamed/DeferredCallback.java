/*
 * Pairs a target object with a long value and implements four callback interfaces. Each interface
 * casts the target to a different type, so an instance works only through the interface that
 * matches the target it was built with. Depending on the callback, it calls skip on the target's a
 * field, forwards to DefaultAnalyticsCollector.j, handles a permission menu or passes a fragment
 * result on.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment;

import java.io.IOException;

public final class DeferredCallback implements InvocableAction, ListenerSet.Event, MenuPopup.ItemClickListener, io.sentry.instrumentation.file.a.a {
    public final long value;
    public final Object target;

    public DeferredCallback(Object obj, long j) {
        this.target = obj;
        this.value = j;
    }

    @Override
    public Object call() throws IOException {
        return ((io.sentry.instrumentation.file.d) this.target).a.skip(this.value);
    }

    @Override
    public void invoke(Object obj) {
        DefaultAnalyticsCollector.j((AnalyticsListener.EventTime) this.target, this.value, (AnalyticsListener) obj);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        PermissionHandler permissionHandler = (PermissionHandler) this.target;
        int itemId = menuItem.getItemId();
        // The editor item is consumed without action; any item other than the two ids returns
        // false and stays unhandled.
        if (itemId == R.id.permission_editor) {
            return true;
        }
        if (itemId != R.id.permission_delete) {
            return false;
        }
        // Delete reports the stored value with level NO_ACCESS and consumes the click.
        permissionHandler.onAccessChanged.invoke(this.value, SharePermission.Level.NO_ACCESS);
        return true;
    }

    @Override
    public void onResult(Bundle bundle, String str) {
        CreationImageDetailFragment.handleMovedToFolderResult((CreationImageDetailFragment) this.target, this.value, str, bundle);
    }
}
