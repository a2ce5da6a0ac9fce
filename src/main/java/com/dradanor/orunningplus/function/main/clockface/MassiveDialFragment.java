package com.dradanor.orunningplus.function.main.clockface;

import com.dradanor.orunningplus.base.BaseFragment;
import com.dradanor.reflexactive.R;

/**
 * The watch-face (dial) market page. For now it shows its title and an empty list; the dial lists,
 * downloads and sending are filled in later. Toasts and strings come from {@link BaseFragment}.
 */
public class MassiveDialFragment extends BaseFragment {

    /** Log tag number the dial listeners read. */
    public static final int TAG = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_massive_dial;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
