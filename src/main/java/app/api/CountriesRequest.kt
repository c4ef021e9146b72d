/*
 * Names the REQUEST_COUNTRIES request and wraps its response in CountriesResponse. When errorCode
 * is 0, its constructor reads the body's "array" list as CountriesModel objects. Otherwise
 * countries stays empty.
 */
package app.api

import app.model.CountriesModel
import app.network.ApiRequest
import app.network.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

class CountriesRequest : ApiRequest() {
    init {
        requestName = "REQUEST_COUNTRIES"
    }

    override fun createResponse(response: Response): Response {
        return CountriesResponse(response)
    }

    inner class CountriesResponse(response: Response) : Response(response.body, response.exception) {
        var countries = ArrayList<CountriesModel>()

        init {
            if (errorCode == 0) {
                val responseBody = body as Map<String?, Any?>
                items = responseBody["array"] as ArrayList<Any>
                val jsonArray = JSONArray(items).toString()

                jsonArray.let {
                    // The TypeToken keeps the generic element type, so Gson builds CountriesModel
                    // objects rather than plain maps.
                    countries = Gson().fromJson(it, object : TypeToken<ArrayList<CountriesModel>>() {}.type)
                }
            }
        }
    }
}
