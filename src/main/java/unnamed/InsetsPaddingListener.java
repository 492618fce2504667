package unnamed;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

// Sets the bottom padding to the bottom inset of insets type mask 519 plus a fixed extra amount
public final class InsetsPaddingListener implements androidx.core.view.OnApplyWindowInsetsListener {
  public final int extraBottomPadding;

  public InsetsPaddingListener(int extraBottomPadding) {
    this.extraBottomPadding = extraBottomPadding;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    view.getClass();
    // Only the bottom padding is replaced. It is computed from the inset rather than added to the
    // current padding, so repeated dispatches do not accumulate.
    int navBottomInset = insets.getInsets(519).bottom;
    view.setPadding(view.getPaddingLeft(),
                    view.getPaddingTop(),
                    view.getPaddingRight(),
                    extraBottomPadding + navBottomInset);
    // The insets are returned unchanged.
    return insets;
  }
}
