/*
 * Adapts an ActionMenuProvider to ActionMode.Callback2. Creating, preparing and destroying the
 * mode are forwarded to the provider. The content rectangle comes from the provider's menu state,
 * rounded to whole pixels. Item clicks return false, so they are not handled here.
 */
package unnamed

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

internal class SelectionActionModeCallback(
  private val delegate: ActionMenuProvider,
) : ActionMode.Callback2() {

  override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

  override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean = delegate.onCreateMenu(menu)

  override fun onDestroyActionMode(mode: ActionMode?) = delegate.onMenuHidden()

  /**
   * Math.round on a float rounds half up, e.g. a left edge of 10.5 becomes 11 and 10.4 becomes 10.
   */
  override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect) {
    val rect = delegate.getMenuState()
    outRect.set(
      Math.round(rect.left),
      Math.round(rect.top),
      Math.round(rect.right),
      Math.round(rect.bottom),
    )
  }

  override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean = delegate.onPrepareMenu(menu)
}
