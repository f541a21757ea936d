/*
 * Callback that KillSwitchDialogFragment calls with the pressed button code and its tag.
 */
package app.dialog2;

public interface DialogActionListener {

    void onAction(int id, String dialog);

}
