/*
 * Persists FitCloudSleepRecord objects in a seven-column SQLite table via greenDAO. The columns
 * are an auto-incremented key, five nullable INTEGER date parts (year, month, day, hour, minute)
 * and a Boolean subsection flag stored as INTEGER. Writes go through bindValues, which puts each
 * non-null field at bind index ordinal+1, and reads go through readEntity, which takes the same
 * fields from cursor column offset+ordinal. The Properties ordinals, the column order in
 * createTable, the bind indexes and the cursor offsets must stay in step, so adding or moving a
 * column means changing all four the same way. After an insert, updateKeyAfterInsert writes the
 * new row id into the record.
 */
package data.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.data.entity.FitCloudSleepRecord;

import db.orm.session.DaoSession;

/** 
 * DAO for table "FIT_CLOUD_SLEEP".
*/
public class FitCloudSleepDao extends AbstractDao<FitCloudSleepRecord, Long> {

    public static final String TABLENAME = "FIT_CLOUD_SLEEP";

    /**
     * Properties of entity FitCloudSleepRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DateYear = new Property(1, Integer.class, "dateYear", false, "DATE_YEAR");
        public final static Property DateMonth = new Property(2, Integer.class, "dateMonth", false, "DATE_MONTH");
        public final static Property DateDay = new Property(3, Integer.class, "dateDay", false, "DATE_DAY");
        public final static Property DateHour = new Property(4, Integer.class, "dateHour", false, "DATE_HOUR");
        public final static Property DateMin = new Property(5, Integer.class, "dateMin", false, "DATE_MIN");
        /**
         * SQLite has no boolean type, so this Boolean lives in an INTEGER column as 1 or 0 and is
         * read back as "not zero".
         */
        public final static Property Subsection = new Property(6, Boolean.class, "subsection", false, "SUBSECTION");
    }


    public FitCloudSleepDao(DaoConfig config) {
        super(config);
    }
    
    public FitCloudSleepDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No data column is declared NOT NULL, matching the nullable wrapper types in the record;
        // only "_id" gets values generated by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"FIT_CLOUD_SLEEP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE_YEAR\" INTEGER," + // 1: dateYear
                "\"DATE_MONTH\" INTEGER," + // 2: dateMonth
                "\"DATE_DAY\" INTEGER," + // 3: dateDay
                "\"DATE_HOUR\" INTEGER," + // 4: dateHour
                "\"DATE_MIN\" INTEGER," + // 5: dateMin
                "\"SUBSECTION\" INTEGER);"); // 6: subsection
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FIT_CLOUD_SLEEP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FitCloudSleepRecord entity) {
        // Clearing drops values left by an earlier entity on a reused statement; each null field
        // below is then skipped and inserted as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer dateYear = entity.getDateYear();
        if (dateYear != null) {
            stmt.bindLong(2, dateYear);
        }

        Integer dateMonth = entity.getDateMonth();
        if (dateMonth != null) {
            stmt.bindLong(3, dateMonth);
        }

        Integer dateDay = entity.getDateDay();
        if (dateDay != null) {
            stmt.bindLong(4, dateDay);
        }

        Integer dateHour = entity.getDateHour();
        if (dateHour != null) {
            stmt.bindLong(5, dateHour);
        }

        Integer dateMin = entity.getDateMin();
        if (dateMin != null) {
            stmt.bindLong(6, dateMin);
        }

        Boolean subsection = entity.getSubsection();
        if (subsection != null) {
            // true binds 1 and false binds 0 at index 7, the SUBSECTION column; null skips the
            // bind so the column is NULL, a third state distinct from false.
            stmt.bindLong(7, subsection ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FitCloudSleepRecord entity) {
        // Binds the same values as the DatabaseStatement overload, but for Android's
        // SQLiteStatement; the two must write identical indexes or rows would differ by which
        // statement type greenDAO uses.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer dateYear = entity.getDateYear();
        if (dateYear != null) {
            stmt.bindLong(2, dateYear);
        }

        Integer dateMonth = entity.getDateMonth();
        if (dateMonth != null) {
            stmt.bindLong(3, dateMonth);
        }

        Integer dateDay = entity.getDateDay();
        if (dateDay != null) {
            stmt.bindLong(4, dateDay);
        }

        Integer dateHour = entity.getDateHour();
        if (dateHour != null) {
            stmt.bindLong(5, dateHour);
        }

        Integer dateMin = entity.getDateMin();
        if (dateMin != null) {
            stmt.bindLong(6, dateMin);
        }

        Boolean subsection = entity.getSubsection();
        if (subsection != null) {
            stmt.bindLong(7, subsection ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FitCloudSleepRecord readEntity(Cursor cursor, int offset) {
        // Arguments follow the record constructor's parameter order, which must match the column
        // order; with offset 0, dateYear comes from column 1 and subsection from column 6.
        FitCloudSleepRecord entity = new FitCloudSleepRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // dateYear
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // dateMonth
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // dateDay
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // dateHour
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // dateMin
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0 // subsection
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FitCloudSleepRecord entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the constructing
        // overload; every field is overwritten, with null wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDateYear(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setDateMonth(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDateDay(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDateHour(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDateMin(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        // getShort(...) != 0 means any non-zero stored value, such as 2, reads as true, while NULL
        // reads as null rather than false.
        entity.setSubsection(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FitCloudSleepRecord entity, long rowId) {
        // rowId is the value SQLite assigned to "_id"; storing it lets later updates and deletes
        // find this row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FitCloudSleepRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FitCloudSleepRecord entity) {
        // Expects a non-null entity, and reports false for a record whose id is still null, such
        // as one not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
