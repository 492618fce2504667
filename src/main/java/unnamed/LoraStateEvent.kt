/*
 * Started and Stopped events each wrap an Elapsed millisecond count.
 */
package unnamed

sealed interface LoraStateEvent: UiModel{
    class Started(val state: Elapsed): LoraStateEvent
    class Elapsed(val millis: Long): LoraStateEvent
    class Stopped(val state: Elapsed): LoraStateEvent
}
