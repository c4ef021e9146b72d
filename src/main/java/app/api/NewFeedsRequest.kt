/*
 * Names the REQUEST_FEEDS_NEW request and wraps its response in NewFeedsResponse. When errorCode
 * is 0, the body's "array" list is converted into FeedsModel objects. Otherwise feeds stays empty.
 */
package app.api

import app.model.FeedsModel
import app.network.ApiRequest
import app.network.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

class NewFeedsRequest : ApiRequest() {
    init {
        requestName = "REQUEST_FEEDS_NEW"
    }

    override fun createResponse(response: Response): Response {
        return NewFeedsResponse(response)
    }

    inner class NewFeedsResponse(response: Response) : Response(response.body, response.exception) {
        var feeds = ArrayList<FeedsModel>()

        init {
            if (errorCode == 0) {
                val responseBody = body as Map<String?, Any?>
                // The raw list is kept in the inherited items field, and feeds holds the typed
                // copy.
                items = responseBody["array"] as ArrayList<Any>
                val jsonArray = JSONArray(items).toString()

                jsonArray.let {
                    feeds = Gson().fromJson(it, object : TypeToken<ArrayList<FeedsModel>>() {}.type)
                }
            }
        }
    }
}
