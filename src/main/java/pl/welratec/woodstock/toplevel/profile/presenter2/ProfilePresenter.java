package pl.welratec.woodstock.toplevel.profile.presenter2;

import pl.welratec.woodstock.toplevel.profile.ProfileCallbacks;
import pl.welratec.woodstock.toplevel.profile.model.Placeholder;

/**
 * Presenter for the profile screen. It keeps the view and model it is given and does nothing on
 * start or stop.
 */
public class ProfilePresenter implements ProfileCallbacks.Listener {

  private ProfileCallbacks.Marker view;
  private final Placeholder model;

  /**
   * Package-private, so instances come from ProfilePresenterFactory.
   */
  ProfilePresenter(ProfileCallbacks.Marker view, Placeholder interactor) {
    this.view = view;
    this.model = interactor;
  }

  @Override
  public void onStart() {

  }

  @Override
  public void onStop() {

  }
}
