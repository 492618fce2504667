package unnamed;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

/**
 * Spinner adapter that also exposes the theme used for its drop-down views.
 */
public interface DropDownThemeAdapter extends SpinnerAdapter {
	Resources.Theme getDropDownViewTheme();

	void refresh();
}
