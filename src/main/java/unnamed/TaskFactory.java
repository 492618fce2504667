/*
 * Stream factory that binds a Status2 state and creates Runnable tasks from a TaskCallback.
 */
package unnamed;

public interface TaskFactory extends StreamFactory {
    void bindState(Status2 state);

    Runnable createTask(TaskCallback fetcher);

    interface TaskCallback {
    }
}
