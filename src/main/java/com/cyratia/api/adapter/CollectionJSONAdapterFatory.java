/*
 * Gson factory for Collection types. When writing, it wraps the normally serialized value as
 * {"collection": …}. When reading, it accepts either that wrapper or the bare object.
 */
package com.cyratia.api.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.cyratia.api.models.internal.Collection;

import java.io.IOException;

/**
 * Collection+JSON documents wrap the collection as {"collection": {...}}. For every Collection
 * type this unwraps that object when reading and wraps it again when writing.
 */
public class CollectionJSONAdapterFatory implements TypeAdapterFactory {

    private static final String COLLECTION = "collection";

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (!Collection.class.isAssignableFrom(type.getRawType())) {
            // Returning null lets Gson try its other factories for non-Collection types.
            return null;
        }
        // getDelegateAdapter skips this factory, so the delegate serializes the type normally
        // without recursing back here.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                JsonObject wrapper = new JsonObject();
                wrapper.add(COLLECTION, delegate.toJsonTree(value));
                elementAdapter.write(out, wrapper);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonElement element = elementAdapter.read(in);
                // For example, {"collection":{"href":"x"}} is read from {"href":"x"}; an object
                // without that key is passed through unchanged.
                if (element != null && element.isJsonObject() && element.getAsJsonObject().has(COLLECTION)) {
                    element = element.getAsJsonObject().get(COLLECTION);
                }
                return delegate.fromJsonTree(element);
            }
        };
    }
}
