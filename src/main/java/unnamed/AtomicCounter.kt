package unnamed

import java.util.concurrent.atomic.AtomicInteger

class AtomicCounter(kind: Byte) {
    // Kind 1 starts at zero, every other kind starts at one.
    val counter = AtomicInteger(if (kind.toInt() == 1) 0 else 1)
}
