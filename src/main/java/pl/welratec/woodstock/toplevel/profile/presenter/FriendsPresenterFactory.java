package pl.welratec.woodstock.toplevel.profile.presenter;

import pl.welratec.woodstock.toplevel.profile.ProfileCallbacks;
import pl.welratec.woodstock.toplevel.profile.model.Placeholder;

/**
 * Builds a FriendsPresenter with a new Placeholder model on each call.
 */
public class FriendsPresenterFactory {

  /**
   * A new model is created per presenter, so no state is shared between presenters.
   */
  public static FriendsPresenter create(ProfileCallbacks.Marker view) {
    Placeholder model = new Placeholder();

    // The view is passed on as given; a null view is not rejected here.
    return new FriendsPresenter(view, model);
  }

}
