/*
 * Maps SportRecord objects to rows of the 28-column BLE_GPSSPORT SQLite table through greenDAO's
 * AbstractDao hooks. The Properties ordinals 0 to 27 set one column order shared by createTable,
 * both bindValues overloads (parameter = ordinal + 1) and both readEntity methods (column = offset
 * + ordinal). String fields are stored as TEXT and Integer fields as INTEGER. A null field is left
 * unbound and stored as NULL, and reads back as null. SQLite generates the _id on insert, and
 * updateKeyAfterInsert copies it into the record for later updates and deletes.
 */
package data.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import i.a.a.SportRecord;

import db.orm.session.DaoSession;

/** 
 * DAO for table "BLE_GPSSPORT".
*/
public class BleGPSSportDao extends AbstractDao<SportRecord, Long> {

    /**
     * createTable and dropTable use this name as a literal rather than through this constant.
     */
    public static final String TABLENAME = "BLE_GPSSPORT";

    /**
     * Properties of entity SportRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The single primary key, mapped to "_id". All other properties pass false for primary
         * key, so hasKey and getKey look only at id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * From here on, each ordinal must equal the column's position in createTable. For example,
         * mid at ordinal 1 binds to parameter 2 and is read from cursor column offset+1.
         */
        public final static Property Mid = new Property(1, String.class, "mid", false, "MID");
        public final static Property BleMac = new Property(2, String.class, "bleMac", false, "BLE_MAC");
        public final static Property Upload = new Property(3, Integer.class, "upload", false, "UPLOAD");
        /**
         * date and dateTime are stored as plain TEXT, separate from the INTEGER year, month, day,
         * hour, minute and second columns. This code does not keep the two forms consistent with
         * each other.
         */
        public final static Property Date = new Property(4, String.class, "date", false, "DATE");
        public final static Property DateTime = new Property(5, String.class, "dateTime", false, "DATE_TIME");
        public final static Property DateYear = new Property(6, Integer.class, "dateYear", false, "DATE_YEAR");
        public final static Property DateMonth = new Property(7, Integer.class, "dateMonth", false, "DATE_MONTH");
        public final static Property DateDay = new Property(8, Integer.class, "dateDay", false, "DATE_DAY");
        public final static Property Hour = new Property(9, Integer.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(10, Integer.class, "minute", false, "MINUTE");
        public final static Property Second = new Property(11, Integer.class, "second", false, "SECOND");
        public final static Property Mode = new Property(12, Integer.class, "mode", false, "MODE");
        public final static Property SportTime = new Property(13, Integer.class, "sportTime", false, "SPORT_TIME");
        public final static Property SportDistance = new Property(14, Integer.class, "sportDistance", false, "SPORT_DISTANCE");
        public final static Property SportCalorie = new Property(15, Integer.class, "sportCalorie", false, "SPORT_CALORIE");
        public final static Property SportStep = new Property(16, Integer.class, "sportStep", false, "SPORT_STEP");
        public final static Property MaxHeart = new Property(17, Integer.class, "maxHeart", false, "MAX_HEART");
        public final static Property AvgHeart = new Property(18, Integer.class, "avgHeart", false, "AVG_HEART");
        public final static Property MinHeart = new Property(19, Integer.class, "minHeart", false, "MIN_HEART");
        public final static Property MaxFrequency = new Property(20, Integer.class, "maxFrequency", false, "MAX_FREQUENCY");
        public final static Property AvgFrequency = new Property(21, Integer.class, "avgFrequency", false, "AVG_FREQUENCY");
        public final static Property MinFrequency = new Property(22, Integer.class, "minFrequency", false, "MIN_FREQUENCY");
        public final static Property MaxPace = new Property(23, Integer.class, "maxPace", false, "MAX_PACE");
        public final static Property AvgPace = new Property(24, Integer.class, "avgPace", false, "AVG_PACE");
        public final static Property MinPace = new Property(25, Integer.class, "minPace", false, "MIN_PACE");
        public final static Property PictureFilePath = new Property(26, String.class, "pictureFilePath", false, "PICTURE_FILE_PATH");
        /**
         * The last column at ordinal 27, bound at parameter 28. A new column would take ordinal 28
         * and parameter 29.
         */
        public final static Property Reserve0 = new Property(27, String.class, "reserve0", false, "RESERVE0");
    }


    /**
     * Constructor used without a session. The two-argument form also passes the DaoSession to
     * AbstractDao.
     */
    public BleGPSSportDao(DaoConfig config) {
        super(config);
    }
    
    public BleGPSSportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creation is skipped without error if BLE_GPSSPORT already exists.
        // With false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns are declared in ordinal order, with _id as an AUTOINCREMENT INTEGER PRIMARY
        // KEY. Rows inserted without an id get a value above any used before. No other column has
        // a NOT NULL or UNIQUE constraint, so duplicate or partly empty records are accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"BLE_GPSSPORT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MID\" TEXT," + // 1: mid
                "\"BLE_MAC\" TEXT," + // 2: bleMac
                "\"UPLOAD\" INTEGER," + // 3: upload
                "\"DATE\" TEXT," + // 4: date
                "\"DATE_TIME\" TEXT," + // 5: dateTime
                "\"DATE_YEAR\" INTEGER," + // 6: dateYear
                "\"DATE_MONTH\" INTEGER," + // 7: dateMonth
                "\"DATE_DAY\" INTEGER," + // 8: dateDay
                "\"HOUR\" INTEGER," + // 9: hour
                "\"MINUTE\" INTEGER," + // 10: minute
                "\"SECOND\" INTEGER," + // 11: second
                "\"MODE\" INTEGER," + // 12: mode
                "\"SPORT_TIME\" INTEGER," + // 13: sportTime
                "\"SPORT_DISTANCE\" INTEGER," + // 14: sportDistance
                "\"SPORT_CALORIE\" INTEGER," + // 15: sportCalorie
                "\"SPORT_STEP\" INTEGER," + // 16: sportStep
                "\"MAX_HEART\" INTEGER," + // 17: maxHeart
                "\"AVG_HEART\" INTEGER," + // 18: avgHeart
                "\"MIN_HEART\" INTEGER," + // 19: minHeart
                "\"MAX_FREQUENCY\" INTEGER," + // 20: maxFrequency
                "\"AVG_FREQUENCY\" INTEGER," + // 21: avgFrequency
                "\"MIN_FREQUENCY\" INTEGER," + // 22: minFrequency
                "\"MAX_PACE\" INTEGER," + // 23: maxPace
                "\"AVG_PACE\" INTEGER," + // 24: avgPace
                "\"MIN_PACE\" INTEGER," + // 25: minPace
                "\"PICTURE_FILE_PATH\" TEXT," + // 26: pictureFilePath
                "\"RESERVE0\" TEXT);"); // 27: reserve0
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS only stops the error for a missing table. An existing table is dropped
        // together with all its rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLE_GPSSPORT\"";
        db.execSQL(sql);
    }

    /**
     * Fills a reused insert or update statement from the record, binding each non-null field at
     * its ordinal plus one. This overload and the SQLiteStatement one must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SportRecord entity) {
        // Without clearing, any field that is null in this record would keep the value bound for
        // the previously saved record, instead of being stored as NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so SQLite generates the key on insert. A set id is
        // inserted as given, and a plain insert with an id already present breaks the primary key
        // constraint.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // String fields bind through bindString. A null string is skipped and stored as NULL,
        // while an empty string is stored as a TEXT value.
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }

        String bleMac = entity.getBleMac();
        if (bleMac != null) {
            stmt.bindString(3, bleMac);
        }

        // Integer fields widen to long for bindLong. Each one is skipped when null, so that column
        // stays NULL.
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

        // hour, minute and second bind at parameters 10, 11 and 12, one above their ordinals 9, 10
        // and 11.
        Integer hour = entity.getHour();
        if (hour != null) {
            stmt.bindLong(10, hour);
        }

        Integer minute = entity.getMinute();
        if (minute != null) {
            stmt.bindLong(11, minute);
        }

        Integer second = entity.getSecond();
        if (second != null) {
            stmt.bindLong(12, second);
        }

        Integer mode = entity.getMode();
        if (mode != null) {
            stmt.bindLong(13, mode);
        }

        Integer sportTime = entity.getSportTime();
        if (sportTime != null) {
            stmt.bindLong(14, sportTime);
        }

        Integer sportDistance = entity.getSportDistance();
        if (sportDistance != null) {
            stmt.bindLong(15, sportDistance);
        }

        Integer sportCalorie = entity.getSportCalorie();
        if (sportCalorie != null) {
            stmt.bindLong(16, sportCalorie);
        }

        Integer sportStep = entity.getSportStep();
        if (sportStep != null) {
            stmt.bindLong(17, sportStep);
        }

        // The heart, frequency and pace fields bind in max, avg, min order at parameters 18 to 26.
        // Swapping two of them here without swapping them in readEntity would store values under
        // the wrong column.
        Integer maxHeart = entity.getMaxHeart();
        if (maxHeart != null) {
            stmt.bindLong(18, maxHeart);
        }

        Integer avgHeart = entity.getAvgHeart();
        if (avgHeart != null) {
            stmt.bindLong(19, avgHeart);
        }

        Integer minHeart = entity.getMinHeart();
        if (minHeart != null) {
            stmt.bindLong(20, minHeart);
        }

        Integer maxFrequency = entity.getMaxFrequency();
        if (maxFrequency != null) {
            stmt.bindLong(21, maxFrequency);
        }

        Integer avgFrequency = entity.getAvgFrequency();
        if (avgFrequency != null) {
            stmt.bindLong(22, avgFrequency);
        }

        Integer minFrequency = entity.getMinFrequency();
        if (minFrequency != null) {
            stmt.bindLong(23, minFrequency);
        }

        Integer maxPace = entity.getMaxPace();
        if (maxPace != null) {
            stmt.bindLong(24, maxPace);
        }

        Integer avgPace = entity.getAvgPace();
        if (avgPace != null) {
            stmt.bindLong(25, avgPace);
        }

        Integer minPace = entity.getMinPace();
        if (minPace != null) {
            stmt.bindLong(26, minPace);
        }

        String pictureFilePath = entity.getPictureFilePath();
        if (pictureFilePath != null) {
            stmt.bindString(27, pictureFilePath);
        }

        // reserve0 binds last, at parameter 28, to match its ordinal 27.
        String reserve0 = entity.getReserve0();
        if (reserve0 != null) {
            stmt.bindString(28, reserve0);
        }
    }

    /**
     * Plain Android SQLiteStatement version, with the same indexes and null skipping as the
     * DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SportRecord entity) {
        // Clears bindings left from earlier use of the statement, for the same reason as in the
        // other overload.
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

        Integer hour = entity.getHour();
        if (hour != null) {
            stmt.bindLong(10, hour);
        }

        Integer minute = entity.getMinute();
        if (minute != null) {
            stmt.bindLong(11, minute);
        }

        Integer second = entity.getSecond();
        if (second != null) {
            stmt.bindLong(12, second);
        }

        Integer mode = entity.getMode();
        if (mode != null) {
            stmt.bindLong(13, mode);
        }

        Integer sportTime = entity.getSportTime();
        if (sportTime != null) {
            stmt.bindLong(14, sportTime);
        }

        Integer sportDistance = entity.getSportDistance();
        if (sportDistance != null) {
            stmt.bindLong(15, sportDistance);
        }

        Integer sportCalorie = entity.getSportCalorie();
        if (sportCalorie != null) {
            stmt.bindLong(16, sportCalorie);
        }

        Integer sportStep = entity.getSportStep();
        if (sportStep != null) {
            stmt.bindLong(17, sportStep);
        }

        Integer maxHeart = entity.getMaxHeart();
        if (maxHeart != null) {
            stmt.bindLong(18, maxHeart);
        }

        Integer avgHeart = entity.getAvgHeart();
        if (avgHeart != null) {
            stmt.bindLong(19, avgHeart);
        }

        Integer minHeart = entity.getMinHeart();
        if (minHeart != null) {
            stmt.bindLong(20, minHeart);
        }

        Integer maxFrequency = entity.getMaxFrequency();
        if (maxFrequency != null) {
            stmt.bindLong(21, maxFrequency);
        }

        Integer avgFrequency = entity.getAvgFrequency();
        if (avgFrequency != null) {
            stmt.bindLong(22, avgFrequency);
        }

        Integer minFrequency = entity.getMinFrequency();
        if (minFrequency != null) {
            stmt.bindLong(23, minFrequency);
        }

        Integer maxPace = entity.getMaxPace();
        if (maxPace != null) {
            stmt.bindLong(24, maxPace);
        }

        Integer avgPace = entity.getAvgPace();
        if (avgPace != null) {
            stmt.bindLong(25, avgPace);
        }

        Integer minPace = entity.getMinPace();
        if (minPace != null) {
            stmt.bindLong(26, minPace);
        }

        String pictureFilePath = entity.getPictureFilePath();
        if (pictureFilePath != null) {
            stmt.bindString(27, pictureFilePath);
        }

        String reserve0 = entity.getReserve0();
        if (reserve0 != null) {
            stmt.bindString(28, reserve0);
        }
    }

    /**
     * Returns the _id at column offset, or null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates a record from the cursor row, reading each field at offset plus its ordinal. offset
     * is 0 when the row holds only this table's columns, and larger when other columns come first.
     * With offset 2, for example, maxHeart (ordinal 17) is read from column 19 and reserve0 from
     * column 29.
     */
    @Override
    public SportRecord readEntity(Cursor cursor, int offset) {
        // The 28 values are passed to the SportRecord constructor by position, in ordinal order.
        // Adding or moving a column means changing this list, the constructor, createTable and
        // Properties together.
        SportRecord entity = new SportRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bleMac
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // upload
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // date
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dateTime
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // dateYear
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // dateMonth
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // dateDay
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // hour
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // minute
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // second
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // mode
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // sportTime
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // sportDistance
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // sportCalorie
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // sportStep
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // maxHeart
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // avgHeart
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // minHeart
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // maxFrequency
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // avgFrequency
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // minFrequency
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // maxPace
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // avgPace
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // minPace
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // pictureFilePath
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // reserve0
        );
        return entity;
    }
     
    /**
     * Overwrites all 28 fields of an existing record from the row, using the same positions as the
     * constructing readEntity. Fields whose columns are NULL become null rather than keeping their
     * previous values.
     */
    @Override
    public void readEntity(Cursor cursor, SportRecord entity, int offset) {
        // Every setter follows the same pattern: isNull is checked first, because getInt or
        // getLong on a NULL column would give 0 rather than null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBleMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpload(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDateYear(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDateMonth(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDateDay(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setHour(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setMinute(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setSecond(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setMode(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        // getInt narrows the stored INTEGER to int. A value beyond the int range written by other
        // code would not read back as stored.
        entity.setSportTime(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setSportDistance(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setSportCalorie(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setSportStep(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setMaxHeart(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setAvgHeart(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setMinHeart(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setMaxFrequency(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setAvgFrequency(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setMinFrequency(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setMaxPace(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setAvgPace(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setMinPace(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setPictureFilePath(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setReserve0(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    /**
     * Called with the row id SQLite assigned on insert. Storing it makes getKey and hasKey report
     * the record as saved, so later updates and deletes target this row.
     */
    @Override
    protected final Long updateKeyAfterInsert(SportRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Handles a null entity by returning null, whereas hasKey needs a non-null one.
     */
    @Override
    public Long getKey(SportRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must not be null. A null id means the record has not been inserted yet.
     */
    @Override
    public boolean hasKey(SportRecord entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that SportRecord instances may be changed after
     * construction, which both the key write-back after insert and the in-place readEntity rely
     * on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
