/*
 * Handles account calls through two Retrofit services on the same /api/v2 base. Login, token
 * login, sign-up, the reset email and validation use the NO_AUTH adapter, which adds no
 * Authorization header and rejects cookies; these calls put the config's client id and secret in
 * the request body. Logging out and fetching the user go through the DEFAULT adapter, which sends
 * the stored access token as a Bearer header.
 */
package com.valvidor.lib.api;

import android.content.Context;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.api.object.RequestLogin;
import com.valvidor.lib.api.object.RequestLoginToken;
import com.valvidor.lib.api.object.RequestResetPassword;
import com.valvidor.lib.api.object.RequestUser;
import com.valvidor.lib.browse.ResponseCallback;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.config.Config;
import com.valvidor.lib.object.Token;
import com.valvidor.lib.object.User;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

/**
 * Login / log out / sign up
 * Fetch user / reset password
 */
public class UserApi extends BaseApi {

    /**
     * Both services are created in the constructor, so their base URLs stay fixed to the config at
     * that time, while the config used for request bodies is read again on every call.
     */
    private final UserApiService noAuthService;
    private final UserApiService userService;

    public UserApi(Context context) {
        super(context);
        noAuthService = createAdapter(EndpointType.NO_AUTH).create(UserApiService.class);
        userService = createAdapter().create(UserApiService.class);
    }

    /**
     * Simple login with email / password / apiName
     */
    public void login(String email, String password, String apiName, ResultListener<Token> callback) {
        Config config = AppPreferences.getConfig(context);
        RequestLogin login = new RequestLogin(email, password, apiName, config.clientSecret, config.clientId);
        // detailed_errors=true is sent on every login; the body overload chosen is RequestLogin
        // here and RequestLoginToken in loginWithToken.
        noAuthService.login(true, login, new ResponseCallback<>(callback));
    }

    public void loginWithToken(String token, ResultListener<Token> callback) {
        Config config = AppPreferences.getConfig(context);
        RequestLoginToken loginToken = new RequestLoginToken(token, config.clientSecret, config.clientId);
        noAuthService.login(true, loginToken, new ResponseCallback<>(callback));
    }

    /**
     * Log out the current user
     */
    public void logOut(ResultListener<Void> callback) {
        // The service method declares a @Body parameter, so a value must be passed; the adapter's
        // converter serializes it.
        userService.logOut("",new ResponseCallback<>(callback));
    }

    /**
     * Fetch the signed in user's information
     */
    public void fetchUser(ResultListener<User> callback) {
        userService.fetchUser(new ResponseCallback<>(callback));
    }

    /**
     * Create a new User
     */
    public void signUp(String email, String password, ResultListener<Token> callback) {
        Config config = AppPreferences.getConfig(context);
        RequestUser user = new RequestUser(email, password, config.clientSecret, config.clientId);
        // generate_username is sent as 1, and the ResultListener receives the Token returned for
        // the new account.
        noAuthService.createUser(user, 1, new ResponseCallback<>(callback));
    }

    /**
     * Send a reset password email
     */
    public void sendResetPasswordEmail(String email, ResultListener<String> callback) {
        Config config = AppPreferences.getConfig(context);
        RequestResetPassword request = new RequestResetPassword(email, config.clientSecret, config.clientId);
        // Uses PUT rather than POST, with the email and client credentials in the body.
        noAuthService.sendForgotPasswordEmail(request, new ResponseCallback<>(callback));
    }

    /**
     * Posts the same RequestUser body as signUp to /users/validate; the listener gets no value,
     * only success or failure.
     */
    public void validate(String email, String password, ResultListener<Void> callback) {
        Config config = AppPreferences.getConfig(context);
        RequestUser user = new RequestUser(email, password, config.clientSecret, config.clientId);
        noAuthService.validate(user, new ResponseCallback<>(callback));
    }

    /**
     * Retrofit service used by both fields. Methods with a trailing ResponseCallback run
     * asynchronously and return void; the others block and return the parsed value.
     */
    interface UserApiService {

        /**
         * Returns a user token.
         * @param detailedErrors Get back additional error info.
         * @param requestLogin Request parameters for login.
         */
        @POST("/users/token")
        Token login(@Query("detailed_errors") boolean detailedErrors, @Body RequestLogin requestLogin);

        @POST("/users/token")
        void login(@Query("detailed_errors") boolean detailedErrors, @Body RequestLogin requestLogin,
                ResponseCallback<Token> callback);

        /**
         * Java picks this overload at compile time from the RequestLoginToken argument, so the
         * same path receives a different body shape.
         */
        @POST("/users/token")
        void login(@Query("detailed_errors") boolean detailedErrors, @Body RequestLoginToken requestToken, ResponseCallback<Token> callback);

        /**
         * Returns the authenticated user.
         */
        @GET("/users")
        void fetchUser(ResponseCallback<User> callback);

        /**
         * Blocking form of fetchUser that returns the user directly.
         */
        @GET("/users")
        User fetchUser();

        /**
         * Creates a new user and returns a user token.
         */
        @POST("/users")
        void createUser(@Body RequestUser requestUser,
                        @Query("generate_username") int generateUsername,
                        ResponseCallback<Token> userCallback);

        /**
         * Logs out the signed in user
         */
        @POST("/users/log_out")
        void logOut(@Body Object empty, ResponseCallback<Void> callback);

        /**
         * Send a forgot password email
         */
        @PUT("/users/send_reset_password_email")
        void sendForgotPasswordEmail(@Body RequestResetPassword request, ResponseCallback<String> callback);

        /**
         * Validates user credentials.
         */
        @POST("/users/validate")
        void validate(@Body RequestUser user, ResponseCallback<Void> callback);
    }
}
