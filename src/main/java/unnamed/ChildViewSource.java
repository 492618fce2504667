package unnamed;

import android.view.View;

/** Provides child views by index. */
public abstract class ChildViewSource {
  /**
   * Subclasses decide readiness and which view each index maps to.
   */
  public ChildViewSource() {
        super();
    }

  public abstract boolean isReady();
  public abstract View getChildView(int index);
}
