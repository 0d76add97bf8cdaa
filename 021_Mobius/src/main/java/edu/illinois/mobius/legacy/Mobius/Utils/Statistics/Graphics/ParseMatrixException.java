/*
 * Checked exception whose only content is the message string handed to Exception.
 */
package edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Graphics;

public class ParseMatrixException extends Exception {
  
  private static final long serialVersionUID = -4265974197489603308L;

  public ParseMatrixException (String str) {
    super(str);
  }

}
