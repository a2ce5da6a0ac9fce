/*
 * Brings a stored Realm database's schema up from the version it was written with, working through
 * the string-keyed DynamicRealm schema rather than the model classes. migrate keeps a local
 * version cursor. Steps 1 to 14 each fire on an exact match and then bump the cursor, so a single
 * call walks every step from the stored version upward in order. The last four steps fire on range
 * checks and never move the cursor. Many steps guard creation with a contains check and wrap the
 * work in a try/catch that prints and logs any failure. Steps 3 and 10 also move existing data:
 * step 3 splits a stride field in two, and step 10 widens dial ids from Int to Long and rebuilds
 * ZdDialInfo.
 */
package app.db.migration

import app.util.AppLogger
import java.util.Date
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

/**描述：   配置数据库的版本，版本变更，引起的字段更改等
 */
class RealmSchemaMigration : RealmMigration {

    /**
     * Realm calls this when the stored schema version is below the configured one, passing the
     * stored version as oldVersion. Every block below names classes and fields as plain strings. A
     * misspelled name therefore creates or edits a different class or field than the model code
     * expects.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Logged before any change, so the log shows where a run started even if a later step
        // throws.
        AppLogger.Logger.log("数据库：oldVersion=$oldVersion  newVersion=$newVersion")
        //获取数据库的模式
        val scheme = realm.schema
        // Cursor that each equality step advances by one. oldVersion itself never changes, and it
        // is what the failure logs print, so those logs show the starting version rather than the
        // step that failed.
        var oldV = oldVersion
        // Step 1 is the only step that also checks newVersion; later steps look at the cursor
        // alone. Because each equality step bumps oldV, a database stored at version 1 passes
        // through step 1, then step 2, step 3 and onward within this same call.
        if (oldV == 1L  && newVersion >= 2L) {
            //创建表结构ECGBean ，定义成员及类型
            val localEcgRecordSchema = scheme.create("ECGBean")
                    .addField("macAddress", String::class.java)
                    .addField("date", Date::class.java)
                    .addField("dateStr", String::class.java)
                    .addField("ecgDataArr", String::class.java)
                    .addField("ppgDataArr", String::class.java)
            // These numeric columns use the primitive int class, which Realm treats as
            // non-nullable, and existing rows read 0. The String and Date columns above accept
            // null.
            localEcgRecordSchema
                    .addField("ecgHR", Int::class.javaPrimitiveType)
                    .addField("ecgSBP", Int::class.javaPrimitiveType)
                    .addField("ecgDBP", Int::class.javaPrimitiveType)
                    .addField("healthHrvIndex", Int::class.javaPrimitiveType)
                    .addField("healthFatigueIndex", Int::class.javaPrimitiveType)
                    .addField("healthLoadIndex", Int::class.javaPrimitiveType)
                    .addField("healthBodyIndex", Int::class.javaPrimitiveType)
                    .addField("healtHeartIndex", Int::class.javaPrimitiveType)

            // Bumping the cursor lets the next equality check match, so the steps chain without
            // leaving the method.
            oldV++
        }
        // Step 2: stored version 2, or reached by chaining from 1.
        if (oldV == 2L){
            try {
                // get yields null when UserInfo is absent, and the safe call then skips the add
                // without error.
                scheme.get("UserInfo")?.let {
                    //在表结构里添加字段
                    it.addField("stride", Float::class.javaPrimitiveType)
                }
            } catch (e: Exception) {
                e.printStackTrace();
                // The failure is logged but not rethrown, so the migration continues with the next
                // step.
                AppLogger.Logger.log("UserInfo 添加属性失败  $oldVersion $newVersion")
            }
            // Bumped even if the add failed, so step 3 still runs next and then relies on stride
            // being present.
            oldV++
        }
        // Step 3 splits the single stride column into a running value and a walking value, and
        // both start equal.
        if (oldV == 3L){
            try {
                // The order is required. runningStride must exist before transform writes it, and
                // transform must read stride before renameField takes that name away. For example,
                // a row with stride 0.7 ends with runningStride 0.7 and walkingStride 0.7.
                scheme.get("UserInfo")?.let {
                    //在表结构里添加字段
                    it.addField("runningStride", Float::class.javaPrimitiveType)
                        //把运动步长赋值给跑步步长
                        .transform { dynamicRealmObject ->
                            dynamicRealmObject.setFloat("runningStride", dynamicRealmObject.getFloat("stride"))
                        }
                        //把原有的步长属性重命名为walkingStride
                        .renameField("stride", "walkingStride")
                }
            } catch (e: Exception) {
                e.printStackTrace();
                AppLogger.Logger.log("UserInfo 添加属性失败  $oldVersion $newVersion")
            }
            // After this bump the cursor is 4, so step 4 runs in the same call.
            oldV++
        }
        // Step 4 adds the contact table.
        if (oldV == 4L){
            // The contains guard skips creation when the class already exists, because create on
            // an existing name would throw. This step has no try, so any other failure here
            // propagates out of migrate.
            if (!scheme.contains("ContactBean")) {
                //创建表结构ContactBean ，定义成员及类型
                scheme.create("ContactBean")
                    .addField("contactName", String::class.java)
                    .addField("contactPhone", String::class.java)
            }
            oldV++
        }
        // Step 5 extends the contact table with four more nullable String columns.
        if (oldV == 5L){
            // Runs only if ContactBean exists, which is normally the case after step 4. get still
            // returns a nullable schema, hence the safe-call chain.
            if (scheme.contains("ContactBean")){
                try {
                    //在ContactBean表结构里添加 contactPhoto、lastName、firstName、reserve 字段
                    scheme.get("ContactBean")
                        ?.addField("contactPhoto", String::class.java)
                        ?.addField("lastName", String::class.java)
                        ?.addField("firstName", String::class.java)
                        ?.addField("reserve", String::class.java)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("ContactBean 添加属性失败  $oldVersion $newVersion")
                }
            }
            oldV++
        }
        // Step 6 creates the sync record table with a long primary key.
        if(oldV == 6L){
            // The numeric and flag columns use Kotlin's Int, Long and Boolean classes, which map
            // to primitive types and are therefore non-nullable in Realm. The String and Date
            // columns stay nullable.
            if (!scheme.contains("GoogleDirveSynBean")) {
                //创建表结构GoogleDirveSynBean，定义成员及类型
                scheme.create("GoogleDirveSynBean")
                    .addField("id",Long::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("date", Date::class.java)
                    .addField("google_id",String::class.java)
                    .addField("step_num",Int::class.java)
                    .addField("sleep_num",Int::class.java)
                    .addField("heartRate_num",Int::class.java)
                    .addField("bodyTemp_num",Int::class.java)
                    .addField("bloodPressure_num",Int::class.java)
                    .addField("bloodOxygen_num",Int::class.java)
                    .addField("activity_num",Int::class.java)
                    .addField("db_version",String::class.java)
                    .addField("json_version",String::class.java)
                    .addField("backup_state",Int::class.java)
                    .addField("backup_result",Int::class.java)
                    .addField("errorMessage",String::class.java)
                    .addField("sync_day_type",Int::class.java)
                    .addField("sync_enable",Boolean::class.java)
            }
            // The cursor is now 7 when arriving here by chaining.
            oldV++
        }
        // Shows how far the equality steps have advanced. For example, a stored version of 3 logs
        // 7 here, and a stored version of 7 also logs 7.
        AppLogger.Logger.log("migrate:oldVer = $oldV")
        // Step 7 creates the colour theme table.
        if (oldV == 7L){
            // Guarded and wrapped, so an existing DataColorBean is left untouched and a failed
            // creation is only logged.
            if (!scheme.contains("DataColorBean")) {
                try {
                    //创建表结构DataColorBean，定义成员及类型
                    scheme.create("DataColorBean")

                        .addField("imagePath", String::class.java)/** 图片路径*/
                        .addField("themeName", String::class.java)/**  主题名称*/
                        .addField("imageName", String::class.java)/**  backGroundImgName*/
                        .addField("navBackColor", String::class.java)/** navBackColor*/
                        .addField("navTextColor", String::class.java)/**  navTextColor*/
                        .addField("navImageColor", String::class.java)/**  navImageColor*/
                        .addField("changeImageColor", String::class.java)/** changeImageColor 变色图片颜色*/
                        .addField("lightWhiteBackColor", String::class.java)/**  lightWhiteBackColor*/
                        .addField("grayTextColor", String::class.java)/** grayTextColor*/
                        .addField("globalTextColor", String::class.java)/** globalTextColor*/
                        .addField("homeCellBackColor", String::class.java)/**  homeCellBackColor*/
                        .addField("mainColor", String::class.java)/** 主体颜色*/
                        .addField("tabbarBackgroundColor", String::class.java)/**  tabBar背景颜色*/
                        .addField("tabbarSelectColor", String::class.java)/** tabbar选中颜色*/
                        .addField("tabbarUnselectColor", String::class.java)/** tabbar未选中颜色*/
                        .addRealmListField("backGroundColorLists", String::class.java)
                        .setRequired("backGroundColorLists",true)

                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("ColorBean 添加属性失败  $oldVersion $newVersion")
                }
            }
            // The cursor is bumped whether or not creation succeeded.
            oldV++
        }
        // Step 8 creates three dial tables, each guarded on its own. An existing class does not
        // block creation of the other two.
        if (oldV == 8L){
            if (!scheme.contains("ZdDialEntity")) {
                //创建表结构ZdDialEntity，定义成员及类型
                scheme.create("ZdDialEntity")
                    .addField("id",Long::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("macAddress", String::class.java)/** 手表的MAC地址*/
                    .addField("userId", String::class.java)/**  当前用户ID*/
                    .addField("dialId", Int::class.java)/**  表盘ID*/
                    .addField("dialPreViewImg", String::class.java)/** 表盘预览图*/
                    .addField("dialType", Int::class.java)/**  表盘类型*/
            }
            // dialElements is a list of ints with no setRequired call, unlike the two lists in
            // ZdDialInfo below.
            if (!scheme.contains("ZdDialCustomEntity")) {
                //创建表结构ZdDialCustomEntity，定义成员及类型
                scheme.create("ZdDialCustomEntity")
                    .addField("id",Long::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("macAddress", String::class.java)/** 手表的MAC地址*/
                    .addField("userId", String::class.java)/**  当前用户id*/
                    .addField("dialId", Int::class.java)/**  表盘ID*/
                    .addField("screenType", Int::class.java)/**  表盘屏幕类型*/
                    .addField("dialPreViewImg", String::class.java)/**表盘预览图*/
                    .addRealmListField("dialElements", Int::class.java)/**  表盘元素 这是一个数组*/
                    .addField("dialElementsCount", Int::class.java)/**  表盘元素数量*/
                    .addField("dialElementsTextColor", Int::class.java)/**  表盘文字颜色*/
                    .addField("dialBgImg", String::class.java)/**  表盘背景图片*/
                    .addField("dialScaleSerialImg", Int::class.java)/**  表盘指针刻度值序列图*/
                    .addField("dialPointerSerialImg", Int::class.java)/**  表盘指针序列图*/
                    .addField("dialPointerSecondColor", Int::class.java)/**  表盘指针秒针颜色*/
                    .addField("dialNumberColor", Int::class.java)/**  表盘数字颜色*/
                    .addField("dialDesignFilePath", String::class.java)/** 表盘设计文件路径*/
                    .addField("isPointer", Boolean::class.java)/**是否是指针表盘*/
            }
            // Both int lists are marked required, which makes their elements non-null. Step 10
            // later replaces this class with long lists.
            if (!scheme.contains("ZdDialInfo")) {
                //创建表结构ZdDialInfo，定义成员及类型
                scheme.create("ZdDialInfo")
                    .addField("id",Long::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("macAddress", String::class.java)/** 手表的MAC地址*/
                    .addField("dialCount", Int::class.java)/**  表盘总数量*/
                    .addField("dialCustomizeCount", Int::class.java)/**  设备支持自定义表盘数量*/
                    .addField("dialPrefabCount", Int::class.java)/**  设备支持预制表盘数量*/
                    .addRealmListField("dialCustomizeList", Int::class.java)/**  设备支持自定义表盘列表*/
                    .setRequired("dialCustomizeList",true)
                    .addRealmListField("dialPrefabList", Int::class.java)/**  设备支持预制表盘列表*/
                    .setRequired("dialPrefabList",true)
                    .addField("dialId", Int::class.java)/** 设备上当前使用的表盘的ID*/
                    .addField("screenType", Int::class.java)/**  表盘屏幕类型*/
                    .addField("dialWidth", Int::class.java)/**  表盘宽度*/
                    .addField("dialHeight", Int::class.java)/**  表盘高度*/

            }
            // Step 8 has no try, so a failing create here propagates out of migrate.
            oldV++
        }
        // Step 9 adds a non-nullable index column to the custom dial table. Existing rows read 0.
        if (oldV == 9L){
            // Skipped entirely when step 8 did not produce ZdDialCustomEntity.
            if (scheme.contains("ZdDialCustomEntity")) {
                try {
                    // Errors from this add are caught and logged, and the cursor still advances.
                    scheme.get("ZdDialCustomEntity")
                        //在表结构里添加字段
                        ?.addField("index", Int::class.javaPrimitiveType)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("ContactBean 添加属性失败  $oldVersion $newVersion")
                }
            }
            // The cursor reaches 10 here.
            oldV++
        }
//        ZdDialCustomEntity    ZdDialEntity    ZdDialInfo  修改字段
        if (oldV == 10L){
            // Step 10 first adds the prefab dial table, keyed by a String id rather than a long
            // one.
            if (!scheme.contains("PrefabDialBean")) {
                // Creation is skipped if the class exists, and there is no try, so other failures
                // propagate.
                scheme.create("PrefabDialBean")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("adapterID", String::class.java)
                    .addField("dialName", String::class.java)
                    .addField("dialSize", String::class.java)
                    .addField("dialPreviewPath", String::class.java)
                    .addField("filePath", String::class.java)
                    .addField("appDescribe", String::class.java)
            }

            //修改ZdDialCustomEntity类dialId属性
            if (scheme.contains("ZdDialCustomEntity")) {
                // Realm cannot change a column's type in place, so dialId is widened from Int to
                // Long in four moves: add a long temp column, copy each row's value, drop the old
                // column, then rename the temp. For example, dialId 1001 becomes dialId_temp 1001L
                // and then dialId 1001L. Renaming before the remove would clash with the existing
                // dialId name.
                scheme.get("ZdDialCustomEntity")?.let {
                    it.addField("dialId_temp", Long::class.java)
                        .transform { dynamicRealmObject ->
                            dynamicRealmObject.setLong("dialId_temp", dynamicRealmObject.getInt("dialId").toLong())
                        }
                        .removeField("dialId").renameField("dialId_temp", "dialId")
                }
            }
            //修改ZdDialEntity类dialId属性
            if (scheme.contains("ZdDialEntity")) {
                // Same four-move widening as above, applied to the non-custom dial table.
                scheme.get("ZdDialEntity")?.let {
                    it.addField("dialId_temp", Long::class.java)
                        .transform { dynamicRealmObject ->
                            dynamicRealmObject.setLong("dialId_temp", dynamicRealmObject.getInt("dialId").toLong())
                        }
                        .removeField("dialId").renameField("dialId_temp", "dialId")
                }
            }

            // The dial info table is dropped together with all its rows and rebuilt, with its two
            // lists now holding longs instead of ints. No rows are carried over.
            if (scheme.contains("ZdDialInfo")) {
                // If ZdDialInfo was absent, this step does not create it.
                scheme.remove("ZdDialInfo")
                    //删除后重新创建表结构
                    scheme.create("ZdDialInfo")
                        .addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("macAddress", String::class.java)/** 手表的MAC地址*/
                        .addField("dialCount", Int::class.java)/**  表盘总数量*/
                        .addField("dialCustomizeCount", Int::class.java)/**  设备支持自定义表盘数量*/
                        .addField("dialPrefabCount", Int::class.java)/**  设备支持预制表盘数量*/
                        .addRealmListField("dialCustomizeList", Long::class.java)/**  设备支持自定义表盘列表*/
                        .setRequired("dialCustomizeList", true)
                        .addRealmListField("dialPrefabList", Long::class.java)/**  设备支持预制表盘列表*/
                        .setRequired("dialPrefabList", true)
                        .addField("dialId", Int::class.java)/** 设备上当前使用的表盘的ID*/
                        .addField("screenType", Int::class.java)/**  表盘屏幕类型*/
                        .addField("dialWidth", Int::class.java)/**  表盘宽度*/
                        .addField("dialHeight", Int::class.java)/**  表盘高度*/

            }
            // The cursor is now 11.
            oldV++
        }
        // Step 11 changes nothing in the schema; it only moves the cursor on to 12.
        if (oldV == 11L){

            oldV++
        }
        // Step 12 creates the sports detail tables and the cycle tracking tables. Each one is
        // guarded and wrapped, so one failure does not stop the rest.
        if (oldV == 12L){
            // The catch blocks in this step all log a fixed class name, whichever create actually
            // failed.
            if (!scheme.contains("SportHrBean")) {
                try {
                    scheme.create("SportHrBean")
                        .addField("index",Int::class.java)
                        .addField("startTime",Long::class.java)
                        .addField("consumeTime",Int::class.java)
                        .addField("value",Int::class.java)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("MenstruationHistoryBean 添加属性失败  $oldVersion $newVersion")
                }
            }
            if (!scheme.contains("SportKilometerBean")) {
                try {
                    scheme.create("SportKilometerBean")
                        .addField("index",Int::class.java)
                        .addField("time",Long::class.java)
                        .addField("lon",Long::class.java)
                        .addField("lat",Long::class.java)
                        .addField("kmOfSteps",Int::class.java)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("MenstruationHistoryBean 添加属性失败  $oldVersion $newVersion")
                }
            }
            if (!scheme.contains("SportStepBean")) {
                try {
                    scheme.create("SportStepBean")
                        .addField("index",Int::class.java)
                        .addField("startTime",Long::class.java)
                        .addField("consumeTime",Int::class.java)
                        .addField("step",Int::class.java)
                        .addField("distance",Int::class.java)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("MenstruationHistoryBean 添加属性失败  $oldVersion $newVersion")
                }
            }
            if (!scheme.contains("SportSwimBean")) {
                try {
                    scheme.create("SportSwimBean")
                        .addField("index",Int::class.java)
                        .addField("time",Long::class.java)
                        .addField("backstrokeCount",Int::class.java)
                        .addField("breaststrokeCount",Int::class.java)
                        .addField("butterflyCount",Int::class.java)
                        .addField("freestyleCount",Int::class.java)
                        .addField("medleyCount",Int::class.java)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("MenstruationHistoryBean 添加属性失败  $oldVersion $newVersion")
                }
            }
            // The float and int sport columns above, and the ones here, are primitive and
            // non-nullable. The Date columns can hold null.
            if (!scheme.contains("MenstruationBean")) {
                try {
                    scheme.create("MenstruationBean")
                        .addField("name",String::class.java)
                        .addField("watchRemind",Boolean::class.java)
                        .addField("isOpen",Boolean::class.java)
                        .addField("period",Int::class.java)
                        .addField("lastTimeMenstruation",Date::class.java)
                        .addField("periodMenstruation",Int::class.java)
                        .addField("startreminder",Int::class.java)
                        .addField("endTime",String::class.java)
                        .addField("endHour",Int::class.java)
                        .addField("endMinute",Int::class.java)
                        .addField("pregnancyLastTimeMenstruation",Date::class.java)
                        .addField("pregnancyWatchRemind",Boolean::class.java)
                        .addField("pregnancyIsOpen",Boolean::class.java)
                        .addField("pregnancyDueDate",Date::class.java)
                        .addField("pregnancyDueDateReminder",Int::class.java)
                        .addField("pregnancyReminder",Date::class.java)
                        .addField("pregnancyEndTime",String::class.java)
                        .addField("pregnancyEndHour",Int::class.java)
                        .addField("pregnancyEndMinute",Int::class.java)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("MenstruationBean 添加属性失败  $oldVersion $newVersion")
                }
                // This check sits inside the MenstruationBean branch. MenstruationHistoryBean is
                // therefore considered only when MenstruationBean was absent at the start of this
                // step.
                if (!scheme.contains("MenstruationHistoryBean")) {
                    try {
                        scheme.create("MenstruationHistoryBean")
                            .addField("id",String::class.java)
                            .addField("blueId",String::class.java)
                            .addField("macString",String::class.java)
                            .addField("userId",String::class.java)
                            .addField("date",Date::class.java)
                            .addField("menstrualType",String::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace();
                        AppLogger.Logger.log("MenstruationHistoryBean 添加属性失败  $oldVersion $newVersion")
                    }
                }
            }
            // The cursor moves on to 13.
            oldV++
        }
        // Step 13 creates the pressure table with an int primary key.
        if (oldV == 13L){
            // setRequired on date makes that Date column non-null; it is nullable by default.
            if (!scheme.contains("PressureBean")) {
                try {
                    scheme.create("PressureBean")
                        .addField("id",Int::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("macAddress",String::class.java)
                        .addField("pressureValue",Int::class.java)
                        .addField("date", Date::class.java)
                        .setRequired("date",true)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("PressureBean 添加属性失败  $oldVersion $newVersion")
                }
            }
            // The cursor moves on to 14.
            oldV++
        }
        // Step 14 creates two tables that store a value together with its date and its year,
        // month, day, hour, minute and week, each as separate int columns.
        if (oldV == 14L){
            if (!scheme.contains("FreshPressureBean")) {
                try {
                    // The trailing comma in the macAddress argument list is valid Kotlin and has
                    // no effect.
                    scheme.create("FreshPressureBean")
                        .addField("id",Int::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("macAddress",String::class.java, )
                        .addField("pressureValue",Int::class.java )
                        .addField("date", Date::class.java)
                        .addField("year",Int::class.java)
                        .addField("month",Int::class.java)
                        .addField("day",Int::class.java)
                        .addField("hour",Int::class.java)
                        .addField("minute",Int::class.java)
                        .addField("week",Int::class.java)
                        .setRequired("date",true)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("FreshPressureBean 添加属性失败  $oldVersion $newVersion")
                }
            }
            // Same layout as FreshPressureBean, but the measured value is a non-nullable float.
            if (!scheme.contains("WeightBean")) {
                try {
                    scheme.create("WeightBean")
                        .addField("id",Int::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("macAddress",String::class.java)
                        .addField("weightValue",Float::class.java)
                        .addField("date", Date::class.java)
                        .addField("year",Int::class.java)
                        .addField("month",Int::class.java)
                        .addField("day",Int::class.java)
                        .addField("hour",Int::class.java)
                        .addField("minute",Int::class.java)
                        .addField("week",Int::class.java)
                        .setRequired("date",true)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("WeightBean 添加属性失败  $oldVersion $newVersion")
                }
            }
            // This leaves the cursor at 15. No equality step follows, so from here on only the
            // range checks below apply.
            oldV++
        }
        // Range checks replace the equality steps and never bump the cursor. Every later check is
        // therefore true whenever this one is, and a low version runs all four blocks. For
        // example, a stored version of 19 skips this block and runs the 19, 20 and 21 blocks,
        // while a stored version of 22 or higher runs none of them. The contains guards keep these
        // blocks from re-creating classes that already exist.
        if (oldV <= 18L){
            if (!scheme.contains("ZdDialElementModel")) {
                try {
                    //ZdDialElementModel
                    scheme.create("ZdDialElementModel")
                        .addField("dialId",Long::class.java, )
                        .addField("macAddress",String::class.java,)
                        .addField("type",Int::class.java,)
                        .addField("direction",Int::class.java,)
                        .addField("inParentX",Int::class.java,)
                        .addField("inParentY",Int::class.java,)
                        .addField("textColor",Int::class.java,)
                        .addField("textSize",Int::class.java,)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("ZdDialElementModel 添加属性失败  $oldVersion $newVersion")
                }
            }
            // BreastDetectionRecordEntity is created inside the same try and depends only on the
            // ZdDialModel check. It is attempted only when ZdDialModel is absent, and a failure
            // there is logged under the ZdDialModel message.
            if (!scheme.contains("ZdDialModel")) {
                try {
                    scheme.create("ZdDialModel")
                        .addField("dialId",Long::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("macAddress",String::class.java, )
                        .addField("previewImgPath",String::class.java, )//表盘预览图路径
                        .addField("backgroundImgPath",String::class.java,)
                        .addField("dialScaleImgPath",String::class.java, )
                        .addField("dialPointerSecondColor",Int::class.java,)
                        .addField("dialHourPointerImgPath",String::class.java, )
                        .addField("dialSecondPointerImgPath",String::class.java, )
                        .addField("dialPointerSerial",Int::class.java,)

                    //BreastDetectionRecordEntity
                    scheme.create("BreastDetectionRecordEntity")
                        .addField("id",Long::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("isOpen",Boolean::class.java,)
                        .addField("monthlyReminder",Int::class.java,)
                        .addField("year",Int::class.java,)
                        .addField("month",Int::class.java,)
                        .addField("day",Int::class.java,)
                        .addField("hour",Int::class.java,)
                        .addField("minute",Int::class.java,)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("ZdDialModel 添加属性失败  $oldVersion $newVersion")
                }
            }

        }
        // Applies to any cursor of 19 or lower, including every cursor that also ran the block
        // above.
        if (oldV <= 19L){
            if (!scheme.contains("BreastHistoryTimeBean")) {
                try {
                    //BreastHistoryTimeBean
                    scheme.create("BreastHistoryTimeBean")
                        .addField("id",Long::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("year",Int::class.java,)
                        .addField("month",Int::class.java,)
                        .addField("day",Int::class.java,)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("ZdDialModel 添加属性失败  $oldVersion $newVersion")
                }
            }

        }
        // Applies to any cursor of 20 or lower and creates the IxdaVioBean table without a primary
        // key.
        if (oldV <= 20L){
            if (!scheme.contains("IxdaVioBean")) {
                try {
                    scheme.create("IxdaVioBean")
                        .addField("sportUiType",Int::class.java,)
                        .addField("iconUrl",String::class.java, )
                        .addField("binUrl",String::class.java,)
                        .addField("openSwitch",Boolean::class.java,)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("IxdaVioBean 添加属性失败  $oldVersion $newVersion")
                }
            }

        }
        // The last step applies to any cursor of 21 or lower. It keeps one row per int id holding
        // a mac string and the last sync time as a long.
        if (oldV <= 21L){
            if (!scheme.contains("SyncDateRecordModel")) {
                try {
                    scheme.create("SyncDateRecordModel")
                        .addField("id",Int::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("mac",String::class.java, )
                        .addField("lastSyncTime",Long::class.java,)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("SyncDateRecordModel 添加属性失败  $oldVersion $newVersion")
                }
            }

        }
    }
}
