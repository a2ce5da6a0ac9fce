/*
 * Backs up the app's health records from the local database to one JSON file on Google Drive, and
 * restores them from that file. initSignIn has to succeed first, because it sets accountEmail,
 * driveClient and backupFileName, which the sync methods, backupFileId and getEncryptionKey read
 * later. On upload, syncDataToDriver turns seven record tables into one JSON tree, encrypts it
 * with AES/CBC using a key taken from the account e-mail, and runs a write task on the holder's
 * executor. On restore, each save method takes one exported array and inserts only entries whose
 * device and time key is not already stored. All callers share one instance through getInstance.
 */
package app.drive.sync

import android.content.Context
import app.util.AppHelper
import app.util.AppLogger
import app.util.DateUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Tasks
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.BOBean
import com.dradanor.orunningplus.bean.BPBean
import com.dradanor.orunningplus.bean.HeartRateBean
import com.dradanor.orunningplus.bean.SleepBean
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.orunningplus.bean.StepBean
import com.dradanor.orunningplus.bean.TempBean
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.save
import g.m.f.c0.i0
import java.util.Collections
import java.util.Date
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.Callable
import javax.crypto.Cipher
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * All state lives in the mutable fields at the end of the class. initSignIn fills them and
 * deleteSyncData clears them, and every instance method reads them.
 */
class DriveBackup {
    /**
     * -----------------------------------------------------------------------------------------------------------
     * Public api
     * -----------------------------------------------------------------------------------------------------------
     */

    fun initSignIn(context: Context): Boolean {
        // Only the DRIVE_FILE scope is required. A cached account whose granted scopes lack it is
        // treated as not signed in, and the method returns false.
        val requestedScopes = HashSet<Scope>().apply {
            add(Scope(DriveScopes.DRIVE_FILE))
        }
        // Reads the account cached by an earlier interactive sign-in and makes no network call.
        // Null means no cached account, which leads to the false branch.
        val account = GoogleSignIn.getLastSignedInAccount(context)
        if (account != null && account.grantedScopes.containsAll(requestedScopes)) {
            // The e-mail is stored before the null check below. When the account has no e-mail,
            // the method still returns true, but driveClient and backupFileName keep their
            // previous values and getEncryptionKey yields an empty key.
            this.accountEmail = account.email
            AppLogger.i("initSignInAccount: 已登录")
            account.email?.let {
                // The asset must be a JSON object whose keys are package names. If the asset is
                // absent, AssetManager.open throws an IOException, and it propagates out of
                // initSignIn.
                val appNameByte =
                    i0.m1(OSportApplciation.getContext().assets.open("GoogleDriveName.json"))
                // The package name selects this build's entry in the asset. If there is no entry,
                // or the entry is JSON null, the display name from AppHelper is used with its
                // spaces removed.
                val packageName = OSportApplciation.getContext().packageName
                // Application name configured per package, falling back to the app's display name
                val appName =
                    JsonParser.parseString(String(appNameByte, Charsets.UTF_8))
                        .asJsonObject
                        .get(packageName)
                        ?.asString
                        ?: AppHelper.getAppName(OSportApplciation.getContext())?.replace(" ", "").orEmpty()
                // The credential asks only for DRIVE_FILE. It is bound to the signed-in account on
                // the next line, so every request made by the Drive client is authorized as that
                // account.
                val credential =
                    GoogleAccountCredential.usingOAuth2(
                        context,
                        Collections.singleton(DriveScopes.DRIVE_FILE)
                    )
                credential.selectedAccount = account.account
                val drive =
                    Drive.Builder(
                        NetHttpTransport(),
                        JacksonFactory(),
                        credential
                    )
                        .setApplicationName(appName)
                        .build()
                // The holder's driveService, executor and mimeType are what the Task-based methods
                // and backupFileId use. Replacing driveClient here drops the previous account's
                // client.
                driveClient = DriveServiceHolder(drive)
                // Every dot in the e-mail is removed and the app name is prefixed. So an e-mail
                // whose local part is "x.y" contributes "xy", and the name ends in "_backup.json".
                // backupFileId looks up exactly this name, so different accounts on one Drive keep
                // separate files.
                backupFileName = "${appName}_${it.replace(".", "")}_backup.json"
            }
            return true
        } else {
            AppLogger.i("initSignInAccount: 未登录")
            return false
        }
    }

    /**
     * -----------------------------------------------------------------------------------------------------------
     * Private util
     * -----------------------------------------------------------------------------------------------------------
     */

    suspend fun fetchFiles(it: DriveServiceHolder) = suspendCoroutine<FileList> { continuation ->

        Tasks.call(it.executor, DriveAccountInfoTask(it) as Callable<FileList>)
            .addOnSuccessListener(DriveTaskSuccessListener<FileList>(continuation))
            .addOnFailureListener(ResumeOnFailureListener(continuation))
    }

    /**
     * Runs the read of the file with id fileId on the holder's executor. The coroutine stays
     * suspended until one of the two listeners, each given this instance and the continuation,
     * resumes it. Nothing in this method resumes it directly.
     */
    suspend fun syncDriverToData(it: DriveServiceHolder, fileId: String) =
        suspendCoroutine<String> { continuation ->
            Tasks.call(it.executor, DriveFileReadTask(it, fileId)).apply {
                addOnSuccessListener(SyncDownloadListener(this@DriveBackup, continuation))
                addOnFailureListener(DriveReadFailureListener(this@DriveBackup, continuation))
            }
        }


    /**
     * The whole JSON tree is built synchronously inside the suspendCoroutine block, with all the
     * database queries, on the caller's thread. Only the encrypted write goes to the executor. The
     * coroutine ends through the write listeners, or at once with an exception when no key can be
     * derived.
     */
    suspend fun syncDataToDriver(
        it: DriveServiceHolder,
        fileId: String,
        newBackupName: String
    ) =
        suspendCoroutine<String> { continuation ->
            var dataAll = JsonObject()
            // Despite its name, this is an object that maps section names ("step", "sleep",
            // "heartRate" and so on) to arrays. It becomes the "data" member of the top-level
            // document.
            var dataArray = JsonObject()

            var stepArray = JsonArray()

            // Only step records matched by HistoryTrueQuery are exported. Each one fills a single
            // hour slot of its day below.
            val historylist: List<StepBean> =
                StepBean().query(HistoryTrueQuery)
            // The key is "yyyy-MM-dd MAC" and the value holds 24 hourly step slots, null where no
            // record exists. LinkedHashMap keeps first-seen order, so the output follows the query
            // order. A second record for the same day, device and hour overwrites the first.
            val map = LinkedHashMap<String, Array<Int?>>();
            for (bean in historylist) {
                // The single space between the date and the MAC is what the split below relies on
                // to separate the two parts again.
                val s = "${
                    DateUtils.formatDate(bean.date, "yyyy-MM-dd")
                } ${bean.macAddress}"

                // 如果map中已存在日期
                if (map.containsKey(s)) {
                    // 获取当前日期对应的数组
                    map.get(s)?.set(bean.hour, bean.step)
                } else {
                    // 如果map中不存在该日期，创建一个新的数组
                    val newArray = arrayOfNulls<Int>(24)
                    // bean.hour must be in 0..23. Any other value makes the array store throw
                    // ArrayIndexOutOfBoundsException and aborts the whole export.
                    newArray[bean.hour] = bean.step
                    map.put(s, newArray)
                }
            }
            // Each day and device becomes one object, and empty hours are written as 0. Example:
            // 500 steps at hour 8 and 300 at hour 9 give a 24-entry subStepsLists with 500 at
            // index 8 and 300 at index 9, and "steps" is "800".
            for ((key, value) in map) {
                val timeStampJSONObj = JsonObject()
                var stepall = 0;
                val pointSubSteps = JsonArray()

                for (v in value) {
                    pointSubSteps.add(v ?: 0)
                    stepall += v ?: 0;
                }

                var vs = key.split(" ");

                // The stored date is the parsed day string as epoch milliseconds, not any record's
                // own timestamp. If stringToDate returns null, the nullable Long prints as the
                // text "null", and restore would later fail to parse it.
                val date = DateUtils.stringToDate(vs[0], "yyyy-MM-dd")?.time
                // Distance and calories are recomputed from the daily total by AppHelper rather
                // than summed from the stored records.
                val distance = AppHelper.calculateStrideLength(stepall)
                val calories = AppHelper.calculateCalories(stepall)
                // Every value is written as a string, and the save methods read each one back with
                // asString before converting it.
                timeStampJSONObj.addProperty("date", date.toString());
                timeStampJSONObj.addProperty("distance", distance.toString())
                timeStampJSONObj.addProperty("calories", calories.toString())
                timeStampJSONObj.addProperty("steps", stepall.toString())
                timeStampJSONObj.addProperty("macString", vs[1])
                timeStampJSONObj.add("subStepsLists", pointSubSteps)
                stepArray.add(timeStampJSONObj)
            }
            dataArray.add(
                "step",
                stepArray,
            )

            // count is the index of the current sleep record. It is used to seed the first day key
            // and to detect the last record.
            var count = 0
            //睡眠
            //外那层数组时间戳 内那层数组是不同时间的起始状态见SleepBean
            var sleepArray = JsonArray()
            // sleepArray holds one inner array per run of consecutive records that share a
            // calendar day. Grouping depends on the order queryAll returns, so a day whose records
            // are not adjacent produces more than one inner array.
            var within = JsonArray();
            val list: List<SleepBean> =
                SleepBean().queryAll()
            var key = "";
            for (bean in list) {
                var format = DateUtils.formatDate(bean.date, "yyyy-MM-dd");
                // Seeding the key with the first record's day stops an empty group from being
                // added before it.
                if (count == 0) key = format;
                // A change of day closes the current group and starts a new one. After this block
                // the key always equals the current day.
                if (key != format) {
                    sleepArray.add(within);
                    within = JsonArray();
                    key = format;
                }
                if (key == format) {
                    val date = bean.date
                    // Records with a null date are left out of the group but still advance count.
                    if (date != null) {
                        val time = date.time
                        val minute = bean.subTime
                        val sleepType = bean.sleepMode
                        val macAddress = bean.macAddress
                        val sleepBeanObt = JsonObject()
                        sleepBeanObt.addProperty("sleepStartTime", time.toString())
                        // End time is start plus subTime minutes. For example, subTime 30 adds
                        // 1,800,000 ms to the start timestamp.
                        sleepBeanObt.addProperty(
                            "sleepEndTime",
                            (minute * 60000L + time).toString()
                        )
                        sleepBeanObt.addProperty("sleepType", sleepType.toString())
                        sleepBeanObt.addProperty("macString", macAddress)
                        within.add(sleepBeanObt);
                    }
                    // The last group is added only while handling the final record, even if that
                    // record had a null date. An empty table leaves sleepArray empty.
                    if (count == list.size - 1) sleepArray.add(within);
                } else {
                    sleepArray.add(within);
                    within = JsonArray();
                }
                key = format;
                count++
            }
            dataArray.add(
                "sleep",
                sleepArray,
            )


            //心率
            var heart_rateArray = JsonArray()
            // One object is written per stored reading. The key is spelled "heareRate" and
            // saveHeartRate reads that same spelling, so renaming it on either side stops older
            // backups from restoring.
            val list1: List<HeartRateBean> =
                HeartRateBean().queryAll();
            for (bean in list1) {
                val macAddress = bean.macAddress
                val date = bean.date.time
                val heareRate = bean.heartrate
                val heartRateObj = JsonObject()
                // 添加键值对
                heartRateObj.addProperty("heareRate", heareRate.toString())
                heartRateObj.addProperty("date", date.toString())
                heartRateObj.addProperty("macString", macAddress)
                heart_rateArray.add(heartRateObj)
            }
            dataArray.add(
                "heartRate",
                heart_rateArray,
            )

            //体温
            var temperatureArray = JsonArray()
            val list2: List<TempBean> =
                TempBean().queryAll();
            for (bean in list2) {
                val macAddress = bean.macAddress
                val date = bean.date?.time
                // The boolean becomes "type" 1 or 0. The restore side treats only "1" as true.
                val isHistory = if (bean.isHistory) 1 else 0
                val temperature = bean.temp
                val temperatureObj = JsonObject()
                temperatureObj.addProperty("temperature", temperature.toString())
                temperatureObj.addProperty("type", isHistory.toString())
                temperatureObj.addProperty("date", date.toString())
                temperatureObj.addProperty("macString", macAddress)
                temperatureArray.add(temperatureObj);
            }
            dataArray.add(
                "bodyTemperature",
                temperatureArray,
            )
            //血压
            var pressureArray = JsonArray()
            // Blood pressure follows the same pattern as temperature, with systolic and diastolic
            // written as separate strings.
            val list3: List<BPBean> =
                BPBean().queryAll();
            for (bean in list3) {
                val macAddress = bean.macAddress
                val date = bean.date?.time
                val isHistory = if (bean.isHistory) 1 else 0
                val highPressure = bean.sbp
                val lowPressure = bean.dbp
                val pressureObj = JsonObject()
                pressureObj.addProperty("systolic", highPressure.toString())
                pressureObj.addProperty("diastolic", lowPressure.toString())
                pressureObj.addProperty("type", isHistory.toString())
                pressureObj.addProperty("date", date.toString())
                pressureObj.addProperty("macString", macAddress)
                pressureArray.add(pressureObj);
            }
            dataArray.add(
                "bloodPressure",
                pressureArray,
            )

            //血氧
            var bloodOxygenArray = JsonArray()
            // Blood oxygen entries store the reading under "spo2" along with the same type, date
            // and MAC fields.
            val list4: List<BOBean> =
                BOBean().queryAll();
            for (bean in list4) {
                val macAddress = bean.macAddress
                val date = bean.date?.time
                val historyStatus = if (bean.isHistory) 1 else 0
                val bloodOxygen = bean.bloodOxygen
                val bloodOxygenObj = JsonObject()
                bloodOxygenObj.addProperty("spo2", bloodOxygen.toString())
                bloodOxygenObj.addProperty("type", historyStatus.toString())
                bloodOxygenObj.addProperty("date", date.toString())
                bloodOxygenObj.addProperty("macString", macAddress)
                bloodOxygenArray.add(bloodOxygenObj);
            }
            dataArray.add(
                "bloodOxygen",
                bloodOxygenArray
            )

            //活动信息
            var activityArray = JsonArray()
            val list5: List<SportBean> =
                SportBean().queryAll();
            for (bean in list5) {
                // An activity with no date is exported with start time 0, which restores as the
                // epoch instant.
                val startTime = bean.date?.time ?: 0L;
                val duration = bean.sportTime
                val distance = bean.distance
                val steps = bean.step
                val calories = bean.calories
                val sportType = bean.model
                val avgHeart = bean.avgHeart
                val pace = bean.avgPace
                val avgSpeed = bean.avgPace
                // deviceType 2 is written as 0 and any other value as 1. saveSport maps 0 back to
                // 2 and everything else to 1, so only device types 1 and 2 survive a round trip
                // unchanged.
                val sportPlatform =
                    if (bean.deviceType == 2) 0 else 1
                val macAddress = bean.macAddress

                val sportBeanObt = JsonObject()
                sportBeanObt.addProperty("macString", macAddress)
                sportBeanObt.addProperty("startTime", startTime.toString())
                sportBeanObt.addProperty("duration", duration.toString())
                sportBeanObt.addProperty("distance", distance.toString())
                sportBeanObt.addProperty("steps", steps.toString())
                sportBeanObt.addProperty("calories", calories.toString())
                sportBeanObt.addProperty("sportType", sportType.toString())
                sportBeanObt.addProperty("avgHeart", avgHeart.toString())
                sportBeanObt.addProperty("pace", pace.toString())
                sportBeanObt.addProperty("avgSpeed", avgSpeed.toString())
                sportBeanObt.addProperty("sportPlatform", sportPlatform.toString())
                activityArray.add(sportBeanObt)
            }
            dataArray.add(
                "activity",
                activityArray
            )
            // Top-level shape: {"data": {section arrays}, "current_version", "backup_time" (epoch
            // ms), "backup_platform", "app_version"}.
            dataAll.add(
                "data", dataArray
            );
            dataAll.addProperty("current_version", "1.0.0");
            dataAll.addProperty("backup_time", System.currentTimeMillis().toString());
            dataAll.addProperty("backup_platform", "android");
            dataAll.addProperty(
                "app_version",
                AppHelper.getVersionCode(OSportApplciation.getContext()).toString()
            );

            val jsonString = Gson().toJson(dataAll);
            // Kotlin's toByteArray uses UTF-8 by default, so the plaintext is the UTF-8 encoding
            // of the JSON.
            val valueBytes = jsonString.toByteArray()
            // Only the key length is logged. A length of zero means no e-mail is known, and then
            // nothing is uploaded.
            val toMakeKey = getEncryptionKey()
            AppLogger.i("syncDataToDriver: toMakeKey length = ${toMakeKey.length}")
            if (toMakeKey.isNotEmpty()) {
                // The key is derived a second time. It depends only on accountEmail, so it equals
                // the value just checked unless another thread changes that field in between.
                val keyString = getEncryptionKey()
                var valueBytes1: ByteArray? = null
                // AES/CBC encryption with key and IV derived from the account key
                try {
                    val secretKeySpec = i0.t(keyString)
                    val ivParameterSpec = i0.s(keyString)
                    println(secretKeySpec)
                    // With PKCS5 padding, the ciphertext is the plaintext length rounded up to the
                    // next multiple of 16 bytes, plus a full extra block when already aligned. For
                    // example, 100 bytes become 112 and 96 bytes become 112.
                    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
                    valueBytes1 = cipher.doFinal(valueBytes)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                //写入
                Tasks.call(
                    it.executor,
                    DriveFileWriteTask(
                        newBackupName,
                        it,
                        valueBytes1!!,
                        fileId,
                    ) as Callable<Void>
                )
                    .addOnSuccessListener(
                        SyncDataSuccessListener<Void>(
                            this,
                            continuation
                        )
                    )
                    .addOnFailureListener(
                        SyncDataFailureListener(
                            this,
                            continuation
                        )
                    )
            } else {
                // An empty key only arises from a missing account e-mail, so the coroutine fails
                // with that message and no write task is started.
                continuation.resumeWithException(IllegalStateException("account e-mail is empty"))
            }
        }

    /**
     * Gives other callers the same derived key that syncDataToDriver encrypts with.
     */
    fun makeKey() = getEncryptionKey()

    /**
     * Returns either an empty string or exactly 16 characters. For example, a 10-character e-mail
     * gets six '0' characters appended, and a 20-character one is cut to its first 16.
     */
    private fun getEncryptionKey(): String {
        val accountEmail = accountEmail;
        var key = "";
        if (!accountEmail.isNullOrEmpty() && accountEmail.isNotEmpty()) {
            // Pad the e-mail with zeros to at least 16 characters, then take the first 16
            var email = if (accountEmail.length < 16) accountEmail
                .plus("0".repeat(16 - accountEmail.length))
            else accountEmail
            key = email.substring(0, 16);
        } else {
            AppLogger.w("toMakeKey: email 为空");
        }
        return key;
    }


    /**
     * Restores daily step summaries and their hourly breakdowns. Existing records from
     * StepRestoreQuery are keyed as "MAC_yyyy-MM-dd", and a backed-up day already present for that
     * device is skipped entirely. The key list is built once before the loop, so two entries for
     * the same day inside one backup are both inserted.
     */
    fun saveStep(it: JsonArray) {
        if (it.isJsonNull) {
            AppLogger.i("saveStepData: jsonArray is null");
        }
        //更新数据库x
        val list: List<StepBean> =
            StepBean().query(StepRestoreQuery.instance);
        val list2 = ArrayList<String>()
        if (!list.isNullOrEmpty()) for (i in list) {
            val formatDate = DateUtils.formatDate(i.date, "yyyy-MM-dd")
            list2.add(i.macAddress + "_" + formatDate)
        }

        for (r in it) {
            val obj = r.asJsonObject;
            //时间戳
            val dateStr = obj.get("date").asString
            // The date is the epoch-millisecond string written on export. A non-numeric value
            // throws NumberFormatException, which stops the loop, and entries saved before it stay
            // in the database.
            val date = Date(dateStr.toLong());
            val macString = obj.get("macString").asString;
            val formatDate = DateUtils.formatDate(date, "yyyy-MM-dd")

            if (list2.contains("${macString}_$formatDate")) {
                continue
            }
            val step = obj.get("steps").asString;
            val distance = obj.get("distance").asString;
            val calories = obj.get("calories").asString;
            val subStepsLists = obj.get("subStepsLists").asJsonArray;
            val week = DateUtils.getWeekOfYear(date)
            val year = DateUtils.getYear(date);
            val month = DateUtils.getMonth(date);
            val day = DateUtils.getDayOfMonth(date);

            // The daily total is saved with false in the flag position. The hourly beans below are
            // saved with true and an hour index.
            StepBean(
                macString,
                step.toInt(),
                distance.toFloat(),
                calories.toFloat(),
                false,
                date,
                week,
                year,
                month,
                day,
            ).save();
            // The position in subStepsLists becomes the hour index. An exported array of 24
            // entries therefore yields hours 0 to 23, and zero-step hours are saved as beans with
            // 0 steps.
            var k_key = 0
            for (v in subStepsLists) {
                val stepValue = v.asInt
                // Per-hour distance and calories are recomputed from that hour's steps. Only the
                // daily totals are taken from the backup.
                val distance = AppHelper.calculateStrideLength(stepValue)
                val calories = AppHelper.calculateCalories(stepValue)
                StepBean(
                    macString,
                    stepValue,
                    distance,
                    calories,
                    true,
                    date,
                    week,
                    year,
                    month,
                    day,
                    k_key,
                ).save();
                k_key++
            }
        }
    }

    /**
     * Expects the array-of-arrays layout written on export. Existing sleep records from
     * SubsectionFalseQuery are keyed by MAC and day, and a whole inner group is skipped when its
     * first record matches one of them.
     */
    fun saveSleep(it: JsonArray) {
        if (it.isJsonNull) {
            AppLogger.i("saveStepData: jsonArray is null");
        }
        val allSleepBeans = SleepBean().query(SubsectionFalseQuery)
        val list2 = ArrayList<String>()
        for (i in allSleepBeans) {
            val formatDate = DateUtils.formatDate(i.date, "yyyy-MM-dd")
            list2.add(i.macAddress + "_" + formatDate)
        }

        //更新数据库x
        for (r in it) {
            val sleepArray = r.asJsonArray;
            for (i in 0 until sleepArray.size()) {
                val obj = sleepArray[i].asJsonObject
                val macString = obj["macString"].asString
                var startTimeStamp = obj["sleepStartTime"].asString.toLong()
                //为了过滤
                if (i == 0 && list2.contains(
                        macString + "_" + DateUtils.formatDate(
                            Date(startTimeStamp),
                            "yyyy-MM-dd"
                        )
                    )
                ) break
                // 获取时间戳
                val endTimeStamp = obj["sleepEndTime"].asString.toLong()
                val sleepType = obj["sleepType"].asString;

                // A start later than the end is moved back by 86,400,000 ms, which is one day.
                // Example: a start stamped 23:30 on the same day as an 06:30 end becomes 23:30 of
                // the previous day, giving 420 minutes.
                if (startTimeStamp > endTimeStamp) {
                    startTimeStamp -= 24 * 3600 * 1000
                }
                // Integer division truncates to whole minutes, so 90,500 ms becomes 1 minute.
                val duration = (endTimeStamp - startTimeStamp) / (1000 * 60)
                val secondDate = Date(startTimeStamp)
                val passSecondYear = DateUtils.getYear(secondDate);
                val passSecondMonth = DateUtils.getMonth(secondDate);
                val passSecondDay = DateUtils.getDayOfMonth(secondDate);
                val passSecondHour = DateUtils.getHourOfDay(secondDate);
                val passSecondMinute = DateUtils.getMinuteOfHour(secondDate);
                val passSecondWeek = DateUtils.getWeekOfYear(secondDate)

                // Restored sleep is saved with true in the flag position, three zero fields and
                // the computed duration in minutes. The start date also supplies the year, month,
                // week, day, hour and minute fields.
                SleepBean(
                    macString,
                    secondDate,
                    true,
                    passSecondYear,
                    passSecondMonth,
                    passSecondWeek,
                    passSecondDay,
                    passSecondHour,
                    passSecondMinute,
                    sleepType.toInt(),
                    0,
                    0,
                    0,
                    duration.toInt(),
                ).save()
            }
        }
    }

    /**
     * The duplicate key goes down to the second, "MAC_yyyy-MM-dd HH:mm:ss". Two readings in the
     * same second count as one, and milliseconds do not affect the match. Every restored reading
     * gets false in the flag position, since the export writes no type for heart rate.
     */
    fun saveHeartRate(it: JsonArray) {
        if (it.isJsonNull) {
            AppLogger.i("saveHeartRateData: jsonArray is null");
        }
        //更新数据库x
        val list: List<HeartRateBean> =
            HeartRateBean().queryAll();
        val list2 = ArrayList<String>()
        if (!list.isNullOrEmpty()) for (i in list) {
            val formatDate = DateUtils.formatDate(i.date, "yyyy-MM-dd HH:mm:ss")
            list2.add(i.macAddress + "_" + formatDate)
        }
        for (r in it) {
            val obj = r.asJsonObject;
            //时间戳
            val dateTimestamp = obj.get("date").asString
            val date = Date(dateTimestamp.toLong());
            val macString = obj.get("macString").asString;
            val formatDate = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss")
            if (list2.contains("${macString}_$formatDate")) {
                continue
            }
            val heareRate = obj.get("heareRate").asString;
            val year = DateUtils.getYear(date);
            val month = DateUtils.getMonth(date);
            val day = DateUtils.getDayOfMonth(date);
            val hour = DateUtils.getHourOfDay(date);
            val minute = DateUtils.getMinuteOfHour(date);
            val second = DateUtils.getSecond(date)
            val week = DateUtils.getWeekOfYear(date)

            HeartRateBean(macString, heareRate.toInt(), false, date, year, month, week, day, hour,
                minute, second).save();
        }
    }

    /**
     * The temperature "type" maps "1" to true and any other integer to false. A non-numeric
     * temperature or type throws and stops the remaining entries.
     */
    fun saveTemperature(it: JsonArray) {
        if (it.isJsonNull) {
            AppLogger.i("saveHeartRateData: jsonArray is null");
        }
        //更新数据库x
        val list: List<TempBean> =
            TempBean().queryAll();
        val list2 = ArrayList<String>()
        if (!list.isNullOrEmpty()) for (i in list) {
            val formatDate = DateUtils.formatDate(i.date, "yyyy-MM-dd HH:mm:ss")
            list2.add(i.macAddress + "_" + formatDate)
        }
        for (r in it) {
            val obj = r.asJsonObject;
            //时间戳
            val dateTimestamp = obj.get("date").asString
            val date = Date(dateTimestamp.toLong());
            val macString = obj.get("macString").asString;
            val formatDate = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss")
            if (list2.contains("${macString}_$formatDate")) {
                continue
            }
            val temperature = obj.get("temperature").asString;
            val isHistory = obj.get("type").asString;
            val year = DateUtils.getYear(date);
            val month = DateUtils.getMonth(date);
            val day = DateUtils.getDayOfMonth(date);
            val hour = DateUtils.getHourOfDay(date);
            val minute = DateUtils.getMinuteOfHour(date);
            val second = DateUtils.getSecond(date)
            val week = DateUtils.getWeekOfYear(date)

            TempBean(
                macString, temperature.toFloat(), isHistory.toInt() == 1, date, year, month, week, day, hour,
                minute, second
            ).save();
        }
    }

    /**
     * Blood pressure keeps only the date parts down to the day. Hour, minute and second come only
     * from the Date object itself.
     */
    fun saveBloodPressure(it: JsonArray) {
        if (it.isJsonNull) {
            AppLogger.i("saveHeartRateData: jsonArray is null");
        }
        //更新数据库x
        val list: List<BPBean> =
            BPBean().queryAll();
        val list2 = ArrayList<String>()
        if (!list.isNullOrEmpty()) for (i in list) {
            val formatDate = DateUtils.formatDate(i.date, "yyyy-MM-dd HH:mm:ss")
            list2.add(i.macAddress + "_" + formatDate)
        }
        for (r in it) {
            val obj = r.asJsonObject;
            //时间戳
            val dateTimestamp = obj.get("date").asString
            val date = Date(dateTimestamp.toLong());
            val macString = obj.get("macString").asString;
            val formatDate = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss")
            if (list2.contains("${macString}_$formatDate")) {
                continue
            }
            val systolic = obj.get("systolic").asString;
            val diastolic = obj.get("diastolic").asString;
            val isHistory = obj.get("type").asString;
            val year = DateUtils.getYear(date);
            val month = DateUtils.getMonth(date);
            val day = DateUtils.getDayOfMonth(date);
            val week = DateUtils.getWeekOfYear(date)

            BPBean(
                macString,
                systolic.toInt(),
                diastolic.toInt(),
                isHistory.toInt() == 1,
                date,
                year,
                month,
                week,
                day,
            ).save();
        }
    }

    /**
     * Blood oxygen restores the "spo2" value as an Int, and "type" maps to the history flag in the
     * same way as temperature.
     */
    fun saveBloodOxygen(it: JsonArray) {
        if (it.isJsonNull) {
            AppLogger.i("saveHeartRateData: jsonArray is null");
        }
        //更新数据库x
        val list: List<BOBean> =
            BOBean().queryAll();
        val list2 = ArrayList<String>()
        if (!list.isNullOrEmpty()) for (i in list) {
            val formatDate = DateUtils.formatDate(i.date, "yyyy-MM-dd HH:mm:ss")
            list2.add(i.macAddress + "_" + formatDate)
        }
        for (r in it) {
            val obj = r.asJsonObject;
            //时间戳
            val dateTimestamp = obj.get("date").asString
            val date = Date(dateTimestamp.toLong());
            val macString = obj.get("macString").asString;
            val formatDate = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss")
            if (list2.contains("${macString}_$formatDate")) {
                continue
            }
            val bloodOxygen = obj.get("spo2").asString;
            val isHistory = obj.get("type").asString;
            val year = DateUtils.getYear(date);
            val month = DateUtils.getMonth(date);
            val day = DateUtils.getDayOfMonth(date);
            val week = DateUtils.getWeekOfYear(date)

            BOBean(
                macString, bloodOxygen.toInt(), isHistory.toInt() == 1, date, year, month, week, day
            ).save();
        }
    }


    /**
     * Activities are matched to the second on their start time and device. Each new entry is built
     * field by field on a fresh SportBean with an id from IncrementaID, then saved.
     */
    fun saveSport(it: JsonArray) {
        if (it.isJsonNull) {
            AppLogger.i("saveHeartRateData: jsonArray is null");
        }
        //更新数据库x
        val list: List<SportBean> =
            SportBean().queryAll();
        val list2 = ArrayList<String>()
        if (!list.isNullOrEmpty()) for (i in list) {
            val formatDate = DateUtils.formatDate(i.date, "yyyy-MM-dd HH:mm:ss")
            list2.add(i.macAddress + "_" + formatDate)
        }
        for (r in it) {
            val obj = r.asJsonObject;
            //时间戳
            val startTimestamp = obj.get("startTime").asString
            val date = Date(startTimestamp.toLong());
            val macString = obj.get("macString").asString;
            val formatDate = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss")
            if (list2.contains("${macString}_$formatDate")) {
                continue
            }
            val duration = obj.get("duration").asString;
            val distance = obj.get("distance").asString;
            val steps = obj.get("steps").asString;
            val calories = obj.get("calories").asString;
            val sportType = obj.get("sportType").asString;
            val avgHeart = obj.get("avgHeart").asString;
            val pace = obj.get("pace").asString;
            obj.get("avgSpeed").asString;
            val sportPlatform = obj.get("sportPlatform").asString;
            val year = DateUtils.getYear(date);
            val month = DateUtils.getMonth(date);
            val day = DateUtils.getDayOfMonth(date)
            val week = DateUtils.getWeekOfYear(date)
            val bean = SportBean()
            bean.id = bean.IncrementaID()
            bean.date = date
            bean.macAddress = macString
            bean.sportTime = duration.toLong()
            bean.step = steps.toInt()
            bean.distance = distance.toFloat()
            bean.calories = calories.toFloat()
            bean.model = sportType.toInt()
            bean.avgHeart = avgHeart.toInt()
            // The pace string is parsed as a float and truncated, so "5.9" becomes 5. This also
            // accepts an exported integer such as "5".
            bean.avgPace = pace.toFloat().toInt()
            bean.year = year
            bean.month = month
            bean.day = day
            bean.week = week
            // This reverses the export mapping: 0 becomes 2, and any other number becomes 1.
            bean.deviceType = if (sportPlatform.toInt() == 0) 2 else 1
            bean.save()
        }
    }

    /** The id of this account's backup file among the listed ones, or of a new empty one made for it. */
    fun backupFileId(it: DriveServiceHolder, files: FileList): String =
        files.files?.firstOrNull { f -> f.name == backupFileName }?.id
            ?: it.driveService.files().create(File().setName(backupFileName).setMimeType(it.mimeType)).execute().id

    fun restoreDriverData(json: String) = formJsonToData(json, this)

    suspend fun deleteSyncFileCoroutine() = deleteSynFile(this)

    /** Signs out of Google and forgets the Drive client (logout). */
    fun deleteSyncData() {
        // signOut returns a Task that is not awaited. The fields below are cleared immediately,
        // before sign-out has completed.
        GoogleSignIn.getClient(OSportApplciation.getContext(), GoogleSignInOptions.Builder().build()).signOut()
        // With driveClient null and accountEmail empty, getEncryptionKey yields an empty key, so
        // uploads fail until initSignIn runs again. backupFileName is not cleared here.
        driveClient = null
        accountEmail = ""
    }

    /**
     * This stays null until initSignIn finds a signed-in account that has an e-mail.
     */
    var driveClient: DriveServiceHolder? = null
    /**
     * backupFileId searches the listed files for this exact name, or creates a file with it. It is
     * empty until initSignIn sets it.
     */
    var backupFileName = ""
    var accountEmail: String? = ""
    var progressListener: (Int) -> Unit = {}

    companion object {
        /**
         * The synchronized lazy delegate creates a single instance per process on first use. All
         * callers then share its mutable fields.
         */
        private val shared: DriveBackup by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DriveBackup() }

        @JvmStatic
        fun getInstance() = shared
    }

}
