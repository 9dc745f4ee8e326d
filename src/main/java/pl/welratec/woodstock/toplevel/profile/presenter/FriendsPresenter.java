package pl.welratec.woodstock.toplevel.profile.presenter;

import pl.welratec.woodstock.toplevel.profile.ProfileCallbacks;
import pl.welratec.woodstock.toplevel.profile.model.Placeholder;

/**
 * Presenter for the friends page of the profile. It keeps the view and model it is given and does
 * nothing on start or stop.
 */
public class FriendsPresenter implements ProfileCallbacks.Listener {

  private ProfileCallbacks.Marker view;
  private final Placeholder model;

  /**
   * Package-private, so instances come from FriendsPresenterFactory.
   */
  FriendsPresenter(ProfileCallbacks.Marker view, Placeholder interactor) {
    this.view = view;
    this.model = interactor;
  }

  /**
   * Both lifecycle calls do nothing, so their order or repetition has no effect.
   */
  @Override
  public void onStart() {

  }

  @Override
  public void onStop() {

  }
}
