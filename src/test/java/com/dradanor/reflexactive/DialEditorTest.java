/*
 * Covers the new-design dial editor and the screens around it. Each test opens activities through
 * open and drives their lists with tap and tapRow. It then checks the saved Realm rows, the
 * editor's dial view, or the face file the bound Watch stored. The face is decoded with le, which
 * reads the record offset and count from the header and then each 48-byte record's mode and item
 * type. tapRow and le are package-visible so the square and round designer tests reuse them, and
 * leave destroys every opened activity and forgets the watch after each test.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.bean.ZdDialModel;
import com.dradanor.orunningplus.function.dialBg.DialBgActivity;
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity;
import com.dradanor.orunningplus.function.dialNewDesign.DialTimeView;
import com.dradanor.orunningplus.function.dialSelect.DialCustomActivity;
import com.dradanor.orunningplus.function.stencil.StencilActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.vicpin.krealmextensions.RealmExtensionsKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.dial.design.DialDataEncoder.ItemType;
import watchsim.Watch;

/**
 * The dial editors: a dial designed on the new-design editor, saved and sent, as the face the
 * stand-in watch received (its draw records decoded), and the wallpaper picked from the presets or
 * a photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialEditorTest {
    /**
     * Holds every controller that open builds, so leave can destroy all of them, including screens
     * a test opens part way through.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void leave() {
        opened.forEach(ActivityController::destroy);
        ConnectTest.forgetWatch();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        StartApp.onTop(controller.get());
        return controller.get();
    }

    /** Taps the row at [position] of a list of the editor's page [page]. */
    private static void tap(CustomDialActivity editor, int page, int list, int position) {
        // The page is looked up by index in the editor's pages; its view must already exist, or
        // requireView throws.
        tapRow(editor.pages.get(page).requireView().findViewById(list), position);
    }

    /** Taps a list's row, scrolled to as a user does (the dial designers' tests too). */
    static void tapRow(RecyclerView rows, int position) {
        // Rows are bound only once they are laid out, so the list is scrolled first and the holder
        // polled until it appears; clicking a null holder would throw.
        rows.scrollToPosition(position);
        StartApp.waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The little-endian number of [n] bytes at [at] (the dial designers' tests too). */
    static int le(byte[] b, int at, int n) {
        int v = 0;
        // Bytes are read from the highest down, shifting the total left 8 each time, and & 0xFF
        // keeps a negative byte from spreading sign bits. Example: bytes 0x34 0x12 with n = 2 give
        // 0x12, then 0x1234. With n = 4 and a top byte of 0x80 or more, the result is negative.
        for (int i = n - 1; i >= 0; i--) v = v << 8 | b[at + i] & 0xFF;
        return v;
    }

    @Test
    public void aNewDesignDialIsSavedAndTheWatchGetsTheFaceItsChoicesBuilt() throws Exception {
        Watch watch = ConnectTest.bindWatch();
        CustomDialActivity editor = open(CustomDialActivity.class, null);
        tap(editor, 5, R.id.rv_dial_page, 3);                // the time
        tap(editor, 5, R.id.rv_dial_page, 4);                // the date, in green
        tap(editor, 4, R.id.rv_dial_page_colors, 4);
        tap(editor, 5, R.id.rv_dial_page, 10);               // the battery
        tap(editor, 5, R.id.rv_dial_page, 2);                // hands 2, the second hand yellow
        tap(editor, 2, R.id.rv_dial_page, 1);
        tap(editor, 2, R.id.rv_dial_page_colors, 3);
        // Saving asks first; the positive button sends the face, after which exactly one file is
        // expected.
        editor.findViewById(R.id.tv_custom_dial_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        StartApp.waitFor(() -> watch.dials.files.size() == 1);

        byte[] face = watch.dials.files.values().iterator().next();
        // Same header as in the square designer's face: the offset, then the count, and the file
        // ends right after the last 48-byte record.
        int records = le(face, 0, 4), count = le(face, 4, 2);
        assertEquals(face.length, records + 48 * count);
        Map<Integer, Integer> modeOf = new HashMap<>();
        for (int i = 0; i < count; i++) {
            int at = records + 48 * i, type = le(face, at + 2, 2);
            // The mode byte is masked so that a value above 127 compares as unsigned.
            modeOf.put(type, face[at] & 0xFF);
            if (type == ItemType.ITEM_TYPE_HOUR_H.ordinal()) {
                int table = le(face, at + 28, 4);                   // the digit table: 10 digits of 19 x 32
                // Byte +27 holds a mode-1 record's digit count and +28 its table address; the
                // table opens with the width and height of one digit.
                assertEquals(17, face[at + 27]);
                assertEquals(19, le(face, table, 2));
                assertEquals(32, le(face, table + 2, 2));
            }
            if (type == ItemType.ITEM_TYPE_DATE.ordinal()) assertEquals(0x07E0, le(face, at + 36, 2));   // green as RGB565
            if (type == ItemType.ITEM_TYPE_BAR.ordinal()) assertEquals(7, face[at + 27]);
        }
        // modeOf is keyed by type, so this checks the set of record types as well as each mode:
        // the four time digits and the battery bar in mode 1, the date in mode 5, the hands in
        // mode 2 and the cap in mode 0.
        Map<Integer, Integer> expected = new HashMap<>();
        for (ItemType t : new ItemType[]{ItemType.ITEM_TYPE_HOUR_H, ItemType.ITEM_TYPE_HOUR_L, ItemType.ITEM_TYPE_MIN_H, ItemType.ITEM_TYPE_MIN_L, ItemType.ITEM_TYPE_BAR}) expected.put(t.ordinal(), 1);
        expected.put(ItemType.ITEM_TYPE_DATE.ordinal(), 5);
        for (ItemType t : new ItemType[]{ItemType.ITEM_TYPE_ROT_HOUR, ItemType.ITEM_TYPE_ROT_MIN, ItemType.ITEM_TYPE_ROT_SEC}) expected.put(t.ordinal(), 2);
        expected.put(ItemType.ITEM_TYPE_NONE.ordinal(), 0);   // the hands' centre cap
        assertEquals(expected, modeOf);

        // Stored for the watch under a new id (bit 31 set); a second save keeps that id.
        assertTrue(editor.getDialId() >> 31 == 1);
        ZdDialModel saved = RealmExtensionsKt.queryAll(new ZdDialModel()).get(0);
        // The stored row keeps the id the editor assigned.
        assertEquals(editor.getDialId(), saved.getDialId());
        assertEquals(1, saved.getDialPointerSerial());
        assertEquals(0xFFFFFF00, saved.getDialPointerSecondColor());
        // A second save sends a second file, but it must update the one row rather than add
        // another.
        editor.findViewById(R.id.tv_custom_dial_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        StartApp.waitFor(() -> watch.dials.files.size() == 2);
        assertEquals(1, RealmExtensionsKt.queryAll(new ZdDialModel()).size());
        // The saved dials' screen lists it.
        assertEquals(1, open(DialCustomActivity.class, null).adapter.getData().size());
    }

    @Test
    public void aTappedElementOnTheDialIsTakenOffAfterAsking() {
        CustomDialActivity editor = open(CustomDialActivity.class, null);
        // The first tap on the time row adds a time view to the dial; tapping the same row again
        // asks to take it off, and the positive button removes it.
        tap(editor, 5, R.id.rv_dial_page, 3);
        assertTrue(editor.dialView.getChildAt(0) instanceof DialTimeView);
        tap(editor, 5, R.id.rv_dial_page, 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertEquals(0, editor.dialView.getChildCount());
    }

    @Test
    public void theWallpaperComesFromThePresetsOrAPhoto() throws Exception {
        CustomDialActivity editor = open(CustomDialActivity.class, null);
        tap(editor, 5, R.id.rv_dial_page, 0);
        editor.findViewById(R.id.tv_dial_bg_presets).performClick();
        // Robolectric records the started activity instead of launching it, so the presets screen
        // is opened by hand with that intent and its result is fed back.
        Intent toPresets = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(DialBgActivity.class.getName(), toPresets.getComponent().getClassName());
        DialBgActivity presets = open(DialBgActivity.class, toPresets);
        RecyclerView rows = presets.findViewById(R.id.rv_dial_bg_presets);
        StartApp.waitFor(() -> rows.findViewHolderForAdapterPosition(2) != null);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Tapping the third preset finishes with result code 10 and the drawable id of the third
        // background under dial_design_bg.
        assertEquals(10, shadowOf(presets).getResultCode());
        assertEquals(R.mipmap.dial_bg_icon3, shadowOf(presets).getResultIntent().getIntExtra("dial_design_bg", 0));
        // Delivers that result to the editor with code 10; the non-null wallpaper shows it was
        // applied.
        shadowOf(editor).receiveResult(toPresets, 10, shadowOf(presets).getResultIntent());
        assertNotNull(editor.dialView.getWallpaper());

        editor.findViewById(R.id.tv_dial_bg_photo).performClick();
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        File photo = new File(editor.getCacheDir(), "wall.png");
        Bitmap picture = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setCutPath(photo.getAbsolutePath());
        // Returns the picker's result by hand: one picture whose path and cut path both name the
        // 30 x 20 PNG just written. The wallpaper's width of 30 then shows that this picture was
        // loaded.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        assertEquals(30, editor.dialView.getWallpaper().getWidth());
    }

    @Test
    public void theStencilScreenShowsItsTemplates() {
        RecyclerView templates = open(StencilActivity.class, null).findViewById(R.id.rv_dial_bg_presets);
        StartApp.waitFor(() -> templates.findViewHolderForAdapterPosition(5) != null);
        // Row 5 is labelled Template 6, so the names count from 1.
        assertEquals("Template 6", ((android.widget.TextView) templates.findViewHolderForAdapterPosition(5).itemView).getText().toString());
    }
}
