/*
 * Packs many unrelated small roles into one class with two untyped slots, first and second, whose
 * meaning depends on kind, which each constructor sets. The roles include a chips row view binding
 * (kind 11), gradient colour stops (kind 9), a polymorphic serializer builder (kind 18), a string
 * pair with value equality (kind 15), a file lock (kind 7), a URL with headers (kind 19) and a
 * call adapter (kind 12). Most methods cast the slots to their role's types without checking kind,
 * so a caller may only call the methods that match the constructor it used. Only equals, hashCode
 * and toString switch on kind, and they act specially only for kind 15.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URI;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public final class ChipsHolder implements ViewBinding, CallAdapter, Options2, OnCompleteListener {
    // Selects which of the merged roles this instance plays.
    public final byte kind;
    /**
     * Holds the role-specific payload; the type depends on kind, for example an int array of
     * colours for kind 9 or the lock file path for kind 7.
     */
    public Object first;
    public Object second;

    /**
     * Copies boxed colours and positions into primitive arrays, index by index. For example,
     * colours [red, blue] and positions [0f, 1f] give first = int[2] and second = float[2].
     * positions must have at least as many entries as colorStops, and no element may be null, or
     * unboxing fails.
     */
    public ChipsHolder(ArrayList colorStops, ArrayList positions) {
        kind = (byte) 9;
        int size = colorStops.size();
        int[] iArr = new int[size];
        float[] fArr = new float[size];
        for (int i = 0; i < size; i++) {
            iArr[i] = (Integer) colorStops.get(i);
            fArr[i] = (Float) positions.get(i);
        }
        this.first = iArr;
        this.second = fArr;
    }

    /**
     * Inflates the create-actions layout without attaching it to parent, so the caller decides
     * when it is added. The root must be a LinearLayout, and chipsRv must be somewhere in its
     * tree; kind 11 stores the root in first and the RecyclerView in second.
     */
    public static ChipsHolder create(LayoutInflater inflater, ViewGroup parent) {
        ChipsHolder chipsHolder;
        View inflate = inflater.inflate(R.layout.item_create_actions, parent, false);
        RecyclerView chipsRv = (RecyclerView) InternalUtils.findViewByIdInTree(R.id.chipsRv, inflate);
        if (chipsRv != null) {
            chipsHolder = new ChipsHolder((LinearLayout) inflate, chipsRv, (byte) 11);
        } else {
            int i = R.id.chipsRv;
            chipsHolder = null;
            String resourceName = inflate.getResources().getResourceName(i);
            // The resource name rather than the raw id goes into the message, so the missing view
            // is readable in the error.
            WindowInsetsHandler.throwNullPointer("Missing required view with ID: ".concat(resourceName));
        }
        return chipsHolder;
    }

    /**
     * Returns the type stored by the kind 12 constructor.
     */
    @Override
    public Type getType() {
        return (Type) this.first;
    }

    @Override
    public Object convertWith(ConversionContext context, Object obj) {
        // first must hold a two-argument function here, which only the generic three-argument
        // constructor can supply.
        return ((Function2) this.first).invoke(context, obj);
    }

    @Override
    public Object convertFrom(Object obj) {
        return ((Function1) this.second).invoke(obj);
    }

    @Override
    public Object createAdapter(ApiCall call) {
        // Wraps the call with the executor that the kind 12 constructor keeps in second.
        return new ExecutorCall<>(call, (CallExecutor) this.second);
    }

    /**
     * Kind 18 only: first is the base class and second the list filled by addSerializer,
     * registered in list order. For each pair, both lookups are run before either map is written,
     * so a rejected pair leaves the maps untouched. Pairs earlier in the list stay registered if a
     * later pair throws. Registering an equal serializer again for the same class or name is
     * accepted and simply overwrites.
     */
    public void registerSerializers(MapRegistry mapRegistry) {
        for (Pair3 pair3 : (ArrayList<Pair3>) this.second) {
            KClass kClass = (KClass) pair3.getFirst();
            SerialStrategy serializer = (ReadWriteSource) pair3.getSecond();
            ClassReference baseClass = (ClassReference) this.first;
            // These getClass calls act as null checks: a null class or serializer throws
            // NullPointerException before any map is touched.
            kClass.getClass();
            serializer.getClass();
            serializer.getClass();
            String serialName = serializer.getDescriptor().getSerialName();
            HashMap polyBaseSerializers = mapRegistry.polyBaseSerializers;
            // Creates the per-base-class map on first use, so later pairs with the same base share
            // it; the same is done for the by-name map below.
            Object baseMap = polyBaseSerializers.get(baseClass);
            if (baseMap == null) {
                baseMap = new HashMap<>();
                polyBaseSerializers.put(baseClass, baseMap);
            }
            Map serializersByClass = (Map) baseMap;
            HashMap polyNamedSerializers = mapRegistry.polyNamedSerializers;
            Object namedMap = polyNamedSerializers.get(baseClass);
            if (namedMap == null) {
                namedMap = new HashMap<>();
                polyNamedSerializers.put(baseClass, namedMap);
            }
            Map serializersByName = (Map) namedMap;
            ReadWriteSource previous = (ReadWriteSource) serializersByClass.get(kClass);
            // The same class may not map to two different serializers within one base class.
            if (previous != null && !previous.equals(serializer)) {
                throw new SerializerAlreadyRegisteredException("Serializer for " + kClass + " already registered in the scope of " + baseClass);
            }
            ReadWriteSource previousNamed = (ReadWriteSource) serializersByName.get(serialName);
            // A name clash with a different serializer is reported with the class that already
            // owns that name, when one can be found.
            if (previousNamed != null && !previousNamed.equals(serializer)) {
                // Find the class that already holds the serializer registered under this name.
                Iterator iterator = SequenceUtils.asSequence((Iterable) serializersByClass.entrySet()).iterable.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (((Map.Entry) found).getValue() != previousNamed);
                Map.Entry entry = (Map.Entry) found;
                if (entry != null) {
                    KClass otherClass = (KClass) entry.getKey();
                    if (otherClass != null) {
                        throw new IllegalArgumentException("Multiple polymorphic serializers in a scope of '" + baseClass
                                + "' have the same serial name '" + serialName + "': " + serializer + " for '" + kClass + "' and " + previousNamed
                                + " for '" + otherClass + "'");
                    }
                }
                // Reached when the named serializer is not the value of any class entry, so no
                // owning class can be named.
                throw new IllegalStateException(("Name " + serialName
                        + " is registered in the module but no Kotlin class is associated with it.").toString());
            }
            // Both maps are updated together, which keeps the by-class and by-name views of one
            // base class in step.
            serializersByClass.put(kClass, serializer);
            serializersByName.put(serialName, serializer);
        }
    }

    /**
     * For kind 15, this is equal to a ViewPair whose first and second match this pair's two
     * strings. Every other kind uses identity.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 15:
                if (!(obj instanceof ViewPair)) {
                    return false;
                }
                Object obj2 = ((ViewPair) obj).first;
                String str = (String) this.first;
                // Checks reference equality first, so two nulls or the same instance match without
                // calling equals.
                if (obj2 != str && (obj2 == null || !obj2.equals(str))) {
                    return false;
                }
                Object obj3 = ((ViewPair) obj).second;
                String str2 = (String) this.second;
                // The second string is compared the same way, and the result is returned directly.
                if (obj3 != str2) {
                    return obj3 != null && obj3.equals(str2);
                }
                return true;
            default:
                return super.equals(obj);
        }
    }

    /**
     * Kind 7 only: first is the path ending in .lck, and second holds the open channel once
     * locked. A second call returns at once while a channel is held. Opening a FileOutputStream
     * creates or truncates the file, and lock blocks until an exclusive lock on the whole file is
     * granted.
     */
    public void lockFile() {
        try {
            String str = (String) this.first;
            if (((FileChannel) this.second) != null) {
                return;
            }
            try {
                File file = new File(str);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    // The mkdirs result is ignored; if the folders can't be made, opening the
                    // stream below fails and goes to the catch.
                    parentFile.mkdirs();
                }
                FileChannel channel = ((io.sentry.instrumentation.file.e.a) null).b(new FileOutputStream(file), file).getChannel();
                // The channel is stored before locking, so the catch can still close it if lock
                // throws.
                this.second = channel;
                if (channel != null) {
                    channel.lock();
                }
            } catch (Throwable th) {
                FileChannel fileChannel = (FileChannel) this.second;
                if (fileChannel != null) {
                    fileChannel.close();
                }
                // Clearing the slot lets a later call try again from scratch instead of returning
                // early.
                this.second = null;
                CompatCallbacks.throwIllegalStateWithCause(ApiCompat.concat("Unable to lock file: '", str, "'."), th);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Kind 18 builder step: it only queues the pair, and nothing reaches a registry until
     * registerSerializers runs.
     */
    public void addSerializer(ClassReference kClass, ReadWriteSource readWriteSource) {
        readWriteSource.getClass();
        ((ArrayList) this.second).add(new Pair3(kClass, readWriteSource));
    }

    /**
     * Kind 15 hashes each string with null as 0 and XORs them. For example, ("a", null) gives
     * "a".hashCode() ^ 0, which matches equals.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        switch (this.kind) {
            case 15: {
                String str = (String) this.first;
                int i = str == null ? 0 : str.hashCode();
                String str2 = (String) this.second;
                return i ^ (str2 != null ? str2.hashCode() : 0);
            }
            default:
                return super.hashCode();
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Removal happens under the connector's own lock, so its pending set is never changed
        // while another thread holds that lock. The finished task itself is not read.
        synchronized (((IntegrityServiceConnector) this.first).lock) {
            ((IntegrityServiceConnector) this.first).pendingSources.remove((TaskCompletionSource) this.second);
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 15:
                // For example, the pair ("a", "b") prints as Pair{a b}.
                return "Pair{" + ((String) this.first) + " " + ((String) this.second) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Raw constructor used for roles with no dedicated constructor, such as the kind 11 binding
     * built by create.
     */
    public ChipsHolder(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Kind 15 starts with both slots null, and kind 22 starts with second set to Uninitialized.
     * Any other kind stores the main Looper in first and a Handler bound to it in second.
     */
    public ChipsHolder(byte b) {
        this.kind = b;
        switch (b) {
            case 15:
                return;
            case 22:
                this.second = InitState.Uninitialized;
                return;
            default:
                Looper mainLooper = Looper.getMainLooper();
                mainLooper.getClass();
                this.first = mainLooper;
                this.second = new Handler(mainLooper);
                return;
        }
    }

    public ChipsHolder(RepositoryHolder repositoryHolder, ApiService apiService) {
        this.kind = (byte) 6;
        apiService.getClass();
        this.first = repositoryHolder;
        this.second = apiService;
    }

    public ChipsHolder(VoicesActions2 voiceGalleryActions, EventsController activityEventsController) {
        this.kind = (byte) 4;
        voiceGalleryActions.getClass();
        activityEventsController.getClass();
        this.first = voiceGalleryActions;
        this.second = activityEventsController;
    }

    /**
     * Starts the kind 18 builder with an empty list for addSerializer to fill.
     */
    public ChipsHolder(ClassReference kClass) {
        this.kind = (byte) 18;
        this.first = kClass;
        this.second = new ArrayList();
    }

    public ChipsHolder(String str, HashMap hashMap) {
        this.kind = (byte) 19;
        io.sentry.android.core.k.s(str, "url is required");
        try {
            // URI.create throws IllegalArgumentException for bad syntax, and that is not caught
            // here. toURL throws MalformedURLException, for example for an unknown scheme, and
            // that is rewrapped below.
            this.first = URI.create(str).toURL();
            this.second = hashMap;
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Failed to compose the Sentry's server URL.", e);
        }
    }

    /**
     * For example, "/data/client" becomes "/data/client.lck". second stays null so the first
     * lockFile call opens the channel.
     */
    public ChipsHolder(String clientDirPath) {
        this.kind = (byte) 7;
        clientDirPath.getClass();
        this.first = clientDirPath.concat(".lck");
    }

    /**
     * Stores the type for getType and the executor for createAdapter.
     */
    public ChipsHolder(Type type, CallAdapter converter, CallExecutor retrofit) {
        this.kind = (byte) 12;
        retrofit.getClass();
        this.first = type;
        this.second = retrofit;
    }

    public ChipsHolder(ViewGroup viewGroup, View viewStart, View viewFinish, byte b) {
        this.kind = b;
        this.first = viewStart;
        this.second = viewFinish;
    }

    /**
     * A two-colour gradient runs from position 0 to 1.
     */
    public ChipsHolder(int i, int i2) {
        this.kind = (byte) 9;
        this.first = new int[]{i, i2};
        this.second = new float[]{0.0f, 1.0f};
    }

    /**
     * A three-colour gradient puts the middle colour at the halfway point, 0.5.
     */
    public ChipsHolder(int i, int i2, int i3) {
        this.kind = (byte) 9;
        this.first = new int[]{i, i2, i3};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, be thrown from a method that
     * declares none. It never returns; the return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
