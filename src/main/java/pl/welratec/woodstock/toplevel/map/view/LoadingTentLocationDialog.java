/*
 * Shows a modal card while a tracking presenter looks for the device location, then passes the
 * found location to an optional callback and closes. onCreateView inflates and binds the views and
 * builds the presenter. onViewCreated injects the theme, tells the presenter to show, and colors
 * the views. onDestroyView tells the presenter to hide. The LocationListener methods showCopy and
 * onLocationFound update the text and deliver the result. Tapping either card dismisses the dialog
 * without a result.
 */
package pl.welratec.woodstock.toplevel.map.view;

import android.app.Dialog;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.welratec.brave.R;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.di.ComponentLocator;
import pl.welratec.woodstock.toplevel.map.MapListeners;
import pl.welratec.woodstock.toplevel.map.presenter.MapPresenterFactory;

public class LoadingTentLocationDialog extends DialogFragment implements MapListeners.LocationListener {

    /**
     * MapFragment uses this tag both to show the dialog and to find it again in the fragment
     * manager.
     */
    public static final String TAG = LoadingTentLocationDialog.class.getCanonicalName();

    @BindView(R.id.loading_text)
    protected TextView text;

    @BindView(R.id.tent_icon)
    protected ImageView tentIcon;

    @BindView(R.id.close)
    protected CardView close;

    @BindView(R.id.close_text)
    protected TextView closeText;

    @BindView(R.id.content)
    protected CardView content;

    @Inject
    UiConfig theme;

    /**
     * Built in onCreateView, then told to show in onViewCreated and to hide in onDestroyView.
     */
    private MapListeners.VisibilityListener presenter;

    /**
     * Optional. When it is null, a found location still dismisses the dialog but is not passed on.
     */
    private LocationCallback callback;

    public static LoadingTentLocationDialog newInstance() {
        return new LoadingTentLocationDialog();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.loading_user_location, container, false);
        ButterKnife.bind(this, root);

        // A new presenter is built on each view creation, with this dialog as its listener.
        presenter = MapPresenterFactory.createTrackingPresenter(this, getActivity());

        return root;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection fills theme, which applyColors reads, so it has to come before that call.
        ComponentLocator.getComponent(requireActivity()).inject(this);

        presenter.onShow();

        applyColors();
    }

    private void applyColors() {
        // The icon, the text and the close card use the accent color, while the close text and the
        // content card use the background color, so the close label contrasts with its own card.
        tentIcon.setColorFilter(theme.getAccentColor());
        text.setTextColor(theme.getAccentColor());

        close.setCardBackgroundColor(theme.getAccentColor());
        closeText.setTextColor(theme.getBackgroundColor());

        content.setCardBackgroundColor(theme.getBackgroundColor());
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the cards visible instead of the
                // default dialog frame.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touches outside the dialog do not cancel it, so the card click handlers are the way a
        // user closes it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onHide();
    }

    @Override
    public void showCopy(final String copy) {
        text.setText(copy);
    }

    @OnClick(R.id.close)
    public void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.content)
    public void onContentClick() {
        dismiss();
    }

    @Override
    public void onLocationFound(final Location location) {
        // The callback is optional, but the dialog closes in either case once a location arrives.
        if (callback != null) {
            callback.onLocationReceived(location);
        }
        dismiss();
    }

    public void setCallback(final LocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width and height read the same dimension resource, so the window is square. Both are
        // applied in onResume, when getDialog() has a window to size.
        final int width = getResources().getDimensionPixelSize(R.dimen.save_tent_location_dialog_dimen);
        final int height = getResources().getDimensionPixelSize(R.dimen.save_tent_location_dialog_dimen);
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, height);
            }
        }
    }

    /**
     * MapFragment implements this and forwards the location to its presenter.
     */
    public interface LocationCallback {

        void onLocationReceived(Location location);
    }
}
