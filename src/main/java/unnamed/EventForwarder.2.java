/*
 * Records every event to the sink. It then invokes the trigger with this listener only for event
 * codes 0, 5, 6 and 11; other codes are only recorded.
 */
package unnamed;

public final class EventForwarder implements EventListener {
    public final EventSink sink;
    public final EventTrigger trigger;

    public EventForwarder(EventSink eventSink, EventTrigger eventTrigger) {
        this.sink = eventSink;
        this.trigger = eventTrigger;
    }

    @Override
    public final void onEvent(EventInfo eventInfo) {
        this.sink.record(eventInfo);

        int id = eventInfo.code();

        if (id == 0 || id == 11 || id == 5 || id == 6) {
            this.trigger.invoke(this);
        }
    }

}
