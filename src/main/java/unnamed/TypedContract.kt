/*
 * Joins a Compose MutableState of a nullable Type with CoroutineScope2.
 */
package unnamed

import androidx.compose.runtime.MutableState

interface TypedContract<Type : Any> : MutableState<Type?>, CoroutineScope2 {

}
