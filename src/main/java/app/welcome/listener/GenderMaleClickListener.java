/*
 * Click handler for the male option on the gender step: it sets the fragment's gender and swaps
 * the two icons so that male shows selected and female shows unselected, without saving anything.
 */
package app.welcome.listener;

import android.view.View;
import android.widget.ImageView;

import com.dradanor.orunningplus.function.welcome.GenderFragment;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;

public final class GenderMaleClickListener implements View.OnClickListener {
    public final GenderFragment fragment;

    public GenderMaleClickListener(GenderFragment genderFragment) {
        this.fragment = genderFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GenderFragment fragment = this.fragment;
        // 1 marks male, the value GenderSaveClickListener passes to setGender when the step is
        // saved.
        fragment.gender = 1;
        ((ImageView) fragment._$_findCachedViewById(ViewIds.iv_female)).setImageResource(R.mipmap.female_unselected);
        ((ImageView) fragment._$_findCachedViewById(ViewIds.iv_mail)).setImageResource(R.mipmap.welcome_male_selected);
    }
}
