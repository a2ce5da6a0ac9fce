/*
 * Maps AlphaStepsRecord objects to the ALPHA_STEPS table through greenDAO's AbstractDao, where
 * each row has only an auto-incremented _id. The static createTable and dropTable handle the
 * schema. bindValues writes the id to statement parameter 1, and readKey and readEntity read it
 * from cursor offset 0. updateKeyAfterInsert sets the id from the row id after an insert.
 */
package data.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.data.entity.AlphaStepsRecord;

import db.orm.session.DaoSession;

/** 
 * DAO for table "ALPHA_STEPS".
*/
public class AlphaStepsDao extends AbstractDao<AlphaStepsRecord, Long> {

    public static final String TABLENAME = "ALPHA_STEPS";

    /**
     * Properties of entity AlphaStepsRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Keep ordinal 0 in step with the _id position in createTable and with offset 0 in the
         * read methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public AlphaStepsDao(DaoConfig config) {
        super(config);
    }
    
    public AlphaStepsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true makes a repeated call a no-op; false makes SQLite fail when ALPHA_STEPS already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALPHA_STEPS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALPHA_STEPS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlphaStepsRecord entity) {
        // Clears leftover bindings from the previous record so an absent id ends up NULL, not
        // stale.
        stmt.clearBindings();

        Long id = entity.getId();
        // Skipping a null id leaves parameter 1 as NULL, so AUTOINCREMENT supplies the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlphaStepsRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AlphaStepsRecord readEntity(Cursor cursor, int offset) {
        AlphaStepsRecord entity = new AlphaStepsRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AlphaStepsRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AlphaStepsRecord entity, long rowId) {
        // Puts the generated row id into the record, after which hasKey returns true and getKey
        // returns that id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AlphaStepsRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlphaStepsRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
