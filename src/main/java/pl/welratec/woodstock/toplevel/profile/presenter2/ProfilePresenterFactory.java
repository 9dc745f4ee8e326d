package pl.welratec.woodstock.toplevel.profile.presenter2;

import pl.welratec.woodstock.toplevel.profile.ProfileCallbacks;
import pl.welratec.woodstock.toplevel.profile.model.Placeholder;

/**
 * Builds a ProfilePresenter with a new Placeholder model on each call.
 */
public class ProfilePresenterFactory {

  /**
   * A new model is created per presenter, so no state is shared between presenters.
   */
  public static ProfilePresenter create(ProfileCallbacks.Marker view) {
    Placeholder model = new Placeholder();

    return new ProfilePresenter(view, model);
  }

}
