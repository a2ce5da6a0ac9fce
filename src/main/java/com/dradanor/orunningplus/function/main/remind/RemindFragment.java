package com.dradanor.orunningplus.function.main.remind;

import com.dradanor.orunningplus.base.BaseFragment;
import com.dradanor.reflexactive.R;

/**
 * The Remind tab: the reminders kept for the watch, with an edit mode that its edit button
 * (RemindEditToggleClickListener) switches and its row listener reads.
 */
public class RemindFragment extends BaseFragment {

    /** Whether the list is in edit mode (rows open the editor; the button reads "save"). */
    public boolean editMode;

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_remind;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
