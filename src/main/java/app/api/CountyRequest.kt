/*
 * Declares the REQUEST_COUNTY request and has createResponse return a CountyResponse. Parsing
 * therefore happens once, in that object's constructor, before callers read feeds.
 */
package app.api

import app.model.FeedsModel
import app.network.ApiRequest
import app.network.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

class CountyRequest : ApiRequest() {
    init {
        requestName = "REQUEST_COUNTY"
    }

    override fun createResponse(response: Response): Response {
        return CountyResponse(response)
    }

    /**
     * feeds stays empty unless errorCode is 0. Its elements are read as FeedsModel from the
     * body's "array" list.
     */
    inner class CountyResponse(response: Response) : Response(response.body, response.exception) {
        var feeds = ArrayList<FeedsModel>()

        init {
            if (errorCode == 0) {
                val responseBody = body as Map<String?, Any?>
                // The raw list is also stored in the inherited items field before conversion.
                items = responseBody["array"] as ArrayList<Any>
                // JSONArray rebuilds JSON text from the nested maps and lists, and Gson then maps
                // it onto the model.
                val jsonArray = JSONArray(items).toString()

                jsonArray.let {
                    feeds = Gson().fromJson(it, object : TypeToken<ArrayList<FeedsModel>>() {}.type)
                }
            }
        }
    }
}
