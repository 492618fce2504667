/*
 * Declares one method that returns a list of androidx.camera.core.impl.h values.
 */
package unnamed;

import java.util.List;

public interface ConfigProvider2 {

    List<androidx.camera.core.impl.h> getConfigs();
}
