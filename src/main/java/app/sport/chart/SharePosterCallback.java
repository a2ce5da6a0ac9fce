/*
 * Builds and shares a poster once the map snapshot is ready. The map bitmap and a bitmap that i0.o
 * returns for the details layout are passed to i0.D, in that order, with a background colour, and
 * the result goes to the share helper. The colour is white unless the theme sets a global text
 * colour and is named "black" or "gray", in which case the theme's home cell back colour is used.
 */
package app.sport.chart;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.google.android.gms.maps.GoogleMap;
import com.just.agentweb.R;
import com.dradanor.orunningplus.bean.DataColorBean;
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity;

import app.agps.ViewIds;
import app.util.AppLogger;
import app.util.ShareUtils;
import g.m.f.c0.i0;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SharePosterCallback implements GoogleMap.SnapshotReadyCallback {
    public final SportDetailsActivity activity;

    public SharePosterCallback(SportDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSnapshotReady(Bitmap bitmap) {
        SportDetailsActivity activity = this.activity;
        ArrayList<Bitmap> list = new ArrayList<>();
        // A null snapshot throws here, so nothing is shared.
        Intrinsics.checkNotNull(bitmap);
        list.add(bitmap);
        list.add(i0.o((LinearLayout) activity._$_findCachedViewById(ViewIds.ll_detail)));
        AppLogger.Logger logger = AppLogger.Logger;
        StringBuilder builder = new StringBuilder("initView:  color = ");
        ShareUtils.Companion shareUtils = ShareUtils.Companion;
        logger.log(builder.append(shareUtils.getColorHex(R.color.white)).toString());
        // This white poster is the one kept when there is no theme or its global text colour is
        // null; the branches below build it again otherwise.
        Bitmap poster = i0.D(shareUtils.getColorHex(R.color.white), list);
        DataColorBean themeColor = activity.getThemeColor();
        if ((themeColor != null ? themeColor.getGlobalTextColor() : null) != null) {
            DataColorBean themeColor1 = activity.getThemeColor();
            if (Intrinsics.areEqual(themeColor1 != null ? themeColor1.getThemeName() : null, "black")) {
                DataColorBean themeColor2 = activity.getThemeColor();
                poster = i0.D(themeColor2 != null ? themeColor2.getHomeCellBackColor() : null, list);
            } else {
                DataColorBean themeColor2 = activity.getThemeColor();
                if (Intrinsics.areEqual(themeColor2 != null ? themeColor2.getThemeName() : null, "gray")) {
                    DataColorBean themeColor3 = activity.getThemeColor();
                    poster = i0.D(themeColor3 != null ? themeColor3.getHomeCellBackColor() : null, list);
                } else {
                    poster = i0.D(shareUtils.getColorHex(R.color.white), list);
                }
            }
        }
        shareUtils.shareBitmap(poster, activity);
    }
}
