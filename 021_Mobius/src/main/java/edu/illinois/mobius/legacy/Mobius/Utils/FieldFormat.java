/*
 * Formats numbers and strings into fixed-width text columns. Each constructor builds a
 * DecimalFormat pattern from the `_zeros` run: one fixes only the fraction digits, the other also
 * fixes exponent digits and turns on scientific mode. `format(double)` right-aligns its result in
 * the field and `format(String)` left-aligns, both by cutting padding from the shared `_spaces`
 * string. A value already as wide as the field, or as wide as `_spaces`, is returned unpadded.
 * `formatHeader` centres a title between repeated copies of a symbol, and `main` prints sample
 * output for checking by eye.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import java.text.DecimalFormat;

public class 	FieldFormat
{
	/**
	 * Holds 80 blanks, and every padding run is a substring of it.
	 */
	static String _spaces = 
		new String("                                        ") +
		new String("                                        ");
	static String _zeros = new String("000000000000000");

	DecimalFormat _decimalFormat = new DecimalFormat();
	int _fieldWidth;
	boolean _sciMode;
	
	public FieldFormat(int fieldWidth, int fractionWidth)
	{
		_fieldWidth = fieldWidth;
		int zlen = FieldFormat._zeros.length();
		// Fraction digits are capped at 15, the length of `_zeros`; for example, a fractionWidth
		// of 3 gives the pattern "0.000".
		if (fractionWidth >= zlen) fractionWidth = zlen;
		_decimalFormat.applyPattern("0." + _zeros.substring(0, fractionWidth));
		_sciMode = false;
	}
	
	public FieldFormat(int fieldWidth, int fractionWidth, int exponentWidth)
	{
		_fieldWidth = fieldWidth;
		int zlen = FieldFormat._zeros.length();
		if (fractionWidth >= zlen) fractionWidth = zlen;
		// Only the fraction width is capped; for example, (18, 8, 2) gives "0.00000000E00".
		_decimalFormat.applyPattern("0." + _zeros.substring(0, fractionWidth)
				+"E"+_zeros.substring(0,exponentWidth));
		_sciMode = true;
	}

	public String format(double d)
	{
		String w;
	
		w = _decimalFormat.format(d);
		// DecimalFormat writes a minus sign for negative exponents but no plus sign for positive
		// ones. With a two-digit exponent, 'E' third from the end means the exponent is positive,
		// so one trailing blank keeps it as wide as a negative one ("E02 " versus "E-03").
		if (w.length() > 3 && _sciMode)
		{
			if (w.charAt(w.length() -3) == 'E')
			{
				/* positive exponent - add a blank */
				w=w+" ";
			}
		}
		int wlen = w.length();
		int slen = _spaces.length();
		String ret = w;
		// For example, with width 10, "-10.000" has 7 characters and gets `_spaces.substring(7,
		// 10)`, which is 3 blanks, in front.
		if (wlen < slen && wlen < _fieldWidth)
		{
			ret = _spaces.substring(wlen, _fieldWidth)+w;
		}
		return ret;
	}

	/**
	 * Left-aligns text by appending blanks up to the field width; longer text is returned
	 * unchanged.
	 */
	public String format(String in)
	{
		int nlen = in.length();
		int slen = _spaces.length();
		String ret = in;
		if (nlen < slen && nlen < _fieldWidth)
		{
			ret = in+_spaces.substring(nlen,_fieldWidth);
		}
		return ret;
	}
	
	/**
	 * For example, a 14-character title at width 76 gives diff 62, so 31 symbols go before it; the
	 * second loop starts at 45 and adds 31 after it. For an odd diff such as 5, the test n < 2.5
	 * puts 3 symbols before and 2 after. The counts assume a one-character symbol, and a title
	 * longer than width is returned as is.
	 */
	public static String formatHeader(String h, String symbol, int width)
	{
		int hlen = h.length();
		String first="";
		String last="";
		int diff, n;
		
		if (hlen > width)
			return h;
		else
		{
			diff = width - hlen;
			
			for (n = 0; n < diff*0.5; n++)
				first = first + symbol;
			
			n = hlen + first.length();
			
			for (; n < width; n++)
				last = last + symbol;
			
			return first + h + last;
		}
	}

	public static void main(String argv[])
	{
		double dlist[] = {
			-10.0, -1.0, 1.0, 0.5, 0.0, 0.1, 0.12, 0.123, 0.1234, 0.12345, 0.123456,
			1.345, 12.456, 123.567, 1234.678, 12345.789, 123456.890,
			1.23456e-2, 1.23456e-3, 1.23456e-4, 1.23456e-5, 1.23456e-6, 1.23456e-7, 1.23456e-8, 
			-0.01234559876544, -1.23456e-3, -1.23456e-4, -1.23456e-5, -1.23456e-6, 
			-1.23456e-7, -1.23456e-8, -1.23456e-9
		};

		String slist[] = {
			"ASDF",
			"ASDFASDF",
			"ASDFASDFASDF",
			"ASDFASDFASDFASDF"
		};

		
		int n;
		FieldFormat ff;

		System.out.println("TEST 1   Width=20  Fraction= 3");
		ff = new FieldFormat(20, 3);
		for (n = 0; n < dlist.length; n++)
		{
			System.out.println("number = "+ff.format(dlist[n]));
		}

		System.out.println("TEST 2   Width=10  Fraction= 3");
		ff = new FieldFormat(10, 3);
		for (n = 0; n < dlist.length; n++)
		{
			System.out.println("number = "+ff.format(dlist[n]));
		}

		System.out.println("TEST 2.1 Width= 9  Fraction= 3");
		ff = new FieldFormat(9, 3);
		for (n = 0; n < dlist.length; n++)
		{
			System.out.println("number = "+ff.format(dlist[n]));
		}

		System.out.println("TEST 3   Width= 5  Fraction= 5");
		ff = new FieldFormat(5, 5);
		for (n = 0; n < dlist.length; n++)
		{
			System.out.println("number = "+ff.format(dlist[n]));
		}

		ff = new FieldFormat(25, 0);
		for (n = 0; n < slist.length; n++)
		{
			System.out.println("text = "+ff.format(slist[n])+" = text.");
		}	
		System.out.println(formatHeader("This is a test","*",76));
		ff = new FieldFormat(18, 8, 2);		
		for (n = 0; n < dlist.length; n++)
		{
			System.out.println("sci = ["+ff.format(dlist[n])+"]");
		}	
	}

	
}
