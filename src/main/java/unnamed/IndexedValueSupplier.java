/*
 * Captures an int index and defers one of several computations on it; invoke switches on the
 * variant byte to choose which target receives the index.
 */
package unnamed;

import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import kotlin.jvm.functions.Function0;

public final class IndexedValueSupplier implements Function0 {
  public final byte variant;

  public final int $index;

  public IndexedValueSupplier(int index, byte variant) {
    this.variant = variant;
    $index = index;
  }

  @Override
  public final Object invoke() {
    // Variants 0 to 7 each name one target; any other byte value, negative ones included, falls to
    // bo.app.l2.a.
    switch (variant) {
      case 0:
        return BrazeNotificationUtils.C($index);
      case 1:
        return ContentCardAdapter.a($index);
      case 2:
        return ContentCardAdapter.g($index);
      case 3:
        return InAppMessageImmersiveBaseView.d($index);
      case 4:
        // Cases 4 and 5 pass the index to IntText.wrap together with fixed prefix and suffix
        // strings.
        return IntText.wrap($index, "No month with value ", ", value must be in (0,11)");
      case 5:
        return IntText.wrap($index, "The requested purchase quantity of ", " is greater than the maximum of 100");
      case 6:
        return bo.app.b9.a($index);
      case 7:
        // Case 7 passes the index as a connection result along with a fixed message prefix.
        return ConnectionMessageFormatter.withConnectionResult($index, "Google Play Services is unavailable. Connection result: ");
      default:
        return bo.app.l2.a($index);
    }
  }
}
