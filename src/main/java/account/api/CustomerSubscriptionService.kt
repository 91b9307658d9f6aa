/*
 * Adds, lists and removes customer subscriptions through ApiService and turns each HTTP response
 * into a Result. Each method checks raw().isSuccessful and casts the body to the expected model.
 * It throws when the body is null or the status is unsuccessful, and the surrounding catch turns
 * those throws, and any network exception, into Result.failure. Error messages carry the error
 * body text.
 */
package account.api

import android.util.Log
import app.network.ApiService
import z2c.begin.network.models.AddCustomerSubscriptionResponse
import z2c.begin.network.models.AddSubscriptionRequestModel
import z2c.begin.network.models.AllowedPaymentModes
import z2c.begin.network.models.GetSubscriptionsRequestModel
import z2c.begin.network.models.GetSubscriptionsResponseModel
import z2c.begin.network.models.RemoveSubscriptionRequestModel
import z2c.begin.network.models.RequestMasterDataBaseModel

class CustomerSubscriptionService(
    val apiService: ApiService
) {
    suspend fun addCustomerSubscription(
        customerId: String,
        subscriptionId: String,
        paymentModes: AllowedPaymentModes
    ): Result<AddCustomerSubscriptionResponse> = try {
        val response = apiService.subscribe(AddSubscriptionRequestModel("", customerId, subscriptionId, paymentModes))
        // With a standard Retrofit Response, body() is null on an unsuccessful call, so this line
        // logs null in that case.
        Log.d(javaClass.simpleName, "addCustomerSubscription: ${response.body()}")
        // A throw inside Result.success never produces a success; it escapes to the catch below. A
        // 500 reply thus gives Result.failure with "Error: " plus the error body, or "Error: null"
        // when there is no error body.
        Result.success(
            if (response.raw().isSuccessful) response.body() as AddCustomerSubscriptionResponse?
                ?: throw Exception("addCustomerSubscription: returned null")
            else
                throw Exception("Error: ${response.errorBody()?.string()}")
        )
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun getCustomerSubscriptions(customerId: String): Result<GetSubscriptionsResponseModel> {
        val request = GetSubscriptionsRequestModel(customerId)
        // The request body is built, but the list endpoint is called without it
        RequestMasterDataBaseModel("list", request, "", "subscriptions")
        return try {
            // The two request objects above are built outside the try, while this call sits inside
            // it.
            val response = apiService.fetchSubscriptionGroups()
            Log.d(javaClass.simpleName, "getCustomerSubscriptions: $response")
            Result.success(
                if (response.raw().isSuccessful) response.body() as GetSubscriptionsResponseModel?
                    ?: throw Exception("getCustomerSubscriptions: returned null")
                else
                    throw Exception("Error: ${response.errorBody()?.string()}")
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun removeCustomerSubscription(
        customerId: String,
        subscriptionId: String
    ): Result<AddCustomerSubscriptionResponse> =
        try {
            val res = apiService.unsubscribe(
                RemoveSubscriptionRequestModel(customerId, subscriptionId)
            )
            Log.d(javaClass.simpleName, "removeCustomerSubscription: ${res.body()}")
            Result.success(
                if (res.raw().isSuccessful) res.body()
                        as AddCustomerSubscriptionResponse? ?: throw Exception(
                        "removeCustomerSubscription: returned null OR no data param found"
                    )
                else
                    throw Exception("Error: ${res.errorBody()?.string()}")
            )
        } catch (e: Exception) {
            Result.failure(e)
        }

}
