/*
 * Builds at class load the Play services sign-in Api, named SignIn.API, from a new client key and
 * the shared SignInClientBuilder, and exposes both as constants.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public abstract class SignInApi {
    public static final Api SIGN_IN_API;
    public static final SignInClientBuilder SIGN_IN_BUILDER;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        Api.ClientKey clientKey2 = new Api.ClientKey();
        SignInClientBuilder builder = new SignInClientBuilder();
        SIGN_IN_BUILDER = builder;
        ApiClientBuilder2 apiClientBuilder2 = new ApiClientBuilder2();
        new Scope("profile");
        new Scope("email");
        SIGN_IN_API = new Api("SignIn.API", builder, clientKey);
        new Api("SignIn.INTERNAL_API", apiClientBuilder2, clientKey2);
    }
}
