package pl.welratec.woodstock.core.callback;

/**
 * A fragment that filters what it shows by the search text; implementations decide how to react
 * to it.
 */
public interface SearchableFragment {

  void onSearchQueryChanged(String query);
}
