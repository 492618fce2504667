/*
 * Holds an optional callback that receives session events; null means none.
 */
package unnamed

import com.daltarel.freepik.features.agent.framework.remote.sse.SessionEvent

class ActionHolder {
    var listener: ((SessionEvent) -> Unit)? = null
}
