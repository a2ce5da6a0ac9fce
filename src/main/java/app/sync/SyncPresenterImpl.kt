/*
 * Reads health records from greenDAO tables and hands each non-empty result to the matching
 * BandDataSaver method, then tells the attached view that syncing is done. migrateData runs every
 * read and save one after another. After all of them it makes a single onSyncComplete call.
 * attachView and detachView only set and clear the view reference. The migration itself works with
 * or without a view, and only the final callback depends on it. Some tables are limited to rows
 * whose History or Subsection flag is false, while others are read whole. ZhEcg and 2502 heart
 * rates are also written per record to HealthDataStore.
 */
package app.sync

import android.content.Context

import com.dradanor.orunningplus.OSportApplciation

import app.data.dao.DaoManager
import app.device.HealthDataStore
import app.util.AppLogger

import data.greendao.dao.BLESleepDao
import data.greendao.dao.FitCloudSleepDao
import data.greendao.dao.FitCloudStepsDao
import data.greendao.dao.Sleep2503Dao
import data.greendao.dao.SleepDao
import data.greendao.dao.Steps2503Dao
import data.greendao.dao.StepsCDao
import data.greendao.dao.StepsDao
import data.greendao.dao.ZHECGSleepDao
import data.greendao.dao.ZHECGStepsDao

import app.data.entity.BleHeartRateRecord
import app.data.entity.BleSleepRecord
import app.data.entity.BleStepRecord
import app.data.entity.BloodOxygenRecord
import app.data.entity.BloodPressureRecord
import app.data.entity.FitCloudHeartRateRecord
import app.data.entity.FitCloudSportRecord
import app.data.entity.FitCloudStepRecord
import app.data.entity.HeartRate2503Record
import app.data.entity.HeartRate2502Record
import app.data.entity.Sleep2502Record
import app.data.entity.Sleep2503Record
import app.data.entity.Sport2502Record
import app.data.entity.Sport2503Record
import app.data.entity.Step2502Record
import app.data.entity.Step2503Record
import app.data.entity.StepC2502Record
import i.a.a.ActivitySegment
import i.a.a.SportRecord
import i.a.a.TemperatureRecord
import app.data.entity.ZhEcgHeartRateRecord
import app.data.entity.ZhEcgSleepRecord
import app.data.entity.ZhEcgStepRecord

/**
 * Nothing in this class deletes or flags the rows it reads, so a second migrateData call queries
 * and passes on the same rows again.
 */
class SyncPresenterImpl : SyncPresenter {
    /**
     * Fetched once from the application object at construction and reused for every DaoManager
     * lookup, whichever view is attached.
     */
    private val context: Context = OSportApplciation.getContext()
    /**
     * Null before attachView and after detachView; it is read only at the end of migrateData,
     * through a safe call.
     */
    private var view: SyncView? = null

    /**
     * Replaces any previously attached view, so only the latest one receives onSyncComplete.
     */
    override fun attachView(mRootView: SyncView) {
        this.view = mRootView
        OSportApplciation.getContext()
        HashMap<String, Any>()
    }

    /**
     * A migration that finishes after this point completes without calling back into the removed
     * view.
     */
    override fun detachView() {
        view = null
    }

    /**
     * Each block builds a query, fetches the full list and calls BandDataSaver only when the list
     * is non-empty, so an empty table causes no save call. An exception from any query or save
     * ends the method before the later tables are read and before onSyncComplete.
     */
    override fun migrateData() {
        var bleStepDatas: List<BleStepRecord?>?
        bleStepDatas = DaoManager
                .getInstance(context).bleStepsDao.queryBuilder().build().list()
        if (!bleStepDatas.isNullOrEmpty()) {
            // The list is declared with nullable elements, and this cast to a non-null element
            // type is unchecked: it does not inspect the elements.
            BandDataSaver.saveBleStep(bleStepDatas as List<BleStepRecord>)
        }
        // Only rows whose History flag is false are read; rows flagged true are left out of the
        // migration.
        var fitcStepDatas: List<FitCloudStepRecord>? = DaoManager
                .getInstance(context).fitCloudStepsDao.queryBuilder().where(FitCloudStepsDao.Properties.History.eq(false)).build().list()
        if (!fitcStepDatas.isNullOrEmpty()) {
            BandDataSaver.saveFitcStep(fitcStepDatas as List<FitCloudStepRecord>)
        }
        var zhStepDatas: List<ZhEcgStepRecord>? = DaoManager
                .getInstance(context).zhEcgStepsDao.queryBuilder().where(ZHECGStepsDao.Properties.History.eq(false)).build().list()
        if (!zhStepDatas.isNullOrEmpty()) {
            BandDataSaver.saveZhStep(zhStepDatas as List<ZhEcgStepRecord>)
        }
        // Subsection equal to false limits this read to rows not flagged as subsections, and the
        // next 2502 step table uses the same filter.
        var stepDatas: List<StepC2502Record?>? = DaoManager
                .getInstance(context).stepsCDao.queryBuilder().where(StepsCDao.Properties.Subsection.eq(false)).build().list()
        if (!stepDatas.isNullOrEmpty()) {
            BandDataSaver.saveSteps2502(stepDatas as List<StepC2502Record>)
        }
        var steps2502Datas: List<Step2502Record>? = DaoManager
                .getInstance(context).stepsDao.queryBuilder().where(StepsDao.Properties.Subsection.eq(false)).build().list()
        if (!steps2502Datas.isNullOrEmpty()) {
            BandDataSaver.saveStep2502Steps(steps2502Datas as List<Step2502Record>)
        }
        // Uses the History filter like the FitCloud and ZhEcg step tables, not the Subsection
        // filter of the 2502 tables.
        var steps2503Datas: List<Step2503Record>? = DaoManager
            .getInstance(context).steps2503Dao.queryBuilder()
                .where(Steps2503Dao.Properties.History.eq(false))
                .build().list()
        if (!steps2503Datas.isNullOrEmpty()) {
            BandDataSaver.saveStep2503Steps(steps2503Datas as List<Step2503Record>)
        }
        // Heart-rate tables are read whole, with no flag filter.
        var heartRateDatas: List<BleHeartRateRecord?>? = DaoManager
                .getInstance(context).bleHeartRateDao.queryBuilder().build().list()
        if (!heartRateDatas.isNullOrEmpty()) {
            BandDataSaver.saveBleHeartRate(heartRateDatas as List<BleHeartRateRecord>)
        }
        var fitcHeartRateRecords: List<FitCloudHeartRateRecord?>? = DaoManager
                .getInstance(context).fitCloudHRDao.queryBuilder().build().list()
        if (!fitcHeartRateRecords.isNullOrEmpty()) {
            BandDataSaver.saveFitcHeartRate(fitcHeartRateRecords as List<FitCloudHeartRateRecord>)
        }
        var zhHeartList: List<ZhEcgHeartRateRecord>? = DaoManager
                .getInstance(context).zhEcgHeartRateDao.queryBuilder().build().list()
        if (!zhHeartList.isNullOrEmpty()) {
            BandDataSaver.saveZhHeartRate(zhHeartList as List<ZhEcgHeartRateRecord>)
        }
        // ZhEcg heart rates are written twice: once in bulk above and once per record into
        // HealthDataStore here.
        if (zhHeartList != null && zhHeartList.isNotEmpty()) {
            zhHeartList.forEach {
                // Arguments are the mac, then week, year, month, day and hour converted with
                // toInt, two literal zeros, and the reading. For example, a record at hour 14 with
                // recent 72 becomes (mac, week, year, month, day, 14, 0, 0, 72).
                HealthDataStore.saveHeartRateHistoryDetail(it.bleMac, it.dateWeek.toInt(), it.dateYear.toInt(), it.dateMonth.toInt(), it.dateDay.toInt(), it.dateHour.toInt(), 0, 0, it.recent.toInt())
            }
        }
        // 2503 heart rates are only saved in bulk, unlike the ZhEcg and 2502 rows that also go to
        // HealthDataStore.
        var heartRates2503: List<HeartRate2503Record>? = DaoManager
            .getInstance(context).hr2503Dao.queryBuilder().build().list()
        if (!heartRates2503.isNullOrEmpty()) {
            BandDataSaver.saveHeartRate2503(heartRates2503 as List<HeartRate2503Record>)
        }

        /**  copy 2502心率  */
        var bmpList: List<HeartRate2502Record>? = DaoManager
            .getInstance(context).heartrateCDao.queryBuilder().build().list()
        // The element type here is already non-null, so the list is passed without a cast.
        if (bmpList != null && bmpList.isNotEmpty()) {
            BandDataSaver.saveBmpHeartRates(bmpList)
        }
        if (bmpList != null && bmpList.isNotEmpty()) {
            bmpList.forEach {
                // Same per-record history write as for ZhEcg, but the reading comes from the bmp
                // field instead of recent.
                HealthDataStore.saveHeartRateHistoryDetail(it.bleMac, it.dateWeek.toInt(), it.dateYear.toInt(), it.dateMonth.toInt(), it.dateDay.toInt(), it.dateHour.toInt(), 0, 0, it.bmp.toInt())
            }
        }
        // Sport tables are read whole, like the heart-rate tables.
        var bleSportRecords: List<ActivitySegment?>? = DaoManager
                .getInstance(context).bleSportDao.queryBuilder().build().list()
        if (!bleSportRecords.isNullOrEmpty()) {
            BandDataSaver.saveBleSport(bleSportRecords as List<ActivitySegment>)
        }
        var bleGpsSportRecords: List<SportRecord?>? = DaoManager
                .getInstance(context).bleGpsSportDao.queryBuilder().build().list()
        if (!bleGpsSportRecords.isNullOrEmpty()) {
            BandDataSaver.saveBleGpsSport(bleGpsSportRecords as List<SportRecord>)
        }
        var fitcSportRecords: List<FitCloudSportRecord?>? = DaoManager
                .getInstance(context).fitCloudSportDao.queryBuilder().build().list()
        if (!fitcSportRecords.isNullOrEmpty()) {
            BandDataSaver.saveFitcSport(fitcSportRecords as List<FitCloudSportRecord>)
        }
        var sport2503s: List<Sport2503Record>? = DaoManager
            .getInstance(context).sport2503Dao.queryBuilder().build().list()
        if (!sport2503s.isNullOrEmpty()) {
            BandDataSaver.saveSport2503(sport2503s as List<Sport2503Record>)
        }
        var newSportRecords: List<Sport2502Record>? = DaoManager
            .getInstance(context).sportDao.queryBuilder().build().list()
        if (!newSportRecords.isNullOrEmpty()) {
            newSportRecords.forEach{elem ->
                AppLogger.log("迁移2502 运动 $elem")
            }
        }

        // Sleep tables, like the 2502 step tables, use the Subsection filter and read only rows
        // whose flag is false.
        var bleSleepRecords: List<BleSleepRecord?>? = DaoManager
                .getInstance(context).bleSleepDao.queryBuilder().where(BLESleepDao.Properties.Subsection.eq(false)).build().list()
        if (!bleSleepRecords.isNullOrEmpty()) {
            BandDataSaver.saveBleSleepRecords(bleSleepRecords as List<BleSleepRecord>)
        }
        var fitcSleepRecords = DaoManager
                .getInstance(context).fitCloudSleepDao.queryBuilder().where(FitCloudSleepDao.Properties.Subsection.eq(false)).build().list()
        if (!fitcSleepRecords.isNullOrEmpty() && !bleSleepRecords.isNullOrEmpty()) {
            BandDataSaver.saveBleSleeps(bleSleepRecords as List<BleSleepRecord>)
        }
        var zhecgSleeps: List<ZhEcgSleepRecord>? = DaoManager
                .getInstance(context).zhEcgSleepDao.queryBuilder().where(ZHECGSleepDao.Properties.Subsection.eq(false)).build().list()
        if (!zhecgSleeps.isNullOrEmpty()) {
            BandDataSaver.saveZhecgSleep(zhecgSleeps as List<ZhEcgSleepRecord>)
        }
        var sleep2503s: List<Sleep2503Record>? = DaoManager
            .getInstance(context).sleep2503Dao.queryBuilder().where(Sleep2503Dao.Properties.Subsection.eq(false)).build().list()
        if (!sleep2503s.isNullOrEmpty()) {
            BandDataSaver.saveSleep2503(sleep2503s as List<Sleep2503Record>)
        }
        // Typed with non-null elements, so no cast is needed when saving.
        var newSleeps: List<Sleep2502Record>? = DaoManager
            .getInstance(context).sleepDao.queryBuilder().where(SleepDao.Properties.Subsection.eq(false)).build().list()
        if (newSleeps != null && newSleeps.isNotEmpty()) {
            BandDataSaver.saveSleepRecords(newSleeps)
        }
        // Temperature rows are read whole.
        var tempRecords: List<TemperatureRecord?>? = DaoManager
            .getInstance(context).bleTempDao.queryBuilder().build().list()
        if (tempRecords != null && tempRecords.isNotEmpty()) {
            BandDataSaver.saveTemperature(tempRecords as List<TemperatureRecord>)
        }
        // Blood oxygen and blood pressure both come from FitCloud DAOs and are read whole.
        var boxyRecords: List<BloodOxygenRecord>? = DaoManager
                .getInstance(context).fitCloudBODao.queryBuilder().build().list()
        if (!boxyRecords.isNullOrEmpty()) {
            BandDataSaver.saveBloodOxygen(boxyRecords as List<BloodOxygenRecord>)
        }
        var bloodPressureRecords: List<BloodPressureRecord?>? = DaoManager
                .getInstance(context).fitCloudBPDao.queryBuilder().build().list()
        if (bloodPressureRecords != null && bloodPressureRecords.isNotEmpty()) {
            BandDataSaver.saveBloodPressure(bloodPressureRecords as List<BloodPressureRecord>)
        }

        // Reached only if every query and save above returned normally. The safe call skips the
        // callback when no view is attached.
        AppLogger.log("数据同步完成 end")
        view?.onSyncComplete()
    }
}
