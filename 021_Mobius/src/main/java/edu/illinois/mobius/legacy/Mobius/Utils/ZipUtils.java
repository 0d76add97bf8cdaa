package edu.illinois.mobius.legacy.Mobius.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.jar.JarFile;
import java.util.jar.JarInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * A simple class to extract the contents of a zip or jar file
 **/
public class ZipUtils {

    /**
     * Extract the sizes of the files in a zip file
     * @param zipFileName The name of the zip file
     * @return A hashtable containing the file name keys with the file size
     * values
     */
    public static Hashtable<String,Integer> getSizes(String zipFileName)
    {
        // On any failure the error is only printed and the entries read so far are returned,
        // possibly none.
        Hashtable<String,Integer> htSizes = new Hashtable<String, Integer>();
        ZipFile zf = null;
        ZipEntry ze = null;

        try
        {
            //Initialize the zip file
            if (zipFileName.endsWith(".zip"))
              zf = new ZipFile(zipFileName);
            else if (zipFileName.endsWith(".jar"))
              zf = new JarFile(zipFileName);
  
            // A name ending in neither .zip nor .jar leaves zf null. This call then throws, and an
            // empty table is returned.
            Enumeration<? extends ZipEntry> e = zf.entries();
            while (e.hasMoreElements())
            {
                ze = e.nextElement();
                // Entries of unknown size are stored as -1.
                htSizes.put(ze.getName(), new Integer((int)ze.getSize()));
            }
            zf.close();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return htSizes;
    }

    /**
     * Extracts the files from a zip file
     * @param zipFileName The name of the file to extract
     * @param outDir The directory to place the extracted files
     * @return <code>true</code> if the extraction completed successfully
     */
    static public boolean extract(String zipFileName, String outDir)
    {
      return extract(zipFileName,outDir,null);
    }

    /**
     * Extracts the files from a zip file
     * @param zipFileName The name of the file to extract
     * @param outDir The directory to place the extracted files
     * @param fileSep The file separator to use between directories (as Java
     * converts the FILE separator character to the FILE.SEPARATOR character)
     * @return <code>true</code> if the extraction completed successfully
     */
    static public boolean extract(String zipFileName, String outDir,
      String fileSep)
    {
        // A null separator falls back to the platform's separator.
        if (fileSep == null)
          fileSep = File.separator;
        try
        {         
            //Initialize the zip file
            FileInputStream fis = new FileInputStream(zipFileName);
            BufferedInputStream bis = new BufferedInputStream(fis);
            ZipInputStream zis = null;
            if (zipFileName.endsWith(".zip"))
              zis = new ZipInputStream(bis);
            else if (zipFileName.endsWith(".jar"))
              zis = new JarInputStream(bis);
            else
            {
              // Unsupported extensions return false before any entry is read.
              bis.close();
              return false;
            }

            //Get the file entry sizes
            Hashtable<String,Integer> htSizes = getSizes(zipFileName);

            //Entries must stay inside the output directory
            String outPath = new File(outDir).getCanonicalPath() + File.separator;

            //Go through each zip entry and save the file
            ZipEntry ze = null;
            while ((ze=zis.getNextEntry()) != null)
            {
                // Directory entries are skipped. Directories are created from the parent paths of
                // file entries instead.
                if (ze.isDirectory()) continue;

                //Get the file entry
                int size = (int)ze.getSize();
                
                // A streamed entry may report -1 until it has been read, so the size recorded in
                // the archive's directory by getSizes is used instead.
                if(size == -1)
                    size = htSizes.get(ze.getName()).intValue();
                
                byte[] b = new byte[ size ];                

                //Read the file from zip
                int chunk = 0, rb = 0;                
        
                // read may return fewer bytes than requested, so this loops until the buffer is
                // full or the entry ends.
                while (size - rb > 0)
                {
                    chunk = zis.read(b, rb, size - rb);
                    if (chunk == -1) break;
                    rb += chunk;
                }              

                //Write it to a new file
                File ofile = new File(outDir+fileSep+ze.getName());
                // Names resolving outside outDir, for example through "..", are skipped. Because
                // outPath ends with a separator, a sibling such as "out2" does not pass as being
                // inside "out".
                if (!ofile.getCanonicalPath().startsWith(outPath)) continue;
                long zeTime = ze.getTime();
                ofile.getParentFile().mkdirs();
                FileOutputStream fos = new FileOutputStream(ofile);
                BufferedOutputStream bos = new BufferedOutputStream(fos);          
                // If the entry ended early, the unread tail of b is written as zeros.
                bos.write(b, 0, size);
                bos.close();
                fos.close();
                // -1 means the archive holds no timestamp. Otherwise the extracted file keeps the
                // entry's modification time.
                if(zeTime != -1) ofile.setLastModified(zeTime);  //zip/jar remembers value!
            }
            zis.close();
        }
        catch(Exception e)
        {              
            e.printStackTrace();
            return false;
        }
       
        return true;
    }

    /**
     * Extracts one file from a zip file
     * @param zipFileName The name of the zip file to read
     * @param filename The name of the file to extract
     * @param fileSep The file separator to use between directories
     * @return byte[] a byte array containing the file, or null if no
     * such file is found
     */
    static public byte[] extractFile(String zipFileName, String filename,
      String fileSep)
    {
        byte[] retb = null;

        if (fileSep == null)
          fileSep = File.separator;

        try
        {
            //Get the file entry sizes
            Hashtable<String,Integer> htSizes = getSizes(zipFileName);

            //Initialize the zip file
            FileInputStream fis = new FileInputStream(zipFileName);
            BufferedInputStream bis = new BufferedInputStream(fis);
            ZipInputStream zis = null;
            // An unknown extension leaves zis null. The loop below then throws, the exception is
            // printed, and null is returned.
            if (zipFileName.endsWith(".zip"))
              zis = new ZipInputStream(bis);
            else if (zipFileName.endsWith(".jar"))
              zis = new JarInputStream(bis);
            else
              System.out.println("ERROR: Unknown file extension");

            //Go through each zip entry and extract the file when found
            ZipEntry ze = null;
            // Once the matching entry has been read, retb is non-null and the loop stops.
            while ((ze = zis.getNextEntry()) != null && retb == null)
            {
                if (ze.isDirectory()) continue;
        
                //Is this the entry we are looking for?
                if (filename.equals(ze.getName()))
                {
                    int size = (int)ze.getSize(); 

                    // As in extract, a size of -1 is replaced by the size taken from the archive's
                    // directory.
                    if(size == -1)
                        size = htSizes.get(ze.getName()).intValue();

                    retb = new byte[ size ];   

                    //Read the file from zip
                    int chunk = 0, rb = 0;                
        
                    while (size - rb > 0)
                    {
                        chunk = zis.read(retb, rb, size - rb);
                        if (chunk == -1) break;
                        rb += chunk;
                    }
                }
            }
            zis.close();
        }      
        catch(Exception e)
        {              
            e.printStackTrace(); 
        }   
       
        return retb;
    }

    public static void main(String[] argv)
    {
        if (argv.length != 2)
        {
            System.out.println("USAGE: <zip file> <output dir>");
            return;
        }

        String zipfile = argv[0];
        String outdir = argv[1];

        // The command line always joins directories with "/".
        extract(zipfile,outdir,"/");
    }
}
