/*
 * A single Function1 maps a state object to one derived value, and the kind byte fixed at
 * construction picks both the state type expected and what is read from it. Most kinds cast the
 * argument and return one field. Others build something new: kind 14 tests for emptiness, kind 18
 * builds display rows for voice samples, and kinds 19 and 20 pair two fields. The argument must
 * match the state type of the kind, or the cast throws ClassCastException. The getClass calls make
 * a null argument throw NullPointerException before any field is read.
 */
package unnamed;

import com.daltarel.freepik.features.create.presentation.ui.CreateFragmentViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailViewModel;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceViewModel;

import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.functions.Function1;

// Reads one field of a UI state, picked by kind.
public final class FieldGetter3 implements Function1 {
    /**
     * Kinds 0 to 28 each have their own case, and every other value falls through to the
     * SelectableListViewModel state.
     */
    public final byte kind;

    public FieldGetter3(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                StylesViewModel.UiState uiState = (StylesViewModel.UiState) obj;
                // getClass here acts only as a null check on the argument.
                uiState.getClass();
                return uiState.c;
            case 1:
                // Looks up the entry stored under TransitionDefaults.defaultTransitionSpec in the
                // given scope and returns what its provide call yields, not the entry itself.
                return ((ValueProvider) ((ProvidableScope) obj).get(TransitionDefaults.defaultTransitionSpec)).provide();
            case 2:
                Wrappers.Wrapper wrapper = (Wrappers.Wrapper) obj;
                wrapper.getClass();
                return wrapper.d;
            case 3:
                // Kinds 3 to 6 read four different fields of the same UiStateUpdate type, so each
                // kind number is tied to one field.
                StateUpdates.UiStateUpdate uiStateUpdate = (StateUpdates.UiStateUpdate) obj;
                uiStateUpdate.getClass();
                return uiStateUpdate.c;
            case 4:
                StateUpdates.UiStateUpdate uiStateUpdate2 = (StateUpdates.UiStateUpdate) obj;
                uiStateUpdate2.getClass();
                return uiStateUpdate2.a;
            case 5:
                StateUpdates.UiStateUpdate uiStateUpdate3 = (StateUpdates.UiStateUpdate) obj;
                uiStateUpdate3.getClass();
                return uiStateUpdate3.e;
            case 6:
                StateUpdates.UiStateUpdate uiStateUpdate4 = (StateUpdates.UiStateUpdate) obj;
                uiStateUpdate4.getClass();
                return uiStateUpdate4.b;
            case 7:
                CreateProductViewModel.UiState uiState2 = (CreateProductViewModel.UiState) obj;
                uiState2.getClass();
                return uiState2.b;
            case 8:
                CreateProductViewModel.UiState uiState3 = (CreateProductViewModel.UiState) obj;
                uiState3.getClass();
                return uiState3.e;
            case 9:
                CreateFragmentViewModel.UiState uiState4 = (CreateFragmentViewModel.UiState) obj;
                uiState4.getClass();
                return uiState4.e;
            case 10:
                // Kinds 10, 11 and 12 return the primary, secondary and tertiary parts of the same
                // Triple.
                Triples.Triple triple = (Triples.Triple) obj;
                triple.getClass();
                return triple.primary;
            case 11:
                Triples.Triple triple2 = (Triples.Triple) obj;
                triple2.getClass();
                return triple2.secondary;
            case 12:
                Triples.Triple triple3 = (Triples.Triple) obj;
                triple3.getClass();
                return triple3.tertiary;
            case 13:
                CreateTagViewModel.UiState uiState5 = (CreateTagViewModel.UiState) obj;
                uiState5.getClass();
                return uiState5.d;
            case 14:
                CreateVoiceViewModel.CreateVoiceUiState createVoiceUiState = (CreateVoiceViewModel.CreateVoiceUiState) obj;
                Set set = CreateVoiceActivity.AUDIO_EXTENSIONS;
                createVoiceUiState.getClass();
                // Returns a Boolean that is true when the voice state holds no samples, rather
                // than a field value.
                return createVoiceUiState.samples.isEmpty();
            case 15:
                CreateVoiceViewModel.CreateVoiceUiState createVoiceUiState2 = (CreateVoiceViewModel.CreateVoiceUiState) obj;
                Set set2 = CreateVoiceActivity.AUDIO_EXTENSIONS;
                createVoiceUiState2.getClass();
                return createVoiceUiState2.q;
            case 16:
                CreateVoiceViewModel.CreateVoiceUiState createVoiceUiState3 = (CreateVoiceViewModel.CreateVoiceUiState) obj;
                Set set3 = CreateVoiceActivity.AUDIO_EXTENSIONS;
                createVoiceUiState3.getClass();
                return createVoiceUiState3.r;
            case 17:
                CreateVoiceViewModel.CreateVoiceUiState createVoiceUiState4 = (CreateVoiceViewModel.CreateVoiceUiState) obj;
                Set set4 = CreateVoiceActivity.AUDIO_EXTENSIONS;
                createVoiceUiState4.getClass();
                return createVoiceUiState4.n;
            case 18:
                CreateVoiceViewModel.CreateVoiceUiState createVoiceUiState5 = (CreateVoiceViewModel.CreateVoiceUiState) obj;
                Set set5 = CreateVoiceActivity.AUDIO_EXTENSIONS;
                createVoiceUiState5.getClass();
                Iterable iterable = createVoiceUiState5.samples;
                // The list is presized from the sample count through
                // CollectionUtils.sizeOrDefault, with 10 passed as the fallback size.
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                for (AudioSample sample : (Iterable<AudioSample>) iterable) {
                    String sampleId = sample.id;
                    long duration = sample.duration;
                    // Only the sample whose id equals playingId counts as playing. Every other
                    // sample shows position 0 and a progress of 0.
                    boolean isPlaying = ObjectUtilsKt.objectEquals(sampleId, createVoiceUiState5.playingId);
                    long position = isPlaying ? createVoiceUiState5.playbackPosition : 0;
                    // The label is formatted position, then " / ", then total duration. Progress
                    // is position divided by duration, clamped to the range 0 to 1, and is
                    // computed only while playing with a positive duration, which avoids dividing
                    // by zero. Example: position 30 of duration 120 gives 0.25, while a position
                    // of 150 clamps to 1.0.
                    arrayList.add(new AudioSampleView(sample.id, sample.c, ApiCompat.concat(CreateVoiceViewModel.CreateVoiceUiState.formatDuration(position), " / ", CreateVoiceViewModel.CreateVoiceUiState.formatDuration(duration)), sample.f, isPlaying, (isPlaying && duration > 0) ? MathUtils2.clamp(((float) position) / ((float) duration), 0.0f, 1.0f) : 0.0f));
                }
                return arrayList;
            case 19:
                CreationCommentsViewModel.UiState uiState6 = (CreationCommentsViewModel.UiState) obj;
                uiState6.getClass();
                // Kinds 19 and 20 wrap two fields in a new Pair2, so each call returns a fresh
                // object even when the fields are unchanged.
                return new Pair2(uiState6.n, uiState6.q);
            case 20:
                CreationCommentsViewModel.UiState uiState7 = (CreationCommentsViewModel.UiState) obj;
                uiState7.getClass();
                return new Pair2(uiState7.items, uiState7.j);
            case 21:
                CreationDetailViewModel.UiState uiState8 = (CreationDetailViewModel.UiState) obj;
                // Reads CreationDetailActivity.STABLE before returning field g of the detail
                // state.
                int stable = CreationDetailActivity.STABLE;
                uiState8.getClass();
                return uiState8.g;
            case 22:
                // Kinds 22 to 28 each read a different field of
                // CreationImageDetailViewModel.UiState.
                CreationImageDetailViewModel.UiState uiState9 = (CreationImageDetailViewModel.UiState) obj;
                uiState9.getClass();
                return uiState9.h;
            case 23:
                CreationImageDetailViewModel.UiState uiState10 = (CreationImageDetailViewModel.UiState) obj;
                uiState10.getClass();
                return uiState10.o;
            case 24:
                CreationImageDetailViewModel.UiState uiState11 = (CreationImageDetailViewModel.UiState) obj;
                uiState11.getClass();
                return uiState11.r;
            case 25:
                CreationImageDetailViewModel.UiState uiState12 = (CreationImageDetailViewModel.UiState) obj;
                uiState12.getClass();
                return uiState12.q;
            case 26:
                CreationImageDetailViewModel.UiState uiState13 = (CreationImageDetailViewModel.UiState) obj;
                uiState13.getClass();
                return uiState13.w;
            case 27:
                CreationImageDetailViewModel.UiState uiState14 = (CreationImageDetailViewModel.UiState) obj;
                uiState14.getClass();
                return uiState14.c;
            case 28:
                CreationImageDetailViewModel.UiState uiState15 = (CreationImageDetailViewModel.UiState) obj;
                uiState15.getClass();
                return uiState15.d;
            default:
                // Any kind outside 0 to 28 ends up here and expects a SelectableListViewModel
                // state.
                SelectableListViewModel.UiState uiState16 = (SelectableListViewModel.UiState) obj;
                uiState16.getClass();
                return uiState16.a;
        }
    }
}
