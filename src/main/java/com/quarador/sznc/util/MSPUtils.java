package com.quarador.sznc.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quarador.sznc.base.MyApplication;

/**
 * App settings kept in one SharedPreferences file. The keys are those of SPFixed and the literals
 * the screens use.
 */
public class MSPUtils {
    private static final String FILE_NAME = "sznc_sp";

    private static SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Boolean, Integer, Long, Float or Double under key. A Double is kept as its
     * text, since SharedPreferences has no double type. Any other value is stored as its
     * toString(); null removes the key.
     */
    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = sp().edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Double and anything else.
            editor.putString(key, object.toString());
        }
        // commit, so a value put here is read back at once by the next get, on any thread.
        editor.commit();
    }

    /**
     * Returns the stored value with the type of defaultObject (String, Boolean, Integer, Long,
     * Float or Double), or defaultObject when the key is absent. A value stored under another type
     * also gives defaultObject. A null default reads the value as a String.
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        if (!sp.contains(key)) {
            return defaultObject;
        }
        try {
            if (defaultObject == null || defaultObject instanceof String) {
                return sp.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Double) {
                return Double.valueOf(sp.getString(key, defaultObject.toString()));
            }
        } catch (ClassCastException | NumberFormatException e) {
            return defaultObject;
        }
        return defaultObject;
    }
}
