package unnamed

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

// DELEGATE PARA CREAR DATASTORE (LAZY)
internal class DataStoreDelegate(
    private val fileName: String,
    private val serializer: CorruptionHandlerAdapter<PreferencesData>?,
    private val migrationsProducer: (context: Context) -> List<SuspendCallbacks<PreferencesData>>,
    private val scope: CoroutineScope
): ReadOnlyProperty<Context, CachedDataStore> {

    // Instance del DataStore.
    @Volatile
    private var INSTANCE: CachedDataStore? = null

    // Lock para atomicidad.
    private val lock = Any()

    // OBTIENE INSTANCIA SINGLETON DEL DATASTORE (THREAD-SAFE).
    override fun getValue(thisRef: Context, property: KProperty<*>): CachedDataStore {

        // SI YA EXISTE, RETORNA INSTANCIA
        INSTANCE?.let {
            // The volatile read returns an already built store without taking the lock, so only
            // the first calls contend.
            return it
        }

        // SYNCHRONIZED PARA EVITAR MULTIPLES INSTANCIAS.
        return synchronized(lock) {

            // DOBLE-CHECK LOCKING
            if (INSTANCE == null)
            {
                // USA APPLICATION CONTEXT
                val applicationContext = thisRef.applicationContext

                // OBTIENE MIGRACIONES
                val migrations = migrationsProducer(applicationContext)

                // FILE FACTORY
                val produceFile = { fileName.toCompressionHandler(applicationContext) }

                // CREA CALLER PARA OPERACIONES I/O
                val projectionsCaller = DataStoreHolder(
                    storage = FileBackedDataStore(
                        serializer = PreferencesDataSerializer,
                        dispatcherProvider = DefaultDispatcherProvider(),
                        file = CoroutineOrchURIAdapter(produceFile)
                    ),
                    initTasks = listOf(migrationsInitializer(migrations)),
                    corruptionHandler = serializer ?: MediaTypeStrategy(),
                    scope = scope
                )

                // CREA DATASTORE FINAL.
                INSTANCE = CachedDataStore(
                    storageProxy = CachedDataStore(
                        storageProxy = projectionsCaller
                    )
                )
            }

            // This is non-null here: another thread built it before the lock, or it was just set
            // above. Every later call returns this same instance, so the first Context's
            // application context, fileName and migrations are the ones used.
            INSTANCE!!
        }
    }
}
