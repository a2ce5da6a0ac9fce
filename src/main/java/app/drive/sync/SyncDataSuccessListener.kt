/*
 * Success callback for the upload. It stamps the first stored sync record with the current date,
 * creating the record when none exists, then reports 1 and resumes the caller with a fixed
 * message.
 */
package app.drive.sync

import com.dradanor.orunningplus.bean.GoogleDirveSynBean
import com.vicpin.krealmextensions.createOrUpdate
import com.vicpin.krealmextensions.queryFirst
import com.google.android.gms.tasks.OnSuccessListener
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SyncDataSuccessListener<TResult>(val syncManager: DriveBackup, val continuation: Continuation<String>) :OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {

        var googleDirveSynBean = GoogleDirveSynBean().queryFirst()
        if(null==googleDirveSynBean){
             googleDirveSynBean = GoogleDirveSynBean()
             // An id is assigned only to a new record. An existing record keeps its id, so
             // createOrUpdate updates that row instead of adding another.
             googleDirveSynBean.id = googleDirveSynBean.incrementaID()
        }
        googleDirveSynBean.date = Date()
        googleDirveSynBean.createOrUpdate()
        syncManager.progressListener.invoke(1)
        continuation.resume("syncDataToDriver success")
    }
}
