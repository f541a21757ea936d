/*
 * View that PresenterImpl.start asks to render when one is stored.
 */
package app.presenter2;

public interface StartableView {

    void render();

}
