/*
 * Builds a table of MD5 digests for a project's files, keyed by path relative to the project
 * directory, and compares two such tables. init walks the directory tree breadth-first from
 * projectdir/projectname, or from projectdir/projectname/Solver/<solver> when a solver is given.
 * In source mode it hashes only files ending in .cpp, .h, .c or "akefile"; in executable mode it
 * hashes every file. compare lists paths whose digests differ or that appear in only one table.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import edu.illinois.mobius.core.util.FilePathUtils;
import edu.illinois.mobius.core.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class ProjectHash {


	/**
	 * Maps relative path to digest; it stays null until init runs, so init must come before
	 * getHash, compare or printHash.
	 */
	HashMap<String, byte[]> _table;
	int _mode;
	static final int SOURCE=1, EXE=2;
	String _projectName, _solverName;

	public ProjectHash()
	{
		_mode = SOURCE;
	}

	public ProjectHash(String projectpath, String projectname)
	{
		init(projectpath, projectname);

	}

	public ProjectHash(String projectpath, String projectname, String solver)
	{
		init(projectpath, projectname, solver);

	}

	public void init(String projectdir, String projectname)
	{
		init (projectdir, projectname, "");
	}

	public void init(String projectdir, String projectname, String solver)
	{
		// The suffix "akefile" matches both "Makefile" and "makefile".
		String[] srcextens={".cpp",".h",".c","akefile"};
		String[] extens = null;

		String path=projectdir+"/"+projectname;

		if (solver != null && solver.length()!=0) {
			_mode=EXE;
			path=path+"/Solver/"+solver;
		}
		else {
			extens = srcextens;
			_mode = SOURCE;
		}

		_table=new HashMap<String,byte[]>();

		File[] files = new File[1];
		File file = null;

		Vector<File> dirs = new Vector<File>();

		dirs.add(new File(path));
		Vector<File> found= new Vector<File>();

		// dirs acts as a FIFO queue: the first entry is removed each pass and subdirectories are
		// appended, and directories whose listFiles returns null are skipped.
		while (dirs.size() > 0)	{
			Iterator<File> iter = dirs.iterator();
			file = iter.next();
			iter.remove();

			files = file.listFiles();

			if (files != null) {
				for (int n = 0; n < files.length; n++) {
					if (files[n].isDirectory()) {
						dirs.add(files[n]);
					}
					else {
						boolean foundflag = false;

						switch(_mode) {
						
						case SOURCE:
							for (int m = 0; m < extens.length && !foundflag; m++) {
								if (files[n].getPath().endsWith(extens[m])) {
									foundflag = true;
								}
							}
							break;
						case EXE:
							foundflag=true;
							break;
						default:
							break;
						}
						if (foundflag) {
							found.add(files[n]);
							byte[] hash=hashFile(files[n], "MD5");
							path=files[n].getPath();
							// Store the path relative to the project directory
							// rather than the absolute path
							path = FilePathUtils.getRelativeFromAbsolutePath(projectdir, path);
							_table.put(path, hash);
						}
					}
				}
			}
		}
	}

	/**
	 * The digest gathers bytes as they pass through the DigestInputStream, so reading is all that
	 * is needed before md.digest(). Any exception, such as an unknown algorithm name, gives null.
	 */
	public byte[] hashFile(File file, String hash) {
		DigestInputStream dis=null;

		try {
			MessageDigest md=MessageDigest.getInstance(hash);
			dis=new DigestInputStream(new FileInputStream(file), md);

			byte[] arr=new byte[4096];

			while(dis.available() > 0) {
				dis.read(arr, 0, arr.length);
			}

			return md.digest();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		finally {
			if (dis != null) {
				try {
					dis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;

	}



	public byte[] getHash(String file) {
		return  _table.get(file);
	}

	/**
	 * If this table holds {a, b} and other holds {b, c} with equal digests for b, the result is
	 * [a, c]. A null digest on either side counts as different.
	 */
	public Vector<String> compare(ProjectHash other) {
		Iterator<String> iter = _table.keySet().iterator();
		Vector<String> different = new Vector<String>();
		while (iter.hasNext()) {
			String file = iter.next();


			byte[] hash1=getHash(file);
			byte[] hash2=other.getHash(file);

			boolean same=true;
			// Arrays are compared byte by byte, because == would compare only references.
			if(hash1 == null || hash2==null || hash1.length!=hash2.length) {
				same=false;
			}
			else {
				for (int n=0; n<hash1.length && same; n++) {
					if(hash1[n]!=hash2[n]) {
						same=false;
					}
				}
			}

			if(!same) {
				different.add(file);
			}
		}
		for (String file : other._table.keySet()) {
			if (!_table.containsKey(file)) {
				different.add(file);
			}
		}
		return different;
	}

	public void printHash() {
		Iterator<String> iter = _table.keySet().iterator();
		while (iter.hasNext()) {
			String file = iter.next();
			byte[] hash=_table.get(file);

			System.out.println(file+"");
			System.out.println("  "+StringUtils.byte2hex(hash));
		}

	}

	/**
	 * Times init in milliseconds, then prints each path with its digest in hex.
	 */
	public void testProject(String project, String name, String solver) {
		long start=System.currentTimeMillis();
		init(project, name, solver);
		long end=System.currentTimeMillis();
		printHash();
		double diff=end-start;
		System.out.println("Time = "+diff);
		System.out.println("");
	}

	public static void main(String[] args) {
		ProjectHash ph=new ProjectHash();

		ph.testProject("c:/user/MobiusProject/tests/","test_sssim","");
		ph.testProject("c:/user/MobiusProject/dpasa/","dpasa-dv-dm3","");
		ph.testProject("c:/user/MobiusProject/tests/","test_sssim","TSim");

	}
}
