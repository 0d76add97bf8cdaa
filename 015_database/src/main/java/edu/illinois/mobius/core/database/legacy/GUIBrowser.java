/*
 * Builds a Swing window with three labelled text areas and a Query button on a GridBagLayout, and
 * holds a ResultsDB instance plus the connection settings it is opened with. The first button
 * event triggers initBrowser, which passes host and port, then login, then database name to
 * ResultsDB, stopping at the first step that returns false. The query handler then reads the three
 * text areas and shows an error dialog when any of them is empty.
 */
package edu.illinois.mobius.core.database.legacy;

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
 * This class is the frame for the results database browser.
 */
public class GUIBrowser extends JFrame implements ActionListener {
	/**
	 * This is a generated serial version UID.
	 */
	private static final long serialVersionUID = 8408936494189179506L;
	JTextArea queryReturnText, queryTargetText, queryExprText;
	JButton queryButton;

	// DB constructs
	ResultsDB DB;
	/**
	 * Connection settings read only by initBrowser; they are fixed field values and nothing in
	 * this class changes them.
	 */
	String DBHostname				= "db.example";
	int DBServerPort				= 5432;
	String DBUsername				= "dbuser";
	String DBPassword				= "CHANGE_ME";
	String DBName					= "resultsdb";
	/**
	 * Set to true before the first connection attempt, so initBrowser runs at most once even when
	 * it returns false.
	 */
	boolean DBConnected				= false;

	GUIBrowser(String title) {
		super(title);
		GridBagLayout gb = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		getContentPane().setLayout(gb);

		DB = new ResultsDB();
		System.out.println("DB created");
		
		int row = 0;
		// Labels go in column 0 at the even rows 0, 2 and 4, because row advances by 2 after each
		// one.
		gbc.gridx = 0; gbc.gridy = row; row += 2;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.insets = new Insets(10, 10, 0, 0);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		// Query return label
		SwingHelper.add(this, new JLabel("Return Fields"), gb, gbc);
		gbc.gridy = row; row += 2;
		// Query target label
		SwingHelper.add(this, new JLabel("Target"), gb, gbc);
		gbc.gridy = row; row += 2;
		// Query expression label
		SwingHelper.add(this, new JLabel("Expression"), gb, gbc);
		
		// Resetting row to 1 puts the text areas at rows 1, 3 and 5, each directly under its
		// label.
		row = 1;
		// Query return text area
		queryReturnText = new JTextArea(5, 40);
		queryReturnText.setLineWrap(true);
		gbc.gridx = 0; gbc.gridy = row; row += 2;
		// Spanning two columns with weight 1.0 and BOTH fill lets the text areas absorb extra
		// space when the window is resized.
		gbc.gridwidth = 2;
		gbc.gridheight = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.insets = new Insets(10, 10, 10, 10);
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.BOTH;
		SwingHelper.add(this, queryReturnText, gb, gbc);

		// Query target text area
		queryTargetText = new JTextArea(5, 40);
		queryTargetText.setLineWrap(true);
		gbc.gridy = row; row += 2;
		SwingHelper.add(this, queryTargetText, gb, gbc);

		// Query expression text area
		queryExprText = new JTextArea(10, 40);
		queryExprText.setLineWrap(true);
		// Row is left at 5 here, and the button step adds one, so the button lands at row 6 below
		// the expression area.
		gbc.gridy = row;
		SwingHelper.add(this, queryExprText, gb, gbc);

		// query button
		queryButton = new JButton("Query");
		queryButton.addActionListener(this);
		gbc.gridx = 0; row++;
		gbc.gridy = row;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.NONE;
		SwingHelper.add(this, queryButton, gb, gbc);

		// pack sizes the frame from the preferred sizes, roughly 5, 5 and 10 text rows of 40
		// columns.
		pack();
		setVisible(true);
	}

	boolean initBrowser() {
		System.out.println("Initializing DB with:");
		System.out.println("  DB Host   = " + DBHostname);
		System.out.println("  DB Socket = " + DBServerPort);
		System.out.println("  DB User = " + DBUsername);
		System.out.println("  DB Password = ********");
		if (DB == null) {
			System.out.println("DB is null");
		}
		// Each step must succeed before the next runs; server info is set first, then the login,
		// then the named database is opened.
		if (!DB.dbaSetServerInfo(DBHostname,DBServerPort)) {
			System.out.println("Couldn't initialize server info");
			return false;
		}
		if (!DB.dbaSetUserLogin(DBUsername,DBPassword)) {
			System.out.println("Couldn't initialize user login");
			return false;
		}
		if (!DB.dbaOpen(DBName)) {
			System.out.println("Couldn't open database "+DBName);
			return false;
		}
		return true;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		Object obj = event.getSource();

		// The connection is made lazily on the first action event rather than in the constructor.
		if (!DBConnected) {
			DBConnected = true;
			initBrowser();
		}

		if (obj == queryButton) {
			String[] r, t;
			String e;
			// Return fields and target are wrapped in one-element arrays, while the expression
			// stays a single string.
			r = new String[1];
			t = new String[1];
			r[0] = queryReturnText.getText();
			t[0] = queryTargetText.getText();
			e = queryExprText.getText();
			// An empty string in any of the three fields triggers the error dialog.
			if ((r[0].length() <= 0) || (t[0].length() <= 0) || (e.length() <= 0)) {
				SwingHelper.showError( this, "Empty field", 
					"One of the required query fields is empty.  Please correct.");
			}
		}
	}

	/**
	 * Test main for GUIBrowser.
	 */
	public static void main(String[] args) {
		new GUIBrowser("Mobius DB");
	}
}
