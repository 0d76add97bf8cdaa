/*
 * Generates GNU make files for a project. It writes a Makefile.project at the project root with
 * path macros and per-OS toolchain overrides. It also writes a makefile in a source or solver
 * directory that includes Makefile.project and builds either a static library archive or a solver
 * executable. The public writeLibMakefile and writeSolverMakefile first regenerate
 * Makefile.project through writeProjectMakefile, then open their own makefile and pass the stream
 * to writeLibTargets or writeSolverTargets. Workspace and preference paths are changed to forward
 * slashes before being joined. The writing methods catch exceptions and print them to standard
 * error instead of throwing, so a failure leaves a partial or unwritten file.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.preferences.models.BuildModel;
import edu.illinois.mobius.core.preferences.models.ExternalToolsModel;
import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.UserDefinedLibrary;
import edu.illinois.mobius.core.util.FilePathUtils;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusBufferedWriter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Vector;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;

public class MakeFileWriter
{
	
	/**
	 * Writes the makefile for a static library built from one source directory, after refreshing
	 * Makefile.project so that the include it emits reflects the current settings.
	 */
	public static void writeLibMakefile(String ProjectName,
										String RelSourcePath,
										String ArchiveFileName,
										Vector<String> SourceFileList)
	{
		
		// Catches its own errors, so a missing platform code still lets the library makefile be
		// written, even though Makefile.project was then not regenerated.
		MakeFileWriter.writeProjectMakefile(ProjectName);
	
		try {
			String FullSourcePath;
			String MobiusProject;
			String fileSeparator = "/";
			
			RelSourcePath = FilePathUtils.updateFileSeparator(RelSourcePath, fileSeparator);
			
			MobiusProject = ProjectsFactory.eINSTANCE.getWorkspaceManager().getPath();
			MobiusProject = FilePathUtils.updateFileSeparator(MobiusProject, fileSeparator);
			
			// Guarantees a trailing slash so that "makefile" is appended as a file inside the
			// directory; "src/lib" becomes "src/lib/".
			if(!RelSourcePath.endsWith(fileSeparator)) RelSourcePath = RelSourcePath + fileSeparator;
			
			// For workspace /ws, project P and source dir src/lib/, the file written is
			// /ws/P/src/lib/makefile, replacing any existing one.
			FullSourcePath = MobiusProject + "/" + ProjectName + "/" + RelSourcePath;
		
			BufferedWriter TheStream = 
				new MobiusBufferedWriter(new FileWriter(FullSourcePath + "makefile"));
		
			MakeFileWriter.writeLibTargets(TheStream, ArchiveFileName, SourceFileList);
		
			TheStream.newLine();
			TheStream.flush();
			TheStream.close();
		}
		catch(Exception e) {
			System.err.println("MakefileWritew.riteLibMakefile()");
			System.err.println(""+e);
		}
	}
	
	
	/**
	 * Same layout as the library case, but the makefile links a solver executable from the solver,
	 * project, platform and user-defined libraries and from the submodel libraries of each entry
	 * in Interfaces.
	 */
	public static void writeSolverMakefile(String ProjectName,
										   String RelSolverDir,
										   String ExecName,
										   String SolverTypeStr,
										   Vector<String> ProjectLibs,
										   Vector<String> MobiusLibs,
										   Vector<BaseInterfaceClass> Interfaces, 
						                   EList<UserDefinedLibrary> libraries)
	{
		MakeFileWriter.writeProjectMakefile(ProjectName);
		
		try {
			String FullSourcePath;
			String MobiusProject;
			String fileSeparator = "/";
			
			MobiusProject = ProjectsFactory.eINSTANCE.getWorkspaceManager().getPath();
			MobiusProject = FilePathUtils.updateFileSeparator(MobiusProject, fileSeparator);
			
			RelSolverDir = FilePathUtils.updateFileSeparator(RelSolverDir, fileSeparator);
			// Same trailing-slash rule as the library path, needed before "makefile" is appended.
			if(!RelSolverDir.endsWith(fileSeparator)) RelSolverDir = RelSolverDir + fileSeparator;
			
			FullSourcePath = MobiusProject + "/" + ProjectName + "/" + RelSolverDir;
		
			BufferedWriter TheStream = 
				new MobiusBufferedWriter(new FileWriter(FullSourcePath + "makefile"));
		
			MakeFileWriter.writeSolverTargets(TheStream,
											  ExecName,
											  SolverTypeStr,
											  RelSolverDir,
											  ProjectLibs,
											  MobiusLibs,
											  Interfaces, libraries);
		
			TheStream.newLine();
			TheStream.flush();
			TheStream.close();
		}
		catch(Exception e) {
			System.err.println("!! MakeFileWriter.writeArchitectureMacros()");
			System.err.println("!! " + e);
		}

	}
	
	
	/**
	 * Writes <workspace>/<project>/Makefile.project, the shared header that both generated
	 * makefiles include as ../../Makefile.project.
	 */
	public static void writeProjectMakefile(String ProjectName)
	{
		try {
			String FullSourcePath;
			String MobiusProject;
			String MobiusRoot;
			String fileSeparator = "/";
			
			String  arch = 
					BuildModel.GetFromPreferences().getPlatformCode();
			
			// An unset platform code aborts before any file is opened; the exception is caught
			// below and only printed, so any previous Makefile.project stays as it was.
			if(arch == null || arch.isEmpty()) {
				throw new UnsupportedOperationException();
			}
			
			MobiusProject = ProjectsFactory.eINSTANCE.getWorkspaceManager().getPath();
			MobiusProject = FilePathUtils.updateFileSeparator(MobiusProject, fileSeparator);
			
			MobiusRoot = LocationsModel.GetFromPreferences().getMobiusCppPlatformArchDirectory();
			
			// The C++ platform directory goes through the Cygwin conversion and then the slash
			// change, in that order, before it becomes ROOTDIR.
			MobiusRoot = FilePathUtils.convertWinPathToCygwin(MobiusRoot);

			MobiusRoot = FilePathUtils.updateFileSeparator(MobiusRoot, fileSeparator);
			
			FullSourcePath = MobiusProject + "/" + ProjectName + "/";
			
			BufferedWriter TheStream = new MobiusBufferedWriter(
					new FileWriter(FullSourcePath + "Makefile.project"));
		
			MakeFileWriter.writeMakefileHeader(TheStream, ProjectName, MobiusProject, MobiusRoot);
		
			MakeFileWriter.writeArchitectureMacros(TheStream);

			TheStream.newLine();
			TheStream.flush();
			TheStream.close();
		}
		catch(Exception e) {
			System.err.println("!! MakeFileWriter.writeArchitectureMacros()");
			System.err.println("!! " + e);
		}
	}
	
	
	/**
	 * Emits the preamble: the suffix list, ROOTDIR, and MOBIUSPROJECT as project/model/ with a
	 * trailing slash.
	 */
	protected static void writeMakefileHeader(BufferedWriter TheStream,
		 	  								  String ModelName,
		 	  								  String TheProject,
		 	  								  String TheRoot)
 {
		 try {
		TheStream.write("# This Makefile was automatically generated by Mobius MakeFileWriter");
		TheStream.newLine();
		TheStream.write("#");
		TheStream.newLine();
		TheStream.newLine();
		TheStream.write(".SUFFIXES: .o .cpp");
		TheStream.newLine();
		TheStream.newLine();
		TheStream.write("ROOTDIR= " + TheRoot);
		TheStream.newLine();
		TheStream.write("MOBIUSPROJECT= " + TheProject + "/" + ModelName + "/");
		TheStream.newLine();
		// Written literally; make expands $(DISTDIR) and $(MOBIUSPROJECT) when USERINCLUDE is
		// used, not here.
		TheStream.write("USERINCLUDE= -I$(DISTDIR) -I$(MOBIUSPROJECT)");
		TheStream.newLine();
		TheStream.newLine();
		 }
		 catch(Exception e) {
		 	System.err.println("!! " + e);
		 	System.err.println("!! MakeFileWriter.writeMakefileHeader(BufferedWriter)");
		 }
 }
 
 
 /**
  * Emits one block of toolchain macros whose names carry the OS prefix; for example, OSName
  * "linux" and CC "gcc" give "override linux_CC=gcc". The override directive keeps these values
  * even if the same variables are set on the make command line.
  */
 protected static void writeSingleArchMacros(BufferedWriter TheStream,
											String OSName,
											String CC,
											String CXX,
											String CXXFlags,
											String LD,
											String LDFlags,
											String Make,
											String AR,
											String Ranlib)
	{
		 try {
			TheStream.write("override " + OSName + "_CC=" + CC);
		 	TheStream.newLine();
		 	TheStream.write("override " + OSName + "_CXX=" + CXX);
		 	TheStream.newLine();
			TheStream.write("override " + OSName + "_LD=" + LD);
			TheStream.newLine();
			TheStream.write("override " + OSName + "_MAKE=" + Make);
			TheStream.newLine();
			TheStream.write("override " + OSName + "_AR=" + AR);
		 	TheStream.newLine();
			TheStream.write("override " + OSName + "_RANLIB=" + Ranlib);
			TheStream.newLine();
			// The compiler options go to <OS>_OCFLAGS and the linker options to <OS>_LINK_FLAGS;
			// MKDIR is fixed to plain mkdir.
			TheStream.write("override " + OSName + "_OCFLAGS=" + CXXFlags);
		 	TheStream.newLine();
			TheStream.write("override " + OSName + "_LINK_FLAGS=" + LDFlags);
			TheStream.newLine();
			TheStream.write("override " + OSName + "_MKDIR= mkdir");
			TheStream.newLine();
		}
		 catch(Exception e) {
		 	System.err.println("!! MakeFileWriter.writeArchitectureMacros()");
		 	System.err.println("!! " + e);
		 }
	}
	
	
	 /**
	  * Reads the external-tool preferences and derives a matching C and C++ driver pair from the
	  * single configured compiler. It writes them, with the other tools, as OS-prefixed macros
	  * followed by a blank line.
	  */
	 protected static void writeArchitectureMacros(BufferedWriter TheStream)
	 {
		 // The value from Platform.getOS() becomes the macro prefix; each branch below assigns a
		 // recognised name its own value, so the prefix is always the getOS() string.
		 String osStr = Platform.getOS();
		 
		 if (osStr.equals("linux")) 
		 {
			 osStr = "linux";
		 } 
		 else if (osStr.equals("win32")) 
		 {
			 osStr = "win32";
		 } 
		 else if (osStr.equals("macosx")) 
		 {
			 osStr = "macosx";
		 }
		 
		 try 
		 {
			 ExternalToolsModel externalTools =
					 ExternalToolsModel.GetFromPreferences();
		String  cc;
		String  cxx;
		String  compiler =
				externalTools.getCompiler();
		// The family is the lower-cased file name; for "/usr/bin/g++-12" it is "g++-12", and
		// compilerPath below becomes "/usr/bin/".
		String  compilerFamily =
					Paths.get(compiler).getFileName().toString().toLowerCase();
		String  compilerPath =
				"";

		 // A bare name such as "gcc" has no directory part, so compilerPath stays empty.
		 if (compiler.length() > compilerFamily.length())
		 {
			 compilerPath =
			compiler.substring(0,
					compiler.length() -
					compilerFamily.length());
		 }

		 // Derive the sibling C/C++ driver, keeping any suffix after the family name (e.g. a version)
		 if (compilerFamily.startsWith("g++"))
		 {
			 // The sibling keeps whatever follows the 3-character family: "/usr/bin/g++-12" gives
			 // cc "/usr/bin/gcc-12" and leaves cxx as configured.
			 cc =
				compilerPath + "gcc";

			 // The offset skips the directory plus "g++"; with nothing after it, cc is just the
			 // directory plus "gcc".
			 if (compiler.length() > compilerPath.length() + 3)
			 {
				 cc += compiler.substring(compilerPath.length() + 3);
			 }

			 cxx =
				compiler;
		 }
		 else if (compilerFamily.startsWith("gcc"))
		 {
			 cc =
				compiler;
			 // Mirrors the g++ case: "gcc-12" yields cxx "g++-12".
			 cxx =
					compilerPath + "g++";

				 if (compiler.length() > compilerPath.length() + 3)
				 {
					 cxx += compiler.substring(compilerPath.length() + 3);
				 }
			 }
		 else if (compilerFamily.startsWith("clang++"))
		 {
			 // This branch is tested before the plain "clang" one because "clang++" also starts
			 // with "clang" and would otherwise be taken for the C driver.
			 cc =
					compilerPath + "clang";

				 // 7 is the length of "clang++"; "clang++-15" gives cc "clang-15".
				 if (compiler.length() > compilerPath.length() + 7)
				 {
					 cc += compiler.substring(compilerPath.length() + 7);
				 }

				 cxx =
					compiler;
			 }
		 else if (compilerFamily.startsWith("clang"))
		 {
			 cc =
				compiler;
			 cxx =
				compilerPath + "clang++";

			 // 5 is the length of "clang"; "clang-15" gives cxx "clang++-15".
			 if (compiler.length() > compilerPath.length() + 5)
			 {
				 cxx += compiler.substring(compilerPath.length() + 5);
			 }
		 }
		 else
		 {
			 // An unrecognised compiler is used for both C and C++.
			 cc =
				compiler;
			 cxx =
				compiler;
		 }

		 String coptions =
			 externalTools.getCompilerOpts();
		 String linker =
			 externalTools.getLinker();
		 String loptions =
			 externalTools.getLinkerOpts();
		 String make =
			 externalTools.getMakePath();
		 String archive =
			 externalTools.getArPath();
		 String ranlib =
			 externalTools.getRanlibPath();
		 
		 // On Windows every tool path and both option strings are rewritten to forward slashes, so
		 // backslashes inside option values are changed too.
		 if (Platform.getOS().equals("win32")) 
		 {
			 String fileSeparator = "/";
			 cc = FilePathUtils.updateFileSeparator(cc, fileSeparator);
			 cxx = FilePathUtils.updateFileSeparator(cxx, fileSeparator);
			 coptions = FilePathUtils.updateFileSeparator(coptions, fileSeparator);
			 linker = FilePathUtils.updateFileSeparator(linker, fileSeparator);
			 loptions = FilePathUtils.updateFileSeparator(loptions, fileSeparator);
			 make = FilePathUtils.updateFileSeparator(make, fileSeparator);
			 archive = FilePathUtils.updateFileSeparator(archive, fileSeparator);
			 ranlib = FilePathUtils.updateFileSeparator(ranlib, fileSeparator);
		 }
		 
		 MakeFileWriter.writeSingleArchMacros(TheStream,
				                              osStr,
				                              cc,
				                              cxx,
				                              coptions,
				                              linker,
				                              loptions,
				                              make,
				                              archive,
				                              ranlib);
		 
		 TheStream.newLine();
		 }
		 catch (Exception e)
		 {
			 System.err.println("!! MakeFileWriter.writeArchitectureMacros()");
			 System.err.println("!! " + e);
		 }
	 }
	 
	 
	 
	
	 /**
	  * Writes the library makefile body: an OBJS list, includes of the project and common
	  * makefiles, and archive targets whose recipes re-run make on the lib target.
	  */
	 protected static void writeLibTargets(BufferedWriter TheStream,
									 	   String ArchiveName,
									 	   Vector<String> SourceFileList )
	{
		try {
			String cppfile;
			String objfile;
			int lastIndex = 0;
			int n;
			
			TheStream.write("OBJS=");
			// Start with the OBJS string
			for(n=0; n < SourceFileList.size(); n++) {
				cppfile = SourceFileList.elementAt(n);
				// The last dot starts the extension, so "Foo.cpp" becomes "Foo.o" and "a.b.cpp"
				// becomes "a.b.o"; a name with no dot gets ".o" appended whole. Every entry is
				// followed by a space.
				lastIndex = cppfile.lastIndexOf(".");
				if(lastIndex >= 0) objfile = cppfile.substring(0,lastIndex);
				else objfile = cppfile;
				TheStream.write(objfile + ".o ");
			}
			TheStream.newLine();
			TheStream.newLine();
			TheStream.newLine();
					
			TheStream.write("#include common Makefile for default targets");
			TheStream.newLine();
		
			// The path is relative to the makefile's own directory, so the source dir must sit two
			// levels below the project root for this include to reach Makefile.project.
			TheStream.write("include ../../Makefile.project");
			TheStream.newLine();
			
			String platform =
					LocationsModel.GetFromPreferences().getMobiusCppPlatformArchDirectory();
		
			// The raw preference value is placed directly before "BaseClasses" and, unlike
			// ROOTDIR, gets no slash change, so it must already end with a separator.
			TheStream.write("include " + platform + "BaseClasses/Makefile.common");
			TheStream.newLine();
			TheStream.newLine();
			
			// opt builds the optimised archive, while normal, debug and trace all share the _debug
			// archive. With ArchiveName "Foo" these are libFoo.a and libFoo_debug.a under
			// $(MOBIUSPROJECT)/lib/$(PLATFORM).
			TheStream.write("all: normal");
			TheStream.newLine();
			TheStream.write("opt: $(MOBIUSPROJECT)/lib/$(PLATFORM)/lib" + ArchiveName + ".a");
			TheStream.newLine();
			TheStream.write("normal debug trace: $(MOBIUSPROJECT)/lib/$(PLATFORM)/lib" + ArchiveName + "_debug.a");
			TheStream.newLine();
			TheStream.newLine();
			
			// Each archive depends on FORCE. Its tab-indented recipe calls $(MAKE) lib, passing
			// the target name, the object list, the include flags and a TYPE suffix of "" or
			// "_debug".
			TheStream.write("$(MOBIUSPROJECT)/lib/$(PLATFORM)/lib" + ArchiveName + ".a: FORCE");
			TheStream.newLine();
			
			TheStream.write("\t$(MAKE) lib TARGET=lib" + ArchiveName + ".a OBJS=\"$(OBJS)\" " +
					                "USERINCLUDE=\"$(USERINCLUDE)\"" + " TYPE=\"\"");
			
			TheStream.newLine();
			TheStream.newLine();
			
			TheStream.write("$(MOBIUSPROJECT)/lib/$(PLATFORM)/lib" + ArchiveName + "_debug.a: FORCE");
			TheStream.newLine();
			
			TheStream.write("\t$(MAKE) lib TARGET=lib" + ArchiveName + "_debug.a OBJS=\"$(OBJS)\" " +
                    "USERINCLUDE=\"$(USERINCLUDE)\"" + " TYPE=\"_debug\"");
	
			TheStream.newLine();
			TheStream.newLine();
			// Declared with no recipe, so cleaning sub-directories does nothing for a library
			// makefile.
			TheStream.write("clean_sub_dirs:");
			TheStream.newLine();
		 }
			catch(Exception e) {
			System.err.println("MakefileWrite.writeTargets()");
			System.err.println("" + e);
		}
	}
	
	
	/**
	 * Writes the solver makefile body: library-list macros, executable targets for opt, debug and
	 * trace, and rules that clean or build each submodel directory.
	 */
	protected static void writeSolverTargets(BufferedWriter TheStream,
							                 String ExecName,
							                 String SolverTypeStr,
							                 String RelSolverDir,
							                 Vector<String> ProjectLibs,
							                 Vector<String> MobiusLibs,
							                 Vector<BaseInterfaceClass> Interfaces,
							                 EList<UserDefinedLibrary> libraries)
	{
		 try {
			BaseInterfaceClass inter;
			String libname;
			String dir;
			int n;
			
			// OBJS is left empty, so the executable is linked only from libraries.
			TheStream.write("OBJS=");
			TheStream.newLine();
			TheStream.newLine();
			TheStream.newLine();
					
			TheStream.write("#include common Makefile for default targets");
			TheStream.newLine();
		
			TheStream.write("include ../../Makefile.project");
			TheStream.newLine();
			
			String platform =
					LocationsModel.GetFromPreferences().getMobiusCppPlatformArchDirectory();
		
			TheStream.write("include " + platform + "BaseClasses/Makefile.common");
			TheStream.newLine();
			TheStream.newLine();
			
			TheStream.write("BINDIR=");
			TheStream.newLine();
			
			// With SolverTypeStr "Sim" this gives MAINLIB=-lSimMain, MAINLIB_debug=-lSimMain_debug
			// and SIMLIB=Sim; SIMLIB holds a bare name because the link lines add -l themselves.
			TheStream.write("MAINLIB=-l" + SolverTypeStr +"Main");
			TheStream.newLine();
			TheStream.write("MAINLIB_debug=-l" + SolverTypeStr + "Main_debug");
			TheStream.newLine();
			
			TheStream.write("SIMLIB=" + SolverTypeStr);
			TheStream.newLine();
			TheStream.write("SIMLIB_debug=" + SolverTypeStr + "_debug");
			TheStream.newLine();
			TheStream.write("SIMLIB_trace=" + SolverTypeStr + "_trace");
			TheStream.newLine();
			
			
			
			//***********************************************************
			// Initialize PROJECTLIBS list
			//***********************************************************
			TheStream.write("PROJECTLIBS=");
			//***********************************************************
			
			for(n=0; n < ProjectLibs.size(); n++) {
				// Each project library becomes "-l<name> ", and an empty vector leaves the macro
				// empty. The _debug list below repeats the names with a _debug suffix, matching
				// the archive names that library makefiles produce.
				libname = ProjectLibs.elementAt(n);
				TheStream.write("-l" + libname + " ");
			}
			
			TheStream.newLine();
			
			
			
			//***********************************************************
			// Initialize PROJECTLIBS_debug list
			//***********************************************************
			TheStream.write("PROJECTLIBS_debug=");
			//***********************************************************
			
			for(n=0; n < ProjectLibs.size(); n++) {
				libname = ProjectLibs.elementAt(n);
				TheStream.write("-l" + libname + "_debug ");
			}
			
			TheStream.newLine();
			
			
			
			//***********************************************************
			// Initialize MOBIUSLIBS list
			//***********************************************************
			TheStream.write("MOBIUSLIBS=");
			//***********************************************************
			
			for(n=0; n < MobiusLibs.size(); n++) {
				libname = MobiusLibs.elementAt(n);
				TheStream.write("-l" + libname + " ");
			}
			
			TheStream.newLine();
			
			
			
			//***********************************************************
			// Initialize MOBIUSLIBS_debug list
			//***********************************************************
			TheStream.write("MOBIUSLIBS_debug=");
			//***********************************************************
			
			for(n=0; n < MobiusLibs.size(); n++) {
				libname = MobiusLibs.elementAt(n);
				TheStream.write("-l" + libname + "_debug ");
			}
			
			TheStream.newLine();
			
			//***********************************************************
			// Add user defined library names
			//***********************************************************
			TheStream.write("USERDEFLIBNAME=");
			
			// Collects each distinct search directory in first-seen order; library names are
			// written once per entry, duplicates included.
			ArrayList<String> libDirs = new ArrayList<String>();
			
			for (UserDefinedLibrary udl : libraries) {
					// For "/opt/x/libfoo.a" the name is "foo" (the text after the last separator,
					// up to the first dot, minus a leading "lib") and the path is "/opt/x".
					String udlName = extractLibraryName(extractFileName(udl.getPath()));
					String udlPath = extractPath(udl.getPath());
					if (udl.isRelative()) {
						// Relative entries are resolved against the project directory; a bare file
						// name with no directory part yields "$(MOBIUSPROJECT)/".
						udlPath = "$(MOBIUSPROJECT)/" + (udlPath == null ? "" : udlPath);
					}
					if (!libDirs.contains(udlPath)) {
						libDirs.add(udlPath);
					}
					TheStream.write(" -l" + udlName);
			}
			
			TheStream.newLine();
			
			//***********************************************************
			// Add user defined library path
			//***********************************************************
			TheStream.write("USERDEFLIBDIR=");
			
			for (String libDir : libDirs) {
				TheStream.write(" -L" + libDir);
			}
			
			TheStream.newLine();
			
			
			TheStream.newLine();
			
			TheStream.write("all: normal");
			TheStream.newLine();
			TheStream.newLine();
			
			// The trailing backslash continues the line, so opt and <ExecName>_$(ARCH) become
			// targets of the same rule, which first builds the optimised submodel libraries.
			TheStream.write("opt \\");
			TheStream.newLine();
			
			TheStream.write(ExecName + "_$(ARCH): SUBMODELS/opt");
			TheStream.newLine();
			
			TheStream.write("\t$(MAKE) exec3 \"TARGET=" + ExecName + "_$(ARCH)\" ");
			TheStream.write("\"USERLIBDIR=-L$(MOBIUSPROJECT)/lib/$(PLATFORM)$(FORCE_ARCH)/"
							+ " $(USERDEFLIBDIR)\" ");
			// USERDEFLIBNAME appears both before and after PROJECTLIBS, so a single-pass linker
			// can resolve symbols between user and project libraries in either direction.
			TheStream.write("\"USERLIB=$(MAINLIB) -l$(SIMLIB) $(USERDEFLIBNAME) $(PROJECTLIBS)"
					        + " $(USERDEFLIBNAME) $(MOBIUSLIBS)\" ");
			
			TheStream.newLine();
			TheStream.newLine();
			TheStream.write("normal debug \\");
			TheStream.newLine();
			
			TheStream.write(ExecName + "_$(ARCH)_debug: SUBMODELS/debug");
			TheStream.newLine();
			
			// The debug build links the _debug main, solver, project and platform libraries and
			// passes BUILDTARGET=_debug to the exec3 rule.
			TheStream.write("\t$(MAKE) exec3 \"TARGET=" + ExecName + "_$(ARCH)_debug\" ");
			TheStream.write("\"USERLIBDIR=-L$(MOBIUSPROJECT)/lib/$(PLATFORM)$(FORCE_ARCH)/"
					        + " $(USERDEFLIBDIR)\" ");
			TheStream.write("\"USERLIB=$(MAINLIB_debug) -l$(SIMLIB_debug) $(USERDEFLIBNAME)"
					        + " $(PROJECTLIBS_debug) $(USERDEFLIBNAME)"
					        + " $(MOBIUSLIBS_debug) \" ");
			TheStream.write("\"BUILDTARGET=_debug\"");
			
			
			TheStream.newLine();
			TheStream.newLine();
			TheStream.write("trace \\");
			TheStream.newLine();
			
			// The trace target has no SUBMODELS prerequisite, so it links against submodel
			// libraries that were already built. It uses the trace solver library together with
			// the debug variants of the others.
			TheStream.write(ExecName + "_$(ARCH)_trace:");
			TheStream.newLine();
			
			TheStream.write("\t$(MAKE) exec3 \"TARGET=" + ExecName + "_$(ARCH)_trace\" ");
			TheStream.write("\"USERLIBDIR=-L$(MOBIUSPROJECT)/lib/$(PLATFORM)$(FORCE_ARCH)/"
					        + " $(USERDEFLIBDIR)\" ");
			
			TheStream.write("\"USERLIB=$(MAINLIB_debug) -l$(SIMLIB_trace) $(USERDEFLIBNAME)"
					        + " $(PROJECTLIBS_debug) $(USERDEFLIBNAME)"
					        + " $(MOBIUSLIBS_debug) \" ");
			TheStream.write("\"BUILDTARGET=_debug\"");
			TheStream.newLine();
			TheStream.newLine();
			TheStream.write("clean_sub_dirs:\n");
			
			
			// Writes one clean command per interface, walked from last to first; each directory is
			// taken relative to ../../ from this makefile.
			for(n=Interfaces.size()-1; n >= 0; n--) {
				inter = Interfaces.elementAt(n);
				dir = inter.getRelativeModelDirectory();
				dir = FilePathUtils.updateFileSeparator(dir, "/");
				TheStream.write("\tcd ../../" + dir + " && $(MAKE) clean");
				TheStream.newLine();
			}
			
			
			TheStream.newLine();
			
			TheStream.write("SUBMODELS/opt SUBMODELS/debug:");
			TheStream.newLine();
			
			// For each interface, last to first, the rule echoes a NEW_SUBMODEL_LIB marker with
			// the model name and runs make in that interface's directory. $(@F) is the file part
			// of the target, so SUBMODELS/opt runs "make opt" and SUBMODELS/debug runs "make
			// debug".
			for(n=Interfaces.size()-1; n >= 0; n--) {
				inter = Interfaces.elementAt(n);
				dir = inter.getRelativeModelDirectory();
				dir = FilePathUtils.updateFileSeparator(dir, "/");
				TheStream.write("\t@echo \"NEW_SUBMODEL_LIB:[" + inter.getModelName() + "]\"");
				TheStream.newLine();
				TheStream.write("\tcd ../../" + dir + " && $(MAKE) $(@F)");
				TheStream.newLine();
			}
			
			TheStream.newLine();
		}
		catch(Exception e) {
			System.err.println("MakefileWrite.writeTargets()");
			System.err.println("" + e);
		}
	}
	
	/**
	 * Returns the base name up to its first dot (the whole base name if it has none), or null for
	 * null or empty input.
	 */
	private static String extractFileName(String fullFileName) {
		if (fullFileName == null || fullFileName.length() == 0) return null;
		
		// The platform separator is tried first, and '/' only when the platform separator is
		// absent; "libm.so" with no separator yields "libm".
		int index = fullFileName.lastIndexOf(File.separatorChar);
		if (index < 0) {
			index = fullFileName.lastIndexOf('/');
		}
		if (index < 0) return fullFileName.indexOf(".") < 0 ? fullFileName : fullFileName.substring(0, fullFileName.indexOf("."));
		String fileName = fullFileName.substring(index + 1);
		
		return fileName.indexOf(".") < 0 ? fileName : fileName.substring(0, fileName.indexOf("."));
	}
	
	/**
	 * Returns the directory part without its trailing separator, such as "/opt/x" for
	 * "/opt/x/libfoo.a", or null when the path is empty or has no separator.
	 */
	private static String extractPath(String fullFileName) {
		if (fullFileName == null || fullFileName.length() == 0) return null;
		
		int index = fullFileName.lastIndexOf(File.separatorChar);
		if (index < 0) {
			index = fullFileName.lastIndexOf('/');
		}
		if (index < 0) return null;
		
		return fullFileName.substring(0, index);
	}
	
	/**
	 * Drops a leading "lib" so that the result can follow -l: "libfoo" becomes "foo", "lib" alone
	 * becomes an empty string, and other names pass through unchanged.
	 */
	private static String extractLibraryName(String fileName) {
		if (fileName == null) return null;
		
		if (fileName.length() >= 3 && fileName.startsWith("lib")) {
			return fileName.substring(3);
		}
		return fileName;
	}
}
