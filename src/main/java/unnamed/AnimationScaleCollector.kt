/*
 * Emits the global animator duration scale once per signal received on the channel, reading 1.0
 * when the setting is absent, so nothing is emitted before the first signal. The observer is
 * registered before the loop and unregistered in finally, whether the channel closes, emit throws
 * or collection is cancelled.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

class AnimationScaleCollector(
    private val resolver: ContentResolver,
    private val animationScaleUri: Uri,
    private val contentObserver: AnimationScaleObserver,
    private val channel: Channel<Unit>,
    private val applicationContext: Context
) : suspend (FlowCollector<Float>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Float>) {
        resolver.registerContentObserver(animationScaleUri, false, contentObserver)
        try {
            for (signal in channel) {
                val scale = Settings.Global.getFloat(applicationContext.contentResolver, "animator_duration_scale", 1.0f)
                collector.emit(scale)
            }
        } finally {
            resolver.unregisterContentObserver(contentObserver)
        }
    }
}
