/*
 * Click handler that opens DetailsActivity for today-data type 0 from IcMiraRioFragment, then
 * passes the fragment's todayDate through a sticky EventBus message.
 */
package app.drareza.listeners;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.details.DetailsActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment;

import app.event.MessageEvent;
import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

public final class TodayDetailsType0ClickListener implements View.OnClickListener {
    public final IcMiraRioFragment fragment;
    
    @Override
    public final void onClick(View view) {
        IcMiraRioFragment owner = this.fragment;
        int classInit = IcMiraRioFragment.classInit;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intent intent = new Intent(owner.getActivity(), DetailsActivity.class);
        // The "TodayDataType" extra tells DetailsActivity which dataset to show; the sibling
        // listeners differ only in this value.
        intent.putExtra("TodayDataType", 0);
        owner.startTo(intent);
        // Sticky posting makes EventBus keep this MessageEvent and still deliver it to a
        // subscriber that registers later, so posting after startTo still reaches the new screen.
        EventBus.getDefault().postSticky(new MessageEvent("TodayDate", owner.todayDate));
    }

    public TodayDetailsType0ClickListener(IcMiraRioFragment icMiraRioFragment) {
        this.fragment = icMiraRioFragment;
    }
}
