package pl.welratec.woodstock.core.callback;

/**
 * Single callback taking a string value; implementations decide how to react to it.
 */
public interface SearchableFragment {

  void onValue(String value);
}
