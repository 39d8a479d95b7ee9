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
    private static final String TAG = "LiteOrm";

    private final Context context;
    private final String name;
    private final Set<String> tables = new HashSet<>();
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
        tables.clear();
        return context.deleteDatabase(name);
    }

    /** Inserts the entity, or replaces the row with the same key; returns the row id. */
    public long save(Object entity) {
        SQLiteDatabase database = table(entity.getClass());
        ContentValues values = new ContentValues();
        Field key = null;
        for (Field field : fields(entity.getClass())) {
            Object value = get(field, entity);
            PrimaryKey primaryKey = field.getAnnotation(PrimaryKey.class);
            if (primaryKey != null) {
                key = field;
                if (primaryKey.value() == AssignType.AUTO_INCREMENT && ((Number) value).longValue() == 0) {
                    continue;
                }
            }
            if (value == null) {
                values.putNull(field.getName());
            } else if (value instanceof Boolean) {
                values.put(field.getName(), (Boolean) value ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                values.put(field.getName(), ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(field.getName(), ((Number) value).longValue());
            } else {
                values.put(field.getName(), value.toString());
            }
        }
        log("save " + entity.getClass().getSimpleName() + " " + values);
        long id = database.insertWithOnConflict(tableName(entity.getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (key != null && key.getAnnotation(PrimaryKey.class).value() == AssignType.AUTO_INCREMENT && id != -1) {
            set(key, entity, id);
        }
        return id;
    }

    /** Every row of the entity's table, as new objects. */
    public <T> ArrayList<T> query(Class<T> claxx) {
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = table(claxx).query(tableName(claxx), null, null, null, null, null, null);
        try {
            Constructor<T> constructor = claxx.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (Field field : fields(claxx)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        set(field, entity, field.getType() == String.class ? cursor.getString(index)
                                : field.getType() == float.class || field.getType() == double.class
                                ? (Object) cursor.getDouble(index) : (Object) cursor.getLong(index));
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        log("query " + claxx.getSimpleName() + ": " + list.size());
        return list;
    }

    /** Deletes the entity's row by its key; returns the rows deleted. */
    public int delete(Object entity) {
        for (Field field : fields(entity.getClass())) {
            if (field.getAnnotation(PrimaryKey.class) != null) {
                log("delete " + entity.getClass().getSimpleName() + " " + get(field, entity));
                return table(entity.getClass()).delete(tableName(entity.getClass()), field.getName() + "=?",
                        new String[]{String.valueOf(get(field, entity))});
            }
        }
        throw new IllegalArgumentException(entity.getClass() + " has no @PrimaryKey");
    }

    private SQLiteDatabase table(Class<?> claxx) {
        SQLiteDatabase database = openOrCreateDatabase();
        String table = tableName(claxx);
        if (tables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (");
            for (Field field : fields(claxx)) {
                Class<?> type = field.getType();
                sql.append(field.getName()).append(type == String.class ? " TEXT"
                        : type == float.class || type == double.class ? " REAL" : " INTEGER");
                PrimaryKey primaryKey = field.getAnnotation(PrimaryKey.class);
                if (primaryKey != null) {
                    sql.append(primaryKey.value() == AssignType.AUTO_INCREMENT ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
                sql.append(',');
            }
            sql.setCharAt(sql.length() - 1, ')');
            log(sql.toString());
            database.execSQL(sql.toString());
        }
        return database;
    }

    private static String tableName(Class<?> claxx) {
        return claxx.getSimpleName();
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

    private static Object get(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object entity, Object value) {
        try {
            Class<?> type = field.getType();
            if (value instanceof Number) {
                Number number = (Number) value;
                value = type == int.class ? (Object) number.intValue() : type == float.class ? (Object) number.floatValue()
                        : type == double.class ? (Object) number.doubleValue() : type == boolean.class
                        ? (Object) (number.longValue() != 0) : (Object) number.longValue();
            }
            field.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void log(String msg) {
        if (debugged) {
            Log.d(TAG, msg);
        }
    }
}
