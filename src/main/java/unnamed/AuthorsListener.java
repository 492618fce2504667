/*
 * Declares one callback that receives an AuthorsActivity to bind.
 */
package unnamed;

import com.daltarel.freepik.features.authors.presentation.ui.AuthorsActivity;

public interface AuthorsListener {
    void bind(AuthorsActivity authorsActivity);
}
