package app.help.feedback.listeners;

import android.view.View;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.dradanor.orunningplus.function.help.feedback.FeedBackActivity;

import app.util.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the picture selector from the feedback form. It uses the shared ImageLoader and a fixed
 * set of options.
 */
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
		PictureSelector selector = new PictureSelector(feedBackActivity);
		PictureSelectionModel model = new PictureSelectionModel(selector, 0);
		// Lazy creation with a double check. The second check, made under the class lock, stops
		// two threads that both saw null from each creating an instance.
		if (ImageLoader.instance == null) {
			synchronized (ImageLoader.class) {
				if (ImageLoader.instance == null) {
					ImageLoader.instance = new ImageLoader(null);
				}
			}
		}
		model.d(ImageLoader.instance);
		// model.a is re-read after each builder call. Options are set on it directly between those
		// calls, in this order.
		PictureSelectionConfig pictureSelectionConfig = model.a;
		pictureSelectionConfig.r = 9;
		pictureSelectionConfig.s = 1;
		pictureSelectionConfig.F = 4;
		pictureSelectionConfig.q = 2;
		pictureSelectionConfig.v0 = true;
		pictureSelectionConfig.w0 = true;
		pictureSelectionConfig.x0 = false;
		pictureSelectionConfig.r0 = true;
		model.e(".png");
		PictureSelectionConfig pictureSelectionConfig2 = model.a;
		pictureSelectionConfig2.o0 = true;
		pictureSelectionConfig2.X0 = 0.5f;
		pictureSelectionConfig2.i1 = "";
		pictureSelectionConfig2.A0 = false;
		pictureSelectionConfig2.p0 = true;
		model.c(200, 200);
		PictureSelectionConfig pictureSelectionConfig3 = model.a;
		pictureSelectionConfig3.I0 = true;
		pictureSelectionConfig3.s0 = true;
		pictureSelectionConfig3.B0 = true;
		pictureSelectionConfig3.C0 = false;
		pictureSelectionConfig3.G0 = true;
		pictureSelectionConfig3.H0 = true;
		model.f(false);
		PictureSelectionConfig pictureSelectionConfig4 = model.a;
		pictureSelectionConfig4.L0 = true;
		pictureSelectionConfig4.E = 100;
		pictureSelectionConfig4.M0 = true;
		pictureSelectionConfig4.K0 = true;
		pictureSelectionConfig4.v = 0;
		pictureSelectionConfig4.A = 15000;
		pictureSelectionConfig4.B = 10000;
		pictureSelectionConfig4.C = 30;
		pictureSelectionConfig4.O0 = false;
		model.b(188);
	}
}
