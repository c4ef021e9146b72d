package app.savedstate;

import androidx.lifecycle.LifecycleOwner;

import app.savedstate.a;

/**
 * Lifecycle owner that also hands out its saved-state registry.
 */
public interface SavedStateOwner extends LifecycleOwner {

    a getSavedStateRegistry();
}
