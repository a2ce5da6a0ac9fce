/*
 * Stores BloodPressureRecord objects in FIT_CLOUD_BP via greenDAO's AbstractDao, with columns _id,
 * BLE_MAC, DATE_TIME, ECG_SBP, ECG_DBP and HISTORY. The six fields share one order everywhere:
 * Properties ordinals 0 to 5, the create statement, bind indexes 1 to 6 and cursor positions
 * offset + 0 to offset + 5. Any change to a field has to be made in all four places. Saving runs
 * bindValues and then updateKeyAfterInsert, which puts the generated id on the entity; loading
 * runs readEntity, which maps NULL columns to null fields.
 */
package data.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.data.entity.BloodPressureRecord;

import db.orm.session.DaoSession;

/** 
 * DAO for table "FIT_CLOUD_BP".
*/
public class FitCloudBPDao extends AbstractDao<BloodPressureRecord, Long> {

    public static final String TABLENAME = "FIT_CLOUD_BP";

    /**
     * Properties of entity BloodPressureRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BleMac = new Property(1, String.class, "bleMac", false, "BLE_MAC");
        public final static Property DateTime = new Property(2, String.class, "dateTime", false, "DATE_TIME");
        /**
         * EcgSBP and EcgDBP take ordinals 3 and 4, are bound at 4 and 5 and are read at offset + 3
         * and offset + 4; swapping one place without the others would put each value into the
         * other's column.
         */
        public final static Property EcgSBP = new Property(3, Integer.class, "ecgSBP", false, "ECG_SBP");
        public final static Property EcgDBP = new Property(4, Integer.class, "ecgDBP", false, "ECG_DBP");
        public final static Property History = new Property(5, Boolean.class, "history", false, "HISTORY");
    }


    public FitCloudBPDao(DaoConfig config) {
        super(config);
    }
    
    public FitCloudBPDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so it can run
        // against a database that already holds the table.
        db.execSQL("CREATE TABLE " + constraint + "\"FIT_CLOUD_BP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BLE_MAC\" TEXT," + // 1: bleMac
                "\"DATE_TIME\" TEXT," + // 2: dateTime
                "\"ECG_SBP\" INTEGER," + // 3: ecgSBP
                "\"ECG_DBP\" INTEGER," + // 4: ecgDBP
                "\"HISTORY\" INTEGER);"); // 5: history
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FIT_CLOUD_BP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BloodPressureRecord entity) {
        // Clearing first stops a reused statement from keeping a value from the last entity, since
        // null fields below are skipped and their parameters must end up as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String bleMac = entity.getBleMac();
        if (bleMac != null) {
            stmt.bindString(2, bleMac);
        }

        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(3, dateTime);
        }

        Integer ecgSBP = entity.getEcgSBP();
        if (ecgSBP != null) {
            // Example: an ecgSBP of 120 and an ecgDBP of 80 bind as 120 at index 4 and 80 at index
            // 5; a null one leaves its parameter unbound.
            stmt.bindLong(4, ecgSBP);
        }

        Integer ecgDBP = entity.getEcgDBP();
        if (ecgDBP != null) {
            stmt.bindLong(5, ecgDBP);
        }

        Boolean history = entity.getHistory();
        if (history != null) {
            // Boolean history is stored as INTEGER 1 or 0 at the last index, 6; null leaves it
            // NULL.
            stmt.bindLong(6, history ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BloodPressureRecord entity) {
        // This overload repeats the DatabaseStatement version for Android's SQLiteStatement, and
        // the two must bind the same indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String bleMac = entity.getBleMac();
        if (bleMac != null) {
            stmt.bindString(2, bleMac);
        }

        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(3, dateTime);
        }

        Integer ecgSBP = entity.getEcgSBP();
        if (ecgSBP != null) {
            stmt.bindLong(4, ecgSBP);
        }

        Integer ecgDBP = entity.getEcgDBP();
        if (ecgDBP != null) {
            stmt.bindLong(5, ecgDBP);
        }

        Boolean history = entity.getHistory();
        if (history != null) {
            stmt.bindLong(6, history ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BloodPressureRecord readEntity(Cursor cursor, int offset) {
        // The row starts at column offset, so the same code reads a joined cursor where these
        // columns follow another table's.
        BloodPressureRecord entity = new BloodPressureRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bleMac
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dateTime
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // ecgSBP
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // ecgDBP
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0 // history
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BloodPressureRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBleMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEcgSBP(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setEcgDBP(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        // getShort(...) != 0 maps any non-zero value to true; a NULL column gives null, not false.
        entity.setHistory(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BloodPressureRecord entity, long rowId) {
        // Stores the row id from the insert on the entity, so later updates and deletes of this
        // object reach its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BloodPressureRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BloodPressureRecord entity) {
        // Needs a non-null entity, unlike getKey, and reports whether the id has been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
