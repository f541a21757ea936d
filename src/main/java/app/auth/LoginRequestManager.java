package app.auth;

import account.DeviceInfo;

import ae.z_2;

import http.ConfigurationProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import xe.e_2;

/**
 * Turns credentials or tokens into z_2 values by applying a request builder to the params from the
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
    * The three helpers differ only in name. Each applies the builder and casts its result to z_2;
    * a null builder fails the check.
    */
   private static final z_2 buildLoginRequest(Function1 builder, Object params) {
      Intrinsics.checkNotNullParameter(builder, "$tmp0");
      return (z_2) builder.invoke(params);
   }

   private static final z_2 buildLogoutRequest(Function1 builder, Object params) {
      Intrinsics.checkNotNullParameter(builder, "$tmp0");
      return (z_2) builder.invoke(params);
   }

   private static final z_2 buildRefreshRequest(Function1 builder, Object params) {
      Intrinsics.checkNotNullParameter(builder, "$tmp0");
      return (z_2) builder.invoke(params);
   }

   public e_2 login(String username, String password) {
      Intrinsics.checkNotNullParameter(username, "username");
      Intrinsics.checkNotNullParameter(password, "password");
      e_2 observable = this.configuration.getConfiguration();
      // The builder holds the raw password until it runs. Nothing is built until B invokes the
      // lambda with a params value.
      Function1 builder = new LoginRequestBuilder(username, password, this);
      e_2 requests = observable.B(params -> buildLoginRequest(builder, params));
      Intrinsics.checkNotNullExpressionValue(requests, "map(...)");
      return requests;
   }

   public e_2 logout(String accessToken) {
      Intrinsics.checkNotNullParameter(accessToken, "accessToken");
      e_2 observable = this.configuration.getConfiguration();
      // Logout needs no device info, so unlike login this builder does not capture the manager.
      Function1 builder = new LogoutRequestBuilder(accessToken);
      e_2 requests = observable.B(params -> buildLogoutRequest(builder, params));
      Intrinsics.checkNotNullExpressionValue(requests, "map(...)");
      return requests;
   }

   public e_2 refresh(String refreshToken, String accessToken) {
      Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
      Intrinsics.checkNotNullParameter(accessToken, "accessToken");
      e_2 observable = this.configuration.getConfiguration();
      Function1 builder = new RefreshRequestBuilder(refreshToken, accessToken);
      e_2 requests = observable.B(params -> buildRefreshRequest(builder, params));
      Intrinsics.checkNotNullExpressionValue(requests, "map(...)");
      return requests;
   }
}
