/*
 * Names the REQUEST_REGISTER request. Its response, when errorCode is 0, takes the nested
 * "response" map from the body and turns it into one RegisterModel. Otherwise registration stays
 * null.
 */
package app.api

import app.model.RegisterModel
import app.network.ApiRequest
import app.network.Response
import com.google.gson.Gson
import common.utils.jsonFromMap

class RegisterRequest : ApiRequest() {
    init {
        requestName = "REQUEST_REGISTER"
    }

    override fun createResponse(response: Response): Response {
        return RegisterResponse(response)
    }

    inner class RegisterResponse(response: Response) : Response(response.body, response.exception) {
        var registration : RegisterModel? = null

        init {
            if (errorCode == 0) {
                val responseBody = response.body as Map<String, Any>
                // The cast throws if the body has no "response" map.
                val responseMap = responseBody["response"] as Map<String, Any>
                // Gson parses the result of jsonFromMap into a RegisterModel.
                val jsonObject = jsonFromMap(responseMap)
                registration = Gson().fromJson(jsonObject, RegisterModel::class.java)
            }
        }
    }
}
