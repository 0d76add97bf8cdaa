/*
 * Runs wrapped ActionListeners on one shared background thread instead of the caller's thread. The
 * first constructor call starts the single static ActionThread. Each actionPerformed queues the
 * event with its listener and wakes that thread. The thread handles queued pairs in arrival order
 * and waits whenever the queue is empty.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
  * Class to thread actions that need to occur after the user presses a button.
 */
public class ThreadedActionListener implements ActionListener
{
  ActionListener _listener;

  /**
   * Entries alternate: an ActionEvent followed by the listener to call with it.
   */
  private static Vector<Object> _actionQueue = null;
  private static ActionThread _actionThread = null;
  private static Object _actionMutex = new Object();
  private static boolean _actionRun;

  public ThreadedActionListener(ActionListener listener)
  {
    _listener = listener;

    // Holding the mutex means concurrent constructors create only one queue and thread.
    synchronized(_actionMutex)
    {
      if (_actionThread == null)
      {
        _actionRun = true;
        _actionQueue = new Vector<Object>();
        _actionThread = new ActionThread();
        _actionThread.start();
      }
    }
  }

  public void actionPerformed(ActionEvent event)
  {
    synchronized(_actionQueue)
    {
      _actionQueue.add(event);
      _actionQueue.add(_listener);
    }
    // wakeThread and waitForNotify synchronize on the same thread object, so notifyAll reaches the
    // waiting loop.
    _actionThread.wakeThread();
  }

  class ActionThread extends Thread
  {
    ActionThread()
    {
      super("ActionThread");
    }

    public void run()
    {
      while (_actionRun)
      {
        try
        {
          ActionEvent event;
          ActionListener listener;

          if (_actionQueue.size() > 0)
          {
            // The two removes take one event and its listener, keeping the alternating layout.
            event = (ActionEvent)_actionQueue.remove(0);
            listener = (ActionListener)_actionQueue.remove(0);
            listener.actionPerformed(event);
          }

          if (_actionQueue.size() == 0) waitForNotify();
        }
        catch (InterruptedException ie)
        {
          // An interrupt stops the loop; other listener exceptions are printed and the loop goes
          // on.
          _actionRun = false;
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }

    protected synchronized void waitForNotify()
      throws InterruptedException
    {
      if (_actionQueue.size() == 0) wait();
    }

    protected synchronized void wakeThread()
    {
      notifyAll();
    }
  }
}
