/*
 * Maps BleSleepRecord objects to rows of the BLESLEEP SQLite table through greenDAO's AbstractDao,
 * which calls these hooks while inserting, updating, loading and tracking keys. Each property's
 * ordinal in Properties is also its 0-based column position, and every hook depends on that order.
 * bindValues writes field N to statement parameter N+1, the readEntity methods read field N from
 * cursor column offset+N, and createTable declares the columns in the same order. Null fields are
 * left unbound so SQLite stores NULL, and NULL columns come back as null. After an insert,
 * updateKeyAfterInsert writes the generated row id back into the record.
 */
package data.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.data.entity.BleSleepRecord;

import db.orm.session.DaoSession;

/** 
 * DAO for table "BLESLEEP".
*/
public class BLESleepDao extends AbstractDao<BleSleepRecord, Long> {

    /**
     * Must equal the literal table name written into createTable and dropTable, which build their
     * SQL without reading this constant.
     */
    public static final String TABLENAME = "BLESLEEP";

    /**
     * Properties of entity BleSleepRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property passes true for primary key, and it maps to the "_id" column.
         * Ordinals 0 to 12 must match the column order in createTable and the cursor positions in
         * readEntity, and each bind index is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BleMac = new Property(1, String.class, "bleMac", false, "BLE_MAC");
        public final static Property DateYear = new Property(2, Integer.class, "dateYear", false, "DATE_YEAR");
        public final static Property DateMonth = new Property(3, Integer.class, "dateMonth", false, "DATE_MONTH");
        public final static Property DateDay = new Property(4, Integer.class, "dateDay", false, "DATE_DAY");
        public final static Property DateWeek = new Property(5, Integer.class, "dateWeek", false, "DATE_WEEK");
        public final static Property DateHour = new Property(6, Integer.class, "dateHour", false, "DATE_HOUR");
        public final static Property DateMin = new Property(7, Integer.class, "dateMin", false, "DATE_MIN");
        public final static Property Light = new Property(8, Integer.class, "light", false, "LIGHT");
        public final static Property Deep = new Property(9, Integer.class, "deep", false, "DEEP");
        public final static Property Sober = new Property(10, Integer.class, "sober", false, "SOBER");
        public final static Property SleepMode = new Property(11, Integer.class, "sleepMode", false, "SLEEP_MODE");
        /**
         * A Boolean kept in an INTEGER column as 1 or 0, or NULL when unset.
         */
        public final static Property Subsection = new Property(12, Boolean.class, "subsection", false, "SUBSECTION");
    }


    public BLESleepDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also hands the DaoSession to AbstractDao.
     */
    public BLESleepDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "BLESLEEP" (...),
        // so running it where the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite give each row inserted without an id a value above any
        // used before, so ids of deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"BLESLEEP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BLE_MAC\" TEXT," + // 1: bleMac
                "\"DATE_YEAR\" INTEGER," + // 2: dateYear
                "\"DATE_MONTH\" INTEGER," + // 3: dateMonth
                "\"DATE_DAY\" INTEGER," + // 4: dateDay
                "\"DATE_WEEK\" INTEGER," + // 5: dateWeek
                "\"DATE_HOUR\" INTEGER," + // 6: dateHour
                "\"DATE_MIN\" INTEGER," + // 7: dateMin
                "\"LIGHT\" INTEGER," + // 8: light
                "\"DEEP\" INTEGER," + // 9: deep
                "\"SOBER\" INTEGER," + // 10: sober
                "\"SLEEP_MODE\" INTEGER," + // 11: sleepMode
                "\"SUBSECTION\" INTEGER);"); // 12: subsection
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps a drop of a missing table from raising an error; either way, all stored
        // rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLESLEEP\"";
        db.execSQL(sql);
    }

    /**
     * Fills a reused insert or update statement from the entity, with 1-based parameter indexes
     * one above each property ordinal. This overload and the SQLiteStatement one must bind the
     * same fields at the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BleSleepRecord entity) {
        // Statements are reused, so without this clear a field that is null now would keep the
        // value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so SQLite generates the key on insert. A set id is
        // written as given, and a plain insert of an id already in the table breaks the primary
        // key constraint.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String bleMac = entity.getBleMac();
        if (bleMac != null) {
            stmt.bindString(2, bleMac);
        }

        // Integer fields widen to long for bindLong, and each skips binding when null, so that
        // column stores NULL.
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

        Integer dateMin = entity.getDateMin();
        if (dateMin != null) {
            stmt.bindLong(8, dateMin);
        }

        Integer light = entity.getLight();
        if (light != null) {
            stmt.bindLong(9, light);
        }

        Integer deep = entity.getDeep();
        if (deep != null) {
            stmt.bindLong(10, deep);
        }

        Integer sober = entity.getSober();
        if (sober != null) {
            stmt.bindLong(11, sober);
        }

        Integer sleepMode = entity.getSleepMode();
        if (sleepMode != null) {
            stmt.bindLong(12, sleepMode);
        }

        Boolean subsection = entity.getSubsection();
        if (subsection != null) {
            // true is stored as 1 and false as 0. readEntity reads any non-zero value back as
            // true.
            stmt.bindLong(13, subsection ? 1L: 0L);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a plain Android SQLiteStatement. A
     * column change made in one overload must also be made here.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BleSleepRecord entity) {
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

        Integer dateMin = entity.getDateMin();
        if (dateMin != null) {
            stmt.bindLong(8, dateMin);
        }

        Integer light = entity.getLight();
        if (light != null) {
            stmt.bindLong(9, light);
        }

        Integer deep = entity.getDeep();
        if (deep != null) {
            stmt.bindLong(10, deep);
        }

        Integer sober = entity.getSober();
        if (sober != null) {
            stmt.bindLong(11, sober);
        }

        Integer sleepMode = entity.getSleepMode();
        if (sleepMode != null) {
            stmt.bindLong(12, sleepMode);
        }

        Boolean subsection = entity.getSubsection();
        if (subsection != null) {
            stmt.bindLong(13, subsection ? 1L: 0L);
        }
    }

    /**
     * Reads only the primary key at column offset, giving null when it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new record from the current cursor row. offset is the position of this table's
     * first column, which is larger than 0 when other columns come before it in the row. With
     * offset 5, for example, dateMonth (ordinal 3) is read from column 8.
     */
    @Override
    public BleSleepRecord readEntity(Cursor cursor, int offset) {
        // Values go to the constructor by position in ordinal order, so adding or moving a column
        // means changing this list, the constructor and Properties together.
        BleSleepRecord entity = new BleSleepRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bleMac
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // dateYear
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // dateMonth
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // dateDay
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // dateWeek
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // dateHour
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // dateMin
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // light
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // deep
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // sober
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // sleepMode
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0 // subsection
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing record from the row, using the same positions and null
     * rules as the constructing readEntity. A field whose column is NULL becomes null rather than
     * keeping its old value.
     */
    @Override
    public void readEntity(Cursor cursor, BleSleepRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBleMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDateYear(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDateMonth(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDateDay(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDateWeek(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDateHour(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDateMin(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setLight(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setDeep(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setSober(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setSleepMode(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        // A stored 1 becomes true, 0 becomes false, and NULL stays null rather than turning into
        // false.
        entity.setSubsection(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
     }
    
    /**
     * Receives the row id SQLite assigned on insert. Storing it lets later updates and deletes
     * locate the row through getKey.
     */
    @Override
    protected final Long updateKeyAfterInsert(BleSleepRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for a record with no id yet.
     */
    @Override
    public Long getKey(BleSleepRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity, unlike getKey. A null id means the record has no row yet.
     */
    @Override
    public boolean hasKey(BleSleepRecord entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that records of this class may be changed after
     * construction, which the key write-back and the in-place readEntity rely on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
