/*
 * Standalone Swing frame for typing a database query as return fields, a target and an expression.
 * The constructor lays out three labels, three text areas and a Query button, then shows the
 * frame; main opens one. The first action event connects through initBrowser using the connection
 * fields below. A Query click then checks that all three text areas are filled and shows an error
 * otherwise.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;

/**
 Goal here is to provide a simple database browser with simple operations
*/
public class GUIBrowser extends JFrame implements ActionListener
{
    private static final long serialVersionUID = 8408936494189179506L;

	JTextArea queryReturnText;      // return fields
	JTextArea queryTargetText;      // target or table
	JTextArea queryExprText;        // query expression or string
	JButton queryButton;            // initiate query
	ResultsDB DB;                   // object to access queries

	// these should come from project's Preferences
	String DBHostname= "db.example";            // db host
	/**
	 * Connection settings read only by initBrowser.
	 */
	int DBServerPort = 5432;                    // db host port
	String DBUsername = "dbuser";               // user login
	String DBPassword = "PASSWORD";             // user password
	String DBName = "resultsdb";                // database name

	boolean DBConnected = false;                // used to set up on first button click

	GUIBrowser(String title) {
		super(title);

		GridBagLayout gb = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		getContentPane().setLayout(gb);

		DB = new ResultsDB();
		System.out.println("DB created");
		int row = 0;

		// Labels go in column 0 on rows 0, 2 and 4; row ends at 6 and is reset below.
		gbc.gridx = 0;
		gbc.gridy = row; row += 2;
		gbc.gridwidth = 1; gbc.gridheight = 1;
		gbc.weightx = 0; gbc.weighty = 0;
		gbc.insets = new Insets(10,10,0,0);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		SwingHelper.add(this, new JLabel("Return Fields"), gb,gbc);

		gbc.gridy = row; row += 2;
		SwingHelper.add(this, new JLabel("Target"), gb,gbc);

		gbc.gridy = row; row += 2;
		SwingHelper.add(this, new JLabel("Expression"), gb,gbc);

		// Starting again at row 1 puts each text area on the row below its label, at rows 1, 3 and
		// 5. Each spans two columns and takes the spare space through its weights of 1.
		row = 1;
		queryReturnText = new JTextArea(5,40);
		queryReturnText.setLineWrap(true);

		gbc.gridx = 0;
		gbc.gridy = row; row += 2;
		gbc.gridwidth = 2; gbc.gridheight = 1;
		gbc.weightx = 1; gbc.weighty = 1;
		gbc.insets = new Insets(10,10,10,10);
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.BOTH;
		SwingHelper.add(this, queryReturnText, gb,gbc);

		queryTargetText = new JTextArea(5,40);
		queryTargetText.setLineWrap(true);

		gbc.gridy = row; row += 2;
		SwingHelper.add(this, queryTargetText, gb,gbc);

		queryExprText = new JTextArea(10,40);
		queryExprText.setLineWrap(true);

		// row is not advanced here, so the increment below moves it from 5 to 6. That places the
		// button under the expression area, with weights of 0 so it keeps its own size.
		gbc.gridy = row;
		SwingHelper.add(this, queryExprText, gb,gbc);

		queryButton = new JButton("Query");
		queryButton.addActionListener(this);

		gbc.gridx = 0;
		row++;
		gbc.gridy = row;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.NONE;
		SwingHelper.add(this, queryButton, gb,gbc);

		pack();
		setVisible(true);

	} // GUIBrowser constructor


	/**
	 * Sets the server, then the login, then opens the database, stopping and returning false at
	 * the first step that fails. The password is printed only as asterisks.
	 */
	boolean initBrowser(){
		System.out.println("Initializing DB with:");
		System.out.println("  DB Host   = " + DBHostname);
		System.out.println("  DB Socket = " + DBServerPort);
		System.out.println("  DB User = " + DBUsername);
		System.out.println("  DB Password = ****");

		if (DB==null) {
		    System.out.println("DB is null");
		}

		if (!DB.dbaSetServerInfo(DBHostname,DBServerPort)) {
		    System.out.println("Couldn't initialize server info");
			return false;
		}

		if (!DB.dbaSetUserLogin(DBUsername,DBPassword)) {
		    System.out.println("Couldn't initialize user login");
			return false;
		}

		if (!DB.dbaOpen(DBName)) {
		    System.out.println("Couldn't open database " + DBName);
			return false;
		}
		return true;
	} // initBrowser


	@Override
	public void actionPerformed(ActionEvent event){
		Object obj = event.getSource();
		// The flag is set before initBrowser runs, so it runs at most once per frame whatever it
		// returns. The first event from any source triggers it.
		if (!DBConnected) {
			DBConnected = true;
			initBrowser();
		}
		if (obj == queryButton) {
			// Each text is read whole and untrimmed, so a field holding only spaces passes the
			// empty check below.
			String r[] = {queryReturnText.getText()};
			String t[] = {queryTargetText.getText()};
			String e = queryExprText.getText();

			if (r[0].length() <= 0 ||
				t[0].length() <= 0 || e.length() <= 0) {
				SwingHelper.showError(this,"Empty field",
					"One of the required query fields is empty.  Please correct.");
				return;
			}
		}
	} // actionPerformed


	public static void main(String args[]) {
		new GUIBrowser("Mobius DB");
	}


} // GUIBrowser
