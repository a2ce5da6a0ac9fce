/*
 * View interface bound through BaseView to a StencilPresenter, adding no members.
 */
package app.dial.stencil

import app.agps.BaseView

interface StencilView : BaseView<StencilPresenter> {
}
