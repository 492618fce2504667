/*
 * Checks a list of strings and signals rejection by throwing InitializationException.
 */
package unnamed;

import androidx.camera.core.InitializationException;

import java.util.List;

public interface ListValidator {
    void validate(List<String> items) throws InitializationException;
}
