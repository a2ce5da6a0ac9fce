/*
 * Checks the migrate button of DataMigrationActivity: rows put into the greenDAO tables through
 * DaoManager must turn up in the default Realm with their values and kinds. The first test covers
 * one day's steps and its sleep, a summary row and two segment rows; the second covers a FitCloud
 * workout, whose mode must map to the app's own sport model. Each test clicks the button and
 * queries Realm right after, so the copy has to be done when the click returns.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dradanor.orunningplus.bean.SleepBean;
import com.dradanor.orunningplus.bean.SportBean;
import com.dradanor.orunningplus.bean.StepBean;
import com.dradanor.orunningplus.function.dataMigration.DataMigrationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.data.dao.DaoManager;
import app.data.entity.FitCloudSportRecord;
import app.data.entity.Sleep2502Record;
import app.data.entity.Step2502Record;
import io.realm.Realm;

/** The migrate button copies the old greenDAO rows into the current store. */
@RunWith(RobolectricTestRunner.class)
public class DataMigrationTest {
    /**
     * Every inserted row carries this address, and the step and segment queries filter on it.
     */
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    @Test
    public void migrateCopiesOldStepsAndSleepSegmentsIntoTheStore() {
        DaoManager dao = DaoManager.getInstance(RuntimeEnvironment.getApplication());
        // One step row of 4321 steps for the same day as the sleep rows below.
        dao.stepsDao.insert(new Step2502Record(null, MAC, 2024, 5, 6, 19, 0, 4321, 2.5f, 120f, false));
        // The row flagged false is the day's summary with 200 and 100 as its light and deep
        // minutes; the two rows flagged true are segments, which the test expects at hours 1 and
        // 3.
        dao.sleepDao.insert(new Sleep2502Record(null, MAC, 2024, 5, 6, 19, 0, 0, 200, 100, 0, false));
        dao.sleepDao.insert(new Sleep2502Record(null, MAC, 2024, 5, 6, 19, 1, 10, 0, 0, 1, true));
        dao.sleepDao.insert(new Sleep2502Record(null, MAC, 2024, 5, 6, 19, 3, 40, 0, 0, 2, true));

        DataMigrationActivity activity = Robolectric.buildActivity(DataMigrationActivity.class).setup().get();
        // The whole copy runs in the click, so the store is read at once with nothing awaited.
        activity.findViewById(R.id.btn_data_migration).performClick();

        Realm realm = Realm.getDefaultInstance();
        List<StepBean> steps = realm.where(StepBean.class).equalTo("macAddress", MAC).findAll();
        assertEquals(1, steps.size());
        assertEquals(4321, steps.get(0).getStep());
        // Each segment keeps its own row's time, not the day record's.
        Set<Integer> hours = new HashSet<>();
        // The hours go into a set, so the check holds whatever order Realm returns the segments
        // in.
        for (SleepBean s : realm.where(SleepBean.class).equalTo("macAddress", MAC).equalTo("subsection", true).findAll()) {
            hours.add(s.getHour());
        }
        assertEquals(new HashSet<>(Arrays.asList(1, 3)), hours);
        // The day's summary keeps the old row's 200 light and 100 deep minutes apart.
        SleepBean day = realm.where(SleepBean.class).equalTo("subsection", false).equalTo("year", 2024).equalTo("month", 5).equalTo("day", 6).findAll().get(0);
        assertEquals(100, day.getDeepSleep());
        assertEquals(200, day.getLightSleep());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void migrateKeepsAnOldFitCloudWorkoutsKind() {
        DaoManager dao = DaoManager.getInstance(RuntimeEnvironment.getApplication());
        // FitCloud's mode 1 is a ride; the table holds no steps.
        dao.fitCloudSportDao.insert(new FitCloudSportRecord(null, MAC, "2024-05-06 07:30:00", 2024, 5, 6, 1, 1800, 12.5f, 321f, 110));

        DataMigrationActivity activity = Robolectric.buildActivity(DataMigrationActivity.class).setup().get();
        activity.findViewById(R.id.btn_data_migration).performClick();

        // Found by its calorie value alone; mode 1 must become the app's model 6, and the step
        // count stays 0.
        List<SportBean> sports = Realm.getDefaultInstance().where(SportBean.class).equalTo("calories", 321f).findAll();
        assertEquals(1, sports.size());
        assertEquals(6, sports.get(0).getModel());
        assertEquals(0, sports.get(0).getStep());
    }
}
