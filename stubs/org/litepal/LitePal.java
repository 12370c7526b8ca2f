// Stand-in for LitePal (org.litepal): one SQLite db "litepal.db", one lazily created table per bean class (simple name), columns = simple-typed fields.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class LitePal {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> ready = new HashSet<>();
    private static final Map<Class<?>, Map<String, Field>> columnCache = new LinkedHashMap<>();

    public static synchronized void initialize(Context context) {
        if (helper != null) helper.close(); // a new application (each Robolectric test) opens its own database
        // The file name and version 1 are fixed here and onCreate makes no tables, whereas LitePal
        // reads the database name and version from litepal.xml in assets and creates the tables
        // mapped there.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override public void onCreate(SQLiteDatabase db) { }
            @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
        };
        ready.clear();
    }

    public static FluentQuery where(String... conditions) { return new FluentQuery().where(conditions); }

    public static FluentQuery order(String column) { return new FluentQuery().order(column); }

    public static FluentQuery limit(int value) { return new FluentQuery().limit(value); }

    public static <T> List<T> findAll(Class<T> cls) { return new FluentQuery().find(cls); }

    public static <T> T findFirst(Class<T> cls) { return new FluentQuery().findFirst(cls); }

    public static <T> T findLast(Class<T> cls) { return new FluentQuery().findLast(cls); }

    public static <T> T find(Class<T> cls, long id) { return new FluentQuery().where("id = ?", String.valueOf(id)).findFirst(cls); }

    public static int count(Class<?> cls) { return count(cls, null); }

    public static int delete(Class<?> cls, long id) {
        return db(cls).delete(table(cls), "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> cls, String... conditions) {
        return db(cls).delete(table(cls), selection(conditions), args(conditions));
    }

    // ---- internals ----

    static int count(Class<?> cls, String[] conditions) {
        try (Cursor c = db(cls).query(table(cls), new String[]{"count(*)"}, selection(conditions), args(conditions), null, null, null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    static <T> List<T> query(Class<T> cls, String[] conditions, String orderBy, String limit) {
        List<T> out = new ArrayList<>();
        Map<String, Field> cols = columns(cls);
        try (Cursor c = db(cls).query(table(cls), null, selection(conditions), args(conditions), null, null, orderBy, limit)) {
            while (c.moveToNext()) {
                T bean = cls.getDeclaredConstructor().newInstance();
                for (Map.Entry<String, Field> e : cols.entrySet()) {
                    int i = c.getColumnIndex(e.getKey());
                    if (i >= 0 && !c.isNull(i)) e.getValue().set(bean, read(c, i, e.getValue().getType()));
                }
                setRowId(bean, c.getLong(c.getColumnIndexOrThrow("id")));
                out.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("LitePal stand-in: cannot build " + cls.getName(), e);
        }
        return out;
    }

    static void saveBean(Object bean) {
        Class<?> cls = bean.getClass();
        SQLiteDatabase db = db(cls);
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> e : columns(cls).entrySet()) put(values, e.getKey(), e.getValue().get(bean));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        long id = rowId(bean);
        if (id > 0 && db.update(table(cls), values, "id = ?", new String[]{String.valueOf(id)}) > 0) return;
        if (id > 0) values.put("id", id);
        long newId = db.insertOrThrow(table(cls), null, values);
        setRowId(bean, newId);
    }

    static long rowId(Object bean) {
        Field f = idField(bean.getClass());
        try {
            if (f != null) {
                Object v = f.get(bean);
                return v == null ? 0 : ((Number) v).longValue();
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return bean instanceof LitePalSupport ? ((LitePalSupport) bean).litepalRowId : 0;
    }

    static void setRowId(Object bean, long id) {
        if (bean instanceof LitePalSupport) ((LitePalSupport) bean).litepalRowId = id;
        Field f = idField(bean.getClass());
        if (f == null) return;
        try {
            Class<?> t = f.getType();
            if (t == long.class || t == Long.class) f.set(bean, id);
            else f.set(bean, (int) id);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static String table(Class<?> cls) { return "\"" + cls.getSimpleName() + "\""; }

    private static String selection(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static synchronized SQLiteDatabase db(Class<?> cls) {
        if (helper == null) throw new IllegalStateException("LitePal.initialize(Context) was not called");
        SQLiteDatabase db = helper.getWritableDatabase();
        // Each class gets its table on first use, and columns are only ever added; LitePal instead
        // builds tables from the litepal.xml mappings and drops or adds columns when the version
        // there rises.
        if (ready.add(cls)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table(cls) + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> have = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + table(cls) + ")", null)) {
                while (c.moveToNext()) have.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
            }
            for (Map.Entry<String, Field> e : columns(cls).entrySet()) {
                if (!have.contains(e.getKey().toLowerCase(Locale.ROOT))) {
                    db.execSQL("ALTER TABLE " + table(cls) + " ADD COLUMN \"" + e.getKey() + "\" " + sqlType(e.getValue().getType()));
                }
            }
        }
        return db;
    }

    /** Simple-typed, non-static, non-transient fields of cls and its superclasses below LitePalSupport, except id. */
    private static synchronized Map<String, Field> columns(Class<?> cls) {
        Map<String, Field> cols = columnCache.get(cls);
        if (cols != null) return cols;
        cols = new LinkedHashMap<>();
        Set<String> seen = new HashSet<>(Arrays.asList("id"));
        for (Class<?> k = cls; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                if (!seen.add(f.getName().toLowerCase(Locale.ROOT))) continue;
                f.setAccessible(true);
                cols.put(f.getName(), f);
            }
        }
        columnCache.put(cls, cols);
        return cols;
    }

    private static Field idField(Class<?> cls) {
        for (Class<?> k = cls; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField("id");
                Class<?> t = f.getType();
                if (Modifier.isStatic(f.getModifiers())) return null;
                if (t == long.class || t == Long.class || t == int.class || t == Integer.class) {
                    f.setAccessible(true);
                    return f;
                }
                return null;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    /**
     * A java.util.Date or byte[] field gets no type here, so it is never stored; LitePal keeps
     * both kinds of field as columns.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) return "INTEGER";
        return null;
    }

    private static void put(ContentValues v, String key, Object value) {
        if (value == null) v.putNull(key);
        else if (value instanceof Boolean) v.put(key, (Boolean) value ? 1 : 0);
        else if (value instanceof Float || value instanceof Double) v.put(key, ((Number) value).doubleValue());
        else if (value instanceof Number) v.put(key, ((Number) value).longValue());
        else v.put(key, value.toString());
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        String s = c.getString(i);
        if (s == null || s.isEmpty()) return t == char.class ? (Object) '\0' : null;
        return s.charAt(0);
    }
}
