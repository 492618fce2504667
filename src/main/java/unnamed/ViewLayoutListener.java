package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tracks the keyboard for the form fragment (kind 1). The class once also served Firebase
 * Performance's first-draw listener (kind 0); that library part is left to the library.
 */
public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final byte kind;
    public final Object target;
    public final View view;

    public ViewLayoutListener(View view, FormPageFragment fragment) {
        this.kind = 1;
        this.view = view;
        this.target = fragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.kind) {
            default:
                FormPageFragment fragment = (FormPageFragment) this.target;
                Rect r = new Rect();
                this.view.getWindowVisibleDisplayFrame(r);
                int screenHeight = this.view.getHeight();
                int keypadHeight = screenHeight - r.bottom;
                // The keyboard counts as shown when more than 15% of the view's height lies below
                // the visible frame. For example, a 2000 px view needs more than 300 px hidden.
                boolean isKeyboardShowing = ((double) keypadHeight) > ((double) screenHeight) * 0.15d;
                // Input focus is cleared only on the change from keyboard shown to hidden.
                if (fragment.getFocusRequested() && !isKeyboardShowing) {
                    fragment.clearInputFocus();
                }
                fragment.setFocusRequested(isKeyboardShowing);
                return;
        }
    }
}
