/*
 * Builds a continue-watching request from playback values and posts it through addToWatchList
 * without returning anything. Any Exception from the call is logged and swallowed, so the caller
 * never learns the outcome.
 */
package account.api

import android.util.Log
import app.network.ApiService
import z2c.begin.network.models.SendContinueWatchingNewRequest

class ContinueWatchingSender(private val apiService: ApiService) {


    suspend fun sendContinueWatching(  movieId: String,  currentMoment: Int,  runtime: Int,  status: String, tvSeriesId: String,  token: String) {
        val request =
            SendContinueWatchingNewRequest(movieId,currentMoment,runtime,status,tvSeriesId,token)
        Log.d(ContinueWatchingSender::class.java.simpleName, "sendContinueWatching: request: \n$request")
        try {
        // The response is only logged, so an HTTP error is treated the same as a success.
        val response = apiService.addToWatchList(request)
            Log.d(javaClass.simpleName, "sendContinueWatching: response : \n${response.raw()}")
        }catch (e:Exception){
            Log.d(javaClass.simpleName, "sendContinueWatching: exception $e")
        }
    }

}
