/*
 * After null checks and a conversion to WindowInsetsCompat, reads one insets type, clears the
 * view's background and returns the original insets object.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsListener implements View.OnApplyWindowInsetsListener
{
	@Override
	public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets)
	{
		view.getClass();
		windowInsets.getClass();
		androidx.core.view.WindowInsetsCompat windowInsetsCompat = androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null);
		windowInsetsCompat.getInsets(1).getClass();
		view.setBackground(null);

		return windowInsets;
	}
}
