/*
 * Represents a PEPA rate as one of two kinds: a specified rate holding a concrete Double, or an
 * unspecified rate holding a Double weight that is printed as a multiple of "T". Every operation
 * reads the typeTag of this rate and of the argument in nested switches, then casts to Spec or
 * Unspec to reach the value. The mixing rules differ per operation: plus and minus need both rates
 * of the same kind, times allows at most one unspecified rate, and div turns two unspecified rates
 * into a specified ratio. Instances are built through the static Spec and Unspec factories.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

/*
 * Class:
 *  Rate
 * inv:
 *  r1.plus(r2).elem == r1.elem + r2.elem
 *  r1.minus(r2).elem == r1.elem - r2.elem
 *  r1.div(r2).elem == r1.elem / r2.elem
 *  r1.min(r2).elem == r1.elem < r2.elem ? r1.elem : r2.elem
 *  ...
 */

public class Rate implements Comparable<Rate> {
    /**
     * Suffix added after the weight of an unspecified rate, so Unspec(2.0) prints as "2.0*T".
     */
    private String rateUnspecStr = "T";

    /**
     * compareTo orders by these tag values, so every specified rate sorts before every unspecified
     * one.
     */
    public static final int SPEC = 1;
    public static final int UNSPEC = 2;
    /**
     * Set once by the constructor; each cast in the methods below relies on Spec always carrying
     * SPEC and Unspec always carrying UNSPEC.
     */
    public final int typeTag;
    static Rate Spec(Double elem) { return new Spec(elem); }
    static Rate Unspec(Double elem) { return new Unspec(elem); }
    static Rate Spec(double elem) { return Spec(new Double(elem)); }
    static Rate Unspec(double elem) { return Unspec(new Double(elem)); }

    /**
     * Only specified rates have a concrete value; asking an unspecified rate throws an Error
     * instead of returning its weight.
     */
    public Double specValue() {
        switch(typeTag) {
        case SPEC:
            Spec spec = (Spec) this;
            Double r = spec.elem;
            return r;
        case UNSPEC:
            throw new Error("Tried to get concrete value of unspecified rate " + this.toString());
        default:
            throw new Error();
        }
    }

    /**
     * A specified rate always counts as smaller than an unspecified one, whatever their numbers:
     * Spec(3).min(Unspec(1)) returns the Spec(3) object. The result is one of the two operands,
     * not a new rate.
     */
    public Rate min(Rate r) {
        switch(typeTag) {
        case SPEC:
            Double r1 = ((Spec)this).elem;
            switch(r.typeTag) {
            case SPEC:
                Double r2 = ((Spec)r).elem;
                // On a tie the argument r is returned, not this.
                if(r1 < r2) {
                    return this;
                } else {
                    return r;
                }
            case UNSPEC:
                return this;
            default:
                throw new Error();
            }
        case UNSPEC:
            Double ur1 = ((Unspec)this).elem;
            switch(r.typeTag) {
            case SPEC:
                return r;
            case UNSPEC:
                Double ur2 = ((Unspec)r).elem;
                if(ur1 < ur2) {
                    return this;
                } else {
                    return r;
                }
            default:
                throw new Error();
            }
        default:
            throw new Error();
        }
    }

    /**
     * Adding a specified rate to an unspecified one throws an Error; same-kind sums keep their
     * kind, e.g. 1.5T + 2T = 3.5T.
     */
    public Rate plus(Rate r) {
        switch(typeTag) {
        case SPEC:
            Double r1 = ((Spec)this).elem;
            switch(r.typeTag) {
            case SPEC:
                Double r2 = ((Spec)r).elem;
                return Spec(new Double(r1.doubleValue() + r2.doubleValue()));
            case UNSPEC:
                throw new Error("Tried to add an unspecified and specified rate");
            default:
                throw new Error();
            }
        case UNSPEC:
            Double ur1 = ((Unspec)this).elem;
            switch(r.typeTag) {
            case SPEC:
                throw new Error("Tried to add an unspecified and specified rate");
            case UNSPEC:
                Double ur2 = ((Unspec)r).elem;
                return Unspec(new Double(ur1.doubleValue() + ur2.doubleValue()));
            default:
                throw new Error();
            }
        default:
            throw new Error();
        }
    }

    /**
     * Same kind rules as plus: 5.0 - 2.0 gives Spec(3.0), and mixing kinds throws.
     */
    public Rate minus(Rate r) {
        switch(typeTag) {
        case SPEC: {
            Double r1 = ((Spec)this).elem;
            switch(r.typeTag) {
            case SPEC:
                Double r2 = ((Spec)r).elem;
                return Spec(new Double(r1.doubleValue() - r2.doubleValue()));
            case UNSPEC:
                throw new Error("Tried to subtract with an unspecified and specified rate");
            default:
                throw new Error();
            }
        }
        case UNSPEC: {
            Double r1 = ((Unspec)this).elem;
            switch(r.typeTag) {
            case SPEC:
                throw new Error("Tried to subtract with an unspecified and specified rate");
            case UNSPEC:
                Double r2 = ((Unspec)r).elem;
                return Unspec(new Double(r1.doubleValue() - r2.doubleValue()));
            default:
                throw new Error();
            }
        }
        default:
            throw new Error();
        }
    }

    /**
     * Unspec/Spec keeps the weight unspecified (2T / 4 = 0.5T), Unspec/Unspec cancels T to give a
     * specified ratio (3T / 1.5T = Spec(2.0)), and Spec/Unspec throws. Division by zero follows
     * double arithmetic and yields infinity or NaN, not an Error.
     */
    public Rate div(Rate r) {
        switch(typeTag) {
        case SPEC: {
            Double r1 = ((Spec)this).elem;
            switch(r.typeTag) {
            case SPEC:
                Double r2 = ((Spec)r).elem;
                return Spec(new Double(r1.doubleValue() / r2.doubleValue()));
            case UNSPEC:
                throw new Error("Tried to divide a specified by an unspecified rate");
            default:
                throw new Error();
            }
        }
        case UNSPEC: {
            Double r1 = ((Unspec)this).elem;
            switch(r.typeTag) {
            case SPEC: {
                Double r2 = ((Spec)r).elem;
                return Unspec(new Double(r1.doubleValue() / r2.doubleValue()));
            }
            case UNSPEC: {
                Double r2 = ((Unspec)r).elem;
                return Spec(new Double(r1.doubleValue() / r2.doubleValue()));
            }
            default:
                throw new Error();
            }
        }
        default:
            throw new Error();
        }
    }

    /**
     * Exactly one unspecified operand yields an unspecified result (2 * 3T = 6T); two unspecified
     * operands throw an Error.
     */
    public Rate times(Rate r) {
        switch(typeTag) {
        case SPEC: {
            Double r1 = ((Spec)this).elem;
            switch(r.typeTag) {
            case SPEC: {
                Double r2 = ((Spec)r).elem;
                return Spec(new Double(r1.doubleValue() * r2.doubleValue()));
            }
            case UNSPEC: {
                Double r2 = ((Unspec)r).elem;
                return Unspec(new Double(r1.doubleValue() * r2.doubleValue()));
            }
            default:
                throw new Error();
            }
        }
        case UNSPEC: {
            Double r1 = ((Unspec)this).elem;
            switch(r.typeTag) {
            case SPEC:
                Double r2 = ((Spec)r).elem;
                return Unspec(new Double(r1.doubleValue() * r2.doubleValue()));
            case UNSPEC:
                throw new Error("Tried to multiply two unspecified rates");
            default:
                throw new Error();
            }
        }
        default:
            throw new Error();
        }
    }

    /**
     * Rates of different kinds are never equal; values are compared with Double.equals, so NaN
     * matches NaN while 0.0 and -0.0 differ.
     */
    public boolean equals(Rate r) {
        switch(typeTag) {
        case SPEC: {
            Double w = ((Spec)this).elem;
            switch(r.typeTag) {
            case SPEC:
                Double ra = ((Spec)r).elem;
                return w.equals(ra);
            default:
                return false;
            }
        }
        case UNSPEC: {
            Double w = ((Unspec)this).elem;
            switch(r.typeTag) {
            case SPEC:
                return false;
            case UNSPEC:
                Double wa = ((Unspec)r).elem;
                return w.equals(wa);
            default:
                return false;
            }
        }
        default:
            throw new Error();
        }
    }

    /**
     * Tag first, then value: Spec(100.0) compares below Unspec(0.1).
     */
    @Override
    public int compareTo(Rate r) {
        if(typeTag < r.typeTag) {
            return -1;
        }
        if(typeTag > r.typeTag) {
            return 1;
        }
        switch(typeTag) {
        case SPEC: {
            Double meelem = ((Spec) this).elem;
            Double relem = ((Spec) r).elem;
            return meelem.compareTo(relem);
        }
        case UNSPEC: {
            Double meelem = ((Unspec) this).elem;
            Double relem = ((Unspec) r).elem;
            return meelem.compareTo(relem);
        }
        default:
            throw new Error();
        }
    }

    /**
     * Any unspecified rate is greater than any specified rate, and a specified rate is never
     * greater than an unspecified one.
     */
    public boolean greaterThan(Rate r) {
        switch(typeTag) {
        case SPEC: {
            Double w = ((Spec)this).elem;
            switch(r.typeTag) {
            case SPEC:
                Double ra = ((Spec)r).elem;
                // The Doubles are unboxed, so a NaN on either side makes this false.
                if(w > ra) {
                    return true;
                } else {
                    return false;
                }
            default:
                return false;
            }
        }
        case UNSPEC: {
            Double w = ((Unspec)this).elem;
            switch(r.typeTag) {
            case UNSPEC:
                Double ra = ((Unspec)r).elem;
                if(w > ra) {
                    return true;
                } else {
                    return false;
                }
            default:
                return true;
            }
        }
        default:
            throw new Error();
        }
    }

    /**
     * Specified rates print their plain value; unspecified rates print weight followed by "*" and
     * the suffix.
     */
    @Override
    public String toString() {
        switch(typeTag) {
        case SPEC:
            Double r = ((Spec) this).elem;
            return r.toString();
        case UNSPEC:
            Double w = ((Unspec) this).elem;
            return w + "*" + rateUnspecStr;
        default:
            throw new Error();
        }
    }

    /**
     * Package-private; the only callers shown are the Spec and Unspec constructors, which fix the
     * tag to match their class.
     */
    Rate(int typeTag) {
        this.typeTag = typeTag;
    }

    /**
     * Concrete value holder for specified rates.
     */
    static class Spec extends Rate {
        Double elem;
        Spec(Double elem) {
            super(SPEC);
            this.elem = elem;
        }
    }

    /**
     * Weight holder for unspecified rates.
     */
    static class Unspec extends Rate {
        Double elem;
        Unspec(Double elem) {
            super(UNSPEC);
            this.elem = elem;
        }
    }
}
