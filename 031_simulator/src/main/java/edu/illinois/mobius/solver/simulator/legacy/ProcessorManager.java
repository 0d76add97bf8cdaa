/*
 * Runs one simulator executable on a remote machine, or replays a saved simulator binary file, on
 * behalf of one experiment at a time. For a machine, setExecutable fixes the executable path.
 * runExperiment then builds the command line, including a port taken from a shared counter, and
 * starts the process through a ProcessMonitor. ProcessMonitor calls processFinished back when the
 * process ends. For a file, runExperiment instead opens and checks the file header and attaches
 * this manager to every experiment named there. CurrentExperiment, ProcessMon, MySocket and
 * MyStream are the shared run state: processFinished and quitProcess clear them, and sendCommand,
 * ping and disconnect talk to the running simulator through MySocket.
 */
package edu.illinois.mobius.solver.simulator.legacy;

import edu.illinois.mobius.core.database.legacy.GVOverrides;
import edu.illinois.mobius.core.database.preferences.models.DatabaseModel;
import edu.illinois.mobius.core.preferences.models.LicenseModel;
import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.projects.legacy.MachineInfo;
import edu.illinois.mobius.core.projects.legacy.ProcessFinishedAdaptor;
import edu.illinois.mobius.core.projects.legacy.ProcessMonitor;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.util.FilePathUtils;
import edu.illinois.mobius.legacy.Mobius.Globals.Globals;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.runtime.Platform;

/**
 * Implements ProcessFinishedAdaptor because runExperiment registers this object with
 * setProcessFinishedListener, so processFinished runs when the remote process exits.
 */
public class ProcessorManager implements ProcessFinishedAdaptor
{
	SimInterfaceClass TheInterface;

	SimInfoClass TheInfo;

	Simulator TheSim;

	Vector<ExperimentObject> TheExperiments;

	MachineInfo TheMachine;

	File TheBinFile;

	StreamReader TheStreamReader;

	/**
	 * Raised once per failed run in processFinished; isPMValid reports the manager unusable when
	 * this reaches 3.
	 */
	int FailedCount;

	/**
	 * Set when a run or file replay starts and returned by getExperimentStartTime.
	 */
	Date TheDate;

	protected String TheExecutable;

	/**
	 * Static, so it is shared by every manager in the JVM: each buildCommandArgs call takes the
	 * current value and increments it, giving 10000 to the first run, 10001 to the next, and so
	 * on.
	 */
	private static int DefaultPort = 10000;

	private int MyPort = 0;

	/**
	 * Stays -1 until buildCommandArgs draws a seed from the experiment.
	 */
	private int MySeed;

	private Socket MySocket;

	private InputStream MyStream;

	ProcessMonitor ProcessMon;

	int MyProcessorNumber;

	/**
	 * Non-null while a run is assigned; processFinished clears it after reporting to the
	 * experiment, and quitProcess only acts for this experiment.
	 */
	ExperimentObject CurrentExperiment;

	/**
	 * Opened only when a run name is set and output storage is on; processFinished closes it and
	 * sets it back to null.
	 */
	BufferedWriter SimOutputWriter = null;
	
	GVOverrides Overrides = null;

	/**
	 * Either TheMach or file is expected to be given; the status message shown depends on which
	 * one is non-null, and neither message is shown when both are null.
	 */
	public ProcessorManager(int ProcNum, MachineInfo TheMach, File file,
			Vector<ExperimentObject> Experiments,
			StreamReader streamReader, SimInterfaceClass TheSimInterface,
			GVOverrides TheOverrides)
	{
		TheInterface = TheSimInterface;
		TheInfo = (SimInfoClass) TheInterface.getInformation();
		TheSim = (Simulator) TheInterface.getEditor();
		TheMachine = TheMach;
		TheBinFile = file;
		TheExperiments = Experiments;
		TheStreamReader = streamReader;
		MyProcessorNumber = ProcNum;
		Overrides = TheOverrides;

		MySocket = null;
		MyStream = null;
		MySeed = -1;

		FailedCount = 0;
		if (TheMach != null)
		{
			// Multi-processor hosts get one manager per processor, so the processor number is
			// added to tell them apart.
			if (TheMachine.getNumProcessors().intValue() > 1)
			{
				TheSim.addStatus("Processor Manager created for "
						+ TheMachine.getShortName() + ":" + MyProcessorNumber);
			} else
			{
				TheSim.addStatus("Processor Manager created for "
						+ TheMachine.getShortName());
			}
		} else if (TheBinFile != null)
		{
			TheSim.addStatus("File Processor created for "
					+ TheBinFile.getName());
		}
	}

	/**
	 * returns a display name representing a Processor Manager This will be used
	 * to display the status throughout the simulator For files it is the file
	 * name. For machines it is the machine name, followed by ":" and the
	 * processor number on multiprocessor machines.
	 */
	public String getProcessorName()
	{
		if (TheMachine != null)
		{
			if (TheMachine.getNumProcessors().intValue() > 1)
			{
				return TheMachine.getName() + ":" + MyProcessorNumber;
			} else
			{
				return TheMachine.getName();
			}
		}
		if (TheBinFile != null)
			return TheBinFile.getName();
		else
			return "Unnamed Processor";
	}

	public boolean isBinFile()
	{
		if (TheBinFile != null)
			return true;
		else
			return false;
	}

	/**
	 * A manager stays valid through two failures; the third failed run makes this return false.
	 */
	public boolean isPMValid()
	{
		if (FailedCount < 3)
			return true;
		else
			return false;
	}

	/**
	 * return the associated machine or null if its for viewing a binary file
	 */
	public MachineInfo getProcessor()
	{
		return TheMachine;
	}

	/**
	 * Copies executable if necessary.
	 * 
	 */
	public void setExecutable(String modeldir, String execname, String BuildStr)
	{
		if (TheMachine != null)
		{
			String FileSep = TheMachine.getFileSeparator();

			// Workspace path is changed to the target machine's file separator
			TheExecutable = ProjectsFactory.eINSTANCE.getWorkspaceManager()
					.getPath();
			TheExecutable = FilePathUtils.updateFileSeparator(TheExecutable,
					FileSep);

			if (TheMachine.getCommonFileSystem())
			{
				String TheValue = modeldir + File.separator + execname;
				TheValue = FilePathUtils.updateFileSeparator(TheValue, FileSep);

				// This tests the local platform, not the target machine, to decide on the ".exe"
				// suffix and the leading separator.
				if (Platform.getOS().equals(Platform.OS_WIN32))
				{
					TheExecutable = TheValue + TheMachine.getOSName()
							+ BuildStr + ".exe";
				} else
				{
					TheExecutable = FileSep + TheValue
							+ TheMachine.getOSName() + BuildStr;
				}
			} else
			{
				String localExecutable = LocationsModel.GetFromPreferences()
							.getMobiusDirectory();
				localExecutable = FilePathUtils.updateFileSeparator(
							localExecutable, FileSep);

				localExecutable = localExecutable + FileSep + modeldir + execname	+
						TheMachine.getOSName() + BuildStr;

				// make the filesep correct for the OS that its going too

				String TheValue = execname;
				TheValue = FilePathUtils.updateFileSeparator(TheValue, FileSep);

				TheExecutable += FileSep + TheValue + TheMachine.getOSName()
						+ BuildStr;
				// Here the target machine's OS name decides the suffix, and both the local source
				// path and the remote path get ".exe".
				if (TheMachine.getOSName().indexOf("Windows") >= 0)
				{
					localExecutable = localExecutable + ".exe";
					TheExecutable = TheExecutable + ".exe";
				}

				// Doing the copy process.
				if (TheMachine.getCopyExecutable())
				{
					ProcessMonitor pm = new ProcessMonitor();
					TheSim.addStatus("Copying Simulator to: "
							+ TheMachine.getName());
					TheSim
							.addStatus("  Filename is: " + TheExecutable);
					int value = pm.copyFile(TheMachine.getName(),
							localExecutable, TheExecutable);
					
					// A failed copy is only reported; TheExecutable is still set, so a later run
					// uses that path.
					if (value != 0)
					{
						TheSim.addStatus("Error occurred during copy.  Error Code="
										+ value);
						TheSim.addStatus(pm.getErrorString());
					}
				}
			}
		} else
			TheExecutable = null;
	}

	/**
	 * openFile fills ExpIndexList with the distinct experiment indices from the header and returns
	 * a stream positioned after the header. The stream is registered with TheStreamReader before
	 * any experiment is looked up.
	 */
	protected void processBinFile()
	{
		Vector<Integer> ExpIndexList = new Vector<Integer>();
		MyStream = openFile(TheBinFile, ExpIndexList, TheSim);
		TheDate = new Date();
		TheStreamReader.add(MyStream, this);
		for (int n = 0; n < ExpIndexList.size(); n++)
		{
			Integer expIndex = ExpIndexList.elementAt(n);
			// find the experiment with this Experiment Index :)
			ExperimentObject tempExp = null;
			CurrentExperiment = null;
			// Linear search by experiment index; the loop stops at the first match.
			// CurrentExperiment ends up holding the result for the last index in the list, or null
			// if that index had no match.
			for (int m = 0; m < TheExperiments.size()
					&& (CurrentExperiment == null); m++)
			{
				tempExp = TheExperiments.elementAt(m);
				if (tempExp.getExperimentIndex() == expIndex.intValue())
				{
					CurrentExperiment = tempExp;
				}
			}
			if (CurrentExperiment != null)
			{
				CurrentExperiment.addProcessor(this);
			} else
			{
				System.out.println("ERROR: no experiment number found");
			}
		}
	}

	/**
	 * If an experiment is already assigned, it is kept and exp is ignored. A file replay returns
	 * right after processBinFile. A machine run starts only if the machine answers waitUntilReady
	 * and the experiment status is 1.
	 */
	public void runExperiment(ExperimentObject exp)
	{
		if (CurrentExperiment == null)
		{
			CurrentExperiment = exp;
		} else
		{
			System.out.println("Experiment Already Assigned");
		}
		ProcessMon = null;
		SimPMOutputAdaptor pmoa = null;

		if (TheBinFile != null)
		{
			processBinFile();
			return;
		}
		if (CurrentExperiment != null)
		{
			TheDate = new Date();
			// picks a unique port and a seed for this run
			String[] cmdargs = buildCommandArgs(TheMachine);
			// Per-run base name, e.g. run "r1", experiment 2, machine "hostA" give "<run
			// path>_Exp2_hostA", and the output log becomes "<run path>_Exp2_hostA_output.txt".
			String basePath = null;
			if (TheInfo.getRunname() != null)
				basePath = TheInfo.getRunnamePath() + "_Exp"
						+ CurrentExperiment.getExperimentNum() + "_"
						+ TheMachine.getName();
			// try and open an output stream
			try
			{
				if (basePath != null && TheInfo.getStoreOutput())
				{
					// setup an output stream
					String file = basePath + "_output.txt";
					SimOutputWriter = new BufferedWriter(new FileWriter(file));
				}
				// One adaptor receives both stdout and stderr and writes to SimOutputWriter, which
				// may be null when output is not stored.
				pmoa = new SimPMOutputAdaptor(SimOutputWriter, this);
				ProcessMon = new ProcessMonitor(2);
				ProcessMon.addOutputListener(pmoa);
				ProcessMon.addErrorListener(pmoa);
				ProcessMon.setProcessFinishedListener(this);
				if (TheMachine.waitUntilReady())
				{
					if (CurrentExperiment.getStatus() == 1)
					{
						ProcessMon.execCommand(TheMachine.getName(), cmdargs,
								-1, true);
					}
				} else
				{
					TheSim.addStatus("Error: Unable to contact machine: "
							+ TheMachine.getName());
				}
			} catch (Exception ex)
			{
				TheSim.addStatus("Error: Unable to start simulator on "
						+ getProcessorName() + ": " + ex);
				// ProcessMon is cleared before processFinished(null), so the failure test and
				// FailedCount are skipped for a start-up exception, but the experiment and the
				// simulator are still told the processor finished.
				ProcessMon = null;
				processFinished(null);
			}
		}
	}

	public void processFinished(ProcessMonitor pm)
	{
		boolean failed = false;
		if (pm != null)
		{
			// A callback from a ProcessMonitor other than the current one is ignored, so a stale
			// monitor cannot end the current run.
			if (pm != ProcessMon)
			{
				System.out.println("ERROR: PM != ProcessMon");
				return;
			}
		}
		if (ProcessMon != null)
		{
			String errStr = ProcessMon.getErrorString();
			ProcessMon.getOutputString();

			// only if we get a non-zero value here and
			// an err has been received that we do NOT see
			// the word "GOOD EXIT" (sdt would produce this) is a failure
			if (ProcessMon.getReturnCode() != 0
					&& (errStr != null && errStr.length() > 0
							&& errStr.indexOf("GOOD EXIT") == -1 && errStr
							.indexOf("SOCKET::Quit") == -1)
					|| (CurrentExperiment.getStatus() == 1))
			{
				if (errStr != null && errStr.length() > 0)
				{
					TheSim.addStatus("Runtime Errors for "
							+ getProcessorName() + ":");
					TheSim.addStatus(errStr);
				} else
				{
					String str = "Error: Simulator process on "
							+ getProcessorName()
							+ " unexpectedly exited while solving for "
							+ CurrentExperiment.getExperimentName();
					TheSim.addStatus(str);
				}
				// process failed, we treat it as the end of a failed experiment
				failed = true;
				// count the failure

				FailedCount++;
			}
		}
		{
			// The output writer is closed whenever processing finishes.
			try
			{
				if (SimOutputWriter != null)
				{
					SimOutputWriter.close();
					SimOutputWriter = null;
				}
			} catch (Exception e)
			{

			}
		}
		// need to update experiment object
		if (CurrentExperiment != null)
			CurrentExperiment.processorFinished(this, failed);

		TheSim.addStatus("Processing finished on: " + getProcessorName());
		quitProcess();
		CurrentExperiment = null;
		ProcessMon = null;
		// inform the simulator that we are done
		if (TheSim != null)
			TheSim.addFinishedManager(this);
	}

	/**
	 * A manager is done exactly when it holds no ProcessMonitor, which processFinished and
	 * start-up failures ensure.
	 */
	public boolean isDone()
	{
		if (ProcessMon != null)
			return false;
		return true;
	}

	/**
	 * Connects to the simulator's listening port on the machine and hands the input stream to
	 * TheStreamReader. On an IOException the socket and stream are nulled, and the user sees a
	 * network error only while the process is still running and the simulation is marked running.
	 */
	protected void createSocket(int port)
	{
		this.MyPort = port;
		try
		{
			// Create a socket to connect to the application
			MySocket = new Socket(TheMachine.getAddress(), port);
			// Read from the same socket where data is sent to
			BufferedInputStream buffered = new BufferedInputStream(MySocket
					.getInputStream());
			MyStream = new DataInputStream(buffered);

			TheStreamReader.add(MyStream, this);
		}

		catch (IOException e)
		{
			System.out.println("NETWORK EXCEPTION:" + e);
			System.out.println(e.getMessage());
			MySocket = null;
			MyStream = null;
		}
		if (!isDone())
		{
			if (MySocket == null)
			{
				if (TheMachine.getNumProcessors().intValue() > 1)
				{
					System.out.println("FAILED Creating Socket: "
							+ TheMachine.getShortName() + ":"
							+ MyProcessorNumber + " "
							+ TheMachine.getAddress() + ":" + port);
				} else
				{
					System.out.println("FAILED Creating Socket: "
							+ TheMachine.getShortName() + " "
							+ TheMachine.getAddress() + ":" + port);
				}
				// notify the user that the network connection failed
				if (TheSim != null && TheSim.getSimulationRunning())
				{
					TheSim.addStatus("Network Error: Unable to connect to simulator executable for host " + TheMachine.getShortName());
				}
			}
		}
	}

	/**
	 * The file must begin with the "MOBIUS_SIM_BIN_FILE" marker in its first 20 bytes. The header
	 * size follows as ASCII digits ending in a comma, e.g. "256," gives 256. The rest of the
	 * header, headerSize minus the bytes already read (256 - 24 = 232 here), holds comma-separated
	 * KEY=value fields. Returns the stream positioned after the header, or null on a bad marker or
	 * on a parse error.
	 */
	public static DataInputStream openFile(File file,
			Vector<Integer> generatedExpNumList, Simulator theSim)
	{
		BufferedInputStream bstrm = null;
		DataInputStream datastream = null;
		byte data[];
		int ReadToDate = 0;

		try
		{
			bstrm = new BufferedInputStream(new FileInputStream(file));
			datastream = new DataInputStream(bstrm);

			data = new byte[256];
			ReadToDate += datastream.read(data, 0, 20);
			String header = new String(data, "ASCII");

			// check for valid format
			if (header.indexOf("MOBIUS_SIM_BIN_FILE") != 0)
			{
				theSim.addStatus("File Error: " + file.getName()
						+ " is invalid.");
				theSim.addStatus("   It does not have the appropriate header for a "
										+ Globals.getName() + " Simulator binary file.");
				datastream.close();
				bstrm = null;
				datastream = null;
				return null;
			}
			int n;
			// Reads the size digits one byte at a time, at most 10, stopping at the comma; n then
			// marks the end of the number.
			for (n = 0; n < 10; n++)
			{
				ReadToDate += datastream.read(data, n, 1);
				if (data[n] == ',') break;
			}
			data[n] = '\0';
			int headerSize = Integer.parseInt(new String(data, 0, n, "ASCII"));
			if (headerSize != 256)
			{
				data = new byte[headerSize];
			}

			String fileVer = null;
			String expNum = null;
			String curSeed = null;
			String batches = null;
			Integer curExp;

			datastream.read(data, 0, headerSize-ReadToDate);
			header = new String(data, "ASCII");
			StringTokenizer stok = new StringTokenizer(header, ",");
			String[] fields = new String[8];
			// At most 8 comma-separated fields are examined. A malformed number throws, is caught
			// by the generic handler below, and null is returned.
			for (n = 0; n < 8 && stok.hasMoreTokens(); n++)
			{
				fields[n] = stok.nextToken();
				// numeric fields that are not kept are still parsed
				if (fields[n].indexOf("FILE_VER") == 0)
				{
					fileVer = fields[n].substring(fields[n].indexOf("=") + 1);
					Integer.parseInt(fileVer);
				} else if (fields[n].indexOf("EXPERIMENTS") == 0)
				{
					expNum = fields[n].substring(fields[n].indexOf("=") + 1);
					curExp = new Integer(Integer.parseInt(expNum));

					if (generatedExpNumList != null
							&& !generatedExpNumList.contains(curExp))
						generatedExpNumList.add(curExp);
				} else if (fields[n].indexOf("SEED") == 0)
				{
					curSeed = fields[n].substring(fields[n].indexOf("=") + 1);
					Integer.parseInt(curSeed);
				} else if (fields[n].indexOf("RANDOMGEN") == 0)
				{
					// the generator type is not needed here
				} else if (fields[n].indexOf("BATCHES") == 0)
				{
					batches = fields[n].substring(fields[n].indexOf("=") + 1);
					Integer.parseInt(batches);
				}
			}
		}

		// catch a file not found error
		catch (FileNotFoundException e)
		{
			theSim.addStatus("Error: File not found: "
					+ file.getAbsolutePath());
		} catch (IOException e)
		{
			theSim
					.addStatus("Error: Unexpected error occurred while reading: "
							+ file.getAbsolutePath());
		} catch (Exception ex)
		{
			ex.printStackTrace();
			theSim.addStatus("Error: Invalid header in file: "
					+ file.getAbsolutePath());
			try
			{
				if (datastream != null)
					datastream.close();
			} catch (IOException e)
			{
			}
			datastream = null;
		}

		return datastream;
	}

	/**
	 * Theory of operation: Each processor manager is responsible for assigning
	 * not only which port a simulator executes on but the main experiment index
	 * and the seed for an experiemnt. This is a factory method that generates a
	 * command set that executes the simulator.
	 * 
	 * @param mach
	 *            the machine the simulator is run on
	 * @return returns a command set of strings that can be passed to the
	 *         ProcessMonitor's execCommand method.
	 */
	private String[] buildCommandArgs(MachineInfo mach)
	{
		String cmdargs[] = null;
		String TheSimType = null;
		if (TheInfo.isTerminating())
		{
			TheSimType = "1";
		} else
		{
			TheSimType = "0";
		}
		String CommandString = TheExecutable;
		String extraArgs[] = new String[12];
		int numExtraArgs = 0;

		String machBasePath = null;
		if (TheInfo.getRunname() != null)
		{
			// Output file names are built from the model component's path and then converted to
			// the target machine's separator, because the simulator opens them there.
			machBasePath = TheInterface.getProject().getComponent(
					TheInterface.getModelName(),
					TheInterface.getModelCategory()).getPath()
					+ File.separator
					+ TheInfo.getRunname()
					+ "_Exp"
					+ CurrentExperiment.getExperimentNum()
					+ "_"
					+ TheMachine.getName();
			String FileSep = TheMachine.getFileSeparator();
			machBasePath = FilePathUtils.updateFileSeparator(machBasePath,
					FileSep);
		}
		// set up all of the arguments
		// first the arguments which are conditional

		// set the output files if specified
		if (TheInfo.getOutputASCIIFile() && machBasePath != null)
		{
			extraArgs[numExtraArgs++] = "-a";
			extraArgs[numExtraArgs++] = machBasePath + "_ascii.csv";
		}
		if (TheInfo.getOutputBinaryFile() && machBasePath != null)
		{
			extraArgs[numExtraArgs++] = "-b";
			extraArgs[numExtraArgs++] = machBasePath + "_bin.dat";
		}
		DatabaseModel.GetFromPreferences().isEnabled();
		if (machBasePath != null
				&& ((TheInfo.getEnableMobiusTrace() && TheInfo.getTraceLevel() > 0) || TheInfo
						.getEnableXMLTrace()))
		{
			extraArgs[numExtraArgs++] = "-f";
			extraArgs[numExtraArgs++] = machBasePath + "_trace";
		}
		// always set the license pass argument
		File tempLicFile = LicenseModel.writeValidLicenseToTempFile();
		extraArgs[numExtraArgs++] = "-L";
		extraArgs[numExtraArgs++] = tempLicFile.getAbsolutePath();
		if (TheInfo.getEnableMobiusTrace() && TheInfo.getTraceLevel() > 0)
		{
			extraArgs[numExtraArgs++] = "-m";
			extraArgs[numExtraArgs++] = "-l";
			extraArgs[numExtraArgs++] = "" + TheInfo.getTraceLevel();
		}

		if (TheInfo.getEnableXMLTrace())
		{
			extraArgs[numExtraArgs++] = "-x";
		}

		// now the required arguments which are always there
		MyPort = DefaultPort++;
		MySeed = CurrentExperiment.getNextSeed();
		String innercmdargs[] = { CommandString, "-p", MyPort + "", "-r",
				TheInfo.getRandomNumberGenerator() + "", "-s", MySeed + "",
				"-n", TheInfo.getReportFrequency() + "", "-c",
				MyProcessorNumber + "", "-e",
				CurrentExperiment.getExperimentIndex() + "", "-t",
				TheSimType + "", "-w" };

		// now the arguments are all set up.
		cmdargs = new String[innercmdargs.length + numExtraArgs];
		for (int n = 0; n < innercmdargs.length; n++)
			cmdargs[n] = innercmdargs[n];
		for (int n = 0; n < numExtraArgs; n++)
			cmdargs[innercmdargs.length + n] = extraArgs[n];

		return cmdargs;
	}

	public Date getExperimentStartTime()
	{
		return TheDate;
	}

	public synchronized void quitProcess()
	{
		quitProcess(CurrentExperiment);
	}

	/**
	 * Only the experiment currently assigned can stop this manager. QUIT (command id 2) is tried
	 * up to 5 times while a process and socket exist, then the process is destroyed regardless.
	 * notifyAll wakes any thread waiting in sendCommand or sendCommandLoop.
	 */
	public synchronized void quitProcess(ExperimentObject exp)
	{
		if (exp != CurrentExperiment)
			return;

		if (ProcessMon != null && MySocket != null)
		{
			sendCommandLoop("QUIT", 2, 5);
		}

		destroyProcess();
		notifyAll();
		TheStreamReader.delStream(MyStream);
		if (MySocket != null)
		{
			try
			{
				MySocket.close();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		MySocket = null;
		MyStream = null;
	}

	protected InputStream getStream()
	{
		return MyStream;
	}

	protected void destroyProcess()
	{
		if (ProcessMon != null)
		{
			ProcessMon.destroy();
		}
	}

	public synchronized void ping()
	{
		sendCommandLoop("Ping", 1, 5);
	}

	public int getSeed()
	{
		return MySeed;
	}

	/**
	 * Only the single commandId byte goes over the socket; the command text is used just in the
	 * error message. Returns true once the byte is written and flushed, and false when there is no
	 * socket or the write throws.
	 */
	public synchronized boolean sendCommand(String command, int commandId)
	{
		boolean ret = false;
		if (MySocket != null)
		{
			synchronized (MySocket)
			{
				int n;
				n = 0;
				while (n < 5 && MySocket == null)
				{
					n++;
					try
					{
						this.wait(200);
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				if (MySocket != null)
				{
					try
					{
						DataOutputStream TheStream = new DataOutputStream(
								MySocket.getOutputStream());

						TheStream.writeByte(commandId);
						TheStream.flush();
						ret = true;
					} catch (IOException e)
					{
					}
				} else
				{
					System.out.println("ProcMan:" + getProcessorName()
							+ "**" + command
							+ "() ERROR**: SOCKET IS NULL");
				}
			}
		}
		return ret;
	}

	/**
	 * Retries up to numLoops times with a 200 ms wait between tries. this.wait needs this object's
	 * monitor, which the callers shown, quitProcess and ping, hold because they are synchronized.
	 */
	protected boolean sendCommandLoop(String command, int commandId, int numLoops)
	{
		boolean success = false;
		for (int n = 0; n < numLoops && !success; n++)
		{
			success = sendCommand(command, commandId);
			if (!success)
			{
				try
				{
					this.wait(200);
				} catch (Exception e)
				{
					System.out.println("ProcMan: sendCommand failed, try again soon");
				}
			}
		}
		return success;
	}

	/**
	 * Writes the control character 3 and then "binPath;maxBatches;;" on the socket, under the
	 * socket's lock. Without a run name it uses the first free "data<count>" file in the model
	 * directory: if data0 for this experiment exists, data1 is tried, and so on.
	 */
	public void disconnect()
	{
		OutputStreamWriter ostrw;
		if (MySocket != null)
		{
			synchronized (MySocket)
			{
				try
				{
					ostrw = new OutputStreamWriter(MySocket.getOutputStream(),
							"ASCII");
					ostrw.write(3);
					String binPath = null;
					if (TheInfo.getRunname() != null)
						binPath = TheInfo.getRunnamePath() + "_Exp"
								+ CurrentExperiment.getExperimentNum() + "_"
								+ TheMachine.getName() + "_bin.dat";
					if (binPath == null)
					{
						// pick the first data file name that is not taken yet
						int count = 0;
						do
						{
							binPath = TheInterface.getModelDirectory() + "data"
									+ count + "_Exp"
									+ CurrentExperiment.getExperimentNum()
									+ "_" + TheMachine.getName() + "_bin.dat";
							count++;
						} while ((new File(binPath)).exists());
						String str = "Warning: Output path undefined.  Data will be stored in:"
								+ binPath;
						TheSim.addStatus(str);
					}

					ostrw.write(binPath + ";");
					ostrw.write(TheInfo.getMaximumBatches() + ";;");
					ostrw.flush();
				} catch (IOException TheX)
				{
					String msg = TheX.getMessage();
					if (msg != null && msg.indexOf("Socket") >= 0
							&& msg.indexOf("Close") >= 0)
					{
						TheSim.addStatus("Error: Unable to connect to client on machine " + TheMachine.getShortName());
					} else
					{
						TheSim.addStatus("Error: Unable to send disconnect to "
								+ TheMachine.getShortName() + ": " + TheX);
					}
				}
			}
		}
	}

	/**
	 * Package-private access to the live socket, which is null when not connected or after
	 * quitProcess.
	 */
	Socket getSocket()
	{
		return MySocket;
	}
}
