/*
 * Callback that receives the button type passed through AlertDialogFragment.onClick.
 */
package app.dialog;

public interface ButtonClickListener {
    void onButtonClick(int buttonType);
}
