package unnamed

import androidx.datastore.core.CorruptionException
import kotlin.jvm.internal.Ref

// Reads the data and its version; on corruption the data is written again and the resulting version kept.
private suspend fun <T> DataStoreImpl<T>.readDataOrHandleCorruption(newData: Ref.ObjectRef<T>, version: Ref.IntRef) {
    try {
        val coroutine = j.value as mfb
        val get = coroutine.d(nfb(3, null)) as T
        newData.element = get
        version.element = (c().d() as Number).toInt()
    } catch (e: CorruptionException) {
        // A corrupt read leaves newData unchanged, so whatever it held on entry is passed on here.
        version.element = (i(newData.element, true) as Number).toInt()
    }
}
