package app.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

import db.orm.session.DaoMaster;

/**
 * Opens the old greenDAO database ("osport.db") that DaoManager reads. Tables are created on first
 * open; an upgrade or downgrade keeps the stored rows and only adds tables that are missing, since
 * the rows are there to be migrated. The encrypted open (getEncryptedWritableDb) is greenDAO's own:
 * it throws when SQLCipher is not on the class path, and DaoManager then opens the plain file.
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(wrap(db), true);
    }
}
