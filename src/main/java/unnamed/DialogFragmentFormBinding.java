package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.daltarel.freepik.R;

/** View binding of dialog_fragment_form.xml: the list of an app's form fields on one page. */
public final class DialogFragmentFormBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;
    @NonNull
    public final RecyclerView fieldsList;

    private DialogFragmentFormBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView fieldsList) {
        this.rootView = rootView;
        this.fieldsList = fieldsList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentFormBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView fieldsList = (RecyclerView) rootView;
        return new DialogFragmentFormBinding(fieldsList, fieldsList);
    }
}
