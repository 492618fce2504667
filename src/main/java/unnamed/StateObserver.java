/*
 * Callback that runs one of three reactions for a StateHolder, chosen by a kind byte. It can push
 * a new character list into the view model and notify a listener, or forward a selected search
 * result. It can also show or hide a label.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.List;
import kotlin.Unit;

public final class StateObserver implements OneArgFunction {

    public final byte kind;
    public final StateHolder owner;

    public StateObserver(StateHolder stateHolder, byte kind) {
        this.kind = kind;
        this.owner = stateHolder;
    }

    @Override
    public Object invoke(Object arg) {
        byte b = this.kind;
        StateHolder stateHolder = this.owner;
        switch (b) {
            case 0:
                List list = (List) arg;
                // The listener is called after the dispatch and is given the view model's state as
                // read at that point.
                stateHolder.getViewModel().dispatch(new ReferencesContract.ReferenceAction.CharactersChanged(list));
                TtiScreenActionHandler ttiScreenActionHandler = stateHolder.stateListener;
                // The listener is optional; without one only the dispatch happens.
                if (ttiScreenActionHandler == null) {
                    return Unit.INSTANCE;
                }
                ttiScreenActionHandler.invoke(stateHolder.getViewModel().state);
                return Unit.INSTANCE;
            case 1:
                SearchResult2 searchResult2 = (SearchResult2) arg;
                String str = searchResult2.query;
                boolean z = searchResult2.isExact;
                boolean z2 = searchResult2.isRecent;
                String str2 = searchResult2.source;
                // Arguments go in the order query, source, isExact, isRecent, which is not the
                // order in which the fields are read.
                stateHolder.onResultSelected(str, str2, z, z2);
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 lands here and expects a Boolean.
            default:
                boolean booleanValue = ((Boolean) arg).booleanValue();
                ReferencesSelectorBottomBinding referencesSelectorBottomBinding = stateHolder.binding;
                if (booleanValue) {
                    ((TextView) referencesSelectorBottomBinding.label).setVisibility(View.VISIBLE);
                    return Unit.INSTANCE;
                }
                ((TextView) referencesSelectorBottomBinding.label).setVisibility(View.GONE);
                return Unit.INSTANCE;
        }
    }
}
