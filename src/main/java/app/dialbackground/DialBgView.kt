package app.dialbackground

import app.base.BaseView

/**
 * View side of the dial background screen, bound to a DialBgPresenter.
 */
interface DialBgView : BaseView<DialBgPresenter> {

}
