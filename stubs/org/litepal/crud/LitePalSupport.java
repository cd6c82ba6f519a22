// Stands in for org.litepal.crud.LitePalSupport (a library no registry serves): save() inserts the
// entity as a row of its class's table and fills in its id.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {
    public boolean save() {
        ContentValues values = new ContentValues();
        Field id = null;
        try {
            for (Field f : LitePal.fields(getClass())) {
                Object v = f.get(this);
                if (f.getName().equals("id")) id = f;
                else values.put(f.getName(), v instanceof Boolean ? ((Boolean) v ? "1" : "0") : v == null ? null : v.toString());
            }
            long row = LitePal.db(getClass()).insert(getClass().getSimpleName(), null, values);
            id.setLong(this, row);
            return row != -1;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
