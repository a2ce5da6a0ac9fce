package com.dradanor.reflexactive;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dradanor.orunningplus.function.connect.DeviceSelectAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.connect.model.DeviceTitleItem;
import app.connect.model.ExpandableDeviceItem;

/** The device-type list: a tap on a group row opens it, a second tap closes it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSelectAdapterTest {

    @Test
    public void tappingAGroupRowTogglesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandableDeviceItem group = new ExpandableDeviceItem();
        List<MultiItemEntity> items = new ArrayList<>();
        items.add(new DeviceTitleItem());
        items.add(group);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new DeviceSelectAdapter(items));
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(group.isExpanded());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(group.isExpanded());
    }
}
