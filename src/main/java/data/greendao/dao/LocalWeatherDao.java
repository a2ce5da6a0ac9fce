/*
 * Maps LocalWeatherRecord objects to the LOCAL_WEATHER table, which holds only the _id key column.
 * Binding, reading and key handling all work on that one column at ordinal 0. An entity inserted
 * with a null id gets its key from SQLite through updateKeyAfterInsert.
 */
package data.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.data.entity.LocalWeatherRecord;

import db.orm.session.DaoSession;

/** 
 * DAO for table "LOCAL_WEATHER".
*/
public class LocalWeatherDao extends AbstractDao<LocalWeatherRecord, Long> {

    /**
     * Also written out literally in createTable and dropTable.
     */
    public static final String TABLENAME = "LOCAL_WEATHER";

    /**
     * Properties of entity LocalWeatherRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property, so every bind uses index 1 and every read offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public LocalWeatherDao(DaoConfig config) {
        super(config);
    }
    
    public LocalWeatherDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A single AUTOINCREMENT primary key that aliases the rowid; ifNotExists true makes the
        // create a no-op on an existing table.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_WEATHER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes a drop of a missing table fail with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_WEATHER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalWeatherRecord entity) {
        // Clearing makes a null id go in as NULL instead of reusing an id bound by an earlier use
        // of the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // Left unbound when null, so SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalWeatherRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the entity's first column in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocalWeatherRecord readEntity(Cursor cursor, int offset) {
        // A NULL _id becomes a null id.
        LocalWeatherRecord entity = new LocalWeatherRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalWeatherRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LocalWeatherRecord entity, long rowId) {
        // rowId equals the new _id, e.g. 1 for the first row in an empty table.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalWeatherRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalWeatherRecord entity) {
        // entity must be non-null here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao update rows of this type by key.
        return true;
    }
    
}
