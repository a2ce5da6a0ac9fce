/*
 * Adapts an Int callback to the clock face presenter: each call ignores its argument and reloads
 * the fixed dials.
 */
package app.clockface.actions

import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragmentIC
import kotlin.jvm.internal.Lambda

class ClockFaceInvokeLambda(
    private val ic: ClockFaceFragmentIC
) : Lambda<Unit>(1), kotlin.jvm.functions.Function1<Int, Unit> {
    override fun invoke(value: Int) {
        ic.getPresenter().loadFixedDials()
    }
}
