/*
 * Maps AlphaSportGPSRecord objects to the ALPHA_SPORT_GPS table through greenDAO's AbstractDao,
 * storing nothing but an auto-incremented _id. createTable and dropTable build and remove the
 * table. bindValues puts a record's id into parameter 1 of a statement, while readKey and
 * readEntity read column offset 0 of a cursor back into a key or record. updateKeyAfterInsert then
 * gives an inserted record the row id SQLite produced.
 */
package data.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.data.entity.AlphaSportGPSRecord;

import db.orm.session.DaoSession;

/** 
 * DAO for table "ALPHA_SPORT_GPS".
*/
public class AlphaSportGPSDao extends AbstractDao<AlphaSportGPSRecord, Long> {

    public static final String TABLENAME = "ALPHA_SPORT_GPS";

    /**
     * Properties of entity AlphaSportGPSRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 ties this property to cursor offset 0 and to statement parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public AlphaSportGPSDao(DaoConfig config) {
        super(config);
    }
    
    public AlphaSportGPSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALPHA_SPORT_GPS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALPHA_SPORT_GPS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlphaSportGPSRecord entity) {
        // Clearing is needed because the same statement serves several records; a previous
        // record's id would otherwise leak into this one.
        stmt.clearBindings();

        Long id = entity.getId();
        // Only a non-null id is bound; a null one stays NULL so AUTOINCREMENT assigns the key on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlphaSportGPSRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the start of this entity's columns, so with offset 3 it reads column 3;
        // NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AlphaSportGPSRecord readEntity(Cursor cursor, int offset) {
        AlphaSportGPSRecord entity = new AlphaSportGPSRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AlphaSportGPSRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AlphaSportGPSRecord entity, long rowId) {
        // Stores the generated row id in the record and returns it as the key, keeping record and
        // table in step after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AlphaSportGPSRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlphaSportGPSRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
