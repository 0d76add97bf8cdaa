/*
 * Reads a subnet description in a fixed order. First come the name line, then a count and that
 * many place names, then a count and that many Activity records. Last is a count of reward lists,
 * each with its own count and that many RateReward records. Print writes the same structure to
 * standard output.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Vector;

public class Subnets
{
   public Subnets() {
   }
   public Subnets(BufferedReader In) throws IOException {
      // Example input: name line S1, then 2, p1 and p2, then 0 activities, then 1 list holding
      // count 1 and one rate reward. Every count line must parse as an integer, or Integer.valueOf
      // throws.
      Name = In.readLine();
      String Buffer = In.readLine();
      int Num = Integer.valueOf(Buffer).intValue();
      for (int i = 0; i < Num; i++)
         Places.addElement(In.readLine());
      
      Buffer = In.readLine();
      Num = Integer.valueOf(Buffer).intValue();
      for (int i = 0; i < Num; i++)
         Activities.addElement(new Activity(In));
      
      Buffer = In.readLine();
      Num = Integer.valueOf(Buffer).intValue();
      for (int i = 0; i < Num; i++) {
         Vector<RateReward> RateList = new Vector<RateReward>();
         Buffer = In.readLine();
         int RateNum = Integer.valueOf(Buffer).intValue();
         for (int j = 0; j < RateNum; j++)
            RateList.addElement(new RateReward(In));
         Rewards.addElement(RateList);
         RateList = null;
      }
   }
   public void Print() {
      System.out.println("Subnet "+Name);
      System.out.println(Places.size()+" Places");
      for (int i = 0; i < Places.size(); i++)
         System.out.println(Places.elementAt(i));
      
      System.out.println(Activities.size()+" Activities");
      for (int i = 0; i < Activities.size(); i++) {
         Activity temp = Activities.elementAt(i);
         temp.Print();
      }
      System.out.println(Rewards.size()+" RateRewards Lists");
      for (int i = 0; i < Rewards.size(); i++) {
         Vector<RateReward> temp = Rewards.elementAt(i);
         System.out.println(temp.size()+" RateRewards");
         for (int j = 0; j < temp.size(); j++) {
            RateReward temp2 = temp.elementAt(j);
            temp2.Print();
         }
      }   
   }
   
   public String Name = "";
   public Vector<String> Places = new Vector<String>();
   public Vector<Activity> Activities = new Vector<Activity>();
   /**
    * Holds one inner vector per reward list, in file order.
    */
   public Vector<Vector<RateReward>> Rewards = new Vector<Vector<RateReward>>();
   
   private static final boolean Debug = false;
}
