/*
 * Represents an optional value as a base class with two nested subclasses, None and Some, which
 * are built through the static factories. The typeTag set by each subclass constructor drives the
 * switch in equals and toString. Those methods downcast to Some to reach the stored value.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

/** Class for Option, supporting None and Some pattern matching
 */
public class Option {
    public static Option None() {
        return new None();
    }

    public static Option Some(Object x) {
        return new Some(x);
    }

    public static final int NONE = 1;
    public static final int SOME = 2;

    final public int typeTag;

    public boolean equals(Option y) {
        boolean res = false;
        switch (this.typeTag) {
            case NONE:
                switch (y.typeTag) {
                case NONE:
                    res = true;
                    break;
                default:
                    res = false;
                    break;
                }
                break;
            case SOME:
                if (y.typeTag == SOME) {
                    // Two Some values are equal when their payloads are equal by the payload's own
                    // equals; a Some never equals a None, because res keeps its initial false.
                    res = ((Some)this).value.equals(((Some)y).value);
                }
                break;
        }
        return res;
    }

    @Override
    public String toString() {
        String res = "";
        switch (this.typeTag) {
         case NONE:
             res = "None";
             break;
         case SOME:
             // The payload is rendered with its own toString, so Some(3) prints as Some(3).
             res = "Some(" + ((Some)this).value.toString() + ")";
             break;
        }
        return res;
    }

  public static class None extends Option {
    public None() { super(NONE); }
  }
  public static class Some extends Option {
    public Some(Object value) { super(SOME); this.value = value; }
    public Object value;
  }

   public Option(int typeTag) {
       this.typeTag = typeTag;
   }

} // end Option
