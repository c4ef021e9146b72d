/*
 * Open activity base with helpers that build an explicit Intent from a source activity and a
 * target class and start it, optionally with extras or with a request code for a result.
 */
package androidx.core.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.annotation.Keep

import androidx.appcompat.app.AppCompatActivity

@Keep
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun gotoActivity(fromActivity: Activity?, toActivity: Class<*>?) {
        val intent = Intent(fromActivity, toActivity)
        startActivity(intent)
    }

    fun gotoActivity(
        fromActivity: Activity?, toActivity: Class<*>?, extra: Bundle?
    ) {
        val intent = Intent(fromActivity, toActivity)
        // The extras must not be null; a null Bundle throws NullPointerException here before any
        // activity starts.
        intent.putExtras(extra!!)
        startActivity(intent)
    }

    fun gotoActivityForResult(
                               fromActivity: Activity?, toActivity: Class<*>?, requestCode: Int
    ) {
        val intent = Intent(fromActivity, toActivity)
        // startActivityForResult is called on this activity, so the result comes back to this
        // activity's onActivityResult with requestCode, whichever activity was passed as
        // fromActivity.
        startActivityForResult(intent, requestCode)
    }

    fun gotoActivityForResult(
                               fromActivity: Activity?, toActivity: Class<*>?, requestCode: Int, extra: Bundle?
    ) {
        val intent = Intent(fromActivity, toActivity)
        intent.putExtras(extra!!)
        startActivityForResult(intent, requestCode)
    }

}
