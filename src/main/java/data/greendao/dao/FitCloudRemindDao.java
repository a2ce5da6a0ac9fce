/*
 * Maps FitCloudRemindRecord objects to a SQLite table through greenDAO's AbstractDao. The table
 * has a single auto-incremented "_id" column. The static createTable and dropTable methods manage
 * the schema. bindValues copies the id into insert statements, and readKey and readEntity rebuild
 * records from cursor rows. After an insert with no id, updateKeyAfterInsert stores the row id
 * SQLite assigned back into the record, so the same object can then be updated or deleted by key.
 */
package data.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.data.entity.FitCloudRemindRecord;

import db.orm.session.DaoSession;

/** 
 * DAO for table "FIT_CLOUD_REMIND".
*/
public class FitCloudRemindDao extends AbstractDao<FitCloudRemindRecord, Long> {

    public static final String TABLENAME = "FIT_CLOUD_REMIND";

    /**
     * Properties of entity FitCloudRemindRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and column "_id" must agree with the create SQL, with bind index 1 and with
         * cursor column offset+0; the true argument marks this property as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public FitCloudRemindDao(DaoConfig config) {
        super(config);
    }
    
    public FitCloudRemindDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call on an existing table does nothing; with false the
        // statement fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FIT_CLOUD_REMIND\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FIT_CLOUD_REMIND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FitCloudRemindRecord entity) {
        // A statement keeps its bindings between executions, so they are cleared first; a null id
        // then stays unbound, which SQLite inserts as NULL and replaces with a new AUTOINCREMENT
        // row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FitCloudRemindRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so with offset 3 the key
        // comes from column 3; a NULL column gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FitCloudRemindRecord readEntity(Cursor cursor, int offset) {
        FitCloudRemindRecord entity = new FitCloudRemindRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FitCloudRemindRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FitCloudRemindRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FitCloudRemindRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FitCloudRemindRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
