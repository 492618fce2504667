package unnamed

import com.squareup.moshi.Moshi

object SerializerHolder {
    // The merged factory this named (FactoryLambda id 27, declared nowhere) built the shared Moshi
    // instance its readers call adapter() on; built once, on first use.
    @JvmField
    val serializer = LazyValue { Moshi.Builder().build() }
}
