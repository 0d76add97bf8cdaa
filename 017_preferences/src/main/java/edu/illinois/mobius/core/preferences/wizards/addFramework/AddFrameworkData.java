/*
 * Holds the values that the Add Framework wizard and its two pages share: the archive path or URL
 * entered by the user (replaced by a temporary file after a download), the extracted framework
 * directory, and the code and description read from that directory.
 */
package edu.illinois.mobius.core.preferences.wizards.addFramework;

/**
 * Container class for Add Framework wizard data
 * 
 */
public class AddFrameworkData {
    
    private String srcArchivePath;
    private String srcFrameworkPath;
    private String fwCode;
    private String fwDesc;
    
    public String getArchivePath() {
        return srcArchivePath;
    }
    
    public void setArchivePath(String path) {
        srcArchivePath = path;
    }
    
    public String getFrameworkSrcPath() {
        return srcFrameworkPath;
    }
    
    public void setFrameworkSrcPath(String path) {
        srcFrameworkPath = path;
    }
    
    public String getFrameworkCode() {
        return fwCode;
    }
    
    public void setFrameworkCode(String code) {
        fwCode = code;
    }
    
    public String getFrameworkDescription() {
        return fwDesc;
    }
    
    public void setFrameworkDescription(String description) {
        fwDesc = description;
    }

}
