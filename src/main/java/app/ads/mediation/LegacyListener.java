package app.ads.mediation;

/**
 * Member-less marker interface; AdapterRouter declares that it implements it.
 */
@Deprecated
public interface LegacyListener {}
