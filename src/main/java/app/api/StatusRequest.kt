/*
 * Asks the server for its status as REQUEST_STATUS and parses a successful reply into AlertInfo
 * with Gson.
 */
package app.api

import app.model.AlertInfo
import app.network.ApiRequest
import app.network.Response
import com.google.gson.Gson
import common.utils.jsonFromMap

class StatusRequest : ApiRequest() {
    init {
        requestName = "REQUEST_STATUS"
    }

    override fun createResponse(response: Response): Response {
        return StatusResponse(response)
    }

    /**
     * alertInfo stays null unless errorCode is 0. On success the body must hold a "response" map.
     */
    inner class StatusResponse(response: Response) : Response(response.body, response.exception) {
        var alertInfo: AlertInfo? = null

        init {
            if (errorCode == 0) {
                val responseBody = body as Map<String, Any>
                // jsonFromMap turns the "response" map back into JSON text. A missing or non-map
                // entry throws here, and ApiRequest.deliver then builds the response from that
                // exception.
                alertInfo = Gson().fromJson(jsonFromMap(responseBody["response"] as Map<String, Any>), AlertInfo::class.java)
            }
        }
    }
}
