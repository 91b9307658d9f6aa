/*
 * Declares the backend's REST endpoints as a Retrofit interface whose calls suspend and return the
 * whole Response, so callers check the status code before reading a body that may be null. The
 * same interface is created for several hosts by ServiceFactory, each against a base URL ending in
 * "api/v1/" or "/". Each relative path here has no leading slash, so Retrofit resolves it under
 * that base path; a leading slash would drop the "api/v1/" prefix. Authorization, deviceId and
 * platform headers are added by the shared client's interceptor, not by these methods.
 */
package app.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.DELETE
import retrofit2.http.Path
import retrofit2.http.Query

import z2c.begin.network.models.AddCustomerSubscriptionResponse
import z2c.begin.network.models.AddProfileRequestNew
import z2c.begin.network.models.AddSubscriptionRequestModel
import z2c.begin.network.models.AvatarsResponse
import z2c.begin.network.models.CredentialsRequest
import z2c.begin.network.models.ForgotPasswordRequest
import z2c.begin.network.models.GetEpisodeResponse
import z2c.begin.network.models.GetMovieResponse
import z2c.begin.network.models.GetSubscriptionsResponseModel
import z2c.begin.network.models.HomeTopCategoryResponse
import z2c.begin.network.models.LoginFailureResponse
import z2c.begin.network.models.LoginResponseNew
import z2c.begin.network.models.ProfileNew
import z2c.begin.network.models.RefreshTokenRequest
import z2c.begin.network.models.RegisterDeviceRequest
import z2c.begin.network.models.RemoveSubscriptionRequestModel
import z2c.begin.network.models.ResendOtpRequest
import z2c.begin.network.models.ResendOtpResponse
import z2c.begin.network.models.ResponseBaseModel
import z2c.begin.network.models.SearchResultsResponse
import z2c.begin.network.models.SearchSuggestionsResponse
import z2c.begin.network.models.SendContinueWatchingNewRequest
import z2c.begin.network.models.TvRequestModel
import z2c.begin.network.models.UserDetails
import z2c.begin.network.models.VerifyUserRequest
import z2c.begin.network.models.VodResponseModel

interface ApiService {

    /**
     * Sends the refresh request as a Gson JSON body; the response wraps a String payload in
     * ResponseBaseModel.
     */
    @POST("auth/refresh-token")
    suspend fun refreshToken(@Body refreshTokenRequest: RefreshTokenRequest): Response<ResponseBaseModel<String>>

    @GET("profiles")
    suspend fun fetchProfiles(
    ): Response<ResponseBaseModel<List<ProfileNew>>>

    /**
     * Has no body; Retrofit URL-encodes the profile id into the path segment.
     */
    @PUT("profiles/select-profile/{profileId}")
    suspend fun selectProfile(
        @Path("profileId") profileId: String,
    ): Response<ResponseBaseModel<String>>

    @POST("profiles")
    suspend fun addProfile(
        @Body addProfileRequestNew: AddProfileRequestNew
    ): Response<ResponseBaseModel<Any>>

    /**
     * Reuses the add-profile request type, so any field change to AddProfileRequestNew affects
     * both creating and updating profiles.
     */
    @PUT("profiles/{profileId}")
    suspend fun updateProfile(
        @Path("profileId") profileId: String,
        @Body addProfileRequestNew: AddProfileRequestNew
    ): Response<ResponseBaseModel<Any>>

    @DELETE("profiles/{profileId}")
    suspend fun deleteProfile(
        @Path("profileId") profileId: String,
    ): Response<ResponseBaseModel<Any>>

    /**
     * Returns AvatarsResponse directly rather than inside ResponseBaseModel.
     */
    @GET("profiles/fetch-avatars")
    suspend fun fetchAvatars(

    ): Response<AvatarsResponse>


    @GET("subscriptions/fetch-subscription-groups")
    suspend  fun fetchSubscriptionGroups()
            : Response<GetSubscriptionsResponseModel>

    @POST("subscriptions/subscribe")
    suspend fun subscribe(@Body addSubscriptionRequestModel: AddSubscriptionRequestModel): Response<AddCustomerSubscriptionResponse>

    @POST("subscriptions/unsubscribe")
    suspend fun unsubscribe(@Body removeRequest: RemoveSubscriptionRequestModel): Response<AddCustomerSubscriptionResponse>

    @GET("pages/fetch-pages")
    suspend fun fetchPages(): Response<HomeTopCategoryResponse>

    /**
     * Paging values are strings that Retrofit appends as query parameters, so fetchPage("7", "20",
     * "2") requests pages/fetch-page/7?limit=20&page=2.
     */
    @GET("pages/fetch-page/{id}")
    suspend fun fetchPage(
        @Path("id") id: String,
        @Query("limit") limit: String,
        @Query("page") page: String,
    ): Response<HomeTopCategoryResponse>

    /**
     * Both id and type fill path segments, so fetchContent("12", "movie") requests
     * contents/fetch-content/12/movie.
     */
    @GET("contents/fetch-content/{id}/{type}")
    suspend fun fetchContent(
        @Path("id") id: String,
        @Path("type") type: String,
    ): Response<GetMovieResponse>

    /**
     * Uses the same id and type path shape as fetchContent but parses the reply as
     * VodResponseModel.
     */
    @GET("contents/play/{id}/{type}")
    suspend fun playContent(
        @Path("id") id: String,
        @Path("type") type: String,
    ): Response<VodResponseModel>

    @GET("contents/fetch-episodes/{id}")
    suspend fun fetchEpisodes(@Path("id") id: String): Response<GetEpisodeResponse>

    /**
     * Shares the search endpoint with searchResults; only the autocomplete value sent and the Gson
     * target type differ.
     */
    @GET("search")
    suspend fun searchSuggestions(
        @Query("keywords") newText: String,
        @Query("autocomplete") auto: String
    ): Response<SearchSuggestionsResponse>

    /**
     * The same request shape as searchSuggestions, with the reply parsed as SearchResultsResponse.
     */
    @GET("search")
    suspend fun searchResults(
        @Query("keywords") newText: String,
        @Query("autocomplete") auto: String
    ): Response<SearchResultsResponse>

    /**
     * With Any as the body type, Gson yields generic maps and lists rather than a typed model.
     */
    @POST("watch-list/add")
     suspend fun addToWatchList(@Body waRequest: SendContinueWatchingNewRequest): Response<Any>

    @POST("auth/de-activate")
     suspend fun deactivate():
            Response<ResponseBaseModel<Any>>

    /**
     * Sent as a POST with no body; the user is identified only by the headers the interceptor
     * adds.
     */
    @POST("auth/fetch-me")
     suspend fun fetchMe():
            Response<ResponseBaseModel<UserDetails>>

    @POST("auth/logout")
    suspend fun logout():
            Response<ResponseBaseModel<Any>>

    @POST("auth/register-device")
    suspend fun registerDevice(@Body registerDeviceRequest: RegisterDeviceRequest): Response<Any>

    /**
     * Sends the same CredentialsRequest type used by reset, register and change-password, so these
     * four calls share its JSON shape.
     */
    @POST("auth/login")
    suspend fun login(@Body credentialsRequest: CredentialsRequest): Response<LoginFailureResponse>

    @POST("auth/verify-device")
    suspend fun verifyDevice(@Body tvRequest: TvRequestModel): Response<ResponseBaseModel<Any>>

    @POST("auth/verify")
    suspend fun verifyUser(@Body verifyRequest: VerifyUserRequest): Response<ResponseBaseModel<LoginResponseNew>>

    @POST("auth/resend-otp")
    suspend fun resendOtp(@Body resendRequest: ResendOtpRequest): Response<ResponseBaseModel<ResendOtpResponse>>

    @POST("auth/reset")
    suspend fun resetPassword(@Body credentialsRequest: CredentialsRequest): Response<ResponseBaseModel<Any>>

    @POST("auth/forgot")
    suspend fun forgotPassword(@Body email: ForgotPasswordRequest): Response<ResponseBaseModel<ResendOtpResponse>>

    @POST("auth/register")
    suspend fun register(@Body credentialsRequest: CredentialsRequest): Response<ResponseBaseModel<ResendOtpResponse>>

    @POST("auth/change-password")
    suspend fun changePassword(@Body credentialsRequest: CredentialsRequest): Response<ResponseBaseModel<Any>>


}
