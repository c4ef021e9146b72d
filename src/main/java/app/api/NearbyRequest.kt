/*
 * Names the REQUEST_NEARBY request and wraps its response in NearbyResponse. When errorCode is 0,
 * the constructor reads the body's "array" list into FeedsModel objects. Otherwise feeds stays
 * empty.
 */
package app.api

import app.model.FeedsModel
import app.network.ApiRequest
import app.network.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

class NearbyRequest : ApiRequest() {
    init {
        requestName = "REQUEST_NEARBY"
    }

    override fun createResponse(response: Response): Response {
        return NearbyResponse(response)
    }

    inner class NearbyResponse(response: Response) : Response(response.body, response.exception) {
        var feeds = ArrayList<FeedsModel>()

        init {
            if (errorCode == 0) {
                val responseBody = body as Map<String?, Any?>
                items = responseBody["array"] as ArrayList<Any>
                val jsonArray = JSONArray(items).toString()

                jsonArray.let {
                    // The anonymous TypeToken subclass carries ArrayList<FeedsModel> into Gson
                    // despite type erasure.
                    feeds = Gson().fromJson(it, object : TypeToken<ArrayList<FeedsModel>>() {}.type)
                }
            }
        }
    }
}
