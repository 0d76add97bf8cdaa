/*
 * Supplies the program's names and its version string, and splits and compares dotted version
 * strings. getMajor2Version drops the last dotted part, and getMinorVersion returns that part.
 * isNewVersion parses two strings into number arrays and compares them level by level. All state
 * is static, so every caller sees the same values.
 */
package edu.illinois.mobius.legacy.Mobius.Globals;

import java.util.StringTokenizer;

public class Globals
{

    static private String asciiName = "Mobius";
    static private String name = "M\u00F6bius";

    static private final String betaversion = "";
    static private final String version = "2.5";

    public static String logfile = ".mobius.log";

    public static final boolean value = true;

    static public String getASCIIName()
        {
            return asciiName;
        }

    static public String getBetaVersion()
        {
            return betaversion;
        }

    static public String getMajor2Version()
        {
            return (getMajor2Version (version));
        }

    /**
     * Only the last dotted part is dropped, and only when there are two or more dots. "2.5.1"
     * gives "2.5", while "2.5" or a string with no dot comes back whole.
     */
    static public String getMajor2Version (String myver)
        {
            if (myver.indexOf (".") == myver.lastIndexOf ("."))
                return myver;
            else
                return myver.substring (0, myver.lastIndexOf ("."));
        }

    /**
     * With the current "2.5", the first and last dot coincide, so this returns "0", not "5".
     */
    static public String getMinorVersion()
        {
            if (version.indexOf (".") == version.lastIndexOf ("."))
                return ("0");
            else
                return version.substring (version.lastIndexOf (".") + 1);
        }

    static public String getName()
        {
            return name;
        }

    static public String getVersion()
        {
            return version;
        }

    // check to see if newStr is newer than oldStr (formatted #.#.#, optionally with -Alpha/-Beta)
    // returns 0 if older, -1 if equal, and # of level if newer
    // (ie, 1=major ver, 2=minor, 3=point version, 4=alpha/beta stage)
    static public int isNewVersion (String oldstr, String newstr)
        {
            int ret = -1;
            int[] old3 = new int[4];
            int[] new3 = new int[4];
            // Slot 3 holds the stage: 0 for alpha, 1 for beta, 2 for release. It starts at 2, so a
            // release counts as newer than an alpha or beta with the same numbers.
            old3[3] = 2;
            new3[3] = 2;

            StringTokenizer tok = new StringTokenizer (oldstr, ".");
            String token;
            int n;

            // At most three dotted parts are read, and missing parts stay 0, so "2.5" compares as
            // 2.5.0.
            for (n = 0; ((n < 3) && (tok.hasMoreTokens())); n ++)
            {
                token = tok.nextToken().trim();

                try
                {
                    old3[n] = Integer.parseInt (token);
                }
                catch (NumberFormatException nfe)
                {
                    // A part with a suffix has it removed and sets the stage. A part that still
                    // fails to parse throws NumberFormatException out of this method.
                    if (token.indexOf ("-Alpha") != -1)
                    {
                        token = token.replaceAll ("-Alpha", "");
                        old3[3] = 0;
                    }
                    else
                        if (token.indexOf ("-Beta") != -1)
                        {
                            token = token.replaceAll ("-Beta", "");
                            old3[3] = 1;
                        }
                    old3[n] = Integer.parseInt (token);
                }
            }

            tok = new StringTokenizer (newstr, ".");
            for (n = 0; ((n < 3) && (tok.hasMoreTokens())); n ++)
            {
                token = tok.nextToken();

                try
                {
                    new3[n] = Integer.parseInt (token);
                }
                catch (NumberFormatException nfe)
                {
                    if (token.indexOf ("-Alpha") != -1)
                    {
                        token = token.replaceAll ("-Alpha", "");
                        new3[3] = 0;
                    }
                    else
                        if (token.indexOf ("-Beta") != -1)
                        {
                            token = token.replaceAll ("-Beta", "");
                            new3[3] = 1;
                        }
                    new3[n] = Integer.parseInt (token);
                }
            }

            // For example, old "2.5.1" and new "2.6-Beta" give [2,5,1,2] and [2,6,0,1]. Level 2 is
            // the first to differ, so 2 is returned.
            for (n = 0; ((n < 4) && (ret == -1)); n ++)
            {
                if (old3[n] < new3[n])
                    ret = n + 1;
                else
                    if (old3[n] > new3[n])
                        ret = 0;
            }

            return ret;
        }

}
