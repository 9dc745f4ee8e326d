/*
 * Rebuilds Cloudinary image URLs from a stored URL, optionally resized to a given width, using the
 * version and public id taken from its last two path segments. Empty input gives an empty string.
 */
package pl.welratec.woodstock.core.image;

import android.text.TextUtils;

import com.cloudinary.Cloudinary;
import com.cloudinary.Transformation;

public class CloudinaryUrlBuilder {

  private Cloudinary cloudinary;

  public CloudinaryUrlBuilder(Cloudinary cloudinary) {
    this.cloudinary = cloudinary;
  }

  public String buildUrl(String baseUrl) {
    if (TextUtils.isEmpty(baseUrl)) {
      return "";
    }
    // Example: a path ending in "/v1500/poster.jpg" gives public id "poster.jpg" and version
    // "1500"; at least two '/'-separated parts are needed.
    String[] split = baseUrl.split("/");
    String publicId = split[split.length - 1];
    String version = split[split.length - 2].replace("v", "");
    return cloudinary.url().version(version).generate(publicId);
  }

  public String buildResizedUrl(String baseUrl, int width) {
    if (TextUtils.isEmpty(baseUrl)) {
      return "";
    }
    String[] split = baseUrl.split("/");
    String publicId = split[split.length - 1];
    String version = split[split.length - 2].replace("v", "");
    String resultUrl = cloudinary.url()
      .version(version)
      .transformation(new Transformation().width(Integer.valueOf(width)))
      .generate(publicId);
    return resultUrl != null ? resultUrl : "";
  }
}
