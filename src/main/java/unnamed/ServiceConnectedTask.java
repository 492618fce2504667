/*
 * Runs once the app update service binds. It wraps the binder as an AppUpdateService, stores it on
 * the shared task holder, links the holder's death recipient, clears the binding-in-progress flag,
 * then runs and clears the tasks queued while binding. The flag is cleared before the queued tasks
 * run, and the queue is cleared only after all of them have run.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public final class ServiceConnectedTask extends ServiceTask {

    public final AppUpdateServiceConnection manager;
    public final IBinder binder;

    public ServiceConnectedTask(AppUpdateServiceConnection manager, IBinder binder) {
        super();
        this.manager = manager;
        this.binder = binder;
    }

    @Override
    public final void onServiceConnected() {
        int stubVersion = AppUpdateServiceStub.stubVersion;
        AppUpdateService service = null;
        if (binder != null) {
            // queryLocalInterface returns the implementation itself when the service lives in this
            // process; any other result is wrapped in a proxy that sends calls through the binder.
            // A null binder leaves the service null.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            if (queryLocalInterface instanceof AppUpdateService) {
                service = (AppUpdateService) queryLocalInterface;
            }
	        else {
                service = new AppUpdateServiceProxy(binder);
            }
        }
        manager.taskHolder.service = service;
        TaskHolderAlt holder = manager.taskHolder;
        ServiceLogger logger = holder.logger;
        logger.info("linkToDeath");

        // A RemoteException while linking is logged, and the queued tasks still run afterwards.
        try {
            holder.service.asBinder().linkToDeath(holder.deathRecipient, 0);
        } catch (RemoteException e) {
            logger.error(e, "linkToDeath failed");
        }

        manager.taskHolder.bindingInProgress = false;

        // Tasks run in the order they were queued, on the thread that calls onServiceConnected.
        for (Runnable task : (ArrayList<Runnable>) manager.taskHolder.pendingTasks) {
            task.run();
        }

        manager.taskHolder.pendingTasks.clear();
    }
}
