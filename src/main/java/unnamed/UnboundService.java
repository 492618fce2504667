package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class UnboundService extends Service {

    public static final int defaultFlags = 0;

    // Binding to this service is not supported
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind request fails with UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
}
