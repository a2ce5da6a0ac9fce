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
class ImageLoader private constructor() : com.luck.picture.lib.engine.ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        val requestBuilder = com.bumptech.glide.Glide.with(context).l()
        // set the model to load
        requestBuilder.I = url
        requestBuilder.i0 = true
        requestBuilder.x(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        val drawableOptions = com.bumptech.glide.request.RequestOptions().i(R.drawable.picture_image_placeholder)
        val requestBuilder = com.bumptech.glide.Glide.with(context).l()
        // set the model to load
        requestBuilder.I = url
        requestBuilder.i0 = true
        // Thumbnail requests are fixed at 200×200, with the placeholder drawable applied through
        // the options.
        requestBuilder.h(200, 200)
                .q(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.CENTER_OUTSIDE, com.bumptech.glide.load.resource.bitmap.CenterCrop())
                .a(drawableOptions)
                .x(imageView)
    }

    override fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
        val requestBuilder = com.bumptech.glide.Glide.with(context)
                .j(GifDrawable::class.java)
                .a(g.d.a.i_2.b)
        // set the model to load
        requestBuilder.I = url
        requestBuilder.i0 = true
        requestBuilder.x(imageView)
    }


    override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView, callback: com.luck.picture.lib.listener.OnImageCompleteCallback) {
        val requestBuilder = com.bumptech.glide.Glide.with(context).k()
        // set the model to load
        requestBuilder.I = url
        requestBuilder.i0 = true
        requestBuilder.v(object : com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(imageView) {
                    override fun setResource(resource: Bitmap?) {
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
                                longImageView.setImage(
                                        com.luck.picture.lib.widget.longimage.ImageSource.bitmap(resource),
                                        null,
                                        com.luck.picture.lib.widget.longimage.ImageViewState(
                                                0f, PointF(0f, 0f), 0
                                        )
                                )
                            } else {
                                imageView.setImageBitmap(resource)
                            }
                        }
                    }

                    override fun onLoadStarted(placeholder: Drawable?) {
                        // The placeholder path clears the resource and calls f0 on the host, while
                        // the success and error paths call u.
                        k(null)
                        b.setImageDrawable(placeholder)
                        if (callback != null) {
                            val adapterCallback = callback as PictureExternalPreviewActivity.SimpleFragmentAdapter.a
                            adapterCallback.`this$1`.`this$0`.f0()
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        k(null)
                        b.setImageDrawable(errorDrawable)
                        if (callback != null) {
                            val adapterCallback = callback as PictureExternalPreviewActivity.SimpleFragmentAdapter.a
                            adapterCallback.`this$1`.`this$0`.u()
                        }
                    }
                })

    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        val requestBuilder = com.bumptech.glide.Glide.with(context).k()
        // set the model to load
        requestBuilder.I = url
        requestBuilder.i0 = true
        // This is a fixed 180×180 request. The result is wrapped in a rounded drawable with an
        // 8-pixel corner radius instead of being set directly.
        requestBuilder.h(180, 180)
                .q(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.CENTER_OUTSIDE, com.bumptech.glide.load.resource.bitmap.CenterCrop())
                .n(0.5f)
                .a(com.bumptech.glide.request.RequestOptions().i(R.drawable.picture_image_placeholder))
                .v(object : com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
                    override fun setResource(bitmap: Bitmap?) {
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
