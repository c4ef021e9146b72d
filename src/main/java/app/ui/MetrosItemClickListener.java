package app.ui;

import android.view.View;

import androidx.core.utils.PrefsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class MetrosItemClickListener implements OnItemClickListener {
    public final MetrosFragment fragment;

    public MetrosItemClickListener(MetrosFragment metrosFragment) {
        this.fragment = metrosFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MetrosFragment metrosFragment = this.fragment;
        // position must index items as the adapter shows it. The id is stored before the next
        // step opens.
        PrefsUtils.putInt("EXTRAS_METROS_ID", metrosFragment.getItems().get(position).id);
        metrosFragment.sendStepperChanged(1);
    }
}
