/*
 * Updates SelectorFragment's binding from one of two streams chosen by the opcode: 0 toggles the
 * loading shimmer, and any other value shows a pair of counts in the count label.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.daltarel.freepik.R;
import kotlin.Unit;

public final class SelectorCountObserver implements mg5 {
    public final byte opcode;
    public final SelectorFragment owner;

    public SelectorCountObserver(SelectorFragment fragment, byte b) {
        this.opcode = b;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object object) {
            byte b = this.opcode;
            SelectorFragment fragment = this.owner;
            switch (b) {
                case 0: {
                    // true calls shimmer.b() and makes it visible; false calls shimmer.c() and
                    // hides it with GONE, so the shimmer is visible only while active.
                    boolean isActive = ((Boolean) object).booleanValue();
                    SelectorBinding binding = fragment.binding;
                    if (isActive) {
                        binding.getClass();
                        ((LoadingBinding) binding.loading).shimmer.b();
                        SelectorBinding binding2 = fragment.binding;
                        binding2.getClass();
                        ((LoadingBinding) binding2.loading).shimmer.setVisibility(View.VISIBLE);
                    } else {
                        binding.getClass();
                        ((LoadingBinding) binding.loading).shimmer.c();
                        SelectorBinding binding2 = fragment.binding;
                        binding2.getClass();
                        ((LoadingBinding) binding2.loading).shimmer.setVisibility(View.GONE);
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    Object[] objArr = new Object[2];
                    ad9 pair = (ad9) object;
                    pair.getClass();
                    // Both pair parts must be Numbers; they fill the two format arguments in
                    // order, so a pair (3, 10) becomes getString(selector_apply_count, 3, 10).
                    int intValue = ((Number) pair.a()).intValue();
                    int intValue2 = ((Number) pair.b()).intValue();
                    SelectorBinding binding = fragment.binding;
                    // getClass() throws NullPointerException if the binding has been cleared.
                    binding.getClass();
                    TextView textView = binding.countView;
                    objArr[0] = intValue;
                    objArr[1] = intValue2;
                    textView.setText(fragment.getString(R.string.selector_apply_count, objArr));
                    return Unit.INSTANCE;
                }
            }
    }
}
