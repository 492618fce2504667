/*
 * Acts as a one-argument callback bound to a media grid fragment. caseId 0 forwards a clicked
 * style item to the view model as a click event. Any other value shows or hides a container in the
 * fragment's binding.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentEventHandler implements Function1 {
    public final byte caseId;
    public final MediaGridFragment this$0;

    public FragmentEventHandler(MediaGridFragment mediaGridFragment, byte b) {
        this.caseId = b;
        this.this$0 = mediaGridFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        MediaGridFragment mediaGridFragment = this.this$0;
        switch (i) {
            // The style item must be non-null; it is wrapped in an OnStyleClick event and sent to
            // the view model.
            case 0:
                StyleUiItem styleUiItem = (StyleUiItem) obj;
                Intrinsics.checkNotNullParameter(styleUiItem, "<name for destructuring parameter 0>");
                mediaGridFragment.getViewModel().onEvent(new StyleListViewModel.Event.OnStyleClick(styleUiItem));
                return Unit.INSTANCE;
            default:
                // The argument is unboxed, so it must be a non-null Boolean.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ContentViewBinding contentViewBinding = mediaGridFragment.binding;
                // getClass() fails fast with an exception if the binding is null, before the root
                // view is cast.
                contentViewBinding.getClass();
                ((LayoutHolder2) contentViewBinding.rootView).container.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
        }
    }
}
