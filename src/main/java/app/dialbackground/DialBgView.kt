/*
 * View contract for dial background screens, bound to a DialBgPresenter.
 */
package app.dialbackground

import app.agps.BaseView

interface DialBgView : BaseView<DialBgPresenter> {

}
