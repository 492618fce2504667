package unnamed;

import com.daltarel.freepik.features.collection.presentation.ui.PublicCollectionActivity;

/** Implemented by the component that injects the fields of PublicCollectionActivity. */
public interface PublicCollectionComponent {
    void injectPublicCollectionActivity(PublicCollectionActivity activity);
}
