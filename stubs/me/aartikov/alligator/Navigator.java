/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator;

/** Navigation commands; they run on the main thread against the bound NavigationContext, or wait for one. */
public interface Navigator {
    void goForward(Screen screen);

    void goBack();

    void goBackWithResult(ScreenResult result);

    void goBackTo(Class<? extends Screen> screenClass);

    void goBackToWithResult(Class<? extends Screen> screenClass, ScreenResult result);

    void replace(Screen screen);

    void reset(Screen screen);

    void switchTo(Screen screen);

    void finish();

    void finishWithResult(ScreenResult result);
}
