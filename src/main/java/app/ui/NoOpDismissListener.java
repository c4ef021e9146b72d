package app.ui;

/**
 * Declares no members besides its shared INSTANCE.
 */
public final class NoOpDismissListener implements f.g.b.c.b0.e_2.b {

    public static final NoOpDismissListener INSTANCE = new NoOpDismissListener();
}
