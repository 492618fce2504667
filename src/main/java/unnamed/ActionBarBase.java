/*
 * Defines an action bar contract in two tiers. Optional operations such as menu handling,
 * collapsing and starting a mode have concrete defaults that do nothing, return false or return
 * null. Visibility, titles, the home indicator, display flags and shortcut keys are abstract, so
 * every subclass must supply them. It also carries a margin layout-params type with a gravity
 * field and a one-method action callback interface.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;

public abstract class ActionBarBase {
    /**
     * Every defaulted boolean method in this class returns false until a subclass overrides it.
     */
    public boolean collapse() {
        return false;
    }

    public boolean invalidateMenu() {
        return false;
    }

    public void onDestroy() {}

    public void refresh() {}

    public boolean onMenuKey(KeyEvent event) {
        return false;
    }

    public boolean openMenu() {
        return false;
    }

    public void setDefaultHomeAsUp(boolean enabled) {}

    public void setAnimationsEnabled(boolean enabled) {}

    /**
     * Returns null unless overridden, so a caller must allow for no ModeController being created.
     */
    public ModeController startMode(ModeSupport.Callback callback) {
        return null;
    }

    public abstract boolean isShowing();

    public abstract void dispatchMenuVisibility(boolean visible);

    public abstract int getDisplayFlags();

    public abstract Context getThemedContext();

    public abstract boolean onShortcutKey(int keyCode, KeyEvent event);

    public abstract void setHomeAsUpShown(boolean shown);

    public abstract void setTitleShown(boolean shown);

    public abstract void hide();

    public abstract void setHomeDescription(int resId);

    public abstract void setHomeIndicator(Drawable indicator);

    public abstract void setTitle(String title);

    public abstract void setWindowTitle(CharSequence title);

    /**
     * Margin layout params with an added gravity value. The width/height and Context constructors
     * leave gravity at the int default of 0, which equals Gravity.NO_GRAVITY.
     */
    public static class ActionBarLayoutParams
    extends ViewGroup.MarginLayoutParams {
        public int gravity;

        public ActionBarLayoutParams(ActionBarLayoutParams actionBarLayoutParams) {
            super(actionBarLayoutParams);
            this.gravity = Gravity.NO_GRAVITY;
            // The super call picks the MarginLayoutParams copy constructor, which copies size and
            // margins. This line then replaces the NO_GRAVITY just assigned with the source's
            // gravity.
            this.gravity = actionBarLayoutParams.gravity;
        }

        public ActionBarLayoutParams(ViewGroup.LayoutParams layoutParams) {
            // Resolves to the ViewGroup.LayoutParams overload, which copies only width and height,
            // so margins start at zero and gravity starts unset.
            super(layoutParams);
            this.gravity = Gravity.NO_GRAVITY;
        }

        public ActionBarLayoutParams(int n, int n2) {
            super(n, n2);
        }

        public ActionBarLayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }
    }

    public static interface OnActionCallback {
        public void onAction();
    }

}
