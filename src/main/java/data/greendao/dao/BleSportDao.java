/*
 * Maps ActivitySegment objects to rows of the BLE_SPORT SQLite table through greenDAO's
 * AbstractDao, using a Long key stored in the "_id" column. createTable and dropTable manage the
 * schema. The two bindValues overloads copy an entity's twenty fields into statement parameters on
 * write, and readKey and the two readEntity methods copy cursor columns back on read. All of them
 * rely on one column order, from ordinal 0 for _id to 19 for RESERVE1, which matches the
 * Properties list, so adding or moving a column means changing every one of these places together.
 * After an insert, updateKeyAfterInsert writes the new row id back into the entity.
 */
package data.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import i.a.a.ActivitySegment;

import db.orm.session.DaoSession;

/** 
 * DAO for table "BLE_SPORT".
*/
public class BleSportDao extends AbstractDao<ActivitySegment, Long> {

    /**
     * The SQL strings in createTable and dropTable repeat this name literally, so renaming the
     * table means changing all three.
     */
    public static final String TABLENAME = "BLE_SPORT";

    /**
     * Properties of entity ActivitySegment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the 0-based cursor column used by readEntity, and the ordinal plus
         * one is the bind index used in bindValues; for example, Distance at ordinal 16 binds at
         * index 17. Only Id is marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mid = new Property(1, String.class, "mid", false, "MID");
        public final static Property BleMac = new Property(2, String.class, "bleMac", false, "BLE_MAC");
        public final static Property Upload = new Property(3, Integer.class, "upload", false, "UPLOAD");
        public final static Property Date = new Property(4, String.class, "date", false, "DATE");
        public final static Property DateTime = new Property(5, String.class, "dateTime", false, "DATE_TIME");
        public final static Property DateYear = new Property(6, Integer.class, "dateYear", false, "DATE_YEAR");
        public final static Property DateMonth = new Property(7, Integer.class, "dateMonth", false, "DATE_MONTH");
        public final static Property DateDay = new Property(8, Integer.class, "dateDay", false, "DATE_DAY");
        public final static Property Mode = new Property(9, Integer.class, "mode", false, "MODE");
        public final static Property StartHour = new Property(10, Integer.class, "startHour", false, "START_HOUR");
        public final static Property StartMin = new Property(11, Integer.class, "startMin", false, "START_MIN");
        public final static Property EndHour = new Property(12, Integer.class, "endHour", false, "END_HOUR");
        public final static Property EndMin = new Property(13, Integer.class, "endMin", false, "END_MIN");
        public final static Property Times = new Property(14, Integer.class, "times", false, "TIMES");
        public final static Property Step = new Property(15, Integer.class, "step", false, "STEP");
        /**
         * Distance and Calories are Float in Java but REAL columns, so they are bound as double
         * and read back with getFloat, which narrows them back to float precision.
         */
        public final static Property Distance = new Property(16, Float.class, "distance", false, "DISTANCE");
        public final static Property Calories = new Property(17, Float.class, "calories", false, "CALORIES");
        public final static Property Reserve0 = new Property(18, String.class, "reserve0", false, "RESERVE0");
        public final static Property Reserve1 = new Property(19, String.class, "reserve1", false, "RESERVE1");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without passing a session to the base class.
     */
    public BleSportDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the owning DaoSession to AbstractDao together with the table config.
     */
    public BleSportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing if the table already exists; when it is false, running it against an existing
        // table makes SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with a NULL id gets a new,
        // increasing id that is not reused after deletion. Every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BLE_SPORT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MID\" TEXT," + // 1: mid
                "\"BLE_MAC\" TEXT," + // 2: bleMac
                "\"UPLOAD\" INTEGER," + // 3: upload
                "\"DATE\" TEXT," + // 4: date
                "\"DATE_TIME\" TEXT," + // 5: dateTime
                "\"DATE_YEAR\" INTEGER," + // 6: dateYear
                "\"DATE_MONTH\" INTEGER," + // 7: dateMonth
                "\"DATE_DAY\" INTEGER," + // 8: dateDay
                "\"MODE\" INTEGER," + // 9: mode
                "\"START_HOUR\" INTEGER," + // 10: startHour
                "\"START_MIN\" INTEGER," + // 11: startMin
                "\"END_HOUR\" INTEGER," + // 12: endHour
                "\"END_MIN\" INTEGER," + // 13: endMin
                "\"TIMES\" INTEGER," + // 14: times
                "\"STEP\" INTEGER," + // 15: step
                "\"DISTANCE\" REAL," + // 16: distance
                "\"CALORIES\" REAL," + // 17: calories
                "\"RESERVE0\" TEXT," + // 18: reserve0
                "\"RESERVE1\" TEXT);"); // 19: reserve1
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, IF EXISTS is added so that dropping a missing table raises no
        // error; the table name is quoted the same way as in createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLE_SPORT\"";
        db.execSQL(sql);
    }

    /**
     * Copies an entity into a prepared statement through greenDAO's Database wrapper. The
     * SQLiteStatement overload below must keep the same indexes and type conversions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ActivitySegment entity) {
        // The statement may be reused across entities, so earlier bindings are cleared first. Any
        // field left unbound below then goes in as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();

        // A null id is left unbound and inserted as NULL, which lets SQLite assign the key.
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

        Integer upload = entity.getUpload();
        if (upload != null) {
            // Integer fields are widened to long for bindLong, and the INTEGER columns store them
            // unchanged.
            stmt.bindLong(4, upload);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }

        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(6, dateTime);
        }

        Integer dateYear = entity.getDateYear();
        if (dateYear != null) {
            stmt.bindLong(7, dateYear);
        }

        Integer dateMonth = entity.getDateMonth();
        if (dateMonth != null) {
            stmt.bindLong(8, dateMonth);
        }

        Integer dateDay = entity.getDateDay();
        if (dateDay != null) {
            stmt.bindLong(9, dateDay);
        }

        Integer mode = entity.getMode();
        if (mode != null) {
            stmt.bindLong(10, mode);
        }

        Integer startHour = entity.getStartHour();
        if (startHour != null) {
            stmt.bindLong(11, startHour);
        }

        Integer startMin = entity.getStartMin();
        if (startMin != null) {
            stmt.bindLong(12, startMin);
        }

        Integer endHour = entity.getEndHour();
        if (endHour != null) {
            stmt.bindLong(13, endHour);
        }

        Integer endMin = entity.getEndMin();
        if (endMin != null) {
            stmt.bindLong(14, endMin);
        }

        Integer times = entity.getTimes();
        if (times != null) {
            stmt.bindLong(15, times);
        }

        Integer step = entity.getStep();
        if (step != null) {
            stmt.bindLong(16, step);
        }

        Float distance = entity.getDistance();
        if (distance != null) {
            // bindDouble widens the float; for example, 1.5f is bound as 1.5.
            stmt.bindDouble(17, distance);
        }

        Float calories = entity.getCalories();
        if (calories != null) {
            stmt.bindDouble(18, calories);
        }

        String reserve0 = entity.getReserve0();
        if (reserve0 != null) {
            stmt.bindString(19, reserve0);
        }

        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(20, reserve1);
        }
    }

    /**
     * Performs the same binding as the Database overload, but for a raw Android SQLiteStatement.
     * Indexes 1 to 20 are the Properties ordinals plus one.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ActivitySegment entity) {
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

        Integer upload = entity.getUpload();
        if (upload != null) {
            stmt.bindLong(4, upload);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }

        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(6, dateTime);
        }

        Integer dateYear = entity.getDateYear();
        if (dateYear != null) {
            stmt.bindLong(7, dateYear);
        }

        Integer dateMonth = entity.getDateMonth();
        if (dateMonth != null) {
            stmt.bindLong(8, dateMonth);
        }

        Integer dateDay = entity.getDateDay();
        if (dateDay != null) {
            stmt.bindLong(9, dateDay);
        }

        Integer mode = entity.getMode();
        if (mode != null) {
            stmt.bindLong(10, mode);
        }

        Integer startHour = entity.getStartHour();
        if (startHour != null) {
            stmt.bindLong(11, startHour);
        }

        Integer startMin = entity.getStartMin();
        if (startMin != null) {
            stmt.bindLong(12, startMin);
        }

        Integer endHour = entity.getEndHour();
        if (endHour != null) {
            stmt.bindLong(13, endHour);
        }

        Integer endMin = entity.getEndMin();
        if (endMin != null) {
            stmt.bindLong(14, endMin);
        }

        Integer times = entity.getTimes();
        if (times != null) {
            stmt.bindLong(15, times);
        }

        Integer step = entity.getStep();
        if (step != null) {
            stmt.bindLong(16, step);
        }

        Float distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(17, distance);
        }

        Float calories = entity.getCalories();
        if (calories != null) {
            stmt.bindDouble(18, calories);
        }

        String reserve0 = entity.getReserve0();
        if (reserve0 != null) {
            stmt.bindString(19, reserve0);
        }

        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(20, reserve1);
        }
    }

    /**
     * The key is always at offset + 0 because _id is the first column; a NULL value yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one row by reading columns offset through offset + 19, so the
     * entity's columns can start partway along a wider cursor. Each column is checked with isNull,
     * so SQL NULL stays null instead of becoming 0 or 0.0.
     */
    @Override
    public ActivitySegment readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, which must match the column
        // order. Swapping two Integer columns would still compile but put values into the wrong
        // fields.
        ActivitySegment entity = new ActivitySegment( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bleMac
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // upload
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // date
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dateTime
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // dateYear
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // dateMonth
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // dateDay
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // mode
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // startHour
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // startMin
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // endHour
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // endMin
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // times
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // step
            cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16), // distance
            cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17), // calories
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // reserve0
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // reserve1
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset, setting a field to null
     * wherever its column is NULL, so none of the entity's old state remains.
     */
    @Override
    public void readEntity(Cursor cursor, ActivitySegment entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBleMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpload(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDateYear(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDateMonth(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDateDay(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setMode(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setStartHour(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setStartMin(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setEndHour(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setEndMin(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setTimes(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setStep(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setDistance(cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16));
        entity.setCalories(cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17));
        entity.setReserve0(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setReserve1(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /**
     * Receives the row id SQLite returned for the insert. Because _id is an INTEGER PRIMARY KEY it
     * equals that rowid, so storing it on the entity makes later updates and deletes target the
     * new row.
     */
    @Override
    protected final Long updateKeyAfterInsert(ActivitySegment entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(ActivitySegment entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls a method on entity directly, so it expects a non-null entity. It
     * returns true only when the id field is set.
     */
    @Override
    public boolean hasKey(ActivitySegment entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that ActivitySegment objects are entities it may update.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
