package app.ui;

import android.view.View;

import androidx.core.utils.PrefsUtils;

public final class MetrosItemClickListener implements f.d.a.a.a.d.b {
    public final MetrosFragment fragment;

    public MetrosItemClickListener(MetrosFragment metrosFragment) {
        this.fragment = metrosFragment;
    }

    @Override
    public final void a(f.d.a.a.a.b adapter, View view, int position) {
        MetrosFragment metrosFragment = this.fragment;
        // position must index metroList as the adapter shows it. The id is stored before openFeeds
        // runs.
        PrefsUtils.putInt("EXTRAS_METROS_ID", metrosFragment.metroList.get(position).id);
        metrosFragment.openFeeds(1);
    }
}
