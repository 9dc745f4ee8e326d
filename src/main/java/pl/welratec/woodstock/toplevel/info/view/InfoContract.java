package pl.welratec.woodstock.toplevel.info.view;

/**
 * Contract between the info screens and the code that reacts to item actions by id.
 */
public interface InfoContract {

	public interface InfoActions {
		void onOpen(String id);

		void onDetails(String id);

		void onRead(String id);

	}

	public interface InfoView {
		void showEmpty();

		void showError(String text);

		void hideEmpty();

		void showProgress();
	}
}
