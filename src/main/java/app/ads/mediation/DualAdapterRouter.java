package app.ads.mediation;

import com.google.ads.mediation.customevent.CustomEventAdapter;

/**
 * Holds no fields, so instances differ only by identity.
 */
public final class DualAdapterRouter implements LegacyCallbacks {

    public DualAdapterRouter(CustomEventAdapter adapter, CustomEventAdapter adapterSecond, app.ads.AdapterSettings settings) {
    }
}
