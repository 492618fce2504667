package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/** Binding of the search box (searchBoxTb) of activity_search; SearchActivity binds it by hand. */
public final class SearchBoxBinding implements ViewBinding {
    public final ImageView cameraIv;
    public final EditText searchBoxEt;
    public final ImageView searchRemoveIv;
    public final MaterialCardView rootView;
    public final ImageView microphoneIv;

    public SearchBoxBinding(ImageView cameraIv, EditText searchBoxEt, ImageView searchRemoveIv, MaterialCardView rootView, ImageView microphoneIv) {
        this.cameraIv = cameraIv;
        this.searchBoxEt = searchBoxEt;
        this.searchRemoveIv = searchRemoveIv;
        this.rootView = rootView;
        this.microphoneIv = microphoneIv;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
