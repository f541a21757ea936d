package app.image;

import android.widget.ImageView;

import com.velvivia.consumervpn.R;

/**
 * Shows a country's flag. No flag images ship with the app, so every country gets the same
 * placeholder shape.
 */
public final class FlagLoader {
   private FlagLoader() {
   }

   public static void load(ImageView view, String countryCode) {
      view.setImageResource(R.drawable.server_flag_placeholder);
      view.setContentDescription(countryCode);
   }
}
