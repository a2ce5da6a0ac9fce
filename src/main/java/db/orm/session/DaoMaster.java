/*
 * Ties the listed table DAOs of one greenDAO schema together. It creates or drops their tables,
 * registers their classes so this master holds a configuration for each, and produces DaoSession
 * objects from those configurations. A caller opens a database, for instance through the
 * OpenHelper classes below, passes it to a DaoMaster constructor, then calls newSession to get the
 * object that hands out DAOs. The helpers run createAllTables when the database file is new, and
 * DevOpenHelper answers an upgrade by dropping and recreating the listed tables. SCHEMA_VERSION is
 * the number that the helpers compare against the version stored in the database file.
 */
package db.orm.session;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import data.greendao.dao.StepsDao;
import data.greendao.dao.SleepDao;
import data.greendao.dao.RemindersDao;
import data.greendao.dao.SportDao;
import data.greendao.dao.SportGPSDao;
import data.greendao.dao.SportDeltaDao;
import data.greendao.dao.StepsCDao;
import data.greendao.dao.SleepCDao;
import data.greendao.dao.HeartrateCDao;
import data.greendao.dao.BLEStepsDao;
import data.greendao.dao.BLESleepDao;
import data.greendao.dao.BLEHeartRateDao;
import data.greendao.dao.BLERemindDao;
import data.greendao.dao.BleSportDao;
import data.greendao.dao.BleGPSSportDao;
import data.greendao.dao.BleGPSDao;
import data.greendao.dao.BleSwimDao;
import data.greendao.dao.AlphaStepsDao;
import data.greendao.dao.AlphaHeartRateDao;
import data.greendao.dao.AlphaSportDao;
import data.greendao.dao.AlphaSportGPSDao;
import data.greendao.dao.AlphaSportHRDao;
import data.greendao.dao.AlphaSportPaceDao;
import data.greendao.dao.MyProfileDao;
import data.greendao.dao.WdbSportDao;
import data.greendao.dao.WdbSportGPSDao;
import data.greendao.dao.WdbStepsDao;
import data.greendao.dao.WdbSleepDao;
import data.greendao.dao.WdbHeartRateDao;
import data.greendao.dao.WdbSportPaceDao;
import data.greendao.dao.Steps2503Dao;
import data.greendao.dao.HR2503Dao;
import data.greendao.dao.Sleep2503Dao;
import data.greendao.dao.Sport2503Dao;
import data.greendao.dao.ZHECGStepsDao;
import data.greendao.dao.ZHECGSleepDao;
import data.greendao.dao.ZhEcgHeartRateDao;
import data.greendao.dao.ZHECGOffLineEcgDao;
import data.greendao.dao.CRREPAStepsDao;
import data.greendao.dao.CRREPAHeartRateDao;
import data.greendao.dao.CRREPASleepDao;
import data.greendao.dao.CRREPASportDao;
import data.greendao.dao.FitCloudStepsDao;
import data.greendao.dao.FitCloudRemindDao;
import data.greendao.dao.FitCloudHRDao;
import data.greendao.dao.FitCloudSleepDao;
import data.greendao.dao.FitCloudSportDao;
import data.greendao.dao.FitCloudBPDao;
import data.greendao.dao.FitCloudBODao;
import data.greendao.dao.BleTempDao;
import data.greendao.dao.LocalWeatherDao;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the base class and to each OpenHelper. When it is higher than the version stored
     * in the file, the helper's onUpgrade runs, which for DevOpenHelper deletes the data. Example:
     * a file at version 1, opened after this is raised to 2, gets onUpgrade(db, 1, 2).
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each call runs one CREATE TABLE in the order listed. If ifNotExists is false and a table
        // already exists, that call throws, and the tables after it are not created. A new DAO
        // must be added here, in dropAllTables and in the constructor.
        StepsDao.createTable(db, ifNotExists);
        SleepDao.createTable(db, ifNotExists);
        RemindersDao.createTable(db, ifNotExists);
        SportDao.createTable(db, ifNotExists);
        SportGPSDao.createTable(db, ifNotExists);
        SportDeltaDao.createTable(db, ifNotExists);
        StepsCDao.createTable(db, ifNotExists);
        SleepCDao.createTable(db, ifNotExists);
        HeartrateCDao.createTable(db, ifNotExists);
        BLEStepsDao.createTable(db, ifNotExists);
        BLESleepDao.createTable(db, ifNotExists);
        BLEHeartRateDao.createTable(db, ifNotExists);
        BLERemindDao.createTable(db, ifNotExists);
        BleSportDao.createTable(db, ifNotExists);
        BleGPSSportDao.createTable(db, ifNotExists);
        BleGPSDao.createTable(db, ifNotExists);
        BleSwimDao.createTable(db, ifNotExists);
        AlphaStepsDao.createTable(db, ifNotExists);
        AlphaHeartRateDao.createTable(db, ifNotExists);
        AlphaSportDao.createTable(db, ifNotExists);
        AlphaSportGPSDao.createTable(db, ifNotExists);
        AlphaSportHRDao.createTable(db, ifNotExists);
        AlphaSportPaceDao.createTable(db, ifNotExists);
        MyProfileDao.createTable(db, ifNotExists);
        WdbSportDao.createTable(db, ifNotExists);
        WdbSportGPSDao.createTable(db, ifNotExists);
        WdbStepsDao.createTable(db, ifNotExists);
        WdbSleepDao.createTable(db, ifNotExists);
        WdbHeartRateDao.createTable(db, ifNotExists);
        WdbSportPaceDao.createTable(db, ifNotExists);
        Steps2503Dao.createTable(db, ifNotExists);
        HR2503Dao.createTable(db, ifNotExists);
        Sleep2503Dao.createTable(db, ifNotExists);
        Sport2503Dao.createTable(db, ifNotExists);
        ZHECGStepsDao.createTable(db, ifNotExists);
        ZHECGSleepDao.createTable(db, ifNotExists);
        ZhEcgHeartRateDao.createTable(db, ifNotExists);
        ZHECGOffLineEcgDao.createTable(db, ifNotExists);
        CRREPAStepsDao.createTable(db, ifNotExists);
        CRREPAHeartRateDao.createTable(db, ifNotExists);
        CRREPASleepDao.createTable(db, ifNotExists);
        CRREPASportDao.createTable(db, ifNotExists);
        FitCloudStepsDao.createTable(db, ifNotExists);
        FitCloudRemindDao.createTable(db, ifNotExists);
        FitCloudHRDao.createTable(db, ifNotExists);
        FitCloudSleepDao.createTable(db, ifNotExists);
        FitCloudSportDao.createTable(db, ifNotExists);
        FitCloudBPDao.createTable(db, ifNotExists);
        FitCloudBODao.createTable(db, ifNotExists);
        BleTempDao.createTable(db, ifNotExists);
        LocalWeatherDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Each call runs one DROP TABLE. With ifExists false, a missing table throws and stops the
        // remaining drops.
        StepsDao.dropTable(db, ifExists);
        SleepDao.dropTable(db, ifExists);
        RemindersDao.dropTable(db, ifExists);
        SportDao.dropTable(db, ifExists);
        SportGPSDao.dropTable(db, ifExists);
        SportDeltaDao.dropTable(db, ifExists);
        StepsCDao.dropTable(db, ifExists);
        SleepCDao.dropTable(db, ifExists);
        HeartrateCDao.dropTable(db, ifExists);
        BLEStepsDao.dropTable(db, ifExists);
        BLESleepDao.dropTable(db, ifExists);
        BLEHeartRateDao.dropTable(db, ifExists);
        BLERemindDao.dropTable(db, ifExists);
        BleSportDao.dropTable(db, ifExists);
        BleGPSSportDao.dropTable(db, ifExists);
        BleGPSDao.dropTable(db, ifExists);
        BleSwimDao.dropTable(db, ifExists);
        AlphaStepsDao.dropTable(db, ifExists);
        AlphaHeartRateDao.dropTable(db, ifExists);
        AlphaSportDao.dropTable(db, ifExists);
        AlphaSportGPSDao.dropTable(db, ifExists);
        AlphaSportHRDao.dropTable(db, ifExists);
        AlphaSportPaceDao.dropTable(db, ifExists);
        MyProfileDao.dropTable(db, ifExists);
        WdbSportDao.dropTable(db, ifExists);
        WdbSportGPSDao.dropTable(db, ifExists);
        WdbStepsDao.dropTable(db, ifExists);
        WdbSleepDao.dropTable(db, ifExists);
        WdbHeartRateDao.dropTable(db, ifExists);
        WdbSportPaceDao.dropTable(db, ifExists);
        Steps2503Dao.dropTable(db, ifExists);
        HR2503Dao.dropTable(db, ifExists);
        Sleep2503Dao.dropTable(db, ifExists);
        Sport2503Dao.dropTable(db, ifExists);
        ZHECGStepsDao.dropTable(db, ifExists);
        ZHECGSleepDao.dropTable(db, ifExists);
        ZhEcgHeartRateDao.dropTable(db, ifExists);
        ZHECGOffLineEcgDao.dropTable(db, ifExists);
        CRREPAStepsDao.dropTable(db, ifExists);
        CRREPAHeartRateDao.dropTable(db, ifExists);
        CRREPASleepDao.dropTable(db, ifExists);
        CRREPASportDao.dropTable(db, ifExists);
        FitCloudStepsDao.dropTable(db, ifExists);
        FitCloudRemindDao.dropTable(db, ifExists);
        FitCloudHRDao.dropTable(db, ifExists);
        FitCloudSleepDao.dropTable(db, ifExists);
        FitCloudSportDao.dropTable(db, ifExists);
        FitCloudBPDao.dropTable(db, ifExists);
        FitCloudBODao.dropTable(db, ifExists);
        BleTempDao.dropTable(db, ifExists);
        LocalWeatherDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and may first run onCreate or
        // DevOpenHelper.onUpgrade. So an older version on disk loses its rows before the session
        // is returned.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface and delegates to the
        // other constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class keeps db and the schema version. Each registerDaoClass call below then
        // adds a DaoConfig for that DAO to daoConfigMap, which both newSession methods hand to
        // DaoSession. A DAO left out here gets no config from this master.
        super(db, SCHEMA_VERSION);
        registerDaoClass(StepsDao.class);
        registerDaoClass(SleepDao.class);
        registerDaoClass(RemindersDao.class);
        registerDaoClass(SportDao.class);
        registerDaoClass(SportGPSDao.class);
        registerDaoClass(SportDeltaDao.class);
        registerDaoClass(StepsCDao.class);
        registerDaoClass(SleepCDao.class);
        registerDaoClass(HeartrateCDao.class);
        registerDaoClass(BLEStepsDao.class);
        registerDaoClass(BLESleepDao.class);
        registerDaoClass(BLEHeartRateDao.class);
        registerDaoClass(BLERemindDao.class);
        registerDaoClass(BleSportDao.class);
        registerDaoClass(BleGPSSportDao.class);
        registerDaoClass(BleGPSDao.class);
        registerDaoClass(BleSwimDao.class);
        registerDaoClass(AlphaStepsDao.class);
        registerDaoClass(AlphaHeartRateDao.class);
        registerDaoClass(AlphaSportDao.class);
        registerDaoClass(AlphaSportGPSDao.class);
        registerDaoClass(AlphaSportHRDao.class);
        registerDaoClass(AlphaSportPaceDao.class);
        registerDaoClass(MyProfileDao.class);
        registerDaoClass(WdbSportDao.class);
        registerDaoClass(WdbSportGPSDao.class);
        registerDaoClass(WdbStepsDao.class);
        registerDaoClass(WdbSleepDao.class);
        registerDaoClass(WdbHeartRateDao.class);
        registerDaoClass(WdbSportPaceDao.class);
        registerDaoClass(Steps2503Dao.class);
        registerDaoClass(HR2503Dao.class);
        registerDaoClass(Sleep2503Dao.class);
        registerDaoClass(Sport2503Dao.class);
        registerDaoClass(ZHECGStepsDao.class);
        registerDaoClass(ZHECGSleepDao.class);
        registerDaoClass(ZhEcgHeartRateDao.class);
        registerDaoClass(ZHECGOffLineEcgDao.class);
        registerDaoClass(CRREPAStepsDao.class);
        registerDaoClass(CRREPAHeartRateDao.class);
        registerDaoClass(CRREPASleepDao.class);
        registerDaoClass(CRREPASportDao.class);
        registerDaoClass(FitCloudStepsDao.class);
        registerDaoClass(FitCloudRemindDao.class);
        registerDaoClass(FitCloudHRDao.class);
        registerDaoClass(FitCloudSleepDao.class);
        registerDaoClass(FitCloudSportDao.class);
        registerDaoClass(FitCloudBPDao.class);
        registerDaoClass(FitCloudBODao.class);
        registerDaoClass(BleTempDao.class);
        registerDaoClass(LocalWeatherDao.class);
    }

    public DaoSession newSession() {
        // IdentityScopeType.Session makes the session cache loaded entities by key, so loading the
        // same row twice in one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, for example IdentityScopeType.None to get a
        // new object on each load.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}-
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Registers SCHEMA_VERSION with the underlying SQLiteOpenHelper so it can detect a new
            // or outdated database file.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            // Same as the constructor above, plus a custom cursor factory used for queries.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Called for a newly created database file, so plain CREATE TABLE is used without IF
            // NOT EXISTS. A table that already existed would throw here.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            // Builds on OpenHelper, so table creation for a new file is unchanged; only the
            // upgrade behaviour differs.
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Runs when the stored version is lower than SCHEMA_VERSION. No data is migrated: for
            // example, oldVersion 1 and newVersion 2 still lead to dropping all the listed tables.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that a table which was never created does not stop the remaining
            // drops.
            dropAllTables(db, true);
            // Recreates the tables empty through the same path as a new database. This must come
            // after the drops, or the plain CREATE statements would fail on tables that still
            // exist.
            onCreate(db);
        }
    }

}
