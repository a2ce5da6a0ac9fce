// Stand-in for Firebase's FirebaseApp (com.google.firebase): holds the app context the Firebase stand-ins use.
package com.google.firebase;

import android.content.Context;
import android.content.SharedPreferences;

/** The default Firebase app: set up once with the application context. */
public final class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new FirebaseApp(app != null ? app : context);
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized. Call FirebaseApp.initializeApp(Context) first.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /** The app's preferences where the stand-ins keep their local ids. */
    public SharedPreferences getPreferences() {
        return applicationContext.getSharedPreferences("firebase_local", Context.MODE_PRIVATE);
    }
}
