/*
 * Reports a CheckableImageButton's state to accessibility services on top of the default delegate
 * behaviour. Events get the button's d field as their checked state, and node info gets e as
 * checkable and d as checked.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.internal.CheckableImageButton;

public final class CheckableButtonAccessibilityDelegate
extends AccessibilityDelegateCompat {
    public final CheckableImageButton checkableButton;

    public CheckableButtonAccessibilityDelegate(CheckableImageButton checkableImageButton) {
        this.checkableButton = checkableImageButton;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // The superclass fills the event first, so the checked value set afterwards is the one
        // that stays.
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setChecked(this.checkableButton.d);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // The unwrapped node is the same object the superclass fills, so the flags set after the
        // super call override its values.
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.unwrap();
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        CheckableImageButton checkableImageButton = this.checkableButton;
        accessibilityNodeInfo.setCheckable(checkableImageButton.e);
        accessibilityNodeInfo.setChecked(checkableImageButton.d);
    }
}
