/*
 * Turns a Links map into a Gson JSON array of {"rel": key, "href": value} objects, one per key in
 * keySet iteration order, with each value written as a JSON string.
 */
package com.cyratia.api.seralizers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.cyratia.api.models.internal.Links;

import java.lang.reflect.Type;

public class LinkSerializer implements JsonSerializer<Links> {

    @Override
    public JsonElement serialize(Links links, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jObject;
        JsonArray array = new JsonArray();

        for (String key : links.keySet())
        {
            jObject = new JsonObject();
            jObject.addProperty("rel",key);
            // addProperty with a null href stores JSON null for that entry.
            jObject.addProperty("href",links.get(key));
            array.add(jObject);
        }
        return array;
    }

}
