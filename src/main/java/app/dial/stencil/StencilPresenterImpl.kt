/*
 * Presenter that hands itself to its view on creation and has no teardown work.
 */
package app.dial.stencil

import com.dradanor.orunningplus.function.stencil.StencilActivity

class StencilPresenterImpl(private val mView: StencilView) : StencilPresenter {
    /**
     * mView must be a StencilActivity, or this cast throws.
     */
    init {
        (this.mView as StencilActivity).attachPresenter(this)
    }

    override fun onDestroy() {
    }

}
