/*
 * Names the REQUEST_METROS request and wraps its response in MetrosResponse. When errorCode is 0,
 * the constructor converts the body's "array" list into MetrosModel objects. Otherwise metros
 * stays empty.
 */
package app.api

import app.model.MetrosModel
import app.network.ApiRequest
import app.network.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

class MetrosRequest : ApiRequest() {
    init {
        requestName = "REQUEST_METROS"
    }

    override fun createResponse(response: Response): Response {
        return MetrosResponse(response)
    }

    inner class MetrosResponse(response: Response) : Response(response.body, response.exception) {
        var metros = ArrayList<MetrosModel>()

        init {
            if (errorCode == 0) {
                val responseBody = body as Map<String?, Any?>
                // The cast throws if "array" is missing or is not a list. An empty list yields an
                // empty metros.
                items = responseBody["array"] as ArrayList<Any>
                val jsonArray = JSONArray(items).toString()

                jsonArray.let {
                    metros = Gson().fromJson(it, object : TypeToken<ArrayList<MetrosModel>>() {}.type)
                }
            }
        }
    }
}
