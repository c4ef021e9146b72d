/*
 * Names the REQUEST_STATES request and wraps its response in StatesResponse. When errorCode is 0,
 * the constructor converts the body's "array" list into StateModel objects. Otherwise states stays
 * empty.
 */
package app.api

import app.model.StateModel
import app.network.ApiRequest
import app.network.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

class StatesRequest : ApiRequest() {
    init {
        requestName = "REQUEST_STATES"
    }

    override fun createResponse(response: Response): Response {
        return StatesResponse(response)
    }

    inner class StatesResponse(response: Response) : Response(response.body, response.exception) {
        var states = ArrayList<StateModel>()

        init {
            if (errorCode == 0) {
                val responseBody = body as Map<String?, Any?>
                items = responseBody["array"] as ArrayList<Any>
                // Converting to JSON text lets Gson build typed StateModel objects from the
                // untyped maps.
                val jsonArray = JSONArray(items).toString()

                jsonArray.let {
                    states = Gson().fromJson(it, object : TypeToken<ArrayList<StateModel>>() {}.type)
                }
            }
        }
    }
}
