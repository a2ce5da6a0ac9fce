/*
 * Opens the app's greenDAO database "osport.db" once and exposes its table accessors through a
 * process-wide singleton. The first getInstance call builds a DaoMaster and a session-scoped
 * DaoSession if OSportApplciation does not already hold one, and stores both in that class's
 * static fields so every other reader of those fields shares the same connection and entity cache.
 * It then copies DAO references from the session into this object's public fields. Later calls
 * return the cached instance without touching the database. If setup throws, the instance is
 * cleared so the next call starts again.
 */
package app.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dradanor.orunningplus.OSportApplciation;

import data.greendao.dao.AlphaHeartRateDao;
import data.greendao.dao.AlphaSportDao;
import data.greendao.dao.AlphaSportGPSDao;
import data.greendao.dao.AlphaSportHRDao;
import data.greendao.dao.AlphaSportPaceDao;
import data.greendao.dao.AlphaStepsDao;
import data.greendao.dao.BLEHeartRateDao;
import data.greendao.dao.BLERemindDao;
import data.greendao.dao.BLESleepDao;
import data.greendao.dao.BLEStepsDao;
import data.greendao.dao.BleGPSDao;
import data.greendao.dao.BleGPSSportDao;
import data.greendao.dao.BleSportDao;
import data.greendao.dao.BleSwimDao;
import data.greendao.dao.BleTempDao;
import data.greendao.dao.CRREPAHeartRateDao;
import data.greendao.dao.CRREPASleepDao;
import data.greendao.dao.CRREPASportDao;
import data.greendao.dao.CRREPAStepsDao;
import data.greendao.dao.FitCloudBODao;
import data.greendao.dao.FitCloudBPDao;
import data.greendao.dao.FitCloudHRDao;
import data.greendao.dao.FitCloudRemindDao;
import data.greendao.dao.FitCloudSleepDao;
import data.greendao.dao.FitCloudSportDao;
import data.greendao.dao.FitCloudStepsDao;
import data.greendao.dao.HR2503Dao;
import data.greendao.dao.HeartrateCDao;
import data.greendao.dao.LocalWeatherDao;
import data.greendao.dao.MyProfileDao;
import data.greendao.dao.RemindersDao;
import data.greendao.dao.Sleep2503Dao;
import data.greendao.dao.SleepCDao;
import data.greendao.dao.SleepDao;
import data.greendao.dao.Sport2503Dao;
import data.greendao.dao.SportDao;
import data.greendao.dao.SportDeltaDao;
import data.greendao.dao.SportGPSDao;
import data.greendao.dao.Steps2503Dao;
import data.greendao.dao.StepsCDao;
import data.greendao.dao.StepsDao;
import data.greendao.dao.WdbHeartRateDao;
import data.greendao.dao.WdbSleepDao;
import data.greendao.dao.WdbSportDao;
import data.greendao.dao.WdbSportGPSDao;
import data.greendao.dao.WdbSportPaceDao;
import data.greendao.dao.WdbStepsDao;
import data.greendao.dao.ZHECGOffLineEcgDao;
import data.greendao.dao.ZHECGSleepDao;
import data.greendao.dao.ZHECGStepsDao;
import data.greendao.dao.ZhEcgHeartRateDao;

import app.util.AppLogger;

import db.orm.session.DaoMaster;
import db.orm.session.DaoSession;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The public DAO fields stay null until getInstance has run to the end; each one refers to the
 * same DAO object that the shared DaoSession holds.
 */
public class DaoManager {
    /**
     * Assigned before the DAO fields are filled and reset to null on failure, so code should get
     * it through the synchronized getInstance rather than reading this field directly.
     */
    public static DaoManager instance;
    /**
     * Set once from the first caller, using the application context so it does not hold on to an
     * activity; opening the database below uses the caller's own context instead.
     */
    public static Context appContext;
    public BLEHeartRateDao bleHeartRateDao;
    public BLESleepDao bleSleepDao;
    public BLEStepsDao bleStepsDao;
    public BleGPSDao bleGpsDao;
    public BleGPSSportDao bleGpsSportDao;
    public BleSportDao bleSportDao;
    public BleTempDao bleTempDao;
    /**
     * Always the same object as OSportApplciation.daoSession at the moment this instance was
     * built.
     */
    public DaoSession daoSession;
    public FitCloudBODao fitCloudBODao;
    public FitCloudBPDao fitCloudBPDao;
    public FitCloudHRDao fitCloudHRDao;
    public FitCloudSleepDao fitCloudSleepDao;
    public FitCloudSportDao fitCloudSportDao;
    public FitCloudStepsDao fitCloudStepsDao;
    public HR2503Dao hr2503Dao;
    public HeartrateCDao heartrateCDao;
    public Sleep2503Dao sleep2503Dao;
    public SleepDao sleepDao;
    public Sport2503Dao sport2503Dao;
    public SportDao sportDao;
    public Steps2503Dao steps2503Dao;
    public StepsCDao stepsCDao;
    public StepsDao stepsDao;
    public ZHECGSleepDao zhEcgSleepDao;
    public ZHECGStepsDao zhEcgStepsDao;
    public ZhEcgHeartRateDao zhEcgHeartRateDao;

    /**
     * Synchronized so two concurrent first calls cannot both open the database or build two
     * singletons; the context must be non-null on the first call and is ignored on every later
     * one.
     */
    public static synchronized DaoManager getInstance(Context context) {
        if (instance == null) {
            try {
            instance = new DaoManager();
            if (appContext == null) {
                appContext = context.getApplicationContext();
            }
            DaoManager daoManager = instance;
            // An existing application-wide session is reused as is, so the database is opened here
            // only when nothing has created a session yet.
            if (OSportApplciation.daoSession == null) {
                DaoMaster daoMaster = OSportApplciation.daoMaster;
                DaoSession session = null;
                if (daoMaster == null) {
                    if (OSportApplciation.daoMaster == null) {
                        // Uses the project's open helper with a null cursor factory, which selects
                        // SQLite's default cursors.
                        DbOpenHelper openHelper = new DbOpenHelper(context, "osport.db", null);
                        try {
                            // greenDAO's encrypted open passes the package name as its password
                            // argument; if this throws, the catch below opens the same file
                            // without encryption instead.
                            Database encryptedWritableDb = openHelper.getEncryptedWritableDb(context.getPackageName());
                            OSportApplciation.daoMaster = new DaoMaster(encryptedWritableDb);
                        } catch (Exception e) {
                            // Fall back to the unencrypted database when the encrypted one cannot be opened
                            SQLiteDatabase writableDatabase = openHelper.getWritableDatabase();
                            // Wraps the plain SQLiteDatabase in greenDAO's StandardDatabase,
                            // because DaoMaster needs greenDAO's Database interface rather than
                            // the Android class.
                            StandardDatabase database = new StandardDatabase(writableDatabase);
                            OSportApplciation.daoMaster = new DaoMaster(database);
                            // Only the exception is logged with a fixed message, and setup carries
                            // on with the unencrypted master.
                            AppLogger.Logger.log("\u6570\u636e\u5e93\u5207\u6362\u5931\u8d25  " + e);
                        }
                    }
                    OSportApplciation.daoMaster = OSportApplciation.daoMaster;
                }
                // If no master could be built, session stays null; the read of stepsDao below then
                // throws a NullPointerException, which the catch turns into a reset of instance.
                DaoMaster master = OSportApplciation.daoMaster;
                if (master != null) {
                    // A Session identity scope caches loaded entities, so reading the same row
                    // twice through this session returns the same Java object.
                    IdentityScopeType type = IdentityScopeType.Session;
                    session = master.newSession(type);
                }
                OSportApplciation.daoSession = session;
            }
            // From here on the singleton only reads from the shared session; no more DAOs or
            // connections are created.
            daoManager.daoSession = OSportApplciation.daoSession;
            DaoSession daoSession2 = instance.daoSession;
            // Fields are filled group by group straight from the session; each later group
            // re-reads instance.daoSession, which still points to the same session.
            instance.stepsDao = daoSession2.stepsDao;
            instance.sleepDao = daoSession2.sleepDao;
            RemindersDao remindersDao = daoSession2.remindersDao;
            Objects.requireNonNull(instance);
            DaoSession daoSession3 = instance.daoSession;
            instance.sportDao = daoSession3.sportDao;
            SportGPSDao sportGpsDao = daoSession3.sportGPSDao;
            Objects.requireNonNull(instance);
            SportDeltaDao sportDeltaDao = instance.daoSession.sportDeltaDao;
            Objects.requireNonNull(instance);
            DaoSession daoSession4 = instance.daoSession;
            instance.stepsCDao = daoSession4.stepsCDao;
            SleepCDao sleepCDao = daoSession4.sleepCDao;
            Objects.requireNonNull(instance);
            DaoSession daoSession5 = instance.daoSession;
            instance.heartrateCDao = daoSession5.heartrateCDao;
            instance.bleStepsDao = daoSession5.bleStepsDao;
            instance.bleSleepDao = daoSession5.bleSleepDao;
            instance.bleHeartRateDao = daoSession5.bleHeartRateDao;
            BLERemindDao bleRemindDao = daoSession5.bleRemindDao;
            Objects.requireNonNull(instance);
            DaoSession daoSession6 = instance.daoSession;
            instance.bleSportDao = daoSession6.bleSportDao;
            instance.bleGpsSportDao = daoSession6.bleGPSSportDao;
            instance.bleGpsDao = daoSession6.bleGPSDao;
            BleSwimDao bleSwimDao = daoSession6.bleSwimDao;
            Objects.requireNonNull(instance);
            AlphaStepsDao alphaStepsDao = instance.daoSession.alphaStepsDao;
            Objects.requireNonNull(instance);
            AlphaHeartRateDao alphaHeartRateDao = instance.daoSession.alphaHeartRateDao;
            Objects.requireNonNull(instance);
            AlphaSportDao alphaSportDao = instance.daoSession.alphaSportDao;
            Objects.requireNonNull(instance);
            AlphaSportGPSDao alphaSportGpsDao = instance.daoSession.alphaSportGPSDao;
            Objects.requireNonNull(instance);
            AlphaSportHRDao alphaSportHrDao = instance.daoSession.alphaSportHRDao;
            Objects.requireNonNull(instance);
            AlphaSportPaceDao alphaSportPaceDao = instance.daoSession.alphaSportPaceDao;
            Objects.requireNonNull(instance);
            MyProfileDao myProfileDao = instance.daoSession.myProfileDao;
            Objects.requireNonNull(instance);
            WdbSportDao wdbSportDao = instance.daoSession.wdbSportDao;
            Objects.requireNonNull(instance);
            WdbSportGPSDao wdbSportGpsDao = instance.daoSession.wdbSportGPSDao;
            Objects.requireNonNull(instance);
            WdbStepsDao wdbStepsDao = instance.daoSession.wdbStepsDao;
            Objects.requireNonNull(instance);
            WdbSleepDao wdbSleepDao = instance.daoSession.wdbSleepDao;
            Objects.requireNonNull(instance);
            WdbHeartRateDao wdbHeartRateDao = instance.daoSession.wdbHeartRateDao;
            Objects.requireNonNull(instance);
            WdbSportPaceDao wdbSportPaceDao = instance.daoSession.wdbSportPaceDao;
            Objects.requireNonNull(instance);
            DaoSession daoSession7 = instance.daoSession;
            // The numbered and ZH-prefixed accessors come from the same session as all the others,
            // so they share its connection and entity cache.
            instance.steps2503Dao = daoSession7.steps2503Dao;
            instance.hr2503Dao = daoSession7.hr2503Dao;
            instance.sleep2503Dao = daoSession7.sleep2503Dao;
            instance.sport2503Dao = daoSession7.sport2503Dao;
            instance.zhEcgStepsDao = daoSession7.zhEcgStepsDao;
            instance.zhEcgSleepDao = daoSession7.zhEcgSleepDao;
            instance.zhEcgHeartRateDao = daoSession7.zhEcgHeartRateDao;
            ZHECGOffLineEcgDao zhEcgOffLineEcgDao = daoSession7.zhEcgOffLineEcgDao;
            Objects.requireNonNull(instance);
            CRREPAStepsDao caltenexStepsDao = instance.daoSession.caltenexStepsDao;
            Objects.requireNonNull(instance);
            CRREPAHeartRateDao caltenexHeartRateDao = instance.daoSession.caltenexHeartRateDao;
            Objects.requireNonNull(instance);
            CRREPASleepDao caltenexSleepDao = instance.daoSession.caltenexSleepDao;
            Objects.requireNonNull(instance);
            CRREPASportDao caltenexSportDao = instance.daoSession.caltenexSportDao;
            Objects.requireNonNull(instance);
            DaoSession daoSession8 = instance.daoSession;
            // The FitCloud accessors and bleTempDao are the last fields set; once this block ends,
            // every public DAO field of the singleton is non-null.
            instance.fitCloudStepsDao = daoSession8.fitCloudStepsDao;
            FitCloudRemindDao fitCloudRemindDao = daoSession8.fitCloudRemindDao;
            Objects.requireNonNull(instance);
            DaoSession daoSession9 = instance.daoSession;
            instance.fitCloudHRDao = daoSession9.fitCloudHRDao;
            instance.fitCloudSleepDao = daoSession9.fitCloudSleepDao;
            instance.fitCloudSportDao = daoSession9.fitCloudSportDao;
            instance.fitCloudBPDao = daoSession9.fitCloudBPDao;
            instance.fitCloudBODao = daoSession9.fitCloudBODao;
            instance.bleTempDao = daoSession9.bleTempDao;
            LocalWeatherDao localWeatherDao = daoSession9.localWeatherDao;
            Objects.requireNonNull(instance);
            } catch (RuntimeException | Error e) {
                instance = null;
                throw e;
            }
        }
        // When the instance already existed, this returns it at once, and both the context
        // argument and the database are left untouched.
        return instance;
    }
}
