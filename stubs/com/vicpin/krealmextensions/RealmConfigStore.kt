package com.vicpin.krealmextensions

import io.realm.RealmConfiguration
import io.realm.RealmModel

/** Stand-in for krealm's RealmConfigStore: the Realm configuration registered per entity class (default Realm otherwise). */
class RealmConfigStore {
    companion object {
        private val configMap: MutableMap<Class<out RealmModel>, RealmConfiguration> = HashMap()

        @JvmStatic
        fun <T : RealmModel> init(modelClass: Class<T>, realmCfg: RealmConfiguration) {
            configMap[modelClass] = realmCfg
        }

        @JvmStatic
        fun <T : RealmModel> fetchConfiguration(modelClass: Class<T>): RealmConfiguration? = configMap[modelClass]
    }
}
