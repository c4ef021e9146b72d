/*
 * Handles a tap on a child view inside a metro row. It saves that metro's id under
 * EXTRAS_METROS_ID, then moves the fragment's stepper to step 1.
 */
package app.ui;

import android.view.View;

import androidx.core.utils.PrefsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class MetrosItemChildClickListener implements OnItemChildClickListener {
    public final MetrosFragment fragment;

    public MetrosItemChildClickListener(MetrosFragment metrosFragment) {
        this.fragment = metrosFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MetrosFragment metrosFragment = this.fragment;
        // position must index the fragment's items in the adapter's display order, otherwise
        // another metro's id is stored.
        PrefsUtils.putInt("EXTRAS_METROS_ID", metrosFragment.getItems().get(position).id);
        metrosFragment.sendStepperChanged(1);
    }
}
