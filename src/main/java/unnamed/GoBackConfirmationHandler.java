/*
 * Function1 with two roles chosen by kind. Any non-zero kind takes a Boolean and, when it is true,
 * shows a go-back confirmation dialog whose cancel, discard and toggle actions are wired to the
 * same fragment. The toggle callback feeds a new kind-0 instance, which launches a view-model
 * coroutine to store the chosen value. After the dialog is shown, the view model is told the
 * confirmation was displayed.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GoBackConfirmationHandler implements Function1 {

    // Selects which action this handler performs
    public final byte kind;

    public final SketchFragment fragment;

    public GoBackConfirmationHandler(SketchFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object input) {
        switch (kind) {
            case 0:
                // The input must be a non-null Boolean; a null fails with a NullPointerException
                // on unboxing.
                boolean confirmSave = (Boolean) input;
                SketchFragmentViewModel vm = this.fragment.getViewModel();

                // launch does not wait for the coroutine, so invoke returns Unit while the update
                // may still be pending.
                CoroutineBuildersKt.launch(
                        ReplayHelpers.getViewModelScope(vm),
                        null,
                        null,
                        new UpdateBackConfirmationCoroutine(vm, confirmSave, null),
                        0x3
                );
                break;

            default:
                // Show the "go back" confirmation dialog
                if ((Boolean) input) {
                    LayoutNodeApplier state = fragment.state;
                    // The fragment's state must be set before the dialog can be shown; the throw
                    // null afterwards guarantees this branch never continues with a null state.
                    if (state == null) {
                        Checks.throwUninitialized("state");
                        throw null;
                    }
                    Context context = (Context) state.root;

                    SketchFragment frag = this.fragment;

                    MultiActionLambda discardAction = new MultiActionLambda(frag, (byte) 1);

                    LambdaDispatcher2 cancelAction = new LambdaDispatcher2(frag, (byte) 9);

                    GoBackConfirmationHandler dialogHandler = new GoBackConfirmationHandler(this.fragment, (byte) 0);

                    ConfirmDialog dialog = new ConfirmDialog(context, null);

                    String highlightedText = context.getString(com.daltarel.freepik.R.string.sketch_go_back_confirmation);
                    // getClass on the string fails fast with a NullPointerException if the
                    // resource lookup returned null.
                    highlightedText.getClass();

                    ConfirmDialog.bindContent(
                            dialog,
                            null,
                            TextUtilsKt.highlightFirstOccurrence(context, highlightedText, ""),
                            context.getString(com.daltarel.freepik.R.string.sketch_go_back_confirmation_negative_button),
                            (kotlin.jvm.functions.Function0<Unit>) () -> {
                                // Cancel runs the fragment action first, then dismisses the dialog
                                // explicitly.
                                cancelAction.invoke();
                                dialog.dismiss2();
                                return Unit.INSTANCE;
                            },
                            context.getString(com.daltarel.freepik.R.string.sketch_go_back_confirmation_positive_button),
                            new DialogActionDispatcher(discardAction, dialog, (byte) 27),
                            (Function1<Boolean, Unit>) confirmed -> {
                                // Every change of the Boolean is forwarded at once to the kind-0
                                // handler, which stores it through the view model.
                                dialogHandler.invoke(confirmed);
                                return Unit.INSTANCE;
                            },
                            null,
                            128
                    );

                    dialog.showDialog();

                    // Reported only after showDialog, so the view model hears of the dialog once
                    // it has been shown.
                    fragment.getViewModel().onConfirmationShown();
                }
                break;
        }

        return Unit.INSTANCE;
    }
}
