package com.cyratia.api.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cyratia.api.models.internal.Data;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * Reads a JSON array of {"name", "value"} objects into Data, the reverse of DataSerializer.
 * Values become text: primitives as their string, arrays as their JSON text, objects and nulls as
 * null. Names containing "recipient" are left out.
 */
public class DataDeserializer implements JsonDeserializer<Data> {

    private final Gson gson = new Gson();

    @Override
    public Data deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Data data = new Data();
        JsonArray dataArray = json.getAsJsonArray();
        for (JsonElement element : dataArray) {
            JsonObject object = element.getAsJsonObject();
            String key = object.get("name").getAsString();
            if (key.toLowerCase(Locale.getDefault()).contains("recipient")) {
                continue;
            }
            JsonElement value = object.get("value");
            String text = null;
            if (value != null && !value.isJsonNull()) {
                if (value.isJsonPrimitive()) {
                    text = value.getAsString();
                } else if (value.isJsonArray()) {
                    text = gson.toJson(value.getAsJsonArray());
                }
            }
            data.put(key, text);
        }
        return data;
    }
}
