/*
 * Swing panel for editing the JVM-wide http.proxyHost and http.proxyPort system properties. The
 * constructor fills both fields from the current properties, adds status labels only when an
 * HttpUtils is given, and adds Ok/Cancel buttons and packs into the dialog only when a dialog is
 * given. Ok, or Enter in either field, stores the properties and, when status labels exist, tests
 * a fresh connection. Cancel does nothing here.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ProxySettings extends JPanel implements ActionListener {


	JTextField _proxyServer, _proxyPort;
	/**
	 * This is the live System.getProperties() object, so setProperty changes the proxy for the
	 * whole process, not just this panel.
	 */
	Properties _props;
	JButton _okButton, _cancelButton;
	JDialog _d;
	JLabel _status1, _status2;
	HttpUtils _http;

	ProxySettings(JDialog d) {
		this(d, null);
	}

	ProxySettings(JDialog d,HttpUtils http) {
		_d=d;
		_http = http;

		Properties props=System.getProperties();

		_props=props;
	
		GridBagConstraints gbc=new GridBagConstraints();
		GridBagLayout gb=new GridBagLayout();
		this.setLayout(gb);

		int row=0;
		gbc.gridx=0; gbc.gridy=row; gbc.gridwidth=1; gbc.gridheight=1; gbc.weightx=0; gbc.weighty=1;
		gbc.anchor=GridBagConstraints.WEST;
		gbc.fill=GridBagConstraints.HORIZONTAL;
		gbc.insets=new Insets(10, 10, 10, 10);

		SwingHelper.add(this, new JLabel("Proxy Server Name"), gb,gbc );

		gbc.gridx=1; gbc.weightx=1;
		_proxyServer=new JTextField(25);
		String server=_props.getProperty("http.proxyHost");
		if(server!=null && server.length() > 0) {
			_proxyServer.setText(server);
		}
		_proxyServer.addActionListener(this);
		// Pressing Enter in the field sends the same "Ok" command as the button.
		_proxyServer.setActionCommand("Ok");

		SwingHelper.add(this, _proxyServer, gb,gbc);

		row++;
		gbc.gridx=0; gbc.gridy=row; gbc.weightx=0;
		SwingHelper.add(this, new JLabel("Proxy Server Port"), gb, gbc);

		gbc.gridx=1; gbc.weightx=1;
		_proxyPort = new JTextField(25);
		String port = _props.getProperty("http.proxyPort");
		if (port != null && port.length() > 0) {
			_proxyPort.setText(port);
		}

		_proxyPort.addActionListener(this);
		_proxyPort.setActionCommand("Ok");

		SwingHelper.add(this, _proxyPort, gb, gbc);

		// setStatus1 and setStatus2 dereference these labels, so the status tests work only when a
		// helper was given here.
		if (_http != null) {
			_status1 = new JLabel("");

			gbc.gridx = 0; row++; gbc.gridy=row; gbc.gridwidth=2;
			gbc.weightx=1;
			SwingHelper.add(this, _status1, gb, gbc);

			_status2 = new JLabel("");
			row++; gbc.gridy=row;
			SwingHelper.add(this, _status2, gb, gbc);
		}

		// Without a dialog, the panel is not added anywhere and has no buttons, so the caller must
		// place it.
		if(_d!=null) {

			row++;
			gbc.gridwidth=2;
			gbc.gridx=0; gbc.gridy=row;

			String[] buts={"Ok","Cancel"};

			Vector<JButton> butvec=SwingHelper.addButtons(this, buts, this, gb, gbc);
			_okButton = butvec.elementAt(0);
			_cancelButton = butvec.elementAt(1);

			_d.getContentPane().add(this);
			_d.pack();
		}
		else {
			_okButton = null;
			_cancelButton = null;
		}

		// The status labels only exist when a connection helper was given
		if (_http != null) {
			testStatus1();
		}

	}


	public void actionPerformed(ActionEvent e)
	{
		String cmd=e.getActionCommand();
		if (cmd.equals("Ok")) {
			setProxyProperties();

			// The guard is needed because the status labels exist only when a helper was passed at
			// construction.
			if(_status2 != null) {
				this.testStatus2();
			}
		}
		else if (cmd.equals("Cancel")) {
		}
	}

	/**
	 * An empty server or port shows an error and returns false before anything is stored. The port
	 * text is not checked to be a number.
	 */
	public boolean setProxyProperties() {
		String server=_proxyServer.getText();

		if (server==null || server.length()==0) {
			SwingHelper.showError(this, "Invalid proxy server",
					"Please enter the name of a valid proxy server." );
			return false;
		}
		String port=_proxyPort.getText();

		if (port==null || port.length()==0) {
			SwingHelper.showError(this, "Invalid proxy port",
					"Please enter a valid proxy port.");
			return false;
		}

		return setProxyProperties(server, port);
	}
	
	public void setStatus1(String msg) {
		_status1.setText(msg);
		// Repacking lets the dialog resize to fit a longer status message.
		if (_d != null) {
			_d.pack();
		}
	}

	public void setStatus2(String msg) {
		_status2.setText(msg);
		if (_d != null) {
			_d.pack();
		}
	}

	/**
	 * Uses the helper passed at construction and runs before this panel has stored any proxy
	 * values.
	 */
	public void testStatus1() {
		String msg=null;
			

		if(_http.doesConnectionExist()) {
			String version=_http.getCurrentMobiusVersion();
			msg="Connection exists without proxy: "+version;
		}
		else {
			msg="Connection does not exist without proxy.";
		}
		System.out.println(msg);

		this.setStatus1(msg);
	}
	public void testStatus2() {
		// A new helper parented to the dialog replaces the stored one, and the test runs after
		// setProxyProperties has stored the new host and port.
		_http = new HttpUtils(_d, "");

		String msg;
		if(_http.doesConnectionExist()) {
			String version=_http.getCurrentMobiusVersion();
			msg="Connection exists with proxy: "+version;
		}
		else {
			msg="Connection does not exist with proxy.";
		}
		System.out.println(msg);
		setStatus2(msg);
	}


	/**
	 * Stores both values as given and always returns true.
	 */
	public boolean setProxyProperties(String server, String port) {

		_props.setProperty("http.proxyHost",server);
		_props.setProperty("http.proxyPort",port);
		return true;

	}

	/**
	 * The dialog is modal, so setVisible blocks until it is closed.
	 */
	public static void main(String[] args) {
		
		JFrame frame = new JFrame();
		JDialog dialog=new JDialog(frame, "Proxy Server Settings", true);
		new ProxySettings(dialog);
	
		dialog.setVisible(true);
	}

	private static final long serialVersionUID = 1625496061041600126L;
}
