/*
 * A one-argument callback bound to a FormPageFragment and routed by id. Id 0 passes an Integer
 * position to focusItemAfter. Id 1 sends an image-removed event to the view model. Any other id
 * submits a new list to the adapter held in adapterLazy.
 */
package unnamed;

import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeatureActionHandler implements Function1 {
    public final byte $id;
    public final FormPageFragment handler;

    public FeatureActionHandler(FormPageFragment formPageFragment, byte id) {
        this.$id = id;
        this.handler = formPageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.$id;
        FormPageFragment formPageFragment = this.handler;

        switch (b) {
            case 0:
                formPageFragment.focusItemAfter(((Integer) obj).intValue());
                return Unit.INSTANCE;
            case 1:
                String string = (String) obj;
                // getClass() acts as a null check here: a null string throws NullPointerException
                // before any event is built.
                string.getClass();
                formPageFragment.getViewModel().onAction(new FormPageViewModel.FormPageEvent.OnImageRemoved(string));
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                // Applies the same null check to the list before the lazily created adapter
                // receives it.
                list.getClass();
                ((CompositeAdapter) formPageFragment.adapterLazy.getValue()).submitList(list);
                return Unit.INSTANCE;
        }
    }
}
