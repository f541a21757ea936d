/*
 * Opens a URL by launching CustomWebViewActivity from the activity given at construction, which
 * serves as the context for every launch.
 */
package app.navigation;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.vallazo.licenses.presentation.feature.customWebview.CustomWebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewNavigator implements SoftwareLicensesPresenterProvider {
   private final AppCompatActivity activity;

   public WebViewNavigator(AppCompatActivity context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.activity = context;
   }

   @Override
   public void openUrl(String url) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      Intent intent = new Intent(this.activity, CustomWebViewActivity.class);
      // The URL travels as an Intent extra under REQUEST_URL_KEY, so whatever reads this Intent
      // must use that same key.
      intent.putExtra("REQUEST_URL_KEY", url);
      this.activity.startActivity(intent);
   }
}
