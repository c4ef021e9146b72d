/*
 * Handles a tap on a county row by saving the county's id under EXTRAS_COUNTY_ID and moving the
 * fragment's stepper to step 3.
 */
package app.ui;

import android.view.View;

import androidx.core.utils.PrefsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class CountyItemClickListener implements OnItemClickListener {
    public final CountiesFragment fragment;

    public CountyItemClickListener(CountiesFragment countyFragment) {
        this.fragment = countyFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        CountiesFragment countyFragment = this.fragment;
        // position must index items as shown. The id is stored before the next step opens.
        PrefsUtils.putInt("EXTRAS_COUNTY_ID", countyFragment.getItems().get(position).id);
        // Step 3 matches the step CountyChildClickListener sends, so both kinds of tap open the
        // same screen.
        countyFragment.notifyStepperChanged(3);
    }
}
