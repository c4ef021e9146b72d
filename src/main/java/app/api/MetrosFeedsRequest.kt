/*
 * Names the REQUEST_METROS_FEEDS request and returns a MetrosFeedsResponse from createResponse.
 * When errorCode is 0, that class parses the body's "array" list into FeedsModel objects.
 * Otherwise feeds stays empty.
 */
package app.api

import app.model.FeedsModel
import app.network.ApiRequest
import app.network.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

class MetrosFeedsRequest : ApiRequest() {
    init {
        requestName = "REQUEST_METROS_FEEDS"
    }

    override fun createResponse(response: Response): Response {
        return MetrosFeedsResponse(response)
    }

    inner class MetrosFeedsResponse(response: Response) : Response(response.body, response.exception) {
        var feeds = ArrayList<FeedsModel>()

        init {
            if (errorCode == 0) {
                val responseBody = body as Map<String?, Any?>
                items = responseBody["array"] as ArrayList<Any>
                // The list is serialized back to JSON only so that Gson can deserialize it into
                // the model type.
                val jsonArray = JSONArray(items).toString()

                jsonArray.let {
                    feeds = Gson().fromJson(it, object : TypeToken<ArrayList<FeedsModel>>() {}.type)
                }
            }
        }
    }
}
