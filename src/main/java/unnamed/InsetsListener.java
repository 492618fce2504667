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
		nld windowInsetsCompat = nld.g(null, windowInsets);
		windowInsetsCompat.a_4.i(1).getClass();
		view.setBackground(null);

		// The original insets are returned unchanged. The only effect is the cleared background.
		return windowInsets;
	}
}
