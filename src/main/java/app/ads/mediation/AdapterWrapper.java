package app.ads.mediation;

/**
 * Declares no members, so all behaviour comes from AdapterBase.
 */
public final class AdapterWrapper extends app.ads.AdapterBase {}
