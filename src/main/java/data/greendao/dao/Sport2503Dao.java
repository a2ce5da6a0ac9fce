/*
 * Maps Sport2503Record objects to the eleven-column SPORT2503 table, which holds an autoincrement
 * key, two TEXT, six INTEGER and two REAL columns. bindValues writes a record's fields into
 * statement parameters numbered index + 1, and the readEntity methods read them back from cursor
 * offsets equal to the Property index. These three numberings and the column order in createTable
 * have to stay in step. Nullable fields are bound only when set and read back as null when the
 * column is NULL, and updateKeyAfterInsert puts the inserted row id into the record.
 */
package data.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.data.entity.Sport2503Record;

import db.orm.session.DaoSession;

/** 
 * DAO for table "SPORT2503".
*/
public class Sport2503Dao extends AbstractDao<Sport2503Record, Long> {

    public static final String TABLENAME = "SPORT2503";

    /**
     * Properties of entity Sport2503Record.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 is the key column "_id"; the index of each Property below is its cursor offset
         * in readEntity and its parameter number minus one in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BleMac = new Property(1, String.class, "bleMac", false, "BLE_MAC");
        public final static Property Dateyear = new Property(2, Integer.class, "dateyear", false, "DATEYEAR");
        public final static Property Datemonth = new Property(3, Integer.class, "datemonth", false, "DATEMONTH");
        public final static Property Dateday = new Property(4, Integer.class, "dateday", false, "DATEDAY");
        /**
         * Datetime is a String column stored as TEXT and kept verbatim; the Integer date fields at
         * indexes 2 to 4 are separate columns and are not derived from it.
         */
        public final static Property Datetime = new Property(5, String.class, "datetime", false, "DATETIME");
        public final static Property SportType = new Property(6, Integer.class, "sportType", false, "SPORT_TYPE");
        public final static Property Time = new Property(7, Integer.class, "time", false, "TIME");
        public final static Property Step = new Property(8, Integer.class, "step", false, "STEP");
        /**
         * Distance and Calorie are Float fields kept in REAL columns; see bindValues and
         * readEntity for the conversions.
         */
        public final static Property Distance = new Property(9, Float.class, "distance", false, "DISTANCE");
        public final static Property Calorie = new Property(10, Float.class, "calorie", false, "CALORIE");
    }


    public Sport2503Dao(DaoConfig config) {
        super(config);
    }
    
    public Sport2503Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails if SPORT2503 is already present; with true it
        // does nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here sets the offsets 0 to 10 that readEntity uses.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT2503\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BLE_MAC\" TEXT," + // 1: bleMac
                "\"DATEYEAR\" INTEGER," + // 2: dateyear
                "\"DATEMONTH\" INTEGER," + // 3: datemonth
                "\"DATEDAY\" INTEGER," + // 4: dateday
                "\"DATETIME\" TEXT," + // 5: datetime
                "\"SPORT_TYPE\" INTEGER," + // 6: sportType
                "\"TIME\" INTEGER," + // 7: time
                "\"STEP\" INTEGER," + // 8: step
                "\"DISTANCE\" REAL," + // 9: distance
                "\"CALORIE\" REAL);"); // 10: calorie
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT2503\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Sport2503Record entity) {
        // Parameters whose field is null are skipped below, so clearing first is what keeps them
        // NULL rather than holding an earlier record's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the key NULL, so on insert the AUTOINCREMENT column supplies the
            // next key.
            stmt.bindLong(1, id);
        }

        String bleMac = entity.getBleMac();
        if (bleMac != null) {
            stmt.bindString(2, bleMac);
        }

        Integer dateyear = entity.getDateyear();
        if (dateyear != null) {
            stmt.bindLong(3, dateyear);
        }

        Integer datemonth = entity.getDatemonth();
        if (datemonth != null) {
            stmt.bindLong(4, datemonth);
        }

        Integer dateday = entity.getDateday();
        if (dateday != null) {
            stmt.bindLong(5, dateday);
        }

        String datetime = entity.getDatetime();
        if (datetime != null) {
            // The datetime string is bound as-is; a null datetime leaves parameter 6 as NULL.
            stmt.bindString(6, datetime);
        }

        Integer sportType = entity.getSportType();
        if (sportType != null) {
            stmt.bindLong(7, sportType);
        }

        Integer time = entity.getTime();
        if (time != null) {
            stmt.bindLong(8, time);
        }

        Integer step = entity.getStep();
        if (step != null) {
            stmt.bindLong(9, step);
        }

        Float distance = entity.getDistance();
        if (distance != null) {
            // The Float is unboxed and widened to double for bindDouble, which is exact; for
            // example, 1.5f is stored as 1.5.
            stmt.bindDouble(10, distance);
        }

        Float calorie = entity.getCalorie();
        if (calorie != null) {
            // Calorie goes to parameter 11, the last column, following the same null rule as
            // distance.
            stmt.bindDouble(11, calorie);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Sport2503Record entity) {
        // Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement; the
        // two overloads must use identical parameter numbers.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String bleMac = entity.getBleMac();
        if (bleMac != null) {
            stmt.bindString(2, bleMac);
        }

        Integer dateyear = entity.getDateyear();
        if (dateyear != null) {
            stmt.bindLong(3, dateyear);
        }

        Integer datemonth = entity.getDatemonth();
        if (datemonth != null) {
            stmt.bindLong(4, datemonth);
        }

        Integer dateday = entity.getDateday();
        if (dateday != null) {
            stmt.bindLong(5, dateday);
        }

        String datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindString(6, datetime);
        }

        Integer sportType = entity.getSportType();
        if (sportType != null) {
            stmt.bindLong(7, sportType);
        }

        Integer time = entity.getTime();
        if (time != null) {
            stmt.bindLong(8, time);
        }

        Integer step = entity.getStep();
        if (step != null) {
            stmt.bindLong(9, step);
        }

        Float distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(10, distance);
        }

        Float calorie = entity.getCalorie();
        if (calorie != null) {
            stmt.bindDouble(11, calorie);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset points at this table's first column in the row, so queries that select other
        // columns first pass a larger offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Sport2503Record readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, and each isNull check returns null instead of getInt's or
        // getFloat's 0. For example, a NULL STEP becomes step == null, while a stored 0 becomes 0.
        Sport2503Record entity = new Sport2503Record( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bleMac
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // dateyear
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // datemonth
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // dateday
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // datetime
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // sportType
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // time
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // step
            cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // distance
            cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10) // calorie
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Sport2503Record entity, int offset) {
        // Refreshes an existing instance in place; every field, including id, is overwritten, and
        // NULL columns set the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBleMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDateyear(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDatemonth(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDateday(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDatetime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSportType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setStep(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setDistance(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setCalorie(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Sport2503Record entity, long rowId) {
        // rowId is the key SQLite assigned on insert; storing it gives the record a key for later
        // updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Sport2503Record entity) {
        // A null entity yields null rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Sport2503Record entity) {
        // Has no null check on entity, unlike getKey, so null throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update statements and in-place refreshes for Sport2503Record.
        return true;
    }
    
}
