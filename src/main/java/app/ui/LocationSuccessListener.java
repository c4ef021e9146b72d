package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationSuccessListener implements OnSuccessListener {
    /**
     * It holds no state, so one shared instance is registered wherever this callback is needed.
     */
    public static final LocationSuccessListener INSTANCE = new LocationSuccessListener();

    @Override
    public final void onSuccess(Object obj) {
        f.g.b.b.h.c_2 response = (f.g.b.b.h.c_2) obj;
        boolean state = ((f.g.b.b.h.d_2) response.a).o.q;
    }
}
