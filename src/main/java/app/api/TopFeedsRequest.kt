/*
 * Fetches the top feeds as REQUEST_FEEDS_TOP and parses the reply's array into FeedsModel objects.
 */
package app.api

import app.model.FeedsModel
import app.network.ApiRequest
import app.network.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

class TopFeedsRequest : ApiRequest() {
    init {
        requestName = "REQUEST_FEEDS_TOP"
    }

    override fun createResponse(response: Response): Response {
        return TopFeedsResponse(response)
    }

    /**
     * feeds stays empty unless errorCode is 0. On success the body must hold an "array" list.
     */
    inner class TopFeedsResponse(response: Response) : Response(response.body, response.exception) {
        var feeds = ArrayList<FeedsModel>()

        init {
            if (errorCode == 0) {
                val responseBody = body as Map<String?, Any?>
                // The raw list is also kept in items.
                items = responseBody["array"] as ArrayList<Any>
                // The list is turned back into JSON text with JSONArray. The TypeToken gives Gson
                // the element type FeedsModel, which the generic list type alone would lose at
                // runtime.
                feeds = Gson().fromJson(JSONArray(items).toString(), object : TypeToken<ArrayList<FeedsModel>>() {}.type)
            }
        }
    }
}
