/*
 * Turns a tap on a text span into an accessibility action: onClick packs clickableSpanId into a
 * Bundle and asks the host node to perform clickActionId with those extras.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A click span which forwards clicks as an accessibility action on the wrapped node.
 */
public final class AccessibilityClickableSpan extends ClickableSpan {
    public final androidx.core.view.accessibility.AccessibilityNodeInfoCompat host;
    public final int clickableSpanId;
    public final int clickActionId;

    public AccessibilityClickableSpan(int clickableSpanId, androidx.core.view.accessibility.AccessibilityNodeInfoCompat host, int clickActionId) {
        this.clickableSpanId = clickableSpanId;
        this.host = host;
        this.clickActionId = clickActionId;
    }

    @Override
    public final void onClick(View widget) {
        Bundle extras = new Bundle();
        extras.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", clickableSpanId);
        // The extra carries the span id, so whoever handles clickActionId on the node can tell
        // which of its spans was tapped.
        host.performAction(clickActionId, extras);
    }
}
