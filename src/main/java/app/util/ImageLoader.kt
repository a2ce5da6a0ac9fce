/*
 * Loads pictures for the picture-selector library through Glide, building one request per call
 * from the given Context and URL and delivering it into the given view. Grid and folder thumbnails
 * are downsized, cropped and shown with a placeholder, and folder ones are drawn with rounded
 * corners. The long-image overload picks either the plain ImageView or the subsampling view from
 * the decoded bitmap's proportions, and it reports the start and end of loading through the
 * callback. The shared engine is kept in the companion field instance.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.dradanor.reflexactive.R

class ImageLoader() : com.luck.picture.lib.engine.ImageEngine {

    /** The form the pickers' Java callers create the shared engine with (its argument is unused). */
    constructor(@Suppress("UNUSED_PARAMETER") unused: Any?) : this()

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        val requestBuilder = com.bumptech.glide.Glide.with(context).asDrawable()
        // set the model to load
        requestBuilder.load(url)
        requestBuilder.into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // Grid cells request a 200×200 centre-cropped drawable and show the placeholder until it
        // arrives.
        val drawableOptions = com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.picture_image_placeholder)
        val requestBuilder = com.bumptech.glide.Glide.with(context).asDrawable()
        // set the model to load
        requestBuilder.load(url)
        requestBuilder.override(200, 200)
                .centerCrop()
                .apply(drawableOptions)
                .into(imageView)
    }

    /**
     * Not part of the engine interface, so only callers holding an ImageLoader reach it. It
     * requests a GIF rather than a generic drawable.
     */
    fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
        val requestBuilder = com.bumptech.glide.Glide.with(context)
                .asGif()
        // set the model to load
        requestBuilder.load(url)
        requestBuilder.into(imageView)
    }


    override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView, callback: com.luck.picture.lib.listener.OnImageCompleteCallback) {
        val requestBuilder = com.bumptech.glide.Glide.with(context).asBitmap()
        // set the model to load
        requestBuilder.load(url)
        // A custom target takes over display, so setResource decides which of the two views
        // receives the bitmap.
        requestBuilder.into(object : com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(imageView) {
                    override fun setResource(resource: Bitmap?) {
                        if (callback != null) {
                            callback.onHideLoading()
                        }
                        if (resource != null) {
                            // Long means height over three times width: 300×1000 is long because
                            // 1000 > 900, while 300×900 is not. Exactly one of the two views is
                            // left visible.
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
                                // The subsampling view gets the bitmap directly and starts from
                                // scale 0, centre (0,0) and orientation 0.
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
                        // The placeholder path clears the resource and shows the host's loading
                        // dialog, while the success and error paths hide it.
                        setResource(null)
                        // view is the imageView handed to the target, so the placeholder appears
                        // there and not in the subsampling view.
                        view.setImageDrawable(placeholder)
                        if (callback != null) {
                            callback.onShowLoading()
                        }
                    }

                    // A failure clears the content, shows the error drawable and hides the loading
                    // dialog, like the success path's onHideLoading.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        setResource(null)
                        view.setImageDrawable(errorDrawable)
                        if (callback != null) {
                            callback.onHideLoading()
                        }
                    }
                })

    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        val requestBuilder = com.bumptech.glide.Glide.with(context).asBitmap()
        // set the model to load
        requestBuilder.load(url)
        // 180×180 scaled by sizeMultiplier 0.5 gives a 90×90 centre-cropped request.
        requestBuilder.override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(object : com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
                    // Wraps the bitmap in a rounded drawable with an 8-pixel corner radius instead
                    // of setting it directly.
                    override fun setResource(bitmap: Bitmap?) {
                        val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
                        circularBitmapDrawable.cornerRadius = 8f
                        imageView.setImageDrawable(circularBitmapDrawable)
                    }
                })
    }

    /**
     * Nothing in this class assigns instance, so it stays null until an outside caller sets it.
     */
    companion object {
        /**
         * The shared engine. Its Java caller creates it on first use, under a lock on the class.
         */
        @JvmField
        var instance: ImageLoader? = null

    }
}
