/*
 * Declares the Retrofit calls for registering, reading, updating and deleting users, drivers,
 * online drivers and routes, plus email verification, password resets and trip start and end.
 * Every method suspends and returns a Response. Writes carry a MessageResponse and reads carry a
 * typed info or list response, so callers must check the status before using the body. Every path
 * value is marked encoded, so Retrofit inserts it as given and callers must pass strings that are
 * already URL-safe.
 */
package com.quanedex.vehicleservice.service.main

import com.quanedex.vehicleservice.models.Admin
import com.quanedex.vehicleservice.models.AdminInfoResponse
import com.quanedex.vehicleservice.models.Driver
import com.quanedex.vehicleservice.models.DriverInfoResponse
import com.quanedex.vehicleservice.models.DriverListInfoResponse
import com.quanedex.vehicleservice.models.MessageResponse
import com.quanedex.vehicleservice.models.OnlineDriver
import com.quanedex.vehicleservice.models.OnlineDriverInfoResponse
import com.quanedex.vehicleservice.models.OnlineDriverListInfoResponse
import com.quanedex.vehicleservice.models.Route
import com.quanedex.vehicleservice.models.RouteInfoResponse
import com.quanedex.vehicleservice.models.RouteListInfoResponse
import com.quanedex.vehicleservice.models.Trip
import com.quanedex.vehicleservice.models.User
import com.quanedex.vehicleservice.models.UserInfoResponse
import com.quanedex.vehicleservice.models.UserListInfoResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MainApiService {

    @POST("users/register")
    suspend fun registerUser(@Body user: User): Response<MessageResponse>

    /**
     * Both the email and the code travel as path segments of a POST with no body. Neither is
     * escaped, so a slash in either would change the path.
     */
    @POST("admin/verification/{email}/{code}")
    suspend fun sendEmailVerificationCode(
        @Path("email", encoded = true) email: String,
        @Path("code", encoded = true) code: String
    ): Response<MessageResponse>

    @PUT("admin/resetPassword")
    suspend fun resetAdminPassword(@Body admin: Admin): Response<MessageResponse>

    @PUT("users/resetPassword")
    suspend fun resetUserPassword(@Body user: User): Response<MessageResponse>

    /**
     * Both user-list calls take an admin id and share UserListInfoResponse, so the result type
     * alone does not tell pending users from all users.
     */
    @GET("users/pendingUsers/{id}")
    suspend fun getPendingUsersInfo(@Path("id", encoded = true) adminID: String): Response<UserListInfoResponse>

    @GET("users/getAllUsers/{id}")
    suspend fun getAllUsersInfo(@Path("id", encoded = true) adminID: String): Response<UserListInfoResponse>

    /**
     * Needs both ids, admin first and stoppage second, as two path segments.
     */
    @GET("users/getAllUsersByStoppage/{adminID}/{stoppageID}")
    suspend fun getAllUsersByStoppageID(
        @Path("adminID", encoded = true) adminID: String,
        @Path("stoppageID", encoded = true) stoppageID: String
    ): Response<UserListInfoResponse>

    /**
     * The phone number goes into the path unescaped, so it reaches the server exactly as written.
     */
    @GET("users/getByPhoneNumber/{phone}")
    suspend fun getUserByPhoneNumber(
        @Path(
            "phone",
            encoded = true
        ) phone: String
    ): Response<UserInfoResponse>

    @GET("users/current/{id}")
    suspend fun getUserInfo(@Path("id", encoded = true) userID: String): Response<UserInfoResponse>

    @GET("admin/current/{id}")
    suspend fun getAdminInfo(@Path("id", encoded = true) adminID: String): Response<AdminInfoResponse>

    @PUT("users/update")
    suspend fun updateUserInfo(@Body user: User): Response<MessageResponse>

    /**
     * Deletion takes only the id from the path, while updateUserInfo sends the whole User as the
     * body.
     */
    @DELETE("users/delete/{id}")
    suspend fun deleteUserInfo(@Path("id", encoded = true) userId: String): Response<MessageResponse>


    /**
     * Online drivers are a separate resource from drivers. These calls use the onlineDrivers paths
     * and OnlineDriver types, while the drivers calls further down work on Driver.
     */
    @GET("onlineDrivers/{id}")
    suspend fun getOnlineDriverInfo(@Path("id", encoded = true) driverID: String): Response<OnlineDriverInfoResponse>

    /**
     * Looking up by route returns a single OnlineDriverInfoResponse, not a list.
     */
    @GET("onlineDrivers/route/{routeID}")
    suspend fun getOnlineDriverInfoByRouteID(
        @Path(
            "routeID",
            encoded = true
        ) routeID: String
    ): Response<OnlineDriverInfoResponse>

    /**
     * Lives under drivers rather than onlineDrivers, and also returns a single driver for a route.
     */
    @GET("drivers/getDriverInfo/{routeID}")
    suspend fun getDriverInfoByRouteId(
        @Path(
            "routeID",
            encoded = true
        ) routeId: String
    ): Response<DriverInfoResponse>

    @GET("onlineDrivers/getAll/{adminID}")
    suspend fun getAllOnlineDriverList(@Path("adminID", encoded = true) adminID: String): Response<OnlineDriverListInfoResponse>

    @POST("onlineDrivers/register")
    suspend fun createOnlineDriver(@Body driver: OnlineDriver): Response<MessageResponse>

    @PUT("onlineDrivers/update")
    suspend fun updateOnlineDriver(@Body driver: OnlineDriver): Response<MessageResponse>

    @DELETE("onlineDrivers/delete/{id}")
    suspend fun deleteOnlineDriver(@Path("id", encoded = true) driverID: String): Response<MessageResponse>

    @GET("drivers/current/{id}")
    suspend fun getDriverInfo(@Path("id", encoded = true) driverID: String): Response<DriverInfoResponse>

    @GET("drivers/getByPhoneNumber/{phone}")
    suspend fun getDriverByPhoneNumber(
        @Path(
            "phone",
            encoded = true
        ) phone: String
    ): Response<DriverInfoResponse>

    @GET("drivers/getAllDrivers/{id}")
    suspend fun getAllDriversInfo(@Path("id", encoded = true) adminID: String): Response<DriverListInfoResponse>

    @PUT("drivers/update")
    suspend fun updateDriverInfo(@Body driver: Driver): Response<MessageResponse>

    /**
     * Ending and starting a trip both PUT a Trip body, but to separate paths. The method chosen,
     * not the body type, decides which change is requested.
     */
    @PUT("drivers/endTrip")
    suspend fun endDriverTrip(@Body endTripInfo: Trip): Response<MessageResponse>

    @PUT("drivers/startTrip")
    suspend fun startDriverTrip(@Body startTripInfo: Trip): Response<MessageResponse>

    @PUT("drivers/resetPassword")
    suspend fun resetDriverPassword(@Body driver: Driver): Response<MessageResponse>

    @POST("drivers/register")
    suspend fun registerDriver(@Body driver: Driver): Response<MessageResponse>

    @DELETE("drivers/delete/{id}")
    suspend fun deleteDriverInfo(@Path("id", encoded = true) driverId: String): Response<MessageResponse>

    @GET("routes/getRoute/{id}")
    suspend fun getRouteInfo(@Path("id", encoded = true) routeID: String): Response<RouteInfoResponse>

    /**
     * Routes follow the same pattern as the other resources: list by admin id, fetch one by id,
     * create with POST, change with PUT and remove with DELETE.
     */
    @GET("routes/getAllRoutes/{adminID}")
    suspend fun getAllRoutesInfo(@Path("adminID", encoded = true) adminID: String): Response<RouteListInfoResponse>

    @POST("routes/register")
    suspend fun createRoute(@Body route: Route): Response<MessageResponse>

    @PUT("routes/update")
    suspend fun updateRoute(@Body route: Route): Response<MessageResponse>

    @DELETE("routes/delete/{id}")
    suspend fun deleteRoute(@Path("id", encoded = true) routeId: String): Response<MessageResponse>

}
