/*
 * Creates workers by name from a map of providers; a name with no entry gives null.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Map;

public final class MapWorkerFactory extends BaseWorkerFactory {
    public final Map<String, Provider3<WorkerProvider<? extends ListenableWorker>>> workerProviders;

    public MapWorkerFactory(com.google.common.collect.g0 map) {
        this.workerProviders = map;
    }

    @Override // unnamed.BaseWorkerFactory
    public final ListenableWorker createWorker(Context context, String str, WorkerParameters workerParameters) {
        Provider3 kf = this.workerProviders.get(str);
        if (kf == null) {
            return null;
        }
        // The get call on the map entry supplies a WorkerProvider, which builds the worker from
        // the given context and parameters.
        return ((WorkerProvider) kf.get()).createWorker(context, workerParameters);
    }
}
