/*
 * Drives the square dial designer by tapping its picker and page lists, pushes the design, and
 * decodes the file the bound Watch stored to check which draw records, colours and tables it
 * holds. It then reads back the Realm entity the designer saved. push returns the records keyed by
 * item type, and holds scans one picture for an RGB565 value; both read numbers through
 * DialEditorTest.le. Each test binds the watch first, and leave destroys the activity and forgets
 * the watch so the next test starts unbound.
 */
package com.dradanor.reflexactive;

import static com.dradanor.reflexactive.DialEditorTest.le;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.dradanor.orunningplus.bean.ZdDialCustomEntity;
import com.dradanor.orunningplus.function.dialDesign.DialDesignActivity;
import com.vicpin.krealmextensions.RealmExtensionsKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.agps.ViewIds;
import app.dial.design.DialDataEncoder.ItemType;
import watchsim.Watch;

/**
 * The square designer: a pointer dial and a number dial designed, saved and pushed, as the face the
 * stand-in watch received (DialDataEncoder's draw records and tables decoded).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialDesignTest {
    /**
     * Kept so leave can destroy the activity; it is still null when a test fails before open runs.
     */
    private ActivityController<DialDesignActivity> controller;

    @After
    public void leave() {
        if (controller != null) controller.destroy();
        ConnectTest.forgetWatch();
    }

    /**
     * Builds the designer through its whole lifecycle and brings it to the top, so taps and
     * dialogs act on it.
     */
    private DialDesignActivity open() {
        controller = Robolectric.buildActivity(DialDesignActivity.class).setup();
        StartApp.onTop(controller.get());
        return controller.get();
    }

    /** Taps the row at [position] of [list] (the picker, or a list of the designer's page [page], shown as its tab shows it). */
    private static void tap(DialDesignActivity designer, int page, int list, int position) {
        // A negative page means the picker, which sits in the activity itself rather than in a
        // page fragment, so no page is shown first.
        if (page >= 0) designer.showPage(page);
        DialEditorTest.tapRow(page < 0 ? designer.findViewById(list) : designer.pages.get(page).requireView().findViewById(list), position);
    }

    /** Pushes the dial and returns the face the watch got: its records by type, as {mode, table or picture, count or pixels}. */
    private static Map<Integer, int[]> push(DialDesignActivity designer, Watch watch, List<byte[]> face) {
        designer.findViewById(ViewIds.bt_dial_design_push).performClick();
        // Confirms the push dialog; without this click nothing is sent and the wait below times
        // out.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        // Waits for exactly one stored file, so each test may push only once.
        StartApp.waitFor(() -> watch.dials.files.size() == 1);
        byte[] f = watch.dials.files.values().iterator().next();
        face.add(f);
        // The header holds the record table's offset as 4 bytes at 0 and the record count as 2
        // bytes at 4; the records run 48 bytes each to the end of the file, which the next line
        // checks.
        int records = le(f, 0, 4), count = le(f, 4, 2);
        assertEquals(f.length, records + 48 * count);
        Map<Integer, int[]> byType = new HashMap<>();
        for (int i = 0; i < count; i++) {
            // Each record keeps its mode in byte 0 and its item type at +2. Mode 1, an element
            // drawn from a digit table, gives the table address at +28 and the digit count in byte
            // +27. Any other mode gives a picture address at +32 and a pixel count of width times
            // height, read from +28 and +30. Because the map is keyed by type, a later record of
            // the same type would replace an earlier one.
            int at = records + 48 * i, mode = f[at];
            byType.put(le(f, at + 2, 2), new int[]{mode, le(f, at + (mode == 1 ? 28 : 32), 4), mode == 1 ? f[at + 27] : le(f, at + 28, 2) * le(f, at + 30, 2)});
        }
        return byType;
    }

    /** Whether the picture of [pixels] RGB565 pixels at [address] holds [rgb565]. */
    private static boolean holds(byte[] f, int address, int pixels, int rgb565) {
        // Pixels are 2 bytes each, so pixel i sits at address + 2i; the scan returns on the first
        // match.
        for (int i = 0; i < pixels; i++) if (le(f, address + 2 * i, 2) == rgb565) return true;
        return false;
    }

    @Test
    public void aPointerDialIsSavedAndTheWatchGetsTheFaceItsChoicesBuilt() throws Exception {
        Watch watch = ConnectTest.bindWatch();
        DialDesignActivity designer = open();
        tap(designer, -1, ViewIds.scroll_picker_dial_design, 4);   // the dial with 3 element places
        tap(designer, 0, R.id.rv_dial_page, 0);                   // steps, battery and date, in green
        tap(designer, 0, R.id.rv_dial_page, 6);
        tap(designer, 0, R.id.rv_dial_page, 4);
        tap(designer, 0, R.id.rv_dial_page, 1);                   // a fourth is refused
        tap(designer, 0, R.id.rv_dial_page_colors, 4);
        tap(designer, 2, R.id.rv_dial_page, 1);                   // hands 2, yellow
        tap(designer, 2, R.id.rv_dial_page_colors, 3);
        tap(designer, 3, R.id.rv_dial_page, 2);                   // scale 3
        List<byte[]> face = new ArrayList<>();
        Map<Integer, int[]> items = push(designer, watch, face);
        byte[] f = face.get(0);

        // The key set must be exactly these seven types: the three hands, the centre cap, and one
        // record for each chosen element.
        assertEquals(new java.util.TreeSet<>(Arrays.asList(ItemType.ITEM_TYPE_ROT_HOUR.ordinal(), ItemType.ITEM_TYPE_ROT_MIN.ordinal(),
                ItemType.ITEM_TYPE_ROT_SEC.ordinal(), ItemType.ITEM_TYPE_NONE.ordinal(), ItemType.ITEM_TYPE_STEP_VALUE.ordinal(),
                ItemType.ITEM_TYPE_BAR.ordinal(), ItemType.ITEM_TYPE_DATE.ordinal())), new java.util.TreeSet<>(items.keySet()));
        int[] second = items.get(ItemType.ITEM_TYPE_ROT_SEC.ordinal());
        assertEquals(2, second[0]);
        assertTrue(holds(f, second[1], second[2], 0xFFE0));                                  // the yellow second hand
        int[] steps = items.get(ItemType.ITEM_TYPE_STEP_VALUE.ordinal());
        assertEquals(1, steps[0]);
        assertEquals(steps[1], items.get(ItemType.ITEM_TYPE_DATE.ordinal())[1]);             // one digit table for the elements
        // The digit table opens with a 2-byte width, a 2-byte height and the 4-byte address of its
        // first digit picture; width times height gives that picture's pixel count.
        int digit = le(f, steps[1] + 4, 4), pixels = le(f, steps[1], 2) * le(f, steps[1] + 2, 2);
        assertTrue(holds(f, digit, pixels, 0x07E0));                                          // its digits green
        int bar = items.get(ItemType.ITEM_TYPE_BAR.ordinal())[1];
        assertEquals(7, items.get(ItemType.ITEM_TYPE_BAR.ordinal())[2]);
        // Table entries are 8 bytes each (width, height, address), so the 7th entry is at +48. Its
        // address plus 2 bytes per pixel must land on the table's own address, which shows the
        // images lie just before the table.
        assertEquals(bar, le(f, bar + 52, 4) + 2 * le(f, bar + 48, 2) * le(f, bar + 50, 2));   // the 7th image ends where its table starts

        ZdDialCustomEntity saved = RealmExtensionsKt.queryAll(new ZdDialCustomEntity()).get(0);
        assertTrue(saved.isPointer());
        assertEquals(3, saved.getDialElementsCount());
        // Only the first three elements tapped are kept, in tap order; the fourth tap, on row 1,
        // was refused.
        assertEquals(Arrays.asList(0, 6, 4), new ArrayList<>(saved.getDialElements()));
        assertEquals(2, saved.getDialPointerSerialImg());
        assertEquals(2, saved.getDialScaleSerialImg());
        assertEquals(0xFFFFFF00, saved.getDialPointerSecondColor());
        // Holds only when bit 31 is the id's highest set bit.
        assertTrue(saved.getDialId() >> 31 == 1);
    }

    @Test
    public void aNumberDialSendsItsTimeDigitsInTheirColour() throws Exception {
        Watch watch = ConnectTest.bindWatch();
        DialDesignActivity designer = open();
        // Switches the designer to number dials before the digit and element pages are used.
        designer.findViewById(R.id.tv_dial_design_numbers).performClick();
        tap(designer, 1, R.id.rv_dial_page, 2);                   // digits 3 (two element places), red
        tap(designer, 1, R.id.rv_dial_page_colors, 1);
        designer.findViewById(R.id.tv_dial_design_elements).performClick();
        View page = designer.pages.get(5).requireView();
        assertTrue(page.isShown());                                 // a number dial's elements page
        List<byte[]> face = new ArrayList<>();
        Map<Integer, int[]> items = push(designer, watch, face);

        for (ItemType t : new ItemType[]{ItemType.ITEM_TYPE_HOUR_H, ItemType.ITEM_TYPE_HOUR_L, ItemType.ITEM_TYPE_MIN_H, ItemType.ITEM_TYPE_MIN_L}) {
            assertEquals(1, items.get(t.ordinal())[0]);
        }
        // Exactly four distinct types: this number dial sends only its time digits, with no hands
        // and no centre cap.
        assertEquals(4, items.size());
        int table = items.get(ItemType.ITEM_TYPE_HOUR_H.ordinal())[1];
        byte[] f = face.get(0);
        assertTrue(holds(f, le(f, table + 4, 4), le(f, table, 2) * le(f, table + 2, 2), 0xF800));   // red digits
        assertTrue(!RealmExtensionsKt.queryAll(new ZdDialCustomEntity()).get(0).isPointer());
    }
}
