/*
 * Declares JNI-bound calls that get or set string values by name and list strings for an integer
 * id, returning results through NativeCallback.
 */
package ly.img.engine.internal.api.variable

import ly.img.engine.internal.api.NativeCallback

internal object VariableNativeApi {

  // ============ Get/Set ============

  external fun get(id: Int, name: String, cb: NativeCallback<String, Unit>)
  external fun set(id: Int, name: String, value: String, cb: NativeCallback<Unit, Unit>)

  // ============ Query ============

  external fun findAll(id: Int, cb: NativeCallback<List<String>, Unit>)
}
