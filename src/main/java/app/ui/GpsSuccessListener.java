package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;

public final class GpsSuccessListener implements OnSuccessListener {
    /**
     * It holds no state, so one shared instance can be registered for every request.
     */
    public static final GpsSuccessListener INSTANCE = new GpsSuccessListener();

    @Override
    public final void onSuccess(Object obj) {
        f.g.b.b.h.c_2 response = (f.g.b.b.h.c_2) obj;
        boolean state = ((f.g.b.b.h.d_2) response.a).o.q;
    }
}
