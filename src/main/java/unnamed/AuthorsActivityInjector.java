package unnamed;

import com.daltarel.freepik.features.authors.presentation.ui.AuthorsActivity;

/** Implemented by the component that injects the fields of AuthorsActivity (AuthorsActivityBase). */
public interface AuthorsActivityInjector {
    void bind(AuthorsActivity activity);
}
