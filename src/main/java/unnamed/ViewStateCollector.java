/*
 * Handles values sent to a screen and picks the action by kind. Kind 0 confirms when the value is
 * true, kind 1 submits a list to the screen's adapter, and other kinds apply a loading flag to the
 * progress bar and action button.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public final class ViewStateCollector implements UnaryFunction {
    public final byte kind;
    public final ModelScreen fragment;

    public ViewStateCollector(ModelScreen fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ModelScreen modelScreen = this.fragment;
        switch (this.kind) {
            case 0:
                if ((Boolean) obj) {
                    modelScreen.onConfirmed();
                }
                return UnitResult.INSTANCE;
            case 1:
                ((CompositeAdapter) modelScreen.adapterDelegate.getValue()).submitList((List) obj);
                return UnitResult.INSTANCE;
            default: {
                boolean loading = (Boolean) obj;
                // The flag is stored even after the screen is completed, but the views change only
                // while it is not.
                modelScreen.loading = loading;
                if (!modelScreen.isCompleted) {
                    ScreenBinding binding = modelScreen.binding;
                    ((ProgressBar) binding.progressView).setVisibility(loading ? View.VISIBLE : View.GONE);
                    ((MaterialButton) binding.actionButton).setText(loading ? "" : modelScreen.getString(android.R.string.ok));
                    // Runs after the progress bar and button text have been updated.
                    modelScreen.refreshActionButton();
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
