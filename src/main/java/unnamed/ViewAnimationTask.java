/*
 * Applies one final view change, selected by actionType, as a Runnable so it can run later.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;

public final class ViewAnimationTask implements Runnable {

    public final byte actionType;
    public final View target;

    public ViewAnimationTask(View view, byte b) {
        this.actionType = b;
        this.target = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionType) {
            case 0:
                String[] permissions = CameraActivity.REQUIRED_PERMISSIONS;
                View view = this.target;
                // Hides the view and resets scale and alpha to 1, so it is at full size and
                // opacity when shown again.
                view.setVisibility(View.GONE);
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                view.setAlpha(1.0f);
                return;
            case 1:
                View view1 = this.target;
                // Restores full opacity and zero vertical offset without changing visibility.
                view1.setAlpha(1.0f);
                view1.setTranslationY(0.0f);
                return;
            case 2:
                View view2 = this.target;
                ((InputMethodManager) view2.getContext().getSystemService("input_method")).showSoftInput(view2, 0);
                return;
            default:
                // Any other value only hides the view.
                this.target.setVisibility(View.GONE);
                return;
        }
    }
}
