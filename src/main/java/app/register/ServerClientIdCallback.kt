/*
 * Stores the server client id from a register response in preferences under SERVER_CLIENT_ID.
 * Nothing is written when errorCode is non-zero or registration is null, so any id stored earlier
 * remains.
 */
package app.register

import androidx.core.utils.PrefsUtils
import app.api.RegisterRequest.RegisterResponse
import app.network.Response
import app.network.ResponseCallback

internal object ServerClientIdCallback : ResponseCallback {
    override fun onResponse(response: Response) {
        val registerResponse = response as RegisterResponse
        if (registerResponse.errorCode == 0) {
            val registration = registerResponse.registration
            if (registration != null) {
                PrefsUtils.putLong("SERVER_CLIENT_ID", registration.serverClientId)
            }
        }
    }
}
