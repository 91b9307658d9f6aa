/*
 * Fetches movie details, episode lists and playback data, each as a typed Result. Every method
 * treats an exception, a non-2xx response or a 2xx response with no body as a failure. The caller
 * therefore receives either a non-null model or an exception. The three methods share only
 * apiService and keep no state of their own.
 */
package account.api

import android.util.Log
import app.network.ApiService
import z2c.begin.network.models.GetEpisodeResponse
import z2c.begin.network.models.GetMovieResponse
import z2c.begin.network.models.VodResponseModel

class MediaRepository(private val apiService: ApiService, ) {

    suspend fun getMovie(orgCode: String, movieId: String): Result<GetMovieResponse> {
        try {
            val response = apiService.fetchContent(orgCode, movieId)
            Log.d(javaClass.simpleName, "getMovie: ${response.body()}")
            return if (response.raw().isSuccessful) {
                // A 2xx response can still have no body, for example a 204. That case becomes a
                // failure, and because errorBody is null on a successful response, the message
                // reads "Error: null".
                response.body()?.let {
                    Result.success(it)
                } ?: Result.failure(Exception("Error: ${response.errorBody()?.string()}"))
            } else {
                Result.failure(Exception("Error: ${response.errorBody()?.string()}"))
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    suspend fun getShowsEpisodes(showsEpisodesUrl: String): Result<GetEpisodeResponse> {
        try {
            // The URL string is passed to fetchEpisodes as given, so the caller must supply a
            // complete value.
            val response = apiService.fetchEpisodes(showsEpisodesUrl)
            Log.d(javaClass.simpleName, "getShowsEpisodes: ${response.body()}")
            return if (response.raw().isSuccessful) {
                response.body()?.let {
                    Result.success(it)
                } ?: Result.failure(Exception("Error: ${response.errorBody()?.string()}"))
            } else {
                Result.failure(Exception("Error: ${response.errorBody()?.string()}"))
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    suspend fun getGeoIp(originalCode: String,key: String): Result<VodResponseModel> {
        try {
            // The arguments go to playContent in the same order, and its body is returned as
            // VodResponseModel.
            val response = apiService.playContent(originalCode, key)
            Log.d(javaClass.simpleName, "geoIP: ${response.body()}")
            return if (response.raw().isSuccessful) {
                response.body()?.let {
                    Result.success(it)
                } ?: Result.failure(Exception("Error: ${response.errorBody()?.string()}"))
            } else {
                Result.failure(Exception("Error: ${response.errorBody()?.string()}"))
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

}
