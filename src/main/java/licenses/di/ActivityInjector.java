package licenses.di;

import androidx.annotation.NonNull;

import com.vallazo.licenses.presentation.feature.customWebview.CustomWebViewActivity;
import com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesActivity;

/**
 * This is a activity injector to be used by the {@link InjectorFactory}.
 */
public interface ActivityInjector {

  /**
   * Fills the activity's injected members; call before the activity relies on them.
   */
  void injectSoftwareLicenses(@NonNull SoftwareLicensesActivity activity);

  void injectCustomWebView(@NonNull CustomWebViewActivity activity);

}
