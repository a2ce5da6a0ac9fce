/*
 * Returns the tapped background to the caller of DialBgActivity. It reads the number at the tapped
 * position in itemDialList, puts it in an intent extra under "dial_design_bg", sets result code 10
 * and finishes the activity.
 */
package app.dialbackground;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.dialBg.DialBgActivity;
import com.dradanor.orunningplus.function.dialDesign.DialDesignActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DialBgItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  public final DialBgActivity activity;
  public final List itemDialList;



  @Override public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    Activity dialBgActivity = this.activity;
    List list = this.itemDialList;
    int requestCode = DialBgActivity.REQUEST_CODE;
    Intrinsics.checkNotNullParameter(dialBgActivity, "this$0");
    Intrinsics.checkNotNullParameter(list, "$itemDialList");
    // The intent names DialDesignActivity but is only passed to setResult as result data; nothing
    // starts it here.
    Intent intent = new Intent(dialBgActivity, DialDesignActivity.class);
    intent.putExtra("dial_design_bg",
        ((Number) list.get(position)).intValue());
    // The result code is 10, not RESULT_OK (-1), so a caller comparing against RESULT_OK would not
    // match it.
    dialBgActivity.setResult(10, intent);
    dialBgActivity.finish();
  }





  public DialBgItemClickListener(DialBgActivity dialBgActivity, List list) {
    this.activity = dialBgActivity;
    this.itemDialList = list;
  }



}
