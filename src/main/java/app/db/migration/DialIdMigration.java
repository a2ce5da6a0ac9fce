/*
 * Realm transform function that copies each object's dialId value into dialId_temp, which must
 * already exist in the schema with a compatible type.
 */
package app.db.migration;

import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

public final class DialIdMigration implements RealmObjectSchema.Function {
    public static final DialIdMigration INSTANCE = new DialIdMigration();

    @Override
    public final void apply(DynamicRealmObject dynamicRealmObject) {
        dynamicRealmObject.set("dialId_temp", dynamicRealmObject.get("dialId"));
    }
}
