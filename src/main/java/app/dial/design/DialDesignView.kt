/*
 * View interface bound through BaseView to a DialDesignContract presenter, adding no members.
 */
package app.dial.design

import app.agps.BaseView

interface DialDesignView : BaseView<DialDesignContract> {
}
