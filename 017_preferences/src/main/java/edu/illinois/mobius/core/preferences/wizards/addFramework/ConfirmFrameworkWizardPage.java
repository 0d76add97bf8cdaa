/*
 * Does the work of the confirmation step on a background thread each time the page is shown. When
 * the path is an http or https URL, it downloads the archive to a temporary file. It then unpacks
 * the gzip tar into a fresh temporary directory and reads the framework code and description from
 * the single top-level directory. Progress and messages reach the SWT widgets only through
 * Display.asyncExec, because the worker thread may not touch widgets directly. A synchronized
 * flag, set only after the details are read, gates isPageComplete and therefore the wizard's
 * Finish button.
 */
package edu.illinois.mobius.core.preferences.wizards.addFramework;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.utils.IOUtils;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.httpclient.methods.GetMethod;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;

/**
 * Wizard page that fetches and unpacks the selected framework archive
 * and shows its details for confirmation.
 * 
 */
public class ConfirmFrameworkWizardPage extends WizardPage {
    
    private AddFrameworkData data;
    /**
     * Read and written only under this object's lock, because the worker thread writes it and the
     * UI thread reads it.
     */
    private boolean pageComplete;
    private Thread downloadAndUnarchive;
    
    private Label statusLbl;
    private ProgressBar progBar;

    protected ConfirmFrameworkWizardPage(final AddFrameworkData data) {
        super("confirmFramework"); //$NON-NLS-1$
        this.data = data;
        setTitle("Confirm Framework Installation");
        setDescription("Confirm installation of the detected framework.");
        
        pageComplete = false;
    }

    @Override
    public void createControl(final Composite parent) {
        Composite busyComp = new Composite(parent, SWT.NONE);
        busyComp.setLayout(new GridLayout(1, false));
        setControl(busyComp);
        
        Label topLbl = new Label(busyComp, SWT.LEFT);
        topLbl.setText("Please wait while the framework is loaded...");
        
        Composite statusComp = new Composite(busyComp, SWT.BEGINNING);
        statusComp.setLayout(new FillLayout());
        statusComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        // Messages are appended to this label's text rather than replacing it, so it builds a
        // running log.
        statusLbl = new Label(statusComp, SWT.BEGINNING | SWT.LEFT | SWT.WRAP);
        
        progBar = new ProgressBar(busyComp, SWT.SMOOTH);
        progBar.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, true, false));
    }
    
    @Override
    public void setVisible(final boolean visible) {
        super.setVisible(visible);
        
        if (visible) {
            // Clearing the log and starting a new worker on each showing means that going Back,
            // changing the path and returning reloads the framework.
            statusLbl.setText("");
            downloadAndUnarchive = new Thread(new FetchAndUnarchiveRunnable());
            downloadAndUnarchive.start();
        }
    }
    
    @Override
    public boolean isPageComplete() {
        // Both the worker's flag and the base page state must hold.
        if (getPageCompleteFlag() && super.isPageComplete()) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Fetch the given archive, if it's not local.
     */
    private void fetchArchive() {
        
        HttpClient client = new HttpClient();
        
        
        InputStream is = null;
        FileOutputStream fos = null;
        // The path is used directly as the request URL; the worker calls this only for http or
        // https schemes.
        GetMethod httpget = new GetMethod(data.getArchivePath());
        
        try {
            int responseCode = client.executeMethod(httpget);
            // Stays -1 unless a Content-Length header is found; without that header the download
            // is abandoned, because the progress steps need a total.
            int sizeInBytes = -1;
            if (responseCode == HttpStatus.SC_OK) {
                for (Header h : httpget.getResponseHeaders()) {
                    if (h.getName().equalsIgnoreCase("Content-Length")) {
                        sizeInBytes = Integer.parseInt(h.getValue());
                    }
                }
                if (sizeInBytes == -1) {
                    throw new HttpException("Invalid content-length!");
                }
                
                // Download progress uses ten steps: x advances 1024 per read, and the bar moves
                // when x falls in the first 1024 bytes of a oneTenth interval. For 20480 bytes,
                // oneTenth is 2048, so the bar moves at x = 0, 2048, 4096 and so on, ten times
                // over twenty reads. The max with 1 avoids a modulo by zero for bodies under ten
                // bytes.
                final int oneTenth = Math.max(1, sizeInBytes / 10);
                initProgressBar(10);
                
                // Download the resource
                is = httpget.getResponseBodyAsStream();
                // The body goes to a temporary file, and that file's path then replaces the URL in
                // the shared data, so unarchiveArchive reads the local copy.
                File tempArchiveFile = Files.createTempFile("mobius", "").toFile();
                fos = new FileOutputStream(tempArchiveFile);

                byte[] temp = new byte[1024];
                int read;
                int x = 0;
                while ((read = is.read(temp)) != -1) {
                    fos.write(temp, 0, read);
                    if (x % oneTenth < 1024) {
                        incrementProgressBar();
                    }
                    x += 1024;
                }
                
                data.setArchivePath(tempArchiveFile.getAbsolutePath());
            }
        } catch (HttpException e) {
            // Download errors are only printed here; no status message is added by this method.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            
            // Release the connection.
            httpget.releaseConnection();
        }
    }
    
    /**
     * Perform the untar operation on the framework source
     */
    private void unarchiveArchive() {
        TarArchiveInputStream tarInput = null;
        try {
            addToStatus("\nUnarchiving framework...");
            File arch = new File(data.getArchivePath());
            if (arch.isFile() && arch.canRead()) {
                // Each run unpacks into a new temporary directory, so files from an earlier
                // attempt never mix in.
                Path tempDir = Files.createTempDirectory("mobius");
                tarInput = new TarArchiveInputStream(
                        new GZIPInputStream(
                                new FileInputStream(arch)));
                
                TarArchiveEntry entry = null;
                int numEntries = 0;
                // A first pass only counts entries to size the progress steps. The stream cannot
                // rewind, so it is closed and the archive is reopened for the real pass.
                while ((tarInput.getNextTarEntry()) != null) {
                    ++numEntries;
                }
                // With 40 entries, oneTenth is 4 and the bar moves on every fourth file written;
                // the second pass counts only files, not directory entries.
                final int oneTenth = Math.max(1, numEntries / 10);
                tarInput.close();
                
                initProgressBar(10);
                tarInput = new TarArchiveInputStream(
                        new GZIPInputStream(
                                new FileInputStream(arch)));
                numEntries = 0;
                
                while ((entry = tarInput.getNextTarEntry()) != null) {
                    // Keep every entry inside the temporary directory
                    Path target = tempDir.resolve(entry.getName()).normalize();
                    if (!target.startsWith(tempDir.normalize())) {
                        throw new IOException("Invalid archive entry " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        // Parents are not created here, so each directory must appear in the
                        // archive before its contents or this call and the file stream below fail.
                        Files.createDirectory(target);
                    } else {
                        FileOutputStream out = new FileOutputStream(target.toFile());
                        try {
                            // Copies only the current entry's bytes, because the tar stream
                            // reports end of data at the end of each entry.
                            IOUtils.copy(tarInput, out);
                        } finally {
                            out.close();
                        }
                        ++numEntries;
                        if (numEntries % oneTenth == 0) {
                            incrementProgressBar();
                        }
                    }                    
                }
                
                // Do a sanity check
                File[] inTempDir = tempDir.toFile().listFiles();
                // Should see only the directory corresponding to the framework in top-level at this point.
                // Otherwise, there should be serious problems with the way that the uploaded archive is structured.
                if (inTempDir.length == 1) {
                    // Exactly one top-level item becomes the framework source, and its name later
                    // becomes the framework code.
                    data.setFrameworkSrcPath(inTempDir[0].getAbsolutePath());
                } else {
                    // On any other layout only this message is shown; no source path is recorded
                    // by this run.
                    addToStatus("\nERROR: Archive improperly structured. Root file should be a single directory, but found " +
                            inTempDir.length +
                            " files instead.");
                }
            } else {
                // A missing or unreadable local file goes to the catch below and is shown in the
                // status.
                throw new IOException("Unable to read " + data.getArchivePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
            addToStatus("\nERROR: " + e.getMessage());
        } finally {
            if (tarInput != null) {
                try {
                    tarInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    private void initProgressBar(final int max) {
        // The disposed check runs on the worker thread before scheduling; the widget updates
        // themselves run later on the UI thread.
        if (!progBar.isDisposed()) {
            Display.getDefault().asyncExec(new Runnable() {

                @Override
                public void run() {
                    progBar.setMaximum(max);
                    progBar.setSelection(0);
                    
                }

            });
        }
    }
    
    private void incrementProgressBar() {
        Display.getDefault().asyncExec(new Runnable() {

            @Override
            public void run() {
                // Checked inside the UI runnable, because the page may be disposed between
                // scheduling and running.
                if (!progBar.isDisposed()) {
                    progBar.setSelection(progBar.getSelection() + 1);
                }
            }

        });
    }
    
    private void readFrameworkDetails() {
        BufferedReader br = null;
        try {
            File fw = new File(data.getFrameworkSrcPath());
            // The code is the extracted directory's name; for example, a top-level folder "abc"
            // gives the code "abc".
            data.setFrameworkCode(fw.getName());
            addToStatus("\nFramework code: " + data.getFrameworkCode());
            
            File platformFile = new File(fw, "platform");
            br = new BufferedReader(new FileReader(platformFile));
            // The description is the first line of the framework's platform file; an empty file
            // leaves it null.
            data.setFrameworkDescription(br.readLine());
            addToStatus("\nFramework description: " + data.getFrameworkDescription());
            addToStatus("\n\nClick Finish to install the framework.");
            // Set last, so Finish is enabled only once both the code and the description have been
            // read without error.
            setPageCompleteFlag(true);
        } catch (IOException e) {
            e.printStackTrace();
            addToStatus("\nERROR: " + e.getMessage());
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    private void addToStatus(final String msg) {
        if (!statusLbl.isDisposed()) {
            Display.getDefault().asyncExec(new Runnable() {

                @Override
                public void run() {
                    // Runnables scheduled with asyncExec run in the order they were posted, so
                    // messages appear in the order the worker produced them.
                    statusLbl.setText(statusLbl.getText() + msg);
                }
                
            });
        }
    }
    
    private synchronized boolean getPageCompleteFlag() {
        return pageComplete;
    }
    
    /**
     * Besides storing the value, asks the wizard on the UI thread to re-query its buttons, so
     * Finish follows the flag; before the page has a container, only the value is stored.
     */
    private synchronized void setPageCompleteFlag(final boolean val) {
        pageComplete = val;
        final IWizardContainer wizCont = getContainer();
        if (wizCont != null) {
            Display.getDefault().asyncExec(new Runnable() {

                @Override
                public void run() {
                    wizCont.updateButtons();
                }
                
            });
        }
    }
    
    
    private class FetchAndUnarchiveRunnable implements Runnable {

        @Override
        public void run() {
            try {
                // Cleared first so Finish stays off while a new load runs, even if an earlier load
                // had completed.
                setPageCompleteFlag(false);
                // Parses the path as an unescaped URI only to read its scheme; anything other than
                // http or https takes the local branch.
                URI archive = new URI(data.getArchivePath(), false);
                if (archive.getScheme() != null && (archive.getScheme().equals("http") || archive.getScheme().equals("https"))) {
                    addToStatus("\nRemote file selected: " + archive.toString() + "\nDownloading...");
                    fetchArchive();
                } else {
                    addToStatus("\nLocal file selected: " + archive.toString());
                }
                unarchiveArchive();
                // Details are read only when a source directory path has been recorded.
                if (data.getFrameworkSrcPath() != null) {
                    readFrameworkDetails();
                }
            } catch (URIException e) {
                e.printStackTrace();
            }
        }
        
    }

}
