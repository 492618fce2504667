/*
 * Keeps a list of entries, each pairing a model class and a data class with a factory, and builds
 * model loaders by asking every matching entry's factory. A factory may call back into this
 * registry while it builds, so loadingModels marks the entries whose factory is running and nested
 * lookups skip them. Each of the four query and removal methods holds the registry's monitor while
 * it reads the entries, and a failed build clears loadingModels so no entry stays marked.
 */
package unnamed;

import com.bumptech.glide.Registry;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ModelLoaderRegistry {

    public static final EmptyMarker EMPTY_MARKER = new EmptyMarker();
    /**
     * Returned by build when the only matches were skipped as in progress; it handles no model and
     * builds no load data.
     */
    public static final EmptyModelLoader EMPTY_LOADER = new EmptyModelLoader();

    /**
     * Entries whose factory is currently building; each one is removed after its build, and the
     * set is cleared on any throw.
     */
    public final HashSet loadingModels;
    public final EmptyMarker marker;
    public final ArrayList entries;
    /**
     * Pool handed to MultiModelLoader when more than one factory matches.
     */
    public final Pools.Pool listener;

    public static final class EmptyModelLoader implements ModelLoader<Object, Object> {
        @Override
        public final ModelLoader.LoadData<Object> buildLoadData(Object obj, int i, int i2, Options options) {
            return null;
        }

        @Override
        public final boolean handles(Object obj) {
            return false;
        }
    }

    public static final class EmptyMarker {}

    public ModelLoaderRegistry(Pools.Pool listener) {
        this.entries = new ArrayList();
        this.loadingModels = new HashSet();
        this.listener = listener;
        this.marker = EMPTY_MARKER;
    }

    /**
     * An entry matches when its model and data classes are supertypes of the requested ones, so an
     * entry for Object and InputStream serves a request for String and InputStream.
     */
    public final synchronized <Model, Data> ModelLoader<Model, Data> build(Class<Model> cls, Class<Data> cls2) {
        try {
            ArrayList multiFactories = new ArrayList();
            Iterator it = this.entries.iterator();
            boolean z = false;
            while (it.hasNext()) {
                LoaderEntry next = (LoaderEntry) it.next();
                // An entry already being built is skipped to avoid recursion
                if (this.loadingModels.contains(next)) {
                    z = true;
                } else if (next.modelClass.isAssignableFrom(cls) && next.dataClass.isAssignableFrom(cls2)) {
                    this.loadingModels.add(next);
                    multiFactories.add(next.factory.build(this));
                    this.loadingModels.remove(next);
                }
            }
            // Two or more loaders are combined into one MultiModelLoader, and a single loader is
            // returned as is. With none, the call throws unless a match was skipped as in
            // progress, in which case EMPTY_LOADER is returned.
            if (multiFactories.size() > 1) {
                this.marker.getClass();
                return new MultiModelLoader(multiFactories, this.listener);
            } else if (multiFactories.size() == 1) {
                return (ModelLoader) multiFactories.get(0);
            } else {
                if (!z) {
                    throw new Registry.NoModelLoaderAvailableException("Failed to find any ModelLoaders for model: "
                            + cls + " and data: " + cls2);
                }
                return (ModelLoader<Model, Data>) EMPTY_LOADER;
            }
        } catch (Throwable th) {
            // Clearing drops the marks left by the failing factory and by any outer builds, so
            // later lookups do not skip those entries.
            this.loadingModels.clear();
            throw th;
        }
    }

    /**
     * Matches on model class only and returns every built loader, possibly none, without build's
     * EMPTY_LOADER or exception fallbacks.
     */
    public final synchronized ArrayList buildLoaders(Class cls) {
        ArrayList arrayList;
        try {
            arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                LoaderEntry next = (LoaderEntry) it.next();
                if (!this.loadingModels.contains(next) && next.modelClass.isAssignableFrom(cls)) {
                    this.loadingModels.add(next);
                    arrayList.add(next.factory.build(this));
                    this.loadingModels.remove(next);
                }
            }
        } catch (Throwable th) {
            this.loadingModels.clear();
            throw th;
        }
        return arrayList;
    }

    /**
     * Lists each data class once, in entry order, for entries whose model class accepts cls; no
     * factory is built, and in-progress entries are included.
     */
    public final synchronized ArrayList getDataClasses(Class cls) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            LoaderEntry next = (LoaderEntry) it.next();
            if (!arrayList.contains(next.dataClass) && next.modelClass.isAssignableFrom(cls)) {
                arrayList.add(next.dataClass);
            }
        }
        return arrayList;
    }

    /**
     * Removes entries whose model class accepts StreamModel and whose data class accepts
     * InputStream, and returns their factories in entry order; removing through the iterator keeps
     * the loop valid while the list shrinks.
     */
    public final ArrayList removeStreamLoaders() {
        ArrayList arrayList;
        synchronized (this) {
            arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                LoaderEntry next = (LoaderEntry) it.next();
                if (next.modelClass.isAssignableFrom(StreamModel.class) && next.dataClass.isAssignableFrom(InputStream.class)) {
                    it.remove();
                    arrayList.add(next.factory);
                }
            }
        }
        return arrayList;
    }

    /**
     * Pairs a model class and a data class with the factory that builds loaders between them.
     */
    public static final class LoaderEntry<Model, Data> {
        public final Class<Data> dataClass;
        public final Class<Model> modelClass;
        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public LoaderEntry(Class<Model> cls, Class<Data> cls2, ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = cls;
            this.dataClass = cls2;
            this.factory = factory;
        }
    }
}
