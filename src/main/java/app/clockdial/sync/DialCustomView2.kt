/*
 * View contract for the custom-dial screen, adding nothing to BaseView.
 */
package app.clockdial.sync

import app.agps.BaseView

interface DialCustomView2 : BaseView<DialCustomPresenter> {


}
