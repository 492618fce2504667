/*
 * Turns a four-argument callback into an ItemSelected event for the fragment's view model,
 * carrying the stored action and the integer argument.
 */
package unnamed;

import kotlin.Unit;

public final class EventForwarder3 implements QuadFunction {
    public final VoiceGeneratorFragment fragment;
    public final VoiceGeneratorViewModel.ViewModelAction action;

    public EventForwarder3(final VoiceGeneratorFragment voiceFragment, final VoiceGeneratorViewModel.ViewModelAction listener) {
        this.fragment = voiceFragment;
        this.action = listener;
    }

    /**
     * The first argument must be a non-null Integer; the strings and the Boolean are cast but do
     * not reach the event.
     */
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        final int intValue = (int)o;
        final String s = (String)o2;
        final String s2 = (String)o3;
        ((Boolean)o4).booleanValue();
        // Throws NullPointerException when the second argument is null, before any event is sent.
        s.getClass();
        this.fragment.getViewModelState().onEvent(new VoiceGeneratorViewModel.ViewModelEvent.ItemSelected(this.action, intValue));
        return Unit.INSTANCE;
    }
}
