/*
 * Checks an update server for newer releases and downloads files from it. The base URL joins the
 * server, the base path and a directory named from the program's ASCII name and major version.
 * `getCurrentMobiusVersion` must run first, because it fills `_webVersion` and `_webMajorVersion`,
 * which `doesConnectionExist` and both version checks read; `checkVersion` enforces that order.
 * The minor-version check can hand this object to `PatchUtils.applyPatches`. The major-version
 * check only tells the user to download manually.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Globals.Globals;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.swing.JOptionPane;
import javax.swing.ProgressMonitor;
import javax.swing.ProgressMonitorInputStream;

public class HttpUtils
{
	String _server;			//update server host
	String _baseURL;			//base path on the server
	String _verURL;				//versioned directory
	String _urlStr;             //URL as a string

	// versions read from the update server
	String _webVersion ="";
	/**
	 * Both version fields are set to null before each read and stay null if the read fails.
	 */
	String _webMajorVersion = "";

	Component _gui;
	PatchUtils _patchUtils;

	public HttpUtils(Component gui, String mobiusroot) {
		this("www.tool-updates.example", "/dist/", mobiusroot, gui);

	}
	public HttpUtils(String server, String baseurl, String mobiusroot,
			Component gui) {
		_server = server;
		_baseURL = baseurl;
		_verURL = "/" + Globals.getASCIIName() + "-"
		+ Globals.getMajor2Version() + "/";
		_urlStr = "http://" + _server + _baseURL + _verURL;

		_gui = gui;

		String fsep = File.separator;
		_patchUtils = new PatchUtils(_gui,mobiusroot,fsep);
	}

	/**
	 * Returns null on any failure, so every caller must test for null. Only exceptions other than
	 * IOException show an error dialog first.
	 */
	protected HttpURLConnection establishHTTPConnection(String urlstr)
	{
		HttpURLConnection httpcon = null;

		try {
			URL url = new URL(urlstr);
			httpcon = (HttpURLConnection) url.openConnection();
			httpcon.connect(); 
		}
		catch (FileNotFoundException e)
		{
			httpcon = null;
		}

		catch (IOException e)
		{

			httpcon = null;
		}
		catch (Exception e)
		{
			String[] msg = new String[3];
			msg[0] = "An unexpected error occurred while downloading.";
			msg[1] = "Please download it manually from:";
			msg[2] = _server;
			SwingHelper.showError(_gui, "Download error", msg);
			httpcon = null;
		}

		return httpcon;
	}

	/**
	 * Only code 3 from `Globals.isNewVersion` leads to action: it asks the user, then applies
	 * patches and reports success or failure. Without a connection, newVer stays 0.
	 */
	public boolean checkMinorVersion()
	{
		String[] upgradeMsg;
		int reply, newVer = 0;

		if (doesConnectionExist())
		{
			newVer = Globals.isNewVersion(Globals.getVersion(), _webVersion);

			switch (newVer)
			{
			case 3:	//update - available and can install
				upgradeMsg = new String[2];
				upgradeMsg[0] = "Would you like to upgrade ";
				upgradeMsg[1] = Globals.getName()+
				" from version " + Globals.getVersion() +
				" to version " + _webVersion +
				"?";

				reply = SwingHelper.showYesNo(_gui, "New updates are available", upgradeMsg);

				if (reply == JOptionPane.YES_OPTION)
				{
					boolean success = _patchUtils.applyPatches(this);

					if (success)
					{
						String[] successMsg = new String[2];
						successMsg[0] = "Updates have been successfully downloaded.";
						successMsg[1] = "Please restart " + Globals.getASCIIName() + " to complete the installation.";

						SwingHelper.showMessage(_gui, "Restart "+Globals.getName(), successMsg);
					}
					else
					{
						String[] failMsg = new String[2];
						failMsg[0] = "Errors occurred during update. The update process was not successful.";
						failMsg[1] = "Please correct the errors and try again, or report problems to the " +
						Globals.getName()+
						" developers.";

						SwingHelper.showMessage(_gui, "Update Failed", failMsg);
					}
				}
				break;
			case 0:
				break;
			case 1:
				break;

			case 2:
				break;

			case 4:
				break;
			}
		}
		// True unless `isNewVersion` returned a negative code, including when no server version
		// was read.
		if (newVer >=0)
			return true;
		return false;
	}

	/**
	 * Codes 1 and 2 only show a message pointing to the website; nothing is installed.
	 */
	public boolean checkMajorVersion()
	{
		int newVer = 0;

		if (doesConnectionExist())
		{
			newVer = Globals.isNewVersion(Globals.getVersion(), _webMajorVersion);

			switch (newVer)
			{
			case 0:
				break;
			case 1:	//larger new web version
			case 2:
				String[] msg = new String[2];
				msg[0] = Globals.getName() +
				" version " + _webMajorVersion +
				" is available " +
				"but is too large to install automatically.";
				msg[1] = "Please visit the " +
				Globals.getName()+
				" website and download the new release.";		
				SwingHelper.showMessage(_gui, "New release available online", msg);

				break;

			case 3:
				break;
			case 4:
				break;
			}
		}
		if (newVer >=0)
			return true;
		return false;
	}

	/**
	 * The version file is read first because both checks depend on the fields it sets. The result
	 * is true if either check got a non-negative code.
	 */
	public boolean checkVersion()
	{
		getCurrentMobiusVersion();
		boolean minorOk = checkMinorVersion();
		boolean majorOk = checkMajorVersion();
		boolean anyOk = minorOk || majorOk;
		return anyOk;
	}

	/**
	 * reads file with information about current version from server via HTTP
	 * @return the version read from the server, or null if it could not be read
	 */
	protected String getCurrentMobiusVersion()
	{
		InputStream is;
		// Clearing these fields first keeps a failed read from leaving versions from an earlier
		// call, so `doesConnectionExist` reports false.
		_webVersion=null;
		_webMajorVersion = null;		
		HttpURLConnection httpcon = null;
		String path = "VERSION2.txt";
		httpcon = establishHTTPConnection(_urlStr + path);

		if (httpcon != null)
		{
			try
			{
				// Read message
				Object content = httpcon.getContent();

				is = (InputStream)content;
				// Both fields are filled only when `readWebVersion` gives a non-null result.
				if (_patchUtils.readWebVersion(is) != null)
				{
					_webVersion = _patchUtils.getPatchVersion();
					_webMajorVersion = _patchUtils.getPatchMajorVersion();
				}
			}
			catch (IOException e)
			{
				_webVersion=null;
				_webMajorVersion = null;
			}
		}
		return _webVersion;
	}

	/**
	 * @param netpath - path on the server, relative to the versioned directory
	 * @param outpath - where to put the file
	 * @return true if the file was installed, false otherwise
	 */
	public boolean downloadFile(String netpath, String outpath)
	{
		HttpURLConnection httpcon = null;
		InputStream is;
		BufferedInputStream buffered;
		buffered = null;
		ProgressMonitorInputStream pmis;
		ProgressMonitor progmon;
		progmon = null;
		
		
		boolean success;

		httpcon = establishHTTPConnection(_urlStr + netpath);

		if (httpcon != null)
		{
			try
			{
				// Read message
				File outfile = new File(outpath);
				Object content = httpcon.getContent();

				// `getContentLength` gives -1 when the length is unknown, which never equals a
				// file length, so the file is fetched in that case.
				int contentlen = httpcon.getContentLength();
				// buffered stays null when the file is already present with the same length
				if (!outfile.exists() || contentlen != outfile.length())
				{
					is = (InputStream)content;

					/*
					 * create progress bar
					 */
					File netfile = new File(netpath);
					String archive = netfile.getName();
					pmis = new ProgressMonitorInputStream(
							_gui,
							"Downloading "+archive,
							is);
					buffered = new BufferedInputStream(pmis);
					progmon = pmis.getProgressMonitor();
					// The progress popup may appear after 5 ms, and its maximum is the content
					// length, so progress tracks bytes read.
					progmon.setMillisToPopup(5);
					progmon.setMillisToDecideToPopup(5);
					progmon.setMaximum(httpcon.getContentLength());
				}

			}
			catch (IOException fnf)
			{
				fnf.printStackTrace();
				String[] msg = new String[4];
				msg[0] = "There were problems reading a file from the "+
				Globals.getName() + " webserver:";
				msg[1] = netpath;
				msg[2] = "Please report this error to the "+Globals.getName()+
				" developers.";
				msg[3] = fnf+"";
				SwingHelper.showError(_gui, "File not found", msg);
				// The connection is closed before returning on a read error.
				httpcon.disconnect();
				return false;
			}

			// `installFile` receives `buffered` even when it is null because the download was
			// skipped.
			success = _patchUtils.installFile(buffered,outpath);
			httpcon.disconnect();
			return success;
		}
		return false;

	}

	/**
	 * @return true if the server version was read, false otherwise
	 */
	public boolean doesConnectionExist()
	{
		if (_webVersion != null) 
			return true;
		else
			return false;
	}
}
