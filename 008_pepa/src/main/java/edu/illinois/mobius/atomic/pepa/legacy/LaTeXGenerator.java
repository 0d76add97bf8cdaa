/*
 * Returns static fragments of a LaTeX document, to be joined in the order preamble, macros,
 * startDocument, body, endDocument; standard LaTeX needs the class and packages before
 * \begin{document}.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

public class LaTeXGenerator {

	public static String preamble() {
		// amssymb supplies the \rhd and \lhd used by the cooperation symbol in macros, and the
		// \thepage line blanks page numbers.
		return "\\documentclass[12pt]{article}\n" +
				"\\usepackage{amssymb}\n" +
				"\\usepackage{array}\n" +
				"\\renewcommand{\\thepage}{}\n\n";
	}

	public static String macros() { 
		// Defines every \PEPA name that the toLaTeXString methods emit, such as \PEPAand and
		// \PEPAleq, so generated text compiles only when this block comes before it; each Java
		// "\\" writes a single backslash.
		return "\\def\\PEPAS{\\mbox{\\large $\\rhd\\!\\!\\!\\lhd$}}\n" + 
"\\newcommand{\\PEPAactv}[2]{{(\\PEPAact{#1},\\PEPArate{#2})}}\n" + 
"\\newcommand{\\PEPAiactv}[3]{{(\\PEPAact{#1}?{#3},\\PEPArate{#2})}}\n" + 
"\\newcommand{\\PEPAoactv}[3]{{(\\PEPAact{#1}!{#3},\\PEPArate{#2})}}\n" + 
"\\newcommand{\\PEPAact}[1]{{\\mathtt{#1}}}\n" + 
"\\newcommand{\\PEPArate}[1]{{\\mathit{#1}}}\n" + 
"\\newcommand{\\PEPAag}[1]{\\mathit{#1}}\n" + 
"\\newcommand{\\PEPAcoop}[1]{\\raisebox{-1.0ex}{$\\; \\stackrel{\\PEPAS}{\\scriptscriptstyle#1}\\,$}}\n" + 
"\\newcommand{\\PEPAdf}{\\stackrel{\\mathrm{def}}{=}}\n" + 
"\\newcommand{\\PEPAsum}{+}\n" + 
"\\newcommand{\\PEPAhide}{/}\n" + 
"\\newcommand{\\PEPApar}{\\mid\\mid}\n" + 
"\\newcommand{\\PEPAimpl}{\\Rightarrow}\n" + 
"\\newcommand{\\PEPAinfty}{\\top}\n" + 
"\\newcommand{\\PEPAplus}{+}\n" + 
"\\newcommand{\\PEPAminus}{-}\n" + 
"\\newcommand{\\PEPAtimes}{*}\n" + 
"\\newcommand{\\PEPAdiv}{/}\n" + 
"\\newcommand{\\PEPAmin}[2]{\\min(#1, #2)}\n" + 
"\\newcommand{\\PEPAand}{\\wedge}\n" + 
"\\newcommand{\\PEPAor}{\\vee}\n" + 
"\\newcommand{\\PEPAnot}{\\neg}\n" + 
"\\newcommand{\\PEPAeq}{=}\n" + 
"\\newcommand{\\PEPAlt}{<}\n" + 
"\\newcommand{\\PEPAleq}{\\leq}\n" + 
"\\newcommand{\\PEPAtrue}{\\mathsf{true}}\n\n";	
	}

	public static String startDocument() {
		return "\\begin{document}\n\n";
	}

	public static String endDocument() {
		return "\\end{document}\n\n";
	}


}
