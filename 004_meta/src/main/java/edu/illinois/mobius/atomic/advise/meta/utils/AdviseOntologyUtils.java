package edu.illinois.mobius.atomic.advise.meta.utils;

/**
 * This is a utility library for working with the ADVISE Ontology.
 *
 */
public final class AdviseOntologyUtils {

    private static int SPACE_SEPARATOR = 160;

    /**
     * Extracts the name string from a URI
     * 
     * @param uri
     *            URI having the structure
     *            ../ont/core/AdversaryDomain#ThreatAgent).
     * 
     * @return name (without namespace portion), null if string input is null
     */
    public static String extractNameFromUri(String uri) {
        if (uri == null) {
            return null;
        }
        // Only the text after the last '/' is kept, so "../ont/core/AdversaryDomain#ThreatAgent"
        // gives "AdversaryDomain#ThreatAgent". A string with no '/', or with '/' only at index 0,
        // comes back unchanged.
        int i = uri.lastIndexOf('/');
        if (i > 0) {
            return uri.substring(i + 1);
        } else {
            return uri;
        }
    }

    /**
     * Extracts the display name from a URI
     * 
     * @param uri
     *            URI having the structure
     *            ../ont/core/AdversaryDomain#ThreatAgent).
     * 
     * @return Display name
     */
    public static String extractDisplayNameFromUri(String uri) {
        // An empty string gives null here rather than an empty display name.
        if ((uri != null) && (uri.length() > 0)) {
            return fromCamelCase(extractNameFromUri(uri));
        } else {
            return null;
        }
    }

    /**
     * Extracts the name string from a URI
     * 
     * @param uri
     *            Fully qualified URI (has the structure "...#ThreatAgent").
     * 
     * @return name (without namespace portion), null if string input is null
     */
    public static String extractNameFromFullyQualifiedUri(String uri) {
        if (uri == null) {
            return null;
        }
        // Splits at the first '#', so "...System#Device" gives "Device"; without a '#' after index
        // 0 the whole string is returned.
        int i = uri.indexOf('#');
        if (i > 0) {
            return uri.substring(i + 1);
        } else {
            return uri;
        }
    }

    /**
     * Extracts the display name from a fully qualified URI.
     * 
     * @param uri
     *            Fully qualified URI (has the structure "...#ThreatAgent").
     * 
     * @return Display name
     */
    public static String extractDisplayNameFromFullyQualifiedUri(String uri) {

        if ((uri != null) && (uri.length() > 0)) {

            return fromCamelCase(extractNameFromFullyQualifiedUri(uri));
        } else {
            return null;
        }
    }

    /**
     * Convert a string like 'fromCamelCase' to 'from Camel Case', using a
     * non-breaking space as separator. Keywords like 'OS' and 'DHCP' are not
     * separated.
     * 
     * @param camelCase
     *            Camel case string
     * @return converted string or null if the input string is empty or null
     */
    public static String fromCamelCase(String camelCase) {
        if (camelCase == null || camelCase.length() <= 0) {
            return null;
        }

        StringBuffer result = new StringBuffer();
        // append first character in the original string
        result.appendCodePoint(camelCase.codePointAt(0));
        int codePoint;

        int n = camelCase.codePointCount(0, camelCase.length());
        for (int i = 1; i < n; i++) {
            codePoint = camelCase.codePointAt(i);
            // An upper-case letter gets a separator only when a non-upper-case letter follows it.
            // This keeps acronyms intact: "DHCPServer" becomes "DHCP Server" and "isOS" becomes
            // "isOS".
            if (Character.isUpperCase(codePoint)) {
                // check if the next char is also in upper case
                if (i + 1 < n) {
                    int cp = camelCase.codePointAt(i + 1);
                    if (Character.isUpperCase(cp)) {
                        result.appendCodePoint(codePoint);
                    } else {
                        // add a space in front
                        result.appendCodePoint(SPACE_SEPARATOR);
                        result.appendCodePoint(codePoint);
                    }
                } else {
                    result.appendCodePoint(codePoint);
                }
            } else {
                result.appendCodePoint(codePoint);
            }
        }
        return result.toString();
    }

}
