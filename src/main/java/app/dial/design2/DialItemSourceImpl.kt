package app.dial.design2

import app.dial.design.DialDesignEntity
import com.dradanor.orunningplus.bean.ZdDialCustomEntity
import com.dradanor.orunningplus.function.dialDesignRound.DialDesignRoundActivity
import com.vicpin.krealmextensions.queryAll

/**
 * The round designer's picker entries: six designs that differ only in their element count (0-5),
 * sharing the dial's face id (a new one from the time, bit 31 set, when [dialId] is 0) and its
 * stored record's id (the next free one for a new dial). It hands itself to the designer.
 */
class DialItemSourceImpl(view: DialDesignRoundActivity, private val dialId: Long) : DialItemSource {
    private val dialItems = mutableListOf<DialDesignEntity>()

    override fun getDialItems(): List<DialDesignEntity> = dialItems

    override val itemData: List<DialDesignEntity>
        get() {
            if (dialItems.isEmpty()) {
                val faceId = if (dialId == 0L) (System.currentTimeMillis() / 1000 shr 4) or 0x80000000L else dialId
                val stored = ZdDialCustomEntity().queryAll().firstOrNull { it.dialId == faceId }
                val dataId = stored?.id ?: ZdDialCustomEntity().incrementaID()
                for (index in 0 until 6) dialItems.add(DialDesignEntity(dataId = dataId, dialId = faceId, dialPointerElementCount = index, dialNumberElementCount = index))
            }
            return dialItems
        }

    init {
        view.setDialItemSource(this)
    }
}
