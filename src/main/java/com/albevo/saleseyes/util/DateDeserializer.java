/*
 * Gson deserializer that parses a JSON string in the English, 12-hour form given by its pattern
 * into a Date. It returns null instead of throwing when the text does not match.
 */
package com.albevo.saleseyes.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * format String to Date
 */
public class DateDeserializer implements JsonDeserializer<Date> {

    private final String TAG = DateDeserializer.class.getSimpleName();

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context){
        // A new formatter is made per call because SimpleDateFormat is not thread-safe.
        // Locale.ENGLISH keeps month names and AM/PM parseable in any device language.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy h:mm:ss a", Locale.ENGLISH);
        Date date = null;
        try {
            date = sdf.parse(json.getAsJsonPrimitive().getAsString());
            ALog.e(TAG, "date ::::: "+date.toString());
        } catch (ParseException e) {
            e.printStackTrace();
            ALog.e(TAG, "ParseException ::::: "+e.getMessage());
        }
        return date;
    }
}
