/*
 * Names the REQUEST_COUNTIES_STATES request and returns a CountiesStatesResponse from
 * createResponse. Its constructor converts the body's "array" list into CountiesStateModel objects
 * only when errorCode is 0.
 */
package app.api

import app.model.CountiesStateModel
import app.network.ApiRequest
import app.network.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

class CountiesStatesRequest : ApiRequest() {
    init {
        requestName = "REQUEST_COUNTIES_STATES"
    }

    override fun createResponse(response: Response): Response {
        return CountiesStatesResponse(response)
    }

    inner class CountiesStatesResponse(response: Response) : Response(response.body, response.exception) {
        var countiesStates = ArrayList<CountiesStateModel>()

        init {
            if (errorCode == 0) {
                val responseBody = body as Map<String?, Any?>
                // A body that is not a map, or that has no "array" list, makes the cast throw. An
                // empty list gives an empty countiesStates.
                items = responseBody["array"] as ArrayList<Any>
                val jsonArray = JSONArray(items).toString()

                jsonArray.let {
                    countiesStates = Gson().fromJson(it, object : TypeToken<ArrayList<CountiesStateModel>>() {}.type)
                }
            }
        }
    }
}
