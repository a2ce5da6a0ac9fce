/*
 * Forwards a tap on a diagnostics list row to the adapter's item click listener, passing the row's
 * text. If the adapter has no listener set at that moment, the tap does nothing.
 */
package app.diagnostics.ui;

import android.view.View;

import com.dradanor.orunningplus.function.diagnosticsSetting.DiagnosticsSettingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DiagnosticsItemClickListener implements View.OnClickListener {
  public final DiagnosticsSettingAdapter adapter;
  public final String itemText;



  @Override public final void onClick(View view) {
    DiagnosticsSettingAdapter diagnosticsSettingAdapter = this.adapter;
    String itemText = this.itemText;
    Intrinsics.checkNotNullParameter(diagnosticsSettingAdapter, "this$0");
    // The listener is read from the adapter on every click rather than captured in the
    // constructor, so a listener assigned after this object was built still receives taps.
    DiagnosticsSettingAdapter.OnItemClickListener onItemClickListener =
        diagnosticsSettingAdapter.listener;
    if (onItemClickListener != null) {
      onItemClickListener.onItemClick(itemText);
    }
  }





  public DiagnosticsItemClickListener(DiagnosticsSettingAdapter diagnosticsSettingAdapter,
      String itemText) {
    this.adapter = diagnosticsSettingAdapter;
    this.itemText = itemText;
  }



}
