/*
 * Gives view ids from R.id under names of their own. Each constant holds the same int as its R.id
 * entry, so findViewById with either finds the same view. The class only groups them, and the
 * private constructor keeps it from being instantiated.
 */
package resources;

import com.velvivia.consumervpn.R;

public final class IdResource {
    // contact support (form_layout and its menu)
    public static final int check_box = R.id.check_box;
    public static final int form_title = R.id.form_title;
    public static final int form_message = R.id.form_message;
    public static final int form_helper = R.id.form_helper;
    public static final int form_input = R.id.form_input;
    public static final int form_input_layout = R.id.form_input_layout;
    /**
     * The one constant whose name differs from its id: the submit item of contact support's menu,
     * action_submit.
     */
    public static final int actionSubmit = R.id.action_submit;

    public static final int start_guideline = R.id.start_guideline;
    public static final int top_guideline = R.id.top_guideline;
    public static final int end_guideline = R.id.end_guideline;
    public static final int logo = R.id.logo;
    public static final int username_layout = R.id.username_layout;
    public static final int username_input = R.id.username_input;
    public static final int password_layout = R.id.password_layout;
    public static final int password_input = R.id.password_input;
    public static final int primary_button = R.id.primary_button;
    public static final int secondary_button = R.id.secondary_button;
    public static final int tertiary_button = R.id.tertiary_button;
    public static final int status_text = R.id.status_text;
    public static final int progress = R.id.progress;
    public static final int recycler_view = R.id.recycler_view;
    public static final int card_title = R.id.card_title;
    public static final int card_icon = R.id.card_icon;
    public static final int card_subtitle = R.id.card_subtitle;
    public static final int toolbar_include = R.id.toolbar_include;
    public static final int toolbar = R.id.toolbar;
    public static final int bottom_navigation = R.id.bottom_navigation;
    /**
     * content_container is the view HomeActivity swaps the tab fragments into, and
     * bottom_navigation is the bar whose selection picks them.
     */
    public static final int content_container = R.id.content_container;

    private IdResource() {
    }
}
