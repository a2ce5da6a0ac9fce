/*
 * Realm transform function that sets runningStride to 100.0 on each object it is applied to,
 * overwriting any value already stored.
 */
package app.db.migration;

import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

public final class RunningStrideMigration implements RealmObjectSchema.Function {
    public static final RunningStrideMigration INSTANCE = new RunningStrideMigration();

    @Override
    public final void apply(DynamicRealmObject dynamicRealmObject) {
        dynamicRealmObject.setFloat("runningStride", 100.0F);
    }
}
