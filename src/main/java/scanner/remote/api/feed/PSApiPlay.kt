package scanner.remote.api.feed

import app.network.ApiRequest
import app.network.Response

/**
 * Asks the server for the stream URL of the feed given as "feedId".
 */
class PSApiPlay : ApiRequest() {
    init {
        requestName = "REQUEST_PLAY"
    }

    override fun createResponse(response: Response): Response {
        return PlayResponse(response)
    }

    /**
     * url stays null unless errorCode is 0. On success the body must hold a "response" map.
     */
    inner class PlayResponse(response: Response) : Response(response.body, response.exception) {
        var url: String? = null

        init {
            if (errorCode == 0) {
                url = ((body as Map<String, Any>)["response"] as Map<String, Any>)["url"] as String?
            }
        }
    }
}
