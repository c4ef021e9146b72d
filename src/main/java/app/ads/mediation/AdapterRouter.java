package app.ads.mediation;

import com.google.ads.mediation.customevent.CustomEventAdapter;

/**
 * Holds no fields, so instances differ only by identity.
 */
public final class AdapterRouter implements LegacyListener {

    public AdapterRouter(CustomEventAdapter adapter, app.ads.AdapterConfig config) {
    }
}
