/*
 * Sends the REQUEST_FEEDS_ALERT request and, through createResponse, wraps the generic Response in
 * AlertFeedsResponse. When errorCode is 0, that class turns the body's "array" list into
 * FeedsModel objects. Otherwise feeds stays empty.
 */
package app.api

import app.model.FeedsModel
import app.network.ApiRequest
import app.network.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

class AlertFeedsRequest : ApiRequest() {
    init {
        requestName = "REQUEST_FEEDS_ALERT"
    }

    override fun createResponse(response: Response): Response {
        return AlertFeedsResponse(response)
    }

    inner class AlertFeedsResponse(response: Response) : Response(response.body, response.exception) {
        var feeds = ArrayList<FeedsModel>()

        init {
            if (errorCode == 0) {
                val responseBody = body as Map<String?, Any?>
                items = responseBody["array"] as ArrayList<Any>
                // The list is turned back into JSON text so that Gson can map each element onto
                // FeedsModel.
                val jsonArray = JSONArray(items).toString()

                jsonArray.let {
                    feeds = Gson().fromJson(it, object : TypeToken<ArrayList<FeedsModel>>() {}.type)
                }
            }
        }
    }
}
