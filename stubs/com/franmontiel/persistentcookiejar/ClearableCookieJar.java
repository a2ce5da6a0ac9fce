// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar), not served by Maven Central.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/** A cookie jar that can forget its session cookies or all of them. */
public interface ClearableCookieJar extends CookieJar {
    void clearSession();

    void clear();
}
