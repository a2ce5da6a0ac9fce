/*
 * Opens the in-app web view on the FAQ page when the bound view on the help screen is clicked. The
 * launch intent carries the address from AppHelper.getFaqUrl() under AppConfig.urlKey, plus a
 * localized title under a separate literal key, and is started from the held help activity.
 */
package app.help.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.help.HelpActivity;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.reflexactive.R;

import app.constants.AppConfig;
import app.util.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class FaqClickListener implements View.OnClickListener {
	public final HelpActivity activity;
	
	public FaqClickListener(HelpActivity helpActivity) {
		this.activity = helpActivity;
	}
	
	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		Activity activity = this.activity;
		int init = HelpActivity.classInit;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intent intent = new Intent(activity, WebViewActivity.class);
		AppConfig.Companion appConfig = AppConfig.Companion;
		intent.putExtra(AppConfig.urlKey, AppHelper.Companion.getFaqUrl());
		int string_ID = R.string.faq;
        Context instance = OSportApplciation.Companion.getContext();
        // The title is resolved through the application context from OSportApplciation rather than
        // through this activity. checkNotNullExpressionValue throws if getString yields null, so
        // the extra is never a null title.
        String string = instance.getResources().getString(string_ID);
        Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
        // WebViewActivity must read the title under this literal key; the address instead uses
        // AppConfig.urlKey.
        intent.putExtra("activity_action_title", string);
		activity.startActivity(intent);
	}
}
