/*
 * Produces the JSON POST that logs a user in. LoginRequestManager.login runs it inside map once a
 * RequestParams value arrives from the configuration. The credentials and the manager are captured
 * at construction. Each buildRequest call formats the URL, fills a LoginRequest, serializes it
 * with LoganSquare, and wraps it in an okhttp Request carrying an API version header.
 */
package app.auth;

import app.model.RequestParams;

import okhttp3.Request;
import okhttp3.RequestBody;

import android.os.Build;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cyvano.vpn.http.api.model.auth.LoginRequest;

import http.MediaTypes;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the login Request from RequestParams. The device id comes from the manager; every other field
 * comes from the captured arguments or the params.
 */
final class LoginRequestBuilder extends Lambda implements Function1 {
   final String username;
   final String password;
   final LoginRequestManager loginRequestManager;

   LoginRequestBuilder(String username, String password, LoginRequestManager loginRequestManager) {
      super(1);
      this.username = username;
      this.password = password;
      this.loginRequestManager = loginRequestManager;
   }

   public final Request buildRequest(RequestParams it) {
      try {
         Object[] formatArgs = new Object[]{it.getLoginEndpoint()};
         // The URL format needs one placeholder for the endpoint. For example, format "base/%s"
         // with endpoint "login" gives "base/login". A format with no specifier silently drops the
         // endpoint.
         String url = String.format(it.getUrlFormat(), Arrays.copyOf(formatArgs, formatArgs.length));
         Intrinsics.checkNotNullExpressionValue(url, "format(...)");
         LoginRequest loginRequest = new LoginRequest();
         String value = this.username;
         loginRequest.setUsername(value);
         String passwordValue = this.password;
         loginRequest.setPassword(passwordValue);
         // The device id is read through the manager's static accessor when the request is built,
         // not when the builder is made.
         loginRequest.setDeviceId(LoginRequestManager.getDeviceInfo(this.loginRequestManager).getDeviceId());
         value = it.getApiKey();
         loginRequest.setApiKey(value);
         value = it.getClient();
         loginRequest.setClient(value);
         // The os field is the numeric Android SDK level as text; for example, SDK_INT 33 gives
         // "33".
         String osVersion = String.valueOf(Build.VERSION.SDK_INT);
         loginRequest.setOs(osVersion);
         String json = LoganSquare.serialize(loginRequest);
         RequestBody body = RequestBody.create(MediaTypes.JSON, json);
         Request httpRequest = (new Request.Builder()).url(url).addHeader("X-API-VERSION", "3.1").post(body).build();
         return httpRequest;
      } catch (Throwable error) {
         // Any throwable, including the checked IOException the serializer declares, propagates
         // unchanged and unwrapped. Because this runs inside map, RxJava delivers it to the
         // subscriber as onError.
         throw rethrow(error);
      }
   }

   @Override
   public Object invoke(Object params) {
      // A value that is not RequestParams fails this cast with ClassCastException.
      return this.buildRequest((RequestParams) params);
   }

   // Lets checked exceptions from serialization pass without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
