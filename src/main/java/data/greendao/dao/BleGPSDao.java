/*
 * Maps BleGPSRecord objects to the two-column BLE_GPS table for greenDAO: a generated _id and a
 * GPS_INDEX text value. Ordinal 0 is bound at parameter 1 and read at cursor offset, and ordinal 1
 * at parameter 2 and offset+1. A null gpsIndex is stored as NULL and read back as null.
 */
package data.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.data.entity.BleGPSRecord;

import db.orm.session.DaoSession;

/** 
 * DAO for table "BLE_GPS".
*/
public class BleGPSDao extends AbstractDao<BleGPSRecord, Long> {

    /**
     * Literal copies of this name appear in createTable and dropTable.
     */
    public static final String TABLENAME = "BLE_GPS";

    /**
     * Properties of entity BleGPSRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Text column at ordinal 1. Any new column must take the next ordinal and be added to
         * createTable, both bindValues overloads and both readEntity methods in the same position.
         */
        public final static Property GpsIndex = new Property(1, String.class, "gpsIndex", false, "GPS_INDEX");
    }


    public BleGPSDao(DaoConfig config) {
        super(config);
    }
    
    public BleGPSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes repeated creation a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BLE_GPS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GPS_INDEX\" TEXT);"); // 1: gpsIndex
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes all stored rows. IF EXISTS only suppresses the error when the table is
        // missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLE_GPS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BleGPSRecord entity) {
        // Needed because the statement is reused: a null gpsIndex must not inherit the previous
        // record's string.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns a new AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String gpsIndex = entity.getGpsIndex();
        if (gpsIndex != null) {
            stmt.bindString(2, gpsIndex);
        }
    }

    /**
     * Must bind exactly as the DatabaseStatement overload does.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BleGPSRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String gpsIndex = entity.getGpsIndex();
        if (gpsIndex != null) {
            stmt.bindString(2, gpsIndex);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BleGPSRecord readEntity(Cursor cursor, int offset) {
        // Reads the id at offset and gpsIndex at offset+1. A NULL in either column becomes null.
        BleGPSRecord entity = new BleGPSRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // gpsIndex
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BleGPSRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGpsIndex(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BleGPSRecord entity, long rowId) {
        // Gives the record the row id generated by the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BleGPSRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BleGPSRecord entity) {
        // The entity must be non-null. The result tells whether it already has a row id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
