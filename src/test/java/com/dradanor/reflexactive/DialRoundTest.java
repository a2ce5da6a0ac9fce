/*
 * Drives the round dial designer through its element, hands and scale pages and applies the
 * design. It then decodes the face the bound Watch stored, checking each record's mode, colour and
 * placement, and compares the stored Realm entity with the choices made. The pages are reached
 * through editor.pages; the main page holds the element list and colours, and also carries the
 * button that switches to the hands tab.
 */
package com.dradanor.reflexactive;

import static com.dradanor.reflexactive.DialEditorTest.le;
import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.fragment.app.Fragment;
import com.dradanor.orunningplus.bean.ZdDialCustomEntity;
import com.dradanor.orunningplus.function.dialDesignRound.DialDesignRoundActivity;
import com.vicpin.krealmextensions.RealmExtensionsKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import app.dial.design.DialDataEncoder.ItemType;
import watchsim.Watch;

/** The round dial designer: a design applied, stored, and the face the stand-in watch received decoded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialRoundTest {
    /**
     * Destroyed in leave; still null if the test failed before building it.
     */
    private ActivityController<DialDesignRoundActivity> controller;

    @After
    public void leave() {
        if (controller != null) controller.destroy();
        ConnectTest.forgetWatch();
    }

    private static void tap(Fragment page, int list, int position) {
        DialEditorTest.tapRow(page.requireView().findViewById(list), position);
    }

    @Test
    public void aRoundDesignIsStoredAndTheWatchGetsTheFaceItsChoicesBuilt() throws Exception {
        Watch watch = ConnectTest.bindWatch();
        controller = Robolectric.buildActivity(DialDesignRoundActivity.class).setup();
        DialDesignRoundActivity editor = controller.get();
        StartApp.onTop(editor);
        // Waits until the picker has set its starting count of 2 element places before any list is
        // tapped.
        StartApp.waitFor(() -> editor.dialDesignEntity.dialPointerElementCount == 2);   // the picker starts on 2 places
        Fragment main = editor.pages.get(0);
        main.requireView().findViewById(R.id.tv_dial_bg_photo).performClick();           // tab two: the hands
        assertEquals(false, editor.pages.get(2).isHidden());
        tap(editor.pages.get(2), R.id.rv_dial_page, 2);                                 // hands 3, yellow
        tap(editor.pages.get(2), R.id.rv_dial_page_colors, 3);
        editor.showPage(3);
        tap(editor.pages.get(3), R.id.rv_dial_page, 1);                                 // scale 2
        // Closes the scale page so that the next taps reach the main page's lists.
        editor.pages.get(3).requireView().findViewById(R.id.tv_dial_page_done).performClick();
        tap(main, R.id.rv_dial_page, 4);                                                // date, steps; a third is refused
        tap(main, R.id.rv_dial_page, 0);
        // With two places, the third element tap (row 1) is refused, as the stored list [4, 0]
        // confirms.
        tap(main, R.id.rv_dial_page, 1);
        tap(main, R.id.rv_dial_page_colors, 1);                                         // in red
        // Apply sends at once; no confirmation dialog is clicked here.
        editor.findViewById(R.id.tv_round_dial_apply).performClick();
        StartApp.waitFor(() -> watch.dials.files.size() == 1);

        byte[] face = watch.dials.files.values().iterator().next();
        int records = le(face, 0, 4), count = le(face, 4, 2);
        assertEquals(face.length, records + 48 * count);
        Map<Integer, Integer> modeOf = new HashMap<>();
        for (int i = 0; i < count; i++) {
            int at = records + 48 * i, type = le(face, at + 2, 2);
            modeOf.put(type, face[at] & 0xFF);
            // Mode-1 records here give the digit count at +27, the table address at +28 and the
            // colour at +32; the table's first 2 bytes are the digit width.
            if (face[at] == 1) {                                         // an element: its digits (12 x 20) in red
                assertEquals(10, face[at + 27]);
                assertEquals(0xF800, le(face, at + 32, 2));
                assertEquals(12, le(face, le(face, at + 28, 4), 2));
            }
            if (type == ItemType.ITEM_TYPE_ROT_SEC.ordinal()) {         // hands 3's place on 240 x 240, turning round the centre, yellow
                // Reads x 117 and y 3 from +4 and +6, and 120 from +36; the picture address sits
                // at +32, and its first pixel must be yellow.
                assertEquals(117, le(face, at + 4, 2));
                assertEquals(3, le(face, at + 6, 2));
                assertEquals(120, le(face, at + 36, 2));
                assertEquals(0xFFE0, le(face, le(face, at + 32, 4), 2));
            }
        }
        // No time digits and no battery here: only the two chosen elements, the three hands and
        // the cap, each with its mode.
        Map<Integer, Integer> expected = new HashMap<>();
        expected.put(ItemType.ITEM_TYPE_DATE.ordinal(), 1);
        expected.put(ItemType.ITEM_TYPE_STEP_VALUE.ordinal(), 1);
        for (ItemType t : new ItemType[]{ItemType.ITEM_TYPE_ROT_HOUR, ItemType.ITEM_TYPE_ROT_MIN, ItemType.ITEM_TYPE_ROT_SEC}) expected.put(t.ordinal(), 2);
        expected.put(ItemType.ITEM_TYPE_NONE.ordinal(), 0);   // the hands' centre cap
        assertEquals(expected, modeOf);

        ZdDialCustomEntity stored = RealmExtensionsKt.queryAll(new ZdDialCustomEntity()).get(0);
        // The stored entity shares the designer's id and records hands 3, scale 1 and the yellow
        // second hand as ARGB.
        assertEquals(editor.dialDesignEntity.getDialId(), stored.getDialId());
        assertEquals(3, stored.getDialPointerSerialImg());
        assertEquals(1, stored.getDialScaleSerialImg());
        assertEquals(Arrays.asList(4, 0), stored.getDialElements());
        assertEquals(0xFFFFFF00, stored.getDialPointerSecondColor());
    }
}
