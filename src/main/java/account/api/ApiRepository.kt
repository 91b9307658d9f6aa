/*
 * Wraps ApiService calls for paged content, search and token refresh so that each returns a Result
 * instead of throwing. Any Exception raised by a call is caught and returned as Result.failure.
 * The search methods and refreshToken turn a non-2xx response into a failure carrying the error
 * body text. The page fetches leave that conversion to toResult. The only shared state is
 * apiService, apart from refreshToken, which reads the stored refresh token from PrefsStore.
 */
package account.api

import android.util.Log
import app.network.ApiService
import app.player.util.PlayerUtils.toResult
import app.state.PrefsStore
import z2c.begin.network.models.RefreshTokenRequest

class ApiRepository(private val apiService: ApiService) {

    /**
     * The three strings are passed to fetchPage unchanged, in the same order.
     */
    suspend fun fetchHomeContentPage(slugType: String,unified: String,page: String): Result<Any?> {
        try {
            val response = apiService.fetchPage(slugType,unified, page)
            Log.d(javaClass.simpleName, "fetchHomeContent: ${response.body()}")
            return response.toResult()
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    suspend fun getSearchResults(search: String): Result<Any?> {
        try {
            // This uses a different endpoint from getSearchSuggestions; the only other difference
            // is the literal second argument, "false" here and "true" there.
            val response = apiService.searchResults(search,"false")
            Log.d(javaClass.simpleName, "getSearchResults: ${response.body()}")
            // isSuccessful is true for HTTP codes 200 to 299. A 2xx response with no body still
            // yields Result.success(null), since the return type allows null.
            return if (response.raw().isSuccessful) {
                Result.success(response.body())
            } else {
                Result.failure(Exception("Error: ${response.errorBody()?.string()}"))
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    suspend fun getSearchSuggestions(search: String): Result<Any?> {
        try {
            val response = apiService.searchSuggestions(search,"true")
            Log.d(javaClass.simpleName, "getSearchSuggestions: ${response.body()}")
            return if (response.raw().isSuccessful) {
                Result.success(response.body())
            } else {
                Result.failure(Exception("Error: ${response.errorBody()?.string()}"))
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    suspend fun fetchHomeContent(): Result<Any?> {
        try {
            val response = apiService.fetchPages()
            Log.d(javaClass.simpleName, "fetchHomeContent: ${response.body()}")
            return response.toResult()
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    suspend fun refreshToken(): Result<Any?>{
        try {
            // The refresh token is read from preferences under AWS_REFRESH_TOKEN at call time, so
            // it must already be stored before this method runs.
            val request =
                RefreshTokenRequest(refreshToken = PrefsStore.getPreferences().getString("AWS_REFRESH_TOKEN","")!!)
            val response = apiService.refreshToken(request)
            // the response carries tokens, so only the outcome is logged
            Log.d(javaClass.simpleName, "refreshToken: success=${response.raw().isSuccessful}")
            return if (response.raw().isSuccessful) {
                Result.success(response.body())
            } else {
                Result.failure(Exception("Error: ${response.errorBody()?.string()}"))
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

}
