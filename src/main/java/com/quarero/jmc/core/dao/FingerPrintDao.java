/*
 * Maps FingerPrint objects to the FINGER_PRINT SQLite table through greenDAO. Property n, the nth
 * column in createTable, bind slot n+1 in bindValues and cursor offset+n in readEntity must all
 * line up. Writes go through bindValues, after which updateKeyAfterInsert hands the new row id
 * back to the object; reads go through readKey and readEntity.
 */
package com.quarero.jmc.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FINGER_PRINT", in greenDAO's form.
 */
public class FingerPrintDao extends AbstractDao<FingerPrint, Long> {

    /**
     * createTable and dropTable spell the name out again, so renaming the table means changing all
     * three places.
     */
    public static final String TABLENAME = "FINGER_PRINT";

    /**
     * Properties of entity FingerPrint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id alone is the primary key (fourth argument true), and it maps to the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Env = new Property(1, String.class, "env", false, "ENV");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Vin = new Property(3, String.class, "vin", false, "VIN");
        public final static Property Pin = new Property(4, String.class, "pin", false, "PIN");
        public final static Property Open = new Property(5, boolean.class, "open", false, "OPEN");
    }

    public FingerPrintDao(DaoConfig config) {
        super(config);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gains IF NOT EXISTS and succeeds on an existing
        // table; otherwise it fails there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SQLite assigns _id through AUTOINCREMENT; OPEN is the only NOT NULL column, which
        // matches the primitive boolean field.
        db.execSQL("CREATE TABLE " + constraint + "\"FINGER_PRINT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ENV\" TEXT," + // 1: env
                "\"USERNAME\" TEXT," + // 2: username
                "\"VIN\" TEXT," + // 3: vin
                "\"PIN\" TEXT," + // 4: pin
                "\"OPEN\" INTEGER NOT NULL );"); // 5: open
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FINGER_PRINT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FingerPrint entity) {
        // Statements are reused, and a null field skips its bind; clearing first makes that slot
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Slots are 1-based, so property 0 binds to slot 1; a null id lets SQLite choose the
            // id.
            stmt.bindLong(1, id);
        }
        String env = entity.getEnv();
        if (env != null) {
            stmt.bindString(2, env);
        }
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
        String vin = entity.getVin();
        if (vin != null) {
            stmt.bindString(4, vin);
        }
        String pin = entity.getPin();
        if (pin != null) {
            stmt.bindString(5, pin);
        }
        // Always bound, because a boolean cannot be null: true as 1, false as 0.
        stmt.bindLong(6, entity.getOpen() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FingerPrint entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column, at offset + 0; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FingerPrint readEntity(Cursor cursor, int offset) {
        FingerPrint entity = new FingerPrint();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FingerPrint entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEnv(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero value reads as true: 1 gives true, 0 gives false.
        entity.setOpen(cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(FingerPrint entity, long rowId) {
        // Stores the assigned row id in the entity, so that a later update can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FingerPrint entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FingerPrint entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
