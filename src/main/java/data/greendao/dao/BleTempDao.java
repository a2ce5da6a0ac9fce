/*
 * Maps TemperatureRecord objects to the BLE_TEMP table through greenDAO's AbstractDao, using a
 * Long key in _id. Write paths bind eight fields in the order of the Properties ordinals, read
 * paths read the same eight cursor columns back, and updateKeyAfterInsert fills in the id after an
 * insert. SQLite has no boolean type, so the Boolean history field is stored as INTEGER 1 or 0 and
 * read back by testing for a nonzero value.
 */
package data.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import i.a.a.TemperatureRecord;

import db.orm.session.DaoSession;

/** 
 * DAO for table "BLE_TEMP".
*/
public class BleTempDao extends AbstractDao<TemperatureRecord, Long> {

    public static final String TABLENAME = "BLE_TEMP";

    /**
     * Properties of entity TemperatureRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 are the cursor columns read in readEntity, and the bind indexes in
         * bindValues are these ordinals plus one; for example, Temp at ordinal 6 binds at index 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mid = new Property(1, String.class, "mid", false, "MID");
        public final static Property BleMac = new Property(2, String.class, "bleMac", false, "BLE_MAC");
        public final static Property Date = new Property(3, String.class, "date", false, "DATE");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
        public final static Property DateTime = new Property(5, String.class, "dateTime", false, "DATE_TIME");
        public final static Property Temp = new Property(6, Float.class, "temp", false, "TEMP");
        /**
         * A Boolean property backed by an INTEGER column, converted to and from 1 or 0 in
         * bindValues and readEntity.
         */
        public final static Property History = new Property(7, Boolean.class, "history", false, "HISTORY");
    }


    public BleTempDao(DaoConfig config) {
        super(config);
    }
    
    public BleTempDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // When ifNotExists is true, creation does nothing if BLE_TEMP already exists; when it is
        // false, SQLite raises an error in that case. Every column except _id accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BLE_TEMP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MID\" TEXT," + // 1: mid
                "\"BLE_MAC\" TEXT," + // 2: bleMac
                "\"DATE\" TEXT," + // 3: date
                "\"TIME\" TEXT," + // 4: time
                "\"DATE_TIME\" TEXT," + // 5: dateTime
                "\"TEMP\" REAL," + // 6: temp
                "\"HISTORY\" INTEGER);"); // 7: history
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLE_TEMP\"";
        db.execSQL(sql);
    }

    /**
     * Performs the same binding as the SQLiteStatement overload below; both must use identical
     * indexes and conversions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TemperatureRecord entity) {
        // Clears bindings left from an earlier entity, so a null field below is inserted as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }

        String bleMac = entity.getBleMac();
        if (bleMac != null) {
            stmt.bindString(3, bleMac);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }

        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(6, dateTime);
        }

        // The Float temp value is widened to double for the REAL column and read back with
        // getFloat, narrowing it again.
        Float temp = entity.getTemp();
        if (temp != null) {
            stmt.bindDouble(7, temp);
        }

        Boolean history = entity.getHistory();
        if (history != null) {
            // true binds as 1 and false as 0, while a null history leaves the column NULL, so all
            // three states survive a round trip.
            stmt.bindLong(8, history ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TemperatureRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }

        String bleMac = entity.getBleMac();
        if (bleMac != null) {
            stmt.bindString(3, bleMac);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }

        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(6, dateTime);
        }

        Float temp = entity.getTemp();
        if (temp != null) {
            stmt.bindDouble(7, temp);
        }

        Boolean history = entity.getHistory();
        if (history != null) {
            // Uses the same true-to-1, false-to-0 mapping as the Database overload.
            stmt.bindLong(8, history ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads one row starting at offset, with each isNull check keeping SQL NULL as Java null.
     * History comes from getShort(...) != 0, so any nonzero stored value, such as 2, reads as
     * true.
     */
    @Override
    public TemperatureRecord readEntity(Cursor cursor, int offset) {
        TemperatureRecord entity = new TemperatureRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bleMac
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // date
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dateTime
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // temp
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // history
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TemperatureRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBleMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTemp(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        // A stored 0 gives false, any other number gives true, and NULL gives null.
        entity.setHistory(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
     }
    
    /**
     * The rowid returned by the insert equals _id, because _id is the INTEGER PRIMARY KEY, so it
     * becomes the record's id.
     */
    @Override
    protected final Long updateKeyAfterInsert(TemperatureRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null record yields a null key rather than an exception.
     */
    @Override
    public Long getKey(TemperatureRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null record and returns true only when its id is set.
     */
    @Override
    public boolean hasKey(TemperatureRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
