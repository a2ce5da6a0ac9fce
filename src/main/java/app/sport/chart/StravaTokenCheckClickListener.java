/*
 * Checks the stored Strava access token on tap and either starts a login or asks the token service
 * for a new token. Both the access token and the refresh token come from PrefsHelper, and a
 * missing refresh token also leads to login.
 */
package app.sport.chart;

import android.view.View;

import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity;
import com.dradanor.orunningplus.function.strava.StravaService;

import app.util.AppLogger;
import app.util.NetworkClient;
import app.util.PrefsHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class StravaTokenCheckClickListener implements View.OnClickListener {
    public final SportDetailsActivity activity;

    public StravaTokenCheckClickListener(SportDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SportDetailsActivity activity = this.activity;
        PrefsHelper prefs = PrefsHelper.INSTANCE;
        String token = prefs.getString("STRAVA_TOKEN", "");
        // Each hash value is paired with an equals check on one fixed string, so only an exact
        // match takes the login branch; any other token, even one that shares a hash, is treated
        // as present.
        int hashCode = token.hashCode();
        // An empty, "null" or "null null" token means the user has to log in
        if (hashCode != 0 ? hashCode != 3392903 ? hashCode != 984894592 || !token.equals("null null") : !token.equals("null")
                : !token.equals("")) {
            AppLogger.Logger.log("\u68c0\u6d4btoken\u662f\u5426\u8fc7\u671f ");
            // With no stored refresh token there is nothing to refresh with, so the user logs in
            // again.
            if (Intrinsics.areEqual(prefs.getString("REFRESH_TOKEN", ""), "")) {
                activity.stravaLogin();
            } else {
                // The numeric client id is sent as text.
                String clientId = String.valueOf(activity.clientId);
                String clientSecret = activity.clientSecret;
                String refreshToken = prefs.getString("REFRESH_TOKEN", "");
                // Refresh uses the "refresh_token" grant; the result is handled on the main thread
                // by StravaTokenObserver.
                NetworkClient.INSTANCE.createRetrofit("https://www.strava.com").create(StravaService.class)
                        .refreshToken(clientId, clientSecret, "refresh_token", refreshToken)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new StravaTokenObserver(activity));
            }
        } else {
            AppLogger.Logger.log("token\u4e3a\u7a7a  \u8fdb\u884c\u767b\u5f55");
            activity.stravaLogin();
        }
    }
}
