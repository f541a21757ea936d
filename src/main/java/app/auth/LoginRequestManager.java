package app.auth;

import app.device.DeviceInfo;

import okhttp3.Request;

import http.ConfigurationProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

/**
 * Turns credentials or tokens into Request values by applying a request builder to the params from the
 * configuration.
 */
public class LoginRequestManager {
   private final ConfigurationProvider configuration;
   private final DeviceInfo deviceInfo;

   public LoginRequestManager(ConfigurationProvider getConfiguration, DeviceInfo deviceInfo) {
      Intrinsics.checkNotNullParameter(getConfiguration, "getConfiguration");
      Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
      this.configuration = getConfiguration;
      this.deviceInfo = deviceInfo;
   }

   /**
    * Static accessor so LoginRequestBuilder can read the private deviceInfo. The device id is read
    * when a request is built, not when login is called.
    */
   public static final DeviceInfo getDeviceInfo(LoginRequestManager manager) {
      return manager.deviceInfo;
   }

   /**
    * The three helpers differ only in name. Each applies the builder and casts its result to Request;
    * a null builder fails the check.
    */
   private static final Request buildLoginRequest(Function1 builder, Object params) {
      Intrinsics.checkNotNullParameter(builder, "$tmp0");
      return (Request) builder.invoke(params);
   }

   private static final Request buildLogoutRequest(Function1 builder, Object params) {
      Intrinsics.checkNotNullParameter(builder, "$tmp0");
      return (Request) builder.invoke(params);
   }

   private static final Request buildRefreshRequest(Function1 builder, Object params) {
      Intrinsics.checkNotNullParameter(builder, "$tmp0");
      return (Request) builder.invoke(params);
   }

   public Observable login(String username, String password) {
      Intrinsics.checkNotNullParameter(username, "username");
      Intrinsics.checkNotNullParameter(password, "password");
      Observable observable = this.configuration.getConfiguration();
      // The builder holds the raw password until it runs. Nothing is built until map invokes the
      // lambda with a params value.
      Function1 builder = new LoginRequestBuilder(username, password, this);
      Observable requests = observable.map(params -> buildLoginRequest(builder, params));
      Intrinsics.checkNotNullExpressionValue(requests, "map(...)");
      return requests;
   }

   public Observable logout(String accessToken) {
      Intrinsics.checkNotNullParameter(accessToken, "accessToken");
      Observable observable = this.configuration.getConfiguration();
      // Logout needs no device info, so unlike login this builder does not capture the manager.
      Function1 builder = new LogoutRequestBuilder(accessToken);
      Observable requests = observable.map(params -> buildLogoutRequest(builder, params));
      Intrinsics.checkNotNullExpressionValue(requests, "map(...)");
      return requests;
   }

   public Observable refresh(String refreshToken, String accessToken) {
      Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
      Intrinsics.checkNotNullParameter(accessToken, "accessToken");
      Observable observable = this.configuration.getConfiguration();
      Function1 builder = new RefreshRequestBuilder(refreshToken, accessToken);
      Observable requests = observable.map(params -> buildRefreshRequest(builder, params));
      Intrinsics.checkNotNullExpressionValue(requests, "map(...)");
      return requests;
   }
}
