/*
 * Click handler bound to one reminder row; it hands that row's bean to the adapter's item
 * listener.
 */
package app.ui.remind;

import android.view.View;

import com.dradanor.orunningplus.bean.RemindBean;
import com.dradanor.orunningplus.function.main.remind.RemindAdapter;

public final class RemindItemClickListener implements View.OnClickListener {

    public final RemindAdapter adapter;
    public final RemindBean bean;

    public RemindItemClickListener(RemindAdapter adapter, RemindBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read on each click rather than at construction, so one set later still
        // receives clicks. With none set, the tap is ignored.
        RemindAdapter.OnItemClickListener listener = this.adapter.onItemClickListener;
        if (listener != null) {
            listener.onItemClick(this.bean);
        }
    }
}
