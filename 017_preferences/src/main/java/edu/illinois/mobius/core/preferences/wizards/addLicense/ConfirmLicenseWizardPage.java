/*
 * The second wizard page. Each time it becomes visible, it loads licenses either by posting the
 * stored credentials to the license website or by reading the chosen file, then lists them in a
 * checkbox table. A stack layout switches between a wait panel, holding a message and a progress
 * bar, and the table panel, which is raised only after a load without errors. The table's input is
 * the licensesAvailable list itself, and loads refill that list in place, so a refresh shows the
 * new contents. The wizard reads the checked rows through getSelectedLicenses when it finishes.
 */
package edu.illinois.mobius.core.preferences.wizards.addLicense;

import edu.illinois.mobius.core.preferences.models.LicenseModel;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.PostMethod;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;

public class ConfirmLicenseWizardPage extends WizardPage {
	private AddLicenseData data;
	
	private boolean canFinish;
	private StackLayout sl;
	private Label waitMessage;
	private Composite pleaseWait;
	private ProgressBar pb;
	
	private ArrayList<LicenseModel> licensesAvailable;
	
	private Composite mainComp;
	private Composite confirm;
	private CheckboxTableViewer tv;
	
	public ConfirmLicenseWizardPage(AddLicenseData data) {
		super("confirmLicenses");
		
		this.data = data;
		this.setTitle("Confirm Licenses");
		this.setDescription("Review the licenses found and check the licenses you'd like to import. Click finish when done.");
		this.canFinish = false;
		this.licensesAvailable = new ArrayList<LicenseModel>();
	}

	@Override
	public void createControl(Composite parent) {
		mainComp = new Composite(parent, SWT.NONE);
		
		setControl(mainComp);
		sl = new StackLayout();
		mainComp.setLayout(sl);
		
		// compose the please wait page
		pleaseWait = new Composite(mainComp, SWT.NONE);
		// The wait panel stays on top until endLicenseLoad sees a load without errors.
		sl.topControl = pleaseWait;
		pleaseWait.setLayout(new GridLayout(1, false));
		
		waitMessage = new Label(pleaseWait, SWT.WRAP | SWT.CENTER);
		waitMessage.setLayoutData(new GridData(SWT.CENTER, SWT.BOTTOM, true, true));
		pb = new ProgressBar(pleaseWait, SWT.HORIZONTAL | SWT.INDETERMINATE);
		pb.setLayoutData(new GridData(SWT.CENTER, SWT.TOP, true, true));
		
		// compose the confirm page
		confirm = new Composite(mainComp, SWT.NONE);
		confirm.setLayout(new FillLayout());
		// A check-list viewer; its checked elements are what getSelectedLicenses returns.
		tv = CheckboxTableViewer.newCheckList(confirm, SWT.BORDER);
		tv.getTable().setHeaderVisible(true);
		
		TableViewerColumn fnameColumn = new TableViewerColumn(tv, SWT.NONE);
		fnameColumn.getColumn().setWidth(120);
		fnameColumn.getColumn().setMoveable(false);
		fnameColumn.getColumn().setText("First Name");
		fnameColumn.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(ViewerCell cell) {
				cell.setText(((LicenseModel)cell.getElement()).getFirstName());
			}
		});
		// Sort comparator for this column, comparing first names while ignoring case. The other
		// text columns below do the same with their own field.
		new ColumnViewerSorter(tv, fnameColumn) {
			@Override
			protected int doCompare(Viewer viewer, Object e1, Object e2) {
				LicenseModel l1 = (LicenseModel) e1;
				LicenseModel l2 = (LicenseModel) e2;
				return l1.getFirstName().compareToIgnoreCase(l2.getFirstName());
			}
		};
		
		TableViewerColumn lnameColumn = new TableViewerColumn(tv, SWT.NONE);
		lnameColumn.getColumn().setWidth(120);
		lnameColumn.getColumn().setMoveable(false);
		lnameColumn.getColumn().setText("Last Name");
		lnameColumn.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(ViewerCell cell) {
				cell.setText(((LicenseModel)cell.getElement()).getLastName());
			}
		});
		new ColumnViewerSorter(tv, lnameColumn) {
			@Override
			protected int doCompare(Viewer viewer, Object e1, Object e2) {
				LicenseModel l1 = (LicenseModel) e1;
				LicenseModel l2 = (LicenseModel) e2;
				return l1.getLastName().compareToIgnoreCase(l2.getLastName());
			}
		};
		
		TableViewerColumn orgColumn = new TableViewerColumn(tv, SWT.NONE);
		orgColumn.getColumn().setWidth(120);
		orgColumn.getColumn().setMoveable(false);
		orgColumn.getColumn().setText("Organization");
		orgColumn.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(ViewerCell cell) {
				cell.setText(((LicenseModel)cell.getElement()).getOrganization());
			}
		});
		new ColumnViewerSorter(tv, orgColumn) {
			@Override
			protected int doCompare(Viewer viewer, Object e1, Object e2) {
				LicenseModel l1 = (LicenseModel) e1;
				LicenseModel l2 = (LicenseModel) e2;
				return l1.getOrganization().compareToIgnoreCase(l2.getOrganization());
			}
		};
		
		// Versions compare as text, ignoring case, so for example "10" sorts before "9".
		TableViewerColumn verColumn = new TableViewerColumn(tv, SWT.NONE);
		verColumn.getColumn().setWidth(80);
		verColumn.getColumn().setMoveable(false);
		verColumn.getColumn().setText("Version");
		verColumn.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(ViewerCell cell) {
				cell.setText(((LicenseModel)cell.getElement()).getVersion());
			}
		});
		new ColumnViewerSorter(tv, verColumn) {
			@Override
			protected int doCompare(Viewer viewer, Object e1, Object e2) {
				LicenseModel l1 = (LicenseModel) e1;
				LicenseModel l2 = (LicenseModel) e2;
				return l1.getVersion().compareToIgnoreCase(l2.getVersion());
			}
		};
		
		TableViewerColumn startColumn = new TableViewerColumn(tv, SWT.NONE);
		startColumn.getColumn().setWidth(80);
		startColumn.getColumn().setMoveable(false);
		startColumn.getColumn().setText("Start");
		startColumn.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(ViewerCell cell) {
				// Formats the start date in the default locale's short date style.
				cell.setText(DateFormat.getDateInstance(DateFormat.SHORT).format(((LicenseModel)cell.getElement()).getStartDate()));
			}
		});
		new ColumnViewerSorter(tv, startColumn) {
			@Override
			protected int doCompare(Viewer viewer, Object e1, Object e2) {
				LicenseModel l1 = (LicenseModel) e1;
				LicenseModel l2 = (LicenseModel) e2;
				// Dates sort in time order, not by their displayed text.
				return l1.getStartDate().compareTo(l2.getStartDate());
			}
		};
		
		TableViewerColumn endColumn = new TableViewerColumn(tv, SWT.NONE);
		endColumn.getColumn().setWidth(80);
		endColumn.getColumn().setMoveable(false);
		endColumn.getColumn().setText("Stop");
		endColumn.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(ViewerCell cell) {
				cell.setText(DateFormat.getDateInstance(DateFormat.SHORT).format(((LicenseModel)cell.getElement()).getEndDate()));
			}
		});
		new ColumnViewerSorter(tv, endColumn) {
			@Override
			protected int doCompare(Viewer viewer, Object e1, Object e2) {
				LicenseModel l1 = (LicenseModel) e1;
				LicenseModel l2 = (LicenseModel) e2;
				return l1.getEndDate().compareTo(l2.getEndDate());
			}
		};
		
		tv.setContentProvider(new IStructuredContentProvider() {

			@Override
			public void dispose() {
			}

			@Override
			public Object[] getElements(Object inputElement) {
				// The input must be an ArrayList of LicenseModel. The rows are a new array built
				// from that list on each call.
				ArrayList<LicenseModel> availableLicenses = (ArrayList<LicenseModel>) inputElement;
				return availableLicenses.toArray(new LicenseModel[availableLicenses.size()]);
			}

			@Override
			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {
			}
			
		});
		
		// Binds the viewer to the same list instance that onEnterPage clears and refills.
		// Assigning a new list to the field would detach it from the viewer.
		tv.setInput(licensesAvailable);
	}
	

	public boolean canFinish() {
		return canFinish;
	}
	
	@Override
	public void setVisible(boolean visible) {
		// Runs the load after the base class shows the page, and again on every return to it. For
		// example, going Back and then Next with new credentials reloads the list.
		super.setVisible(visible);
		if(visible) {
			onEnterPage();
		}
	}

	/**
	 * Runs the load synchronously on the caller's thread and updates the wait panel's message. Any
	 * failure sets errorOccurred and puts its reason in the wait message instead of throwing.
	 */
	public void onEnterPage() {
		boolean errorOccurred = false;
		// Shows the progress bar again, since every earlier load hid it in its finally block.
		pb.setVisible(true);
		if(data.isFromTheWeb()) { // connect to the mobius website to download licenses
			startLicenseLoad("Checking for licenses on the Mobius website. Please wait...");
			HttpClient client = new HttpClient();
			PostMethod httppost = new PostMethod("https://www.license-portal.example/getLicenses.php");
			httppost.addParameter("user", data.getUsername());
			httppost.addParameter("pass", data.getPassword());
			try {
				int responseCode = client.executeMethod(httppost);
				// Status 401 means the credentials were rejected, 200 carries the license text,
				// and any other status is reported with its code.
				if(responseCode == 401) {
					waitMessage.setText("The provided login credentials were incorrect.\nVisit https://www.license-portal.example/forgotPassword.php to recover your password.\nOr, click \"Back\" to try again.");
					errorOccurred = true;
				} else if(responseCode == 200) {
					// The list is cleared before parsing, so a ParseException from the response
					// leaves the table input empty.
					licensesAvailable.clear();
					String response = httppost.getResponseBodyAsString();
					Collection<? extends LicenseModel> licenses = LicenseModel.getLicensesFromString(response); 
					// A null result from the parser is treated as no licenses for this user.
					if(licenses == null) {
						waitMessage.setText("No valid licenses are currently available for " + data.getUsername() + ".");
						errorOccurred = true;
					} else {
						licensesAvailable.addAll(licenses);
					}
				} else {
					waitMessage.setText("Error occurred when connecting to license-portal.example (err=" + responseCode + ").");
					errorOccurred = true;
				}
			} catch (HttpException e) {
				// This handler and the UnknownHostException handler must come before the
				// IOException handler, because both types extend IOException in the libraries
				// used.
				waitMessage.setText("Error occurred when connecting to license-portal.example. " + e.getMessage());
				errorOccurred = true;
			} catch (UnknownHostException e) {
				waitMessage.setText("Error occurred when connecting to license-portal.example. Unable to lookup host: " + e.getMessage());
				errorOccurred = true;
			} catch (IOException e) {
				waitMessage.setText("Error occurred when connecting to license-portal.example. " + e.getMessage());
				errorOccurred = true;
			} catch (ParseException e) {
				waitMessage.setText("Improperly formatted license. " + e.getMessage());
				errorOccurred = true;
			} finally {
				// Releases the connection and hides the progress bar on every path, including
				// failures, then lays out the wait panel again.
				httppost.releaseConnection();
				
				pb.setVisible(false);
				pleaseWait.layout();
			}
			
			endLicenseLoad(errorOccurred);
		} else { // load license list from a local file
			startLicenseLoad("Reading licenses from " + data.getFilePath() + ". Please wait...");
			File f = new File(data.getFilePath());
			try {
				licensesAvailable.clear();
				// Refills the shared list in place with the licenses parsed from the file.
				licensesAvailable.addAll(LicenseModel.getLicensesFromFile(f));
			} catch (ParseException e) {
				waitMessage.setText("Improperly formatted license. " + e.getMessage());
				errorOccurred = true;
			} catch (IOException e) {
				waitMessage.setText("Unable to read from file. File not found!");
				errorOccurred = true;
			} finally {
				pb.setVisible(false);
				pleaseWait.layout();
			}
			
			endLicenseLoad(errorOccurred);
		}
	}

	public void startLicenseLoad(String message) {
		waitMessage.setText(message);
		// Lays out the wait panel again so the wrapping label fits and centers the new message.
		pleaseWait.layout();
	}
	public void endLicenseLoad(boolean errorOccurred) {
		// On error the top control is left unchanged. On first entry this keeps the wait panel
		// showing the error text, and the user can go Back.
		if(!errorOccurred) {
			tv.refresh();
			// The refresh re-reads the list through the content provider, and every loaded license
			// starts checked.
			tv.setAllChecked(true);
			
			sl.topControl = confirm;
			mainComp.layout();
		}
	}
	
	/**
	 * Copies the checked rows into a new list on each call; the list is empty when nothing is
	 * checked.
	 */
	public ArrayList<LicenseModel> getSelectedLicenses() {
		Object[] os = tv.getCheckedElements();
		ArrayList<LicenseModel> ret = new ArrayList<LicenseModel>();
		for(Object o : os) {
			ret.add((LicenseModel)o);
		}
		return ret;
	}
}
