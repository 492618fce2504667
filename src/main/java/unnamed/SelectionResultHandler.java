/*
 * One callback object with three behaviours chosen by variant, all acting on the same host: 0
 * updates the apply button text from a selection count pair, 1 opens the create-element sheet when
 * given true, and any other value shows a non-null message as a toast. Variants 1 and the default
 * also report back to the host's view model after acting.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import kotlin.Unit;

public final class SelectionResultHandler implements mg5 {
    public final byte variant;
    public final ActionHost host;

    public SelectionResultHandler(ActionHost host, byte variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        byte variant = this.variant;
        ActionHost actionHost = this.host;
        switch (variant) {
            case 0:
                ad9 pair = (ad9) obj;
                int selectedCount = ((Number) pair.a()).intValue();
                int maxCount = ((Number) pair.b()).intValue();
                SelectorBinding selectorBinding = actionHost.selectorBinding;
                // getClass throws NullPointerException when the binding is null, so the text is
                // never set on a missing binding.
                selectorBinding.getClass();
                // Integer.MAX_VALUE as the limit selects the unlimited text, e.g. (3, MAX_VALUE)
                // shows the text with 3 only and (3, 10) shows it with 3 and 10.
                selectorBinding.applyButton.setText(maxCount == Integer.MAX_VALUE ? actionHost.getString(com.daltarel.freepik.R.string.selector_apply_unlimited, Integer.valueOf(selectedCount)) : actionHost.getString(com.daltarel.freepik.R.string.selector_apply_count, Integer.valueOf(selectedCount), Integer.valueOf(maxCount)));
                return Unit.INSTANCE;
            case 1:
                // False is ignored; only true opens the sheet.
                if (((Boolean) obj).booleanValue()) {
                    TextToImageState textToImageState = actionHost.textToImageState;
                    // A missing state sends the field name to l87.g and the method exits by
                    // throwing before any sheet is created.
                    if (textToImageState == null) {
                        l87.g("textToImageState");
                        throw null;
                    }
                    DispatchingFunction dispatchingFunction = new DispatchingFunction(actionHost, (byte) 14);
                    FragmentManager fragmentManager = textToImageState.fragmentManager;
                    CreateElementBottomSheet createElementBottomSheet = new CreateElementBottomSheet();
                    createElementBottomSheet.listener = dispatchingFunction;
                    createElementBottomSheet.show(fragmentManager, "CreateElementBottomFragment");
                    // The view model hears of the sheet only after show has been called.
                    actionHost.getViewModel().onEvent(TabSelector.Event.CreateElementShown.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                // A null message is skipped, so no toast and no MessageShown event.
                if (str != null) {
                    Context context = actionHost.requireContext();
                    ToastUtils.show(context, 1, str);
                    actionHost.getViewModel().onEvent(TabSelector.Event.MessageShown.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
