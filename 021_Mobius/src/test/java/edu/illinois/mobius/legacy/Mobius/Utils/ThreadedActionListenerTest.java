/*
 * Checks that a ThreadedActionListener runs its wrapped listener once for each of 20000 events
 * queued back to back.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import static org.junit.Assert.assertEquals;

import java.awt.event.ActionEvent;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** Button presses queued in quick succession all run on the action thread, each with its own event. */
public class ThreadedActionListenerTest {

  @Test(timeout = 60000)
  public void everyQueuedActionRuns() throws InterruptedException {
    final int presses = 20000;
    final AtomicInteger run = new AtomicInteger();
    ThreadedActionListener listener = new ThreadedActionListener(e -> run.incrementAndGet());
    for (int i = 0; i < presses; i++) {
      listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "Press"));
    }
    // Actions may finish after actionPerformed returns, so the count is polled until it matches
    // the presses or ten seconds pass.
    long end = System.currentTimeMillis() + 10000;
    while (run.get() < presses && System.currentTimeMillis() < end) {
      Thread.sleep(10);
    }
    assertEquals(presses, run.get());
  }
}
