/*
 * Runs one of four no-argument actions for a ContentFragment, chosen by the variant byte: build an
 * empty InputPagerAdapter, share the current flow as plain text, or resolve one of two colours
 * from resources.
 */
package unnamed;

import android.content.Intent;

import com.daltarel.freepik.R;

public final class FlowShareLambda implements NoArgFunction {
    public final byte variant;
    public final ContentFragment fragment;

    public FlowShareLambda(ContentFragment contentFragment, byte b) {
        this.variant = b;
        this.fragment = contentFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                InputPagerAdapter inputPagerAdapter = new InputPagerAdapter(this.fragment);
                // The adapter starts with the shared EmptyItems list; items are assigned after
                // construction.
                inputPagerAdapter.items = EmptyItems.INSTANCE;
                return inputPagerAdapter;
            case 1:
                ContentFragment contentFragment = this.fragment;
                // Casts the current screen state to Content, so this variant throws
                // ClassCastException in any other state; a null flow makes the call do nothing.
                FlowItem flowItem = ((FlowScreenState.Content) contentFragment.getViewModel().screenState.stateFlow.getValue()).flow;
                if (flowItem != null) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", flowItem.title);
                    // The subject is the flow title and the text is a fixed flows link prefix
                    // followed by the flow id; the chooser gets a null title.
                    intent.putExtra("android.intent.extra.TEXT", "exampleapp://app.example/flows/".concat(flowItem.id));
                    contentFragment.startActivity(Intent.createChooser(intent, null));
                }
                return UnitValue.INSTANCE;
            case 2:
                // requireContext throws IllegalStateException if the fragment is not attached, for
                // this and the default variant.
                return Integer.valueOf(this.fragment.requireContext().getColor(R.color.mc_generate_button_bg));
            default:
                // Any variant other than 0, 1 or 2 resolves the inactive-state colour.
                return Integer.valueOf(this.fragment.requireContext().getColor(R.color.mc_inactive_state_bg));
        }
    }
}
