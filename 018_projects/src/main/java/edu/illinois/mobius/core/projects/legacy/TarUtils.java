package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.FilePathUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

/**
 * Runs the external tar and gzip commands. The result of the last call is described in
 * _statusString.
 */
public class TarUtils
{
    private String _statusString = "";

    /**
     * Order matters. Index 0 is the default added by addTarExtension(name), and index 2 (".tar")
     * is used when the archive is gzipped afterwards.
     */
    private static String[] _tarExtensions = { ".tar.gz", ".tgz", ".tar" };

    public static String[] getTarExtensions()
    {
        // Returns the internal array itself, so changes by callers alter these defaults.
        return _tarExtensions;
    }
    
    public static String addTarExtension(String name) {
        return addTarExtension(name, 0);
    }

    /**
     * For example, "proj" with index 0 becomes "proj.tar.gz", while "proj.tgz" is returned
     * unchanged. index is used only when no extension matches.
     */
    public static String addTarExtension(String name, int index)
    {
        //Make sure it has a tar extension
        boolean hasExtension = false;
        for (int n = 0; n < _tarExtensions.length && !hasExtension; n++) 
        {
            if (name.endsWith(_tarExtensions[n]))
            {
                hasExtension = true;
            }
        }
        if (!hasExtension)
        {
            name += _tarExtensions[index];
        }
        return name;
    }

    /**
     * Builds a compressed archive in one tar call. Source is also the project name shown in the
     * status.
     */
    public boolean createTarFile(
        String DestFile,
        String SourceDir,
        String Source,
        String TARCommand,
        String FileSep,
        String OS)
    {
        String[] sourceArray = {Source};
        return createUpdateTarFile(
            "-czf",
            DestFile,
            SourceDir,
            sourceArray,
            TARCommand,
            FileSep,
            OS,
            Source
        );
    }

    /**
     * Archives files in batches so each tar command line stays short. A batch holds at most 30
     * names, and no further name is added once the total reaches 512 characters. Since the length
     * is checked before adding, one batch can pass 512.
     */
    public boolean createTarFile(String DestFile, String SourceDir, String Source, Vector<String> files, String TARCommand, String FileSep, String OS)
    {
        boolean ret = true;

        //Get ready to split the files to archive into pieces;
        int maxcount = 30;
        int maxlen = 512;
        String[] file = new String[maxcount];
        int filessize = files.size();
        int m;
        int len;
        int passes = 0;

        // Forced to ".tar" because the batches are added with -uf, and compression is applied only
        // at the end.
        DestFile = addTarExtension(DestFile, 2);
        for (int n = 0; n < filessize && ret;)
        {
            //Add file names to the list to archive untill the list is
            //full or there are no more files to archive.
            for (len = 0, m = 0; m < maxcount && len < maxlen && n < filessize; m++, n++)
            {
                if (Source != null && Source.length() > 0)
                {
                    file[m] = Source + FileSep + files.elementAt(n);
                }
                else
                {
                    file[m] = files.elementAt(n);
                }
                len += file[m].length();
            }
            Arrays.fill(file, m, maxcount, null);

            // The first pass creates or overwrites the archive. Later passes add to it, and any
            // failed pass makes ret false.
            if (0 == passes)
            {
                //Create a new archive if this is the first pass.
                ret = createUpdateTarFile(
                    "-cf",
                    DestFile,
                    SourceDir,
                    file,
                    TARCommand,
                    FileSep,
                    OS,
                    Source
                );
            }
            else
            {
                //Update the archive created on the previous pass
                ret &= createUpdateTarFile(
                    "-uf",
                    DestFile,
                    SourceDir,
                    file,
                    TARCommand,
                    FileSep,
                    OS,
                    Source
                );
            }
            passes++;
        }

        //Compress the tar file if no errors up until this point.
        if (ret)
        {
            ProcessMonitor pm = new ProcessMonitor();
            String[] cmdargs =
                new String[3];
            // gzip turns X.tar into X.tar.gz. -f lets it replace an existing X.tar.gz.
            cmdargs[0] = "gzip";
            cmdargs[1] = "-f";
            cmdargs[2] = DestFile;
            int gzipRet;
            try
            {
                gzipRet = pm.execCommand(cmdargs);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                gzipRet = -1;
            }
            if (gzipRet != 0)
            {
                _statusString =
                    "Error calling 'gzip'.  Please make sure it "
                        + "is in your $PATH.";
                System.out.println("OUTPUT: " + pm.getOutputString());
                System.out.println("ERROR: " + pm.getErrorString());
                ret = false;
            }
        }

        if (ret)
        {
            // Matches the name gzip produced.
            DestFile += ".gz";
            _statusString = "'" + Source + "' archived to " + DestFile;
        }
        return ret;
    }

    /**
     * tar cannot update a compressed archive, so a ".tar.gz" or ".tgz" archive is unpacked to its
     * ".tar" with gzip, updated there and compressed back under its own name.
     */
    public boolean appendTarFile(
        String DestFile,
        String SourceDir,
        String Source,
        String TARCommand,
        String FileSep,
        String OS)
    {
        String[] sourceArray = {Source};
        DestFile = addTarExtension(DestFile);
        String TarFile = DestFile.replaceFirst("(\\.tar\\.gz|\\.tgz)$", _tarExtensions[2]);
        boolean compressed = !TarFile.equals(DestFile);
        if (compressed && !gzip("-d", DestFile))
        {
            return false;
        }
        boolean ret = createUpdateTarFile(
            "-uf",
            TarFile,
            SourceDir,
            sourceArray,
            TARCommand,
            FileSep,
            OS,
            null
        );
        if (compressed)
        {
            // Compressed back even when the update failed; gzip names it X.tar.gz, so a ".tgz"
            // archive is moved back to its name.
            ret &= gzip("-f", TarFile)
                && (DestFile.endsWith(_tarExtensions[0]) || new File(TarFile + ".gz").renameTo(new File(DestFile)));
        }
        return ret;
    }

    /** Runs gzip with the option on the file, and describes a failure in the status. */
    private boolean gzip(String option, String file)
    {
        ProcessMonitor pm = new ProcessMonitor();
        int gzipRet;
        try
        {
            gzipRet = pm.execCommand(new String[] {"gzip", option, file});
        }
        catch (IOException e)
        {
            e.printStackTrace();
            gzipRet = -1;
        }
        if (gzipRet != 0)
        {
            _statusString = "Error calling 'gzip' on " + file + ": " + pm.getErrorString();
        }
        return gzipRet == 0;
    }

    /**
     * Lists the contents of the given archive file.
     * @param filename Archive file name
     * @param filter Filter string
     * @param TARCommand Tar command
     * @param OS OS
     * @return  The listing output
     */
    public String listTarContents(
        String filename,
        String filter,
        String TARCommand,
        String OS)
    {
        //If no extension was provided, use the first one in the list
        filename = addTarExtension(filename);

        String retStr = null;
        //On windows convert the paths to cygwin compatible ones
        if (OS.equals("win32"))
        {
            // The tar command is given Cygwin-style paths on Windows.
            filename = FilePathUtils.convertWinPathToCygwin(filename);
        }

        try
        {
            ProcessMonitor pm = new ProcessMonitor();
            String[] cmdargs = new String[5];
            cmdargs[0] = TARCommand;
            cmdargs[1] = "-tvzf";
            cmdargs[2] = filename;
            // Lets filter be a shell-style pattern. The method returns null unless tar exits with
            // 0.
            cmdargs[3] = "--wildcards";
            cmdargs[4] = filter;
            int returncode = pm.execCommand(cmdargs);

            if (returncode == 0)
            {
                _statusString = "Got the list";
                retStr = pm.getOutputString();
            }
            else
            {
                _statusString = "Error listing archive " + filename;

                System.out.println("file=" + filename);
                System.out.println("returncode=" + returncode);
                System.out.println("output=" + pm.getOutputString());
                System.out.println("error=" + pm.getErrorString());
            }
        }
        catch (Exception e)
        {
            _statusString = "The project could not be archived!";
        }
        return retStr;
    }

    /**
     * Creates or updates a tar archive using the CLI tool:
     * {TARCommand} --directory={SourceDir} {TarOptions} {DestFile} {Source...}
     * @param TarOptions Options parameter (eg., '-cf', '-uzf')
     * @param DestFile File to create/update
     * @param SourceDir Source directory of files
     * @param Source Source files
     * @param TARCommand TAR Command
     * @param FileSep File separator
     * @param OS Operating system
     * @param ProjectName Name of project
     * 
     * @return  Success
     */
    protected boolean createUpdateTarFile(
        String TarOptions,
        String DestFile,
        String SourceDir,
        String[] Source,
        String TARCommand,
        String FileSep,
        String OS,
        String ProjectName)
    {
        boolean ret = true;
        //If no extension was provided, use the first one in the list
        DestFile = addTarExtension(DestFile);
        
        File TheArchiveFile=null;
        // Keeps the native path before Cygwin conversion, for the File.exists check below.
        String ArchivePath = DestFile;
        int count = 0;

        //On windows convert the paths to cygwin compatible ones
        if (OS.equals("win32"))
        {
            // Only the paths passed to tar are converted. ArchivePath stays native.
            DestFile = FilePathUtils.convertWinPathToCygwin(DestFile);
            SourceDir = FilePathUtils.convertWinPathToCygwin(SourceDir);
        }

        //Count up source argument
        for (int n = 0; n < Source.length; n++)
        {
            // Entries are converted in place, so the caller's array is changed.
            if (Source[n] != null)
            {
                //On windows convert the paths to cygwin compatible ones
                if (OS.equals("win32"))
                {
                    Source[n] = FilePathUtils.convertWinPathToCygwin(Source[n]);
                }
                count++;
            }
        }

        try
        {
            ProcessMonitor pm = new ProcessMonitor();
            String[] cmdargs = new String[4 + count];
            cmdargs[0] = TARCommand;
            cmdargs[1] = "--directory=" + SourceDir;
            cmdargs[2] = TarOptions;
            cmdargs[3] = DestFile;
            // Takes the first count entries, so non-null names must come before any null slots.
            for (int n = 0; n < count; n++)
            {
                cmdargs[4 + n] = Source[n];
            }
            int returncode = pm.execCommand(cmdargs);

            TheArchiveFile = new File(ArchivePath);
            // Success needs both exit code 0 and the archive present at its native path.
            if (TheArchiveFile.exists() && returncode == 0)
            {
                _statusString =
                    "'" + ProjectName + "' archived to " + TheArchiveFile;
            }
            else
            {
                _statusString = "Error archiving " + TheArchiveFile;

                System.out.println("file=" + TheArchiveFile);
                System.out.println("returncode=" + returncode);
                System.out.println("output=" + pm.getOutputString());
                System.out.println("error=" + pm.getErrorString());
                ret = false;
            }
        }
        catch (Exception e)
        {
            _statusString = "The project could not be archived!";
            ret = false;
        }
        return ret;
    }

    public boolean extractTarFile(
        String SourceTar,
        String DestDir,
        String TARCommand,
        String FileSep,
        String OS)
    {
        return extractTarFile(SourceTar, DestDir, TARCommand, null, FileSep, OS, true);
    }

    public boolean extractTarFile(
        String SourceTar,
        String DestDir,
        String TARCommand,
        String GZipCommand,
        String FileSep,
        String OS,
        boolean UseProjMan
        )
    {
        boolean ret = true;
        //Check for .tar.gz or .tar extension on filename
        SourceTar = addTarExtension(SourceTar);

        File TheArchiveFile=null;
        String ArchivePath = SourceTar;

        if (OS.equals("win32"))
        {
            SourceTar = FilePathUtils.convertWinPathToCygwin(SourceTar);
            DestDir = FilePathUtils.convertWinPathToCygwin(DestDir);
        }

        try
        {
            ProcessMonitor pm = new ProcessMonitor();
            String[] cmdargs = null;
            // Room for four or five arguments, depending on whether --use-compress-program is
            // added.
            if (GZipCommand == null)
            {
                cmdargs = new String[4];
            }
            else
            {
                cmdargs = new String[5];
            }
            int index = 0;
            cmdargs[index++] = TARCommand;
            cmdargs[index++] = "--directory=" + DestDir;
            if (GZipCommand != null)
            {
                // if there's a gzip command, make sure it is used to
                // unzip/unpack the output.
                cmdargs[index++] = "--use-compress-program=" + GZipCommand;
                cmdargs[index++] = "-xf";
            }
            else
            {
                // this is a normal tarball archive, use the gzip option.
                cmdargs[index++] = "-xzf";
            }
            cmdargs[index++] = SourceTar;

            int returncode = pm.execCommand(cmdargs);

            TheArchiveFile = new File(ArchivePath);
            if (returncode == 0)
            {
                _statusString = "File " + ArchivePath + " has been unarchived.";
            }
            else
            {
                _statusString =
                    "An error occurred while unarchiving " + ArchivePath;

                System.out.print("cmd=");
                for (int x = 0; x < cmdargs.length; x++)
                {
                    System.out.print(cmdargs[x] + " ");
                }
                System.out.println();

                System.out.println("file=" + ArchivePath);
                System.out.println("returncode=" + returncode);
                System.out.println("output=" + pm.getOutputString());
                System.out.println("error=" + pm.getErrorString());
                ret = false;
            }
        }
        catch (Exception e)
        {
            _statusString = "The project could not be unarchived!";
            ret = false;
        }
        return ret;
    }

    /**
     * Provides information about file operation.
     * @return  If an error occurred, then it is stored in here
     */
    public String getStatusString()
    {
        return _statusString;
    }
}
