/*
 * Gson adapter that tries each pattern in turn on the value's string and wraps the first
 * successful parse; if no pattern fits, the whole JSON read fails.
 */
package com.raldavia.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Reads the server's dates, "2014-05-01T10:15:00+0400" or a plain "1990-03-15", into a
 * DateContainer. A null or empty value gives null.
 */
public class DateDeserializer implements JsonDeserializer<ServerAPI.DateContainer> {

    /**
     * The full timestamp must be tried first, since parse(String) may stop early: "yyyy-MM-dd"
     * would accept a timestamp and drop its time, while the full pattern throws on a plain date.
     */
    private static final String[] FORMATS = {"yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd"};

    @Override
    public ServerAPI.DateContainer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String s = json.isJsonNull() ? "" : json.getAsString();
        if (s.length() == 0)
            return null;
        for (String format : FORMATS) {
            try {
                // A new formatter for each attempt, because SimpleDateFormat keeps mutable state;
                // Locale.US keeps the parsing the same whatever the device locale.
                return new ServerAPI.DateContainer(new SimpleDateFormat(format, Locale.US).parse(s));
            } catch (ParseException ignore) {
                // try the next form
            }
        }
        throw new JsonParseException("Unparseable date: " + s);
    }
}
