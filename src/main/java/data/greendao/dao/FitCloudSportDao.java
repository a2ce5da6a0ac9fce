/*
 * Stores FitCloudSportRecord objects in an eleven-column SQLite table through greenDAO. The
 * columns are an auto-incremented key, two TEXT fields (bleMac and dateTime), INTEGER date parts,
 * mode, sportTime and heartRate, and REAL distance and calories. bindValues writes each non-null
 * field to bind index ordinal+1 and leaves null fields as SQL NULL; both readEntity overloads read
 * field ordinal from cursor column offset+ordinal, turning NULL back into null. Properties,
 * createTable, both bindValues overloads and both readEntity overloads encode the same column
 * order, so a change to one has to be made in all of them. Once inserted, the record carries its
 * row id via updateKeyAfterInsert, which getKey and hasKey then report.
 */
package data.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.data.entity.FitCloudSportRecord;

import db.orm.session.DaoSession;

/** 
 * DAO for table "FIT_CLOUD_SPORT".
*/
public class FitCloudSportDao extends AbstractDao<FitCloudSportRecord, Long> {

    public static final String TABLENAME = "FIT_CLOUD_SPORT";

    /**
     * Properties of entity FitCloudSportRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BleMac = new Property(1, String.class, "bleMac", false, "BLE_MAC");
        /**
         * dateTime is stored as TEXT next to the separate DATE_YEAR, DATE_MONTH and DATE_DAY
         * integers; the DAO writes each as given and derives neither from the other.
         */
        public final static Property DateTime = new Property(2, String.class, "dateTime", false, "DATE_TIME");
        public final static Property DateYear = new Property(3, Integer.class, "dateYear", false, "DATE_YEAR");
        public final static Property DateMonth = new Property(4, Integer.class, "dateMonth", false, "DATE_MONTH");
        public final static Property DateDay = new Property(5, Integer.class, "dateDay", false, "DATE_DAY");
        public final static Property Mode = new Property(6, Integer.class, "mode", false, "MODE");
        public final static Property SportTime = new Property(7, Integer.class, "sportTime", false, "SPORT_TIME");
        /**
         * Float fields map to REAL columns: they are widened to double when bound and narrowed
         * back with getFloat when read, so a stored 2.5f reads back as 2.5f.
         */
        public final static Property Distance = new Property(8, Float.class, "distance", false, "DISTANCE");
        public final static Property Calories = new Property(9, Float.class, "calories", false, "CALORIES");
        public final static Property HeartRate = new Property(10, Integer.class, "heartRate", false, "HEART_RATE");
    }


    public FitCloudSportDao(DaoConfig config) {
        super(config);
    }
    
    public FitCloudSportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on "_id" makes SQLite hand out ids larger than any used before, so ids of
        // deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"FIT_CLOUD_SPORT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BLE_MAC\" TEXT," + // 1: bleMac
                "\"DATE_TIME\" TEXT," + // 2: dateTime
                "\"DATE_YEAR\" INTEGER," + // 3: dateYear
                "\"DATE_MONTH\" INTEGER," + // 4: dateMonth
                "\"DATE_DAY\" INTEGER," + // 5: dateDay
                "\"MODE\" INTEGER," + // 6: mode
                "\"SPORT_TIME\" INTEGER," + // 7: sportTime
                "\"DISTANCE\" REAL," + // 8: distance
                "\"CALORIES\" REAL," + // 9: calories
                "\"HEART_RATE\" INTEGER);"); // 10: heartRate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes every stored record; with ifExists false the statement fails when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FIT_CLOUD_SPORT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FitCloudSportRecord entity) {
        // Clearing is needed because a reused statement keeps earlier bindings; without it, a null
        // field here would be inserted with the previous entity's value.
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

        Integer dateYear = entity.getDateYear();
        if (dateYear != null) {
            stmt.bindLong(4, dateYear);
        }

        Integer dateMonth = entity.getDateMonth();
        if (dateMonth != null) {
            stmt.bindLong(5, dateMonth);
        }

        Integer dateDay = entity.getDateDay();
        if (dateDay != null) {
            stmt.bindLong(6, dateDay);
        }

        Integer mode = entity.getMode();
        if (mode != null) {
            stmt.bindLong(7, mode);
        }

        Integer sportTime = entity.getSportTime();
        if (sportTime != null) {
            stmt.bindLong(8, sportTime);
        }

        Float distance = entity.getDistance();
        if (distance != null) {
            // A distance of 1.5f is bound at index 9 as the double 1.5 in the DISTANCE column; a
            // null distance leaves the column NULL rather than 0.
            stmt.bindDouble(9, distance);
        }

        Float calories = entity.getCalories();
        if (calories != null) {
            stmt.bindDouble(10, calories);
        }

        Integer heartRate = entity.getHeartRate();
        if (heartRate != null) {
            // heartRate is the last bind, index 11, matching the final ordinal 10 in Properties.
            stmt.bindLong(11, heartRate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FitCloudSportRecord entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
        // same fields at the same indexes.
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

        Integer dateYear = entity.getDateYear();
        if (dateYear != null) {
            stmt.bindLong(4, dateYear);
        }

        Integer dateMonth = entity.getDateMonth();
        if (dateMonth != null) {
            stmt.bindLong(5, dateMonth);
        }

        Integer dateDay = entity.getDateDay();
        if (dateDay != null) {
            stmt.bindLong(6, dateDay);
        }

        Integer mode = entity.getMode();
        if (mode != null) {
            stmt.bindLong(7, mode);
        }

        Integer sportTime = entity.getSportTime();
        if (sportTime != null) {
            stmt.bindLong(8, sportTime);
        }

        Float distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(9, distance);
        }

        Float calories = entity.getCalories();
        if (calories != null) {
            stmt.bindDouble(10, calories);
        }

        Integer heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindLong(11, heartRate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset+0; with offset 4, after four columns of another entity in the
        // same query, it is read from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FitCloudSportRecord readEntity(Cursor cursor, int offset) {
        // Builds a new record from one cursor row; with offset 0, bleMac is column 1, distance
        // column 8 and heartRate column 10, and each NULL becomes null rather than 0.
        FitCloudSportRecord entity = new FitCloudSportRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bleMac
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dateTime
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // dateYear
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // dateMonth
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // dateDay
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // mode
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // sportTime
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // distance
            cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // calories
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // heartRate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FitCloudSportRecord entity, int offset) {
        // Overwrites all eleven fields of an existing record from the row, so a NULL column clears
        // the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBleMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDateYear(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDateMonth(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDateDay(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setMode(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSportTime(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDistance(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setCalories(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setHeartRate(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FitCloudSportRecord entity, long rowId) {
        // Setting the SQLite row id on the record makes hasKey true and gives later update or
        // delete calls the key they look up.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FitCloudSportRecord entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FitCloudSportRecord entity) {
        // Unlike getKey, this dereferences the entity, so it needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write generated keys and refreshed values into existing
        // records.
        return true;
    }
    
}
