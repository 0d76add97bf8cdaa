package edu.illinois.mobius.core.preferences.models;

import edu.illinois.mobius.core.preferences.PreferencesPlugin;
import edu.illinois.mobius.core.util.FilePathUtils;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.IPersistentPreferenceStore;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Holds the two location preferences: the projects directory and the Mobius root. It also derives
 * the frameworks, MSYS, MinGW and examples paths from the root. Instances come only from
 * GetFromPreferences.
 */
public class LocationsModel
{
    /** 
     * The preference store constants for this object.
     */
    public static final String P_PROJECTS_DIRECTORY = "projectsDir",
        P_MOBIUS_ROOT = "mobiusRoot";
    
    /**
     * Both stay null until set; storeToPreferences writes back whatever they hold.
     */
    private String projDir, mobDir;
    
    /**
     * Constructor is only accessible via the internal static methods
     */
    private LocationsModel()
    {}
    
    /**
     * Creates a new instance of this object using the values found in the associated user preference store.
     */
    public static LocationsModel GetFromPreferences()
    {
        LocationsModel lm = new LocationsModel();
        IPreferenceStore store = PreferencesPlugin.getDefault()
            .getPreferenceStore();
        lm.setProjectsDirectory(store.getString(P_PROJECTS_DIRECTORY));
        lm.setMobiusDirectory(store.getString(P_MOBIUS_ROOT));
        return lm;
    }

    /**
     * Performs initialization of default values on the specified preference store object. This also
     * determines a default Projects Directory and creates it if it doesn't exist.
     * 
     * @param store
     *            The preference store to initialize
     */
    public static void InitializeDefaults(IPreferenceStore store)
    {
        String projDirName = "MobiusProject";
        // The default is user.home plus "MobiusProject", for example /home/u/MobiusProject; on
        // Windows it is c:\MobiusProject instead.
        String defProjDir = System.getProperty("user.home")+File.separator;
        if( Platform.getOS().equals(Platform.OS_WIN32) )
        {
            defProjDir = "c:\\";
        }
        defProjDir += projDirName;
        
        File dir = new File(defProjDir);
        // True only when the directory was absent, so examples are copied on first setup and never
        // over an existing projects directory.
        boolean projectsDirectoryCreated = false;
        if( !dir.isDirectory() )
        {
            dir.mkdirs();
            projectsDirectoryCreated = true;
        }
    
        // On Windows the URL path looks like "/C:/eclipse/", so the leading slash is dropped to
        // give a usable "C:/eclipse/".
        String mobRoot = Platform.getInstallLocation().getURL().getPath();
        if( Platform.getOS().equals(Platform.OS_WIN32) && mobRoot.charAt(0) == '/' )
            mobRoot = mobRoot.substring(1);
        if( projectsDirectoryCreated )
        {
            // Need to copy any project exports located in PLUGIN_DIR/examples
            // to the default Mobius projects directory.
            File examplesDir = new File(LocationsModel.getExamplesDirectory(mobRoot));
            if( examplesDir.isDirectory() )
            {
                for( File f : examplesDir.listFiles() )
                {
                    // Only .tar.gz project exports are copied; other files in examples are
                    // skipped.
                    if( f.getName().endsWith(".tar.gz") )
                    {
                        try
                        {
                            FilePathUtils.copyFile(f, new File(dir.getAbsolutePath()+File.separator+f.getName()));
                        }
                        catch( Exception e )
                        {
                            // Intentionally ignore
                        }
                    }
                }
            }
        }
    
        // Set the default values to the preference store
        store.setDefault(P_PROJECTS_DIRECTORY, defProjDir);
        // setDefault does not replace a value the user has already stored.
        store.setDefault(P_MOBIUS_ROOT, mobRoot);
    }
    
    /**
     * @param projDir
     *            The path to the root projects directory
     */
    public void setProjectsDirectory(String projDir)
    {
        this.projDir = projDir;
    }
    
    /**
     * @return The path the the requested root project directory
     */
    public String getProjectsDirectory()
    {
        return projDir;
    }
    
    /**
     * @param mobDir
     *            Path to the directory containing frameworks
     */
    public void setMobiusDirectory(String mobDir)
    {
        this.mobDir = mobDir;
    }
    
    /**
     * @return The path to the directory containing the Mobius frameworks
     */
    public String getMobiusDirectory()
    {
        return mobDir;
    }
    
    /**
     * Stores this object to the user preferences
     */
    public void storeToPreferences()
    {
        IPreferenceStore store = PreferencesPlugin.getDefault()
            .getPreferenceStore();
        store.setValue(P_MOBIUS_ROOT, mobDir);
        store.setValue(P_PROJECTS_DIRECTORY, projDir);
        // Written at once: a start refused by the licence check exits before the plug-in stops.
        try
        {
            ((IPersistentPreferenceStore) store).save();
        }
        catch( IOException e )
        {
            // Intentionally ignore
        }
    }
    
    /**
     * This method returns the location of the Mobius directory containing the frameworks directory.
     * <p>
     * For the Eclipse plug-in this is the <tt>.cpp</tt> directory.
     */
    public String getMobiusFrameworksContainingDirectory()
    {
        // Strips one trailing separator, and on Windows also a trailing "/", so the suffix test
        // below sees the bare name.
        String md = getMobiusDirectory();
        if( md.endsWith(File.separator) )
            md = md.substring(0, md.length() - File.separator.length());
        if( File.separator.equals("\\") && md.endsWith("/") )
            md = md.substring(0, md.length() - 1);
        // "/x/edu.illinois.mobius/" becomes "/x/edu.illinois.mobius.cpp/". Any other root gets a
        // trailing separator, so the result always ends with one.
        if( md.endsWith("edu.illinois.mobius") )
        // Eclipse Plug-in
        {
            md += ".cpp" + File.separator;
        }
        else if( !md.endsWith(File.separator) && !md.endsWith("/") )
        {
            md += File.separator;
        }
        return md;
    }
    
    /**
     * This is the directory that will contain the actual framework (e.g. frameworks/)
     */
    public String getMobiusFrameworksDirectory()
    {
        // Relies on the trailing separator returned above.
        return getMobiusFrameworksContainingDirectory() + "frameworks" + File.separator;
    }
    
    /**
     * @return The path to <tt>frameworks/&lt;platform code&gt;-m64</tt>, with guaranteed trailing
     *         separator character.
     */
    public String getMobiusCppPlatformArchDirectory()
    {
        String mobiusDir = getMobiusFrameworksDirectory();

        String arch = "-m64";
    
        // Reads the build preferences on every call, so the result follows the current platform
        // code, for example ".../frameworks/<code>-m64/".
        mobiusDir += BuildModel.GetFromPreferences().getPlatformCode() + arch + File.separator;
        return mobiusDir;
    }
    
    /**
     * @return The path to <tt>edu.illinois.mobius.cpp.win32.x86.feature/msys</tt> or
     *         <tt>edu.illinois.mobius.cpp.win32.x86_64.feature/msys</tt>, depending on the OS
     *         architecture. The returned path has a guaranteed trailing path separator character.
     */
    public String getMSYSDirectory()
    {
        String md = getMobiusDirectory();
        if( md.endsWith(File.separator) )
            md = md.substring(0, md.length() - File.separator.length());
        // Only a root ending in edu.illinois.mobius gets the feature-directory suffix, which is
        // picked by OS architecture. Any other root gets msys directly under it.
        if( md.endsWith("edu.illinois.mobius") )
        // Eclipse Plug-in
        {
            if( Platform.getOSArch().equals("x86_64") )
            {
                md += ".cpp.win32.x86_64.feature";
            }
            else
            {
                md += ".cpp.win32.x86.feature";
            }
        }
    
        md += File.separator + "msys" + File.separator;
        return md;
    }
    
    /**
     * Returns the path to the example projects directory, given the path where the main Mobius libraries are
     * located.
     */
    public static String getExamplesDirectory(String md)
    {
        if( md.endsWith(File.separator) )
            md = md.substring(0, md.length() - File.separator.length());
        // Same suffix rule as getMSYSDirectory; the result always ends with a separator.
        if( md.endsWith("edu.illinois.mobius") )
        // Eclipse Plug-in
        {
            if( Platform.getOSArch().equals("x86_64") )
            {
                md += ".cpp.win32.x86_64.feature";
            }
            else
            {
                md += ".cpp.win32.x86.feature";
            }
        }
    
        md += File.separator + "examples" + File.separator;
        return md;
    }
    
    /**
     * @return The path to <tt>edu.illinois.mobius.cpp.win32.x86.feature/MinGW64</tt> or
     *         <tt>edu.illinois.mobius.cpp.win32.x86_64.feature/MinGW64</tt>, depending on the OS
     *         architecture. The returned path has a guaranteed trailing path separator character.
     */
    public String getMinGWDirectory()
    {
        String md = getMobiusDirectory();
        if( md.endsWith(File.separator) )
            md = md.substring(0, md.length() - File.separator.length());
        // Same suffix rule as getMSYSDirectory, with MinGW64 as the leaf directory.
        if( md.endsWith("edu.illinois.mobius") )
        // Eclipse Plug-in
        {
            if( Platform.getOSArch().equals("x86_64") )
            {
                md += ".cpp.win32.x86_64.feature";
            }
            else
            {
                md += ".cpp.win32.x86.feature";
            }
        }
    
        md += File.separator + "MinGW64" + File.separator;
        return md;
    }
}
