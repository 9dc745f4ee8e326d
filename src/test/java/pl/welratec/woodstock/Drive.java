package pl.welratec.woodstock;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

/** Small steps a person takes on a screen: wait, draw, tap a list row, type into the search. */
public final class Drive {

    /** Lets the background loopers answer and the main looper show the result. */
    public static void settle() throws InterruptedException {
        // Each round sleeps about 140 ms (StartApp.idle sleeps 5 × 20 ms, then 40 ms here), so
        // about 2.1 s in all for real background threads to post back.
        for (int i = 0; i < 15; i++) {
            StartApp.idle();
            Thread.sleep(40);
        }
    }

    /** Draws the screen once, as the display would (item decorations report while drawing). */
    public static void draw(Activity activity) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws when the decor view has zero width or height, so the window must
        // already be laid out.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        settle();
    }

    /** The list row that holds the given view. */
    public static View row(View view) {
        // A view that is not inside a RecyclerView fails with an exception once the walk passes
        // the root.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Opens the search of the header and types the text. */
    public static void search(View header, String text) throws InterruptedException {
        Toolbar toolbar = header.findViewById(pl.welratec.brave.R.id.navigation_header_toolbar);
        MenuItem item = toolbar.getMenu().findItem(pl.welratec.brave.R.id.menu_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(text, false);
        settle();
    }

    /** Background looper threads that the screens' presenters started and that still run. */
    public static long backgroundThreads() {
        // Counts by name, so any other live thread called backgroundThread is counted too.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().equals("backgroundThread") && thread.isAlive()).count();
    }

    /** Binds the list's first row anew and taps the given view in it at once, before any lookup answers. */
    public static void tapInFreshRow(RecyclerView list, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is not attached to the list, so the click reaches the freshly bound listener
        // before any lookup for row 0 comes back.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        holder.itemView.findViewById(id).performClick();
    }

    public static String shown(Activity activity, int id) {
        // Throws when the id is absent or is not a TextView.
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
