/*
 * A four-argument factory that casts its arguments, in order, to CoroutineContext2, Context,
 * SelectionStyle and SelectionLocale, then returns a new SelectionBehaviors built from them. An
 * argument of the wrong type throws ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class ViewModelFactory9 implements Lambda4 {
    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        CoroutineContext2 coroutineContext2 = (CoroutineContext2)object;
        Context context = (Context)object2;
        SelectionStyle selectionStyle = (SelectionStyle)object3;
        SelectionLocale selectionLocale = (SelectionLocale)object4;
        return new SelectionBehaviors(coroutineContext2, context, selectionStyle, selectionLocale);
    }
}
