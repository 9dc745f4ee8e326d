/*
 * Turns a database snapshot of the config node into a UiConfig for the waiting SingleEmitter. Each
 * colour field is parsed through the repository and replaced by the matching default when absent,
 * and the start date, if present, is scaled by 1000. A missing config emits nothing and keeps
 * waiting, while a malformed colour or a cancelled read fails the Single.
 */
package pl.welratec.woodstock.config.data;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.SingleEmitter;

import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.config.AppConfig;

final class UiConfigValueListener implements ValueEventListener {
    /**
     * Used only for its uiConfigRepository field, which supplies the parser and the defaults.
     */
    final UiConfigOnSubscribe uiConfigOnSubscribe;
    final SingleEmitter emitter;


    UiConfigValueListener(final UiConfigOnSubscribe uiConfigOnSubscribe, final SingleEmitter emitter) {
        this.uiConfigOnSubscribe = uiConfigOnSubscribe;
        this.emitter = emitter;
    }

    @Override
    public void onDataChange(final DataSnapshot data) {
        final AppConfig config = data.getValue(AppConfig.class);
        // A null snapshot value emits nothing; the Single stays pending until a later change
        // brings data or the subscriber disposes.
        if (config != null) {

            final AppConfig.TimestampValue timestampValue = config.getStartDate();
            // An absent start date becomes 0, so the UiConfig gets 0 as well.
            final long timestamp = timestampValue != null ? timestampValue.value() : 0L;

            // An invalid colour string ends the stream through the emitter.
            try {
                // Fields are parsed one by one; the first malformed value throws and skips the
                // rest, so no partial UiConfig is ever emitted.
                final Integer colorPrimary = UiConfigRepository.parseColorValue(uiConfigOnSubscribe.uiConfigRepository, config.getColorPrimary());
                final Integer colorPrimaryBackground = UiConfigRepository.parseColorValue(uiConfigOnSubscribe.uiConfigRepository, config.getColorPrimaryBackground());
                final Integer colorSecondaryBackground = UiConfigRepository.parseColorValue(uiConfigOnSubscribe.uiConfigRepository, config.getColorSecondaryBackground());
                final Integer colorMainText = UiConfigRepository.parseColorValue(uiConfigOnSubscribe.uiConfigRepository, config.getColorMainText());
                final Integer colorSeparator = UiConfigRepository.parseColorValue(uiConfigOnSubscribe.uiConfigRepository, config.getColorSeparator());
                final Integer colorTag = UiConfigRepository.parseColorValue(uiConfigOnSubscribe.uiConfigRepository, config.getColorTag());
                final Integer colorTagText = UiConfigRepository.parseColorValue(uiConfigOnSubscribe.uiConfigRepository, config.getColorTagText());
                final Integer colorCard = UiConfigRepository.parseColorValue(uiConfigOnSubscribe.uiConfigRepository, config.getColorCard());

                // Each null falls back separately, so a config with only colorPrimary set keeps
                // the other seven default colours; the timestamp is multiplied by 1000, so 1500 is
                // passed as 1500000.
                final UiConfig uiConfig = new UiConfig(
                        colorPrimary != null ? colorPrimary : UiConfigRepository.getDefaultConfig(uiConfigOnSubscribe.uiConfigRepository).getColorPrimary(),
                        colorPrimaryBackground != null ? colorPrimaryBackground : UiConfigRepository.getDefaultConfig(uiConfigOnSubscribe.uiConfigRepository).getColorPrimaryBackground(),
                        colorSecondaryBackground != null ? colorSecondaryBackground : UiConfigRepository.getDefaultConfig(uiConfigOnSubscribe.uiConfigRepository).getColorSecondaryBackground(),
                        colorMainText != null ? colorMainText : UiConfigRepository.getDefaultConfig(uiConfigOnSubscribe.uiConfigRepository).getColorMainText(),
                        colorSeparator != null ? colorSeparator : UiConfigRepository.getDefaultConfig(uiConfigOnSubscribe.uiConfigRepository).getColorSeparator(),
                        colorTag != null ? colorTag : UiConfigRepository.getDefaultConfig(uiConfigOnSubscribe.uiConfigRepository).getColorTag(),
                        colorTagText != null ? colorTagText : UiConfigRepository.getDefaultConfig(uiConfigOnSubscribe.uiConfigRepository).getColorTagText(),
                        colorCard != null ? colorCard : UiConfigRepository.getDefaultConfig(uiConfigOnSubscribe.uiConfigRepository).getColorCard(),
                        timestamp * 1000L);

                // After onSuccess the emitter disposes itself and runs the ListenerRemover, so
                // this listener gets no further changes.
                emitter.onSuccess(uiConfig);
            } catch (IllegalArgumentException e) {
                emitter.onError(e);
            }
        }
    }

    @Override
    public void onCancelled(final DatabaseError error) {
        // Converts the database error into an exception so the Single fails with it.
        emitter.onError(error.toException());
    }
}
