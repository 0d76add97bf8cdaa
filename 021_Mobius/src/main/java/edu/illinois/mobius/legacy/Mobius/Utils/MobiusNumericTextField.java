package edu.illinois.mobius.legacy.Mobius.Utils;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Text field that removes characters that cannot be part of a number.
 */
public class MobiusNumericTextField extends MobiusTextField
{
  private static final long serialVersionUID = 1835157673017489385L;
  
  public boolean negativesEnabled = false;

  public MobiusNumericTextField()
    {
      super();
      addTextListener(NumericTextListener);
      addKeyListener(NumericKeyListener);
    }

  public MobiusNumericTextField(String initialString)
    {
      super(initialString);
      addTextListener(NumericTextListener);
      addKeyListener(NumericKeyListener);
    }

  public MobiusNumericTextField(double initialNumber)
    {
      // Double.toString formats the initial value, so 5 shows as "5.0".
      super((new Double(initialNumber)).toString());
      addTextListener(NumericTextListener);
      addKeyListener(NumericKeyListener);
    }

  public void setNumber(double number)
    {
      setText((new Double(number)).toString());
    }

  public void setNegativeEnabled(boolean bool)
    {
      negativesEnabled = bool;
    }


  //The following listener checks for proper numeric values

  NumericTextListenerClass NumericTextListener = new NumericTextListenerClass();

  class NumericTextListenerClass implements TextListener
  {
    public void textValueChanged(TextEvent event)
      {
        // This is the character just before the caret, normally the one just typed.
        char theChar = CurrentChar();
        // A digit is always kept. A dot is kept only if it is the only dot. A minus is kept only
        // when negatives are enabled and the last minus is at index 0. Nothing happens on empty
        // text or with the caret at 0.
        if((getText().compareTo("") != 0) && (theChar != 0) && (!Character.isDigit(theChar))
           && ((!(theChar == '.')) || (getText().indexOf('.') != getText().lastIndexOf('.')))
           && ((!(theChar == '-')) || (getText().lastIndexOf('-') != 0) || (negativesEnabled == false)))
          {
            removeCurrentCharacter();
            // After a removal the caret goes to the end, not back to where it was.
            setCaretPosition(getText().length());
          }
      }
  };

  /**
   * Returns 0 when the caret is at the start, and the text listener treats 0 as nothing to check.
   */
  public char CurrentChar()
    {
      if(getCaretPosition() == 0)
        return 0;
      else
        return getText().charAt(getCaretPosition() - 1);
    }

  /**
   * Removes the character before the caret. "12a" with the caret at 3 becomes "12".
   */
  public void removeCurrentCharacter()
    {
      String temp = new String("");
      int position = getCaretPosition() - 1;
      if(position > 0)
        temp = getText().substring(0, position);
      temp += getText().substring(position + 1);
      setText(temp);
    }


  //Guard Against Non-Numerics by using Key Listener

  NumericKeyListenerClass NumericKeyListener = new NumericKeyListenerClass();

  class NumericKeyListenerClass extends KeyAdapter
  {
    public void keyTyped(KeyEvent event)
      {
        char theChar = event.getKeyChar();
        // The event is consumed and its char set to CHAR_UNDEFINED when a key other than a digit,
        // dot or minus is typed, a dot is typed while a dot already sits past index 0, or a minus
        // is typed past the start. Backspace is never blocked.
        if(((!Character.isDigit(theChar)) && (theChar != '.') && (!(theChar == '-'))) || ((theChar == '.') && (getText().indexOf('.') > 0)) || ((theChar == '-') && (getCaretPosition() > 0)))
          {
            if(!(theChar == '\b'))
              {
                event.setKeyChar('\uffff');
                event.consume();
              }
          }
      }
  };
}
