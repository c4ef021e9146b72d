package app.ads.mediation;

/**
 * Member-less marker interface; DualAdapterRouter declares that it implements it.
 */
@Deprecated
public interface LegacyCallbacks {}
