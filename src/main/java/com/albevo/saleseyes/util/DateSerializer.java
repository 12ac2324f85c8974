package com.albevo.saleseyes.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * format Date to String
 */
public class DateSerializer implements JsonSerializer {

    /**
     * Raw JsonSerializer: src must be a Date or Number, or format throws IllegalArgumentException.
     */
    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {

        // HH is the 24-hour clock, as in the "yyyy-MM-dd HH:mm:ss" dates the server exchanges; this
        // output is not readable by DateDeserializer.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        return new JsonPrimitive(sdf.format(src));
    }
}
