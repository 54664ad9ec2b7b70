package app.network;

import com.dalverel.iswmobilesdk.shared.models.core.AuthToken;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The path is relative to the Retrofit base URL; both fields go in a form-encoded body, as OAuth
 * 2.0 token requests expect.
 */
public interface AuthApi {

    /**
     * Submits a request to fetch authentication token for API calls
     *
     * @param grantType type of grant to be used when requesting token
     * @param scope     access scopes for authentication token
     * @return a call which can return an {@link AuthToken}
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<AuthToken> requestAuthToken(@Field("grant_type") String grantType,
                                     @Field("scope") String scope);
}
