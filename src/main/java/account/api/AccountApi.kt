/*
 * Wraps the account endpoints of ApiService (profiles, avatars, user info, logout, token refresh,
 * password change) as suspend functions that return a Result instead of throwing. Each call sends
 * through the single injected apiService. Most calls hand the response to toResult, while
 * getAllAvatars and refreshToken check isSuccessful, body and errorBody themselves. refreshToken
 * reads its token from PrefsStore, so that token must be saved there before it is called.
 */
package account.api

import android.util.Log
import app.network.ApiService
import app.player.util.PlayerUtils.encodeBase64
import app.player.util.PlayerUtils.toResult
import app.state.PrefsStore
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import z2c.begin.network.models.AddProfileRequestNew
import z2c.begin.network.models.AvatarsResponse
import z2c.begin.network.models.ChangePasswordRequest
import z2c.begin.network.models.CredentialsRequest
import z2c.begin.network.models.ProfileNew
import z2c.begin.network.models.RefreshTokenRequest

class AccountApi(@JvmField val apiService: ApiService) {

    /**
     * Only the avatar, name and default flag of newProfileData go into the request body; any
     * exception from the call comes back as a failed Result.
     */
    suspend fun addProfile(newProfileData: ProfileNew): Result<Any?>  {
        try {

            // Call the API with the request body
            val request = AddProfileRequestNew(
                avatar = newProfileData.avatar,
                name = newProfileData.name,
                isDefualtProfile = newProfileData.isDefualtProfile,

                )
            var result = apiService.addProfile(request)

            // Process the response
            return result.toResult()
        } catch (e: Exception) {
            // Handle errors
            return Result.failure<Any>(e)
        }
    }

    suspend fun removeProfile(itemId: String): Result<Any?>  {

        try {

            var result = apiService.deleteProfile(itemId)

            // Process the response
            return result.toResult()
        } catch (e: Exception) {
            // Handle errors
            return Result.failure<Any>(e)
        }

    }

    /** POST auth/de-activate: deletes the account (this was named fetchProfiles; the profile list is fetchProfileSettings). */
    suspend fun deactivate(): Result<Any?> {

        return try {
            apiService.deactivate().toResult()
        } catch (exception: Exception) {
            Result.failure(exception)
        }

    }

    suspend fun updateProfile(
        profileId: String?,
        name: String?,
        avatar: String?,
        isDefualtProfile: Boolean
    ): Result<Any?> {
        // A null name or avatar throws at !! before any request is sent, and the catch below
        // returns it as a failure.
        return try {
            // Request body
            val requestBody = AddProfileRequestNew(
                avatar = avatar!!,
                name = name!!,
                isDefualtProfile = isDefualtProfile
            )

            // A null profileId throws here and comes back as a failure.
            val result = apiService.updateProfile(profileId!!, requestBody)
            result.toResult()
        } catch (e: Exception) {
            Result.failure<Any>(e)
        }
    }

    suspend  fun getAllAvatars(): Result<Any?> {
        Log.d(AccountApi::class.java.simpleName, "getAllAvatars: " + "call")
        val request = JsonObject()
        request.add("operation", JsonPrimitive("list"))
        request.add("masterdata", JsonPrimitive("avatars"))
        val payload = JsonObject()
        request.add("payload", payload)
        payload.add("select", JsonArray())
        payload.add("filter", JsonObject())
        return try {
            val result = apiService.fetchAvatars()
            // This branch reads the response directly instead of using toResult, so emptiness can
            // be checked.
            if (result.isSuccessful) {
                val body = result.body() as AvatarsResponse?
                val finalResult = body?.data

                Log.d(javaClass.simpleName, "avatarsResponse: result="+finalResult )
                // Even an HTTP success fails when the body is null or its data list is empty; on
                // success the whole AvatarsResponse is returned, not just its data list.
                if(finalResult.isNullOrEmpty()){

                    Result.failure(Exception("Avatars : null or empty "))
                }else{
                    Result.success(body)
                }

            } else {
                // For a non-success status, the failure message includes the raw error body text.
                Result.failure(Exception("Error: ${result.errorBody()?.string()}"))
            }

        } catch (e: Exception) {
            Result.failure<Any>(e)
        }
    }

    suspend fun fetchProfileSettings(): Result<Any?> {

        return try {
            apiService.fetchProfiles().toResult()

        } catch (e: Exception) {
            Result.failure<Any>(e)
        }
    }

    suspend fun getUserInfo() :Result<Any?>{

        return try {

            apiService.fetchMe().toResult()

        } catch (e: Exception) {
            Result.failure<Any>(e)
        }
    }

    suspend fun logoutFromServer() :Result<Any?>{

        Log.d(AccountApi::class.java.simpleName, "logoutFromServer: ")

        return try {

            apiService.logout().toResult()

        } catch (e: Exception) {
            Result.failure<Any>(e)
        }
    }

    suspend fun refreshToken() :Result<Any?>{

        return try {
            // The token must already be saved under this preferences key; if the key is absent,
            // the default passed to getString is sent instead.
            val request = RefreshTokenRequest(PrefsStore.getPreferences().getString("AWS_REFRESH_TOKEN", "")!!)
            val result = apiService.refreshToken(request)
            // The response body carries tokens, so only the outcome is logged
            Log.d(javaClass.simpleName, "refreshToken: success="+result.isSuccessful)

            if (result.isSuccessful) {
                // The body is returned as it is, so a successful Result can hold null.
                Result.success(result.body())
            } else {
                Result.failure(Exception("Error: ${result.errorBody()?.string()}"))
            }

        } catch (e: Exception) {
            Result.failure<Any>(e)
        }
    }

    suspend fun getProfileDetails(profileId: String?) :Result<Any?>{

        return try {

            // A null profileId throws at !!, and the catch returns it as a failure.
            apiService.selectProfile(profileId!!).toResult()

        } catch (e: Exception) {
            Result.failure<Any>(e)
        }
    }

    suspend fun changePassword(oldPassword: String, newPassword: String) :Result<Any?>{

        // confirmPassword repeats newPassword, so the two always match; for example, a newPassword
        // of "abc" gives a confirmPassword of "abc".
        val changePasswordRequest = ChangePasswordRequest(
            currentPassword =  oldPassword,
            newPassword =  newPassword,
            confirmPassword = newPassword
        )

        // The request is turned into JSON, Base64-encoded and wrapped in CredentialsRequest. This
        // runs outside the try, so an exception here reaches the caller instead of becoming a
        // failed Result.
        val encodedRequest = Gson().toJson(changePasswordRequest).encodeBase64().run {
            CredentialsRequest(this)
        }

        return try {

            apiService.changePassword(encodedRequest).toResult()

        } catch (e: Exception) {
            Result.failure<Any>(e)
        }
    }
}
