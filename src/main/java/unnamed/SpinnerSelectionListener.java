/*
 * Spinner listener that, on any valid selection, makes the owner's popup list show its selection
 * again. With no popup or with INVALID_POSITION, nothing happens, and clearing the selection is
 * ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
  public final SpinnerHolder owner;

  public SpinnerSelectionListener(SpinnerHolder owner) {
    this.owner = owner;
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    if (position == AdapterView.INVALID_POSITION) {
      return;
    }
    PopupView w = this.owner.popup;
    if (w != null) {
      w.setListSelectionHidden(false);
    }
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent) {}
}
