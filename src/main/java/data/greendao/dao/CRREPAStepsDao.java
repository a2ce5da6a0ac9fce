/*
 * Maps CRREPAStepsRecord objects onto the CRREPASTEPS table with greenDAO's AbstractDao, and the
 * table has a single auto-incremented _id column. createTable and dropTable are static so that
 * schema code can call them without an instance, and the table must exist before any insert or
 * query. Writes go through bindValues and then updateKeyAfterInsert, which stores the new row id
 * on the entity. Reads go through readKey and readEntity, which map a NULL id to null.
 */
package data.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.data.entity.CRREPAStepsRecord;

import db.orm.session.DaoSession;

/** 
 * DAO for table "CRREPASTEPS".
*/
public class CRREPAStepsDao extends AbstractDao<CRREPAStepsRecord, Long> {

    public static final String TABLENAME = "CRREPASTEPS";

    /**
     * Properties of entity CRREPAStepsRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The single property: ordinal 0 matches bind index 1 and cursor position offset + 0, and
         * the name _id matches the create statement.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public CRREPAStepsDao(DaoConfig config) {
        super(config);
    }
    
    public CRREPAStepsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL gains IF NOT EXISTS, so repeated calls against an existing
        // table do not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CRREPASTEPS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail; with true it becomes
        // DROP TABLE IF EXISTS and does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CRREPASTEPS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CRREPAStepsRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CRREPAStepsRecord entity) {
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
    public CRREPAStepsRecord readEntity(Cursor cursor, int offset) {
        CRREPAStepsRecord entity = new CRREPAStepsRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CRREPAStepsRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CRREPAStepsRecord entity, long rowId) {
        // After an insert, the row id SQLite assigned is stored on the entity and returned boxed
        // as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CRREPAStepsRecord entity) {
        if(entity != null) {
            // A null entity yields a null key instead of an exception, the same result as a record
            // whose id has not been set.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CRREPAStepsRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
