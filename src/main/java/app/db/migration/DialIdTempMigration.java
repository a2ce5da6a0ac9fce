/*
 * Realm transform function that sets dialId_temp to the object's current dialId value; dialId_temp
 * must already be in the schema when it runs.
 */
package app.db.migration;

import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

public final class DialIdTempMigration implements RealmObjectSchema.Function {
    public static final DialIdTempMigration INSTANCE = new DialIdTempMigration();

    @Override
    public final void apply(DynamicRealmObject dynamicRealmObject) {
        dynamicRealmObject.set("dialId_temp", dynamicRealmObject.get("dialId"));
    }
}
