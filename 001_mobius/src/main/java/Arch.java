/*
 * Prints Java system information chosen by one-letter command-line options. It first reduces
 * os.name to win32, macosx or linux, then walks the arguments in order and acts on each one's
 * first character, so several options print their lines in sequence.
 */
import java.net.InetAddress;
import java.util.Properties;

public class Arch {
  public static void main(String[] args) {
    // Get Properties
    Properties ThisProp = new Properties(System.getProperties());
    // Properties built with the system properties as defaults, so getProperty falls through to
    // them.
    String OSName = ThisProp.getProperty("os.name");
    // Checked in order; any name without Windows, Mac or Darwin becomes linux, even a non-Linux
    // system.
    if (OSName.indexOf("Windows") != -1) {
      OSName = "win32";
    } else if ((OSName.indexOf("Mac") != -1) || (OSName.indexOf("Darwin") != -1)) {
      OSName = "macosx";
    } else {
      OSName = "linux";
    }
    if (args.length > 0) {
      for (int i = 0; i < args.length; i++) {
        // Only the first character counts, so "mac" acts like "m"; unknown letters print nothing.
        if (args[i].charAt(0) == 'm') {    // Simple OS arch, no period
          System.out.println("MobiusArch: " + ThisProp.getProperty("os.arch"));
        } else if (args[i].charAt(0) == 'n') {    // machine name
          // prints the local host name and address
          try {
            InetAddress inetaddr = InetAddress.getLocalHost();
            System.out.println("Host Name: " + inetaddr.getHostName());
            System.out.println("Host IP: " + inetaddr.getHostAddress());
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else if (args[i].charAt(0) == 's') {    // simple os Name
          System.out.println("MobiusOS: " + OSName);
        } else if (args[i].charAt(0) == 'o') {    // simple os Name(Version)
          System.out.println("MobiusOS: " + OSName + "(" + ThisProp.getProperty("os.version") + ")");
        } else if (args[i].charAt(0) == 'v') {    // simple OS Version
          System.out.println(ThisProp.getProperty("os.version"));
        } else if (args[i].charAt(0) == 'h') {    // print help
          System.out.println("Java System Information Options:");
          System.out.println(" m -- Architecure [\"os.arch\"]");
          System.out.println(" n -- Hostname");
          System.out.println(" o -- OS Name & version    [\"os.name\",\"os.version\"]");
          System.out.println(" s -- OS Name  [\"os.name\"]");
          System.out.println(" v -- OS Version  [\"os.version\"]");
        }
      }
    }
  }
}
