/*
 * Sets a fixed minimum fetch interval, in seconds, on a Firebase Remote Config settings builder,
 * and can be passed wherever a builder lambda is expected.
 */
package app.agps

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigSettingsInit : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    private val cacheExpiration: Long

    constructor(cacheExpiration: Long) {
        this.cacheExpiration = cacheExpiration
    }

    override fun invoke(remoteConfigSettings: FirebaseRemoteConfigSettings.Builder) {
        remoteConfigSettings.setMinimumFetchIntervalInSeconds(cacheExpiration)
    }
}
