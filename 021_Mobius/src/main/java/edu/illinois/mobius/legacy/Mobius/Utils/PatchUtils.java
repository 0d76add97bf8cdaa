/*
 * Installs patch files listed in a version manifest. readWebVersion parses "key:value" lines into
 * _webVersionHash, which the getters and applyPatches then read. applyPatches takes each key that
 * starts with "PATCH" in sorted order and splits its value into a source name and a path relative
 * to the Mobius root. It checks that the target stays under that root, then copies the file by an
 * HttpUtils download, from _patchJar, or from the class path, and records jar targets in
 * bin/extensions.txt. installPatch runs this sequence with a VERSION2.txt manifest loaded from the
 * class path, and errors go to a Swing dialog when a component is given, else to standard output.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import edu.illinois.mobius.core.util.FilePathUtils;
import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.Component;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

public class PatchUtils
{
	/**
	 * Maps each manifest key, the text before the first colon, to the rest of its line;
	 * readWebVersion replaces it, so later calls see only the last manifest read.
	 */
	Hashtable<String,String>_webVersionHash;
	Component _gui;
	String _mobiusroot, _fsep;
	/**
	 * When null, extractPatchFromJar loads patch files as class-path resources instead of jar
	 * entries.
	 */
	JarFile _patchJar;
	PatchStatus _patchStatus;


	public PatchUtils(Component gui, String filesep) {
		this(gui, "",filesep);
	}

	public PatchUtils(Component gui, String mobiusroot, String filesep) {
		_webVersionHash = new Hashtable();
		
		_gui = gui;
		_mobiusroot=mobiusroot;
		_fsep = filesep;
		_patchJar = null;
	}

	public void setPatchStatusListener(PatchStatus ps) {
		_patchStatus = ps;
	}

	public void setMobiusRoot(String mr) {
		_mobiusroot = mr;
	}
	
	/**
	 * A manifest with a VERSION entry must be read first, because a missing key makes trim throw
	 * NullPointerException.
	 */
	public String getPatchVersion()
	{
		String version=(String)getWebVersionValue("VERSION");
		version=version.trim();
		return version;
	}

	public String getPatchMajorVersion()
	{
		String version=(String)getWebVersionValue("MAJORVERSION");
		version=version.trim();
		return version;
	}


	protected void showError(String title, String[] msg) {
		if(_gui==null) {
			for(String str:msg) {
				System.out.println("ERROR: "+str);
			}
		}
		else {
			SwingHelper.showError(_gui,title,msg);
		}
	}

   /**
    * Reads at most 1000 lines while the reader reports ready, trims each non-empty line and splits
    * it at its first colon. A non-empty line with no colon makes substring throw, and the catch
    * turns that into a null return.
    */
   protected Hashtable<String, String> readWebVersion(InputStream is) 
	{
		BufferedReader br=new BufferedReader(new InputStreamReader(is));
		String line="";
		_webVersionHash=new Hashtable<String,String>();
		int count=0;

		try {
			while(br.ready() && line!=null && count < 1000) {
				count++;
				line=br.readLine();
				System.out.println("line=["+line+"]");

				if (line!=null && line.length() >0 ) {
					line=line.trim();
					// Only the first colon splits, so "PATCH01:x/a.jar:lib/a.jar" gives key
					// "PATCH01" and value "x/a.jar:lib/a.jar".
					String key=line.substring(0, line.indexOf(":"));
					String value=line.substring(line.indexOf(":")+1);
					_webVersionHash.put(key, value);
				}
			}
			return _webVersionHash;
		}
		catch(IOException io) {
			io.printStackTrace();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected Object getWebVersionValue(String key)
	{
		return _webVersionHash.get(key);
	}

	/**
	 * Keys come back in hashtable order, so callers that need an install order must sort them.
	 */
	protected Vector<String> getPatchNameList() {
		Enumeration<String> keys=_webVersionHash.keys();
		Vector<String> patchkeys=new Vector();

		while(keys.hasMoreElements()) {
			String key=keys.nextElement();
			if (key.indexOf("PATCH") == 0) {
				patchkeys.add(key);
			}
		}
		return patchkeys;
	}

	protected boolean applyPatches() {
		return applyPatches(null);
	}

	protected boolean applyPatches(HttpUtils httputils) {
		Vector<String> patchkeys=getPatchNameList();
		// Install order is string order, so "PATCH10" sorts before "PATCH2".
		Collections.sort(patchkeys);
		boolean success=true;
		// The loop stops at the first failure, and patches already installed stay in place.
		for (int n=0; n<patchkeys.size() && success; n++) {
			String key=patchkeys.elementAt(n);
			String elem=_webVersionHash.get(key);

			// The value splits at its first colon: "x/a.jar:lib/a.jar" gives webname "x/a.jar" and
			// localname "lib/a.jar".
			String webname  = elem.substring(0, elem.indexOf(":"));
			String localname = elem.substring(elem.indexOf(":")+1);
			String localpath = _mobiusroot + _fsep + localname;
			localpath = FilePathUtils.updateFileSeparator(localpath, "/"); 

			// A target such as "../etc/x" fails this check and aborts the whole run before
			// anything is written for it.
			if(!isInsideMobiusRoot(localpath)) {
				String[] msgPath={
						"The patch target lies outside the Mobius root:", localname
				};
				showError("Invalid patch target",msgPath);
				success = false;
				break;
			}

			if(_patchStatus!=null) {
				_patchStatus.addStatus("Installing "+webname);
			}

			if(httputils!=null) {
				success = httputils.downloadFile(webname, localpath);
			}
			else {
				success = extractPatchFromJar(webname, localpath);
			}
			if(success) {
				// The extensions file is given the relative name, not the resolved localpath.
				success = updateExtensionsFile(_mobiusroot, _fsep, localname);
			}

		}
		return success;
	}

	/**
	 * Canonicalizes both paths, which resolves ".." and symbolic links, then walks the target's
	 * parents until one equals the root. For root /opt/m, the target /opt/m/lib/../../etc/x
	 * becomes /etc/x, whose parents never match, so the result is false. An IOException also
	 * counts as outside.
	 */
	private boolean isInsideMobiusRoot(String localpath) {
		try {
			String base = FilePathUtils.updateFileSeparator(_mobiusroot + _fsep, "/");
			File root = new File(base).getCanonicalFile();
			for (File f = new File(localpath).getCanonicalFile(); f != null; f = f.getParentFile()) {
				if (f.equals(root)) {
					return true;
				}
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Any exception, such as a missing jar entry, is caught and gives false.
	 */
	protected boolean extractPatchFromJar(String filename, String localpath) {
		boolean ret=false;

		try {
			if (_patchJar!=null ) {
				ZipEntry zipe = _patchJar.getEntry(filename);
				InputStream is = _patchJar.getInputStream(zipe);
				ret = installFile(is, localpath);
			}
			else {
				ClassLoader cl = this.getClass().getClassLoader();
				InputStream is = cl.getResourceAsStream(filename);
				// The null check is needed here because installFile treats a null stream as
				// success.
				ret = is!=null && installFile(is, localpath);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Copies the stream to outpath in 4096-byte chunks, creating missing parent directories first.
	 * A null stream returns true without writing anything.
	 */
	protected boolean installFile(InputStream is, String outpath) {
		// downloadFile passes null when the file is already present with the same length
		if(is==null ) {
			return true;
		}

		try {
			File outfile=new File(outpath);
			File parentFile=outfile.getParentFile();
			if(parentFile.exists() || parentFile.mkdirs()) {
				FileOutputStream fileOut=new FileOutputStream(outpath);
				BufferedOutputStream os=new BufferedOutputStream(fileOut);

				try {
					int size;
					byte[] buf = new byte[4096];
					// read returns -1 at end of stream, which ends the loop.
					while((size=is.read(buf))>0) {
						os.write(buf, 0, size);
					}
				}
				finally {
					// The nested finally closes the input stream even if closing the output
					// throws.
					try {
						os.close();
					}
					finally {
						is.close();
					}
				}
			}
			else {
				String[] msgMkdir={
						"Failed to create local directory:", parentFile+"",
						"Please correct the file permissions and try again."
				};
				showError("Could not make local directory",msgMkdir);
				return false;
			}
		}
		catch(FileNotFoundException fnfError) {
			String[] msgNotFound={
					"An error occurred while saving: " + outpath,
					"The error was:", fnfError+""
			};
			showError("Could not write local file",msgNotFound);

			return false;
		}
		catch(IOException e) {
			String[] msgIO={
					"An error occurred while saving: "+outpath,
					"The error was:", e+""
			};
			showError("Could not write local file",msgIO);

			return false;
		}

		return true;

	}

	/**
	 * For a jar other than Mobius.jar, rewrites bin/extensions.txt with its old non-empty lines,
	 * deduplicated and in order, and appends "MOBIUSROOT/" plus relpath with "/" separators if
	 * that line is absent. For example, "lib\x.jar" is recorded as "MOBIUSROOT/lib/x.jar". Other
	 * files return true without touching the file.
	 */
	protected boolean updateExtensionsFile(String mobiusroot, String fsep, String relpath)
	{
		String path = mobiusroot+fsep+"bin"+fsep+"extensions.txt";

		try {
			//Mobius.jar does not go into the extensions.txt file
			if(relpath.endsWith(".jar") && !relpath.endsWith("Mobius.jar")) {
				Vector<String> extensions = new Vector();
				File pathf = new File(path);
				if(pathf.exists()) {
					BufferedReader br = new BufferedReader(new FileReader(pathf));
					try {
						while(br.ready()) {
							String line = br.readLine();
							line = line.trim();
							if(!extensions.contains(line) && line.length()>0) {
								extensions.add(line);
							}
						}
					}
					finally {
						br.close();
					}
				}

				String unixrelpath = FilePathUtils.updateFileSeparator(relpath,"/");
				String line="MOBIUSROOT/"+unixrelpath;
				line = line.trim();
				if(!extensions.contains(line) && line.length()>0) {
					extensions.add(line);
				}
				// FileWriter truncates the file, so the whole list is written back, and blank or
				// duplicate old lines drop out.
				BufferedWriter bw = new BufferedWriter(new FileWriter(path));
				try {
					for (int n=0; n<extensions.size(); n++) {
						line = extensions.elementAt(n);
						bw.write(line);
						bw.newLine();
					}
				}
				finally {
					bw.close();
				}
				return true;
			}
			else {
				return true;
			}

		}
		catch(IOException e) {
			// Without a GUI the failure is not reported, and only the false return shows it.
			if(_gui!=null) {
				String[] msgUpdate = {
						"An error occurred while updating: "+path,
						"The error was:", e+""
				};
				showError("Failed to update extensions file",msgUpdate);
			}
			return false;
		}

	}


	/**
	 * Uses no HttpUtils, so patches come from class-path resources. Any exception, including a
	 * missing manifest that gives a null stream to InputStreamReader, returns false.
	 */
	public boolean installPatch() {
		try {

		ClassLoader cl=this.getClass().getClassLoader();
		InputStream is=cl.getResourceAsStream("VERSION2.txt");
		if(readWebVersion(is)==null || !this.applyPatches()) {
			return false;
		}

		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;

	}

	protected boolean installPatchExecute() {

		return true;
	}
}
