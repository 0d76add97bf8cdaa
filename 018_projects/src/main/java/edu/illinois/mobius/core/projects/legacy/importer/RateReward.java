/*
 * Reads a rate reward as two length-prefixed texts, a predicate and then a function. Each is given
 * as a character-count line followed by exactly that many characters, and Print writes both to
 * standard output.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;

public class RateReward
{
   public RateReward() {}
   public RateReward(BufferedReader In) throws IOException {
      String Buffer = In.readLine();
      Integer numCh = Integer.valueOf(Buffer);
      int Num = numCh.intValue();
      char[] LineBuffer = new char[Num+2];
      int i = 0;
      while (i < Num) i += In.read(LineBuffer, i, Num-i);
      Predicate = new String(LineBuffer, 0, Num);
      LineBuffer = null;
      
      // The first readLine ends the line the predicate text sat on, and the second holds the
      // function's character count.
      Buffer = In.readLine();
      Buffer = In.readLine();
      
      numCh = Integer.valueOf(Buffer);
      Num = numCh.intValue();
      i = 0;
      LineBuffer = new char[Num+2];
      while (i < Num) i += In.read(LineBuffer, i, Num-i);
      Function = new String(LineBuffer, 0, Num);
      
      Buffer = In.readLine();
   }

   public void Print() {
      System.out.println("RateReward");
      System.out.println("Predicate");
      System.out.println(Predicate);
      System.out.println("Function");
      System.out.println(Function);
   }
   public String Predicate = "";
   public String Function = "";

   private static final boolean Debug = false;
}
