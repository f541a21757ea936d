/*
 * Callback interface with one method that takes an integer id and a dialog string.
 */
package app.dialog2;

public interface DialogResultListener {

    void onResult(int id, String dialog);

}
