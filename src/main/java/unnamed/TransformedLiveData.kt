/*
 * Exposes the current value of a LiveData source mapped through a mapper, or initialValue while no
 * source is set.
 */
package unnamed

import androidx.lifecycle.LiveData

class TransformedLiveData<Source, Target>(
    private val initialValue: Target,
    private val transformation: ValueMapper<Source, Target>,
) : Transformations2<Target>() {

    var liveData: LiveData<Source>? = null

    override val value: Target
        get() {
            val source = liveData ?: return initialValue
            return transformation.apply(source.value)
        }
}
