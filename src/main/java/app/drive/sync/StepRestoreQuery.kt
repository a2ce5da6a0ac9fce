package app.drive.sync

import com.dradanor.orunningplus.bean.StepBean
import io.realm.RealmQuery

/** The daily step rows ("isHistory" false), against which a restore skips the days already stored. */
object StepRestoreQuery {
    @JvmField
    val instance: RealmQuery<StepBean>.() -> Unit = { equalTo("isHistory", false) }
}
