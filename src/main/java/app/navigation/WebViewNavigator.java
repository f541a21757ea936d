package app.navigation;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.vallazo.licenses.presentation.feature.customWebview.CustomWebViewActivity;

import jd.k_2;

public final class WebViewNavigator implements SoftwareLicensesPresenterProvider {
   private final AppCompatActivity activity;

   public WebViewNavigator(AppCompatActivity context) {
      k_2.g(context, "context");
      this.activity = context;
   }

   @Override
   public void openUrl(String url) {
      k_2.g(url, "url");
      Intent intent = new Intent(this.activity, CustomWebViewActivity.class);
      intent.putExtra("REQUEST_URL_KEY", url);
      this.activity.startActivity(intent);
   }
}
