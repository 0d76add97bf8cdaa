/*
 * Maps each PEPA parser token name to a fixed int code. The 45 constants use each value from 0 to
 * 44 exactly once, listed out of numeric order, so every code identifies a single token name.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

/**
 * Symbol constants of the PEPA parser.
 */
public class sym {
    /**
     * The order of declarations does not follow the codes; a new constant must take a value not
     * already used below.
     */
    public final static int MULT = 16;
    public final static int EQUALS = 8;
    public final static int EQUALSEQUALS = 26;
    public final static int LSET = 24;
    public final static int HIDE = 18;
    public final static int HASH = 19;
    public final static int LPAREN = 5;
    public final static int SEMI = 7;
    public final static int MINUS = 15;
    public final static int ETIMES = 32;
    public final static int EUMINUS = 34;
    public final static int RPAREN = 6;
    public final static int RCOOP = 12;
    public final static int NORM = 22;
    public final static int UNIF = 23;
    public final static int ELT = 28;
    public final static int NUMB = 43;
    public final static int EOR = 37;
    public final static int COMMA = 2;
    public final static int PERC = 20;
    public final static int IMPLIES = 27;
    public final static int EXP = 21;
    public final static int DOT = 3;
    /**
     * End of input has code 0 and the error symbol code 1, the two lowest values.
     */
    public final static int EOF = 0;
    public final static int error = 1;
    public final static int EPLUS = 30;
    public final static int FGUARD = 40;
    public final static int ENOT = 38;
    public final static int EAND = 36;
    public final static int RSET = 25;
    public final static int TOP = 4;
    public final static int LBRACK = 13;
    public final static int PAR = 10;
    /**
     * YYEOF has its own code, 41, separate from EOF at 0.
     */
    public final static int YYEOF = 41;
    public final static int ASSIGNS = 35;
    public final static int EDIV = 33;
    public final static int RBRACK = 14;
    public final static int STRN = 42;
    public final static int QUEST = 39;
    public final static int NOTEQUALS = 9;
    /**
     * INTNUMB takes 44, the highest code in use.
     */
    public final static int INTNUMB = 44;
    public final static int EMINUS = 31;
    public final static int SUM = 17;
    public final static int LCOOP = 11;
    public final static int EGT = 29;
}
