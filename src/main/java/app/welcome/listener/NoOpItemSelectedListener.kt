/*
 * A wheel selection listener that ignores every selection, for wheels whose choice needs no
 * handling.
 */
package app.welcome.listener

import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener

class NoOpItemSelectedListener: OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        // NO OP
    }
}
