/*
 * Builds one greenDAO session over a single database. The session owns 51 DAOs, one per entity
 * table, and callers reach them either through its public fields or by entity class. The
 * constructor runs three ordered passes. First it copies each DAO's template config out of the
 * caller's map and gives the copy an identity scope of the requested type. Then it builds each DAO
 * on its copy with a back-reference to this session. Last it registers each DAO under its entity
 * class. The configs are the state shared by the constructor and clear(), which empties every
 * identity scope the constructor set up.
 */
package db.orm.session;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import app.data.entity.AlphaHeartRateRecord;
import app.data.entity.AlphaSportGPSRecord;
import app.data.entity.AlphaSportHRRecord;
import app.data.entity.AlphaSportPaceRecord;
import app.data.entity.AlphaSportRecord;
import app.data.entity.AlphaStepsRecord;
import app.data.entity.BLERemindRecord;
import app.data.entity.BleGPSRecord;
import app.data.entity.BleHeartRateRecord;
import app.data.entity.BleSleepRecord;
import app.data.entity.BleStepRecord;
import app.data.entity.BleSwimRecord;
import app.data.entity.BloodOxygenRecord;
import app.data.entity.BloodPressureRecord;
import app.data.entity.CRREPAHeartRateRecord;
import app.data.entity.CRREPASleepRecord;
import app.data.entity.CRREPASportRecord;
import app.data.entity.CRREPAStepsRecord;
import app.data.entity.FitCloudHeartRateRecord;
import app.data.entity.FitCloudRemindRecord;
import app.data.entity.FitCloudSleepRecord;
import app.data.entity.FitCloudSportRecord;
import app.data.entity.FitCloudStepRecord;
import app.data.entity.HeartRate2502Record;
import app.data.entity.HeartRate2503Record;
import app.data.entity.LocalWeatherRecord;
import app.data.entity.MyProfileRecord;
import app.data.entity.RemindersRecord;
import app.data.entity.Sleep2502Record;
import app.data.entity.Sleep2503Record;
import app.data.entity.SleepCRecord;
import app.data.entity.Sport2502Record;
import app.data.entity.Sport2503Record;
import app.data.entity.SportDeltaRecord;
import app.data.entity.SportGPSRecord;
import app.data.entity.Step2502Record;
import app.data.entity.Step2503Record;
import app.data.entity.StepC2502Record;
import app.data.entity.WdbHeartRateRecord;
import app.data.entity.WdbSleepRecord;
import app.data.entity.WdbSportGPSRecord;
import app.data.entity.WdbSportPaceRecord;
import app.data.entity.WdbSportRecord;
import app.data.entity.WdbStepsRecord;
import app.data.entity.ZHECGOffLineEcgRecord;
import app.data.entity.ZhEcgHeartRateRecord;
import app.data.entity.ZhEcgSleepRecord;
import app.data.entity.ZhEcgStepRecord;
import i.a.a.ActivitySegment;
import i.a.a.SportRecord;
import i.a.a.TemperatureRecord;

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
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config field is this session's private copy of one DAO's table setup and holds that
     * DAO's identity scope (its cache of loaded entities). The constructor assigns it once;
     * clear() reads it later. Every field here has exactly one matching DAO field below and one
     * clone/init pair in the constructor.
     */
    private final DaoConfig stepsDaoConfig;
    private final DaoConfig sleepDaoConfig;
    private final DaoConfig remindersDaoConfig;
    private final DaoConfig sportDaoConfig;
    private final DaoConfig sportGPSDaoConfig;
    private final DaoConfig sportDeltaDaoConfig;
    private final DaoConfig stepsCDaoConfig;
    private final DaoConfig sleepCDaoConfig;
    private final DaoConfig heartrateCDaoConfig;
    private final DaoConfig bleStepsDaoConfig;
    private final DaoConfig bleSleepDaoConfig;
    private final DaoConfig bleHeartRateDaoConfig;
    private final DaoConfig bleRemindDaoConfig;
    private final DaoConfig bleSportDaoConfig;
    private final DaoConfig bleGPSSportDaoConfig;
    private final DaoConfig bleGPSDaoConfig;
    private final DaoConfig bleSwimDaoConfig;
    private final DaoConfig alphaStepsDaoConfig;
    private final DaoConfig alphaHeartRateDaoConfig;
    private final DaoConfig alphaSportDaoConfig;
    private final DaoConfig alphaSportGPSDaoConfig;
    private final DaoConfig alphaSportHRDaoConfig;
    private final DaoConfig alphaSportPaceDaoConfig;
    private final DaoConfig myProfileDaoConfig;
    private final DaoConfig wdbSportDaoConfig;
    private final DaoConfig wdbSportGPSDaoConfig;
    private final DaoConfig wdbStepsDaoConfig;
    private final DaoConfig wdbSleepDaoConfig;
    private final DaoConfig wdbHeartRateDaoConfig;
    private final DaoConfig wdbSportPaceDaoConfig;
    private final DaoConfig steps2503DaoConfig;
    private final DaoConfig hr2503DaoConfig;
    private final DaoConfig sleep2503DaoConfig;
    private final DaoConfig sport2503DaoConfig;
    private final DaoConfig zhEcgStepsDaoConfig;
    private final DaoConfig zhEcgSleepDaoConfig;
    private final DaoConfig zhEcgHeartRateDaoConfig;
    private final DaoConfig zhEcgOffLineEcgDaoConfig;
    /**
     * The four caltenex config fields are filled from the map entries keyed by the CRREPA DAO
     * classes, so the field prefix and the looked-up class name differ. Go by the lookup in the
     * constructor, not by the field name, when tracing which table a field configures.
     */
    private final DaoConfig caltenexStepsDaoConfig;
    private final DaoConfig caltenexHeartRateDaoConfig;
    private final DaoConfig caltenexSleepDaoConfig;
    private final DaoConfig caltenexSportDaoConfig;
    private final DaoConfig fitCloudStepsDaoConfig;
    private final DaoConfig fitCloudRemindDaoConfig;
    private final DaoConfig fitCloudHRDaoConfig;
    private final DaoConfig fitCloudSleepDaoConfig;
    private final DaoConfig fitCloudSportDaoConfig;
    private final DaoConfig fitCloudBPDaoConfig;
    private final DaoConfig fitCloudBODaoConfig;
    private final DaoConfig bleTempDaoConfig;
    private final DaoConfig localWeatherDaoConfig;

    /**
     * The DAOs are public and final, so callers use the fields directly and no getters exist. Each
     * one is assigned once in the constructor, and the same instance is registered by entity
     * class, so a field access and a session-level call by entity class reach the same object.
     */
    public final StepsDao stepsDao;
    public final SleepDao sleepDao;
    public final RemindersDao remindersDao;
    public final SportDao sportDao;
    public final SportGPSDao sportGPSDao;
    public final SportDeltaDao sportDeltaDao;
    public final StepsCDao stepsCDao;
    public final SleepCDao sleepCDao;
    public final HeartrateCDao heartrateCDao;
    public final BLEStepsDao bleStepsDao;
    public final BLESleepDao bleSleepDao;
    public final BLEHeartRateDao bleHeartRateDao;
    public final BLERemindDao bleRemindDao;
    /**
     * bleSportDao is registered for ActivitySegment, not for a Ble-named record class. The
     * DAO-to-entity pairing is fixed only by the registerDao calls, not by the naming pattern.
     */
    public final BleSportDao bleSportDao;
    public final BleGPSSportDao bleGPSSportDao;
    public final BleGPSDao bleGPSDao;
    public final BleSwimDao bleSwimDao;
    public final AlphaStepsDao alphaStepsDao;
    public final AlphaHeartRateDao alphaHeartRateDao;
    public final AlphaSportDao alphaSportDao;
    public final AlphaSportGPSDao alphaSportGPSDao;
    public final AlphaSportHRDao alphaSportHRDao;
    public final AlphaSportPaceDao alphaSportPaceDao;
    public final MyProfileDao myProfileDao;
    public final WdbSportDao wdbSportDao;
    public final WdbSportGPSDao wdbSportGPSDao;
    public final WdbStepsDao wdbStepsDao;
    public final WdbSleepDao wdbSleepDao;
    public final WdbHeartRateDao wdbHeartRateDao;
    public final WdbSportPaceDao wdbSportPaceDao;
    public final Steps2503Dao steps2503Dao;
    public final HR2503Dao hr2503Dao;
    public final Sleep2503Dao sleep2503Dao;
    public final Sport2503Dao sport2503Dao;
    public final ZHECGStepsDao zhEcgStepsDao;
    public final ZHECGSleepDao zhEcgSleepDao;
    public final ZhEcgHeartRateDao zhEcgHeartRateDao;
    public final ZHECGOffLineEcgDao zhEcgOffLineEcgDao;
    /**
     * The caltenex DAO fields are declared with CRREPA DAO types and are registered for the CRREPA
     * record classes. Only the field names carry the other prefix.
     */
    public final CRREPAStepsDao caltenexStepsDao;
    public final CRREPAHeartRateDao caltenexHeartRateDao;
    public final CRREPASleepDao caltenexSleepDao;
    public final CRREPASportDao caltenexSportDao;
    public final FitCloudStepsDao fitCloudStepsDao;
    public final FitCloudRemindDao fitCloudRemindDao;
    public final FitCloudHRDao fitCloudHRDao;
    public final FitCloudSleepDao fitCloudSleepDao;
    public final FitCloudSportDao fitCloudSportDao;
    public final FitCloudBPDao fitCloudBPDao;
    public final FitCloudBODao fitCloudBODao;
    /**
     * bleTempDao is the DAO registered for TemperatureRecord. That record class comes from a
     * package outside app.data.entity, like ActivitySegment and SportRecord.
     */
    public final BleTempDao bleTempDao;
    public final LocalWeatherDao localWeatherDao;

    /**
     * Preconditions: daoConfigMap must hold an entry for every one of the 51 DAO classes looked up
     * below. The type argument decides for all of them whether loaded entities are cached per
     * session. A null map or a missing entry throws NullPointerException part-way through, and no
     * usable session results.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The superclass keeps the database for session-wide work such as running a block inside
        // one transaction. Java requires this call before any field below is set.
        super(db);

        // Map.get returns null for an absent key, so .clone() fails right here if StepsDao has no
        // entry. The clone keeps the map's entry as an unchanged template, so initIdentityScope on
        // this copy gives this session its own cache and leaves the template untouched for any
        // other session built from the same map.
        stepsDaoConfig = daoConfigMap.get(StepsDao.class).clone();
        // With IdentityScopeType.None no cache is created. With Session, greenDAO creates a cache
        // keyed by the entity's primary key, using a long-keyed one for numeric keys and an
        // object-keyed one otherwise. The same type is applied to all 51 configs.
        stepsDaoConfig.initIdentityScope(type);

        sleepDaoConfig = daoConfigMap.get(SleepDao.class).clone();
        sleepDaoConfig.initIdentityScope(type);

        remindersDaoConfig = daoConfigMap.get(RemindersDao.class).clone();
        remindersDaoConfig.initIdentityScope(type);

        sportDaoConfig = daoConfigMap.get(SportDao.class).clone();
        sportDaoConfig.initIdentityScope(type);

        sportGPSDaoConfig = daoConfigMap.get(SportGPSDao.class).clone();
        sportGPSDaoConfig.initIdentityScope(type);

        sportDeltaDaoConfig = daoConfigMap.get(SportDeltaDao.class).clone();
        sportDeltaDaoConfig.initIdentityScope(type);

        stepsCDaoConfig = daoConfigMap.get(StepsCDao.class).clone();
        stepsCDaoConfig.initIdentityScope(type);

        sleepCDaoConfig = daoConfigMap.get(SleepCDao.class).clone();
        sleepCDaoConfig.initIdentityScope(type);

        heartrateCDaoConfig = daoConfigMap.get(HeartrateCDao.class).clone();
        heartrateCDaoConfig.initIdentityScope(type);

        bleStepsDaoConfig = daoConfigMap.get(BLEStepsDao.class).clone();
        bleStepsDaoConfig.initIdentityScope(type);

        bleSleepDaoConfig = daoConfigMap.get(BLESleepDao.class).clone();
        bleSleepDaoConfig.initIdentityScope(type);

        bleHeartRateDaoConfig = daoConfigMap.get(BLEHeartRateDao.class).clone();
        bleHeartRateDaoConfig.initIdentityScope(type);

        bleRemindDaoConfig = daoConfigMap.get(BLERemindDao.class).clone();
        bleRemindDaoConfig.initIdentityScope(type);

        bleSportDaoConfig = daoConfigMap.get(BleSportDao.class).clone();
        bleSportDaoConfig.initIdentityScope(type);

        bleGPSSportDaoConfig = daoConfigMap.get(BleGPSSportDao.class).clone();
        bleGPSSportDaoConfig.initIdentityScope(type);

        bleGPSDaoConfig = daoConfigMap.get(BleGPSDao.class).clone();
        bleGPSDaoConfig.initIdentityScope(type);

        bleSwimDaoConfig = daoConfigMap.get(BleSwimDao.class).clone();
        bleSwimDaoConfig.initIdentityScope(type);

        alphaStepsDaoConfig = daoConfigMap.get(AlphaStepsDao.class).clone();
        alphaStepsDaoConfig.initIdentityScope(type);

        alphaHeartRateDaoConfig = daoConfigMap.get(AlphaHeartRateDao.class).clone();
        alphaHeartRateDaoConfig.initIdentityScope(type);

        alphaSportDaoConfig = daoConfigMap.get(AlphaSportDao.class).clone();
        alphaSportDaoConfig.initIdentityScope(type);

        alphaSportGPSDaoConfig = daoConfigMap.get(AlphaSportGPSDao.class).clone();
        alphaSportGPSDaoConfig.initIdentityScope(type);

        alphaSportHRDaoConfig = daoConfigMap.get(AlphaSportHRDao.class).clone();
        alphaSportHRDaoConfig.initIdentityScope(type);

        alphaSportPaceDaoConfig = daoConfigMap.get(AlphaSportPaceDao.class).clone();
        alphaSportPaceDaoConfig.initIdentityScope(type);

        myProfileDaoConfig = daoConfigMap.get(MyProfileDao.class).clone();
        myProfileDaoConfig.initIdentityScope(type);

        wdbSportDaoConfig = daoConfigMap.get(WdbSportDao.class).clone();
        wdbSportDaoConfig.initIdentityScope(type);

        wdbSportGPSDaoConfig = daoConfigMap.get(WdbSportGPSDao.class).clone();
        wdbSportGPSDaoConfig.initIdentityScope(type);

        wdbStepsDaoConfig = daoConfigMap.get(WdbStepsDao.class).clone();
        wdbStepsDaoConfig.initIdentityScope(type);

        wdbSleepDaoConfig = daoConfigMap.get(WdbSleepDao.class).clone();
        wdbSleepDaoConfig.initIdentityScope(type);

        wdbHeartRateDaoConfig = daoConfigMap.get(WdbHeartRateDao.class).clone();
        wdbHeartRateDaoConfig.initIdentityScope(type);

        wdbSportPaceDaoConfig = daoConfigMap.get(WdbSportPaceDao.class).clone();
        wdbSportPaceDaoConfig.initIdentityScope(type);

        steps2503DaoConfig = daoConfigMap.get(Steps2503Dao.class).clone();
        steps2503DaoConfig.initIdentityScope(type);

        hr2503DaoConfig = daoConfigMap.get(HR2503Dao.class).clone();
        hr2503DaoConfig.initIdentityScope(type);

        sleep2503DaoConfig = daoConfigMap.get(Sleep2503Dao.class).clone();
        sleep2503DaoConfig.initIdentityScope(type);

        sport2503DaoConfig = daoConfigMap.get(Sport2503Dao.class).clone();
        sport2503DaoConfig.initIdentityScope(type);

        zhEcgStepsDaoConfig = daoConfigMap.get(ZHECGStepsDao.class).clone();
        zhEcgStepsDaoConfig.initIdentityScope(type);

        zhEcgSleepDaoConfig = daoConfigMap.get(ZHECGSleepDao.class).clone();
        zhEcgSleepDaoConfig.initIdentityScope(type);

        zhEcgHeartRateDaoConfig = daoConfigMap.get(ZhEcgHeartRateDao.class).clone();
        zhEcgHeartRateDaoConfig.initIdentityScope(type);

        zhEcgOffLineEcgDaoConfig = daoConfigMap.get(ZHECGOffLineEcgDao.class).clone();
        zhEcgOffLineEcgDaoConfig.initIdentityScope(type);

        // The lookup key is the DAO class CRREPAStepsDao, which must be the class the map was
        // built with. Renaming the field leaves the lookup intact, but changing the class key
        // would make get return null.
        caltenexStepsDaoConfig = daoConfigMap.get(CRREPAStepsDao.class).clone();
        caltenexStepsDaoConfig.initIdentityScope(type);

        caltenexHeartRateDaoConfig = daoConfigMap.get(CRREPAHeartRateDao.class).clone();
        caltenexHeartRateDaoConfig.initIdentityScope(type);

        caltenexSleepDaoConfig = daoConfigMap.get(CRREPASleepDao.class).clone();
        caltenexSleepDaoConfig.initIdentityScope(type);

        caltenexSportDaoConfig = daoConfigMap.get(CRREPASportDao.class).clone();
        caltenexSportDaoConfig.initIdentityScope(type);

        fitCloudStepsDaoConfig = daoConfigMap.get(FitCloudStepsDao.class).clone();
        fitCloudStepsDaoConfig.initIdentityScope(type);

        fitCloudRemindDaoConfig = daoConfigMap.get(FitCloudRemindDao.class).clone();
        fitCloudRemindDaoConfig.initIdentityScope(type);

        fitCloudHRDaoConfig = daoConfigMap.get(FitCloudHRDao.class).clone();
        fitCloudHRDaoConfig.initIdentityScope(type);

        fitCloudSleepDaoConfig = daoConfigMap.get(FitCloudSleepDao.class).clone();
        fitCloudSleepDaoConfig.initIdentityScope(type);

        fitCloudSportDaoConfig = daoConfigMap.get(FitCloudSportDao.class).clone();
        fitCloudSportDaoConfig.initIdentityScope(type);

        fitCloudBPDaoConfig = daoConfigMap.get(FitCloudBPDao.class).clone();
        fitCloudBPDaoConfig.initIdentityScope(type);

        fitCloudBODaoConfig = daoConfigMap.get(FitCloudBODao.class).clone();
        fitCloudBODaoConfig.initIdentityScope(type);

        bleTempDaoConfig = daoConfigMap.get(BleTempDao.class).clone();
        bleTempDaoConfig.initIdentityScope(type);

        // This is the last of the 51 clone/init pairs. Adding a DAO takes four matching edits: a
        // clone/init pair here, a construction line, a registerDao line, and a clearIdentityScope
        // line in clear(). Leaving out the last one keeps that DAO's cache alive across clear().
        localWeatherDaoConfig = daoConfigMap.get(LocalWeatherDao.class).clone();
        localWeatherDaoConfig.initIdentityScope(type);

        // Every DAO is built only after all configs have their scopes, because a greenDAO DAO
        // takes its identity scope from the config while it is being constructed. Building it
        // earlier would leave it with no cache even when the type asks for one. Passing this lets
        // the DAO reach back to its owning session.
        stepsDao = new StepsDao(stepsDaoConfig, this);
        sleepDao = new SleepDao(sleepDaoConfig, this);
        remindersDao = new RemindersDao(remindersDaoConfig, this);
        sportDao = new SportDao(sportDaoConfig, this);
        sportGPSDao = new SportGPSDao(sportGPSDaoConfig, this);
        sportDeltaDao = new SportDeltaDao(sportDeltaDaoConfig, this);
        stepsCDao = new StepsCDao(stepsCDaoConfig, this);
        sleepCDao = new SleepCDao(sleepCDaoConfig, this);
        heartrateCDao = new HeartrateCDao(heartrateCDaoConfig, this);
        bleStepsDao = new BLEStepsDao(bleStepsDaoConfig, this);
        bleSleepDao = new BLESleepDao(bleSleepDaoConfig, this);
        bleHeartRateDao = new BLEHeartRateDao(bleHeartRateDaoConfig, this);
        bleRemindDao = new BLERemindDao(bleRemindDaoConfig, this);
        // Each DAO takes the config cloned for it above. Handing it another DAO's config would
        // point it at the wrong table and cache, and the compiler would not catch that, because
        // every config has the same type.
        bleSportDao = new BleSportDao(bleSportDaoConfig, this);
        bleGPSSportDao = new BleGPSSportDao(bleGPSSportDaoConfig, this);
        bleGPSDao = new BleGPSDao(bleGPSDaoConfig, this);
        bleSwimDao = new BleSwimDao(bleSwimDaoConfig, this);
        alphaStepsDao = new AlphaStepsDao(alphaStepsDaoConfig, this);
        alphaHeartRateDao = new AlphaHeartRateDao(alphaHeartRateDaoConfig, this);
        alphaSportDao = new AlphaSportDao(alphaSportDaoConfig, this);
        alphaSportGPSDao = new AlphaSportGPSDao(alphaSportGPSDaoConfig, this);
        alphaSportHRDao = new AlphaSportHRDao(alphaSportHRDaoConfig, this);
        alphaSportPaceDao = new AlphaSportPaceDao(alphaSportPaceDaoConfig, this);
        myProfileDao = new MyProfileDao(myProfileDaoConfig, this);
        wdbSportDao = new WdbSportDao(wdbSportDaoConfig, this);
        wdbSportGPSDao = new WdbSportGPSDao(wdbSportGPSDaoConfig, this);
        wdbStepsDao = new WdbStepsDao(wdbStepsDaoConfig, this);
        wdbSleepDao = new WdbSleepDao(wdbSleepDaoConfig, this);
        wdbHeartRateDao = new WdbHeartRateDao(wdbHeartRateDaoConfig, this);
        wdbSportPaceDao = new WdbSportPaceDao(wdbSportPaceDaoConfig, this);
        steps2503Dao = new Steps2503Dao(steps2503DaoConfig, this);
        hr2503Dao = new HR2503Dao(hr2503DaoConfig, this);
        sleep2503Dao = new Sleep2503Dao(sleep2503DaoConfig, this);
        sport2503Dao = new Sport2503Dao(sport2503DaoConfig, this);
        zhEcgStepsDao = new ZHECGStepsDao(zhEcgStepsDaoConfig, this);
        zhEcgSleepDao = new ZHECGSleepDao(zhEcgSleepDaoConfig, this);
        zhEcgHeartRateDao = new ZhEcgHeartRateDao(zhEcgHeartRateDaoConfig, this);
        zhEcgOffLineEcgDao = new ZHECGOffLineEcgDao(zhEcgOffLineEcgDaoConfig, this);
        // The CRREPA DAOs are stored in the caltenex fields and built on the configs fetched by
        // the CRREPA class keys, so all three parts of each chain line up.
        caltenexStepsDao = new CRREPAStepsDao(caltenexStepsDaoConfig, this);
        caltenexHeartRateDao = new CRREPAHeartRateDao(caltenexHeartRateDaoConfig, this);
        caltenexSleepDao = new CRREPASleepDao(caltenexSleepDaoConfig, this);
        caltenexSportDao = new CRREPASportDao(caltenexSportDaoConfig, this);
        fitCloudStepsDao = new FitCloudStepsDao(fitCloudStepsDaoConfig, this);
        fitCloudRemindDao = new FitCloudRemindDao(fitCloudRemindDaoConfig, this);
        fitCloudHRDao = new FitCloudHRDao(fitCloudHRDaoConfig, this);
        fitCloudSleepDao = new FitCloudSleepDao(fitCloudSleepDaoConfig, this);
        fitCloudSportDao = new FitCloudSportDao(fitCloudSportDaoConfig, this);
        fitCloudBPDao = new FitCloudBPDao(fitCloudBPDaoConfig, this);
        fitCloudBODao = new FitCloudBODao(fitCloudBODaoConfig, this);
        bleTempDao = new BleTempDao(bleTempDaoConfig, this);
        localWeatherDao = new LocalWeatherDao(localWeatherDaoConfig, this);

        // registerDao records entity class to DAO in the session's map, which backs calls such as
        // insert(entity) or load(Class, key). For example, session.insert(aStep2502Record) looks
        // up Step2502Record.class, finds stepsDao and delegates to it. A call with an entity class
        // registered nowhere fails, because no DAO can be found.
        registerDao(Step2502Record.class, stepsDao);
        registerDao(Sleep2502Record.class, sleepDao);
        registerDao(RemindersRecord.class, remindersDao);
        registerDao(Sport2502Record.class, sportDao);
        registerDao(SportGPSRecord.class, sportGPSDao);
        registerDao(SportDeltaRecord.class, sportDeltaDao);
        registerDao(StepC2502Record.class, stepsCDao);
        registerDao(SleepCRecord.class, sleepCDao);
        registerDao(HeartRate2502Record.class, heartrateCDao);
        registerDao(BleStepRecord.class, bleStepsDao);
        registerDao(BleSleepRecord.class, bleSleepDao);
        registerDao(BleHeartRateRecord.class, bleHeartRateDao);
        registerDao(BLERemindRecord.class, bleRemindDao);
        // ActivitySegment goes to bleSportDao and SportRecord goes to bleGPSSportDao. A
        // session-level insert of a SportRecord therefore writes through the GPS sport DAO, not
        // through bleSportDao.
        registerDao(ActivitySegment.class, bleSportDao);
        registerDao(SportRecord.class, bleGPSSportDao);
        registerDao(BleGPSRecord.class, bleGPSDao);
        registerDao(BleSwimRecord.class, bleSwimDao);
        registerDao(AlphaStepsRecord.class, alphaStepsDao);
        registerDao(AlphaHeartRateRecord.class, alphaHeartRateDao);
        registerDao(AlphaSportRecord.class, alphaSportDao);
        registerDao(AlphaSportGPSRecord.class, alphaSportGPSDao);
        registerDao(AlphaSportHRRecord.class, alphaSportHRDao);
        registerDao(AlphaSportPaceRecord.class, alphaSportPaceDao);
        registerDao(MyProfileRecord.class, myProfileDao);
        registerDao(WdbSportRecord.class, wdbSportDao);
        registerDao(WdbSportGPSRecord.class, wdbSportGPSDao);
        registerDao(WdbStepsRecord.class, wdbStepsDao);
        registerDao(WdbSleepRecord.class, wdbSleepDao);
        registerDao(WdbHeartRateRecord.class, wdbHeartRateDao);
        registerDao(WdbSportPaceRecord.class, wdbSportPaceDao);
        registerDao(Step2503Record.class, steps2503Dao);
        registerDao(HeartRate2503Record.class, hr2503Dao);
        registerDao(Sleep2503Record.class, sleep2503Dao);
        registerDao(Sport2503Record.class, sport2503Dao);
        registerDao(ZhEcgStepRecord.class, zhEcgStepsDao);
        registerDao(ZhEcgSleepRecord.class, zhEcgSleepDao);
        registerDao(ZhEcgHeartRateRecord.class, zhEcgHeartRateDao);
        registerDao(ZHECGOffLineEcgRecord.class, zhEcgOffLineEcgDao);
        // CRREPAStepsRecord is paired with caltenexStepsDao, whose declared type is
        // CRREPAStepsDao. The generic signature of registerDao makes the compiler reject a DAO
        // whose entity type does not match the class.
        registerDao(CRREPAStepsRecord.class, caltenexStepsDao);
        registerDao(CRREPAHeartRateRecord.class, caltenexHeartRateDao);
        registerDao(CRREPASleepRecord.class, caltenexSleepDao);
        registerDao(CRREPASportRecord.class, caltenexSportDao);
        registerDao(FitCloudStepRecord.class, fitCloudStepsDao);
        registerDao(FitCloudRemindRecord.class, fitCloudRemindDao);
        registerDao(FitCloudHeartRateRecord.class, fitCloudHRDao);
        registerDao(FitCloudSleepRecord.class, fitCloudSleepDao);
        registerDao(FitCloudSportRecord.class, fitCloudSportDao);
        // Blood pressure and blood oxygen records go to fitCloudBPDao and fitCloudBODao. Their
        // record class names carry no prefix, so this line is where the link is visible.
        registerDao(BloodPressureRecord.class, fitCloudBPDao);
        registerDao(BloodOxygenRecord.class, fitCloudBODao);
        registerDao(TemperatureRecord.class, bleTempDao);
        // Each of the 51 entity classes is registered once. Registering the same class a second
        // time would replace the earlier DAO in the session's map, and session-level calls would
        // then silently use the later one.
        registerDao(LocalWeatherRecord.class, localWeatherDao);
    }
    
    /**
     * Empties the identity scope of every DAO, so later loads build fresh objects from the
     * database instead of returning cached ones. Nothing in the database changes, and the DAOs and
     * registrations stay in place. When the session was built with IdentityScopeType.None, the
     * scopes are absent and every call here does nothing.
     */
    public void clear() {
        // For example, with a Session scope, loading the same steps row twice returns the same
        // cached object, and edits made to the table by other means stay hidden. After clear(),
        // the next load reads the row again and returns a new object.
        stepsDaoConfig.clearIdentityScope();
        sleepDaoConfig.clearIdentityScope();
        remindersDaoConfig.clearIdentityScope();
        sportDaoConfig.clearIdentityScope();
        sportGPSDaoConfig.clearIdentityScope();
        sportDeltaDaoConfig.clearIdentityScope();
        stepsCDaoConfig.clearIdentityScope();
        sleepCDaoConfig.clearIdentityScope();
        heartrateCDaoConfig.clearIdentityScope();
        bleStepsDaoConfig.clearIdentityScope();
        bleSleepDaoConfig.clearIdentityScope();
        bleHeartRateDaoConfig.clearIdentityScope();
        bleRemindDaoConfig.clearIdentityScope();
        bleSportDaoConfig.clearIdentityScope();
        bleGPSSportDaoConfig.clearIdentityScope();
        bleGPSDaoConfig.clearIdentityScope();
        bleSwimDaoConfig.clearIdentityScope();
        alphaStepsDaoConfig.clearIdentityScope();
        alphaHeartRateDaoConfig.clearIdentityScope();
        alphaSportDaoConfig.clearIdentityScope();
        alphaSportGPSDaoConfig.clearIdentityScope();
        alphaSportHRDaoConfig.clearIdentityScope();
        alphaSportPaceDaoConfig.clearIdentityScope();
        myProfileDaoConfig.clearIdentityScope();
        wdbSportDaoConfig.clearIdentityScope();
        wdbSportGPSDaoConfig.clearIdentityScope();
        wdbStepsDaoConfig.clearIdentityScope();
        wdbSleepDaoConfig.clearIdentityScope();
        wdbHeartRateDaoConfig.clearIdentityScope();
        wdbSportPaceDaoConfig.clearIdentityScope();
        steps2503DaoConfig.clearIdentityScope();
        hr2503DaoConfig.clearIdentityScope();
        sleep2503DaoConfig.clearIdentityScope();
        sport2503DaoConfig.clearIdentityScope();
        zhEcgStepsDaoConfig.clearIdentityScope();
        zhEcgSleepDaoConfig.clearIdentityScope();
        zhEcgHeartRateDaoConfig.clearIdentityScope();
        zhEcgOffLineEcgDaoConfig.clearIdentityScope();
        caltenexStepsDaoConfig.clearIdentityScope();
        caltenexHeartRateDaoConfig.clearIdentityScope();
        caltenexSleepDaoConfig.clearIdentityScope();
        caltenexSportDaoConfig.clearIdentityScope();
        fitCloudStepsDaoConfig.clearIdentityScope();
        fitCloudRemindDaoConfig.clearIdentityScope();
        fitCloudHRDaoConfig.clearIdentityScope();
        fitCloudSleepDaoConfig.clearIdentityScope();
        fitCloudSportDaoConfig.clearIdentityScope();
        fitCloudBPDaoConfig.clearIdentityScope();
        fitCloudBODaoConfig.clearIdentityScope();
        bleTempDaoConfig.clearIdentityScope();
        // This is the last of the 51 clears, which match the configs field for field. A config
        // that gets an identity scope in the constructor but is missing here would keep serving
        // its cached entities after clear() returns.
        localWeatherDaoConfig.clearIdentityScope();
    }

}
