/*
 * Fetches shared recipes from the DEFAULT endpoint, so requests carry the stored access token as a
 * Bearer header when one is present. Public methods turn caller arguments into calls on one
 * Retrofit service created in the constructor. Most are asynchronous and wrap the caller's
 * ResultListener in a ResponseCallback; a few block the calling thread and return the result.
 * Sorting, paging and channel filters become query parameters on /shared_recipes and its
 * sub-paths, and any argument left null is left out of the URL.
 */
package com.valvidor.lib.api;

import android.content.Context;

import com.valvidor.lib.AppConfig;
import com.valvidor.lib.RecipeListType;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.browse.ResponseCallback;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.object.OneClickRecipe;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.object.SharedRecipe;
import com.valvidor.lib.object.Suggestions;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import se.emilsjolander.sprinkles.ModelList;

public class SharedRecipeApi extends BaseApi {

    /**
     * Created once per instance, so its base URL stays fixed to the config value read at
     * construction.
     */
    private final SharedRecipeService sharedRecipeService;

    public SharedRecipeApi(Context context) {
        super(context);
        sharedRecipeService = createAdapter().create(SharedRecipeService.class);
    }

    /**
     * Same as fetchForUserPage with a null page, so no offset parameter is sent.
     */
    public void fetchForUser(String userId, ResultListener<List<SharedRecipe>> callback) {
        fetchForUserPage(userId, null, callback);
    }

    /**
     * The page value is sent as the offset query parameter, not as a page number. For example,
     * userId "u1" and page 2 request /shared_recipes?user_id=u1&offset=2 with no sort or limit.
     */
    public void fetchForUserPage(String userId, Integer page, ResultListener<List<SharedRecipe>> callback) {
        fetchSharedRecipes(null, userId, null, null, null, page, callback);
    }

    /**
     * The second argument of fetchBySortPage is the limit, so the null here is the limit and the
     * caller's offset (the count of recipes it already holds) lands in the offset slot.
     */
    public void fetchBySort(RecipeListType recipeListType, Integer offset, ResultListener<List<SharedRecipe>> callback) {
        fetchBySortPage(recipeListType, null, offset, callback);
    }

    /**
     * Fills only sort, limit and offset; the user and channel filters stay null and are therefore
     * left out.
     */
    public void fetchBySortPage(RecipeListType recipeListType, Integer limit, Integer offset, ResultListener<List<SharedRecipe>> callback) {
        fetchSharedRecipes(recipeListType, null, null, null, limit, offset, callback);
    }

    /**
     * Maps the list type to its sort string. A null type sends no sort parameter, and any constant
     * without a case here throws IllegalStateException before a request is made. For example, HOT
     * with limit 20 and offset 40 requests ?sort=hot&limit=20&offset=40.
     */
    public void fetchSharedRecipes(RecipeListType recipeListType, String userId, String triggerChannelId, String actionChannelId,
                                          Integer limit, Integer offset, ResultListener<List<SharedRecipe>> callback) {
        String sortString = null;
        if (recipeListType != null) {
            switch (recipeListType) {
                case FEATURED:
                    sortString = "featured";
                    break;
                case HOT:
                    sortString = "hot";
                    break;
                case POPULAR:
                    sortString = "popular";
                    break;
                case NEW:
                    sortString = "new";
                    break;
                case DO:
                    sortString = "do";
                    break;
                case RECOMMENDED:
                    sortString = "recommended";
                    break;
                default:
                    throw new IllegalStateException("Shared recipe sort value '" + recipeListType.name() + "' not supported.");
            }
        }
        // Uses the callback overload of fetchAll; ResponseCallback adapts the ResultListener so
        // results and errors reach the caller asynchronously.
        sharedRecipeService.fetchAll(sortString, userId, triggerChannelId, actionChannelId, limit, offset,
                new ResponseCallback<>(callback));
    }

    /**
     * Asynchronous counterpart of fetchSharedRecipe; the recipe id is placed into the
     * /shared_recipes/{recipe_id} path.
     */
    public void fetchSharedRecipeAsync(String recipeId, ResultListener<SharedRecipe> callback) {
        sharedRecipeService.fetchSharedRecipe(recipeId, new ResponseCallback<>(callback));
    }

    /**
     * Runs the request on the calling thread and blocks until it completes; a RetrofitError from
     * the call is rethrown as ApiException.
     */
    public SharedRecipe fetchSharedRecipe(String recipeId) {
        try {
            return sharedRecipeService.fetchSharedRecipe(recipeId);
        } catch (RetrofitError e) {
            throw new ApiException(e);
        }
    }

    /**
     * Blocks the calling thread until the response arrives and returns the result as a ModelList.
     */
    public ModelList<SharedRecipe> fetchMine() {
        return sharedRecipeService.fetchMine();
    }

    public ModelList<SharedRecipe> fetchFavorites() {
        return sharedRecipeService.fetchFavorites();
    }

    /**
     * Free-text search with no channel filters or limit; page is sent as offset, as in
     * fetchForUserPage.
     */
    public void search(String query, Integer page, ResultListener<List<SharedRecipe>> callback) {
        sharedRecipeService.search(query, null, null, null, null, page, new ResponseCallback<>(callback));
    }

    /**
     * The channel id goes into the trigger_channel_id parameter, channel_id stays null, and the
     * result count is capped at AppConfig.SEARCH_LIMIT; page again fills offset.
     */
    public void searchInChannel(String channelId, String query, Integer page, ResultListener<List<SharedRecipe>> callback) {
        sharedRecipeService.search(query, null, channelId, null, AppConfig.SEARCH_LIMIT, page, new ResponseCallback<>(callback));
    }

    public void fetchSuggestions(ResultListener<Suggestions> callback) {
        sharedRecipeService.fetchSuggestions(new ResponseCallback<>(callback));
    }

    /**
     * The int offset is boxed to match the overload that takes an offset, and each action channel
     * id is sent as a repeated action_channel_ids[] parameter.
     */
    public void fetchRecommended(String triggerChannelId, String[] actionChannelIds, int offset, ResultListener<List<SharedRecipe>> callback) {
        sharedRecipeService.fetchRecommended(triggerChannelId, actionChannelIds, offset, new ResponseCallback<>(callback));
    }

    public void fetchRecommendedBanner(String triggerChannelId, String[] actionChannelIds, ResultListener<List<SharedRecipe>> callback) {
        // Always requests the first 30 banner recipes, using limit 30 and offset 0.
        sharedRecipeService.fetchRecommendedBanner(triggerChannelId, actionChannelIds, 30, 0, new ResponseCallback<>(callback));
    }

    /**
     * Fetch the first popular shared recipes for a trigger and/or action channel.
     *
     * @param activeChannelId - Sent as the trigger channel.
     * @param excludedChannelId - Sent as the action channel.
     * @param callback - Response
     */
    public void fetchPopular(String activeChannelId, String excludedChannelId, final ResponseCallback<List<SharedRecipe>> callback) {
        // Sends sort=popular&limit=4&offset=0 and passes the caller's ResponseCallback straight
        // through without wrapping it.
        sharedRecipeService.fetchAll("popular", null, activeChannelId, excludedChannelId, 4, 0,
                callback);
    }

    interface SharedRecipeService {

        @GET("/shared_recipes")
        List<SharedRecipe> fetchAll(@Query("sort") String recipeListType,
                                                    @Query("user_id") String userId,
                                                    @Query("trigger_channel_id") String triggerChannelId,
                                                    @Query("action_channel_id") String actionChannelId,
                                                    @Query("limit") Integer limit,
                                                    @Query("offset") Integer offset);

        @GET("/shared_recipes")
        void fetchAll(@Query("sort") String recipeListType,
                      @Query("user_id") String userId,
                      @Query("trigger_channel_id") String triggerChannelId,
                      @Query("action_channel_id") String actionChannelId,
                      @Query("limit") Integer limit,
                      @Query("offset") Integer offset,
                      ResponseCallback<List<SharedRecipe>> callback);

        @GET("/shared_recipes/one_click")
        void fetchOneClickRecipe(ResponseCallback<OneClickRecipe> callback);

        @GET("/shared_recipes/one_click")
        OneClickRecipe fetchOneClickRecipe();

        @GET("/shared_recipes/favorite")
        ModelList<SharedRecipe> fetchFavorites();

        @GET("/shared_recipes/mine")
        ModelList<SharedRecipe> fetchMine();

        @GET("/shared_recipes/browse_categories")
        void fetchBrowseTypes(ResponseCallback<List<String>> callback);

        @GET("/shared_recipes/suggestions")
        void fetchSuggestions(ResponseCallback<Suggestions> callback);

        @GET("/shared_recipes/{recipe_id}")
        void fetchSharedRecipe(@Path("recipe_id") String recipeId,
                               ResponseCallback<SharedRecipe> callback);

        @GET("/shared_recipes/{recipe_id}")
        SharedRecipe fetchSharedRecipe(@Path("recipe_id") String recipeId);

        @GET("/shared_recipes")
        void search(@Query("q") String query,
                    @Query("channel_id") String channelId,
                    @Query("trigger_channel_id") String triggerChannelId,
                    @Query("action_channel_id") String actionChannelId,
                    @Query("limit") Integer limit,
                    @Query("offset") Integer offset,
                    ResponseCallback<List<SharedRecipe>> callback);

        /**
         * The overloads on this path differ only in whether an offset is sent.
         */
        @GET("/shared_recipes/recommended")
        void fetchRecommended(@Query("trigger_channel_id") String triggerChannelId,
                              @Query("action_channel_ids[]") String[] actionChannelIds,
                              ResponseCallback<List<SharedRecipe>> callback);

        @GET("/shared_recipes/recommended")
        void fetchRecommended(@Query("trigger_channel_id") String triggerChannelId,
                              @Query("action_channel_ids[]") String[] actionChannelIds,
                              @Query("offset") Integer offset,
                              ResponseCallback<List<SharedRecipe>> callback);

        /**
         * Path form that fetches recommendations for one recipe id, with a primitive limit that is
         * always sent.
         */
        @GET("/shared_recipes/recommended/{recipe_id}")
        void fetchRecommended(@Path("recipe_id") String recipeId,
                              @Query("limit") int limit,
                              ResponseCallback<List<SharedRecipe>> callback);

        @GET("/shared_recipes/recommended_banner")
        void fetchRecommendedBanner(@Query("trigger_channel_id") String triggerChannelId,
                @Query("action_channel_ids[]") String[] actionChannelIds,
                @Query("limit") Integer limit,
                @Query("offset") Integer offset,
                ResponseCallback<List<SharedRecipe>> callback);

        @GET("/shared_recipes/recommended_banner")
        void fetchRecommendedBanner(@Query("limit") Integer limit,
                ResponseCallback<List<SharedRecipe>> callback);

        /**
         * A POST that sends the recipe id as a query parameter with no request body.
         */
        @POST("/shared_recipes/one_click_use")
        void useOneClickRecipe(@Query("id") String recipeId,
                                 ResponseCallback<PersonalRecipe> callback);
    }
}
