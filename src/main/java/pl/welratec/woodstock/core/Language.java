/*
 * Lists the app's two languages, each with a symbol and a string resource for its label, and picks
 * one text out of a per-language pair. The current language comes from the symbol stored in
 * AppPreferences, resolved by the Companion's fromSymbol; the enum's static fromSymbol only
 * forwards to it. Objects implementing LanguageContract supply one text per language, and localize
 * returns the one for this constant.
 */
package pl.welratec.woodstock.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.config.data.AppPreferences;

public enum Language {

    PL("pl", R.string.polish),
    EN("en", R.string.english);

    public static Language fromSymbol(String symbol) {
        return Language.Companion.fromSymbol(symbol);
    }

    public static final Companion Companion = new Companion(null);

    private final String symbol;

    private final int labelRes;

    Language(String languageSymbol, int label) {
        this.symbol = languageSymbol;
        this.labelRes = label;
    }

    public final String getSymbol() {
        return this.symbol;
    }

    /**
     * A new constant needs a matching getter in LanguageContract and a case here; without the case
     * it reaches the default branch and throws.
     */
    public final String localize(LanguageContract languageContract) {
        Intrinsics.checkParameterIsNotNull(languageContract, "languageContract");
        switch (this) {
            case PL:
                return languageContract.getPl();
            case EN:
                return languageContract.getEn();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final int getLabelRes() {
        return labelRes;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Reads preferences through App.appContext on every call, so the result follows the latest
         * stored symbol.
         */
        public final Language getCurrent() {
            return Companion.fromSymbol(
                    (new AppPreferences(App.appContext)).getLanguage());
        }

        // Falls back to English when no language matches the symbol
        public final Language fromSymbol(String language) {
            Intrinsics.checkParameterIsNotNull(language, "language");
            Language[] values = Language.values();
            Language match = null;

            for (Language candidate : values) {
                // Matching uses equals, so it is case-sensitive: "pl" gives PL but "PL" falls back
                // to EN.
                if (Intrinsics.areEqual(candidate.getSymbol(), language)) {
                    match = candidate;
                    break;
                }
            }
            if (match != null) {
                return match;
            } else {
                return EN;
            }
        }
    }

    public interface LanguageContract {
        String getPl();

        String getEn();
    }
}
