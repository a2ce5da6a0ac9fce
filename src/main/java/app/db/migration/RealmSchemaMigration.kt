package app.db.migration

import app.util.AppLogger
import java.util.Date
import l.d.n_2
import l.d.p_2
import l.d.x0

/**描述：   配置数据库的版本，版本变更，引起的字段更改等
 */
class RealmSchemaMigration : x0 {

    /**
     * Steps are keyed on the stored version held in oldV. Each "==" step ends by adding one to
     * oldV, so a single call walks every later step in order. For example, oldVersion 5 runs steps
     * 5 through 14 and leaves oldV at 15. The steps from 18 on use "<=" and never advance oldV. A
     * start of 0 through 18 therefore runs all four of them, and a start above 21 runs none.
     * newVersion is only compared in the 1 to 2 step; elsewhere it only appears in log text.
     */
    override fun a(realm: n_2, oldVersion: Long, newVersion: Long) {
        AppLogger.Logger.log("数据库：oldVersion=$oldVersion  newVersion=$newVersion")
        //获取数据库的模式
        val scheme = realm.j()
        // oldVersion is a parameter and cannot be reassigned, so this mutable copy carries the
        // version reached so far from one step to the next.
        var oldV = oldVersion
        if (oldV == 1L  && newVersion == 2L) {
            //创建表结构ECGBean ，定义成员及类型
            val localEcgRecordSchema = scheme.d("ECGBean")
                    .a("macAddress", String::class.java)
                    .a("date", Date::class.java)
                    .a("dateStr", String::class.java)
                    .a("ecgDataArr", String::class.java)
                    .a("ppgDataArr", String::class.java)
            localEcgRecordSchema
                    .a("ecgHR", Int::class.javaPrimitiveType)
                    .a("ecgSBP", Int::class.javaPrimitiveType)
                    .a("ecgDBP", Int::class.javaPrimitiveType)
                    .a("healthHrvIndex", Int::class.javaPrimitiveType)
                    .a("healthFatigueIndex", Int::class.javaPrimitiveType)
                    .a("healthLoadIndex", Int::class.javaPrimitiveType)
                    .a("healthBodyIndex", Int::class.javaPrimitiveType)
                    .a("healtHeartIndex", Int::class.javaPrimitiveType)

            // Advancing here lets the step for version 2 run in the same call, directly after this
            // one.
            oldV++
        }
        // Only this check and the block above it can change oldV before step 3 is tested. So the
        // order of these "if" blocks is the order in which the steps apply.
        if (oldV == 2L){
            try {
                scheme.e("UserInfo")?.let {
                    //在表结构里添加字段
                    it.a("stride", Float::class.javaPrimitiveType)
                }
            } catch (e: Exception) {
                // A failure inside this try is printed and logged but not rethrown. oldV still
                // advances below, so the later steps run even when this one threw.
                e.printStackTrace();
                AppLogger.Logger.log("UserInfo 添加属性失败  $oldVersion $newVersion")
            }
            // This increment sits outside the try, so it happens whether or not the step above
            // succeeded.
            oldV++
        }
        if (oldV == 3L){
            try {
                scheme.e("UserInfo")?.let {
                    //在表结构里添加字段
                    it.a("runningStride", Float::class.javaPrimitiveType)
                        //把运动步长赋值给跑步步长
                        .m { dynamicRealmObject ->
                            dynamicRealmObject.setFloat("runningStride", dynamicRealmObject.getFloat("stride"))
                        }
                        //把原有的步长属性重命名为walkingStride
                        .k("stride", "walkingStride")
                }
            } catch (e: Exception) {
                e.printStackTrace();
                AppLogger.Logger.log("UserInfo 添加属性失败  $oldVersion $newVersion")
            }
            oldV++
        }
        if (oldV == 4L){
            // This step has no try, so an exception thrown here leaves the method and no later
            // step runs. The same holds for steps 6, 8 and 10.
            if (!scheme.c("ContactBean")) {
                //创建表结构ContactBean ，定义成员及类型
                scheme.d("ContactBean")
                    .a("contactName", String::class.java)
                    .a("contactPhone", String::class.java)
            }
            // This advances to 5 whether or not the guard above let the block run.
            oldV++
        }
        if (oldV == 5L){
            // Unlike step 4, this guard is not negated, so the block runs only when scheme.c
            // returns true for "ContactBean".
            if (scheme.c("ContactBean")){
                try {
                    //在ContactBean表结构里添加 contactPhoto、lastName、firstName、reserve 字段
                    scheme.e("ContactBean")
                        ?.a("contactPhoto", String::class.java)
                        ?.a("lastName", String::class.java)
                        ?.a("firstName", String::class.java)
                        ?.a("reserve", String::class.java)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("ContactBean 添加属性失败  $oldVersion $newVersion")
                }
            }
            oldV++
        }
        if(oldV == 6L){
            if (!scheme.c("GoogleDirveSynBean")) {
                //创建表结构GoogleDirveSynBean，定义成员及类型
                scheme.d("GoogleDirveSynBean")
                    .a("id",Long::class.java, p_2.PRIMARY_KEY)
                    .a("date", Date::class.java)
                    .a("google_id",String::class.java)
                    .a("step_num",Int::class.java)
                    .a("sleep_num",Int::class.java)
                    .a("heartRate_num",Int::class.java)
                    .a("bodyTemp_num",Int::class.java)
                    .a("bloodPressure_num",Int::class.java)
                    .a("bloodOxygen_num",Int::class.java)
                    .a("activity_num",Int::class.java)
                    .a("db_version",String::class.java)
                    .a("json_version",String::class.java)
                    .a("backup_state",Int::class.java)
                    .a("backup_result",Int::class.java)
                    .a("errorMessage",String::class.java)
                    .a("sync_day_type",Int::class.java)
                    .a("sync_enable",Boolean::class.java)
            }
            oldV++
        }
        // This logs the version reached after steps 1 to 6. For example, a start of 3 logs 7 here.
        AppLogger.Logger.log("migrate:oldVer = $oldV")
        if (oldV == 7L){
            if (!scheme.c("DataColorBean")) {
                try {
                    //创建表结构DataColorBean，定义成员及类型
                    scheme.d("DataColorBean")

                        .a("imagePath", String::class.java)/** 图片路径*/
                        .a("themeName", String::class.java)/**  主题名称*/
                        .a("imageName", String::class.java)/**  backGroundImgName*/
                        .a("navBackColor", String::class.java)/** navBackColor*/
                        .a("navTextColor", String::class.java)/**  navTextColor*/
                        .a("navImageColor", String::class.java)/**  navImageColor*/
                        .a("changeImageColor", String::class.java)/** changeImageColor 变色图片颜色*/
                        .a("lightWhiteBackColor", String::class.java)/**  lightWhiteBackColor*/
                        .a("grayTextColor", String::class.java)/** grayTextColor*/
                        .a("globalTextColor", String::class.java)/** globalTextColor*/
                        .a("homeCellBackColor", String::class.java)/**  homeCellBackColor*/
                        .a("mainColor", String::class.java)/** 主体颜色*/
                        .a("tabbarBackgroundColor", String::class.java)/**  tabBar背景颜色*/
                        .a("tabbarSelectColor", String::class.java)/** tabbar选中颜色*/
                        .a("tabbarUnselectColor", String::class.java)/** tabbar未选中颜色*/
                        .b("backGroundColorLists", String::class.java)
                        .l("backGroundColorLists",true)

                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("ColorBean 添加属性失败  $oldVersion $newVersion")
                }
            }
            oldV++
        }
        if (oldV == 8L){
            if (!scheme.c("ZdDialEntity")) {
                //创建表结构ZdDialEntity，定义成员及类型
                scheme.d("ZdDialEntity")
                    .a("id",Long::class.java, p_2.PRIMARY_KEY)
                    .a("macAddress", String::class.java)/** 手表的MAC地址*/
                    .a("userId", String::class.java)/**  当前用户ID*/
                    .a("dialId", Int::class.java)/**  表盘ID*/
                    .a("dialPreViewImg", String::class.java)/** 表盘预览图*/
                    .a("dialType", Int::class.java)/**  表盘类型*/
            }
            if (!scheme.c("ZdDialCustomEntity")) {
                //创建表结构ZdDialCustomEntity，定义成员及类型
                scheme.d("ZdDialCustomEntity")
                    .a("id",Long::class.java, p_2.PRIMARY_KEY)
                    .a("macAddress", String::class.java)/** 手表的MAC地址*/
                    .a("userId", String::class.java)/**  当前用户id*/
                    .a("dialId", Int::class.java)/**  表盘ID*/
                    .a("screenType", Int::class.java)/**  表盘屏幕类型*/
                    .a("dialPreViewImg", String::class.java)/**表盘预览图*/
                    .b("dialElements", Int::class.java)/**  表盘元素 这是一个数组*/
                    .a("dialElementsCount", Int::class.java)/**  表盘元素数量*/
                    .a("dialElementsTextColor", Int::class.java)/**  表盘文字颜色*/
                    .a("dialBgImg", String::class.java)/**  表盘背景图片*/
                    .a("dialScaleSerialImg", Int::class.java)/**  表盘指针刻度值序列图*/
                    .a("dialPointerSerialImg", Int::class.java)/**  表盘指针序列图*/
                    .a("dialPointerSecondColor", Int::class.java)/**  表盘指针秒针颜色*/
                    .a("dialNumberColor", Int::class.java)/**  表盘数字颜色*/
                    .a("dialDesignFilePath", String::class.java)/** 表盘设计文件路径*/
                    .a("isPointer", Boolean::class.java)/**是否是指针表盘*/
            }
            if (!scheme.c("ZdDialInfo")) {
                //创建表结构ZdDialInfo，定义成员及类型
                scheme.d("ZdDialInfo")
                    .a("id",Long::class.java, p_2.PRIMARY_KEY)
                    .a("macAddress", String::class.java)/** 手表的MAC地址*/
                    .a("dialCount", Int::class.java)/**  表盘总数量*/
                    .a("dialCustomizeCount", Int::class.java)/**  设备支持自定义表盘数量*/
                    .a("dialPrefabCount", Int::class.java)/**  设备支持预制表盘数量*/
                    .b("dialCustomizeList", Int::class.java)/**  设备支持自定义表盘列表*/
                    .l("dialCustomizeList",true)
                    .b("dialPrefabList", Int::class.java)/**  设备支持预制表盘列表*/
                    .l("dialPrefabList",true)
                    .a("dialId", Int::class.java)/** 设备上当前使用的表盘的ID*/
                    .a("screenType", Int::class.java)/**  表盘屏幕类型*/
                    .a("dialWidth", Int::class.java)/**  表盘宽度*/
                    .a("dialHeight", Int::class.java)/**  表盘高度*/

            }
            oldV++
        }
        if (oldV == 9L){
            if (scheme.c("ZdDialCustomEntity")) {
                try {
                    scheme.e("ZdDialCustomEntity")
                        //在表结构里添加字段
                        ?.a("index", Int::class.javaPrimitiveType)
                } catch (e: Exception) {
                    e.printStackTrace();
                    // The text says ContactBean, but this step works on "ZdDialCustomEntity".
                    AppLogger.Logger.log("ContactBean 添加属性失败  $oldVersion $newVersion")
                }
            }
            oldV++
        }
//        ZdDialCustomEntity    ZdDialEntity    ZdDialInfo  修改字段
        if (oldV == 10L){
            // "PrefabDialBean" uses a String id as its primary key. The dial tables created in
            // step 8 use a Long id.
            if (!scheme.c("PrefabDialBean")) {
                scheme.d("PrefabDialBean")
                    .a("id", String::class.java, p_2.PRIMARY_KEY)
                    .a("adapterID", String::class.java)
                    .a("dialName", String::class.java)
                    .a("dialSize", String::class.java)
                    .a("dialPreviewPath", String::class.java)
                    .a("filePath", String::class.java)
                    .a("appDescribe", String::class.java)
            }

            //修改ZdDialCustomEntity类dialId属性
            if (scheme.c("ZdDialCustomEntity")) {
                scheme.e("ZdDialCustomEntity")?.let {
                    // This widens each stored Int dialId to Long in a temporary field, for example
                    // 7 becomes 7L. Widening never changes the value. The read from "dialId"
                    // happens before the chained calls that name "dialId" and "dialId_temp", so
                    // the old field still holds its data when it is copied.
                    it.a("dialId_temp", Long::class.java)
                        .m { dynamicRealmObject ->
                            dynamicRealmObject.setLong("dialId_temp", dynamicRealmObject.getInt("dialId").toLong())
                        }
                        .j("dialId").k("dialId_temp", "dialId")
                }
            }
            //修改ZdDialEntity类dialId属性
            if (scheme.c("ZdDialEntity")) {
                scheme.e("ZdDialEntity")?.let {
                    // This is the same Int to Long conversion as for "ZdDialCustomEntity", applied
                    // to "ZdDialEntity".
                    it.a("dialId_temp", Long::class.java)
                        .m { dynamicRealmObject ->
                            dynamicRealmObject.setLong("dialId_temp", dynamicRealmObject.getInt("dialId").toLong())
                        }
                        .j("dialId").k("dialId_temp", "dialId")
                }
            }

            if (scheme.c("ZdDialInfo")) {
                // Unlike the two dialId conversions above, no per-object copy runs for
                // "ZdDialInfo" before it is redeclared. The redeclared list fields use Long
                // elements, where step 8 declared them with Int.
                scheme.l("ZdDialInfo")
                    //删除后重新创建表结构
                    scheme.d("ZdDialInfo")
                        .a("id", Long::class.java, p_2.PRIMARY_KEY)
                        .a("macAddress", String::class.java)/** 手表的MAC地址*/
                        .a("dialCount", Int::class.java)/**  表盘总数量*/
                        .a("dialCustomizeCount", Int::class.java)/**  设备支持自定义表盘数量*/
                        .a("dialPrefabCount", Int::class.java)/**  设备支持预制表盘数量*/
                        .b("dialCustomizeList", Long::class.java)/**  设备支持自定义表盘列表*/
                        .l("dialCustomizeList", true)
                        .b("dialPrefabList", Long::class.java)/**  设备支持预制表盘列表*/
                        .l("dialPrefabList", true)
                        .a("dialId", Int::class.java)/** 设备上当前使用的表盘的ID*/
                        .a("screenType", Int::class.java)/**  表盘屏幕类型*/
                        .a("dialWidth", Int::class.java)/**  表盘宽度*/
                        .a("dialHeight", Int::class.java)/**  表盘高度*/

            }
            oldV++
        }
        // This step makes no schema change. The increment alone moves a version-11 database on to
        // step 12.
        if (oldV == 11L){

            oldV++
        }
        if (oldV == 12L){
            if (!scheme.c("SportHrBean")) {
                try {
                    scheme.d("SportHrBean")
                        .a("index",Int::class.java)
                        .a("startTime",Long::class.java)
                        .a("consumeTime",Int::class.java)
                        .a("value",Int::class.java)
                } catch (e: Exception) {
                    e.printStackTrace();
                    // The text names MenstruationHistoryBean, but this catch belongs to
                    // "SportHrBean". The same mismatch appears at 296, 309 and 324.
                    AppLogger.Logger.log("MenstruationHistoryBean 添加属性失败  $oldVersion $newVersion")
                }
            }
            if (!scheme.c("SportKilometerBean")) {
                try {
                    scheme.d("SportKilometerBean")
                        .a("index",Int::class.java)
                        .a("time",Long::class.java)
                        .a("lon",Long::class.java)
                        .a("lat",Long::class.java)
                        .a("kmOfSteps",Int::class.java)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("MenstruationHistoryBean 添加属性失败  $oldVersion $newVersion")
                }
            }
            if (!scheme.c("SportStepBean")) {
                try {
                    scheme.d("SportStepBean")
                        .a("index",Int::class.java)
                        .a("startTime",Long::class.java)
                        .a("consumeTime",Int::class.java)
                        .a("step",Int::class.java)
                        .a("distance",Int::class.java)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("MenstruationHistoryBean 添加属性失败  $oldVersion $newVersion")
                }
            }
            if (!scheme.c("SportSwimBean")) {
                try {
                    scheme.d("SportSwimBean")
                        .a("index",Int::class.java)
                        .a("time",Long::class.java)
                        .a("backstrokeCount",Int::class.java)
                        .a("breaststrokeCount",Int::class.java)
                        .a("butterflyCount",Int::class.java)
                        .a("freestyleCount",Int::class.java)
                        .a("medleyCount",Int::class.java)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("MenstruationHistoryBean 添加属性失败  $oldVersion $newVersion")
                }
            }
            if (!scheme.c("MenstruationBean")) {
                try {
                    scheme.d("MenstruationBean")
                        .a("name",String::class.java)
                        .a("watchRemind",Boolean::class.java)
                        .a("isOpen",Boolean::class.java)
                        .a("period",Int::class.java)
                        .a("lastTimeMenstruation",Date::class.java)
                        .a("periodMenstruation",Int::class.java)
                        .a("startreminder",Int::class.java)
                        .a("endTime",String::class.java)
                        .a("endHour",Int::class.java)
                        .a("endMinute",Int::class.java)
                        .a("pregnancyLastTimeMenstruation",Date::class.java)
                        .a("pregnancyWatchRemind",Boolean::class.java)
                        .a("pregnancyIsOpen",Boolean::class.java)
                        .a("pregnancyDueDate",Date::class.java)
                        .a("pregnancyDueDateReminder",Int::class.java)
                        .a("pregnancyReminder",Date::class.java)
                        .a("pregnancyEndTime",String::class.java)
                        .a("pregnancyEndHour",Int::class.java)
                        .a("pregnancyEndMinute",Int::class.java)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("MenstruationBean 添加属性失败  $oldVersion $newVersion")
                }
                // This block is nested inside the "MenstruationBean" guard. It is only reached
                // when scheme.c returned false for "MenstruationBean".
                if (!scheme.c("MenstruationHistoryBean")) {
                    try {
                        scheme.d("MenstruationHistoryBean")
                            .a("id",String::class.java)
                            .a("blueId",String::class.java)
                            .a("macString",String::class.java)
                            .a("userId",String::class.java)
                            .a("date",Date::class.java)
                            .a("menstrualType",String::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace();
                        AppLogger.Logger.log("MenstruationHistoryBean 添加属性失败  $oldVersion $newVersion")
                    }
                }
            }
            oldV++
        }
        if (oldV == 13L){
            if (!scheme.c("PressureBean")) {
                try {
                    scheme.d("PressureBean")
                        .a("id",Int::class.java, p_2.PRIMARY_KEY)
                        .a("macAddress",String::class.java)
                        .a("pressureValue",Int::class.java)
                        .a("date", Date::class.java)
                        .l("date",true)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("PressureBean 添加属性失败  $oldVersion $newVersion")
                }
            }
            // After this step oldV is 14, so step 14 below runs in the same call.
            oldV++
        }
        if (oldV == 14L){
            if (!scheme.c("FreshPressureBean")) {
                try {
                    scheme.d("FreshPressureBean")
                        .a("id",Int::class.java, p_2.PRIMARY_KEY)
                        .a("macAddress",String::class.java, )
                        .a("pressureValue",Int::class.java )
                        .a("date", Date::class.java)
                        .a("year",Int::class.java)
                        .a("month",Int::class.java)
                        .a("day",Int::class.java)
                        .a("hour",Int::class.java)
                        .a("minute",Int::class.java)
                        .a("week",Int::class.java)
                        .l("date",true)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("FreshPressureBean 添加属性失败  $oldVersion $newVersion")
                }
            }
            if (!scheme.c("WeightBean")) {
                try {
                    scheme.d("WeightBean")
                        .a("id",Int::class.java, p_2.PRIMARY_KEY)
                        .a("macAddress",String::class.java)
                        .a("weightValue",Float::class.java)
                        .a("date", Date::class.java)
                        .a("year",Int::class.java)
                        .a("month",Int::class.java)
                        .a("day",Int::class.java)
                        .a("hour",Int::class.java)
                        .a("minute",Int::class.java)
                        .a("week",Int::class.java)
                        .l("date",true)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("WeightBean 添加属性失败  $oldVersion $newVersion")
                }
            }
            // After step 14 oldV is 15. No "==" step exists for 15, 16 or 17, so from here on only
            // the "<=" steps run.
            oldV++
        }
        // From here the steps test "<=" and leave oldV unchanged. Every later step compares the
        // same value, so a start of 15 runs this step and all the ones after it. Each step skips
        // its table when scheme.c already returns true for the name.
        if (oldV <= 18L){
            if (!scheme.c("ZdDialElementModel")) {
                try {
                    //ZdDialElementModel
                    scheme.d("ZdDialElementModel")
                        .a("dialId",Long::class.java, )
                        .a("macAddress",String::class.java,)
                        .a("type",Int::class.java,)
                        .a("direction",Int::class.java,)
                        .a("inParentX",Int::class.java,)
                        .a("inParentY",Int::class.java,)
                        .a("textColor",Int::class.java,)
                        .a("textSize",Int::class.java,)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("ZdDialElementModel 添加属性失败  $oldVersion $newVersion")
                }
            }
            if (!scheme.c("ZdDialModel")) {
                try {
                    // "BreastDetectionRecordEntity" is declared inside this guard and this try. It
                    // is only reached when scheme.c returns false for "ZdDialModel", and only if
                    // the "ZdDialModel" chain did not throw.
                    scheme.d("ZdDialModel")
                        .a("dialId",Long::class.java, p_2.PRIMARY_KEY)
                        .a("macAddress",String::class.java, )
                        .a("previewImgPath",String::class.java, )//表盘预览图路径
                        .a("backgroundImgPath",String::class.java,)
                        .a("dialScaleImgPath",String::class.java, )
                        .a("dialPointerSecondColor",Int::class.java,)
                        .a("dialHourPointerImgPath",String::class.java, )
                        .a("dialSecondPointerImgPath",String::class.java, )
                        .a("dialPointerSerial",Int::class.java,)

                    //BreastDetectionRecordEntity
                    scheme.d("BreastDetectionRecordEntity")
                        .a("id",Long::class.java, p_2.PRIMARY_KEY)
                        .a("isOpen",Boolean::class.java,)
                        .a("monthlyReminder",Int::class.java,)
                        .a("year",Int::class.java,)
                        .a("month",Int::class.java,)
                        .a("day",Int::class.java,)
                        .a("hour",Int::class.java,)
                        .a("minute",Int::class.java,)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("ZdDialModel 添加属性失败  $oldVersion $newVersion")
                }
            }

        }
        // Because oldV is not advanced above, a start of 18 or lower reaches this step as well as
        // the one above.
        if (oldV <= 19L){
            if (!scheme.c("BreastHistoryTimeBean")) {
                try {
                    //BreastHistoryTimeBean
                    scheme.d("BreastHistoryTimeBean")
                        .a("id",Long::class.java, p_2.PRIMARY_KEY)
                        .a("year",Int::class.java,)
                        .a("month",Int::class.java,)
                        .a("day",Int::class.java,)
                } catch (e: Exception) {
                    e.printStackTrace();
                    // The log text names ZdDialModel, but this catch covers
                    // "BreastHistoryTimeBean".
                    AppLogger.Logger.log("ZdDialModel 添加属性失败  $oldVersion $newVersion")
                }
            }

        }
        if (oldV <= 20L){
            if (!scheme.c("IxdaVioBean")) {
                try {
                    scheme.d("IxdaVioBean")
                        .a("sportUiType",Int::class.java,)
                        .a("iconUrl",String::class.java, )
                        .a("binUrl",String::class.java,)
                        .a("openSwitch",Boolean::class.java,)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("IxdaVioBean 添加属性失败  $oldVersion $newVersion")
                }
            }

        }
        // This is the highest version bound tested. A stored version of 22 or more matches no
        // step, and the method only logs.
        if (oldV <= 21L){
            if (!scheme.c("SyncDateRecordModel")) {
                try {
                    scheme.d("SyncDateRecordModel")
                        .a("id",Int::class.java, p_2.PRIMARY_KEY)
                        .a("mac",String::class.java, )
                        .a("lastSyncTime",Long::class.java,)
                } catch (e: Exception) {
                    e.printStackTrace();
                    AppLogger.Logger.log("SyncDateRecordModel 添加属性失败  $oldVersion $newVersion")
                }
            }

        }
    }
}
