/*
 * Maps SportDeltaRecord objects to rows of the SPORT_DELTA table through greenDAO, and the table
 * holds only the auto-increment _id key. createTable builds the table and bindValues fills an
 * insert statement from an entity. readKey and readEntity turn cursor rows back into objects, and
 * updateKeyAfterInsert writes the new row id onto the saved entity.
 */
package data.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.data.entity.SportDeltaRecord;

import db.orm.session.DaoSession;

/** 
 * DAO for table "SPORT_DELTA".
*/
public class SportDeltaDao extends AbstractDao<SportDeltaRecord, Long> {

    public static final String TABLENAME = "SPORT_DELTA";

    /**
     * Properties of entity SportDeltaRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor offset used in readEntity, and ordinal plus one is the bind
         * index used in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public SportDeltaDao(DaoConfig config) {
        super(config);
    }
    
    public SportDeltaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite never reuses an id, even after the row with the highest id is
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_DELTA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_DELTA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportDeltaRecord entity) {
        // This sets parameter 1 back to NULL, so an entity without an id is inserted as NULL and
        // gets a fresh id, not one bound for an earlier entity on this statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /**
     * This binds the same values as the DatabaseStatement overload, but for raw Android
     * statements; the two must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SportDeltaRecord entity) {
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
    public SportDeltaRecord readEntity(Cursor cursor, int offset) {
        SportDeltaRecord entity = new SportDeltaRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SportDeltaRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SportDeltaRecord entity, long rowId) {
        // The rowid SQLite returns equals _id because _id is the INTEGER PRIMARY KEY, so the
        // entity now carries its stored key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SportDeltaRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportDeltaRecord entity) {
        // Unlike getKey, this needs a non-null entity; false means no id is set, as for a record
        // before updateKeyAfterInsert runs.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
