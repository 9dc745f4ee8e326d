package pl.welratec.woodstock.toplevel.info.view;

/**
 * Contract between the info screens and the code that reacts to item actions by URL.
 */
public interface InfoContract {

	public interface InfoActions {
		void onOpen(String url);

		void onDetails(String url);

		void onRead(String url);

	}

	public interface InfoView {
		void showEmpty();

		void showError(String text);

		void hideEmpty();

		void showProgress();
	}
}
