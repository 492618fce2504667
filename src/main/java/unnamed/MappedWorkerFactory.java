package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

/**
 * WorkManager's factory for the app's workers, keyed by the worker's class name. A class name with
 * no entry returns null, so WorkManager falls back to its default construction.
 */
public final class MappedWorkerFactory extends WorkerFactory {
    private final Map<String, BaseProvider<WorkerAssistedFactory>> workers;

    public MappedWorkerFactory(Map workers) {
        this.workers = workers;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        BaseProvider<WorkerAssistedFactory> provider = workers.get(workerClassName);
        if (provider == null) {
            return null;
        }
        return provider.get().create(appContext, workerParameters);
    }
}
