/*
 * Maps AlphaSportHRRecord objects to the ALPHA_SPORT_HR table by way of greenDAO's AbstractDao,
 * and the table holds only an auto-incremented _id. The static createTable and dropTable handle
 * the schema. For writes, bindValues binds the id as parameter 1; for reads, readKey and
 * readEntity take column offset 0. updateKeyAfterInsert copies the row id of a fresh insert into
 * the record.
 */
package data.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.data.entity.AlphaSportHRRecord;

import db.orm.session.DaoSession;

/** 
 * DAO for table "ALPHA_SPORT_HR".
*/
public class AlphaSportHRDao extends AbstractDao<AlphaSportHRRecord, Long> {

    public static final String TABLENAME = "ALPHA_SPORT_HR";

    /**
     * Properties of entity AlphaSportHRRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal 0 here, the _id position in createTable and offset 0 in the read methods
         * have to stay aligned.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public AlphaSportHRDao(DaoConfig config) {
        super(config);
    }
    
    public AlphaSportHRDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is harmless on an existing table; with false SQLite
        // fails if ALPHA_SPORT_HR is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALPHA_SPORT_HR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALPHA_SPORT_HR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlphaSportHRRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, i.e. NULL, which lets AUTOINCREMENT pick a key never used
        // before in this table.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlphaSportHRRecord entity) {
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
    public AlphaSportHRRecord readEntity(Cursor cursor, int offset) {
        AlphaSportHRRecord entity = new AlphaSportHRRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AlphaSportHRRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AlphaSportHRRecord entity, long rowId) {
        // Copies the row id into the record so a later getKey returns it, e.g. row 12 makes getKey
        // return 12.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AlphaSportHRRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlphaSportHRRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares that records of this type may be changed in place, as
        // updateKeyAfterInsert and the second readEntity do through setId.
        return true;
    }
    
}
