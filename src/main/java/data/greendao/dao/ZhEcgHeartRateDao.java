/*
 * Converts ZhEcgHeartRateRecord objects to and from rows of the ZH_ECG_HEART_RATE table for
 * greenDAO's AbstractDao. Writes go through bindValues, which fills parameters 1 to 8 in column
 * order. An insert with no id receives its new key through updateKeyAfterInsert. Reads go through
 * readEntity, which either constructs a record from eight consecutive cursor columns or overwrites
 * an existing one, and readKey reads just the id. The column order in Properties, createTable, the
 * bind indexes and the cursor offsets must stay the same.
 */
package data.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.data.entity.ZhEcgHeartRateRecord;

import db.orm.session.DaoSession;

/** 
 * DAO for table "ZH_ECG_HEART_RATE".
*/
public class ZhEcgHeartRateDao extends AbstractDao<ZhEcgHeartRateRecord, Long> {

    /**
     * Name of the table. createTable and dropTable repeat it as a literal, so both must change
     * with it.
     */
    public static final String TABLENAME = "ZH_ECG_HEART_RATE";

    /**
     * Properties of entity ZhEcgHeartRateRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are the ordinal, Java type, field name, key flag and column name. The
         * ordinal equals the column's position, and Id on "_id" is the only key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BleMac = new Property(1, String.class, "bleMac", false, "BLE_MAC");
        public final static Property DateYear = new Property(2, Integer.class, "dateYear", false, "DATE_YEAR");
        public final static Property DateMonth = new Property(3, Integer.class, "dateMonth", false, "DATE_MONTH");
        public final static Property DateDay = new Property(4, Integer.class, "dateDay", false, "DATE_DAY");
        public final static Property DateWeek = new Property(5, Integer.class, "dateWeek", false, "DATE_WEEK");
        public final static Property DateHour = new Property(6, Integer.class, "dateHour", false, "DATE_HOUR");
        /**
         * Recent is the last column at ordinal 7, so it uses bind index 8 and cursor position
         * offset + 7.
         */
        public final static Property Recent = new Property(7, Integer.class, "recent", false, "RECENT");
    }


    /**
     * For use without a DaoSession.
     */
    public ZhEcgHeartRateDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * For use inside a DaoSession, which is passed to the base class.
     */
    public ZhEcgHeartRateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true produces CREATE TABLE IF NOT EXISTS, which leaves an existing table untouched.
        // false makes SQLite fail if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column other than _id accepts NULL. _id is an AUTOINCREMENT integer key, so an
        // insert without an id gets a new row id.
        db.execSQL("CREATE TABLE " + constraint + "\"ZH_ECG_HEART_RATE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BLE_MAC\" TEXT," + // 1: bleMac
                "\"DATE_YEAR\" INTEGER," + // 2: dateYear
                "\"DATE_MONTH\" INTEGER," + // 3: dateMonth
                "\"DATE_DAY\" INTEGER," + // 4: dateDay
                "\"DATE_WEEK\" INTEGER," + // 5: dateWeek
                "\"DATE_HOUR\" INTEGER," + // 6: dateHour
                "\"RECENT\" INTEGER);"); // 7: recent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZH_ECG_HEART_RATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZhEcgHeartRateRecord entity) {
        // Resets every parameter to NULL so a reused statement carries no value from a previous
        // record. Null fields below are skipped and stay NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Skipping a null id lets SQLite assign the key on insert.
            stmt.bindLong(1, id);
        }

        String bleMac = entity.getBleMac();
        if (bleMac != null) {
            stmt.bindString(2, bleMac);
        }

        Integer dateYear = entity.getDateYear();
        if (dateYear != null) {
            stmt.bindLong(3, dateYear);
        }

        Integer dateMonth = entity.getDateMonth();
        if (dateMonth != null) {
            stmt.bindLong(4, dateMonth);
        }

        Integer dateDay = entity.getDateDay();
        if (dateDay != null) {
            stmt.bindLong(5, dateDay);
        }

        Integer dateWeek = entity.getDateWeek();
        if (dateWeek != null) {
            stmt.bindLong(6, dateWeek);
        }

        Integer dateHour = entity.getDateHour();
        if (dateHour != null) {
            stmt.bindLong(7, dateHour);
        }

        Integer recent = entity.getRecent();
        if (recent != null) {
            // recent is an Integer widened to long, like the date fields.
            stmt.bindLong(8, recent);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZhEcgHeartRateRecord entity) {
        // Mirror of the DatabaseStatement version for a raw Android SQLiteStatement. Its indexes
        // must match that version exactly.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String bleMac = entity.getBleMac();
        if (bleMac != null) {
            stmt.bindString(2, bleMac);
        }

        Integer dateYear = entity.getDateYear();
        if (dateYear != null) {
            stmt.bindLong(3, dateYear);
        }

        Integer dateMonth = entity.getDateMonth();
        if (dateMonth != null) {
            stmt.bindLong(4, dateMonth);
        }

        Integer dateDay = entity.getDateDay();
        if (dateDay != null) {
            stmt.bindLong(5, dateDay);
        }

        Integer dateWeek = entity.getDateWeek();
        if (dateWeek != null) {
            stmt.bindLong(6, dateWeek);
        }

        Integer dateHour = entity.getDateHour();
        if (dateHour != null) {
            stmt.bindLong(7, dateHour);
        }

        Integer recent = entity.getRecent();
        if (recent != null) {
            stmt.bindLong(8, recent);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the first column of this entity's block; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ZhEcgHeartRateRecord readEntity(Cursor cursor, int offset) {
        // offset marks where this record's eight columns start in the row. Each column is checked
        // with isNull first, so a stored NULL becomes a null field rather than whatever value the
        // getter would return.
        ZhEcgHeartRateRecord entity = new ZhEcgHeartRateRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bleMac
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // dateYear
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // dateMonth
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // dateDay
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // dateWeek
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // dateHour
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // recent
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZhEcgHeartRateRecord entity, int offset) {
        // Overwrites every field of an existing record, including its id, using the same offsets
        // as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBleMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDateYear(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDateMonth(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDateDay(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDateWeek(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDateHour(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setRecent(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ZhEcgHeartRateRecord entity, long rowId) {
        // Stores the row id SQLite assigned into the record and returns it, so the object holds
        // its key after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ZhEcgHeartRateRecord entity) {
        // Returns null for a null entity instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZhEcgHeartRateRecord entity) {
        // Needs a non-null entity. Reports whether an id is present, whether the caller set it or
        // updateKeyAfterInsert did.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares the records mutable, as the setter-based readEntity and updateKeyAfterInsert
        // assume.
        return true;
    }
    
}
