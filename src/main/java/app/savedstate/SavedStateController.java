package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry$1;

import app.savedstate.a;

import java.util.Map;

public final class SavedStateController {

    public final SavedStateOwner owner;
    public final a registry;

    public SavedStateController(SavedStateOwner owner) {
        this.owner = owner;
        this.registry = new a();
    }

    /**
     * Must run while the owner's lifecycle is still INITIALIZED. A second call throws, because the
     * flag set at the end is checked before any state is read.
     */
    public void performRestore(Bundle savedState) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during "
                    + "owner's initialization stage");
        }

        lifecycle.addObserver(new Recreator(owner));
        if (registry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null bundle means a fresh start, and the registry's restored bundle is left as it was.
        if (savedState != null) {
            registry.b = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.addObserver(new SavedStateRegistry$1(registry));
        registry.c = true;
    }

    public void performSave(Bundle outBundle) {
        Bundle components = new Bundle();
        // Keep restored state that no component has consumed yet
        Bundle restoredState = registry.b;
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        e.e.a.b.b.d_2 iterator = registry.a_4.c();
        // Provider output is written after the copied entries, so a provider's key replaces a
        // restored entry with the same name.
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(), ((a.b) entry.getValue()).a());
        }
        // performRestore reads this same key, so saved state comes back under it.
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}
