/*
 * Application base that loads a native library supplying keys and a token, exposes itself through
 * a static getter, and tracks the latest created, started or resumed activity. In onCreate it
 * stores the instance, observes the process lifecycle, registers the activity callbacks and
 * initialises preferences and the ad manager. After that, when the process comes to the foreground
 * an open ad is shown on the tracked activity, and when it goes to the background another one is
 * loaded.
 */
package androidx.core.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.annotation.Keep
import androidx.core.utils.CryptUtils
import androidx.core.utils.PrefsUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.mediation.ads.AdManager

@Keep
open class BaseApplication : Application(), LifecycleObserver {

    private var currentActivity: Activity? = null

    @Keep
    fun getAppJSUrl(): String? {
        return CryptUtils.decrypt(
            "ZWQwNWNmODk1NDRkOWIyZaLLmzAdwi2jHKZZaHh368Br9llRe9zZMbGPj5nAYZC3pDtfsqWiyRXbnS0cYoQXDqqHEuVyR7hEIA3DCNOmXBaLzXaQ/f86Vra6jEi2juyn",
            getDecryptKey()
        )
    }

    @Keep
    fun getAppPlistUrl(): String? {
        return CryptUtils.decrypt(
            "NGU4NGUzYTM3NzFmZjQ0ZFtFTnGOunl3S7AcBTi/arRKmD6Akc4Zfiuo0Lrn7TrYGWFcAFWA/iJLsmJt5xBu4rOJ+beD9kEDRV5+FHkyofRf8FCzjHCzJaB0kL1nBzg9",
            getDecryptKey()
        )
    }

    @Keep
    fun getAppToken(): String? {
        return getToken(this)
    }

    @Keep
    companion object {
        /**
         * The companion's init block runs when the class is first loaded, so the native library is
         * bound before any external function below is called.
         */
        init {
            System.loadLibrary("native-lib")
        }

        @SuppressLint("StaticFieldLeak")
        private var mInstance: BaseApplication? = null

        @JvmStatic
        external fun getEncryptKey(): String?

        @JvmStatic
        external fun getDecryptKey(): String?

        @JvmStatic
        external fun getDecryptKeyBytes(): ByteArray?

        @JvmStatic
        external fun getJSUrl(context: Context?): ByteArray?

        @JvmStatic
        external fun getPlistUrl(context: Context?): ByteArray?

        @JvmStatic
        external fun getToken(context: Context?): String?

        @JvmStatic
        fun get(): BaseApplication? {
            return mInstance
        }
    }

    /**
     * The tracked activity is never cleared on pause, stop or destroy, so it can point to an
     * activity that has since been destroyed until another one is created, started or resumed.
     */
    fun getCurrentActivity(): Activity? {
        return currentActivity
    }

    override fun onCreate() {
        super.onCreate()
        mInstance = this

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityStarted(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                currentActivity = activity
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            }

            override fun onActivityStopped(activity: Activity) {
            }
        })

        PrefsUtils.initPrefsIfNeed(this)

        AdManager.get()?.initialize(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppStart() {
        getCurrentActivity()?.also {
            AdManager.get()?.showOpenAd(it)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppStop() {
        getCurrentActivity()?.also {
            AdManager.get()?.loadOpenAd(this, it)
        }
    }
}
