/*
 * Service interface, reached through RequestChannelKey, that dispatches or schedules tasks.
 */
package unnamed

interface CoroutineRequestChannel : ServiceKeyBase {
    fun dispatch(task: Continuation4): ChannelHandle

    fun schedule(task: Continuation3<*>)

    object RequestChannelKey : ServiceKeyFactory<CoroutineRequestChannel>
}
