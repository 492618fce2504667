/*
 * Routes each callback by opId. 0 shows a position as formatted time, 1 feeds amplitudes to the
 * waveform and 2 forwards a filter choice to the view model. Any other value swaps the play button
 * icon.
 */
package unnamed;

import android.widget.ImageView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.voices.presentation.ui.view.WaveformView;

import java.util.List;
import kotlin.Unit;

// Applies observed values to the player views.
public final class PlayerUiBinder implements OneArgFunction {
    public final byte opId;
    public final PlayerFragment owner;

    public PlayerUiBinder(PlayerFragment owner, byte opId) {
        this.opId = opId;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object param) {
        switch (opId) {
            case 0: {
                long position = (Long) param;
                PlayerBinding it = this.owner.binding;
                // getClass throws NullPointerException when the binding is null, so the view cases
                // need the fragment's views to exist.
                it.getClass();
                it.durationText.setText(PlayerFragment.formatTime(position));
                return Unit.INSTANCE;
            }
            case 1: {
                List amplitudes = (List) param;
                amplitudes.getClass();
                PlayerBinding it = this.owner.binding;
                it.getClass();
                ((WaveformView) it.waveform).setAmplitudes(amplitudes);
                return Unit.INSTANCE;
            }
            case 2: {
                FilterEvent event = (FilterEvent) param;
                event.getClass();
                // Only the event's value is forwarded, wrapped as a FilterSelected event.
                this.owner.getViewModel().onEvent(new PlayerViewModel.Event.FilterSelected(event.value));
                return Unit.INSTANCE;
            }
            default: {
                boolean playing = ((Boolean) param).booleanValue();
                PlayerBinding it = this.owner.binding;
                it.getClass();
                ((ImageView) it.playButton).setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play_inset);
                return Unit.INSTANCE;
            }
        }
    }
}
