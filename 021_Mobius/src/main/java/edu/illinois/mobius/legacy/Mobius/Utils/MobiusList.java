/*
 * AWT List that sizes itself from its own Dimension, can cap its length by dropping the oldest
 * row, and, in single-select mode unless awtFunctionality is set, rewrites each selection change
 * from the modifier keys of the last mouse press. MouseClickChecker stores those keys on press,
 * and SelectedChecker reads them together with the beginningSelection anchor when the item event
 * arrives. Around its own select and deselect calls, SelectedChecker detaches the listeners added
 * through addPreventableItemListener and reattaches them afterwards.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.List;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class MobiusList extends List
{
  private static final long serialVersionUID = -2263508334494103493L;
  
  /**
   * Row cap used by add; -1 means no cap.
   */
  protected int MaxSize = -1;
  public boolean awtFunctionality = false;


  public MobiusList()
    {
      super();
      setDefault();
    }

  public MobiusList(int rows)
    {
      super(rows);
      setDefault();
      // Height is 16 pixels a row plus 4, so 5 rows give 84. This must follow setDefault, which
      // replaces TheDimension with a new 100 by 50.
      setHeight((rows * 16) + 4);
    }

  public MobiusList(int rows, boolean multipleMode)
    {
      super(rows, multipleMode);
      setDefault();
      // setDefault forces single-select mode, so the requested mode is set again afterwards.
      setMultipleMode(multipleMode);
      setHeight((rows * 16) + 4);
    }

  public MobiusList(int rows, boolean multiple, int max)
    {
      super(rows, multiple);
      MaxSize = max;
      setDefault();
      setMultipleMode(multiple);
    }


  public boolean hasItem(String s)
    {
      int TheCount = getItemCount();
      for(int counter = 0; counter < TheCount; counter++)
        {
          if(this.getItem(counter).equals(s))
            {
              return true;
            }
        }
      return false;
    }


  /**
   * Once the count passes the cap, row 0 is dropped and the last row is scrolled into view. With
   * MaxSize 3 and rows a, b, c, adding d leaves b, c, d.
   */
  public void add(String item)
    {
      super.add(item);
      if(MaxSize > -1)
        {
          if(getItemCount() > MaxSize)
            {
              remove(0);
            }
          makeVisible(getItemCount() - 1);
        }
    }


  public void removeAll()
    {
      if(getItemCount() > 0)
        {
          super.removeAll();
        }
    }




  public void resize(int x, int y)
    {
      setSize(x, y);
    }

  /**
   * Only records the size, which the layout reads back through getPreferredSize and
   * getMinimumSize; both return this same Dimension object.
   */
  public void setSize(int x, int y)
    {
      TheDimension.width = x;
      TheDimension.height = y;
    }

  public void setWidth(int x)
    {
      TheDimension.width = x;
    }

  public void setHeight(int y)
    {
      TheDimension.height = y;
    }


  public Dimension getMinimumSize()
    {
      return TheDimension;
    }

  public Dimension getPreferredSize()
    {
      return TheDimension;
    }


  protected Dimension TheDimension = new Dimension(100, 50);


  /**
   * Each constructor calls this before setting size or mode, because it resets both and attaches
   * the two internal listeners.
   */
  protected void setDefault()
    {
      setMultipleMode(false);
      TheDimension = new Dimension(100, 50);
      setBackground(Color.white);
      setForeground(Color.black);
      addMouseListener(lclicked);
      addItemListener(lselected);
    }


  //Methods to change the list (kind of reset/update)

  public void setList(Vector<String> theList)
    {
      // Goes through the overriding add, so the cap applies while rebuilding; with MaxSize 2, the
      // list a, b, c leaves b and c.
      this.removeAll();

      for(int i = 0; i < theList.size(); i++)
        {
          this.add(theList.elementAt(i));
        }
    }


  //Preventable listeners

  protected Vector<ItemListener> listOfListeners = new Vector<ItemListener>();


  /**
   * Also recorded here so that preventListening and restoreListening can detach and reattach it;
   * listeners added with plain addItemListener stay attached throughout.
   */
  public synchronized void addPreventableItemListener(ItemListener l)
    {
      super.addItemListener(l);
      listOfListeners.addElement(l);
    }


  public synchronized void removePreventableItemListener(ItemListener l)
    {
      super.removeItemListener(l);
      listOfListeners.removeElement(l);
    }


  protected synchronized void preventListening()
    {
      for(int i = 0; i < listOfListeners.size(); i++)
        {
          super.removeItemListener(listOfListeners.elementAt(i));
        }
    }


  protected synchronized void restoreListening()
    {
      for(int i = 0; i < listOfListeners.size(); i++)
        {
          super.addItemListener(listOfListeners.elementAt(i));
        }
    }


  //The listener for user clicking action

  protected MouseClickChecker lclicked = new MouseClickChecker();
  /**
   * Modifier keys of the latest mouse press, assumed to be recorded before the item event that the
   * press causes.
   */
  boolean ControlDown = false;
  boolean ShiftDown = false;

  class MouseClickChecker extends MouseAdapter
    {
      public void mousePressed(MouseEvent e)
        {
          ControlDown = e.isControlDown();
          ShiftDown = e.isShiftDown();
        }
    }


  //The listener for user selection action

  protected SelectedChecker lselected = new SelectedChecker();

  class SelectedChecker implements ItemListener
    {
      public void itemStateChanged(ItemEvent e)
        {
          //when awtFunctionality is true, it behaves like a normal java.awt.List. Otherwise,
          //the selection is handled here using the Control and Shift state of the last click
          if(!isMultipleMode() && !awtFunctionality)
            {
              preventListening();
              if(!ControlDown || beginningSelection <= -1)
                {
                  // Shift with an anchor clears the selection, then selects from the lower to the
                  // higher of anchor and clicked row. Anchor 2 with click 5, or anchor 5 with
                  // click 2, both select rows 2 to 5.
                  if(ShiftDown && beginningSelection > -1)
                    {
                      int endSelection = new Integer(e.getItem().toString());

                      int toDeselect[] = getSelectedIndexes();
                      int numSelected = toDeselect.length;
                      for(int i = 0; i < numSelected; i++)
                        {
                          deselect(toDeselect[i]);
                        }

                      if(endSelection > beginningSelection)
                        {
                          select(beginningSelection);
                        }
                      else
                        {
                          select(endSelection);
                        }

                      if(endSelection > beginningSelection)
                        {
                          for(int i = beginningSelection + 1; i <= endSelection; i++)
                            {
                              select(i);
                            }
                        }
                      else
                        {
                          for(int i = endSelection + 1; i <= beginningSelection; i++)
                            {
                              select(i);
                            }
                        }
                    }
                  else
                    {
                      // Without Shift, or with no anchor yet, the clicked row becomes the anchor
                      // and the only selection. The event item carries that row's index as an
                      // Integer.
                      beginningSelection = new Integer(e.getItem().toString());
                      int toDeselect[] = getSelectedIndexes();
                      int numSelected = toDeselect.length;
                      for(int i = 0; i < numSelected; i++)
                        {
                          deselect(toDeselect[i]);
                        }
                      select(beginningSelection);
                    }
                }
              else
                {
                  // Control with an anchor, Shift ignored, moves the anchor to the clicked row
                  // without clearing other selections.
                  beginningSelection = new Integer(e.getItem().toString());
                  if(!isIndexSelected(beginningSelection))
                    {
                      deselect(beginningSelection);
                    }
                  else
                    {
                      select(beginningSelection);
                    }
                }

              restoreListening();
            }
        }
    }


  /**
   * Stays -1 until a click outside the Shift-range case sets it.
   */
  int beginningSelection = -1;

  //End of MobiusList class
}
