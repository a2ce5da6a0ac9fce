/*
 * Handles a click on the add-image control by configuring the PictureSelector library and opening
 * its picker from the feedback screen. It lazily creates one shared ImageLoader as the picker's
 * image engine. It then writes the picker settings directly onto the object returned by
 * PictureSelectionConfig.getInstance(), fetched four times in between builder calls, and finally
 * launches the picker for a result under request code 188.
 */
package app.help.feedback.listeners;

import android.view.View;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.dradanor.orunningplus.function.help.feedback.FeedBackActivity;

import app.util.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class PickImageClickListener implements View.OnClickListener {
	public final FeedBackActivity activity;
	
	public PickImageClickListener(FeedBackActivity feedBackActivity) {
		this.activity = feedBackActivity;
	}
	
	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		FeedBackActivity feedBackActivity = this.activity;
		int init = FeedBackActivity.classInit;
		Intrinsics.checkNotNullParameter(feedBackActivity, "this$0");
		PictureSelector selector = PictureSelector.create(feedBackActivity);
		PictureSelectionModel model = new PictureSelectionModel(selector, 0);
		// Double-checked lazy creation: the outer test skips locking once the loader exists, and
		// the inner test under the class lock stops two racing first clicks from each creating a
		// loader.
		if (ImageLoader.instance == null) {
			synchronized (ImageLoader.class) {
				if (ImageLoader.instance == null) {
					ImageLoader.instance = new ImageLoader();
				}
			}
		}
		// The engine must be set before forResult, because the picker loads its thumbnails through
		// it.
		model.imageEngine(ImageLoader.instance);
		PictureSelectionConfig pictureSelectionConfig = PictureSelectionConfig.getInstance();
		// The user may pick between 1 and 9 items, shown 4 per grid row.
		pictureSelectionConfig.maxSelectNum = 9;
		pictureSelectionConfig.minSelectNum = 1;
		pictureSelectionConfig.imageSpanCount = 4;
		pictureSelectionConfig.selectionMode = 2;
		pictureSelectionConfig.enablePreview = true;
		pictureSelectionConfig.enPreviewVideo = true;
		pictureSelectionConfig.enablePreviewAudio = false;
		// isCamera enables capture from inside the picker; the camera output path below is left as
		// an empty string.
		pictureSelectionConfig.isCamera = true;
		model.imageFormat(".png");
		PictureSelectionConfig pictureSelectionConfig2 = PictureSelectionConfig.getInstance();
		pictureSelectionConfig2.zoomAnim = true;
		pictureSelectionConfig2.outPutCameraPath = "";
		pictureSelectionConfig2.enableCrop = false;
		// Compression is on; minimumCompressSize below sets the size threshold the library
		// compares against before compressing.
		pictureSelectionConfig2.isCompress = true;
		PictureSelectionConfig pictureSelectionConfig3 = PictureSelectionConfig.getInstance();
		pictureSelectionConfig3.hideBottomControls = true;
		pictureSelectionConfig3.isGif = true;
		pictureSelectionConfig3.freeStyleCropEnabled = true;
		pictureSelectionConfig3.circleDimmedLayer = false;
		pictureSelectionConfig3.showCropFrame = true;
		pictureSelectionConfig3.showCropGrid = true;
		model.isOpenClickSound(false);
		PictureSelectionConfig pictureSelectionConfig4 = PictureSelectionConfig.getInstance();
		pictureSelectionConfig4.previewEggs = true;
		pictureSelectionConfig4.minimumCompressSize = 100;
		pictureSelectionConfig4.synOrAsy = true;
		pictureSelectionConfig4.scaleEnabled = true;
		pictureSelectionConfig4.videoQuality = 0;
		pictureSelectionConfig4.videoMaxSecond = 15000;
		pictureSelectionConfig4.videoMinSecond = 10000;
		pictureSelectionConfig4.recordVideoSecond = 30;
		pictureSelectionConfig4.isDragFrame = false;
		// 188 is the request code; the picked media come back through the activity's
		// onActivityResult under this code, which is how it can tell this result apart.
		model.forResult(188);
	}
}
