/*
 * Creates a camera2 SessionConfiguration by passing the session type and output configurations
 * unchanged to the platform constructor.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.List;

public final class SessionConfigFactory {

    public static SessionConfiguration createSessionConfiguration(int sessionType,
                                                                  List<OutputConfiguration> outputs) {
        return new SessionConfiguration(sessionType, outputs);
    }
}
