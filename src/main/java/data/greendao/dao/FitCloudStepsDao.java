/*
 * Persists FitCloudStepRecord objects in an eleven-column SQLite table using greenDAO. The columns
 * are an auto-incremented key, a TEXT bleMac, INTEGER date parts including dateWeek and dateHour,
 * INTEGER steps, REAL distance and calorie, and a Boolean history flag kept as INTEGER. Inserts go
 * through bindValues, which places field ordinal n at bind index n+1 and leaves nulls as SQL NULL;
 * queries go through readEntity, which reads field n from cursor column offset+n. The column order
 * in Properties, createTable, the bind calls and the cursor reads must stay the same everywhere.
 * After insert, updateKeyAfterInsert writes the new row id into the record so getKey and hasKey
 * can report it.
 */
package data.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.data.entity.FitCloudStepRecord;

import db.orm.session.DaoSession;

/** 
 * DAO for table "FIT_CLOUD_STEPS".
*/
public class FitCloudStepsDao extends AbstractDao<FitCloudStepRecord, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "FIT_CLOUD_STEPS";

    /**
     * Properties of entity FitCloudStepRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each property's ordinal is its column position in this table, from 0 for "_id" up to 10
         * for HISTORY.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BleMac = new Property(1, String.class, "bleMac", false, "BLE_MAC");
        public final static Property DateYear = new Property(2, Integer.class, "dateYear", false, "DATE_YEAR");
        public final static Property DateMonth = new Property(3, Integer.class, "dateMonth", false, "DATE_MONTH");
        public final static Property DateDay = new Property(4, Integer.class, "dateDay", false, "DATE_DAY");
        public final static Property DateWeek = new Property(5, Integer.class, "dateWeek", false, "DATE_WEEK");
        public final static Property DateHour = new Property(6, Integer.class, "dateHour", false, "DATE_HOUR");
        public final static Property Steps = new Property(7, Integer.class, "steps", false, "STEPS");
        public final static Property Distance = new Property(8, Float.class, "distance", false, "DISTANCE");
        public final static Property Calorie = new Property(9, Float.class, "calorie", false, "CALORIE");
        /**
         * Like every field here this Boolean may be null; it is stored as INTEGER 1 or 0, and as
         * NULL when unset.
         */
        public final static Property History = new Property(10, Boolean.class, "history", false, "HISTORY");
    }


    public FitCloudStepsDao(DaoConfig config) {
        super(config);
    }
    
    public FitCloudStepsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes repeated calls harmless; without it, a second create on the same
        // database fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FIT_CLOUD_STEPS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BLE_MAC\" TEXT," + // 1: bleMac
                "\"DATE_YEAR\" INTEGER," + // 2: dateYear
                "\"DATE_MONTH\" INTEGER," + // 3: dateMonth
                "\"DATE_DAY\" INTEGER," + // 4: dateDay
                "\"DATE_WEEK\" INTEGER," + // 5: dateWeek
                "\"DATE_HOUR\" INTEGER," + // 6: dateHour
                "\"STEPS\" INTEGER," + // 7: steps
                "\"DISTANCE\" REAL," + // 8: distance
                "\"CALORIE\" REAL," + // 9: calorie
                "\"HISTORY\" INTEGER);"); // 10: history
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FIT_CLOUD_STEPS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FitCloudStepRecord entity) {
        // Bindings are reset first so values from a previously inserted record on a reused
        // statement cannot carry into this one.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite generates the key; a non-null id
            // inserts the row with that exact key.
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

        Integer steps = entity.getSteps();
        if (steps != null) {
            // steps binds at index 8, one past its ordinal 7.
            stmt.bindLong(8, steps);
        }

        Float distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(9, distance);
        }

        Float calorie = entity.getCalorie();
        if (calorie != null) {
            stmt.bindDouble(10, calorie);
        }

        Boolean history = entity.getHistory();
        if (history != null) {
            // history true binds 1 and false binds 0 at index 11; null leaves HISTORY NULL, which
            // reads back as null, not false.
            stmt.bindLong(11, history ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FitCloudStepRecord entity) {
        // Same bindings as the DatabaseStatement overload, here for Android's SQLiteStatement;
        // keep the two identical.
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

        Integer steps = entity.getSteps();
        if (steps != null) {
            stmt.bindLong(8, steps);
        }

        Float distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(9, distance);
        }

        Float calorie = entity.getCalorie();
        if (calorie != null) {
            stmt.bindDouble(10, calorie);
        }

        Boolean history = entity.getHistory();
        if (history != null) {
            stmt.bindLong(11, history ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, which is nonzero when other
        // columns precede them in a query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FitCloudStepRecord readEntity(Cursor cursor, int offset) {
        // Argument order matches the record constructor and the column order; with offset 0,
        // dateWeek comes from column 5 and history from column 10.
        FitCloudStepRecord entity = new FitCloudStepRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bleMac
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // dateYear
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // dateMonth
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // dateDay
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // dateWeek
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // dateHour
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // steps
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // distance
            cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // calorie
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0 // history
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FitCloudStepRecord entity, int offset) {
        // Loads the row into an existing record, replacing every field, including with null for
        // NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBleMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDateYear(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDateMonth(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDateDay(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDateWeek(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDateHour(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSteps(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDistance(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setCalorie(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        // Any non-zero INTEGER in HISTORY, not just 1, reads as true; a NULL becomes null.
        entity.setHistory(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FitCloudStepRecord entity, long rowId) {
        // rowId is the "_id" SQLite assigned; it is also returned as the key so the base class can
        // use it for this record.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FitCloudStepRecord entity) {
        if(entity != null) {
            // A null entity gives a null key rather than an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FitCloudStepRecord entity) {
        // Requires a non-null entity; false means the record has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
