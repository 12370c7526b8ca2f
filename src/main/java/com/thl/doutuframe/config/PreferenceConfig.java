// App settings in one SharedPreferences file; missing values read as 0, false or "".
package com.thl.doutuframe.config;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceConfig {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("doutu_config", Context.MODE_PRIVATE);
    }

    /** The value under key as cls; a missing Integer/Long/Float reads 0, Boolean false, String "". */
    @SuppressWarnings("unchecked")
    public static <T> T getKeyValue(String key, Class<T> cls) {
        Object v = prefs.getAll().get(key);
        String s = v == null ? "" : v.toString().trim();
        if (cls == String.class) return (T) s;
        if (cls == Boolean.class) return (T) (Boolean) (v instanceof Boolean ? (Boolean) v : Boolean.parseBoolean(s));
        if (cls == Integer.class || cls == Long.class || cls == Float.class) {
            double d = 0;
            if (v instanceof Number) d = ((Number) v).doubleValue();
            else try { d = Double.parseDouble(s); } catch (NumberFormatException ignored) { }
            if (cls == Integer.class) return (T) Integer.valueOf((int) d);
            if (cls == Long.class) return (T) Long.valueOf((long) d);
            return (T) Float.valueOf((float) d);
        }
        return cls.isInstance(v) ? cls.cast(v) : null;
    }

    /** Stores value by its type (Integer, Long, Float, Boolean, else its text); null removes the key. */
    public static void setKeyValue(String key, Object value) {
        SharedPreferences.Editor e = prefs.edit();
        if (value == null) e.remove(key);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else e.putString(key, value.toString());
        e.apply();
    }
}
