/*
 * Aliases of R.layout ids for the screens; each holds the same int as its R.layout entry.
 */
package resources;

import com.velvivia.consumervpn.R;

public final class LayoutIds {
    public static final int form_layout = R.layout.form_layout;

    public static final int login_form = R.layout.login_form;
    public static final int main_activity = R.layout.main_activity;
    public static final int list_progress = R.layout.list_progress;

    private LayoutIds() {
    }
}
