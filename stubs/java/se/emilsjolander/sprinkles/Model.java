/*
 * Replacement, written for this project, of the SQLite ORM se.emilsjolander.sprinkles, which no
 * package registry serves: only the members that the app calls, on android.database.sqlite.
 */
package se.emilsjolander.sprinkles;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.sprinkles.annotations.AutoIncrement;
import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;

/**
 * A row of the table named by the subclass's @Table, one column per @Column field. It has no
 * fields of its own, so that a model serializes to JSON as its subclass alone.
 */
public abstract class Model {

    /**
     * Inserts the model when its @AutoIncrement key is 0, and then sets the key to the new row
     * id; otherwise updates the row with that key, or inserts it when there is none.
     */
    public boolean save() {
        return save(Sprinkles.getDatabase());
    }

    public boolean save(Transaction transaction) {
        return save(transaction.db);
    }

    /**
     * Deletes the row with the model's key; a model that was never saved deletes nothing.
     */
    public void delete() {
        delete(Sprinkles.getDatabase());
    }

    public void delete(Transaction transaction) {
        delete(transaction.db);
    }

    /**
     * Unlike Sprinkles, no isValid() check runs and no beforeCreate, beforeSave or afterSave hooks
     * are called, so every model is saved as it stands.
     */
    private boolean save(SQLiteDatabase db) {
        try {
            String table = tableOf(getClass());
            Field key = keyOf(getClass());
            long id = key.getLong(this);
            boolean assigned = id == 0 && key.isAnnotationPresent(AutoIncrement.class);
            ContentValues values = new ContentValues();
            for (Field field : columnsOf(getClass())) {
                if (!field.equals(key) || !assigned) {
                    put(values, columnOf(field), field.get(this));
                }
            }
            if (!assigned && db.update(table, values, columnOf(key) + "=?",
                    new String[]{String.valueOf(id)}) > 0) {
                return true;
            }
            long rowId = db.insert(table, null, values);
            if (rowId == -1) {
                return false;
            }
            if (assigned) {
                key.setLong(this, rowId);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void delete(SQLiteDatabase db) {
        try {
            Field key = keyOf(getClass());
            long id = key.getLong(this);
            if (id != 0) {
                db.delete(tableOf(getClass()), columnOf(key) + "=?",
                        new String[]{String.valueOf(id)});
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else {
            values.put(column, value.toString());
        }
    }

    /**
     * Reads the current row into a new model. NULL reads as 0 or false into a primitive field,
     * and as null into any other.
     */
    static <T extends Model> T fromCursor(Class<T> type, Cursor cursor) {
        try {
            T model = type.getDeclaredConstructor().newInstance();
            for (Field field : columnsOf(type)) {
                int index = cursor.getColumnIndex(columnOf(field));
                if (index < 0) {
                    continue;
                }
                Class<?> fieldType = field.getType();
                if (fieldType == long.class) {
                    field.setLong(model, cursor.getLong(index));
                } else if (fieldType == int.class) {
                    field.setInt(model, cursor.getInt(index));
                } else if (fieldType == boolean.class) {
                    field.setBoolean(model, cursor.getInt(index) != 0);
                } else if (cursor.isNull(index)) {
                    field.set(model, null);
                } else if (fieldType == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (fieldType == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (fieldType == Boolean.class) {
                    field.set(model, cursor.getInt(index) != 0);
                } else {
                    field.set(model, cursor.getString(index));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static String tableOf(Class<?> type) {
        return type.getAnnotation(Table.class).value();
    }

    private static String columnOf(Field field) {
        return field.getAnnotation(Column.class).value();
    }

    private static Field keyOf(Class<?> type) {
        for (Field field : columnsOf(type)) {
            if (field.isAnnotationPresent(Key.class)) {
                return field;
            }
        }
        throw new IllegalStateException(type.getName() + " has no @Key column");
    }

    private static List<Field> columnsOf(Class<?> type) {
        List<Field> columns = new ArrayList<Field>();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    columns.add(field);
                }
            }
        }
        return columns;
    }
}
