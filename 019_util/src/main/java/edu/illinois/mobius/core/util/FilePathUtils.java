package edu.illinois.mobius.core.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.GZIPInputStream;

import org.apache.commons.compress.archivers.ArchiveException;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.utils.IOUtils;

/**
 *  This class contains a collection of static methods in order to perform 
 *  operations on filenames, paths and/or filesystems.
 */
public class FilePathUtils
{
	public FilePathUtils()
	{
	}    
	
	/**
	 * obtains a relative path given an absolute path and a base path
	 * Converts the absolute path to a relative path using a given 
	 * base path as an "anchor" for the relative path.
	 * <p>
	 *  e.g. 
	 *      <blockquote><pre>
	 *          BasePath:"c:\temp\"
	 *          AbsPath: "c:\temp\mydir\stuff"
	 *           Returns "mydir\stuff"
	 *      </pre></blockquote>
	 * @param BasePath - The base path (or "anchor") that the relative
	 * path will be a child of.
	 * @param AbsolutePath - The absolute path that will be converted to a
	 * relative path based on the base.  This can either be a relative or an 
	 * absolute path.
	 * @return The relative path based on the specified base.  In cases 
	 * where the AbsolutePath is already a relative path, it will be returned verbatim.
	 */
	public static String getRelativeFromAbsolutePath(String BasePath, String AbsolutePath)
	{
		String RelDir = null;

		// File.getPath puts separators into platform form and drops a trailing separator.
		// endWithFileSeparator then adds one back.
		BasePath = new File(BasePath).getPath();
		AbsolutePath = new File(AbsolutePath).getPath();

		// BasePath must contain a separator; otherwise endWithFileSeparator returns null.
		BasePath = endWithFileSeparator(BasePath);
		String BasePathOneSep = getOneSepPath(BasePath);

		File PathFile = new File(AbsolutePath);
		if (!PathFile.isAbsolute())
			RelDir = AbsolutePath;
		else
		{
			// Tries four forms of the base in order: as given, with collapsed separators, then
			// both in lower case. The first match wins, and the last two return the remainder in
			// lower case. replaceString removes the first occurrence of the base anywhere in the
			// path, not only at the start.
			RelDir = replaceString(AbsolutePath, BasePath, "");
			if (RelDir == null)
			{
				RelDir = replaceString(AbsolutePath, BasePathOneSep, "");
				if (RelDir == null)
				{
					RelDir = replaceString(AbsolutePath.toLowerCase(), BasePath.toLowerCase(), "");
					if (RelDir == null)
						RelDir = replaceString(AbsolutePath.toLowerCase(), BasePathOneSep.toLowerCase(), "");
				}
			}
		}

		// Null when no form of the base occurs in an absolute path.
		return RelDir;
	}

	/**
	 * Appends a file separator to a directory path
	 * @param Path to append a separater to
	 * @return String representing of the path with a file separator appended to the end
	 */
	public static String endWithFileSeparator(String Path)
	{
		String RetPath = Path;

		// Checked in order: doubled backslash, then backslash, then slash. A path that already
		// uses doubled backslashes gets a doubled pair appended.
		if (Path.indexOf("\\\\") > -1)
		{
			if (!Path.endsWith("\\\\"))
				RetPath = Path + "\\\\";
		}
		else if (Path.indexOf("\\") > -1)
		{
			if (!Path.endsWith("\\"))
				RetPath = Path + "\\";
		}
		else if (Path.indexOf("/") > -1)
		{
			if (!Path.endsWith("/"))
				RetPath = Path + "/";
		} 
		else
		{
			System.err.println("ERROR: No known file separators found in path");
			System.err.println("ERROR: Path= " + Path);
			// A path with no separator, such as "temp", gives null.
			RetPath = null;
		}

		return RetPath;
	}

	/**
	 * Returns a path without the end file separator.
	 * i.e.
	 *		<blockquote><pre>
	 *			  path = "/tmp/"
	 *            will return /tmp
	 *      </pre></blockquote>
	 * @param path - The directory path to process
	 * @return a path without an end file separator
	 */
	public static String endWithoutFileSeparator(String path)
	{
		// The doubled backslash is tested before the single one, so a trailing pair is removed
		// together. Only one trailing separator is removed: "/tmp//" becomes "/tmp/".
		String[] seps = {"/", "\\\\", "\\"};
		int n = 0;
		String retpath = path;
		while (n < seps.length)
		{
			if (retpath.endsWith(seps[n]))
			{
				retpath = retpath.substring(0, retpath.lastIndexOf(seps[n]));
				break;
			}
			else
				n++;
		}
		return retpath;
	}

	/**
	 * Performs a string substitution based on specified parameters
	 * @param old The string to perform the substitution on
	 * @param find The string that will be replaced
	 * @param replace The string will replace the find string
	 * @return
	 *				If a find string is found in the old string, returns the new substituted version of the string
	 *				if no find string is found, returns null
	 */
	protected static String replaceString(String old, String find, String replace)
	{
		String newStr = null;
		int index = -1;
		// Only the first occurrence is replaced. A null old string or a missing find string gives
		// null.
		if (old != null && (index = old.indexOf(find)) > -1)
			newStr = old.substring(0, index) + replace + old.substring(index + find.length());
		return newStr;
	}

	/**
	 * Given a string, obtain a representation of that string where doubled file separators
	 * are collapsed into single ones.
	 * @param OldStr The instance string
	 * @return The Old String with doubled file separators collapsed
	 */
	protected static String getOneSepPath(String OldStr)
	{
		String newstr = OldStr;
		// Doubled backslashes turn every separator, slashes included, into a single backslash.
		// Otherwise only the first "//" is collapsed.
		if (OldStr.indexOf("\\\\") > -1)
			newstr = updateFileSeparator(OldStr, "\\");
		else if (OldStr.indexOf("//") > -1)
			newstr = replaceString(OldStr, "//", "/");
		return newstr;
	}

	/**
	 * Updates all file separators in the InStr String to match the NewSep separator.  This includes 
	 * collapsing any instances of multiple occurrences of file separators.
	 * @param InStr The instance of a path to update.  This can be a whole path, or just part of a path.
	 * @param NewSep The new file separator to use going forward
	 * @return The old instance of the InStr string with all file separators replaced with the new separator
	 */
	public static String updateFileSeparatorOrig(String InStr, String NewSep)
	{
		String[] seps = {"/", "\\\\", "\\"};
		int countSeps = 0;
		String RetStr = "";
		String OldSep = null;

		// A null InStr yields "" here, while updateFileSeparator returns null for it.
		if (InStr != null)
		{
			// Only the first separator kind found is converted.
			for (int n = 0; n < seps.length; n++)
			{
				if (InStr.indexOf(seps[n]) > -1)
				{
					countSeps++;
					OldSep = seps[n];
					break;
				}
			}
			if (countSeps == 0) //if we don't have a separator, then just return the old string
			{
				RetStr = InStr;
			}
			else //we have at least one separator
			{
				boolean leadingSep = false;

				if (InStr.indexOf(OldSep) == 0) leadingSep = true; //do we have a leading separator?
				StringTokenizer st = new StringTokenizer(InStr, OldSep);
				while (st.hasMoreTokens())
				{
					if (leadingSep)
						RetStr += NewSep;
					else
						leadingSep = true;
					RetStr += st.nextToken();
				}

				if (InStr.endsWith(OldSep)) //do we have an ending separator?
					RetStr += NewSep;
			}
		}

		//Cross-check against updateFileSeparator
		String RetStr2 = updateFileSeparator(InStr, NewSep);
		// Differences from updateFileSeparator are printed but not acted on; the result above is
		// returned.
		if (!(RetStr.equals(RetStr2)))
		{
			System.out.println("*******************************");
			System.out.println("ERROR: updateFileSeparator");
			System.out.println("OLD=" + RetStr);
			System.out.println("NEW=" + RetStr2);
			System.out.println("*******************************");
		}

		return RetStr;
	}

	/**
	 * Updates all file separators in the InStr String to match the NewSep separator.  This includes 
	 * collapsing any instances of multiple occurrences of file separators.
	 * @param InStr - The instance of a path to update.  This can be a whole path, or just part of a path.
	 * @param NewSep - New file separator to use going forward
	 * @return The old instance of the InStr string with all file separators replaced with the new separator
	 */
	public static String updateFileSeparator(String InStr, String NewSep)
	{
		String[] seps = {"/", "\\\\", "\\"};
		int n = 0;
		String RetStr = InStr;
		String RetStr2 = "";
		String OldSep = null;

		if (RetStr != null)
		{
			//Convert all separators
			for (n = 0; n < seps.length; n++)
			{
				// A kind equal to NewSep is skipped, so runs of NewSep are not collapsed.
				// StringTokenizer treats the delimiter as a character set and skips empty tokens,
				// so runs of the other kinds collapse. Example: "\a\\b" with "/" gives "/a/b".
				if ((seps[n].equals(NewSep)) || RetStr.indexOf(seps[n]) <= -1) continue;
				OldSep = seps[n];

				//Figure out if we have a leading separator
				boolean leadingSep = false;

				if (RetStr.indexOf(OldSep) == 0) leadingSep = true; //do we have a leading separator?
				StringTokenizer st = new StringTokenizer(RetStr, OldSep);
				while (st.hasMoreTokens())
				{
					if (leadingSep)
						RetStr2 += NewSep;
					else
						leadingSep = true;
					RetStr2 += st.nextToken();
				}

				// A leading or trailing separator is kept as a single NewSep.
				if (RetStr.endsWith(OldSep)) //do we have an ending separator?
					RetStr2 += NewSep;

				//Replace the RetStr with the updated one
				RetStr = RetStr2;
				RetStr2 = "";
			}
		}

		return RetStr;
	}

	/**
	 * Performs a very simple and extremely fragile test to see if the InStr starts with a drive letter
	 * Should change this to a regex expression
	 * Returns null if no drive letter is found
	 */
	public static String getDriveLetter(String InStr)
	{
		String retStr = null;
		int index = 0;
		// Returns everything before the first backslash, e.g. "c:\temp" gives "c:". Gives null
		// when there is no backslash or it is the first character.
		if ((index = InStr.indexOf("\\")) > 0)
		{
			retStr = InStr.substring(0, index);
		}
		return retStr;
	}

	public static Vector<String> searchPath(String path, String exec)
	{
		String psep = File.pathSeparator;
		return searchPath(path, psep, exec);
	}

	/**
	 * Returns every directory in path that contains exec, in path order. Empty entries are
	 * skipped.
	 */
	public static Vector<String> searchPath(String path, String psep, String exec)
	{
		String sep = File.separator;
		File f;
		String dir;
		Vector<String> found = new Vector<String>();

		StringTokenizer st = new StringTokenizer(path, psep);
		while (st.hasMoreTokens())
		{
			dir = st.nextToken();
			// Only on Windows is a leading "/" a Cygwin drive ("/c/bin"); elsewhere it is the root.
			if (sep.equals("\\")) dir = convertCygwinPathToWin(dir);
			f = new File(dir + sep + exec);
			if (f.exists()) found.add(dir);
		}

		return found;
	}

	public static String convertCygwinPathToWin(String in)
	{
		String out = in;
		// The character after a leading "/" is always taken as the drive letter: "/c/temp" gives
		// "c:/temp". Forward slashes are kept.
		if (in.indexOf("/") == 0)
		{
			String driveLetter = in.substring(1, 2);
			out = in.substring(2);
			out = updateFileSeparator(out, "/");
			out = driveLetter + ":" + out;
		}
		return out;
	}

	public static String convertWinPathToCygwin(String in)
	{
		String out = in;
		// "c:\temp\x" gives "/c/temp/x". Paths without a drive only have their separators changed
		// to "/".
		if (in.indexOf(":") == 1)
		{
			char driveLetter = in.charAt(0);
			out = in.substring(2);
			out = updateFileSeparator(out, "/");
			out = "/" + driveLetter + out;
		} else
		{
			out = updateFileSeparator(out, "/");
		}
		return out;
	}

	public static String simplifyPathEnd(String s)
	{
		if (s.endsWith("..") || s.endsWith("../") || s.endsWith("..\\"))
		{
			// Drops the trailing ".." and the component before it: "/a/b/.." gives "/a", in
			// platform separators.
			s = new File(s).getParentFile().getParent();
		}
		return s;
	}
	/** specifies size of smallest read **/
	final static int BUFF_SIZE = 100000;

	/** a buffer for each reading and writing of data **/
	final static byte[] buffer = new byte[BUFF_SIZE];

	public static void copyFile(File oldfile, File newfile) throws Exception
	{
		FileInputStream in = null;
		FileOutputStream out = null;
		BufferedInputStream bin = null;
		BufferedOutputStream bout = null;
		try
		{
			in = new FileInputStream(oldfile);
			out = new FileOutputStream(newfile);
			bin = new BufferedInputStream(in);
			bout = new BufferedOutputStream(out);
			while (true)
			{
				// The buffer is shared by all callers. The lock makes each read and write pair use
				// it exclusively; concurrent copies take turns chunk by chunk.
				synchronized (buffer)
				{
					int numRead = bin.read(buffer);
					if (numRead == -1)
					{
						break;
					}
					bout.write(buffer, 0, numRead);
				}
			}
			bin.close();
			bout.close();
		} catch (Exception e)
		{
			// Streams that were opened are closed, then the exception is rethrown to the caller.
			if (bin != null)
			{
				bin.close();
			}
			if (bout != null)
			{
				bout.close();
			}
			throw e;
		}
	}

	public static void copyDirectory(File olddir, File newdir) throws Exception
	{
		File[] oldfiles;
		File newfile;

		// A missing source directory is silently ignored.
		if (!olddir.exists())
		{
			return;
		}

		newdir.mkdirs();
		oldfiles = olddir.listFiles();
		// A null listing is treated as empty.
		for (int m = 0; oldfiles != null && m < oldfiles.length; m++)
		{
			newfile = new File(newdir + File.separator + oldfiles[m].getName());
			if (oldfiles[m].isDirectory())
			{
				newfile.mkdirs();
				copyDirectory(oldfiles[m], newfile);
			} else
			{
				copyFile(oldfiles[m], newfile);
			}
		}
	}

	public static void deleteDirectory(File theDir)
	{
		LinkedList<File> dirs = new LinkedList<File>();
		Set<File> visited = new HashSet<File>();

		if (theDir.exists())
		{
			dirs.push(theDir);

			while (!dirs.isEmpty())
			{
				File cur = dirs.pop();
				File[] children = cur.listFiles();
				if (children == null || children.length == 0 || !visited.add(cur))
					cur.delete();
				else
				{
					// A directory is pushed back once under its subdirectories, so they are emptied
					// first. It is deleted on its second visit; what could not be deleted stays.
					dirs.push(cur);
					for (File child : children)
					{
						if (child.isDirectory())
							dirs.push(child);
						else
							child.delete();
					}
				}
			}
		} // end if theDir exist
	}

	public static void deleteDirectory(String path)
	{
		deleteDirectory(new File(path));
	}

	public static List<File> unTar(final File inputFile, final File outputDir) throws FileNotFoundException, IOException
	{
		List<File> untaredFiles = new LinkedList<File>();

		InputStream is = new FileInputStream(inputFile);
		try
		{
			TarArchiveInputStream debInputStream = (TarArchiveInputStream) new ArchiveStreamFactory()
					.createArchiveInputStream("tar", is);
			TarArchiveEntry entry = null;
			String outputDirPath = outputDir.getCanonicalPath();
			while ((entry = (TarArchiveEntry) debInputStream.getNextEntry()) != null)
			{
				final File outputFile = new File(outputDir, entry.getName());
				// Reject entries that would be written outside of the output directory
				String outputFilePath = outputFile.getCanonicalPath();
				// The separator suffix stops a sibling such as "/out2" from passing as being
				// inside "/out".
				if (!outputFilePath.equals(outputDirPath) && !outputFilePath.startsWith(outputDirPath + File.separator))
				{
					throw new IOException(String.format("Entry %s is outside of the target directory.",
							entry.getName()));
				}
				// Creates parent directories first, since archive entries can come without their
				// directory entries.
				outputFile.getParentFile().mkdirs();
				if (entry.isDirectory())
				{
					if (!outputFile.exists())
					{
						if (!outputFile.mkdirs())
						{
							throw new IllegalStateException(String.format("Couldn't create directory %s.",
									outputFile.getAbsolutePath()));
						}
					}
				} else
				{
					final OutputStream outputFileStream = new FileOutputStream(outputFile);
					IOUtils.copy(debInputStream, outputFileStream);

					outputFileStream.close();
				}
				// Directories are listed too, in archive order.
				untaredFiles.add(outputFile);
			}
			debInputStream.close();
		} catch (ArchiveException e)
		{
			// A format error is only printed; the files extracted so far are returned.
			e.printStackTrace();
		}
		return untaredFiles;
	}

	public static String GetRootDirectoryOfTar(final File inputFile) throws FileNotFoundException, IOException
	{
		String ret = null;
		InputStream is = new FileInputStream(inputFile);
		try
		{
			TarArchiveInputStream debInputStream = (TarArchiveInputStream) new ArchiveStreamFactory()
					.createArchiveInputStream("tar", is);
			TarArchiveEntry entry = null;
			// Skip entries rooted at "." until a real root directory is found
			do
			{
				entry = (TarArchiveEntry) debInputStream.getNextEntry();
				// A top-level file (no "/") names no root directory, so it is skipped as "." is.
				if (entry != null)
					ret = entry.getName().indexOf("/") < 0 ? null : entry.getName().substring(0, entry.getName().indexOf("/"));
			} while (entry != null && (ret == null || ret.equals(".")));
			debInputStream.close();
		} catch (ArchiveException e)
		{
			e.printStackTrace();
		}
		return ret;
	}

	public static File unGzip(final File inputFile, final File outputFile) throws FileNotFoundException, IOException
	{
		GZIPInputStream in = new GZIPInputStream(new FileInputStream(inputFile));
		FileOutputStream out = new FileOutputStream(outputFile);

		// Transfer bytes from the compressed file to the output file
		byte[] data = new byte[1024];
		int nread = 0;
		while ((nread = in.read(data)) != -1)
		{
			out.write(data, 0, nread);
		}

		// Close the streams
		in.close();
		out.close();
		return outputFile;
	}

	public static String GetMD5SUM(File f)
	{
		String md5sum = null;
		try
		{
			MessageDigest md;
			md = java.security.MessageDigest.getInstance("MD5");
			FileInputStream fis = new FileInputStream(f);
			byte[] dataBytes = new byte[1024];
			int nread = 0;

			while ((nread = fis.read(dataBytes)) != -1)
			{
				md.update(dataBytes, 0, nread);
			}
			byte[] mdbytes = md.digest();

			fis.close();
			//convert the bytes to hex format
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < mdbytes.length; i++)
			{
				// Adding 0x100 forces three hex digits, and the first is dropped so each byte
				// gives two digits with a leading zero: 0x0a becomes "10a", then "0a". The full
				// digest is 32 characters.
				sb.append(Integer.toString((mdbytes[i] & 0xff) + 0x100, 16).substring(1));
			}
			md5sum = sb.toString();

		} catch (Exception e)
		{
			// Any failure gives null.
			e.printStackTrace();
		}
		return md5sum;
	}

	public static Vector<String> GetListOfProjectFiles(String ProjectRootPath, Vector<String> Extensions, boolean AbsolutePath, boolean SaveAllDirectories)
	{
		Vector<String> files = new Vector<String>();
		Vector<File> Dirs = new Vector<File>();
		File Current;
		String[] Contents = null;
		boolean found = false;

		Dirs.addElement(new File(ProjectRootPath));

		while (Dirs.size() > 0)
		{
			// Taking directories from the front makes the walk breadth-first.
			Current = Dirs.remove(0);
			Contents = Current.list();
			for (int n = 0; n < Contents.length; n++)
			{
				File ContentFile = new File(Current + File.separator + Contents[n]);
				if (!ContentFile.isDirectory())
				{
					found = false;
					for (int m = 0; m < Extensions.size() && !found; m++)
					{
						String str = Extensions.elementAt(m);
						// "*.ext" matches by suffix; any other pattern must equal the whole file
						// name.
						if ((str.charAt(0) == '*' && Contents[n].endsWith(str.substring(1))) || Contents[n].equals(str))
						{
							found = true;
							if (AbsolutePath) files.add("" + ContentFile);
							else files.add(getRelativeFromAbsolutePath(ProjectRootPath, "" + ContentFile));
							break;
						}
					}
				} else
				{
					if (SaveAllDirectories)
						files.add(getRelativeFromAbsolutePath(ProjectRootPath, "" + ContentFile));
					Dirs.addElement(ContentFile); //if subdirectory, add it to the directories to be parsed
				}
			}
		}

		return files;
	}
}
