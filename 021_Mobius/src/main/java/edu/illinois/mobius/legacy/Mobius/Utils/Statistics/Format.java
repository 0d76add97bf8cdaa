package edu.illinois.mobius.legacy.Mobius.Utils.Statistics;

import java.util.Locale;

/**
 * Formats numbers with a C printf-style pattern such as "%1.2f". The decimal point is always a
 * point, whatever the default locale.
 */
public class Format {

  private String pattern;

  public Format(String pattern) {
    this.pattern = pattern;
  }

  public String form(double x) {
    return String.format(Locale.US, pattern, x);
  }
}
