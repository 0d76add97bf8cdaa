/*
 * Twelve shared fonts: SansSerif and Monospaced, plain and bold, each in three steps whose point
 * sizes come from sansSizes and monoSizes. The constructor is private, so every instance is one of
 * these, and each keeps its step index and weight. larger, smaller, bold and plain look up the
 * table for the font's family and weight and index it by that step, returning a shared instance
 * instead of building a new font.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import java.awt.Font;

public class MobiusFont extends Font
{
	private static final long serialVersionUID = -8002422340886808904L;

	public static final int SMALL = 0;
    public static final int MEDIUM = 1;
    public static final int LARGE = 2;

    /**
     * Point sizes indexed by SMALL, MEDIUM and LARGE; the constructor picks sansSizes only for the
     * name SansSerif, so medium bold sans gets 14 points and large mono gets 18.
     */
    protected static final int[] sansSizes =  { 11, 14, 18 };
    protected static final int[] monoSizes = { 10, 12, 18 };

    private static final String sans = "SansSerif";
    private static final String mono = "Monospaced";

    public static MobiusFont smallSansFont =
	new MobiusFont(sans, PLAIN, SMALL);
    public static MobiusFont mediumSansFont =
	new MobiusFont(sans, PLAIN, MEDIUM);
    public static MobiusFont largeSansFont =
	new MobiusFont(sans, PLAIN, LARGE);
    public static MobiusFont smallMonoFont =
	new MobiusFont(mono, PLAIN, SMALL);
    public static MobiusFont mediumMonoFont =
	new MobiusFont(mono, PLAIN, MEDIUM);
    public static MobiusFont largeMonoFont =
	new MobiusFont(mono, PLAIN, LARGE);

    public static MobiusFont smallBoldSansFont =
	new MobiusFont(sans, BOLD, SMALL);
    public static MobiusFont mediumBoldSansFont =
	new MobiusFont(sans, BOLD, MEDIUM);
    public static MobiusFont largeBoldSansFont =
	new MobiusFont(sans, BOLD, LARGE);
    public static MobiusFont smallBoldMonoFont =
	new MobiusFont(mono, BOLD, SMALL);
    public static MobiusFont mediumBoldMonoFont =
	new MobiusFont(mono, BOLD, MEDIUM);
    public static MobiusFont largeBoldMonoFont =
	new MobiusFont(mono, BOLD, LARGE);

    /**
     * Declared after the individual fonts because static initializers run in textual order; placed
     * earlier, these arrays would hold nulls.
     */
    protected static final MobiusFont[] sansFonts = {
	smallSansFont, mediumSansFont, largeSansFont };
    protected static final MobiusFont[] monoFonts = {
	smallMonoFont, mediumMonoFont, largeMonoFont };

    protected static final  MobiusFont[] sansBoldFonts = {
	smallBoldSansFont, mediumBoldSansFont, largeBoldSansFont };
    protected static final MobiusFont[] monoBoldFonts = {
	smallBoldMonoFont, mediumBoldMonoFont, largeBoldMonoFont };

    /**
     * Holds the step index 0 to 2, not points; it hides Font's own protected size field, so
     * getSize still returns the point size.
     */
    protected int size;
    protected int weight;

    private MobiusFont(String name, int weight, int size)
    {
	super(name, weight,
	      (name.equals("SansSerif") ? sansSizes[size]
	       :  monoSizes[size]));
	this.weight = weight;
	this.size = size;
    }

    /**
     * Any family name other than Monospaced maps to the SansSerif tables.
     */
    protected MobiusFont[] getArray(MobiusFont f)
    {
	MobiusFont[] fa;

	if (f.getName().equals("Monospaced"))
	{
	    if (f.weight == PLAIN)
	    {
		fa = MobiusFont.monoFonts;
	    }
	    else
	    {
		fa = MobiusFont.monoBoldFonts;
	    }
	}
	else
	{
	    if (f.weight == PLAIN)
	    {
		fa = MobiusFont.sansFonts;
	    }
	    else
	    {
		fa = MobiusFont.sansBoldFonts;
	    }
	}
	return fa;
    }

    public MobiusFont larger()
    {
	MobiusFont[] fa = getArray(this);

	// Clamps at the top step: largeSansFont.larger() returns itself, while smallSansFont.larger()
	// returns fa[1], mediumSansFont.
	if (size >= fa.length - 1)
	{
	    return this;
	}

	return fa[size+1];
    }

    public MobiusFont smaller()
    {
	MobiusFont[] fa = getArray(this);

	if (size <= 0)
	{
	    return this;
	}

	return fa[size-1];
    }

    public MobiusFont bold()
    {
	// Keeps the step index, so mediumSansFont.bold() gives mediumBoldSansFont; a font that is
	// already bold is returned unchanged.
	if (weight == PLAIN)
	{
	    if (getName().equals("Monospaced"))
	    {
		return (MobiusFont.monoBoldFonts[size]);
	    }
	    else
	    {
		return (MobiusFont.sansBoldFonts[size]);
	    }
	}
	else
	{
	    return this;
	}
    }

    public MobiusFont plain()
    {
	if (weight == BOLD)
	{
	    if (getName().equals("Monospaced"))
	    {
		return (MobiusFont.monoFonts[size]);
	    }
	    else
	    {
		return (MobiusFont.sansFonts[size]);
	    }
	}
	else
	{
	    return this;
	}
    }
}
