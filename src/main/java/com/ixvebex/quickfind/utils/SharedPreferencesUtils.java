/*
 * Reads and writes the app's settings in one private SharedPreferences file. Single values go
 * through setParam and getParam, which pick the typed put or get from the runtime class of the
 * value or the default. String lists are stored as one JSON string through Gson. Writes use
 * apply(), so later reads in the same process see the new value at once.
 */
package com.ixvebex.quickfind.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps values in one SharedPreferences file. The type of the default value passed to getParam
 * decides how a value is read back, so a key must always be read with a default of the type it
 * was stored with ("token" as String, "userType" as Integer).
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "quickfind_data";

    /**
     * Every method goes through this one file name, so all keys share one namespace.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Boolean, Float or Long. Any other object is stored as its
     * toString().
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // Example: setParam(ctx, "userType", 2) stores an int. Reading it back with getParam(ctx,
        // "userType", "") goes to getString, and SharedPreferences throws ClassCastException for
        // that key.
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // A null object falls through to here and is stored as the text "null", not removed.
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * Returns the stored value, or defaultObject when the key is absent.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        // Only the class of defaultObject is checked, never the stored type, so the caller's
        // default both selects the getter and fixes the result's type.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default uses getString with a null default, which returns null for an absent key.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * Stores the whole list as one JSON string under the key.
     */
    public static void setDataList(Context context, String key, List<String> dataList) {
        // Replaces any earlier list under the key as a whole; nothing is merged.
        getSp(context).edit().putString(key, new Gson().toJson(dataList)).apply();
    }

    /**
     * Returns the stored list, or an empty list when nothing is stored.
     */
    public static List<String> getDataList(Context context, String key) {
        String json = getSp(context).getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // The TypeToken gives Gson the element type, so the result is a List of String. A stored
        // JSON literal null would come back as null, not as an empty list.
        return new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
    }
}
