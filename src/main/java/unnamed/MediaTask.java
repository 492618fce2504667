/*
 * Interface for a timed unit of work that can start child tasks and take a description, data,
 * metrics, values and errors. It carries a status and is finished either through finishWithStatus
 * or at a given TaskTime through finishAt. withName and withOwner return a MediaTask, and
 * isFinished and isDisabled report its state.
 */
package unnamed;

import java.util.List;

public interface MediaTask {
    void recordError(Throwable th);

    FetchResult fetchByIds(List<String> list);

    TraceHeader getAsset();

    String getDescription();

    TaskTime getStartTime();

    TaskTime getEndTime();

    TaskResult getResult();

    CallStatus getStatus();

    void refresh();

    void retry();

    void setStatus(CallStatus callStatus);

    MediaTask withName(String str);

    MediaTask withOwner(String str, String str2);

    TaskSnapshot getSnapshot();

    boolean isFinished();

    void setDescription(String description);

    void recordMetric(String name, Long value, MetricUnit unit);

    boolean isDisabled();

    MediaTask startChildAt(String operation, String description, TaskTime time, TaskOrigin origin);

    MediaTask startChildWithOptions(String operation, String description, TaskTime time, TaskOrigin origin, TaskOptions options);

    void finishWithStatus(CallStatus callStatus);

    void recordValue(Number value, String name);

    void putData(Object value, String key);

    void finishAt(CallStatus callStatus, TaskTime time);
}
