/*
 * Validates a license file kept under a root directory. check() loads its key/value lines into a
 * table, compares the recorded version with the running one, verifies a signature over selected
 * fields, and checks that the current date lies between the recorded start and end dates. Field
 * names and messages come from getStr, which decrypts errstr entries with the DES cipher built in
 * the constructor. check(Frame) wraps check(), shows any errors in a dialog and builds status
 * lines for evaluation licenses. When no network date is available, a background crawler scans the
 * paths given to addPath and exits the process if files are dated past the license end.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import edu.illinois.mobius.core.util.StringUtils;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Globals.Globals;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.security.Key;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.security.cert.X509Certificate;

public class EVUtil {

	/**
	 * Collects messages from every failed step; check() returns this same vector, and the crawler
	 * thread also appends to it.
	 */
	private Vector<String> _errors;

	/**
	 * License key to value, rebuilt on each readFile call; getHashVal needs it filled first.
	 */
	private Hashtable<String, String> _hash;

	private String _rootPath;

	private String _licPath;

	private String _fsep;

	/**
	 * Static, so all instances share one crawler; created lazily by addPath.
	 */
	private static FileCrawler _fileCrawl = null;

	/**
	 * Owner frame for the dialog the crawler shows; set by check(Frame).
	 */
	private Frame _parent;

	private Vector<String> _status;

	private Cipher _desd;

	/**
	 * Indexes into errstr passed to getStr; the Mob* ones decrypt to license field names used with
	 * getHashVal, the rest to messages.
	 */
	private final int FileNotFound = 0;

	private final int FileNotRead = 1;

	private final int IOErr = 2;

	private final int FileFormatErr = 3;

	private final int FileVerErr = 4;

	private final int MobLicVer = 5;

	private final int MobLN = 6;

	private final int MobFN = 7;

	private final int MobORG = 9;

	private final int MobVer = 10;

	private final int MobStartDate = 11;

	private final int MobEndDate = 12;

	private final int MobKey1 = 13;

	private final int MobKey2 = 14;

	private final int MobKey3 = 15;

	private final int MobKey4 = 16;

	private final int MobSigFail = 17;

	private final int LicDateFail1 = 18;

	private final int LicDateFail2 = 19;

	private final int LicDateFail3 = 20;

	private final int PK = 21;

	private final int LicPopupTitle = 22;

	private final int EvalMsg1 = 24;

	private final int EvalMsg2 = 25;

	private final int EvalMsg3 = 26;

	private final int EvalMsg4 = 27;

	private final int BadMobVer = 28;

	/**
	 * Hex-encoded ciphertext per index; any key passed to getStr must be below its length of 29.
	 */
	private final String[] errstr = { "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "" };

	/**
	 * A failure building the cipher is swallowed, leaving _desd null, in which case getStr returns
	 * "" for every key.
	 */
	public EVUtil(String rootPath, String fsep) {
		_errors = new Vector<String>();
		_rootPath = rootPath;
		_fsep = fsep;
		_parent = null;
		_status = new Vector<String>();
		try {
			_desd = Cipher.getInstance("DES");
			String strkey = "Mobius1.5.0";
			DESKeySpec desks = new DESKeySpec(strkey.getBytes(), strkey.length() - 8);
			SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
			Key key = skf.generateSecret(desks);
			_desd.init(Cipher.DECRYPT_MODE, key);
		} catch (Exception e) {
		}
	}

	/**
	 * Paths must be added before checkDate starts the crawler, because run reads the stack only
	 * once.
	 */
	public void addPath(String path) {
		if (_fileCrawl == null) {
			_fileCrawl = new FileCrawler();
		}
		_fileCrawl.addPath(path);
	}

	/**
	 * Returns null when every step passes, otherwise the error vector; steps short-circuit, so
	 * later checks run only after earlier ones succeed, and any unexpected exception is reported
	 * as a format error.
	 */
	public Vector<String> check() {
		boolean ret = false;
		try {
			String LicName = "License.mli";
			_licPath = _rootPath + _fsep + LicName;
			File licfile = new File(_licPath);
			ret = readFile(licfile);
			if (!ret)
				return _errors;
			else {
				ret = checkVersion();
				if (!ret) {
					return _errors;
				}
			}
			ret = checkSig();
			if (!ret)
				return _errors;
			else {
				return (checkDate() ? null : _errors);
			}

		} catch (Exception e) {
			_errors.add(getStr(FileFormatErr) + "  " + e.getMessage());
			return _errors;
		}
	}

	private void reportErrors(Frame f, Vector<String> errs) {
		_status.add(getStr(LicPopupTitle));
		String[] strerrs = new String[errs.size()];
		for (int n = 0; n < errs.size(); n++) {
			strerrs[n] = errs.elementAt(n);
			_status.add(errs.elementAt(n));
		}
		for (int n = 0; n < strerrs.length; n++)
			System.out.println(strerrs[n]);
		SwingHelper.showError(f, getStr(LicPopupTitle), strerrs);
	}

	/**
	 * Returns false after reporting errors, true otherwise; for evaluation licenses it also leaves
	 * three status lines (holder, start date, end date) for getStatus.
	 */
	public boolean check(Frame f) {
		_parent = f;
		Vector<String> errs;
		errs = check();
		// Reset after check() so the vector holds only this call's lines.
		_status = new Vector<String>();
		try {
			if (errs != null) {
				reportErrors(f, errs);
				return false;
			} else {
				// Any of these matches, or a version without "Eval", is treated as a full license
				// and adds no status lines.
				if (getHashVal(MobLN).equals("Mobius User")
						|| getHashVal(MobFN).equals("Licensed")
						|| getHashVal(MobORG).equals("ALL")
						|| getHashVal(MobVer).indexOf("Eval") < 0)
					return true;
				else {
					String msg = getStr(EvalMsg1) + Globals.getName()
							+ getStr(EvalMsg2);
					msg = msg + getHashVal(MobFN) + " "
							+ getHashVal(MobLN) + "";
					msg = msg + getHashVal(MobORG) + ".";
					_status.add(msg);
					Calendar cs = getCalendar(getHashVal(MobStartDate));
					Calendar ce = getCalendar(getHashVal(MobEndDate));
					// Indexed by Calendar.MONTH, which is 0-based, so a stored month token 3
					// becomes 2 in getCalendar and prints as March.
					String[] mon = { "January", "February", "March", "April",
							"May", "June", "July", "August", "September",
							"October", "November", "December" };
					msg = getStr(EvalMsg3) + mon[cs.get(Calendar.MONTH)] + " "
							+ cs.get(Calendar.DATE) + ", "
							+ cs.get(Calendar.YEAR) + ".";
					_status.add(msg);
					msg = getStr(EvalMsg4) + mon[ce.get(Calendar.MONTH)] + " "
							+ ce.get(Calendar.DATE) + ", "
							+ ce.get(Calendar.YEAR) + ".";
					_status.add(msg);
					return true;

				}
			}
		} catch (Exception e) {
			return false;
		}
	}

	public Vector<String> getStatus() {
		return _status;
	}

	/**
	 * Prefers the network date; only when it is unavailable does it fall back to the system clock
	 * and hand that time to the crawler.
	 */
	private boolean checkDate() {
		Calendar enddate, startdate, localdate = null;
		startdate = getCalendar(getHashVal(MobStartDate));
		enddate = getCalendar(getHashVal(MobEndDate));
		localdate = getInternetDate();
		if (localdate == null) {
			localdate = Calendar.getInstance();
			_fileCrawl.check(localdate.getTime());
		}
		// Times equal to the bounds pass; since the end date is set to the start of its day, any
		// later moment on that day already counts as after it.
		if (localdate.before(startdate) || localdate.after(enddate)) {
			_errors.add(getStr(LicDateFail1) + Globals.getName() + ".");
			_errors.add(getStr(LicDateFail2));
			_errors.add(getStr(LicDateFail3));
			return false;
		}
		return true;
	}

	/**
	 * Reads the Date header of an HTTP connection; returns null when the connection fails or the
	 * header is missing, since getDate then returns 0.
	 */
	private Calendar getInternetDate() {
		Calendar cal = null;
		try {
			URL url = new URL("http", "", 80, "");
			URLConnection urlcon = url.openConnection();
			long date = urlcon.getDate();
			if (date > 0) {
				cal = Calendar.getInstance();
				cal.setTimeInMillis(date);
			}
		} catch (Exception e) {
			cal = null;
		}
		return cal;
	}

	/**
	 * Parses "year:month:day", turning the 1-based month into Calendar's 0-based one; extra tokens
	 * are printed and ignored, and a non-numeric token throws NumberFormatException to the caller.
	 */
	private Calendar getCalendar(String time) {
		int year = -1, mon = -1, day = -1;
		StringTokenizer strtok = new StringTokenizer(time, ":");
		while (strtok.hasMoreTokens()) {
			String tok = strtok.nextToken();
			if (year == -1) {
				year = Integer.parseInt(tok);
				continue;
			}
			if (mon == -1) {
				mon = Integer.parseInt(tok) - 1;
				continue;
			}
			if (day == -1) {
				day = Integer.parseInt(tok);
				continue;
			}
			System.out.println("ERROR, too many tokens");
		}
		Calendar ret = Calendar.getInstance();
		ret.set(year, mon, day, 0, 0, 0);
		return ret;
	}

	/**
	 * On mismatch, adds the message, both derived versions and the license path as four separate
	 * error lines.
	 */
	private boolean checkVersion() {
		String mobver = getHashVal(MobVer);
		String mobver2 = Globals.getMajor2Version(mobver);
		String curver2 = Globals.getMajor2Version();
		if (mobver2.equals(curver2)) {
			return true;
		} else {
			_errors.add(getStr(BadMobVer));
			_errors.add("" + mobver2);
			_errors.add("" + curver2);
			_errors.add("" + _licPath);
			return false;
		}
	}

	// returns true if the license signature verifies, otherwise adds an error message
	private boolean checkSig() {
		PublicKey pubkey = null;
		byte[] data = null;
		try {
			String pkstr = getStr(PK);
			pubkey = getPublicKey((pkstr.getBytes("ASCII")));
			// The seven fields are joined in this fixed order; any change to the order changes the
			// bytes and makes verification fail.
			String datastr = getHashVal(MobStartDate) + getHashVal(MobLicVer)
					+ getHashVal(MobFN) + getHashVal(MobORG)
					+ getHashVal(MobLN) + getHashVal(MobVer)
					+ getHashVal(MobEndDate);
			data = datastr.getBytes("ASCII");
			boolean check = checkSig(pubkey, data);
			if (!check)
				_errors.add(getStr(MobSigFail));
			return check;
		} catch (Exception e) {
			_errors.add(getStr(MobSigFail));
			return false;
		}

	}

	/**
	 * Any failure (bad index, missing cipher, bad ciphertext) gives "", so callers cannot tell a
	 * failed lookup from an empty string.
	 */
	private String getStr(int key) {
		try {
			byte[] out = _desd.doFinal(StringUtils.hex2byte(errstr[key]));
			return new String(out);
		} catch (Exception e) {
		}
		return "";
	}

	/**
	 * Field names are decrypted before the lookup, so license file keys must match the decrypted
	 * names exactly; returns null for an absent key.
	 */
	private String getHashVal(int key) {
		return _hash.get(getStr(key));
	}

	/**
	 * Each line needs the form key:...[value]: the key is the text before the first colon, the
	 * value lies between the first '[' after it and the last ']', so "abc:[xyz]" gives key "abc"
	 * and value "xyz"; later duplicates overwrite earlier ones.
	 */
	private boolean readFile(File lic) {
		String line;
		_hash = new Hashtable<String, String>();
		BufferedReader bf;
		try {
			if (!lic.exists())
				throw new IOException(getStr(FileNotFound));
			if (!lic.canRead())
				throw new IOException(getStr(FileNotRead));
			bf = new BufferedReader(new FileReader(lic));
			while ((line = bf.readLine()) != null) {
				int index1 = line.indexOf(":");
				int index2 = line.indexOf("[", index1);
				int index3 = line.lastIndexOf("]");
				// A missing '[' or ']' yields -1 and breaks this ordering, so such lines are
				// rejected as format errors.
				if (index1 > index2 || index2 > index3) {
					bf.close();
					throw new IOException(getStr(FileFormatErr));
				}
				String key = line.substring(0, index1);
				String val = line.substring(index2 + 1, index3);
				// Only license-format version "1" is accepted.
				if (key.equals(getStr(MobLicVer)) && !val.equals("1")) {
					bf.close();
					throw new IOException(getStr(FileVerErr));
				}
				_hash.put(key, val);
			}
			bf.close();
		} catch (Exception io) {
			_errors.add(getStr(IOErr) + lic);
			_errors.add(io.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * Parses the bytes as an X.509 certificate; returns null if parsing fails.
	 */
	private PublicKey getPublicKey(byte[] encKey) {
		PublicKey pub = null;
		try {
			X509Certificate x509cert = X509Certificate.getInstance(encKey);
			pub = x509cert.getPublicKey();
		} catch (Exception e) {
		}
		return pub;
	}

	/**
	 * The signature is the hex concatenation of four key fields in order; any exception counts as
	 * a failed check.
	 */
	private boolean checkSig(PublicKey pub, byte[] data) {
		Signature rsa;
		try {
			rsa = Signature.getInstance("");
			String sigstr = getHashVal(MobKey1) + getHashVal(MobKey2)
					+ getHashVal(MobKey3) + getHashVal(MobKey4);
			byte[] sig = StringUtils.hex2byte(sigstr);
			rsa.initVerify(pub);
			rsa.update(data);
			return rsa.verify(sig);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Inner class, so it reads the outer _errors, license table and reportErrors; runs at minimum
	 * priority.
	 */
	class FileCrawler extends Thread {
		private Vector<File> _files;

		private Stack<File> _stack;

		private java.util.Date _time = null;

		private boolean _runAlready;

		protected FileCrawler() {
			this.setPriority(Thread.MIN_PRIORITY);
			_stack = new Stack<File>();
			_files = null;
			_runAlready = false;
		}

		protected void addPath(String path) {
			if (path != null && path.length() > 0) {
				_stack.push(new File(path));
			}
		}

		/**
		 * Records the reference time, then starts the thread if run has not yet begun.
		 */
		protected void check(java.util.Date time) {
			_time = time;
			if (!_runAlready) {
				start();
			}
		}

		/**
		 * Compares each newer file's modification time with the license end date; the loop stops
		 * at the first error, so at most one set of three messages is added before the process
		 * exits with status 1.
		 */
		public void run() {
			if (!_runAlready) {
				_runAlready = true;
				this.findNewerFiles();
				Calendar enddate, startdate;
				startdate = getCalendar(getHashVal(MobStartDate));
				enddate = getCalendar(getHashVal(MobEndDate));
				Calendar localdate = Calendar.getInstance();
				File cur = null;
				for (int n = 0; n < _files.size() && _errors.size() == 0; n++) {
					cur = _files.elementAt(n);

					java.util.Date curTime = new java.util.Date(cur
							.lastModified());
					localdate.setTime(curTime);
					if (localdate.after(enddate)) {
						_errors.add(getStr(LicDateFail1) + Globals.getName()
								+ ".");
						_errors.add(getStr(LicDateFail2));
						_errors.add(getStr(LicDateFail3));
					}
				}
				if (_errors.size() > 0) {
					reportErrors(_parent, _errors);
					System.exit(1);
				}
			}
		}

		// collects all files modified more than an hour after _time
		private void findNewerFiles() {
			// Walks the tree with an explicit stack: a directory's children are pushed, and the
			// directory itself is tested too.
			File cur = null;
			_files = new Vector<File>();
			java.util.Date curtime = null;
			try {
				while (!_stack.empty()) {
					cur = _stack.pop();
					if (cur == null || !cur.isDirectory()) {
						//not a directory
					} else {
						File[] contents = cur.listFiles();
						// listFiles returns null for unreadable directories, which are skipped.
						for (int n = 0; contents != null
								&& n < contents.length; n++) {
							_stack.push(contents[n]);
						}
					}
					curtime = new java.util.Date(cur.lastModified());
					// 1000*60*60 = 3,600,000 ms, an hour of tolerance over the reference time.
					if (curtime.getTime() > _time.getTime() + 1000 * 60 * 60) {
						_files.add(cur);
					}
				}
			} catch (Exception e) {
			}

		}
	}
}
