/*
 * Callback bound to an audio recorder modal fragment, with three behaviors chosen by kind. Kind 0
 * takes a Long duration and writes its formatted form into the timer text. Kind 1 forwards a
 * selected option's value to the view model as an OptionSelected event. Any other kind refreshes
 * the recording guide title and content. That last branch ignores its String argument and reads
 * the language from the view model's current uiState.
 */
package unnamed;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PresenterInvokeHandler implements Function1 {
    public final byte kind;
    public final AudioRecorderModalFragment presenter;

    public PresenterInvokeHandler(AudioRecorderModalFragment receiver, byte kind) {
        this.presenter = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                long it = ((Long) arg).longValue();
                AudioRecorderBinding binding = this.presenter.binding;
                binding.timerText.setText(AudioRecorderModalFragment.formatDuration(it));
                return Unit.INSTANCE;
            }
            case 1: {
                SelectableOption it = (SelectableOption) arg;
                this.presenter.getViewModel().onEvent(new ErrorHandler.Event.OptionSelected(it.value));
                return Unit.INSTANCE;
            }
            default: {
                String it = (String) arg;
                ErrorHandler fc = this.presenter.getViewModel();
                // Linear scan for the first sample whose code equals the current language; lst
                // stays null when none matches.
                Iterator<VoiceCloningHelpText> it2 = LanguageSamples.languages.iterator();
                Object lst;
                while (true) {
                    if (it2.hasNext()) {
                        Object next = it2.next();
                        if (((VoiceCloningHelpText) next).code.equals(((ErrorHandler.State) fc.uiState.getValue()).language)) {
                            lst = next;
                            break;
                        }
                    } else {
                        lst = null;
                        break;
                    }
                }
                VoiceCloningHelpText guide = (VoiceCloningHelpText) lst;
                // Falls back to the English sample when the selected language has none.
                if (guide == null) {
                    // Second scan picks the entry with code "en". If that entry is also missing,
                    // throwNoSuchElement reports that no element matched, and no guide is shown.
                    Iterator<VoiceCloningHelpText> it3 = LanguageSamples.languages.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            ErrorUtils.throwNoSuchElement("Collection contains no element matching the predicate.");
                            return null;
                        }
                        VoiceCloningHelpText next2 = it3.next();
                        if (next2.code.equals("en")) {
                            guide = next2;
                            break;
                        }
                    }
                }
                AudioRecorderBinding binding2 = this.presenter.binding;
                binding2.guideTitle.setText(guide.label);
                AudioRecorderBinding binding3 = this.presenter.binding;
                // Content entries are joined with a blank line between them; for example, entries
                // A and B become A, an empty line, then B.
                binding3.guideContent.setText(CollectionsKt.joinToString(guide.content, "\n\n", null, null, null, 62));
                return Unit.INSTANCE;
            }
        }
    }
}
