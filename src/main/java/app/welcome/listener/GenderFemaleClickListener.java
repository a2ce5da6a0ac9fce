/*
 * Click handler for the female option on the gender step: it records the choice in the fragment
 * and swaps the two icons so that female shows selected and male shows unselected.
 */
package app.welcome.listener;

import android.view.View;
import android.widget.ImageView;

import com.dradanor.orunningplus.function.welcome.GenderFragment;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;

public final class GenderFemaleClickListener implements View.OnClickListener {
    public final GenderFragment fragment;

    public GenderFemaleClickListener(GenderFragment genderFragment) {
        this.fragment = genderFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GenderFragment fragment = this.fragment;
        // 0 marks female. GenderSaveClickListener later copies this field into the user info, so
        // nothing is saved here.
        fragment.gender = 0;
        ((ImageView) fragment._$_findCachedViewById(ViewIds.iv_female)).setImageResource(R.mipmap.welcome_female_selected);
        ((ImageView) fragment._$_findCachedViewById(ViewIds.iv_mail)).setImageResource(R.mipmap.welcome_male_unselected);
    }
}
