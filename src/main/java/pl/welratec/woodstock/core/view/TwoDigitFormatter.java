/*
 * Formats a number as text padded to at least two digits, and can also be used as a one-argument
 * function.
 */
package pl.welratec.woodstock.core.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TwoDigitFormatter extends Lambda implements Function1 {

  public static final TwoDigitFormatter INSTANCE;

  static {
    INSTANCE = new TwoDigitFormatter();
  }

  TwoDigitFormatter() {
    super(1);
  }

  public final String format(long value) {
    String text = String.valueOf(value);
    // Only a one-character result is padded: 7 gives 07, 12 and 123 stay as they are, and -5 is
    // already two characters so it stays -5.
    boolean singleDigit = text.length() == 1;
    if (!singleDigit) {
      return text;
    } else {
      return (new StringBuilder()).append("0").append(value).toString();
    }
  }

  @Override
  public Object invoke(Object p1) {
    // Expects a Number; any other argument fails the cast.
    return this.format(((Number) p1).longValue());
  }
}
