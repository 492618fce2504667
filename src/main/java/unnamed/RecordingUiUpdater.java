/*
 * Applies one observed value to the host fragment's views, with the kind of update chosen by the
 * variant byte. An amplitude list goes to the waveform, a generation state to three state views,
 * and a count to a counter label. Each branch returns the unit value.
 */
package unnamed;

import android.view.View;
import java.util.List;

public final class RecordingUiUpdater implements OneArgFunction {
  // Selects which view update this callback performs.
  public final byte variant;
  public final HostFragment fragment;

  public RecordingUiUpdater(HostFragment hostFragment, byte b) {
    this.variant = b;
    this.fragment = hostFragment;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.variant) {
      case 0:
        List list = (List) obj;
        list.getClass();
        this.fragment.views.waveform.setAmplitudes(list);
        return UnitValue.INSTANCE;
      case 1:
        Generation.GenerationState generationState = (Generation.GenerationState) obj;
        // A null state is treated as GENERATING, so the generating view shows until a state
        // arrives.
        if (generationState == null) {
          generationState = Generation.GenerationState.GENERATING;
        }
        // For GENERATING, COMPLETED or FAILED exactly one of the three views is visible and the
        // others are gone.
        this.fragment.views.generatingView.setVisibility(generationState == Generation.GenerationState.GENERATING ? View.VISIBLE : View.GONE);
        this.fragment.views.completedView.setVisibility(generationState == Generation.GenerationState.COMPLETED ? View.VISIBLE : View.GONE);
        this.fragment.views.failedView.setVisibility(generationState == Generation.GenerationState.FAILED ? View.VISIBLE : View.GONE);
        return UnitValue.INSTANCE;
      default:
        Integer count = (Integer) obj;
        int intValue = count;
        this.fragment.views.countView.setVisibility(intValue > 0 ? View.VISIBLE : View.GONE);
        // Text is set only for positive counts; for example, 3 fills the label resource with 3,
        // while 0 hides the view and leaves its old text.
        if (intValue > 0) {
          this.fragment.views.countView.setText(this.fragment.getString(((LabelResources) this.fragment.labelResources.getValue()).textResId, count));
        }
        return UnitValue.INSTANCE;
    }
  }
}
