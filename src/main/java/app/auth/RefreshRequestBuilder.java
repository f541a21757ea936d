/*
 * Turns RequestParams into the session refresh POST used by LoginRequestManager.refresh. Each
 * buildRequest call formats the refresh endpoint into the params' URL format and adds the API
 * version and bearer headers. It then builds a RefreshRequest from the params' client and API key,
 * the SDK level and both tokens, and serializes it with LoganSquare as the JSON body.
 */
package app.auth;

import app.model.RequestParams;

import okhttp3.Request;
import okhttp3.RequestBody;

import android.os.Build;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cyvano.vpn.http.api.model.auth.RefreshRequest;

import http.MediaTypes;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the refresh Request. The access token goes both into the Authorization header and into the
 * serialized body.
 */
final class RefreshRequestBuilder extends Lambda implements Function1 {
   final String refreshToken;
   final String accessToken;

   RefreshRequestBuilder(String refreshToken, String accessToken) {
      super(1);
      this.refreshToken = refreshToken;
      this.accessToken = accessToken;
   }

   public final Request buildRequest(RequestParams it) {
      try {
         Request.Builder builder = new Request.Builder();
         Object[] formatArgs = new Object[]{it.getRefreshEndpoint()};
         String url = String.format(it.getUrlFormat(), Arrays.copyOf(formatArgs, formatArgs.length));
         Intrinsics.checkNotNullExpressionValue(url, "format(...)");
         builder = builder.url(url);
         builder = builder.addHeader("X-API-VERSION", "3.1");
         StringBuilder header = (new StringBuilder()).append("Bearer ");
         String token = this.accessToken;
         header = header.append(token);
         // The token variable is reused to hold the full header value; for example, access token
         // "abc" becomes "Bearer abc".
         token = header.toString();
         builder = builder.addHeader("Authorization", token);
         String refresh = this.refreshToken;
         String osVersion = String.valueOf(Build.VERSION.SDK_INT);
         // RefreshRequest receives its values by position, in the order client, OS level, refresh
         // token, API key, access token. Any reordering must match its constructor.
         RefreshRequest refreshRequest = new RefreshRequest(it.getClient(), osVersion, refresh, it.getApiKey(), this.accessToken);
         String json = LoganSquare.serialize(refreshRequest);
         RequestBody body = RequestBody.create(MediaTypes.JSON, json);
         Request httpRequest = builder.post(body).build();
         return httpRequest;
      } catch (Throwable error) {
         // Errors from formatting, building or serialization propagate unchanged. Because this
         // runs inside map, RxJava delivers them as onError.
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
