package com.daltarel.freepik.features.collections.framework.local.room;

import android.net.Uri;

import com.google.gson.GsonBuilder;

import unnamed.NoArgFunction;

// Builds a Gson instance that knows how to (de)serialize Uri values
public final class GsonProvider implements NoArgFunction {
    @Override
    public final Object invoke() {
        GsonBuilder registry = new GsonBuilder();
        // Gson has no built-in mapping for android.net.Uri, so Uri values depend on this adapter.
        registry.registerTypeAdapter(Uri.class, new ImageReferenceTaggedListTypeConverter.UriTypeAdapter());
        return registry.create();
    }
}
