package androidx.core.utils

import android.content.Context
import androidx.core.base.BaseApplication

object AppUtils {
    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * The package of the running application; empty before it has been created.
     */
    @JvmStatic
    fun getPackageName(): String = BaseApplication.get()?.packageName ?: ""

    @JvmStatic
    fun getAppVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}
