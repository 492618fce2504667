package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * The context a Hilt fragment hands out from getContext() and to its layout inflater, so views
 * inflated by the fragment can reach it. The references are dropped when the fragment is
 * destroyed.
 */
public final class HiltContextWrapper extends ContextWrapper {
    private Fragment fragment;
    private LayoutInflater baseInflater;
    private LayoutInflater inflater;

    public HiltContextWrapper(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                this.fragment = null;
                this.baseInflater = null;
                this.inflater = null;
            }
        });
    }

    public HiltContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        this(baseInflater.getContext(), fragment);
        this.baseInflater = baseInflater;
    }

    public Fragment getFragment() {
        if (fragment == null) {
            throw new IllegalStateException("The fragment has already been destroyed.");
        }
        return fragment;
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            }
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }
}
