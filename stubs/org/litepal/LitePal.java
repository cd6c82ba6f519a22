// Stands in for org.litepal (a library no registry serves): rows of entity classes in SQLite, one table
// per class (its simple name), columns from its fields, "id" the row id.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static void initialize(Context context) {
        if (helper != null) helper.close();
        tables.clear();
        // The file name is fixed at litepal.db and the version at 1 with an empty onUpgrade,
        // unlike LitePal, which reads both from assets/litepal.xml and alters tables when that
        // version rises.
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The database, with the table of type created when first used. */
    public static synchronized SQLiteDatabase db(Class<?> type) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (tables.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + type.getSimpleName() + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(type)) {
                // Any non-String field gets an INTEGER column, unlike LitePal, which stores float
                // and double as REAL.
                if (!f.getName().equals("id")) sql.append(", ").append(f.getName()).append(f.getType() == String.class ? " TEXT" : " INTEGER");
            }
            db.execSQL(sql + ")");
        }
        return db;
    }

    public static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
            f.setAccessible(true);
            fields.add(f);
        }
        return fields;
    }

    public static <T> List<T> findAll(Class<T> type) {
        return new Query().find(type);
    }

    public static Query where(String... conditions) {
        Query query = new Query();
        query.where = conditions;
        return query;
    }

    public static Query order(String order) {
        return new Query().order(order);
    }

    public static int delete(Class<?> type, long id) {
        return db(type).delete(type.getSimpleName(), "id=?", new String[]{String.valueOf(id)});
    }

    public static class Query {
        private String[] where;
        private String order;

        public Query order(String order) {
            this.order = order;
            return this;
        }

        public <T> List<T> find(Class<T> type) {
            List<T> rows = new ArrayList<>();
            String selection = where == null ? null : where[0];
            String[] args = where == null ? null : Arrays.copyOfRange(where, 1, where.length);
            try (Cursor c = db(type).query(type.getSimpleName(), null, selection, args, null, null, order)) {
                List<Field> fields = fields(type);
                while (c.moveToNext()) {
                    T row = type.getDeclaredConstructor().newInstance();
                    for (Field f : fields) {
                        int i = c.getColumnIndex(f.getName());
                        Class<?> t = f.getType();
                        // Only long, int, boolean and String fields are read back; a float, double
                        // or Date field throws here, though LitePal reads those types.
                        if (t == long.class) f.setLong(row, c.getLong(i));
                        else if (t == int.class) f.setInt(row, c.getInt(i));
                        else if (t == boolean.class) f.setBoolean(row, c.getInt(i) != 0);
                        else f.set(row, c.getString(i));
                    }
                    rows.add(row);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            return rows;
        }
    }
}
