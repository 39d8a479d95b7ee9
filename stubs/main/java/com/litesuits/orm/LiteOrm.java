/*
 * Stand-in for LiteOrm (com.litesuits.orm), which no registry serves: a small working replacement
 * over android.database.sqlite with only the members the app calls. One table per entity class,
 * named after it, its columns from the entity's fields, made when the class is first used; the
 * field marked @PrimaryKey is the key. Values are always bound as parameters.
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiteOrm {
    private final Context context;
    private final String name;
    private final Set<Class<?>> tables = new HashSet<>();
    private SQLiteDatabase db;
    private boolean debugged;

    private LiteOrm(Context context, String name) {
        this.context = context.getApplicationContext();
        this.name = name;
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
    }

    public SQLiteDatabase openOrCreateDatabase() {
        if (db == null || !db.isOpen()) {
            db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
            tables.clear();
        }
        return db;
    }

    public boolean deleteDatabase() {
        if (db != null) {
            db.close();
            db = null;
        }
        return context.deleteDatabase(name);
    }

    /** Inserts the entity, or replaces the row with the same key; returns the row id. */
    public long save(Object entity) {
        ContentValues values = new ContentValues();
        Field autoKey = null;
        try {
            for (Field field : fields(entity.getClass())) {
                Object value = field.get(entity);
                PrimaryKey key = field.getAnnotation(PrimaryKey.class);
                if (key != null && key.value() == AssignType.AUTO_INCREMENT) {
                    autoKey = field;
                    if (((Number) value).longValue() == 0) {
                        continue;
                    }
                }
                if (value instanceof Boolean) {
                    value = (Boolean) value ? 1 : 0;
                }
                values.put(field.getName(), value == null ? null : value.toString());
            }
            log("save " + entity.getClass().getSimpleName() + " " + values);
            long id = table(entity.getClass()).insertWithOnConflict(entity.getClass().getSimpleName(), null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
            if (autoKey != null && id != -1) {
                autoKey.set(entity, convert(autoKey.getType(), String.valueOf(id)));
            }
            return id;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every row of the entity's table, as new objects. */
    public <T> ArrayList<T> query(Class<T> claxx) {
        ArrayList<T> list = new ArrayList<>();
        try (Cursor cursor = table(claxx).query(claxx.getSimpleName(), null, null, null, null, null, null)) {
            Constructor<T> constructor = claxx.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (Field field : fields(claxx)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(entity, convert(field.getType(), cursor.getString(index)));
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        log("query " + claxx.getSimpleName() + ": " + list.size());
        return list;
    }

    /** Deletes the entity's row by its key; returns the rows deleted. */
    public int delete(Object entity) {
        try {
            for (Field field : fields(entity.getClass())) {
                if (field.getAnnotation(PrimaryKey.class) != null) {
                    log("delete " + entity.getClass().getSimpleName() + " " + field.get(entity));
                    return table(entity.getClass()).delete(entity.getClass().getSimpleName(), field.getName() + "=?",
                            new String[]{String.valueOf(field.get(entity))});
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException(entity.getClass() + " has no @PrimaryKey");
    }

    /** Deletes every row of the entity's table; returns the rows deleted. */
    public int deleteAll(Class<?> claxx) {
        log("deleteAll " + claxx.getSimpleName());
        return table(claxx).delete(claxx.getSimpleName(), null, null);
    }

    private SQLiteDatabase table(Class<?> claxx) {
        SQLiteDatabase database = openOrCreateDatabase();
        if (tables.add(claxx)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + claxx.getSimpleName() + " (");
            for (Field field : fields(claxx)) {
                Class<?> type = field.getType();
                sql.append(field.getName()).append(type == String.class ? " TEXT"
                        : type == float.class || type == double.class ? " REAL" : " INTEGER");
                PrimaryKey key = field.getAnnotation(PrimaryKey.class);
                if (key != null) {
                    sql.append(key.value() == AssignType.AUTO_INCREMENT ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
                sql.append(',');
            }
            sql.setCharAt(sql.length() - 1, ')');
            log(sql.toString());
            database.execSQL(sql.toString());
        }
        return database;
    }

    private static List<Field> fields(Class<?> claxx) {
        List<Field> fields = new ArrayList<>();
        for (Field field : claxx.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** A column's text as the field's type. */
    private static Object convert(Class<?> type, String value) {
        if (type == int.class) {
            return Integer.parseInt(value);
        } else if (type == long.class) {
            return Long.parseLong(value);
        } else if (type == float.class) {
            return Float.parseFloat(value);
        } else if (type == double.class) {
            return Double.parseDouble(value);
        } else if (type == boolean.class) {
            return !"0".equals(value);
        }
        return value;
    }

    private void log(String msg) {
        if (debugged) {
            Log.d("LiteOrm", msg);
        }
    }
}
