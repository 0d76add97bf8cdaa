/*
 * Builds an HTML table in memory and prints it through the given PrintWriter. Each row is a vector
 * whose element 0 holds the tr attribute text and whose later elements are finished cell markup.
 * new_header and new_data append cells, new_row stores the current row and opens the next one, and
 * end_table closes open spans and prints everything. A span reserves an empty cell where
 * start_span is called and fills it with a rowspan cell at end_span. Once the accumulated line
 * count reaches threshold, the rows so far are printed as one part with a letter added to the
 * caption, and a new part begins that repeats row 0.
 */
package edu.illinois.mobius.legacy.Mobius.Utils.Documentor;

import java.io.PrintWriter;
import java.util.Objects;
import java.util.Vector;

public class DocTable {
	private static final int threshold=1000;
	protected static final int span_capacity=5;
	protected static final int Column_Capacity=10;
	
	private int line_count;
	private int row_count;
	private int column;
	private int row_lines;
	protected String table_name,table_caption;
	protected String BGCOLOR, Alignment;
	protected int tableBorder,CellPad,CellSpace,HSPACE,VSPACE,font;
	private Vector<Vector<String>> HTML;
	private Vector<String> CurrentRow;
	/**
	 * For each stored row, the size of that row's vector, counting the attribute slot at index 0;
	 * print_table prints elements 1 through length[i]-1.
	 */
	private int length[];
	private Vector<span> spans;
	protected int number_of_spans;
	protected PrintWriter Printer;
	/**
	 * Holds a space until the first break; after that it is the letter appended to table_name for
	 * the part being printed, running from a to z and then continuing at A.
	 */
	private char sublabel;
	
	public DocTable(PrintWriter Print, String label, String caption) {
		this(Print,label,caption,2,null,null,1,1,0,-1,-1);
	}
	
	public DocTable(PrintWriter Print, String label, String caption,
			int Font, String Align, String Background_Color, 
			int Border,int CellPadding,int CellSpacing,
			int HorSpace,int VertSpace)
	{
		table_name=label;
		table_caption=caption;
		Printer=Print;
		font=Font;
		
		if (Align!=null)
			Alignment=Align;
		else
			Alignment=null;
		
		if (Background_Color!=null)
			BGCOLOR=Background_Color;
		else
			BGCOLOR=null;
		
		tableBorder=Border;
		CellPad=CellPadding;
		CellSpace=CellSpacing;
		HSPACE=HorSpace;
		VSPACE=VertSpace;
		
		line_count=0;
		row_count=0;
		row_lines=1;
		HTML=new Vector<Vector<String>>(threshold+2);  //A handy estimate of how many rows to expect
		CurrentRow=new Vector<String>(Column_Capacity);
		spans=new Vector<span>(span_capacity);
		number_of_spans=0;
		// row_lines is never below 1, so every stored row adds at least 1 to line_count and
		// row_count stays under threshold, which keeps indexes into length inside its threshold+2
		// entries.
		length=new int[threshold+2];
		sublabel=' ';
		// Row 0 starts out open with an empty attribute slot, so headers or data added before any
		// new_row go into row 0, the row that break_table repeats in each later part.
		column=1;
		CurrentRow.addElement("");
	}
	
	 public void start_span(String value) {
		start_span(value,null,null,null);
	} 
	
	/**
	 * Records the current row and element index and adds an empty placeholder there; span.end_span
	 * later overwrites it. Each option keeps its trailing space so that rowspan can be appended
	 * directly.
	 */
	public void start_span(String value,String Align,String Valign,String Color) {
		String temp1="";
		
		if (Align!=null) {
			temp1+="ALIGN=\""+Align+"\" ";
		}
		
		if (Valign!=null) {
			temp1+="VALIGN=\""+Valign+"\" ";
		}
		
		if (Color!=null) {
			temp1+="BGCOLOR=\""+Color+"\" ";
		}
		
		span temp = new span(row_count,column,value,temp1);
		spans.addElement(temp);
		CurrentRow.addElement("");
		number_of_spans++;
		column++;
	}
	
	/**
	 * Searches backward from the newest span for one whose text equals value, with null matching
	 * null; if none matches, the newest span is closed. The span covers its start row up to, but
	 * not including, the row being built: started in row 2 and ended while row 5 is built gives
	 * rowspan=3. With no open span, elementAt(-1) throws.
	 */
	public void end_span(String value) {
		int x=-1;
		int i;
		for (i=number_of_spans-1;i>=0;i--) {
			if (Objects.equals(spans.elementAt(i).what_value(),value)) break;
		}
		
		if (i==-1)
			x=number_of_spans-1;
		else
			x=i;
		
		spans.elementAt(x).end_span(row_count);
		
		// Shifting later spans down keeps them in start order, so the backward search still finds
		// the newest match first.
		for (i=x;i<number_of_spans-1;i++) {
			spans.setElementAt(spans.elementAt(i+1),i);
		}
		spans.removeElementAt(number_of_spans-1);
		number_of_spans--;
	}
	
	public void new_row() { new_row(null,null,null);}
	
	/**
	 * row_lines, the largest lines value given for this row, is added before the threshold test,
	 * so one tall row can trigger the break; break_table then carries this row into the next part
	 * instead of storing it here.
	 */
	public void new_row(String Align, String Valign, String Color) {
		line_count+=row_lines;
		if (line_count>=threshold) {
			break_table();
		}
		else {
			length[row_count]=column;
			row_count++;
			HTML.addElement(CurrentRow);
			CurrentRow=new Vector<String>(Column_Capacity);
		}
		
		String temp = "";
		
		if (Align!=null) {
			temp+="ALIGN=\""+Align+"\" ";
		}
		
		if (Valign!=null) {
			temp+="VALIGN=\""+Valign+"\" ";
		}
		
		if (Color!=null) {
			temp+="BGCOLOR=\""+Color+"\" ";
		}
		
		CurrentRow.addElement(temp);
		column=1;
		row_lines=1;
	}
	
	/**
	 * Appends to, rather than replaces, the attribute text already set for the row being built.
	 */
	public void set_row_property(String Align, String Valign, String Color) {
		String temp = CurrentRow.elementAt(0);
		
		if (Align!=null) {
			temp+="ALIGN=\""+Align+"\" ";
		}
		
		if (Valign!=null) {
			temp+="VALIGN=\""+Valign+"\" ";
		}
		
		if (Color!=null) {
			temp+="BGCOLOR=\""+Color+"\" ";
		}
		
		CurrentRow.setElementAt(temp,0);
	}
	
	public void new_data(String value,int lines) {
		new_data(value,lines,null,null,null);
	}
	
	public void new_data(String value,int lines,String Align,String Color) {
		new_data(value,lines,Align,null,Color);
	}
	
	public void new_data(String value, int lines,int columns) {
		new_data(value,lines,null,null,null,columns);
	}
	
	public void new_data(String value,int lines, String Align, String VAlign, String Color) {
		new_data(value,lines,Align,VAlign,Color,1);
	}
	
	/**
	 * column advances by one even when columns>1, so it counts vector elements, not table columns.
	 * lines raises row_lines, which new_row adds to line_count.
	 */
	public void new_data(String value, int lines, String Align, String Valign, String Color, int columns) {
		String temp = "<td ";
		
		if (Align!=null) {
			temp+="ALIGN=\""+Align+"\" ";
		}
		
		if (Valign!=null) {
			temp+="VALIGN=\""+Valign+"\" ";
		}
		
		if (Color!=null) {
			temp+="BGCOLOR=\""+Color+"\" ";
		}
		
		if (columns>1) {
			temp+="Colspan=\""+columns+"\" ";
		}

		temp+="> <font size=\""+font;
		temp+="\">"+value+"</td>";
		
		CurrentRow.addElement(temp);
		column++;
		
		if (lines>row_lines)
			row_lines=lines;
	}
	
	public void new_header(String value) {
		new_header(value,0,null,null,null);
	}
	
	public void new_header(String value,int size) {
		new_header(value,size,null,null,null);
	}
	
	public void new_header(String value, int size, int cols) {
		new_header(value,size,null,null,null,cols);
	}
	
	public void new_header(String value,int size,String Align, String Valign, String Color) {
		new_header(value,size,Align,Valign,Color,1);
	}
	
	/**
	 * A size of 0 means no width attribute; unlike new_data, headers never raise row_lines.
	 */
	public void new_header(String value, int size, String Align, String Valign, String Color,int Cols) {
		String temp = "<th ";
		if (Align!=null) {
			temp+="ALIGN=\""+Align+"\" ";
		}
		
		if (Valign!=null) {
			temp+="VALIGN=\""+Valign+"\" ";
		}
		
		if (size!=0) {
			temp+="width=\""+size+"\" ";
		}

		if (Color!=null) {
			temp+="BGCOLOR=\""+Color+"\" ";
		}
		
		if (Cols>1) {
			temp+="colspan=\""+Cols+"\" ";
		}
		
		temp+="> <font size=\""+font;
		temp+="\">"+value+"</th>";
		
		CurrentRow.addElement(temp);
		column++;
	}
	
	/**
	 * Closing spans at row_count+1 makes them run through the row just stored. After a break,
	 * incrementing sublabel gives the final part the next letter, e.g. b after one break. HTML and
	 * spans are nulled afterwards, so the table cannot be reused.
	 */
	public void end_table() {
		length[row_count]=column;
		HTML.addElement(CurrentRow);
		
		for (int i=0;i<number_of_spans;i++) {
			spans.elementAt(i).end_span(row_count+1);
		}
		
		if (column==0)
			row_count--;
		if (sublabel!=' ')
			sublabel++;
		
		print_table();
		
		HTML = null;
		spans = null;
	}
	
	/**
	 * Prints the stored rows as one part, then rebuilds HTML as row 0 plus the row that triggered
	 * the break, which becomes row 1. Open spans that already cover a row are closed in the
	 * printed part and re-anchored to row 1, each with an empty placeholder at the front of that
	 * row.
	 */
	private void break_table() {
		length[row_count]=column;
		int copied_spans=0;
		
		if (sublabel==' ') 
			sublabel='a';
		else if (sublabel=='z')
			sublabel='A';
		else
			sublabel++;
		
		for (int i=0;i<number_of_spans;i++) {
			span current = spans.elementAt(i);
			copied_spans+=current.end_span(row_count);
			current.x=1;
			current.y=i+1;
		}
		

		row_count--; //Leave out the row that triggered the break
	    print_table();
	    
	    // Moves the triggering row's length into slot 1 and clears the old slots, matching the new
	    // layout of header plus carried row.
	    length[1]=length[row_count+1];
	    for (int i=row_count;i>1;i--) {
	    	length[i]=0;
	    }
	    
	    Vector<String> header = HTML.elementAt(0);
	    HTML.removeAllElements();
	    HTML.addElement(header);
	    
	    for (int i=1;i<=copied_spans;i++) {
	    	CurrentRow.insertElementAt("", i);
	    }
	    
	    HTML.addElement(CurrentRow);
	    length[1]+=copied_spans;
	    // Row 2 is the row that new_row opens next; line_count restarts at 1 for the header plus
	    // the carried row's lines.
	    row_count=2;
	    column=0;
	    line_count=1;
	    
	    line_count+=row_lines;
	    CurrentRow = new Vector<String>(Column_Capacity);
	}
	
	/**
	 * Writes only the table attributes that differ from the values treated as defaults
	 * (CELLPADDING 1, CELLSPACING 2, HSPACE and VSPACE -1), so the short constructor's spacing of
	 * 0 is printed. table_name and table_caption must be non-null because their lengths are read.
	 */
	private void print_table() {
	    column=0;
	    for (int i=0;i<row_count;i++) {
	    	if (length[i]>column) column=length[i];
	    }
	    
	    column--;
	    Printer.println();
	    Printer.println("<p>");
	    Printer.print("<table border=\"" + tableBorder + "\" ");
	    if (BGCOLOR!=null)
	    	Printer.print("BGCOLOR=\"" + BGCOLOR + "\" ");
	    if (Alignment!=null)
	    	Printer.print("ALIGN=\"" + Alignment + "\" ");
	    if (CellPad!=1)
	    	Printer.print("CELLPADDING=\"" + CellPad + "\" ");
	    if (CellSpace!=2)
	    	Printer.print("CELLSPACING=\"" + CellSpace + "\" ");
	    if (HSPACE!=-1)
	    	Printer.print("HSPACE=\"" + HSPACE +"\" ");
	    if (VSPACE!=-1)
	    	Printer.print("VSPACE=\"" + VSPACE + "\" ");
	    Printer.println(">");

	    String caption = table_name;
	    
	    if (sublabel!=' ' && caption.length()>0) {
	    	caption=caption+sublabel;
	    }
	    
	    if (caption.length()>0 || table_caption.length()>0) {
	    	Printer.print("<caption align=\"Top\"><font " + "size=\"" + font + "\">"+caption+":");
	    	Printer.println(" "+table_caption+"</caption>");
	    }
	    
	    for (int i=0;i<=row_count;i++) {
	    	Vector<String> temp = HTML.elementAt(i);
	    	Printer.print("<tr "+temp.elementAt(0)+">");
	    	for (int j=1;j<length[i];j++) {
	    		Printer.print(temp.elementAt(j));
	    	}
	    	Printer.println("</tr>");
	    }
	    
	    Printer.println("</font>");
		Printer.println("</table>");
		Printer.println("<p>");
		Printer.println();
		Printer.flush();
	}
	
	private class span {
		protected int x,y;
		protected String text,Options;
		public span(int row, int column, String value,String options) {
			x=row; y=column; text=value;
			Options=options;
		}

		public String what_value() {
			return text;
		}
		
		/**
		 * Returns 1 and writes the rowspan cell into row x at element y when the span covers at
		 * least one row; row x is then already stored in HTML. Otherwise it returns 0 and the
		 * empty placeholder stays.
		 */
		public int end_span (int row) {
			int length1 = row-x;
			if (length1>0) {
				String temp = "<td "+Options;
				temp+="rowspan=\""+length1+"\">";
				temp+="<font size=\""+font+"\">";
				temp+=text+"</td>";
				HTML.elementAt(x).setElementAt(temp,y);
				return 1;
			}
			else return 0;
		}
	}
}
