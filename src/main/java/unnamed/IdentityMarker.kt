/*
 * Makes every IdentityMarker equal to every other, with a class-based hash, so all instances act
 * as one key.
 */
package unnamed

import androidx.annotation.Keep

@Keep
public class IdentityMarker {
    override fun equals(other: Any?): Boolean {
        if(this === other)return true
        if(other !is IdentityMarker) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
