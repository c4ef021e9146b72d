package app.ui;

import android.view.View;

import androidx.core.utils.PrefsUtils;

public final class MetrosItemChildClickListener implements f.d.a.a.a.d.a {
    public final MetrosFragment fragment;

    public MetrosItemChildClickListener(MetrosFragment metrosFragment) {
        this.fragment = metrosFragment;
    }

    @Override
    public final void a(f.d.a.a.a.b adapter, View view, int position) {
        MetrosFragment metrosFragment = this.fragment;
        // This matches the item click: a tap on a child view stores the metro id, then opens
        // feeds.
        PrefsUtils.putInt("EXTRAS_METROS_ID", metrosFragment.metroList.get(position).id);
        metrosFragment.openFeeds(1);
    }
}
