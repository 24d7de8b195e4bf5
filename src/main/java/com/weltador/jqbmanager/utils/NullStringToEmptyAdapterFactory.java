/*
 * Gson asks each registered factory about every type it meets; this one answers only for String,
 * so every other type falls through to Gson's own adapters.
 */
package com.weltador.jqbmanager.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a JSON null where a String is expected as "".
 */
public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <A> TypeAdapter<A> create(Gson gson, TypeToken<A> type) {
        // Returning null tells Gson this factory does not handle the type.
        if (type.getRawType() != String.class) {
            return null;
        }
        return (TypeAdapter<A>) new TypeAdapter<String>() {
            @Override
            public void write(JsonWriter out, String value) throws IOException {
                out.value(value);
            }

            @Override
            public String read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    // The null token has to be consumed before returning, or the reader stays on
                    // it and the next read fails.
                    in.nextNull();
                    return "";
                }
                return in.nextString();
            }
        };
    }
}
