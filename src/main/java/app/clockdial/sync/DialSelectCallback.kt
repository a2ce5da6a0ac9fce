/*
 * Ignores its Int argument and reloads fixed dials through the activity's presenter.
 */
package app.clockdial.sync

import com.dradanor.orunningplus.function.dialSelect.DialSelectActivity

class DialSelectCallback(
    private val activity: DialSelectActivity
) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
         activity.getPresenter().loadFixedDials()
    }
}
