package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.dradanor.reflexactive.R

/**
 * Every override creates a fresh request builder and sets the url on it before starting the load,
 * so calls share no request state.
 */
class ImageLoader private constructor() : g.s.a.a.l1.a {

    override fun c(context: Context, url: String, imageView: ImageView) {
        val requestBuilder = g.d.a.b_2.e(context).l()
        // set the model to load
        requestBuilder.I = url
        requestBuilder.i0 = true
        requestBuilder.x(imageView)
    }

    override fun e(context: Context, url: String, imageView: ImageView) {
        val drawableOptions = g.d.a.r.e_2().i(R.drawable.picture_image_placeholder)
        val requestBuilder = g.d.a.b_2.e(context).l()
        // set the model to load
        requestBuilder.I = url
        requestBuilder.i0 = true
        // Thumbnail requests are fixed at 200×200, with the placeholder drawable applied through
        // the options.
        requestBuilder.h(200, 200)
                .q(g.d.a.n.t.c.l_2.c, g.d.a.n.t.c.i_2())
                .a(drawableOptions)
                .x(imageView)
    }

    override fun a(context: Context, url: String, imageView: ImageView) {
        val requestBuilder = g.d.a.b_2.e(context)
                .j(GifDrawable::class.java)
                .a(g.d.a.i_2.b)
        // set the model to load
        requestBuilder.I = url
        requestBuilder.i0 = true
        requestBuilder.x(imageView)
    }


    override fun d(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView, callback: g.s.a.a.o1.b_2) {
        val requestBuilder = g.d.a.b_2.e(context).k()
        // set the model to load
        requestBuilder.I = url
        requestBuilder.i0 = true
        requestBuilder.v(object : g.d.a.r.h.f_2<Bitmap>(imageView) {
                    override fun j(resource: Bitmap?) {
                        if (callback != null) {
                            // callback must be the preview adapter's callback type. Any other
                            // implementation fails this cast with ClassCastException.
                            val adapterCallback = callback as PictureExternalPreviewActivity.SimpleFragmentAdapter.a
                            adapterCallback.`this$1`.`this$0`.u()
                        }
                        if (resource != null) {
                            // A long image is taller than three times its width, so 1080×3300
                            // counts and 1080×3240 does not. Exactly one of the two views stays
                            // visible.
                            val isLongImg = resource!!.height > resource!!.width * 3
                            longImageView.setVisibility(if (isLongImg) View.VISIBLE else View.GONE)
                            imageView.setVisibility(if (isLongImg) View.GONE else View.VISIBLE)
                            if (isLongImg) {
                                longImageView.setQuickScaleEnabled(true)
                                longImageView.setZoomEnabled(true)
                                longImageView.setPanEnabled(true)
                                longImageView.setDoubleTapZoomDuration(100)
                                longImageView.setMinimumScaleType(2)
                                longImageView.setDoubleTapZoomDpi(2)
                                longImageView.C(
                                        g.s.a.a.u1.f.e_2(resource, false),
                                        null,
                                        g.s.a.a.u1.f.f_2(
                                                0f, PointF(0f, 0f), 0
                                        )
                                )
                            } else {
                                imageView.setImageBitmap(resource)
                            }
                        }
                    }

                    override fun f(placeholder: Drawable?) {
                        // The placeholder path clears the resource and calls f0 on the host, while
                        // the success and error paths call u.
                        k(null)
                        b.setImageDrawable(placeholder)
                        if (callback != null) {
                            val adapterCallback = callback as PictureExternalPreviewActivity.SimpleFragmentAdapter.a
                            adapterCallback.`this$1`.`this$0`.f0()
                        }
                    }

                    override fun e(errorDrawable: Drawable?) {
                        k(null)
                        b.setImageDrawable(errorDrawable)
                        if (callback != null) {
                            val adapterCallback = callback as PictureExternalPreviewActivity.SimpleFragmentAdapter.a
                            adapterCallback.`this$1`.`this$0`.u()
                        }
                    }
                })

    }

    override fun b(context: Context, url: String, imageView: ImageView) {
        val requestBuilder = g.d.a.b_2.e(context).k()
        // set the model to load
        requestBuilder.I = url
        requestBuilder.i0 = true
        // This is a fixed 180×180 request. The result is wrapped in a rounded drawable with an
        // 8-pixel corner radius instead of being set directly.
        requestBuilder.h(180, 180)
                .q(g.d.a.n.t.c.l_2.c, g.d.a.n.t.c.i_2())
                .n(0.5f)
                .a(g.d.a.r.e_2().i(R.drawable.picture_image_placeholder))
                .v(object : g.d.a.r.h.b_2(imageView) {
                    override fun j(bitmap: Bitmap?) {
                        val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
                        circularBitmapDrawable.cornerRadius = 8f
                        imageView.setImageDrawable(circularBitmapDrawable)
                    }
                })
    }

    companion object {
        /**
         * Created on first read and reused afterwards. Assigning null makes the next read build a
         * new one.
         */
        var instance: ImageLoader? = null
                get() {
                    if (field == null) {
                        field = ImageLoader()
                    }
                    return field
                }

    }
}
