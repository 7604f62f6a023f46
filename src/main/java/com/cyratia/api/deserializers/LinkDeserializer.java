/*
 * Turns a JSON array of link objects into a Links collection, storing each object's rel text with
 * its href text, in array order.
 */
package com.cyratia.api.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cyratia.api.models.internal.Links;

import java.lang.reflect.Type;

/**
 * Reads a JSON array of {"rel", "href"} objects into Links, the reverse of LinkSerializer.
 */
public class LinkDeserializer implements JsonDeserializer<Links> {

    @Override
    public Links deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Links links = new Links();
        // getAsJsonArray throws IllegalStateException when the element is not an array, so a
        // non-array payload fails the whole read.
        for (JsonElement element : json.getAsJsonArray()) {
            JsonObject object = element.getAsJsonObject();
            JsonElement href = object.get("href");
            // A missing or JSON-null href is stored as null instead of failing the read.
            links.put(object.get("rel").getAsString(), href == null || href.isJsonNull() ? null : href.getAsString());
        }
        return links;
    }
}
