/*
 * Opens an entertainment's external link, preferring the matching native app and falling back to a
 * plain ACTION_VIEW intent for the URL. openSocial() maps the link's name to a SocialNetwork and
 * passes the URL to openSocialLink(). That method picks the Facebook, YouTube or Twitter handler;
 * any other network, or none, goes straight to openUrl(). Each app handler catches every exception
 * and retries with openUrl(), which only logs its own failure.
 */
package pl.welratec.woodstock.deeplevel.entertainment.view.details;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.util.Log;

import java.util.List;

import pl.welratec.woodstock.model.EntertainmentPresentation;
import kotlin.text.StringsKt;

public final class SocialLinkOpener {

    public static void openSocialLink(EntertainmentDetailsFragment context,
                                      EntertainmentPresentation.SocialNetwork socialNetwork, String url) {
        // A null network from fromLabel() and any unlisted enum value both reach openUrl(). The
        // returns keep matched cases from also running it.
        if (socialNetwork != null) {
            switch (socialNetwork) {
                case FACEBOOK:
                    openFacebook(context, url);
                    return;
                case YOUTUBE:
                    openYoutube(context, url);
                    return;
                case TWITTER:
                    openTwitter(context, url);
                    return;
            }
        }
        openUrl(context, url);
    }

    private static void openFacebook(EntertainmentDetailsFragment context, String url) {
        Uri uri = Uri.parse(url);

        try {
            // getApplicationInfo() throws when the package is absent, which lands in the catch and
            // opens the web URL. An installed but disabled app keeps the plain URI.
            ApplicationInfo applicationInfo = context.requireActivity().getPackageManager().
                    getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                // The app URI carries the whole web URL as its href parameter.
                uri = Uri.parse("fb://facewebmodal/f?href=" + url);
            }
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            openUrl(context, url);
        }
    }

    private static void openYoutube(EntertainmentDetailsFragment context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // The explicit component makes startActivity() throw when that app or activity is
            // missing, which sends the link to openUrl().
            intent.setClassName("com.google.android.youtube", "com.google.android.youtube.WatchActivity");
            context.startActivity(intent);
        } catch (Exception e) {
            openUrl(context, url);
        }
    }

    private static void openTwitter(EntertainmentDetailsFragment context, String url) {
        try {
            Intent intent;
            if (StringsKt.contains(url, "status", false)) {
                List<String> urlParts = StringsKt.split(url, new String[]{"/"}, false, 0);
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("twitter://status?status_id=" + urlParts.get(urlParts.size() - 1)));
            } else {
                String username = StringsKt.replace(url, "https://twitter.com/",
                        "", false);
                if (StringsKt.contains(username, "?", false)) {
                    username = StringsKt.split(username, new String[]{"?"}, false, 0).get(0);
                }
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("twitter://user?screen_name=" +
                                username));
            }
            // Only the Twitter intent adds FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            openUrl(context, url);
        }
    }

    private static void openUrl(EntertainmentDetailsFragment context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // When nothing can handle the URL, the error is only logged under the SocialUtils tag.
            Log.e("SocialUtils", e.getMessage(), e);
        }
    }

    public static final void openSocial(EntertainmentDetailsFragment fragment,
                                        EntertainmentPresentation.ExternalLink social) {
        EntertainmentPresentation.SocialNetwork socialNetwork =
                EntertainmentPresentation.SocialNetwork.fromLabel(social.getName());
        String url = social.getUrl();
        openSocialLink(fragment, socialNetwork, url);
    }
}
