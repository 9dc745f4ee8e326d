/*
 * Receiver of navigation events from child fragments: results, back requests, fragment changes.
 */
package pl.welratec.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public interface NavigationListener {

    void onResult(Bundle result);

    void onBack();

    void onFragmentChange(Fragment fragment);

}
