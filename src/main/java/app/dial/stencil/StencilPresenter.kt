/*
 * Presenter interface for stencils that adds nothing to BasePresenter.
 */
package app.dial.stencil

import app.agps.BasePresenter

interface StencilPresenter : BasePresenter {
}
