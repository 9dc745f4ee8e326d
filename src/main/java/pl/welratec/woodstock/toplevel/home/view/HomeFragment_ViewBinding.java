/*
 * Binds each view field of a HomeFragment from a root view and clears those fields again. The
 * constructor looks up every id under the given root and assigns each view to its matching field,
 * so all seventeen views must be present. unbind nulls the same fields and drops the fragment
 * reference, and a second call throws. HomeFragment creates this binding through ButterKnife.bind
 * in onViewCreated and releases it in onDestroyView.
 */
package pl.welratec.woodstock.toplevel.home.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.welratec.brave.R;
import pl.welratec.woodstock.core.view.CardsStackView;
import pl.welratec.woodstock.core.view.CountdownView;
import pl.welratec.woodstock.core.view.CustomObservableScrollView;
import pl.welratec.woodstock.core.view.GalleryView;
import pl.welratec.woodstock.core.view.PostersView;
import pl.welratec.woodstock.core.view.SocialMediaViewGroup;
import pl.welratec.woodstock.core.view.SponsorsView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing under the
    // root or the view has a different type; the string is used only in that message.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", CustomObservableScrollView.class);
    target.scrollBody = Utils.findRequiredViewAsType(source, R.id.scroll_body, "field 'scrollBody'", ViewGroup.class);
    target.doNotMiss = Utils.findRequiredViewAsType(source, R.id.do_not_miss, "field 'doNotMiss'", CardsStackView.class);
    target.nowPlaying = Utils.findRequiredViewAsType(source, R.id.now_playing, "field 'nowPlaying'", CardsStackView.class);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", CountdownView.class);
    target.postersView = Utils.findRequiredViewAsType(source, R.id.home_posters_gallery, "field 'postersView'", PostersView.class);
    target.artistsGallery = Utils.findRequiredViewAsType(source, R.id.artists, "field 'artistsGallery'", GalleryView.class);
    target.calendarGallery = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarGallery'", GalleryView.class);
    target.seeSchedule = Utils.findRequiredViewAsType(source, R.id.see_schedule, "field 'seeSchedule'", Button.class);
    target.stagesGallery = Utils.findRequiredViewAsType(source, R.id.stages, "field 'stagesGallery'", GalleryView.class);
    target.genresGallery = Utils.findRequiredViewAsType(source, R.id.genres, "field 'genresGallery'", GalleryView.class);
    target.socialMediaView = Utils.findRequiredViewAsType(source, R.id.social_media, "field 'socialMediaView'", SocialMediaViewGroup.class);
    target.sponsorsView = Utils.findRequiredViewAsType(source, R.id.sponsors_view, "field 'sponsorsView'", SponsorsView.class);
    // flexibleToolbarSpace is a plain View, so it is looked up without a type check.
    target.flexibleToolbarSpace = Utils.findRequiredView(source, R.id.flexible_toolbar_space, "field 'flexibleToolbarSpace'");
    target.scalableToolbarLogo = Utils.findRequiredViewAsType(source, R.id.scalable_toolbar_logo, "field 'scalableToolbarLogo'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Only the first call finds a target; the reference is cleared before the views, so the
    // binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Until the next bind, HomeFragment code that reads these fields sees null.
    target.scroll = null;
    target.scrollBody = null;
    target.doNotMiss = null;
    target.nowPlaying = null;
    target.countdown = null;
    target.postersView = null;
    target.artistsGallery = null;
    target.calendarGallery = null;
    target.seeSchedule = null;
    target.stagesGallery = null;
    target.genresGallery = null;
    target.socialMediaView = null;
    target.sponsorsView = null;
    target.flexibleToolbarSpace = null;
    target.scalableToolbarLogo = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
