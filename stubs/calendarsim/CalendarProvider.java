package calendarsim;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import android.content.pm.ProviderInfo;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;

/**
 * Stand-in for the phone's calendar provider (authority com.android.calendar), which Robolectric
 * does not have: the tables that app.util.CalendarEventManager queries and inserts into
 * (calendars, events, reminders, and the instances of events between two times), kept in an
 * in-memory SQLite database. The start command and the tests install it with {@link #install}.
 */
public class CalendarProvider extends ContentProvider {

    private static CalendarProvider current;
    private SQLiteDatabase db;

    /** Registers the provider and lets the app use the calendar, as a user who allows it. */
    public static CalendarProvider install(Application app) {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.android.calendar";
        current = new CalendarProvider();
        current.attachInfo(app, info);
        ShadowContentResolver.registerProviderInternal(info.authority, current);
        return current;
    }

    public static CalendarProvider current() {
        return current;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, account_name TEXT, account_type TEXT,"
                + " calendar_displayName TEXT, visible INTEGER, calendar_color INTEGER, calendar_access_level INTEGER,"
                + " sync_events INTEGER, calendar_timezone TEXT, ownerAccount TEXT, canOrganizerRespond INTEGER)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title TEXT, description TEXT,"
                + " dtstart INTEGER, dtend INTEGER, hasAlarm INTEGER, eventTimezone TEXT)");
        db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER, minutes INTEGER, method INTEGER)");
        return true;
    }

    /** The table a URI names: calendars, events, reminders (instances is read only). */
    private static String table(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        if ("instances".equals(path.get(0))) {
            // instances/when/<begin>/<end>: the events that overlap that time.
            return db.rawQuery("SELECT _id AS event_id, calendar_id, title, description, dtstart, dtend FROM events"
                    + " WHERE dtstart < ? AND dtend > ?", new String[] {path.get(3), path.get(2)});
        }
        if (path.size() > 1) {
            selection = "_id = ?";
            selectionArgs = new String[] {path.get(1)};
        }
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(uri), null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> path = uri.getPathSegments();
        if (path.size() > 1) {
            selection = "_id = ?";
            selectionArgs = new String[] {path.get(1)};
        }
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** The events in the calendar, one "title | description | start" line each, by start. */
    public java.util.List<String> events() {
        java.util.List<String> list = new java.util.ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT title, description, dtstart FROM events ORDER BY dtstart", null)) {
            while (c.moveToNext()) {
                list.add(c.getString(0) + " | " + c.getString(1) + " | " + new java.util.Date(c.getLong(2)));
            }
        }
        return list;
    }
}
