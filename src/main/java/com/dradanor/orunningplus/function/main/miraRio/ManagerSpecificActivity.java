package com.dradanor.orunningplus.function.main.miraRio;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.reflexactive.R;

import java.util.ArrayList;
import java.util.List;

import app.miraRio.FinishClickListener;
import app.miraRio.SaveSportModeClickListener;
import app.miraRio.SpecificItemClickListener;
import app.miraRio.SpecificItemRemoveListener;
import app.util.PrefsHelper;

/**
 * Chooses which cards the "specific" home page shows: a tap moves a card between the shown list and
 * the hidden one (kept negated), save stores the shown modes as bits of HOME_FUNCTION_DEFAUL (mode n
 * = bit n-1) and starts the main screen again, close leaves without saving.
 */
public class ManagerSpecificActivity extends BaseActivity {

    /** Read by the listeners; carries no state. */
    public static final int Companion = 0;

    /** The shown modes (positive) and the hidden ones (negated), in the adapters' order. */
    public final List<Integer> shownItems = new ArrayList<>();
    public final List<Integer> hiddenItems = new ArrayList<>();
    /** The modes that save stores: the shown ones. */
    public final List<Integer> selectedModes = shownItems;
    public BaseQuickAdapter<Integer, BaseViewHolder> shownAdapter;
    public BaseQuickAdapter<Integer, BaseViewHolder> hiddenAdapter;
    /** 0: the home page's cards (HOME_FUNCTION_DEFAUL). */
    public int entryType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_specific;
    }

    /** The names of modes 1, 2, ... */
    protected int[] modeNames() {
        return new int[]{R.string.today_heart_rate, R.string.today_sleep, R.string.today_sport, R.string.today_temperature,
                R.string.today_blood_oxygen, R.string.today_womens_health, R.string.today_blood_pressure, R.string.today_stress};
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.today_manage_cards), true);
        int modes = PrefsHelper.INSTANCE.getInt("HOME_FUNCTION_DEFAUL", 0xFF);
        for (int mode = 1; mode <= modeNames().length; mode++) {
            if ((modes >> (mode - 1) & 1) != 0) shownItems.add(mode);
            else hiddenItems.add(-mode);
        }
        shownAdapter = list(R.id.rv_manager_shown, shownItems);
        hiddenAdapter = list(R.id.rv_manager_hidden, hiddenItems);
        bindListeners();
    }

    protected void bindListeners() {
        shownAdapter.setOnItemClickListener(new SpecificItemClickListener(this));
        hiddenAdapter.setOnItemClickListener(new SpecificItemRemoveListener(this));
        findViewById(R.id.tv_manager_save).setOnClickListener(new SaveSportModeClickListener(this));
        findViewById(R.id.tv_manager_close).setOnClickListener(new FinishClickListener(this));
    }

    @Override
    public void initData() {
    }

    public int applyModeFlag(boolean selected, int bit, int flags) {
        return selected ? flags | 1 << bit : flags;
    }

    private BaseQuickAdapter<Integer, BaseViewHolder> list(int id, List<Integer> items) {
        RecyclerView view = findViewById(id);
        view.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<Integer, BaseViewHolder> adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_manager_specific, items) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                helper.setText(R.id.tv_manager_name, modeNames()[Math.abs(item) - 1]);
            }
        };
        view.setAdapter(adapter);
        return adapter;
    }
}
