/*
 * Turns a Data map into a Gson JSON array with one {"name": key, "value": ...} object per key, in
 * keySet iteration order. The exact strings "true" and "false" become JSON booleans, a null value
 * becomes JSON null, and any other string stays a JSON string.
 */
package com.cyratia.api.seralizers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.cyratia.api.models.internal.Data;

import java.lang.reflect.Type;

public class DataSerializer implements JsonSerializer<Data> {

    @Override
    public JsonElement serialize(Data data, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jObject;
        JsonArray array = new JsonArray();

        for (String key : data.keySet())
        {
            jObject = new JsonObject();
            jObject.addProperty("name",key);
            // Worked case: a value "false" yields {"name":k,"value":false}, while "False" fails
            // both equals checks and is written as the string "False".
            if(data.get(key) != null) {
                if (data.get(key).equals("true")) {
                    jObject.addProperty("value", true);
                } else if (data.get(key).equals("false")) {
                    jObject.addProperty("value", false);
                } else {
                    jObject.addProperty("value", data.get(key));
                }
            } else {
                jObject.add("value", null);
            }
            array.add(jObject);
        }
        return array;
    }
}
