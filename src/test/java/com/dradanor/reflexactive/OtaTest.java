package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.CommonServerParameter;
import com.dradanor.orunningplus.function.about.AboutActivity;
import com.dradanor.orunningplus.function.key.KeyCheckActivity;
import com.dradanor.orunningplus.function.welcome.PermissionActivity;
import com.dradanor.orunningplus.service.BleService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import app.util.PrefsHelper;
import serversim.Server;

/** Firmware and AGPS area (issue 24): the tester-key check (FW-9) against the stand-in server,
 * and the app-version check (FW-10) through the Play Core stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OtaTest {
    private CommonServerParameter savedIdentity;

    @Before
    public void startServerAndFillThePhoneIdentity() {
        savedIdentity = OSportApplciation.commonServerParameter;
        Server.start();
        Robolectric.buildActivity(PermissionActivity.class).setup().get().findViewById(R.id.iv_next).performClick();
    }

    @After
    public void stopServer() {
        Server.stop();
        OSportApplciation.commonServerParameter = savedIdentity;
    }

    @Test
    public void aTesterKeyFromTheHiddenKeyScreenIsRefusedAndAnEmptyOneAsked() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        for (int i = 0; i < about.clickCount; i++) about.findViewById(R.id.tv_about_version).performClick();
        Intent opened = shadowOf(about).getNextStartedActivity();
        assertEquals(KeyCheckActivity.class.getName(), opened.getComponent().getClassName());

        KeyCheckActivity screen = Robolectric.buildActivity(KeyCheckActivity.class, opened).setup().get();
        screen.findViewById(R.id.btn_key_check).performClick();
        assertEquals(screen.getString(R.string.cant_null), ShadowToast.getTextOfLatestToast());

        PrefsHelper.INSTANCE.putValue("TEST_KEY_VALUE", "old");
        ((EditText) screen.findViewById(R.id.et_key)).setText("TESTER-1");
        screen.findViewById(R.id.btn_key_check).performClick();
        String refused = screen.getString(R.string.key_test_faile);
        for (int i = 0; i < 500 && !refused.equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertEquals("TESTER-1", Server.await("/checkKey.php", 0).query.get("key"));
        assertEquals("", PrefsHelper.INSTANCE.getString("TEST_KEY_VALUE", "old"));
        assertTrue(screen.serverTime > 0);
    }

    @Test
    public void theAppVersionCheckAtServiceStartFindsNoUpdateAndIsDoneForToday() {
        PrefsHelper.INSTANCE.putValue("check_app_version_date", "");
        ServiceController<BleService> service = Robolectric.buildService(BleService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals(today, PrefsHelper.INSTANCE.getString("check_app_version_date", ""));
        service.destroy();
    }
}
