/**
 * Stand-in for Kotlin-Realm-Extensions (com.vicpin.krealmextensions): the helpers the app calls, over
 * the io.realm stand-in. As in krealm, writes copy the object into its Realm and every query returns
 * unmanaged copies, so a caller changes stored data only by saving again.
 */
package com.vicpin.krealmextensions

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.Sort

typealias Query<T> = RealmQuery<T>.() -> Unit

/** The Realm that holds this entity class: its registered configuration, else the default. */
fun <T : RealmModel> T.getRealmInstance(): Realm =
    RealmConfigStore.fetchConfiguration(javaClass)?.let { Realm.getInstance(it) } ?: Realm.getDefaultInstance()

private fun <T : RealmModel> T.withQuery(query: Query<T>?, block: (RealmQuery<T>, Realm) -> Any?): Any? =
    getRealmInstance().use { realm ->
        val q = realm.where(javaClass)
        query?.invoke(q)
        block(q, realm)
    }

fun <T : RealmModel> T.queryFirst(): T? = queryFirst { }

@Suppress("UNCHECKED_CAST")
fun <T : RealmModel> T.queryFirst(query: Query<T>): T? =
    withQuery(query) { q, realm -> q.findFirst()?.let { realm.copyFromRealm(it) } } as T?

@Suppress("UNCHECKED_CAST")
fun <T : RealmModel> T.queryLast(query: Query<T>): T? =
    withQuery(query) { q, realm -> q.findAll().lastOrNull()?.let { realm.copyFromRealm(it) } } as T?

fun <T : RealmModel> T.queryAll(): List<T> = query { }

@Suppress("UNCHECKED_CAST")
fun <T : RealmModel> T.query(query: Query<T>): List<T> =
    withQuery(query) { q, realm -> realm.copyFromRealm(q.findAll()) } as List<T>

fun <T : RealmModel> T.querySorted(fieldName: String, order: Sort, query: Query<T>): List<T> =
    query { query(this); sort(fieldName, order) }

fun <T : RealmModel> T.count(): Long = count { }

fun <T : RealmModel> T.count(query: Query<T>): Long = withQuery(query) { q, _ -> q.count() } as Long

fun <T : RealmModel> T.deleteAll() {
    getRealmInstance().transaction { it.delete(javaClass) }
}

fun <T : RealmModel> T.delete(myQuery: Query<T>) {
    getRealmInstance().transaction { realm -> realm.where(javaClass).also(myQuery).findAll().deleteAllFromRealm() }
}

/** Stores the object, replacing the stored one with the same primary key if the class has one. */
fun <T : RealmModel> T.save() {
    getRealmInstance().transaction { realm ->
        if (isAutoIncrementPK()) initPk(realm)
        if (hasPrimaryKey(realm)) realm.copyToRealmOrUpdate(this) else realm.copyToRealm(this)
    }
}

/** Stores the object by primary key (replacing a stored one with the same key). */
fun <T : RealmModel> T.createOrUpdate() {
    getRealmInstance().transaction { realm ->
        if (isAutoIncrementPK()) initPk(realm)
        realm.copyToRealmOrUpdate(this)
    }
}

fun <T : Collection<RealmModel>> T.saveAll() {
    if (isEmpty()) return
    first().getRealmInstance().transaction { realm ->
        if (first().isAutoIncrementPK()) initPk(realm)
        forEach { if (it.hasPrimaryKey(realm)) realm.copyToRealmOrUpdate(it) else realm.copyToRealm(it) }
    }
}

/** Runs the action in a transaction on this Realm (or inside the one already open), then closes the Realm. */
fun Realm.transaction(action: (Realm) -> Unit) {
    use {
        if (!isInTransaction) executeTransaction { action(it) } else action(this)
    }
}

/** Marks an entity class whose numeric primary key the helpers fill with the next free value. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class AutoIncrementPK(val fieldName: String = "id")

fun <T : RealmModel> T.isAutoIncrementPK(): Boolean = javaClass.isAnnotationPresent(AutoIncrementPK::class.java)

fun <T : RealmModel> T.hasPrimaryKey(realm: Realm): Boolean =
    javaClass.declaredFieldsUpTo().any { it.isAnnotationPresent(io.realm.annotations.PrimaryKey::class.java) }

private fun Class<*>.declaredFieldsUpTo(): List<java.lang.reflect.Field> =
    generateSequence(this) { it.superclass }.takeWhile { it != Any::class.java && !it.name.startsWith("io.realm.") }
        .flatMap { it.declaredFields.asSequence() }.toList()

/** Sets this object's auto-increment key to one more than the largest stored. */
fun <T : RealmModel> T.initPk(realm: Realm) = listOf(this).initPk(realm)

/** Gives the objects of the collection the next free auto-increment keys, in order. */
fun <T : Collection<RealmModel>> T.initPk(realm: Realm) {
    val model = firstOrNull() ?: return
    val name = model.javaClass.getAnnotation(AutoIncrementPK::class.java)?.fieldName ?: return
    val field = model.javaClass.declaredFieldsUpTo().first { it.name == name }.apply { isAccessible = true }
    var next = (realm.where(model.javaClass).findAll().maxOfOrNull { (field.get(it) as? Number)?.toLong() ?: 0L } ?: 0L) + 1
    for (item in this) {
        field.set(item, if (field.type == Int::class.javaPrimitiveType || field.type == Int::class.javaObjectType) next.toInt() else next)
        next++
    }
}
