package edu.illinois.mobius.core.preferences.models;

import edu.illinois.mobius.core.preferences.PreferencesPlugin;
import edu.illinois.mobius.core.preferences.util.GetDateThread;
import edu.illinois.mobius.core.util.StringUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.security.Key;
import java.security.PublicKey;
import java.security.Signature;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.security.cert.X509Certificate;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.IPreferenceStore;
import org.osgi.framework.Version;

/**
 * Simple MobiusLicense object.
 */
public class LicenseModel {
	
	// see the getter methods below for info on these fields
	private String licVer; // the version of the license file format
	private String lastname;
	private String firstname;
	private String organization;
	private String version;
	private Date startdate;
	private Date enddate;
	private String key1; // signature
	private String key2; // signature
	private String key3; // signature
	private String key4; // signature
	private static String publicKeyHex = "";
	private SimpleDateFormat sdf; // the simple date format used when reading and writing dates
 	boolean licenseAlreadyChecked;
	boolean cachedLicenseCheck;
	
	/**
	 * Creates a MobiusLicense by parsing a multi-line string.
	 * 
	 * @throws ParseException
	 */
	public LicenseModel(String license) throws ParseException{
		commonInit();
		setFromString(license);
	}
	
	/**
	 * Creates a MobiusLicense using a string array.  Each String can be arbitrarily long but the length of the 
	 * String array must be exactly eleven elements long.  The order of the string should be the following:
	 * 
	 * The elements are: [licVersion] - The version of the MobiusLicense.
	 * [lastname] - Tester's last name.  Not parsed.  Just logged.
	 * [firstname] - Tester's first name.   Not parsed.  Just logged.
	 * [organization] - Tester's organization.  Not parsed.  Just logged.
	 * [version] - The version x.x for which the license corresponds.  Must match the application version.
	 * [startdate] - yyyy:MM:dd that license is valid.
	 * [enddate] - yyyy:MM:dd that license is valid.
	 * [key1] - the first part of the digial signature
	 * [key2] - the second part of the digial signature
	 * [key3] - the third part of the digial signature
	 * [key4] - the fourth part of the digial signature
	 * 
	 * @param license
	 * @throws ParseException
	 */
	public LicenseModel(String[] license) throws ParseException{
		commonInit();
		setFromStringArray(license);
	}
	
	/**
	 * Initialize some common components between the various constructors.
	 */
	private void commonInit(){
		licenseAlreadyChecked = false;
		sdf = new SimpleDateFormat("yyyy:MM:dd");
	}
	
	/**
	 * Sets a license from a string array.
	 * 
	 * @param strArr
	 * @throws ParseException
	 */
	public void setFromStringArray(String[] strArr) throws ParseException{
		try{
			String cur;
			int x = 0;
			if(strArr.length != 11){
				throw new ParseException("Invalid number of lines in license.",0);
			}
			cur = strArr[x++];
			if(!cur.startsWith("MobiusLicense")){
				throw new ParseException("Expected: MobiusLicense... ; Actual: " + cur, 0);
			}
			licVer = cur.substring(cur.indexOf("[") + 1,cur.indexOf("]"));
			
			cur = strArr[x++];
			if(!cur.startsWith("LastName")){
				throw new ParseException("Expected: LastName... ; Actual: " + cur, 0);
			}
			lastname = cur.substring(cur.indexOf("[") + 1,cur.indexOf("]"));
			
			cur = strArr[x++];
			if(!cur.startsWith("FirstName")){
				throw new ParseException("Expected: FirstName... ; Actual: " + cur, 0);
			}
			firstname = cur.substring(cur.indexOf("[") + 1,cur.indexOf("]"));
			
			cur = strArr[x++];
			if(!cur.startsWith("Organization")){
				throw new ParseException("Expected: Organization... ; Actual: " + cur, 0);
			}
			organization = cur.substring(cur.indexOf("[") + 1,cur.indexOf("]"));
			
			cur = strArr[x++];
			if(!cur.startsWith("MobiusVersion")){
				throw new ParseException("Expected: MobiusVersion... ; Actual: " + cur, 0);
			}
			version = cur.substring(cur.indexOf("[") + 1,cur.indexOf("]"));
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd");
			
			cur = strArr[x++];
			if(!cur.startsWith("StartDate")){
				throw new ParseException("Expected: StartDate... ; Actual: " + cur, 0);
			}
			startdate = sdf.parse(cur.substring(cur.indexOf("[") + 1,cur.indexOf("]")));
			
			cur = strArr[x++];
			if(!cur.startsWith("EndDate")){
				throw new ParseException("Expected: EndDate... ; Actual: " + cur, 0);
			}
			enddate = sdf.parse(cur.substring(cur.indexOf("[") + 1,cur.indexOf("]")));			
			
			cur = strArr[x++];
			if(!cur.startsWith("Key1")){
				throw new ParseException("Expected: Key1... ; Actual: " + cur, 0);
			}
			key1 = cur.substring(cur.indexOf("[") + 1, cur.indexOf("]"));
			
			cur = strArr[x++];
			if(!cur.startsWith("Key2")){
				throw new ParseException("Expected: Key2... ; Actual: " + cur, 0);
			}
			key2 = cur.substring(cur.indexOf("[") + 1,cur.indexOf("]"));
			
			cur = strArr[x++];
			if(!cur.startsWith("Key3")){
				throw new ParseException("Expected: Key3... ; Actual: " + cur, 0);
			}
			key3 = cur.substring(cur.indexOf("[") + 1, cur.indexOf("]"));
			
			cur = strArr[x++];
			if(!cur.startsWith("Key4")){
				throw new ParseException("Expected: Key4... ; Actual: " + cur, 0);
			}
			key4 = cur.substring(cur.indexOf("[") + 1, cur.indexOf("]"));
		}catch(Exception e){
			throw new ParseException("Error while parsing license. " + e.getMessage(), 0);
		}
		
		if(!this.licenseSignatureValid()){
			throw new ParseException("Invalid license signature!", 0);
		}
	}
	
	/**
	 * Takes a multi-line string and parses the license from it.
	 * This is different than setting from a String array.
	 * 
	 * @param license
	 * @throws ParseException
	 */
	public void setFromString(String license) throws ParseException{
		setFromStringArray(license.split("\n"));
	}
	
	/**
	 * Overridden toString.  Returns the long string format of the license.
	 */
	public String toString(){
		String ret = "MobiusLicense: [" + licVer + "]\n";
		ret += "LastName: [" + lastname + "]\n";
		ret += "FirstName: [" + firstname + "]\n";
		ret += "Organization: [" + organization + "]\n";
		ret += "MobiusVersion: [" + version + "]\n";
		ret += "StartDate: [" + sdf.format(startdate) + "]\n";
		ret += "EndDate: [" + sdf.format(enddate) + "]\n";
		ret += "Key1: [" + key1 + "]\n";
		ret += "Key2: [" + key2 + "]\n";
		ret += "Key3: [" + key3 + "]\n";
		ret += "Key4: [" + key4 + "]\n";
		return ret;
	}

	/**
	 * Gets the first name embedded in the license.
	 * @return
	 */
	public String getFirstName() {
		return firstname;
	}

	/**
	 * Gets the last name embedded in the license.
	 * @return
	 */
	public String getLastName() {
		return lastname;
	}

	/**
	 * Gets the organization embedded in the license.
	 * @return
	 */
	public String getOrganization() {
		return organization;
	}

	/**
	 * Gets the version embedded in the license.
	 * @return
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Gets the start date embedded in the license.
	 * @return
	 */
	public Date getStartDate() {
		return startdate;
	}

	/**
	 * Gets the end date embedded in the license.
	 * @return
	 */
	public Date getEndDate() {
		return enddate;
	}
	
	/**
	 * Returns true if all the keys are equal.
	 */
	public boolean equals(Object obj){
		if(!(obj instanceof LicenseModel))
			return false;
		
		LicenseModel l = (LicenseModel)obj;
		if(key1.equals(l.key1) && key2.equals(l.key2) && key3.equals(l.key3) & key4.equals(l.key4))
			return true;
		else
			return false;
	}
	
	
	// These are used to save and load the licenses to/from the Eclipse Preferences.
	public static void InitializeDefaults(IPreferenceStore store) {
		store.setDefault("licenseCount", 0);
	}
	
	public static ArrayList<LicenseModel> GetLicensesFromPreferences(
			IPreferenceStore store) {
		ArrayList<LicenseModel> licenses = new ArrayList<LicenseModel>();
		int size = store.getInt("licenseCount");
		for(int x = 0; x < size; x++){
			try {
				licenses.add(new LicenseModel(store.getString("license" + x)));
			} catch (ParseException e) {
				licenses.clear();
				// clear the preference store by saving an empty ArrayList
				LicenseModel.SaveLicensesToPreferences(licenses, store);
			}
		}
		return licenses;
	}
	
	public static void SaveLicensesToPreferences(ArrayList<LicenseModel> licenses,
			IPreferenceStore store) {
		store.setValue("licenseCount", licenses.size());
		int x = 0;
		for(LicenseModel l : licenses){
			store.setValue("license" + x++, l.toString());
		}
	}
	
	/**
	 * Returns true if the signature of the license is correct.
	 * @return
	 */
	private boolean licenseSignatureValid(){
        PublicKey pubkey = null;
        try {
        	String pkstr = this.getPK();
        	X509Certificate x509cert = X509Certificate.getInstance(pkstr.getBytes("ASCII"));
        	pubkey = x509cert.getPublicKey();
        	
    		String datastr = sdf.format(startdate) + licVer + firstname + organization + lastname + version + sdf.format(enddate);
    		byte[] data = datastr.getBytes("ASCII");
    		Signature rsa = Signature.getInstance("");
    		String sigstr = key1 + key2 + key3 + key4;
    		byte[] sig = StringUtils.hex2byte(sigstr);
    		
    		rsa.initVerify(pubkey);
    		rsa.update(data);
    		return rsa.verify(sig);
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Gets the hard-coded public key.  Reads it through an obscurity step.
	 * @return
	 */
	private String getPK(){
		try {
			Cipher desd = Cipher.getInstance("DES");
			String strkey = "Mobius1.5.0";
			DESKeySpec desks = new DESKeySpec(strkey.getBytes(), strkey.length() - 8);
			SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
			Key thekey = skf.generateSecret(desks);
			desd.init(Cipher.DECRYPT_MODE, thekey);
			byte[] out = desd.doFinal(StringUtils.hex2byte(LicenseModel.publicKeyHex));
			return new String(out);
		} catch (Exception e) {
			// if this fails, make the license check fail
			return null;
		}
	}
	
	/**
	 * Returns true if this license is valid.  Checks the start and end dates,
	 * the signature, and the version number.
	 * @return
	 */
	public boolean licenseValid(){
		if(this.licenseAlreadyChecked){
			return this.cachedLicenseCheck;
		}
		
		licenseAlreadyChecked = true;
		
		// first check the version number
		Version v = Platform.getProduct().getDefiningBundle().getVersion();
		String vStr = Integer.toString(v.getMajor()) + "." + v.getMinor();
		if(v.getMicro() > 0){
			vStr += "." + v.getMicro();
		}
		if(!vStr.equals(this.version)){
			cachedLicenseCheck = false;
			return false;
		}
		
		// then make sure the date is correct
		Date d = getCurrentDate();
		if(startdate.after(d) || enddate.before(d)){
			cachedLicenseCheck = false;
			return false;
		}
		
		// finally, check the signature
		if(!this.licenseSignatureValid()){
			cachedLicenseCheck = false;
			return false;
		}
		
		cachedLicenseCheck = true;
		return true;
	}
	
	private Date getCurrentDate() {
		Date d = null;
		GetDateThread dateThread = new GetDateThread();
		dateThread.start();
		try {
			dateThread.join(3000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		if(dateThread.isAlive()){
			dateThread.interrupt();
		}
		d = dateThread.getDate();
		if(d == null || new Date(0).equals(d)){
			d = new Date();
		}
		return d;
	}

	public boolean writeLicenseToFile(File f, boolean append){
		try {
			BufferedWriter bw = new BufferedWriter(new FileWriter(f, append));
			bw.write(this.toString() + "\n");
			bw.close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	
	
	////////////////////////////////////////////////////////////////////////////
	//////// STATIC UTILITY FUNCTIONS //////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////
	/**
	 * Static utility function that writes a license that is knows to be valid
	 * to a temporary file.
	 * @return
	 */
	public static File writeValidLicenseToTempFile(){
		try {
			File ret = File.createTempFile("mobius", "license");
			LicenseModel validLic = LicenseModel.getValidLicense();
			validLic.writeLicenseToFile(ret, false);
			return ret;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Static utility function that returns true if an valid license exists.  This is
	 * just a wrapper around getValidLicense().
	 * @return
	 */
	public static boolean checkForValidLicense(){
		if(LicenseModel.getValidLicense() != null){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Returns the valid license if one exists.  null is returned if no
	 * valid license is found.
	 */
	public static LicenseModel getValidLicense(){
		ArrayList<LicenseModel> lics = LicenseModel.GetLicensesFromPreferences(PreferencesPlugin.getDefault().getPreferenceStore());
		for(LicenseModel lic : lics){
			if(lic.licenseValid()){
				return lic;
			}
		}
		return null;
	}
	
	/**
	 * Looks for a file called License.mli in the install directory.  A command line
	 * argument may override that directory.
	 */
	public static void addLicensesFromTheMobiusRoot(){
		String args[] = Platform.getApplicationArgs();
		URL installLocation = Platform.getInstallLocation().getURL();
		String mobRoot = installLocation.getFile();
		for(int x = 0; x < args.length; x++){
			if(args[x].equals("")){
				if(x + 1 < args.length){
					mobRoot = args[x + 1];
				}
			}
		}
		if(!mobRoot.endsWith(File.separator)){
			mobRoot += File.separator;
		}
		File f = new File(mobRoot + "License.mli");
		if(!(f.exists() && f.canRead())){
			return;
		}
		try {
			IPreferenceStore store = PreferencesPlugin.getDefault().getPreferenceStore();
			ArrayList<LicenseModel> licenses = LicenseModel.GetLicensesFromPreferences(store);
			ArrayList<LicenseModel> fileLicenses = LicenseModel.getLicensesFromFile(f);
			for(LicenseModel l : fileLicenses){
				if(!licenses.contains(l)){
					licenses.add(l);
				}
			}
			LicenseModel.SaveLicensesToPreferences(licenses, store);
		} catch (Exception e) {
			// make sure things don't blow up because of this
		}
	}
	
	public static ArrayList<LicenseModel> GetLicensesFromPreferences( ) {
		IPreferenceStore store = PreferencesPlugin.getDefault().getPreferenceStore();
		return GetLicensesFromPreferences( store );
	}
	
	public static void SaveLicensesToPreferences( ArrayList<LicenseModel> licenses ) {
		IPreferenceStore store = PreferencesPlugin.getDefault().getPreferenceStore();
		SaveLicensesToPreferences(licenses, store );
	}
	
	/**
	 * Gets a set of LicenseModels from a file.
	 * @param f
	 * @return
	 * @throws IOException
	 * @throws ParseException
	 */
	public static ArrayList<LicenseModel> getLicensesFromFile(File f) throws IOException, ParseException{
		ArrayList<LicenseModel> licenses = new ArrayList<LicenseModel>();
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
		String line;
		int lineCount = 0;
		String[] completeLicense = new String[11];
		while((line = br.readLine()) != null){
			line = line.trim();
			if(!line.isEmpty())
				completeLicense[lineCount++] = line;
			if(lineCount == 11){
				licenses.add(new LicenseModel(completeLicense));
				lineCount = 0;
			}
		}
		br.close();
		return licenses;
	}

	/**
	 * Looks for all licenses in a String.  If it can parse any licenses, it returns them.
	 * If no licenses are found, then null is returned.  Will throw a ParseException if a
	 * license is found, but it is not formatted properly.
	 * @param str
	 * @return
	 */
	public static Collection<? extends LicenseModel> getLicensesFromString(String str) throws ParseException {
		int licenseIndex = str.indexOf("MobiusLicense");
		if(licenseIndex == -1){
			return null;
		}
		ArrayList<LicenseModel> licenses = new ArrayList<LicenseModel>();
		str = str.substring(licenseIndex);
		int end = -1;
		do{
			end = str.indexOf("MobiusLicense", 13);
			if(end != -1){
				licenses.add(new LicenseModel(str.substring(0,end)));
				str = str.substring(end);
			}else{
				licenses.add(new LicenseModel(str));
			}
		}while(end != -1);
		return licenses; 
	}
}
