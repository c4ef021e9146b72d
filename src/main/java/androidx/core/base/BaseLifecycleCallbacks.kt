package androidx.core.base

import android.app.Application

/**
 * Activity lifecycle callbacks of the application.
 */
interface BaseLifecycleCallbacks : Application.ActivityLifecycleCallbacks
