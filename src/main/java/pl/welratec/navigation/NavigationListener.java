package pl.welratec.navigation;

import android.os.Bundle;
import android.support.v4.app.i;

/**
 * Implemented by a parent fragment to receive navigation events from its children.
 */
public interface NavigationListener {

    void onResult(Bundle result);

    void onBack();

    void onFragmentChange(i fragment);

}
