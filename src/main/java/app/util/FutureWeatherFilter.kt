/*
 * A Realm query filter that keeps only records whose isfuture is false.
 */
package app.util

import io.realm.RealmQuery

// 按 isfuture 字段筛选
class FutureWeatherFilter :(RealmQuery<*>) -> Unit {
        override fun invoke(query: RealmQuery<*>) {
            query.equalTo("isfuture", false)
        }
    }
