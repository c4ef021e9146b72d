package app.ui;

import android.content.IntentSender;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a failed location settings check. Only failures that the user can resolve open a
 * resolution request; every other failure is ignored.
 */
public final class ResolvableFailureListener implements f.g.b.b.l.e_2 {

    public final BrowseFragment fragment;

    public ResolvableFailureListener(BrowseFragment browseFragment) {
        this.fragment = browseFragment;
    }

    @Override
    public final void b(Exception exc) {
        Integer num;
        BrowseFragment browseFragment = this.fragment;
        Intrinsics.checkNotNullParameter(browseFragment, "this$0");
        Intrinsics.checkNotNullParameter(exc, "e");
        f.g.b.b.d.m.b apiException;
        if (exc instanceof f.g.b.b.d.m.b) {
            apiException = (f.g.b.b.d.m.b) exc;
        } else {
            apiException = null;
        }
        // Exceptions of any other type give a null status, so nothing happens.
        if (apiException != null) {
            num = Integer.valueOf(apiException.n.r);
        } else {
            num = null;
        }
        // status 6: the user can resolve the location settings problem
        if (num != null && num.intValue() == 6) {
            try {
                // lets the compiler accept the SendIntentException catch below
                if (false) {
                    throw (IntentSender.SendIntentException) null;
                }
                // The cast assumes a status-6 exception carries a resolution. If it does not, the
                // ClassCastException below is only logged.
                IntentSender intentSender = ((f.g.b.b.d.m.h_2) exc).n.t.getIntentSender();
                e.a.k.e_2 request = new e.a.k.e_2(intentSender, null, 0, 0);
                Intrinsics.checkNotNullExpressionValue(request, "Builder(resolvable.resolution).build()");
                browseFragment.resolutionLauncher.a(request, null);
            } catch (IntentSender.SendIntentException sendException) {
                Log.e("Police Scanner", "GPS: Unable to execute request.");
            } catch (ClassCastException castException) {
                Log.e("Police Scanner", "GPS: Unable to execute request, ClassCastException.");
            }
        }
    }
}
