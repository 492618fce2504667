package com.daltarel.freepik.features.collections.framework.local.room;

import android.net.Uri;

import com.google.gson.Gson;

import unnamed.NoArgFunction;
import unnamed.TypeAdapterRegistry;

// Builds a Gson instance that knows how to (de)serialize Uri values
public final class GsonProvider implements NoArgFunction {
    @Override
    public final Object invoke() {
        TypeAdapterRegistry registry = new TypeAdapterRegistry();
        // Gson has no built-in mapping for android.net.Uri, so Uri values depend on this adapter.
        registry.registerAdapter(new ImageReferenceTaggedListTypeConverter.UriTypeAdapter(), Uri.class);
        return new Gson(registry);
    }
}
