package com.dradanor.orunningplus.function.main.icMiraRio;

import com.dradanor.reflexactive.R;

import java.util.List;

import app.drareza.listeners.CloseManagerClickListener;
import app.drareza.listeners.ManagerRemoveClickListener;
import app.drareza.listeners.ManagerUndoClickListener;
import app.drareza.listeners.SportModeSaveClickListener;

/**
 * Chooses which cells the row-icon home page shows (modes 1 steps, 2 heart rate, 3 blood oxygen,
 * 4 sleep, 5 workouts), as the specific page's manager does, through its own listeners.
 */
public class ManagerSpecificActivity extends com.dradanor.orunningplus.function.main.miraRio.ManagerSpecificActivity {

    /** Read by the listeners; carries no state. */
    public static final int DEFAULT_VALUE = 0;

    /** The modes that save stores: the shown ones. */
    public final List<Integer> sportModels = shownItems;
    /** 0: the home page's cells (HOME_FUNCTION_DEFAUL). */
    public int syncType;

    @Override
    protected int[] modeNames() {
        return new int[]{R.string.today_steps, R.string.today_heart_rate, R.string.today_blood_oxygen, R.string.today_sleep, R.string.today_workouts};
    }

    @Override
    protected void bindListeners() {
        shownAdapter.setOnItemClickListener(new ManagerRemoveClickListener(this));
        hiddenAdapter.setOnItemClickListener(new ManagerUndoClickListener(this));
        findViewById(R.id.tv_manager_save).setOnClickListener(new SportModeSaveClickListener(this));
        findViewById(R.id.tv_manager_close).setOnClickListener(new CloseManagerClickListener(this));
    }

    public int applyModeBit(boolean selected, int bit, int flags) {
        return applyModeFlag(selected, bit, flags);
    }
}
