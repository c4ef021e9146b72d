/*
 * Names the REQUEST_SEARCH request and wraps its response in SearchResponse. When errorCode is 0,
 * the constructor fills results with FeedsModel objects read from the body's "array" list.
 * Otherwise results stays empty.
 */
package app.api

import app.model.FeedsModel
import app.network.ApiRequest
import app.network.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

class SearchRequest: ApiRequest() {

    init {
        requestName = "REQUEST_SEARCH"
    }

    override fun createResponse(response: Response): Response {
        return SearchResponse(response)
    }

    inner class SearchResponse(response: Response) : Response(response.body, response.exception) {
        var results = ArrayList<FeedsModel>()

        init {
            if (errorCode == 0) {
                val responseBody = body as Map<String?, Any?>
                items = responseBody["array"] as ArrayList<Any>
                // JSONArray turns the list of maps back into JSON text for Gson.
                val json = JSONArray(items).toString()

                json.let {
                    results = Gson().fromJson(it, object : TypeToken<ArrayList<FeedsModel>>() {}.type)
                }
            }
        }
    }
}
