/*
 * Binds the news RecyclerView and progress bar into the list fragment's fields and throws while
 * binding if either id is missing or of another type. Unbind sets both fields to null, and a
 * second unbind throws.
 */
package pl.welratec.woodstock.toplevel.info.view.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import pl.welratec.brave.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.news = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.news, "field 'news'", RecyclerView.class);
    target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.news = null;
    target.progressBar = null;
  }
}
