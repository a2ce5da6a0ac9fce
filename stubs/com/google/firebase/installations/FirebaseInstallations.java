// Stand-in for Firebase Installations (com.google.firebase.installations): a stable local installation id.
package com.google.firebase.installations;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

/** Gives this installation an id: a random UUID made once and kept in the app's preferences. */
public final class FirebaseInstallations {
    private static final String KEY_ID = "installation_id";
    private static FirebaseInstallations instance;
    private final FirebaseApp app;

    private FirebaseInstallations(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations(FirebaseApp.getInstance());
        }
        return instance;
    }

    public Task<String> getId() {
        synchronized (FirebaseInstallations.class) {
            SharedPreferences prefs = app.getPreferences();
            String id = prefs.getString(KEY_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_ID, id).apply();
            }
            return Tasks.forResult(id);
        }
    }
}
