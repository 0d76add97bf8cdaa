/*
 * Holds two untyped values as public, mutable fields set by the constructor.
 */
package edu.illinois.mobius.study.doe.legacy;

class Pair {  
  public Object first;
  public Object second;
  
  public Pair(Object x, Object y) {
    first = x;
    second = y;
  }

}
