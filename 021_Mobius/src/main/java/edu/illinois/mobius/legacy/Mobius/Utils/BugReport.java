package edu.illinois.mobius.legacy.Mobius.Utils;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.Vector;

/**Class: BugReport
 * **************************************************************************
 * The Bug report keeps track of all the bugs that a developer finds in
 * the System.  It provides an interface so that the developer can fill in
 * relevant information.  Class Participants:
 *     BugData: an instance of this class handles a single ticket.
 *
 */
public class BugReport
{
    //  Global Variables
    private static final boolean Debug = false;
    /**
     * These six delimiters are passed to both getReader and getWriter, so a file written here can
     * be read back. Changing one changes the file format.
     */
    private static final String StartOfClassDelimiter = "--<START_CLASS>--";
    private static final String EndOfClassDelimiter = "--<END_CLASS>--";
    private static final String NameValueDelimiter = ":";
    private static final String MultiValueDelimiter = ",";
    private static final String StartOfStringDelimiter = "--<START_STRING>--";
    private static final String EndOfStringDelimiter = "--<END_STRING>--";
    private static final int ClassVersion = 1;

    //  Instance Variables
    protected RandomAccessFile BugFile;  //  The database file
    protected SaveFileReader TheReader;  //  The input stream for database reads from save file.
    protected SaveFileWriter TheWriter;  //  The output stream for database writes to save file.
    protected BufferedReader UserInStream;  //  Keyboard inputs
    protected int NextBugId = 0;  //  Bug id counter for this particular instance
    protected Vector<BugData> Bugs = new Vector<>();  //  A list of the data tickets

    public BugReport()
    {
    }
    
    public BugReport(String TheBugFile)  
    {
        // getReader returns null if the file cannot be opened, and readObject needs a non-null
        // reader.
        SaveFileReader InitialReader = this.getReader(TheBugFile);
        if (InitialReader != null)
            this.readObject(InitialReader);
        int Choice;
        boolean FinalChoice = false;
        do{  //  Make choices until finished
            Choice = this.printMenu();  //  Display the menu
            // Option 6 leaves by exiting the VM. FinalChoice is never set to true here.
            switch (Choice)  //  Go to chosen action (Note: empty statement does no action)
            {   //  Cases 1 through 6 are valid menu choices
                case 1:   this.addBug();  break; 
                case 2:   ;  break;
                case 3:   ;  break;
                case 4:   this.generateOutput(TheBugFile);  break;
                case 5:   this.readHTML(TheBugFile);  break;
                case 6:   System.exit(0);
                default:  System.err.println("!! BugReport(String): Invalid Choice");  break;
            }
        }while (! FinalChoice);
    }
    
    /**
     * Method: printMenu
     * *********************************************************************  
     * Prints the menu for the listing of bugs.
     * @Parameters:  Nothing
     * @Returns:  Integer value of choice entered.
     */
    protected int printMenu()
    {
        int TheReturnValue = 0;

        //  Print out the menu
        System.out.println("1.) Add Bug");
        System.out.println("2.) Edit Bug Properties");
        System.out.println("3.) Report Bug Fix");
        System.out.println("4.) Save Changes and Write HTML");
        System.out.println("5.) Parse HTML File");
        System.out.println("6.) Exit Program");
        System.out.println("");
        System.out.print("Selection: ");

        //  Now get the choice
        try{
            if (UserInStream == null)
                UserInStream = new BufferedReader( new InputStreamReader(System.in) );
            String UserInput = UserInStream.readLine();
            if (UserInput == null)
                return 6;
            // Non-numeric input throws and leaves the return value 0. The caller then reports an
            // invalid choice.
            Integer IntWrapper = new Integer(UserInput);
            TheReturnValue = IntWrapper.intValue();
            // An out-of-range number is still returned, so the caller's default branch reports it
            // too.
            if ((TheReturnValue < 1) || (TheReturnValue > 6)){
                System.out.println("Invalid choice");
            }
        }catch (Exception e)
        {
            System.err.println("!! BugReport.printMenu(): " + e);
        }  
        return TheReturnValue;
    }

    /**
     * Method: addBug
     * *********************************************************************
     * Uses terminal IO to obtain values of a new bug ticket from the user.
     * @Parameters:  Nothing.
     * @Returns:  Nothing.
     */
    protected void addBug()
    {   
        //  Variable Declarations.
        String TheLongDescription = "";
        String NextLine = " ";

        //  First get the values of the Instance variables.
        try {
            if (UserInStream == null)
                UserInStream = new BufferedReader( new InputStreamReader(System.in) );
            System.out.print("Bug reporter: ");
            String TheReporter = UserInStream.readLine();
            System.out.print("Date: ");
            String TheDate = UserInStream.readLine();
            System.out.print("Architecture(s): ");
            String TheArchitecture = UserInStream.readLine();
            System.out.println("");
            System.out.println(" 0 == Open");
            System.out.println(" 1 == Closed");
            System.out.println(" 2 == Postponed");
            System.out.println(" 3 == Not a bug");
            System.out.println(" 4 == JDK bug");
            System.out.println("");
            System.out.print("Status: ");
            String TheStatus = UserInStream.readLine();
            // A non-numeric status throws here. The catch then skips creating the ticket, so no
            // ticket is added and NextBugId is unchanged.
            Integer StatusWrapper = new Integer (TheStatus);
            System.out.print("Short bug description: ");
            String TheDescription = UserInStream.readLine();
            System.out.print("Long bug description: ");
            // NextLine starts as " " so the loop runs at least once. Input ends at the first blank
            // line, which is still appended. For example, "a" then "" gives "a\n\n".
            while (NextLine.compareTo("") != 0)
            {
                NextLine = UserInStream.readLine();
                TheLongDescription += NextLine + "\n" ;
            }
            System.out.print("Name of build in which bug was found: ");
            String TheBugBuild = UserInStream.readLine();
            System.out.println("");
            System.out.println(" 0 == Critical");
            System.out.println(" 1 == High"); 
            System.out.println(" 2 == Medium");
            System.out.println(" 3 == Low");
            System.out.println("");
            System.out.print("Priority: ");
            String ThePriority = UserInStream.readLine();
            Integer PriorityWrapper = new Integer (ThePriority);
            System.out.print("Assigned to: ");
            String TheDoer = UserInStream.readLine();

            //  Now create the new ticket
            BugData TheNewBug = new BugData(this.NextBugId, TheReporter, TheDate, 
                TheDescription, TheLongDescription, TheBugBuild, TheDoer, 
                PriorityWrapper.intValue(), TheArchitecture, StatusWrapper.intValue());
            Bugs.addElement(TheNewBug);
            // This is incremented only after the ticket is stored, so a failed entry does not
            // consume an id.
            NextBugId++;
            
        }catch (Exception e)
        {
            System.err.println("!! BugReport.addBug(): " + e);
        }
    }

    /**
     * Method: reportBugFix
     * *********************************************************************
     * Reports that a bug has been fixed.
     * Note: Adds the declared fix to the bug report.
     * @Parameters:  Nothing
     * @Returns:  Nothing
     */
    protected void reportBugFix()
    {
        String NextLine = " ";
        String TheLongDescription = "";
        String TheFiles = "";
        try {
            if (UserInStream == null)
                UserInStream = new BufferedReader (new InputStreamReader(System.in));
            System.out.print("BugId: ");
            String TheBugId = UserInStream.readLine();			
            Integer IdWrapper = new Integer (TheBugId);
            BugData TheData = this.findBug(IdWrapper.intValue());
            System.out.print("Bug Fixer: ");
            String TheFixer = UserInStream.readLine();
            System.out.print("Date Fixed: ");
            String TheFixDate = UserInStream.readLine();
            System.out.print("Name of build in which bug was fixed: ");
            String TheBugBuild = UserInStream.readLine();
            System.out.print("Bug fix description: ");
            // Like the long description, this stops at the first blank line and keeps it as a
            // trailing newline.
            while ( NextLine.compareTo("") != 0){
                NextLine = UserInStream.readLine();
                TheLongDescription = TheLongDescription + NextLine + "\n";
            }
            // This is reset to non-empty so the second loop reads at least one line.
            NextLine = " ";
            System.out.println("Files that changed with version numbers: ");
            while ( NextLine.compareTo("") != 0){
                NextLine = UserInStream.readLine();
                TheFiles = TheFiles + NextLine + "\n";
            }   
            TheData.fixBug(TheFixer, TheFixDate, TheBugBuild, TheLongDescription, TheFiles);
        }catch (Exception e){
            System.err.println("!! BugReport.addBug(): " + e);
        }
    }

    /**
     * Method: findBug
     * *********************************************************************
     * Searches the list of ticket data for a particular ticket id.
     * @Parameters:  The id of the ticket to find.
     * @Returns:  Instance of BugData if found, else null.
     */
    protected BugData findBug(int TheBugId)
    {
        //  Get the bug, searching downward from its expected position
        for (int i = Math.min(TheBugId, Bugs.size() - 1); i >= 0; i--){
            BugData NextBugData = Bugs.elementAt(i);
            if (NextBugData.getId() == TheBugId)
                return NextBugData;
        }
        //  Not found
        System.err.println("!! BugReport.fingBug(int): Invalid BugID");
        return null;
    }

    /**
     * Method: generateOutput
     * *********************************************************************
     * Writes database file and HTML file.
     * @Parameters:  The bug database file name.
     * @Returns:  Nothing
     */
    protected void generateOutput(String TheBugFile)
    {
        // The file name must contain ".db". Otherwise lastIndexOf gives -1 and substring throws
        // before any prompt. For example, "bugs.db" becomes "bugs.html", and "a.db.old" becomes
        // "a.html".
        String DefaultHTMLFile = TheBugFile.substring(0, TheBugFile.lastIndexOf(".db")) + ".html";
		
        try{
            if (this.UserInStream == null)
                this.UserInStream = new BufferedReader (new InputStreamReader (System.in));
            System.out.print ("Bug DB file [" + TheBugFile + "]: ");
            String BugDBFile = this.UserInStream.readLine();
            // An empty answer keeps the name shown in brackets.
            if (BugDBFile.compareTo("") == 0)
                BugDBFile = TheBugFile;
            System.out.print ("Bug HTML file [" + DefaultHTMLFile + "]: ");
            String BugHTMLFile = this.UserInStream.readLine();				
            if (BugHTMLFile.compareTo("") == 0)
                BugHTMLFile = DefaultHTMLFile;
            // The database is written before the HTML. A failure in writeObject skips the HTML
            // file.
            this.writeObject(this.getWriter(BugDBFile));
            this.writeHTML(BugHTMLFile);
        }catch(Exception e){
            System.err.println("!! BugReport.generateOutput(): " + e);
        }
    }

    /**
     * Method: readHTML
     * *********************************************************************  
     * Reads an HTML form of the bug report file, parsing each ticket table.
     * @Parameters:  The bug database file name.
     * @Returns:  Nothing
     */
    protected void readHTML(String TheBugFile)
    {
        String NextLine = " ";
        // Same derivation and ".db" precondition as in generateOutput.
        String DefaultHTMLFile = TheBugFile.substring(0, TheBugFile.lastIndexOf(".db")) + ".html";
        System.out.println("Enter name of HTML file [" + DefaultHTMLFile + "]");
        try{
            if (this.UserInStream == null)
                this.UserInStream = new BufferedReader (new InputStreamReader (System.in));
            String BugHTMLFile = this.UserInStream.readLine();
            if (BugHTMLFile.compareTo("") == 0)
                BugHTMLFile = DefaultHTMLFile;
            try (FileReader TheFileReader = new FileReader(BugHTMLFile);
                 BufferedReader theReader = new BufferedReader(TheFileReader)){
                // On each line containing "<TABLE" the reader is reset to the start of that line
                // and handed to BugData.readHTML, which looks for the table from there and
                // consumes lines from it. Scanning resumes after whatever that call read. A file
                // without "</HTML>" ends in a null line, whose exception is caught below.
                while (NextLine.indexOf ("</HTML>") < 0){
                    if (NextLine.indexOf ("<TABLE") >= 0){
                        theReader.reset();
                        BugData NewBugData = new BugData();
                        NewBugData.readHTML(theReader);
                        Bugs.addElement(NewBugData);
                    }
                    theReader.mark(1 << 16);
                    NextLine = theReader.readLine();
                }
            }
        }catch (Exception e){
            System.err.println("!! BugReport.readHTML(String): " + e);
        }
    }

    /**
     * Method: writeHTML
     * *********************************************************************  
     * Writes an HTML form of the bug report.
     * @Parameters:  The HTML file name.
     * @Returns:  Nothing
     */
    protected void writeHTML(String TheHTMLFile)
    {
        try (FileWriter TheFileWriter = new FileWriter(TheHTMLFile);
             BufferedWriter theWriter = new BufferedWriter(TheFileWriter)){
            theWriter.write("<HTML>");
            theWriter.newLine();
            theWriter.write("<HEAD>");
            theWriter.newLine();
            theWriter.write("<TITLE> Mobius Bug List </TITLE>");
            theWriter.newLine();
            theWriter.write("</HEAD>");
            theWriter.newLine();
            theWriter.write("<BODY>");
            theWriter.newLine();
            // Tickets are written in list order, which is id order.
            for (int i = 0; i < Bugs.size(); i++){
                Bugs.elementAt(i).writeHTML(theWriter);
            }
            theWriter.write("<HR>");
            theWriter.newLine();
            theWriter.write("</BODY>");
            theWriter.newLine();
            theWriter.write("</HTML>");
            theWriter.newLine();
            // BufferedWriter holds output in memory until it is flushed.
            theWriter.flush();
        }catch (Exception e){
            System.err.println("!! BugReport.writeHTML(String)");
        }
    }

    /**
     * Method: getReader
     * *********************************************************************  
     * Creates a save file reeader for the reading of the bug database file.
     * @Parameters:  The bug database file name.
     * @Returns:  Instance of SaveFileReader
     */
    protected SaveFileReader getReader(String TheBugFile)
    {
        //  Declaration of local variables
        SaveFileReader theReader = null;

        //  Create the reader
        try{
            // On failure, this returns null after printing the exception.
            theReader = new SaveFileReader(TheBugFile, 
                NameValueDelimiter, MultiValueDelimiter, 
                StartOfClassDelimiter, EndOfClassDelimiter, 
                StartOfStringDelimiter, EndOfStringDelimiter);
        }catch(Exception e){
            System.err.println("SaveFileTest.getReader(): " + e);
        }
        return theReader;
    }

    /**
     * Method: getWriter
     * *********************************************************************  
     * Creates a save file writer for writing to the bug database file.
     * @Parameters:  The bug database file name.
     * @Returns:  Instance of SaveFileWriter
     */
    protected SaveFileWriter getWriter(String TheBugFile)
    {
        //  Declaration of local variables
        SaveFileWriter theWriter = null;

        //  Create the writer
        try{
            // On failure, this returns null after printing the exception.
            theWriter = new SaveFileWriter(TheBugFile, 
                NameValueDelimiter, MultiValueDelimiter, 
                StartOfClassDelimiter, EndOfClassDelimiter, 
                StartOfStringDelimiter, EndOfStringDelimiter);
        }catch(Exception e){
            System.out.println("SaveFileTest.getWriter():" + e);
        }
        return theWriter;
    }

    /**
     * Method: readObject
     * *********************************************************************  
     * Restores the 'state' of the bug database from the file.
     * @param theReader is the reader to load the database from.
     * @Returns:  Nothing
     */
    protected void readObject(SaveFileReader theReader)
    {
        // The list is replaced, not appended to, so loading discards any tickets already held.
        this.Bugs = new Vector<>();
        // Tickets are read only when the expected class header is present. Either way the reader
        // is advanced past the class and closed.
        if (theReader.isStartOfClass("Mobius.Utils.BugReport")){
            int NumberOfBugs = theReader.readIntField("NumberOfBugs");
            for (int i = 0; i < NumberOfBugs; i++){
                BugData NewBug = new BugData();
                NewBug.readObject(theReader);
                this.Bugs.addElement(NewBug);
            }
        }
        theReader.skipToEndOfClassDefinition();
        theReader.done();
        // New ids continue after the loaded tickets. For example, 5 tickets read from file gives a
        // next id of 5, which keeps ids equal to list indices.
        this.NextBugId = this.Bugs.size();
    }

    /**
     * Method: writeObject
     * *********************************************************************  
     * Stores the 'state' of the bug database to the file.
     * @param theWriter is the writer to write the database to.
     * @Returns:  Nothing
     */
    protected void writeObject(SaveFileWriter theWriter)
    {
        // The class name must match the one readObject checks. The version 1 equals ClassVersion.
        theWriter.writeStartOfClass("Mobius.Utils.BugReport", 1);
        // The count goes before the tickets because readObject reads it first to know how many
        // BugData records follow.
        theWriter.writeIntField("NumberOfBugs", Bugs.size());
        for (int i = 0; i < this.Bugs.size(); i++){
            BugData TheBug = this.Bugs.elementAt(i);
            TheBug.writeObject(theWriter);
        }
        theWriter.writeEndOfClass();
        theWriter.done();
    }

    /**
     * Method: Main Program
     * *********************************************************************
     * Not much to say about it but "this is where it all begins" ;-)
     */
    public static void main(String[] argv)
    {
        BugReport theBugReport;
        if (argv.length > 0){
            for (int i = 0; i < argv.length; i++){
                if (argv[i].compareTo("-help") == 0){
                    System.out.println("BugReport [-f BugFile.db] [-help]");
                    System.exit(0);
                }
                // "-f" must be followed by the file name. Without it, an error is printed and
                // scanning continues.
                if (argv[i].compareTo("-f") == 0){
                    if (argv.length > i+1){
                        // This call runs the interactive menu and returns only if the menu loop
                        // ends.
                        theBugReport = new BugReport(argv[i+1]);
                        System.exit(0);
                    }else{
                        System.err.println("Must specify bug file with -f option");

                    }
                }
            }
            // This is reached only when no argument exits first. It builds an empty report without
            // showing the menu.
            theBugReport = new BugReport();
        }
    }
}
